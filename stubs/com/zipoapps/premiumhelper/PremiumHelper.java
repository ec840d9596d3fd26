// Stand-in for the PremiumHelper ad, billing and rating service, which no registry serves and
// which is not rebuilt here: only the members that app.util.PremiumHelperSetup calls.
package com.zipoapps.premiumhelper;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

/**
 * Keeps the configuration it is given, logs every request under one tag, and answers unpaid.
 */
public class PremiumHelper {
    public static final String TAG = "PremiumHelper";

    private static PremiumHelper instance;

    private final PremiumHelperConfiguration configuration;
    private boolean premium = false;

    private PremiumHelper(PremiumHelperConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Sets the service up; until then L() refuses. */
    public static void f0(Application application, PremiumHelperConfiguration configuration) {
        instance = new PremiumHelper(configuration);
        log("initialize " + application.getPackageName() + " with " + configuration);
    }

    /** The shared instance. */
    public static PremiumHelper L() {
        if (instance == null) {
            throw new IllegalStateException("PremiumHelper is not initialized");
        }
        return instance;
    }

    /** Whether the user has paid: never, unless a test sets it. */
    public boolean g0() {
        return premium;
    }

    /** Only for a test's own call: nothing is ever bought through the stand-in. */
    public void setPremiumForTest(boolean premium) {
        this.premium = premium;
    }

    /** The premium offer. */
    public void p0(AppCompatActivity activity) {
        log("offer for " + activity.getClass().getSimpleName());
    }

    public static void log(String request) {
        Log.i(TAG, request);
    }
}
