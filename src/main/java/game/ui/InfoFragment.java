/*
 * Shows and edits the stored settings. onCreateView copies DotCrossPrefs into three check boxes
 * and two name fields, and one shared listener writes a box back each time it toggles. onResume
 * sets up key handling: Back inside a name field only drops that field's focus, while Back
 * released on the focused root view saves both names and replaces the container with a new
 * MainMenuFragment. The names are written only on that Back path, whereas the boxes are written as
 * soon as they change. onResume uses the views that onCreateView stored in the fields.
 */
package game.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.DotCrossPrefs;
import app.util.FontUtil;

/**
 * Settings screen: default names, sound and vibration. Each box is saved when it changes; the two
 * names are saved when Back returns to the main menu.
 */
public class InfoFragment extends Fragment {
    /**
     * Set in onCreateView and read later by the listeners and by onResume, so they hold the views
     * of the current layout.
     */
    CheckBox defaultCheck, soundCheck, vibrateCheck;
    EditText playerOneEdit, playerTwoEdit;
    /**
     * Reassigned on every Back press, because a committed transaction cannot be committed again.
     */
    FragmentTransaction transaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.infoLayout, container, false);
        defaultCheck = v.findViewById(ViewIds.defaultCheck);
        soundCheck = v.findViewById(ViewIds.soundCheck);
        vibrateCheck = v.findViewById(ViewIds.vibrateCheck);
        playerOneEdit = v.findViewById(ViewIds.playerOneEditRes);
        playerTwoEdit = v.findViewById(ViewIds.playerTwoEditRes);

        // The boxes are filled before their listener is attached, so these initial values are not
        // written straight back to the preferences.
        defaultCheck.setChecked(DotCrossPrefs.isDefaultEnabled(getContext()));
        soundCheck.setChecked(DotCrossPrefs.isSoundEnabled(getContext()));
        vibrateCheck.setChecked(DotCrossPrefs.isVibrateEnabled(getContext()));
        // Needs at least two entries: index 0 fills player one's field and index 1 fills player
        // two's.
        String[] names = DotCrossPrefs.getPlayerNames(getContext());
        playerOneEdit.setText(names[0]);
        playerTwoEdit.setText(names[1]);
        // The name fields are included because EditText is a TextView, so all five views get the
        // same font.
        FontUtil.applyTypefaceToAll(getContext(), new TextView[] {
                defaultCheck, soundCheck, vibrateCheck, playerOneEdit, playerTwoEdit});

        // One listener serves all three boxes and picks the preference to write by comparing the
        // box's identity.
        CompoundButton.OnCheckedChangeListener saveSetting = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton box, boolean checked) {
                if (box == defaultCheck) {
                    DotCrossPrefs.setDefaultEnabled(getContext(), checked);
                } else if (box == soundCheck) {
                    DotCrossPrefs.setSoundEnabled(getContext(), checked);
                } else {
                    // Any box that is neither of the first two lands here; only vibrateCheck is
                    // left among the boxes given this listener.
                    DotCrossPrefs.setVibrateEnabled(getContext(), checked);
                }
            }
        };
        defaultCheck.setOnCheckedChangeListener(saveSetting);
        soundCheck.setOnCheckedChangeListener(saveSetting);
        vibrateCheck.setOnCheckedChangeListener(saveSetting);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // As on the setup screens, Back in a name field gives up its focus so the root can take it.
        View.OnKeyListener clearFocusOnBack = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    v.clearFocus();
                }
                // Returns false so the key is not consumed and can still reach other handlers.
                return false;
            }
        };
        playerOneEdit.setOnKeyListener(clearFocusOnBack);
        playerTwoEdit.setOnKeyListener(clearFocusOnBack);
        // A view gets key events only while it has focus, so the root must be made focusable in
        // touch mode and then focused, or its listener never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the key-up, so one press saves and navigates once rather than once
                // on down and again on up.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // The text is saved exactly as typed, with no trimming.
                    DotCrossPrefs.setPlayerNames(getContext(), playerOneEdit.getText().toString(),
                            playerTwoEdit.getText().toString());
                    transaction = getParentFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(AnimationIds.popEnterAnim, AnimationIds.popExitAnim);
                    transaction.replace(ViewIds.containerId, new MainMenuFragment());
                    transaction.commit();
                    // Returns true to consume Back, so the activity does not handle it as well.
                    return true;
                }
                return false;
            }
        });
    }
}
