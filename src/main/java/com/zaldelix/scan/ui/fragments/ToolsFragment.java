/*
 * Static tools screen without a view model. Each bound widget id from 0 to 4 starts one
 * recognition or translation camera screen, and other ids are ignored.
 */
package com.zaldelix.scan.ui.fragments;

import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.RecognizeCamera;
import com.zaldelix.scan.ui.activities.TranslateCamera;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseFragment;

public class ToolsFragment extends BaseFragment implements BindData.OnClickListener {
    @Override
    public int layout() {
        return R.layout.fragment_two;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // binding variable id of the click handler
        bindModel(4, this);
    }

    @Override
    public void onClick(int widgetId) {
        // Ids 0 and 1 open recognition in modes 1 and 0. Ids 2 to 4 open translation into Chinese
        // from English, auto-detect and Korean.
        if(widgetId == 0) {
            startActivity(RecognizeCamera.newIntent(getContext(),1));
        } else if(widgetId == 1) {
            startActivity(RecognizeCamera.newIntent(getActivity(),0));
        } else if( widgetId == 2) {
            startActivity(TranslateCamera.createIntent(getActivity(),"英语","中文"));
        } else if(widgetId == 3) {
            startActivity(TranslateCamera.createIntent(getActivity(),"自动检测","中文"));
        } else if(widgetId == 4){
            startActivity(TranslateCamera.createIntent(getActivity(),"韩语","中文"));
        }
    }
}
