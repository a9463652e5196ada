/*
 * Data binding mapper for this module. A static table maps layout ids to binding constructors,
 * getDataBinder looks up the entry and checks the root tag, and convertBrIdToString names variable
 * ids from a fixed list. Only single-root layouts are bound: the View[] form returns null and
 * getLayoutId returns 0 for any input.
 */
package com.zaldelix.scan;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zaldelix.scan.databinding.*;

import java.util.function.BiFunction;

/**
 * Maps each data-bound layout to its binding. A layout's root carries the tag
 * "layout/<file name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This is keyed by layout resource id and filled once in the static block. After that it is
     * only read.
     */
    private static final SparseArray<BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new SparseArray<>();
    /**
     * The index is the variable id. For example, id 1 gives "activity", the id that
     * DealImageBindingImpl.setVariable accepts.
     */
    private static final String[] BR = {"_all", "activity", "model", "dialog", "fragment"};

    static {
        // Each entry pairs a layout with the constructor that binds it. A layout left out here
        // makes getDataBinder return null.
        BINDINGS.put(R.layout.activity_deal_result, DealResultDetailBinding::new);
        BINDINGS.put(R.layout.activity_deal_image, DealImageBindingImpl::new);
        BINDINGS.put(R.layout.activity_file_scan, FileScanBindingImpl::new);
        BINDINGS.put(R.layout.activity_main, MainActivityBindingImpl::new);
        BINDINGS.put(R.layout.activity_pay, PayWebViewBinding::new);
        BINDINGS.put(R.layout.activity_blank, SelectImageListBinding::new);
        BINDINGS.put(R.layout.activity_camera, RecognizeCameraViewBinding::new);
        BINDINGS.put(R.layout.activity_select_image, SelectImageBindingImpl::new);
        BINDINGS.put(R.layout.activity_set_push, SetPushBindingImpl::new);
        BINDINGS.put(R.layout.activity_splash, SplashBindingImpl::new);
        BINDINGS.put(R.layout.activity_translate_camera, TranslateCameraBindingImpl::new);
        BINDINGS.put(R.layout.web, WebLayoutBindingImpl::new);
        BINDINGS.put(R.layout.item_home, HomeItemBinding::new);
        BINDINGS.put(R.layout.fragment_weblinks, ConstraintRecyclerBinding::new);
        BINDINGS.put(R.layout.fragment_tool, ScrollRecyclerBinding::new);
        BINDINGS.put(R.layout.fragment_two, MenuPanelBinding::new);
        BINDINGS.put(R.layout.dialog_privacy, DialogPrivacyBinding::new);
        BINDINGS.put(R.layout.dialog_confirm, DialogConfirmBinding::new);
        BINDINGS.put(R.layout.dialog_tip, DialogTipBinding::new);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        BiFunction<DataBindingComponent, View, ViewDataBinding> binding = BINDINGS.get(layoutId);
        if (binding == null) {
            // An unknown layout id gives null rather than an exception.
            return null;
        }
        // For the layout activity_main this builds "layout/activity_main_0".
        String tag = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
        // A root with no tag fails too, and the message then ends in "Received: null".
        if (!tag.equals(view.getTag())) {
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        return binding.apply(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // For example, id 2 gives "model", while -1 or 5 fall outside the five names and give
        // null.
        return id >= 0 && id < BR.length ? BR[id] : null;
    }
}
