/*
 * Shows the folder where the tool logs are written: the directory that LogFragment.getLogDir gives
 * for this context, followed by the fixed bddownload/bd_tools_log subpath.
 */
package com.baidu.mobads.tools.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.tools.R;

/**
 * The tools tab: where the logs are kept.
 */
public final class ToolFragment extends Fragment {
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        ((TextView) view.findViewById(R.id.txt_log_dir)).setText(LogFragment.getLogDir(requireContext()).getPath() + "/bddownload/bd_tools_log");
        return view;
    }
}
