package game.ui;

/**
 * Raw sound resource ids; menuMusic is played on the result screen.
 */
public final class SoundIds {
    // aapt resource value: 0x7f110004
    public static int menuMusic;

    // aapt resource value: 0x7f110007
    public static int moveSound;

    static {
        menuMusic = 2131820548;
        moveSound = 2131820551;
    }
}
