/*
 * A log tab that lists files in a fixed subdirectory of the log root, deletes them one at a time
 * or all at once, turns tracker logging on or off and toggles a stored debug-mode flag. The
 * context saved in onAttach is used by onCreateView to resolve the directory, so the view must not
 * be built before attach. The adapter built there is shared with the row and dialog listeners,
 * which change its logs list and call notifyDataSetChanged after each change.
 */
package com.baidu.mobads.tools.log;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.tools.R;

import java.io.File;
import java.util.ArrayList;

public final class LogFragment extends Fragment {
    private Context context;
    private String logPath = "";

    /**
     * 获取日志存储的根目录
     */
    public static File getLogDir(Context context) {
        // Above API 28 only the app-specific external directory is used. Older devices use the
        // storage root only with write permission and isSpecificMobile() true, otherwise the
        // app-specific directory, or internal storage when external storage is not mounted. Any
        // exception, or no external directory, falls back to internal storage.
        try {
            File dir;
            if (Build.VERSION.SDK_INT > 28) {
                dir = context.getExternalFilesDir(null);
            } else {
                boolean specificMobile = DebugTools.Manager.getInstance().getMobileConfig().isSpecificMobile();
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    boolean hasSDCardPermission = ToolUtils.Permissions.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // 有sd卡写入权限并且满足机型配置时，使用外部存储根目录
                    if (hasSDCardPermission && specificMobile) {
                        dir = Environment.getExternalStorageDirectory();
                    } else {
                        dir = context.getExternalFilesDir(null);
                    }
                } else {
                    dir = context.getFilesDir();
                }
            }

            return dir != null ? dir : context.getFilesDir();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context.getFilesDir();
    }

    /**
     * 删除指定名称的日志
     *
     * @param path 日志所在目录
     * @param name 日志文件的名称
     */
    public static Boolean deleteLogFile(String path, String name) {
        // The file is found by the name its row shows, so files written or listed in another
        // order since cannot take its place. Returns false when it is gone.
        File file = new File(path, name);
        return file.delete();
    }

    /**
     * 获取指定目录下的所有log文件名称
     */
    @NonNull
    public static ArrayList<String> listLogFiles(String path) {
        // listFiles returns null when the path is missing, is not a directory or cannot be read;
        // that case gives an empty list rather than null. Names come in whatever order listFiles
        // gives, which is not guaranteed to be sorted.
        File[] files = new File(path).listFiles();
        ArrayList<String> logs = new ArrayList<>();
        if (files != null) {
            for (File log : files) {
                logs.add(log.getName());
            }
        }
        return logs;
    }

    /**
     * 删除指定目录下（目录下应该均为sdk日志）的所有log文件
     *
     * @param path 日志所在目录
     */
    public static Boolean deleteAllLogs(String path) {
        // A missing or unreadable directory reports failure, while an existing empty directory
        // reports success with nothing deleted.
        File[] files = new File(path).listFiles();
        if (files == null) return false;

        boolean result = true;
        for (File file : files) {
            if (file != null) {
                // Stops at the first entry that cannot be deleted, such as a non-empty
                // subdirectory; files removed before that stay removed, so a false result can
                // still leave the directory shorter.
                result = result && file.delete();
                if (!result) {
                    return false;
                }
            }
        }
        return result;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView and the listeners, which build the log path and the toasts from
        // it.
        this.context = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_log, container, false);
        if (view == null) {
            return null;
        }

        ListView logDisplayLv = view.findViewById(R.id.lv_logs);

        String path = getLogDir(context).getPath() + "/bddownload/bd_tools_log";
        // A missing directory gives an empty list here rather than an error, since listLogFiles
        // treats a null listing as empty.
        ArrayList<String> logs = listLogFiles(path);
        // The activity supplies the adapter's context for row inflation and the per-row dialogs.
        LogListAdapter adapter = new LogListAdapter(getActivity(), logs);
        logDisplayLv.setAdapter(adapter);

        view.<Button>findViewById(R.id.btn_delete_all_logs).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                builder.setPositiveButton(R.string.confirm,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                // The list is cleared only when every delete succeeded; on false
                                // the rows are left as they were.
                                if (deleteAllLogs(path)) {
                                    Toast.makeText(context, "删除成功", Toast.LENGTH_LONG).show();
                                    adapter.logs.clear();
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(context, "删除失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                builder.setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                            }
                        });
                builder.setMessage(R.string.delete_all_logs_message);
                builder.setTitle(R.string.dialog_title);
                builder.show();
            }
        });

        Button logSwitch = view.findViewById(R.id.btn_log_switch);

        boolean isTrackerLogOpen = DebugTools.Manager.getInstance().isTrackerLogOpen();
        // The button names the action a click would take: it reads close while logging is open and
        // open while it is closed.
        logSwitch.setText(isTrackerLogOpen ? R.string.log_switch_close : R.string.log_switch_open);
        logSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // State is read again on each click rather than taken from the value captured
                // above, so a change made elsewhere is respected.
                if (DebugTools.Manager.getInstance().isTrackerLogOpen()) {
                    DebugTools.Manager.getInstance().setTrackerLogOpen(false);
                    logSwitch.setText(R.string.log_switch_open);
                    // Turning logging off re-reads the directory, so the list picks up any file
                    // added since it was built; turning it on leaves the list as it is.
                    adapter.logs = listLogFiles(path);
                    adapter.notifyDataSetChanged();
                } else {
                    DebugTools.Manager.getInstance().setTrackerLogOpen(true);
                    logSwitch.setText(R.string.log_switch_close);
                }
            }
        });

        Switch debugSwitch = view.findViewById(R.id.switch_debug_mode);
        // Read from and written to config 200, under the key debug_mode.
        boolean debugMode = DebugTools.Manager.getInstance().getConfig(200).getBoolean("debug_mode");
        debugSwitch.setChecked(debugMode);
        debugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle is written at once, with no separate save step.
                DebugTools.Manager.getInstance().setConfig(200, "debug_mode", b);
            }
        });
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
