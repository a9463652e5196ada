/*
 * Robolectric tests of the debug log viewer, a ViewPager over LogPagerAdapter in a bare
 * FragmentActivity with the info tab at index 0 and the log tab at index 2. They check the device
 * and SDK fields, deleting one log file and then all of them, the log button label and state, and
 * the debug-mode switch. Each delete is confirmed through the latest AlertDialog.
 */
package com.baidu.mobads.tools.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.tools.R;
import com.zaldelix.scan.Flow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LogViewerTest {
    /**
     * The viewer hosted as the README's example hosts it: a pager over LogPagerAdapter.
     */
    private static ViewPager host(FragmentActivity activity) {
        ViewPager pager = new ViewPager(activity);
        // Fragment-backed pager adapters tag their page fragments with the container id, so the
        // pager needs one.
        pager.setId(View.generateViewId());
        pager.setAdapter(new LogPagerAdapter(activity, activity.getSupportFragmentManager()));
        activity.setContentView(pager);
        Flow.until(() -> true);
        return pager;
    }

    private static View page(FragmentActivity activity, ViewPager pager, int index) {
        pager.setCurrentItem(index);
        // Waits until the fragment manager holds more than index fragments and the one at index
        // has its view.
        Flow.until(() -> activity.getSupportFragmentManager().getFragments().size() > index
                && activity.getSupportFragmentManager().getFragments().get(index).getView() != null);
        // The fragment is matched by class, taken from a fresh adapter's getItem for that index,
        // so the match does not rely on the order of the fragment list.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getClass() == new LogPagerAdapter(activity, activity.getSupportFragmentManager()).getItem(index).getClass())
                .findFirst().get().getView();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.until(() -> true);
    }

    @Test
    public void infoTabShowsTheDevice() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = host(activity);
        // The title of tab 1 comes straight from the adapter.
        assertEquals("工具", pager.getAdapter().getPageTitle(1));
        View info = page(activity, pager, 0);
        // The device field joins manufacturer and model with one space.
        assertEquals(Build.MANUFACTURER + " " + Build.MODEL, ((TextView) info.findViewById(R.id.txt_device)).getText().toString());
        // With no request parameters, the field shows its placeholder text.
        assertEquals("无", ((TextView) info.findViewById(R.id.txt_request_param)).getText().toString());
        assertEquals(DebugTools.SDK_VERSION, ((TextView) info.findViewById(R.id.txt_sdk_version)).getText().toString());
    }

    @Test
    public void logTabDeletesOneAndAllAndSwitchesTheLog() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Log files live under bddownload/bd_tools_log inside the log directory, and three files
        // give three rows.
        File dir = new File(LogFragment.getLogDir(activity), "bddownload/bd_tools_log");
        dir.mkdirs();
        Files.writeString(new File(dir, "a.log").toPath(), "a");
        Files.writeString(new File(dir, "b.log").toPath(), "b");
        Files.writeString(new File(dir, "c.log").toPath(), "c");
        ViewPager pager = host(activity);
        View log = page(activity, pager, 2);
        ListView list = log.findViewById(R.id.lv_logs);
        assertEquals(3, list.getAdapter().getCount());

        View row = list.getAdapter().getView(0, null, list);
        // A row's title is its file name, since that name is then checked against the folder.
        String first = ((TextView) row.findViewById(R.id.txt_log_title)).getText().toString();
        row.findViewById(R.id.btn_log_delete).performClick();
        confirm();
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(!new File(dir, first).exists());
        // A file gone from the folder behind the list's back leaves the other rows on their own files.
        new File(dir, (String) list.getAdapter().getItem(0)).delete();
        // After the external removal, row 1 still names its own file, and deleting that row
        // removes that file.
        String last = (String) list.getAdapter().getItem(1);
        list.getAdapter().getView(1, null, list).findViewById(R.id.btn_log_delete).performClick();
        confirm();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(!new File(dir, last).exists());

        // Delete-all empties both the list and the folder, including the row whose file was
        // already gone.
        log.findViewById(R.id.btn_delete_all_logs).performClick();
        confirm();
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(0, dir.listFiles().length);

        Button logSwitch = log.findViewById(R.id.btn_log_switch);
        // The label reads the open text while the tracker log is off and switches to the close
        // text once it is on.
        assertEquals("打开日志", logSwitch.getText().toString());
        logSwitch.performClick();
        assertTrue(DebugTools.Manager.getInstance().isTrackerLogOpen());
        assertEquals("关闭日志", logSwitch.getText().toString());

        ((Switch) log.findViewById(R.id.switch_debug_mode)).setChecked(true);
        // Checking the switch stores debug_mode = true in config 200 right away.
        assertTrue(DebugTools.Manager.getInstance().getConfig(200).getBoolean("debug_mode"));
    }
}
