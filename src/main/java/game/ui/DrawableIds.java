package game.ui;

/**
 * Drawable resource id table; each value must match the aapt id noted above it.
 */
public final class DrawableIds {
    // aapt resource value: 0x7f08010e
    public static int cross;

    // aapt resource value: 0x7f080117
    public static int crossWin;

    // aapt resource value: 0x7f08011e
    public static int dot;

    // aapt resource value: 0x7f08011f
    public static int dotWin;

    // aapt resource value: 0x7f08018c
    public static int emptyCell;

    static {
        cross = 2131230990;
        crossWin = 2131230999;
        dot = 2131231006;
        dotWin = 2131231007;
        emptyCell = 2131231116;
    }
}
