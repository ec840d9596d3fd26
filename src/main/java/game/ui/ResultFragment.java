/*
 * Shows the outcome of a game: the title comes from the shared resultTitle in DotCrossPrefs, and
 * menu music plays when sound is enabled. Play again starts a new GameFragment, the main menu
 * button returns to the menu, and Back returns to the two-player or single-player setup screen
 * depending on the shared gameMode tag. The music player created in onCreateView is released in
 * onDestroyView.
 */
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
import androidx.fragment.app.FragmentTransaction;

import app.util.DotCrossPrefs;
import app.util.FontUtil;

public class ResultFragment extends Fragment {

    TextView titleText, resultText;
    Button mainMenuButton;
    Button playAgainButton;

    FragmentTransaction transaction;

    /**
     * Created for each inflated view and released in onDestroyView.
     */
    MediaPlayer musicPlayer;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(LayoutIds.resultLayout, container, false);
        titleText = v.findViewById(ViewIds.resultTitleText);
        resultText = v.findViewById(ViewIds.resultText);
        playAgainButton = v.findViewById(ViewIds.singleButtonRes);
        mainMenuButton = v.findViewById(ViewIds.modeButton);
        FontUtil.applyTypeface(resultText, getContext());
        FontUtil.applyTypeface(mainMenuButton, getContext());
        FontUtil.applyTypeface(playAgainButton, getContext());
        FontUtil.applyTypeface(titleText, getContext());

        // The player is created on every view inflation, and nothing shown here stops or releases
        // it until the view is destroyed.
        musicPlayer = MediaPlayer.create(getContext(), SoundIds.menuMusic);
        // Sound is checked only here, so changing the setting while this screen is open does not
        // start or stop the music.
        if (DotCrossPrefs.isSoundEnabled(getContext())) musicPlayer.start();


        // The title is the winner's name or "Game Draw"; that text also clears the detail line, so
        // this exact string acts as a signal.
        titleText.setText(DotCrossPrefs.resultTitle);
        if (DotCrossPrefs.resultTitle.equals("Game Draw"))
            resultText.setText("");
        playAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Play again starts a new game using the names and count still held in the shared
                // fields.
                transaction = getParentFragmentManager().beginTransaction();
                transaction.setCustomAnimations(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);
                transaction.replace(ViewIds.containerId, new GameFragment());
                transaction.commit();
            }
        });

        // Uses the same pop animations as Play again, but opens a new MainMenuFragment; the shared
        // names and count are not reset here, unlike Back from the setup screens.
        mainMenuButton.setOnClickListener(view -> goToMainMenu(view));


        return v;
    }

    private void goToMainMenu(View view) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(AnimationIds.popEnterAnim, AnimationIds.popExitAnim)
                .replace(ViewIds.containerId, new MainMenuFragment())
                .commit();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing frees the player's native resources; the field keeps the released object until
        // the next onCreateView replaces it.
        if (musicPlayer != null) {
            musicPlayer.release();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // The root takes focus so that its key listener receives Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        // Any tag other than "dual", such as the single-player difficulty tags,
                        // leads back to the single-player setup.
                        if (DotCrossPrefs.gameMode.equals("dual")) {
                            transaction = getParentFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);
                            transaction.replace(ViewIds.containerId, new DualPlayerFragment());
                            transaction.commit();
                        } else {
                            transaction = getParentFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);
                            transaction.replace(ViewIds.containerId, new SinglePlayerFragment());
                            transaction.commit();
                        }
                        // Returning true consumes Back, so it is not passed on for further
                        // handling.
                        return true;
                    }
                }


                return false;
            }
        });

    }
}
