package game.ui;

/**
 * Drawable resource id table; each value must match the aapt id noted above it.
 */
public final class DrawableIds {
    // aapt resource value: 0x7f08010e
    public static int drawableEntry10e;

    // aapt resource value: 0x7f080117
    public static int drawableEntry117;

    // aapt resource value: 0x7f08011e
    public static int drawableEntry11e;

    // aapt resource value: 0x7f08011f
    public static int drawableEntry11f;

    // aapt resource value: 0x7f08018c
    public static int drawableEntry18c;

    static {
        drawableEntry10e = 2131230990;
        drawableEntry117 = 2131230999;
        drawableEntry11e = 2131231006;
        drawableEntry11f = 2131231007;
        drawableEntry18c = 2131231116;
    }
}
