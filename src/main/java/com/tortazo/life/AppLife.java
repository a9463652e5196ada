package com.tortazo.life;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners when the whole app goes to the background (no activity started) and when
 * it comes back. It finds the running Application itself and counts its started activities.
 */
public class AppLife implements Application.ActivityLifecycleCallbacks {
    private static final AppLife LIFE = new AppLife();
    private final List<AppLifeListener> listeners = new ArrayList<>();
    private Application application;
    private int started;

    public static AppLife getLife() {
        return LIFE;
    }

    /**
     * The running Application; a new one (a new process) starts with no listeners.
     */
    public synchronized Application getApplication() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (current != application) {
                application = current;
                listeners.clear();
                started = 0;
                current.registerActivityLifecycleCallbacks(this);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return application;
    }

    public void registerAppLifeListener(AppLifeListener listener) {
        getApplication();
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (AppLifeListener listener : listeners) listener.onAppResume();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            for (AppLifeListener listener : listeners) listener.onAppPause();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
