/*
 * Collects two player names and a game count (1, 3 or 5), puts them in the static fields of
 * DotCrossPrefs, and replaces the container with GameFragment when Start is pressed with both
 * names non-blank. onCreateView fills the fields from those shared statics, first loading saved
 * names when defaults are enabled, and wires the spinner, Start and focus handlers. onResume then
 * makes the root view take focus and handle Back. The spinner choice is held in gameCount and
 * copied to the shared count only on a successful Start, while Back to the main menu clears the
 * names and the count.
 */
package game.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.DotCrossPrefs;
import app.util.FontUtil;

/**
 * Two-player setup screen: reads both names and the number of games, then starts the game.
 */
public class DualPlayerFragment extends Fragment {

    /**
     * Looked up in onCreateView; onResume attaches key listeners to these views, so they must
     * already be set when it runs.
     */
    EditText playerOneEdit, playerTwoEdit;
    Spinner gameCountSpinner;
    Button startButton;

    /**
     * Shared by every navigation below; each handler begins a new transaction and commits it at
     * once.
     */
    FragmentTransaction transaction;
    /**
     * Holds the spinner choice; it is copied to the shared count only when the game starts.
     */
    int gameCount;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(LayoutIds.dualPlayerLayout, container, false);
        playerOneEdit = v.findViewById(ViewIds.playerOneEditRes);
        playerTwoEdit = v.findViewById(ViewIds.playerTwoEditRes);
        startButton = v.findViewById(ViewIds.dualStartButton);
        gameCountSpinner = v.findViewById(ViewIds.dualSpinner);

        if (DotCrossPrefs.isDefaultEnabled(getContext())) {
            // Index 0 of the saved names is the first player, and it overwrites whatever the
            // shared field held.
            DotCrossPrefs.defaultPlayer1 = DotCrossPrefs.getPlayerNames(getContext())[0];

            // The saved second name is loaded only when the mode tag is "dual", which the main
            // menu's two-player button sets before opening this screen.
            if (DotCrossPrefs.gameMode.equals("dual")) {
                DotCrossPrefs.defaultPlayer2 = DotCrossPrefs.getPlayerNames(getContext())[1];
            }
        }

        // With defaults off, the fields show whatever the shared statics still hold, such as the
        // names from the last game, or empty text after Back cleared them.
        playerOneEdit.setText(DotCrossPrefs.defaultPlayer1);
        playerTwoEdit.setText(DotCrossPrefs.defaultPlayer2);


        // Every entry is a numeric string, so the parseInt in the selection listener always
        // succeeds.
        String gameCounts[] = {"1", "3", "5"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), LayoutIds.spinnerItemLayout, gameCounts);
        gameCountSpinner.setAdapter(adapter);
        // For example, a stored count of 3 becomes "3", which is found at position 1.
        String defaultCount = "" + DotCrossPrefs.defaultGameCount;
        // A count outside 1, 3 or 5 gives position -1.
        int spinnerPosition = adapter.getPosition(defaultCount);
        gameCountSpinner.setSelection(spinnerPosition);
        FontUtil.applyTypeface(playerOneEdit, getContext());
        FontUtil.applyTypeface(playerTwoEdit, getContext());
        FontUtil.applyTypeface(v.findViewById(ViewIds.hintText), getContext());
        FontUtil.applyTypeface(v.findViewById(ViewIds.dualStartButton), getContext());


        gameCountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int item = Integer.parseInt(adapterView.getItemAtPosition(i).toString());
                // If the spinner never reports a selection, this stays 0 and Start stores 0.
                gameCount = item;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both names are written to the shared fields before the blank check, so a
                // rejected Start still replaces the stored names with what was typed.
                DotCrossPrefs.defaultPlayer1 = playerOneEdit.getText().toString().trim();
                DotCrossPrefs.defaultPlayer2 = playerTwoEdit.getText().toString().trim();

                // A name made only of spaces counts as empty once trimmed.
                if (DotCrossPrefs.defaultPlayer1.trim().equals("") || DotCrossPrefs.defaultPlayer2.trim().equals("")) {
                    Toast.makeText(getContext(), "Please enter name...", Toast.LENGTH_SHORT).show();
                } else {
                    DotCrossPrefs.defaultGameCount = gameCount;

                    // The names and count are already in the shared fields before this transaction
                    // swaps the setup screen for a new game.
                    transaction = getParentFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(AnimationIds.enterAnim, AnimationIds.exitAnim);
                    transaction.replace(ViewIds.containerId, new GameFragment());
                    transaction.commit();
                }
            }
        });

        // return focus to the root view once the name fields no longer hold it
        playerOneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View aView, boolean hasFocus) {
                // The root view needs focus for the Back handler set in onResume to receive keys,
                // so focus returns to it once neither field holds it; the hasFocus argument is not
                // used.
                if (!playerOneEdit.isFocused() && !playerTwoEdit.isFocused())
                    getView().requestFocus();
            }
        });

        playerTwoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View aView, boolean hasFocus) {
                // As in the first field, moving into the other field keeps the keyboard target.
                if (!playerOneEdit.isFocused() && !playerTwoEdit.isFocused()) getView().requestFocus();
            }
        });

        return v;
    }

    @Override
    public void onResume() {

        super.onResume();

        playerOneEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back while a field has focus only clears that focus; returning false leaves the
                // key unconsumed by this listener.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    v.clearFocus();
                    return false;
                }
                return false;
            }
        });

        playerTwoEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    v.clearFocus();
                    return false;
                }
                return false;
            }
        });

        // Focusable in touch mode lets the root take focus even after a touch, which its
        // OnKeyListener needs in order to receive Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP keeps a single press from navigating twice, once for
                // each of its down and up events.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        transaction = getParentFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);
                        transaction.replace(ViewIds.containerId, new MainMenuFragment());
                        transaction.commit();
                        // Returning to the menu clears both names and resets the count to 1.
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
