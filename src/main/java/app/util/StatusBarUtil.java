package app.util;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.Window;

public class StatusBarUtil {

    /**
     * setStatusBarColor needs API 21; the lint check is suppressed rather than the version checked
     * here.
     */
    @SuppressLint("NewApi")
    public static void setStatusBarColor(Window window, int color, boolean lightIcons) {

            window.setStatusBarColor(color);

            // Ensure icons are visible (light background → dark icons)
            if (lightIcons) {
                // Replaces all system UI flags rather than adding to them, and nothing clears the
                // light flag but the branch below, when lightIcons is false.
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                );
            } else {
                window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                        & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

    }
}
