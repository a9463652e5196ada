/*
 * Three shared executors. An unbounded cached pool runs background work, a single-thread scheduler
 * runs repeated tasks, and a Handler on the main looper runs UI posts, plain or delayed, which
 * removeUi can cancel.
 */
package com.tortazo.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background work on a shared pool, UI work on the main looper.
 */
public class PoolManager {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService SCHEDULED = Executors.newScheduledThreadPool(1);
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void io(Runnable runnable) {
        IO.execute(runnable);
    }

    public static void runUiThread(Runnable runnable) {
        UI.post(runnable);
    }

    public static void runUiThread(Runnable runnable, long delayMs) {
        UI.postDelayed(runnable, delayMs);
    }

    public static void removeUi(Runnable runnable) {
        // This removes pending posts of that same Runnable instance only, so the caller must keep
        // the object it posted.
        UI.removeCallbacks(runnable);
    }

    /**
     * Runs the task every period ms after delay ms, and stops after it has run times times.
     */
    public static Future<?> scheduled(Runnable runnable, long delay, long period, int times) {
        AtomicInteger count = new AtomicInteger();
        ScheduledFuture<?>[] future = new ScheduledFuture<?>[1];
        // Holding the lock until future[0] is assigned makes a first run with delay 0 wait at the
        // inner lock, rather than reading a null future.
        synchronized (future) {
            future[0] = SCHEDULED.scheduleAtFixedRate(() -> {
                runnable.run();
                // With times 3 the task runs, the count reaches 3 on the third run, and that run
                // cancels the schedule. cancel(false) lets the current run finish. A times of 0 or
                // less stops after the first run.
                if (count.incrementAndGet() >= times) {
                    synchronized (future) {
                        future[0].cancel(false);
                    }
                }
            }, delay, period, TimeUnit.MILLISECONDS);
        }
        return future[0];
    }
}
