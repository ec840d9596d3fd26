package game.ui;

/**
 * Color resource id table; the value must match its aapt comment.
 */
public final class ColorIds {
    // aapt resource value: 0x7f06027e
    public static int rateDialogColor;

    static {
        rateDialogColor = 2131100286;
    }
}
