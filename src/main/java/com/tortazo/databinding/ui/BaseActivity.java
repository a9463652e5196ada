/*
 * Gives each screen two view-model scopes: an application-wide store held in a static field and
 * shared by all screens, and the activity's own store. Subclasses override the empty hooks, and
 * because onCreate sets the binding before calling any hook, every hook can use it.
 */
package com.tortazo.databinding.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.tortazo.screen.ScreenManager;

/**
 * A screen made of one data-bound layout. onCreate sets up the window from the marker
 * interfaces, inflates layout(), hands out the view-model providers, then calls bindModel() and
 * initOthers().
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Static, so view models taken from this store outlive any single activity and are shared by
     * every screen that uses it.
     */
    private static final ViewModelStore APP_STORE = new ViewModelStore();
    protected ViewDataBinding binding;

    public abstract int layout();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenManager.apply(this);
        binding = DataBindingUtil.setContentView(this, layout());
        initAppViewModel(new ViewModelProvider(APP_STORE,
                ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())));
        initActivityViewModel(new ViewModelProvider(this));
        bindModel();
        initOthers();
    }

    protected void bindModel() {
    }

    /**
     * Only valid once onCreate has set binding; before that, binding is null.
     */
    protected void bindModel(int variableId, Object value) {
        binding.setVariable(variableId, value);
    }

    protected void initOthers() {
    }

    protected void initAppViewModel(ViewModelProvider provider) {
    }

    protected void initActivityViewModel(ViewModelProvider provider) {
    }
}
