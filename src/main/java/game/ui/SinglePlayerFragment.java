/*
 * Sets up a game against the device: it reads one player name and a game count. Each of the three
 * difficulty buttons checks the name, stores it with "Mobile" as the second player and a
 * difficulty tag in the static fields of DotCrossPrefs, preloads ads, and replaces the container
 * with GameFragment. Unlike the two-player screen, the spinner writes the count to the shared
 * field as soon as it is chosen. onResume makes the root view take focus and handle Back, which
 * returns to the main menu and clears the shared names and count.
 */
package game.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.PremiumHelperSetup;
import app.util.DotCrossPrefs;
import app.util.FontUtil;

public class SinglePlayerFragment extends Fragment {
    TextView titleText;
    Button easyButton, mediumButton, hardButton;

    /**
     * Holds the game count choices 1, 3 and 5; the difficulty comes from which of the three
     * buttons is pressed.
     */
    Spinner gameCountSpinner;
    EditText nameEdit;
    FragmentTransaction transaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(LayoutIds.singlePlayerLayout, container, false);
        titleText = v.findViewById(ViewIds.titleTextRes);
        easyButton = v.findViewById(ViewIds.easyButtonRes);
        mediumButton = v.findViewById(ViewIds.mediumButtonRes);
        hardButton = v.findViewById(ViewIds.hardButtonRes);
        nameEdit = v.findViewById(ViewIds.nameEditRes);
        gameCountSpinner = v.findViewById(ViewIds.difficultySpinnerRes);

        // Only the first saved name is used here; the second player is set to "Mobile" when a
        // difficulty is chosen.
        if (DotCrossPrefs.isDefaultEnabled(getContext())) {
            DotCrossPrefs.defaultPlayer1 = DotCrossPrefs.getPlayerNames(getContext())[0];
        }

        // With defaults off, this shows the last stored first name, or empty text after Back
        // cleared it.
        nameEdit.setText(DotCrossPrefs.defaultPlayer1);

        String gameCounts[] = {"1", "3", "5"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), LayoutIds.spinnerItemLayout, gameCounts);
        gameCountSpinner.setAdapter(adapter);
        // For example, a stored count of 5 becomes "5", which is found at position 2.
        String defaultCount = "" + DotCrossPrefs.defaultGameCount;
        // getPosition returns -1 when defaultGameCount is not one of 1, 3 or 5, so the stored count
        // must stay within that set.
        int spinnerPosition = adapter.getPosition(defaultCount);
        gameCountSpinner.setSelection(spinnerPosition);
        FontUtil.applyTypeface(nameEdit, getContext());
        FontUtil.applyTypeface(titleText, getContext());
        FontUtil.applyTypeface(v.findViewById(ViewIds.easyButtonRes), getContext());
        FontUtil.applyTypeface(v.findViewById(ViewIds.mediumButtonRes), getContext());
        FontUtil.applyTypeface(v.findViewById(ViewIds.hardButtonRes), getContext());


        gameCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The items are numeric strings, so parsing yields 1, 3 or 5.
                int item = Integer.parseInt(adapterView.getItemAtPosition(i).toString());
                // The chosen count goes straight into the shared static, so it stays in effect
                // after leaving this screen until Back resets it to 1.
                DotCrossPrefs.defaultGameCount = item;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        easyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Because the text is trimmed first, a name made only of spaces is rejected with
                // the toast and nothing is stored.
                if (nameEdit.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "Please enter player name",
                            Toast.LENGTH_LONG).show();
                } else {
                    // The trimmed name is stored only after it passed the check, unlike the
                    // two-player screen, which stores names before checking.
                    DotCrossPrefs.defaultPlayer1 = nameEdit.getText().toString().trim();
                    DotCrossPrefs.defaultPlayer2 = "Mobile";
                    // gameMode tells the result screen where Back should return; any value other
                    // than "dual" leads back here.
                    DotCrossPrefs.gameMode = "single-easy";
                    Log.e("", "single-easy");
                    // The ads are preloaded before the game screen replaces this one.
                    PremiumHelperSetup.preloadAds();
                    transaction = getParentFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(AnimationIds.enterAnim, AnimationIds.exitAnim);

                    // The count was already stored by the spinner listener, so only the names and
                    // the tag are set before the game screen opens.
                    transaction.replace(ViewIds.containerId, new GameFragment());
                    transaction.commit();

                }

            }
        });

        // Same as the easy handler except for the gameMode tag; the game count still comes from
        // the spinner, not from which button is pressed.
        mediumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameEdit.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "Please enter player name",
                            Toast.LENGTH_LONG).show();
                } else {
                    DotCrossPrefs.defaultPlayer1 = nameEdit.getText().toString().trim();
                    DotCrossPrefs.defaultPlayer2 = "Mobile";
                    DotCrossPrefs.gameMode = "single-med";
                    Log.e("", "single-med");
                    PremiumHelperSetup.preloadAds();
                    transaction = getParentFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(AnimationIds.enterAnim, AnimationIds.exitAnim);

                    transaction.replace(ViewIds.containerId, new GameFragment());
                    transaction.commit();
                }

            }
        });

        hardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameEdit.getText().toString().trim().equals("")) {
                    Toast.makeText(getContext(), "Please enter player name",
                            Toast.LENGTH_LONG).show();
                } else {
                    DotCrossPrefs.defaultPlayer1 = nameEdit.getText().toString().trim();
                    DotCrossPrefs.defaultPlayer2 = "Mobile";
                    // Hard follows the same steps as easy and medium, with its own tag.
                    DotCrossPrefs.gameMode = "single-hard";
                    Log.e("", "single-hard");
                    PremiumHelperSetup.preloadAds();
                    transaction = getParentFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(AnimationIds.enterAnim, AnimationIds.exitAnim);

                    transaction.replace(ViewIds.containerId, new GameFragment());
                    transaction.commit();
                }

            }
        });
        return v;
    }

    @Override
    public void onResume() {

        super.onResume();
        // Back while the name field has focus only clears that focus; returning false leaves the
        // key unconsumed by this listener.
        nameEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    v.clearFocus();
                    return false;
                }
                return false;
            }
        });
        // The root is made focusable in touch mode and takes focus so that its listener receives
        // Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_UP is handled, so one press of Back navigates once.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        transaction = getParentFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);
                        transaction.replace(ViewIds.containerId, new MainMenuFragment());
                        transaction.commit();
                        // Leaving for the main menu clears the shared names and puts the count
                        // back to 1, which is the first spinner entry.
                        DotCrossPrefs.defaultPlayer1 = "";
                        DotCrossPrefs.defaultPlayer2 = "";
                        DotCrossPrefs.defaultGameCount = 1;
                        return true;
                    }
                }

                return false;
            }
        });
    }
}
