/*
 * Lets the user pick one image from device albums and returns its path to the caller as the path
 * extra with RESULT_OK. ImageViewModel loads the albums, and when they arrive the first album
 * marked enabled fills imageAdapter. Choosing another album moves the enabled mark, swaps the
 * image list and toggles the album panel. Click ids are 0 to close, 1 to toggle the panel and 2 to
 * confirm the pick.
 */
package com.zaldelix.scan.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelProvider;

import com.zaldelix.scan.R;
import com.zaldelix.scan.models.SectionData;
import com.zaldelix.scan.models.SectionItem;
import com.zaldelix.scan.ui.dialogs.TipDialog;
import com.zaldelix.scan.viewmodel.ImageViewModel;
import com.tortazo.databinding.BindData;
import com.tortazo.databinding.ui.BaseActivity;
import com.tortazo.screen.inter.StatusBarColor;
import com.tortazo.utils.ObjectUtil;

import java.util.List;

import adapter.AlbumAdapter;
import adapter.ImageAdapter;

public class SelectImage extends BaseActivity implements StatusBarColor, BindData.OnClickListener {

    public ObservableField<String> albumName = new ObservableField<>("所有图片");
    public AlbumAdapter albumAdapter;
    public ObservableField<Float> arrowAngle = new ObservableField<>();
    public ObservableBoolean expanded = new ObservableBoolean(false);
    private ImageViewModel viewModel;
    public ImageAdapter imageAdapter;
    private TipDialog limitDialog;

    @Override
    public int layout() {
        return R.layout.activity_select_image;
    }

    @Override
    protected void bindModel() {
        super.bindModel();
        // Uses viewModel, so the base class must have run initActivityViewModel first; the load
        // starts before the bindings are attached.
        viewModel.loadAlbums();
        bindModel(1, this);
    }

    @Override
    protected void initActivityViewModel(ViewModelProvider viewModelProvider) {
        super.initActivityViewModel(viewModelProvider);
        viewModel = viewModelProvider.get(ImageViewModel.class);
        viewModel.getAlbums().observe(this, this::onAlbumsLoaded);
    }

    /**
     * Null or empty lists are ignored. New albums are appended, then the first enabled album's
     * subtitle and items replace the image list; if none is enabled the images stay as they were.
     */
    private void onAlbumsLoaded(List<SectionData> data) {
        if (ObjectUtil.isEmpty(data)) {
            return;
        }

        albumAdapter.addItem(data);
        for (int i = 0; i < albumAdapter.getCount(); i++) {
            if (((SectionData) albumAdapter.getItem(i)).enabled) {
                imageAdapter.clean();
                albumName.set(((SectionData) albumAdapter.getItem(i)).subtitle);
                imageAdapter.addItem(((SectionData) albumAdapter.getItem(i)).items);
                break;
            }
        }
    }

    @Override
    protected void initOthers() {
        super.initOthers();
        limitDialog = new TipDialog(this);

        imageAdapter = new ImageAdapter(this);
        imageAdapter.setOnItemClickListener((view, position, id) -> onImageClick(view, position, id));

        albumAdapter = new AlbumAdapter(this);
        albumAdapter.setOnItemClickListener((view, position, id) -> onAlbumClick(view, position, id));
    }

    /**
     * Keeps at most one image selected: clicking the selected one clears it, and clicking another
     * while one is selected shows limitDialog instead of switching.
     */
    private void onImageClick(View v, int position, long id) {
        if (((SectionItem) imageAdapter.getItem(position)).selected) {
            ((SectionItem) imageAdapter.getItem(position)).selected = false;
            imageAdapter.notifyDataSetChanged(position);
        } else {
            for (int i = 0; i < imageAdapter.getCount(); i++) {
                if (((SectionItem) imageAdapter.getItem(i)).selected) {
                    limitDialog.show();
                    return;
                }
            }
            ((SectionItem) imageAdapter.getItem(position)).selected = true;
            imageAdapter.notifyDataSetChanged(position);
        }
    }

    private void onAlbumClick(View v, int position, long id) {
        // Clicking the album already shown does nothing, and the panel stays as it is.
        if (((SectionData) albumAdapter.getItem(position)).enabled) {
            return;
        }

        for (int i = 0; i < albumAdapter.getCount(); i++) {
            if (((SectionData) albumAdapter.getItem(i)).enabled) {
                ((SectionData) albumAdapter.getItem(i)).enabled = false;
                albumAdapter.notifyDataSetChanged(i);
                break;
            }
        }
        ((SectionData) albumAdapter.getItem(position)).enabled = true;
        albumName.set(((SectionData) albumAdapter.getItem(position)).subtitle);
        albumAdapter.notifyDataSetChanged(position);
        imageAdapter.clean();
        imageAdapter.addItem(((SectionData) albumAdapter.getItem(position)).items);
        // Toggles the panel, which closes it after a pick made from the open list.
        onClick(1);
    }

    @Override
    public int statusBarColor() {
        return Color.WHITE;
    }

    @Override
    public void onClick(int id) {
        if (id == 0) {
            finish();
        } else if (id == 1) {
            if (!expanded.get()) {
                // The arrow turns to 180 degrees when the panel opens and back to 0 when it
                // closes.
                arrowAngle.set(180f);
                expanded.set(true);
            } else {
                arrowAngle.set(0f);
                expanded.set(false);
            }
        } else if (id == 2) {
            // Returns the first selected item's text as the path; with nothing selected a toast
            // asks for a pick and the screen stays open.
            for (int i = 0; i < imageAdapter.getCount(); i++) {
                if (((SectionItem) imageAdapter.getItem(i)).selected) {
                    Intent intent = new Intent();
                    intent.putExtra("path", ((SectionItem) imageAdapter.getItem(i)).text);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
            }
            Toast.makeText(this, "请选择照片", Toast.LENGTH_SHORT).show();
        }
    }
}
