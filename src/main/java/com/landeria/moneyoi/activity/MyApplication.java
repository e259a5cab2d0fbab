/*
 * Sets up the process before any activity runs: vector drawable support, multidex, Crashlytics
 * crash reporting and the ActiveAndroid database "moneyoi.db". It listens to ForegroundTracker and
 * passes each foreground or background event to a single LifecycleCallbacks listener, which
 * MainActivity sets in onCreate and clears in onDestroy. With no listener set, the events are
 * dropped.
 */
package com.landeria.moneyoi.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Configuration;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.crashlytics.android.ndk.CrashlyticsNdk;

import io.fabric.sdk.android.Fabric;

public class MyApplication extends MultiDexApplication implements ForegroundTracker.ForegroundListener {

    static {
        // Runs once when the class loads, before any activity inflates vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private LifecycleCallbacks listener;

    @Override
    public void onForeground() {

        if (listener != null) {
            listener.onForeground();
        }
    }

    @Override
    public void onBackground() {
        if (listener != null) {
            listener.onBackground();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can be loaded before
        // onCreate uses them.
        MultiDex.install(this);

    }

    // the last registered listener is kept, until it clears itself
    public void setLifecycleListener(LifecycleCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Compares by identity, so an older activity being destroyed cannot remove a listener that a
     * newer one has set.
     */
    public void clearLifecycleListener(LifecycleCallbacks listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics(), new CrashlyticsNdk());
        Fabric.with(this,new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
        Configuration.Builder configurationBuilder = new Configuration.Builder(this);
        configurationBuilder.setDatabaseName("moneyoi.db");
        configurationBuilder.setDatabaseVersion(2);
        ActiveAndroid.initialize(configurationBuilder.create());
        // Registered last, after the database is ready; each event then goes to whatever listener
        // is set at that moment.
        ForegroundTracker.getInstance(this).addListener(this);


    }


    public interface LifecycleCallbacks {
        void onForeground();

        void onBackground();
    }
}
