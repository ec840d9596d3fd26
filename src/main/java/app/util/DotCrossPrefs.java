/*
 * Static helpers that read and write game settings, two player names and the default, sound and
 * vibrate flags, in the private "dotcross" shared preferences file, looking the file up from the
 * passed context on every call. Setters write through an editor and apply it, and getters read
 * with fixed fallbacks. The public static fields are plain in-memory values and are neither loaded
 * from nor saved to preferences here.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public class DotCrossPrefs {

    public static String defaultPlayer1 = "";
    public static String defaultPlayer2 = "";
    public static int  defaultGameCount = 1;
    public static String resultTitle = "";
    public static String gameMode = "";
    public static boolean introShown = false;

    /**
     * Both fields are overwritten on every call, so they only hold the handles from the latest
     * call and no method depends on an earlier value.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;


    public static String[] getPlayerNames(Context ctx) {
        prefs = ctx.getSharedPreferences("dotcross",  Context.MODE_PRIVATE);

        // Missing names come back as empty strings, and the array always has exactly two entries.
        return new String[] {
                prefs.getString("player_1",""),
                prefs.getString("player_2","")
        };
    }

    public static boolean isDefaultEnabled(Context ctx) {
        prefs = ctx.getSharedPreferences("dotcross", Context.MODE_PRIVATE);
        return prefs.getBoolean("isDefaultEnabled", false);
    }

    public static boolean isSoundEnabled(Context ctx) {
        prefs = ctx.getSharedPreferences("dotcross", Context.MODE_PRIVATE);
        // Sound and vibration count as on when never set, while the default flag counts as off.
        return prefs.getBoolean("isSoundEnabled", true);
    }

    public static boolean isVibrateEnabled(Context ctx) {
        prefs = ctx.getSharedPreferences("dotcross", Context.MODE_PRIVATE);
        return prefs.getBoolean("isVibrateEnabled", true);
    }

    public static void setDefaultEnabled(Context ctx, boolean value) {
        prefs = ctx.getSharedPreferences("dotcross", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putBoolean("isDefaultEnabled", value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        prefsEditor.apply();
    }

    public static void setPlayerNames(Context context, String name1, String name2) {
        prefs = context.getSharedPreferences("dotcross", Context.MODE_PRIVATE);

        prefsEditor = prefs.edit();
        // Both names go through one editor, so they are applied together as a single change.
        prefsEditor.putString("player_1", name1);
        prefsEditor.putString("player_2", name2);
        prefsEditor.apply();
    }

    public static void setSoundEnabled(Context context, boolean value) {
        prefs = context.getSharedPreferences("dotcross", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putBoolean("isSoundEnabled", value);
        prefsEditor.apply();
    }

    public static void setVibrateEnabled(Context context, boolean value) {
        prefs = context.getSharedPreferences("dotcross", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        prefsEditor.putBoolean("isVibrateEnabled", value);
        prefsEditor.apply();
    }
}
