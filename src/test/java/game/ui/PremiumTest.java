/*
 * Checks the requests the app makes of PremiumHelper by reading, in order, the log messages under
 * its tag. It covers the mute icon's visibility, which follows premium status, and the
 * interstitial requested by tapping it. It also covers the happy-moment request after beating the
 * computer, and each call made through PremiumHelperSetup with the app's settings.
 */
package game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.util.PremiumHelperSetup;

import com.zipoapps.premiumhelper.PremiumHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** What the app asks of the ad and premium service (the stand-in logs each request). */
public class PremiumTest extends AppTest {

    private static List<String> requests() {
        List<String> messages = new ArrayList<>();
        // Keeps the messages in logging order, so index 0 is the first request.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PremiumHelper.TAG)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void theMuteIconShowsOnlyWhileAdsCannotAndAsksForAnInterstitial() {
        start();
        assertEquals(View.GONE, ((View) view(ViewIds.muteImage)).getVisibility());
        // The menu is built again on the way back from info, and it then reads the new premium
        // status.
        PremiumHelper.L().setPremiumForTest(true);
        click(ViewIds.infoImage);
        back();
        assertEquals(View.VISIBLE, ((View) view(ViewIds.muteImage)).getVisibility());
        click(ViewIds.muteImage);
        assertTrue(requests().contains("interstitial ad from main_screen"));
    }

    @Test
    public void beatingTheComputerAsksForTheHappyMoment() {
        GameFragment game = startSingle("Ann", 1, ViewIds.easyButtonRes);
        // Answers count up from 3, one per call, steering the computer's replies away from the top
        // row that dot completes.
        game.random = new Random() {
            int next = 3;

            @Override
            public int nextInt(int bound) {
                return next++;
            }
        };
        play(0, 1, 2);
        idle();
        assertEquals("Ann", text(ViewIds.resultTitleText));
        // The happy-moment request is the last one made once the result screen shows.
        assertTrue(requests().get(requests().size() - 1).startsWith("happy moment in BaseActivity"));
    }

    @Test
    public void theOtherCallsReachTheServiceWithTheAppsSettings() {
        start();
        // The first two requests come from startup: the configuration with the ad ids, then the
        // preload.
        assertTrue(requests().get(0).contains("interstitial=dotcross-interstitial"));
        assertEquals("preload ads", requests().get(1));
        assertFalse(PremiumHelperSetup.isPremiumUser());
        assertTrue(PremiumHelperSetup.isAdLoaded(activity));
        PremiumHelperSetup.showRateDialog(activity);
        PremiumHelperSetup.showRewardedAd(activity);
        PremiumHelperSetup.showSettings(activity);
        PremiumHelperSetup.trackEvent("match_won");
        PremiumHelperSetup.showSupportDialog(activity.getSupportFragmentManager());
        PremiumHelperSetup.showExitAd(activity);
        PremiumHelperSetup.showOffer(activity);
        // The seven calls above appear in the same order, right after the two startup requests.
        assertEquals(List.of("rating dialog, support support@example.com, vip-support@example.com",
                "rewarded ad", "settings", "event match_won", "support", "exit ad", "offer for BaseActivity"),
                requests().subList(2, 9));
    }
}
