/*
 * Shows the main menu: a logo fade-in that, when it ends, reveals the two button panels and slides
 * them in, then navigation to the single-player, two-player and info screens by replacing the
 * fragment container. The intro timings are zeroed on every display after the first, using a
 * static flag in DotCrossPrefs. A mute icon, visible only when PremiumHelperSetup reports that ads
 * cannot be shown, opens an interstitial ad when tapped.
 */
package game.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.DotCrossPrefs;
import app.util.FontUtil;
import app.util.PremiumHelperSetup;

public class MainMenuFragment extends Fragment {
    RelativeLayout leftPanel, rightPanel;
    Button singlePlayerButton, dualPlayerButton;
    ImageView logoImage, infoButton, muteIcon;
    Animation fadeInAnimation, slideInAnimation;
    FragmentTransaction transaction;

    private void showMainScreenAd(View v) {
        PremiumHelperSetup.showInterstitialAd(getActivity(), "main_screen");
    }

    private void updateMuteIcon() {
        // Recomputed from canShowAds on each call, so the icon follows the current answer.
        muteIcon.setVisibility(PremiumHelperSetup.canShowAds() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on resume as well as on view creation, so coming back to the menu picks up the
        // current value from canShowAds.
        updateMuteIcon();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMuteIcon();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.mainMenuLayout, container, false);

        leftPanel = v.findViewById(ViewIds.leftPanel);
        rightPanel = v.findViewById(ViewIds.rightPanel);

        singlePlayerButton = v.findViewById(ViewIds.singleButton);
        logoImage = v.findViewById(ViewIds.logoImage);
        dualPlayerButton = v.findViewById(ViewIds.dualButton);
        infoButton = v.findViewById(ViewIds.infoImage);

        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.fadeInAnim);
        slideInAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.slideInAnim);
        muteIcon = v.findViewById(ViewIds.muteImage);
        // skip the intro animations after the first time the menu is shown
        if (DotCrossPrefs.introShown) {
            fadeInAnimation.setStartOffset(0);
            fadeInAnimation.setDuration(0);
            slideInAnimation.setDuration(0);
        }
        // Set after the check, so only the first menu created while the static flag is unset plays
        // the full intro.
        DotCrossPrefs.introShown = true;
        FontUtil.applyTypeface(v.findViewById(ViewIds.singleButton), getContext());
        FontUtil.applyTypeface(v.findViewById(ViewIds.dualButton), getContext());
        // The panels appear only through the listener below when this fade ends; with zero
        // duration that follows almost at once.
        logoImage.startAnimation(fadeInAnimation);


        muteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMainScreenAd(v);
            }
        });

        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The info screen opens with the pop animation pair, unlike the two play buttons.
                transaction = getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);

                transaction.replace(ViewIds.containerId, new InfoFragment());
                transaction.commit();
            }
        });


        fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The panels are made visible before their slide starts, so the movement is seen.
                leftPanel.setVisibility(View.VISIBLE);
                rightPanel.setVisibility(View.VISIBLE);

                // One animation object drives both panels, so they slide in together.
                leftPanel.startAnimation(slideInAnimation);
                rightPanel.startAnimation(slideInAnimation);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        singlePlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // gameMode is not set here; the single-player screen sets it when a difficulty
                // button is pressed.
                transaction = getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(AnimationIds.enterAnim, AnimationIds.exitAnim);

                transaction.replace(ViewIds.containerId, new SinglePlayerFragment());
                transaction.commit();
            }
        });

        dualPlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This tag is set before the dual screen opens, because its onCreateView reads
                // it to restore the second name.
                DotCrossPrefs.gameMode = "dual";
                transaction = getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(AnimationIds.enterAnim, AnimationIds.exitAnim);
                transaction.replace(ViewIds.containerId, new DualPlayerFragment());
                transaction.commit();
            }
        });

        return v;
    }
}
