/*
 * Tracks whether any activity of the app is resumed and tells registered listeners when the app
 * moves between foreground and background. getInstance creates one shared tracker and registers it
 * for the Application's lifecycle callbacks, so events are seen only after that first call. A
 * resume marks foreground at once and cancels any pending check. A pause schedules a check after
 * CHECK_DELAY that reports background only if no resume came in between. Exceptions thrown by
 * listeners are swallowed, so one listener cannot stop the others from being told.
 */
package com.landeria.moneyoi.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    // delay after a pause before the app is reported as in the background
    private static final long CHECK_DELAY = 500;
    private static ForegroundTracker instance;
    /**
     * CopyOnWriteArrayList lets addListener run while a notification loop iterates; the loop keeps
     * walking the snapshot it started with.
     */
    private List<ForegroundListener> listeners = new CopyOnWriteArrayList<ForegroundListener>();

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

    /**
     * On the first call this creates the tracker and registers it; later calls return the same
     * instance and ignore their application argument.
     */
    public static ForegroundTracker getInstance(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    /**
     * Starts false so the very first resume counts as a move to foreground and fires onForeground.
     */
    private boolean foreground = false;
    private boolean paused = true;
    /**
     * A Handler built with no arguments posts to the looper of the thread that constructs the
     * tracker, so delayed checks run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Last scheduled background check, kept so that a resume or a newer pause can cancel it.
     */
    private Runnable pendingCheck;

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

        paused = false;
        // Read before foreground is set, so listeners fire only on a background-to-foreground
        // change and not on every resume.
        boolean wasBackground = !foreground;
        foreground = true;
        // Switching from activity A to B pauses A and then resumes B within 500 ms, so cancelling
        // here keeps that switch from ever reporting background.
        if (pendingCheck != null) handler.removeCallbacks(pendingCheck);
        if (wasBackground) {
            for (ForegroundListener listener : listeners) {
                try {
                    listener.onForeground();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        // Replaces any earlier check, so at most one background check is pending at a time.
        if (pendingCheck != null) handler.removeCallbacks(pendingCheck);

        handler.postDelayed(pendingCheck = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    // onResume() was not called
                    foreground = false;
                    for (ForegroundListener listener : listeners) {
                        try {
                            listener.onBackground();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }, CHECK_DELAY);

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
