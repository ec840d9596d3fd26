/*
 * Walks the menus as a user would. It covers the main menu's opening animations, both setup
 * screens with their names and game counts, the toasts for a missing name, and Back from a game to
 * its setup and then to the menu. It also checks that the info screen's settings persist through
 * DotCrossPrefs and fill later setup screens. AppTest resets the shared statics before each test,
 * so names and counts do not carry over between tests.
 */
package game.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.Spinner;

import app.util.DotCrossPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start, the two setup screens, Back from them and the info screen. */
public class MenuTest extends AppTest {

    @Test
    public void theAppStartsIntoTheMainMenuWhosePanelsFollowTheLogo() {
        start();
        assertTrue(screen() instanceof MainMenuFragment);
        // The first animation on the logo is a fade, and each panel's first animation is a slide.
        assertTrue(shadowOf((View) view(ViewIds.logoImage)).getAnimations().get(0) instanceof AlphaAnimation);
        for (int panel : new int[] {ViewIds.leftPanel, ViewIds.rightPanel}) {
            assertEquals(View.VISIBLE, ((View) view(panel)).getVisibility());
            assertTrue(shadowOf((View) view(panel)).getAnimations().get(0) instanceof TranslateAnimation);
        }
    }

    @Test
    public void onePlayerNamesThemselfAndPlaysTheComputer() {
        // The name is typed with spaces around it; the score line shows it trimmed to "Ann".
        GameFragment game = startSingle(" Ann ", 3, ViewIds.easyButtonRes);
        // select(3) picks spinner item 3 / 2 = 1, which gives a three-game match.
        assertEquals(3, game.totalGames);
        assertEquals("Ann: 0\nMobile: 0", game.scoreView.getText().toString());
        play(4);
        // play idles only before each click, so a count of 2 right after the click shows that the
        // reply happened within that click.
        assertEquals("the computer answers at once", 2, game.moveCount);
    }

    @Test
    public void twoPlayersNameThemselvesAndPickTheNumberOfGames() {
        GameFragment game = startDual("Ann", "Bob", 5);
        assertEquals(5, game.totalGames);
        assertEquals("Game : 1", game.titleView.getText().toString());
        assertEquals("Ann: 0\nBob: 0", game.scoreView.getText().toString());
    }

    @Test
    public void movingFromTheSecondNameFieldToTheFirstKeepsTheFocusThere() {
        start();
        click(ViewIds.dualButton);
        view(ViewIds.playerTwoEditRes).requestFocus();
        view(ViewIds.playerOneEditRes).requestFocus();
        // The focus stays on the first field instead of jumping back to the second.
        assertSame(view(ViewIds.playerOneEditRes), screen().requireView().findFocus());
    }

    @Test
    public void anEmptyNameKeepsTheSetupScreenAndSaysSo() {
        start();
        click(ViewIds.singleButton);
        // A name of only spaces counts as empty, so the screen stays and a toast is shown.
        type(ViewIds.nameEditRes, "   ");
        click(ViewIds.hardButtonRes);
        assertTrue(screen() instanceof SinglePlayerFragment);
        assertEquals("Please enter player name", ShadowToast.getTextOfLatestToast());
        back();
        click(ViewIds.dualButton);
        type(ViewIds.playerOneEditRes, "Ann");
        // Only the first name was typed, and two-player setup needs both.
        click(ViewIds.dualStartButton);
        assertTrue(screen() instanceof DualPlayerFragment);
        assertEquals("Please enter name...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesFromTheGameToItsSetupThenToTheMenuWhichForgetsNamesAndGameCount() {
        // Five games is spinner item 5 / 2 = 2.
        startSingle("Ann", 5, ViewIds.hardButtonRes);
        back();
        assertTrue(screen() instanceof SinglePlayerFragment);
        assertEquals("Ann", text(ViewIds.nameEditRes));
        // Back from the game returns to a setup screen that still shows the name and count.
        assertEquals("5", ((Spinner) view(ViewIds.difficultySpinnerRes)).getSelectedItem());
        back();
        assertTrue(screen() instanceof MainMenuFragment);
        click(ViewIds.singleButton);
        // After the menu, the setup screen starts over with an empty name and one game.
        assertEquals("", text(ViewIds.nameEditRes));
        assertEquals("1", ((Spinner) view(ViewIds.difficultySpinnerRes)).getSelectedItem());
        back();

        click(ViewIds.dualButton);
        type(ViewIds.playerOneEditRes, "Ann");
        type(ViewIds.playerTwoEditRes, "Bob");
        click(ViewIds.dualStartButton);
        back();
        assertTrue(screen() instanceof DualPlayerFragment);
        assertEquals("Bob", text(ViewIds.playerTwoEditRes));
        back();
        assertTrue(screen() instanceof MainMenuFragment);
        click(ViewIds.dualButton);
        assertEquals("", text(ViewIds.playerOneEditRes));
        assertEquals("", text(ViewIds.playerTwoEditRes));
    }

    @Test
    public void theInfoSettingsPersistAndTheSetupScreensTakeTheDefaultNames() {
        start();
        click(ViewIds.infoImage);
        assertTrue(screen() instanceof InfoFragment);
        // Defaults on a fresh install: default names off, sound and vibration on, and no names.
        assertFalse(((CheckBox) view(ViewIds.defaultCheck)).isChecked());
        assertTrue(((CheckBox) view(ViewIds.soundCheck)).isChecked());
        assertTrue(((CheckBox) view(ViewIds.vibrateCheck)).isChecked());
        assertEquals("", text(ViewIds.playerOneEditRes));
        // Each click toggles a box, and the listener saves the change at once.
        click(ViewIds.defaultCheck);
        click(ViewIds.soundCheck);
        click(ViewIds.vibrateCheck);
        type(ViewIds.playerOneEditRes, "Ann");
        type(ViewIds.playerTwoEditRes, "Bob");
        // The typed names are saved only by this Back.
        back();
        assertTrue(screen() instanceof MainMenuFragment);
        assertTrue(DotCrossPrefs.isDefaultEnabled(activity));
        assertFalse(DotCrossPrefs.isSoundEnabled(activity));
        assertFalse(DotCrossPrefs.isVibrateEnabled(activity));
        assertArrayEquals(new String[] {"Ann", "Bob"}, DotCrossPrefs.getPlayerNames(activity));

        click(ViewIds.singleButton);
        // With default names on, single setup fills in player one's name and two-player setup
        // fills in both.
        assertEquals("Ann", text(ViewIds.nameEditRes));
        back();
        click(ViewIds.dualButton);
        assertEquals("Ann", text(ViewIds.playerOneEditRes));
        assertEquals("Bob", text(ViewIds.playerTwoEditRes));
        back();
        click(ViewIds.infoImage);
        // Reopening the screen shows the saved values.
        assertTrue(((CheckBox) view(ViewIds.defaultCheck)).isChecked());
        assertFalse(((CheckBox) view(ViewIds.soundCheck)).isChecked());
        assertEquals("Bob", text(ViewIds.playerTwoEditRes));
    }
}
