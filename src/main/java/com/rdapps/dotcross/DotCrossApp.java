package com.rdapps.dotcross;

import android.app.Application;

import app.util.PremiumHelperSetup;

/**
 * The application: sets up PremiumHelper once, before any screen uses it.
 */
public class DotCrossApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs in Application.onCreate, before any activity or screen is created.
        PremiumHelperSetup.initialize(this);
    }
}
