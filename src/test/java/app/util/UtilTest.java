/*
 * Checks two helpers on Robolectric views. FontUtil must give every TextView in the array the same
 * font, which is not the default. StatusBarUtil must set the window's status bar colour and, when
 * its flag is true, set only the light-status-bar flag.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void fontUtilGivesEveryViewTheBundledFont() {
        Context context = RuntimeEnvironment.getApplication();
        TextView first = new TextView(context);
        TextView second = new TextView(context);
        FontUtil.applyTypefaceToAll(context, new TextView[] {first, second});
        assertNotEquals(Typeface.DEFAULT, first.getTypeface());
        // assertSame shows that both views share one Typeface instance.
        assertSame(first.getTypeface(), second.getTypeface());
    }

    @Test
    public void statusBarUtilSetsTheColourAndAsksForDarkIcons() {
        // setup() runs the activity through its lifecycle, so the window has a decor view to read
        // flags from.
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        StatusBarUtil.setStatusBarColor(window, Color.WHITE, true);
        assertEquals(Color.WHITE, window.getStatusBarColor());
        // Comparing equal to the single flag also shows that no other system UI flag was set.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, window.getDecorView().getSystemUiVisibility());
    }
}
