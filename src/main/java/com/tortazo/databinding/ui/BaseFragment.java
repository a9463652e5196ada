/*
 * Inflates layout() through data binding and returns the binding's root as the fragment's view.
 * Unlike BaseDialog it has no plain-inflate fallback, so layout() must be a data-binding layout,
 * because binding.getRoot() is called unconditionally.
 */
package com.tortazo.databinding.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * A fragment made of one data-bound layout: initFragmentViewModel, bindModel, then initOthers.
 */
public abstract class BaseFragment extends Fragment {
    protected ViewDataBinding binding;

    public abstract int layout();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, layout(), container, false);
        // The provider is scoped to this fragment, so view models taken from it live as long as
        // the fragment, not as long as its view.
        initFragmentViewModel(new ViewModelProvider(this));
        bindModel();
        initOthers();
        return binding.getRoot();
    }

    protected void bindModel() {
    }

    protected void bindModel(int variableId, Object value) {
        binding.setVariable(variableId, value);
    }

    protected void initOthers() {
    }

    protected void initFragmentViewModel(@NonNull ViewModelProvider provider) {
    }
}
