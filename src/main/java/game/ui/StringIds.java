package game.ui;

/**
 * String resource ids; each value must match its aapt comment.
 */
public final class StringIds {
    // aapt resource value: 0x7f12010a
    public static int stringEntry10a;

    // aapt resource value: 0x7f12010f
    public static int stringEntry10f;

    // aapt resource value: 0x7f120110
    public static int stringEntry110;

    // aapt resource value: 0x7f120117
    public static int stringEntry117;

    // aapt resource value: 0x7f120119
    public static int stringEntry119;

    // aapt resource value: 0x7f12011a
    public static int stringEntry11a;

    // aapt resource value: 0x7f120124
    public static int stringEntry124;

    // aapt resource value: 0x7f12012a
    public static int stringEntry12a;

    // aapt resource value: 0x7f120136
    public static int stringEntry136;

    // aapt resource value: 0x7f120137
    public static int stringEntry137;

    // aapt resource value: 0x7f12013a
    public static int stringEntry13a;

    static {
        stringEntry10a = 2131886346;
        stringEntry10f = 2131886351;
        stringEntry110 = 2131886352;
        stringEntry117 = 2131886359;
        stringEntry119 = 2131886361;
        stringEntry11a = 2131886362;
        stringEntry124 = 2131886372;
        stringEntry12a = 2131886378;
        stringEntry136 = 2131886390;
        stringEntry137 = 2131886391;
        stringEntry13a = 2131886394;
    }
}
