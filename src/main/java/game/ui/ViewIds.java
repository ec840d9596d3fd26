package game.ui;

/**
 * View id table used with findViewById. Each value must equal its aapt comment, or the lookups
 * return null or the wrong view.
 */
public final class ViewIds {
    // aapt resource value: 0x7f0a01ac
    public static int viewEntry1ac;

    // aapt resource value: 0x7f0a01ad
    public static int infoImage;

    // aapt resource value: 0x7f0a01bf
    public static int muteImage;

    // aapt resource value: 0x7f0a01e2
    public static int boardLayout;

    // aapt resource value: 0x7f0a0272
    public static int singleButtonRes;

    // aapt resource value: 0x7f0a0273
    public static int dualStartButton;

    // aapt resource value: 0x7f0a0274
    public static int playerOneEditRes;

    // aapt resource value: 0x7f0a0275
    public static int playerTwoEditRes;

    // aapt resource value: 0x7f0a02a6
    public static int leftPanel;

    // aapt resource value: 0x7f0a02a7
    public static int rightPanel;

    // aapt resource value: 0x7f0a02ca
    public static int dualSpinner;

    // aapt resource value: 0x7f0a02dd
    public static int difficultySpinnerRes;

    // aapt resource value: 0x7f0a0325
    public static int hintText;

    // aapt resource value: 0x7f0a034a
    public static int titleTextRes;

    // aapt resource value: 0x7f0a034b
    public static int resultText;

    // aapt resource value: 0x7f0a034c
    public static int headerText;

    // aapt resource value: 0x7f0a0351
    public static int gameTitle;

    // aapt resource value: 0x7f0a0352
    public static int scoreText;

    // aapt resource value: 0x7f0a0353
    public static int viewEntry353;

    // aapt resource value: 0x7f0a0354
    public static int viewEntry354;

    // aapt resource value: 0x7f0a0355
    public static int viewEntry355;

    // aapt resource value: 0x7f0a0356
    public static int viewEntry356;

    // aapt resource value: 0x7f0a035a
    public static int viewEntry35a;

    // aapt resource value: 0x7f0a0378
    public static int resultTitleText;

    // aapt resource value: 0x7f0a0379
    public static int viewEntry379;

    // aapt resource value: 0x7f0a00ce
    public static int dualButton;

    // aapt resource value: 0x7f0a00cf
    public static int easyButtonRes;

    // aapt resource value: 0x7f0a00d0
    public static int hardButtonRes;

    // aapt resource value: 0x7f0a00d1
    public static int mediumButtonRes;

    // aapt resource value: 0x7f0a00d2
    public static int singleButton;

    // aapt resource value: 0x7f0a0104
    public static int defaultCheck;

    // aapt resource value: 0x7f0a0105
    public static int soundCheck;

    // aapt resource value: 0x7f0a0106
    public static int vibrateCheck;

    // aapt resource value: 0x7f0a0147
    public static int nameEditRes;

    // aapt resource value: 0x7f0a0148
    public static int viewEntry148;

    // aapt resource value: 0x7f0a014f
    public static int modeButton;

    // aapt resource value: 0x7f0a0178
    public static int containerId;

    // aapt resource value: 0x7f0a017d
    public static int viewEntry17d;

    // aapt resource value: 0x7f0a019e
    public static int cell0;

    // aapt resource value: 0x7f0a019f
    public static int cell1;

    // aapt resource value: 0x7f0a01a0
    public static int cell2;

    // aapt resource value: 0x7f0a01a1
    public static int cell3;

    // aapt resource value: 0x7f0a01a2
    public static int cell4;

    // aapt resource value: 0x7f0a01a3
    public static int cell5;

    // aapt resource value: 0x7f0a01a4
    public static int cell6;

    // aapt resource value: 0x7f0a01a5
    public static int cell7;

    // aapt resource value: 0x7f0a01a6
    public static int cell8;

    // aapt resource value: 0x7f0a01a7
    public static int viewEntry1a7;

    // aapt resource value: 0x7f0a01a9
    public static int viewEntry1a9;

    // aapt resource value: 0x7f0a01aa
    public static int viewEntry1aa;

    // aapt resource value: 0x7f0a01ab
    public static int logoImage;

    static {
        // These values are the aapt ids in decimal, for example 0x7f0a01ac is 2131362220; the
        // order here does not matter, only each value.
        viewEntry1ac = 2131362220;
        infoImage = 2131362221;
        muteImage = 2131362239;
        boardLayout = 2131362274;
        singleButtonRes = 2131362418;
        dualStartButton = 2131362419;
        playerOneEditRes = 2131362420;
        playerTwoEditRes = 2131362421;
        leftPanel = 2131362470;
        rightPanel = 2131362471;
        dualSpinner = 2131362506;
        difficultySpinnerRes = 2131362525;
        hintText = 2131362597;
        titleTextRes = 2131362634;
        resultText = 2131362635;
        headerText = 2131362636;
        gameTitle = 2131362641;
        scoreText = 2131362642;
        viewEntry353 = 2131362643;
        viewEntry354 = 2131362644;
        viewEntry355 = 2131362645;
        viewEntry356 = 2131362646;
        viewEntry35a = 2131362650;
        resultTitleText = 2131362680;
        viewEntry379 = 2131362681;
        dualButton = 2131361998;
        easyButtonRes = 2131361999;
        hardButtonRes = 2131362000;
        mediumButtonRes = 2131362001;
        singleButton = 2131362002;
        defaultCheck = 2131362052;
        soundCheck = 2131362053;
        vibrateCheck = 2131362054;
        nameEditRes = 2131362119;
        viewEntry148 = 2131362120;
        modeButton = 2131362127;
        // containerId is the host view that every fragment transaction in these screens replaces.
        containerId = 2131362168;
        viewEntry17d = 2131362173;
        cell0 = 2131362206;
        cell1 = 2131362207;
        cell2 = 2131362208;
        cell3 = 2131362209;
        cell4 = 2131362210;
        cell5 = 2131362211;
        cell6 = 2131362212;
        cell7 = 2131362213;
        cell8 = 2131362214;
        viewEntry1a7 = 2131362215;
        viewEntry1a9 = 2131362217;
        viewEntry1aa = 2131362218;
        logoImage = 2131362219;
    }
}
