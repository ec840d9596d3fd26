package game.ui;

/**
 * Animation resource ids; each value must match its aapt comment, since the transitions and menu
 * animations look them up by these fields.
 */
public final class AnimationIds {
    // aapt resource value: 0x7f01000c
    public static int animEntry0c;

    // aapt resource value: 0x7f010019
    public static int boardInAnim;

    // aapt resource value: 0x7f01001a
    public static int boardOutAnim;

    // aapt resource value: 0x7f010022
    public static int fadeInAnim;

    // aapt resource value: 0x7f010026
    public static int animEntry26;

    // aapt resource value: 0x7f010027
    public static int animEntry27;

    // aapt resource value: 0x7f010028
    public static int animEntry28;

    // aapt resource value: 0x7f01002b
    public static int slideInAnim;

    // aapt resource value: 0x7f01002c
    public static int enterAnim;

    // aapt resource value: 0x7f01002d
    public static int popEnterAnim;

    // aapt resource value: 0x7f01002e
    public static int exitAnim;

    // aapt resource value: 0x7f010030
    public static int popExitAnim;

    static {
        animEntry0c = 2130771980;
        boardInAnim = 2130771993;
        boardOutAnim = 2130771994;
        fadeInAnim = 2130772002;
        animEntry26 = 2130772006;
        animEntry27 = 2130772007;
        animEntry28 = 2130772008;
        slideInAnim = 2130772011;
        enterAnim = 2130772012;
        popEnterAnim = 2130772013;
        exitAnim = 2130772014;
        popExitAnim = 2130772016;
    }
}
