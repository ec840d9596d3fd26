package game.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.util.DotCrossPrefs;
import app.util.FontUtil;

/**
 * Result screen: shows the outcome, plays the menu music when sound is enabled, and offers play
 * again, main menu, or Back to setup.
 */
public class ResultFragment extends Fragment {

    TextView titleText, resultText;
    Button mainMenuButton;
    Button playAgainButton;

    FragmentManager fragmentManager;
    FragmentTransaction transaction;

    MediaPlayer musicPlayer;



    @Override
    public View v0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(LayoutIds.resultLayout, container, false);
        titleText = v.findViewById(ViewIds.resultTitleText);
        resultText = v.findViewById(ViewIds.resultText);
        playAgainButton = v.findViewById(ViewIds.singleButtonRes);
        mainMenuButton = v.findViewById(ViewIds.modeButton);
        FontUtil.applyTypeface(resultText, n());
        FontUtil.applyTypeface(mainMenuButton, n());
        FontUtil.applyTypeface(playAgainButton, n());
        FontUtil.applyTypeface(titleText, n());

        // The player is created on every view inflation, and nothing shown here stops or releases
        // it.
        musicPlayer = MediaPlayer.create(n(), SoundIds.menuMusic);
        if (DotCrossPrefs.isSoundEnabled(n())) musicPlayer.start();


        // lastSetting serves as the title; the text "Game Draw" also clears the detail line, so
        // this exact string acts as a signal.
        titleText.setText(DotCrossPrefs.lastSetting);
        if (DotCrossPrefs.lastSetting.equals("Game Draw"))
            resultText.setText("");
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Play again starts a new game using the names and level still held in the shared
                // fields.
                Fragment singleFragment = new GameFragment();
                fragmentManager = B();
                transaction = fragmentManager.o();
                transaction.q(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);
                transaction.o(ViewIds.containerId, singleFragment);
                transaction.h();
            }
        });

        mainMenuButton.setOnClickListener(view -> goToMainMenu(view));


        return v;
    }

    private void goToMainMenu(View view) {
        Fragment mainMenuFragment = new MainMenuFragment();

        B().o()
                .q(AnimationIds.popEnterAnim, AnimationIds.popExitAnim)
                .o(ViewIds.containerId, mainMenuFragment)
                .h();
    }


    @Override
    public void M0() {

        super.M0();
        Y().setFocusableInTouchMode(true);
        Y().requestFocus();
        Y().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        // Back goes to the setup screen that matches the last mode: "dual" opens
                        // two-player setup, and any other value opens single-player setup.
                        if (DotCrossPrefs.lastName.equals("dual")) {
                            transaction = B().o();
                            transaction.q(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);
                            transaction.o(ViewIds.containerId, new DualPlayerFragment());
                            transaction.h();
                        } else {
                            transaction = B().o();
                            transaction.q(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);
                            transaction.o(ViewIds.containerId, new SinglePlayerFragment());
                            transaction.h();
                        }
                        return true;
                    }
                }


                return false;
            }
        });

    }
}
