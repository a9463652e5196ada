/*
 * An info tab that fills fixed text fields from one DeviceInfo snapshot, taken from the debug
 * manager with the context saved in onAttach. Device, screen, app version and request parameters
 * show the empty_value string when empty; the three SDK fields are shown as given.
 */
package com.baidu.mobads.tools.log;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.tools.R;

public final class LogInfoFragment extends Fragment {

    private Context context;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Needed by getDeviceInfo in onCreateView, so building the view depends on attach having
        // run first.
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        if (view == null) {
            // A null inflation returns here, before any field lookups.
            return null;
        }
        TextView txtSdkVersion = (TextView) view.findViewById(R.id.txt_sdk_version);
        TextView txtSdkBuildVersion = (TextView) view.findViewById(R.id.txt_sdk_build_version);
        TextView txtDevice = (TextView) view.findViewById(R.id.txt_device);
        TextView txtScreen = (TextView) view.findViewById(R.id.txt_screen);

        TextView txtAPPVersion = (TextView) view.findViewById(R.id.txt_app_version);
        TextView txtSdkVersionTimeStamp = (TextView) view.findViewById(R.id.txt_sdk_version_timestamp);
        TextView txtRequestParam = (TextView) view.findViewById(R.id.txt_request_param);

        // Read once per view creation, so the tab shows values from when it was built, not live
        // ones.
        DebugTools.DeviceInfo attr = DebugTools.Manager.getInstance().getDeviceInfo(context);

        // Only an empty string takes the placeholder; null fails the first test, goes to the else
        // branch and is passed to setText unchanged.
        if (null != attr.getDevice() && attr.getDevice().equals("")) {
            txtDevice.setText(R.string.empty_value);
        } else {
            txtDevice.setText(attr.getDevice());
        }

        txtSdkVersion.setText(attr.sdkVersion);
        txtSdkBuildVersion.setText(attr.sdkBuildVersion);

        if (null != attr.getScreen() && attr.getScreen().equals("")) {

            txtScreen.setText(R.string.empty_value);
        } else {
            txtScreen.setText(attr.getScreen());
        }

        if (null != attr.getAppVersion() && attr.getAppVersion().equals("")) {
            txtAPPVersion.setText(R.string.empty_value);
        } else {
            txtAPPVersion.setText(attr.getAppVersion());
        }

        txtSdkVersionTimeStamp.setText(attr.sdkVersionTimeStamp);

        String adRequestParams = attr.adRequestParams;
        if (null != adRequestParams && adRequestParams.equals("")) {
            txtRequestParam.setText(R.string.empty_value);
        } else {
            txtRequestParam.setText(attr.adRequestParams);
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }
}
