package com.zaldelix.scan.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldelix.scan.Flow;
import com.zaldelix.scan.Pictures;
import com.zaldelix.scan.R;
import com.zaldelix.scan.ui.activities.SelectImage;
import com.zaldelix.scan.ui.dialogs.TipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs under Robolectric, so the provider, views and dialogs work without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectImageTest {
    /**
     * The device's media store, holding the pictures that the test puts in it.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Every query returns these rows as they are. Each row has exactly two values, so
         * MatrixCursor.addRow throws if the screen asks for any other number of columns.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The URI, selection, arguments and sort order are all ignored, so every query sees
            // all rows in the order they were added.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Each URI reports the same picture type, and the provider's writes change nothing.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The path of the first Camera picture, which is the path the result must carry.
     */
    private String first;

    @Before
    public void putPictures() throws Exception {
        // The rows are static and outlive a test, so they are cleared before each one.
        MediaProvider.ROWS.clear();
        first = Pictures.page("ONE").getPath();
        MediaProvider.ROWS.add(new Object[]{first, "Camera"});
        MediaProvider.ROWS.add(new Object[]{Pictures.page("TWO").getPath(), "Camera"});
        MediaProvider.ROWS.add(new Object[]{Pictures.page("THREE").getPath(), "Download"});
        // Registered under the media store's authority after the rows are added, so the screen's
        // queries reach this provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    /**
     * Waits until the list has laid out a child at this index. getChildAt counts laid-out
     * children, so the index matches the item only while the whole list is on screen.
     */
    private static void click(RecyclerView list, int position) {
        Flow.until(() -> list.getChildCount() > position);
        list.getChildAt(position).performClick();
    }

    @Test
    public void picksOnePictureOfAnAlbum() {
        SelectImage select = Robolectric.buildActivity(SelectImage.class).setup().get();
        // There are three album entries for the two album names in the rows. The screen starts on
        // the entry whose name is checked next, and that entry lists all three pictures.
        Flow.until(() -> select.albumAdapter.getCount() == 3);
        assertEquals("所有图片", select.albumName.get());
        assertEquals(3, select.imageAdapter.getCount());
        ViewGroup frame = select.findViewById(R.id.frame_layout);
        // The picture grid is the frame's first child, and the album list sits somewhere inside
        // its second child.
        RecyclerView pictures = (RecyclerView) frame.getChildAt(0);
        RecyclerView albums = Flow.find(frame.getChildAt(1), RecyclerView.class);

        // This click shows the album panel, and the test waits for it to become visible before it
        // clicks an album.
        select.onClick(1);
        Flow.until(() -> frame.getChildAt(1).getVisibility() == View.VISIBLE);
        // Entry 1 is the Camera album: two of the three rows. Picking it also closes the panel.
        click(albums, 1);
        assertEquals("Camera", select.albumName.get());
        assertEquals(2, select.imageAdapter.getCount());
        assertFalse(select.expanded.get());

        // After the first picture is chosen, clicking a second one shows a tip dialog instead of
        // replacing the choice. That is why the result still holds the first path.
        click(pictures, 0);
        click(pictures, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TipDialog);
        select.onClick(2);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(first, shadowOf(select).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void confirmWithoutPictureAsksForOne() {
        SelectImage select = Robolectric.buildActivity(SelectImage.class).setup().get();
        Flow.until(() -> select.imageAdapter.getCount() == 3);
        // Confirming with nothing chosen gives a toast and leaves the screen open.
        select.onClick(2);
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
    }
}
