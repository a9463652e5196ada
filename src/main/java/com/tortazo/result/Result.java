/*
 * Wraps a ComponentActivity to ask for runtime permissions or to start an activity for a result,
 * and hands each answer to a callback. Each request registers a one-off launcher with the
 * activity's result registry under a new key and launches it at once. The launcher unregisters
 * itself in its own callback. Because the launcher is registered without a lifecycle owner, that
 * unregister is the only thing that removes it. Instances come only from Build.
 */
package com.tortazo.result;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Permission checks and requests, and activity results, answered through callbacks.
 */
public class Result {
    /**
     * One counter serves every instance and both kinds of request, so each call gets a new number,
     * as in "permission1" and then "result2".
     */
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final ComponentActivity activity;

    private Result(ComponentActivity activity) {
        this.activity = activity;
    }

    /**
     * The permissions of those given that are not granted; empty when all are.
     */
    public String[] check(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    public void requestPermissions(int request, PermissionCallback callback, String... permissions) {
        // A one-element array lets the callback reach the launcher it is being assigned to, which
        // a plain local could not do inside the lambda.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> granted) -> {
                    launcher[0].unregister();
                    // The denied list is worked out again through check rather than read from the
                    // granted map, so it reflects the state after the dialog.
                    callback.onResult(check(permissions));
                });
        launcher[0].launch(permissions);
    }

    public void startActivityForResult(int request, Intent intent, ActivityCallback callback) {
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("result" + KEYS.incrementAndGet(),
                new ActivityResultContracts.StartActivityForResult(), result -> {
                    launcher[0].unregister();
                    callback.onResult(request, result.getResultCode(), result.getData());
                });
        launcher[0].launch(intent);
    }

    public interface PermissionCallback {
        void onResult(String[] denied);
    }

    public interface ActivityCallback {
        void onResult(int request, int result, Intent data);
    }

    public static class Build {
        private final ComponentActivity activity;

        public Build(ComponentActivity activity) {
            this.activity = activity;
        }

        public Result build() {
            return new Result(activity);
        }
    }
}
