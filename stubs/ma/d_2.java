// Stand-in for the PremiumHelper ad, billing and rating service, which no registry serves and
// which is not rebuilt here: only the members that app.util.PremiumHelperSetup calls.
package ma;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zipoapps.premiumhelper.PremiumHelper;

/**
 * The service's ad, rating and support requests: each is logged under PremiumHelper.TAG. Ads may
 * show only to an unpaid user, and an interstitial counts as loaded once ads were preloaded.
 */
public final class d_2 {
    private static boolean adsPreloaded = false;
    private static final Analytics analytics = new Analytics();

    /** The happy moment: a rating or offer prompt after something went well. */
    public static void f(AppCompatActivity activity, int value, int buttonResId) {
        PremiumHelper.log("happy moment in " + activity.getClass().getSimpleName() + " (" + value + ", " + buttonResId + ")");
    }

    public static boolean i(Activity activity) {
        return adsPreloaded && e();
    }

    public static void j(Activity activity, String fromWhere) {
        PremiumHelper.log("interstitial ad from " + fromWhere);
    }

    public static void m(Activity activity) {
        PremiumHelper.log("rewarded ad");
    }

    public static void q(AppCompatActivity activity) {
        PremiumHelper.log("settings");
    }

    public static Analytics d() {
        return analytics;
    }

    public static void n(FragmentManager fragmentManager) {
        PremiumHelper.log("support");
    }

    public static boolean e() {
        return !PremiumHelper.L().g0();
    }

    public static final class a_2 {
        public static void a(Activity activity, String supportEmail, String supportVipEmail) {
            PremiumHelper.log("rating dialog, support " + supportEmail + ", " + supportVipEmail);
        }

        public static void b() {
            adsPreloaded = true;
            PremiumHelper.log("preload ads");
        }

        public static void c(Activity activity) {
            PremiumHelper.log("exit ad");
        }
    }

    public static final class Analytics {
        public void f(String eventName) {
            PremiumHelper.log("event " + eventName);
        }
    }
}
