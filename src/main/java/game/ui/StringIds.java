package game.ui;

/**
 * String resource ids; each value must match its aapt comment.
 */
public final class StringIds {
    // aapt resource value: 0x7f12010a
    public static int bannerAdId;

    // aapt resource value: 0x7f12010f
    public static int exitBannerAdId;

    // aapt resource value: 0x7f120110
    public static int exitNativeAdId;

    // aapt resource value: 0x7f120117
    public static int interstitialAdId;

    // aapt resource value: 0x7f120119
    public static int premiumProductId;

    // aapt resource value: 0x7f12011a
    public static int nativeAdId;

    // aapt resource value: 0x7f120124
    public static int privacyPolicyUrl;

    // aapt resource value: 0x7f12012a
    public static int rewardedAdId;

    // aapt resource value: 0x7f120136
    public static int supportEmail;

    // aapt resource value: 0x7f120137
    public static int supportVipEmail;

    // aapt resource value: 0x7f12013a
    public static int termsUrl;

    static {
        bannerAdId = 2131886346;
        exitBannerAdId = 2131886351;
        exitNativeAdId = 2131886352;
        interstitialAdId = 2131886359;
        premiumProductId = 2131886361;
        nativeAdId = 2131886362;
        privacyPolicyUrl = 2131886372;
        rewardedAdId = 2131886378;
        supportEmail = 2131886390;
        supportVipEmail = 2131886391;
        termsUrl = 2131886394;
    }
}
