/*
 * Shows a tool list in a ListAdapter filled from ToolListViewModel, and opens a capture or scan
 * screen when a row or the bound button is clicked. The view model is created in
 * initFragmentViewModel. initOthers then builds the adapter and asks the model to load, so this
 * order must hold or load() runs on a null view model. Rows map to screens only by position, so
 * the order of the model's items decides which tool each row opens.
 */
package com.zaldelix.scan.ui.fragments;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.scan.R;
import com.zaldelix.scan.models.HomeData;
import com.zaldelix.scan.ui.activities.FileScan;
import com.zaldelix.scan.ui.activities.RecognizeCamera;
import com.zaldelix.scan.ui.activities.TranslateCamera;
import com.zaldelix.scan.viewmodel.ToolListViewModel;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragment;

import adapters.ListAdapter;

public class ToolListFragment extends BaseFragment implements BindData.OnClickListener {
    public ListAdapter adapter ;
    private ToolListViewModel viewModel ;
    @Override
    public int layout() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        adapter = new ListAdapter(getActivity());
        viewModel.load();
        // Rows respond to clicks only once this listener is set.
        adapter.setOnItemClickListener(this::openTool);
    }

    private void openTool(View v,int pos,long id) {
        // Positions above 5 do nothing. The translation rows differ only in their source language
        // (auto-detect, English or Korean), and each translates into Chinese.
        if(pos == 0) {
            startActivity(FileScan.newIntent(getContext(),1));
        } else if(pos == 1) {
            startActivity(TranslateCamera.createIntent(getActivity(),"自动检测","中文"));
        } else if(pos == 2) {
            startActivity(RecognizeCamera.newIntent(getActivity(),0));
        } else if( pos == 3) {
            startActivity(TranslateCamera.createIntent(getActivity(),"英语","中文"));
        } else if(pos == 4) {
            startActivity(TranslateCamera.createIntent(getActivity(),"韩语","中文"));
        } else if(pos == 5){
            startActivity(RecognizeCamera.newIntent(getContext(),1));
        }
    }

    @Override
    protected void initFragmentViewModel(@NonNull ViewModelProvider provider) {
        super.initFragmentViewModel(provider);
        viewModel = provider.get(ToolListViewModel.class);
        // Observing with the fragment as owner ties updates to its lifecycle; each emission is
        // passed to showItems.
        viewModel.getItems().observe(this, data->showItems(data));
    }

    private void showItems(HomeData data) {
        // Null emissions are skipped; otherwise data.items go to the adapter built in initOthers,
        // which must already exist.
        if(data == null)
            return ;
        adapter.addItem(data.items);
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // binding variable id of the click handler
        bindModel(4, this);
    }

    @Override
    public void onClick(int widgetId) {
        if(widgetId == 0) {
            startActivity(RecognizeCamera.newIntent(getContext(),1));
        }
    }
}
