package support;

import android.content.Context;

public final class ContextProvider {

    /**
     * The application context of the given context, which lives as long as the app.
     */
    public static Context getApplicationContext(Context context) {
        // A null context throws NullPointerException here; keeping the result does not keep an
        // activity alive.
        return context.getApplicationContext();
    }
}
