/*
 * Static facade that configures the PremiumHelper library at app start and then forwards premium
 * checks, ad display, rating, settings, support and analytics requests to the library's static
 * entry points. initialize builds the rating and ad configurations from string and color
 * resources, passes the full configuration to PremiumHelper.f0 and then preloads ads.
 */
package app.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.rdapps.dotcross.BaseActivity;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

import game.ui.ColorIds;
import game.ui.StringIds;

import ma.d_2;
import ma.m_2;

import oa.b_2;

import za.i_2;
import za.l_2;

import timber.log.Timber;

public class PremiumHelperSetup {

    /**
     * Each ad slot takes its unit ID from a string resource, so changing an ID means editing the
     * resource, not this code.
     */
    private static AdManagerConfiguration buildAdConfiguration(Context context) {
        return new AdManagerConfiguration.Builder()
                .bannerAd(context.getString(StringIds.bannerAdId))
                .interstitialAd(context.getString(StringIds.interstitialAdId))
                .rewardedAd(context.getString(StringIds.rewardedAdId))
                .nativeAd(context.getString(StringIds.nativeAdId))
                .exitBannerAd(context.getString(StringIds.exitBannerAdId))
                .exitNativeAd(context.getString(StringIds.exitNativeAdId))
                .build();
    }

    /**
     * Combines the STARS and VALIDATE_INTENT options, the rate dialog color resource, the value 3
     * and the support and VIP support addresses; showRateDialog reads the same two address
     * resources again.
     */
    private static i_2 buildRatingConfig(Context context) {
        return new i_2.a_2()
                .d(b_2.f_2.STARS)
                .b(l_2.b_2.VALIDATE_INTENT)
                .c(new i_2.b_2.a_2().b(ColorIds.rateDialogColor).a())
                .e(3)
                .f(context.getString(StringIds.supportEmail))
                .g(context.getString(StringIds.supportVipEmail))
                .a();
    }

    public static void initialize(Application app) {
        // The product ID, terms URL and privacy policy URL come from string resources,
        // BaseActivity.class is passed to the builder, and both resource-built configurations are
        // attached before e() produces the final object.
        PremiumHelper.f0(app,
                new PremiumHelperConfiguration.a_2(false)
                        .g(BaseActivity.class)
                        .f(app.getString(StringIds.premiumProductId))
                        .t(m_2.f)
                        .l(m_2.b)
                        .k(m_2.c)
                        .j(buildRatingConfig(app))
                        .a(buildAdConfiguration(app))
                        .h(true)
                        .q(30L)
                        .v(false)
                        .n(120L)
                        .u(app.getString(StringIds.termsUrl))
                        .i(app.getString(StringIds.privacyPolicyUrl))
                        .e()
        );
        // Ads are preloaded only after the configuration has been handed over above; preloadAds
        // stays public so it can also be called on its own.
        preloadAds();
    }

    public static boolean isPremiumUser() {
        return PremiumHelper.L().g0();
    }

    /**
     * Logs the calling activity's simple class name, then forwards the activity together with -1
     * and the button resource ID.
     */
    public static void showHappyMoment(AppCompatActivity activity, int buttonResId) {
        Timber.d("onHappyMoment: Activity=%s", activity.getClass().getSimpleName());
        d_2.f(activity, -1, buttonResId);
    }

    public static boolean isAdLoaded(Activity activity) {
        return d_2.i(activity);
    }

    public static void showInterstitialAd(Activity activity, String fromWhere) {
        d_2.j(activity, fromWhere);
    }

    public static void showRewardedAd(Activity activity) {
        d_2.m(activity);
    }

    public static void showRateDialog(Activity activity) {
        // The support addresses are resolved from the activity's resources each time the dialog is
        // requested.
        d_2.a_2.a(activity,
                activity.getString(StringIds.supportEmail),
                activity.getString(StringIds.supportVipEmail));
    }

    public static void showSettings(AppCompatActivity activity) {
        d_2.q(activity);
    }

    public static void trackEvent(String eventName) {
        d_2.d().f(eventName);
    }

    public static void showSupportDialog(FragmentManager fragmentManager) {
        d_2.n(fragmentManager);
    }

    public static void showExitAd(Activity activity) {
        d_2.a_2.c(activity);
    }

    public static void showOffer(AppCompatActivity activity) {
        PremiumHelper.L().p0(activity);
    }

    public static void preloadAds() {
        d_2.a_2.b();
    }

    public static boolean canShowAds() {
        return d_2.e();
    }
}
