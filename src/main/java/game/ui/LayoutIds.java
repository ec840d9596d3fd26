package game.ui;

/**
 * Layout resource ids inflated by the fragments; each value must match its aapt comment.
 */
public final class LayoutIds {
    // aapt resource value: 0x7f0d001c
    public static int activityLayout;

    // aapt resource value: 0x7f0d00be
    public static int singlePlayerLayout;

    // aapt resource value: 0x7f0d00bf
    public static int dualPlayerLayout;

    // aapt resource value: 0x7f0d00c0
    public static int fragmentGame;

    // aapt resource value: 0x7f0d00c1
    public static int resultLayout;

    // aapt resource value: 0x7f0d00c2
    public static int mainMenuLayout;

    // aapt resource value: 0x7f0d00c3
    public static int infoLayout;

    // aapt resource value: 0x7f0d00c7
    public static int spinnerItemLayout;

    static {
        activityLayout = 2131558428;
        singlePlayerLayout = 2131558590;
        dualPlayerLayout = 2131558591;
        fragmentGame = 2131558592;
        resultLayout = 2131558593;
        mainMenuLayout = 2131558594;
        infoLayout = 2131558595;
        spinnerItemLayout = 2131558599;
    }
}
