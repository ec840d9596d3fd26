package game.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.DotCrossPrefs;

import com.rdapps.dotcross.BaseActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts the app from its manifest and drives its screens as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<BaseActivity> controller;
    protected BaseActivity activity;

    @Before
    public void resetSharedState() {
        // The app keeps its session in statics, which outlive one test.
        DotCrossPrefs.defaultPlayer1 = "";
        DotCrossPrefs.defaultPlayer2 = "";
        DotCrossPrefs.defaultGameCount = 1;
        DotCrossPrefs.resultTitle = "";
        DotCrossPrefs.gameMode = "";
        DotCrossPrefs.introShown = false;
        // The host's part: tell the media shadow about the two sounds (10 ms each).
        for (int sound : new int[] {SoundIds.menuMusic, SoundIds.moveSound}) {
            // The media shadow needs info for each data source; the second argument 0 means
            // preparing takes no time.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://com.rdapps.dotcross/" + sound),
                    new ShadowMediaPlayer.MediaInfo(10, 0));
        }
    }

    protected void start() {
        controller = Robolectric.buildActivity(BaseActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        // Two seconds of looper time runs delayed steps, such as the next game starting after a
        // win.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected Fragment screen() {
        // The current screen is whatever fragment fills the container.
        return activity.getSupportFragmentManager().findFragmentById(ViewIds.containerId);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        // Unchecked: if the caller's type does not match the view, the cast fails where the result
        // is used.
        return (T) screen().requireView().findViewById(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    /**
     * Sets the text only, with no idling.
     */
    protected void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    protected void back() {
        // Only the key-up is sent, since the screens act on ACTION_UP of Back.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Dual setup: both names, the number of games, Start. */
    protected GameFragment startDual(String one, String two, int games) {
        start();
        click(ViewIds.dualButton);
        type(ViewIds.playerOneEditRes, one);
        type(ViewIds.playerTwoEditRes, two);
        select(ViewIds.dualSpinner, games);
        click(ViewIds.dualStartButton);
        // The cast fails if setup stayed on its screen, as it does for an empty name.
        return (GameFragment) screen();
    }

    /** Single setup: the name, the number of games, then the difficulty's button. */
    protected GameFragment startSingle(String name, int games, int difficultyButton) {
        start();
        click(ViewIds.singleButton);
        type(ViewIds.nameEditRes, name);
        select(ViewIds.difficultySpinnerRes, games);
        click(difficultyButton);
        return (GameFragment) screen();
    }

    /**
     * Position is games / 2: 1, 3 and 5 games are positions 0, 1 and 2.
     */
    protected void select(int spinnerId, int games) {
        ((Spinner) view(spinnerId)).setSelection(games / 2);
        idle();
    }

    /** Clicks the cells in turn, as the players would; the board is left as the last click made it. */
    protected void play(int... cells) {
        for (int cell : cells) {
            // Idling before each click, not after, lets a pending reply or next game run first.
            idle();
            ((GameFragment) screen()).cells[cell].performClick();
        }
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }
}
