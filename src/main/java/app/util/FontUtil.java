/*
 * Sets the bundled Poppins.ttf asset font on one text view or on every text view in an array.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtil {
    static Typeface typeface;

    public static void applyTypeface(TextView textView, Context ctx) {

        // The font is loaded from assets again on each call and replaces the shared static field.
        typeface = Typeface.createFromAsset(ctx.getAssets(), "Poppins.ttf");
        textView.setTypeface(typeface);
    }

    public static void applyTypefaceToAll(Context ctx, TextView[] textViewGroup) {
        typeface = Typeface.createFromAsset(ctx.getAssets(), "Poppins.ttf");
        int count = textViewGroup.length;
        for (int i = 0; i < count; i++){
            textViewGroup[i].setTypeface(typeface);

        }

    }
}
