/*
 * Plays matches through the AppTest helpers and reads the board back from the drawable resource
 * each cell image was created from. The two-player tests cover each shape of line, a draw, the
 * series count, the scores and the result screen with its three ways out. The single-player tests
 * replace the fragment's Random to steer the computer, or preset cellValues and counters to test
 * its choice directly. The sound and vibration tests inspect the fragment's own player and
 * vibrator.
 */
package game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import app.util.DotCrossPrefs;

import java.util.Random;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Playing a match: moves, lines, draws, the series, the result screen and the computer. */
public class GameTest extends AppTest {

    /** The marks on the board, by the drawable each cell shows. */
    private static int[] board(GameFragment game) {
        // Nine cells, indexed row by row, so 0 to 2 is the top row and 0, 4, 8 is a diagonal.
        int[] marks = new int[9];
        for (int i = 0; i < 9; i++) {
            marks[i] = shadowOf(game.cells[i].getDrawable()).getCreatedFromResId();
        }
        return marks;
    }

    private static void assertLine(GameFragment game, int win, int... line) {
        int[] marks = board(game);
        // Exactly three cells must show the winning drawable, and each cell in the line must be
        // one of them.
        int highlighted = 0;
        for (int mark : marks) {
            if (mark == win) highlighted++;
        }
        assertEquals(3, highlighted);
        for (int cell : line) {
            assertEquals("cell " + cell, win, marks[cell]);
        }
    }

    /** A Random that answers the given values in turn. */
    private static Random answering(int... values) {
        // Ignores the bound it is given, so callers must pass values that are valid for the bounds
        // the game asks with.
        return new Random() {
            int next = 0;

            @Override
            public int nextInt(int bound) {
                // Repeats the values in order: answering(3) always returns 3.
                return values[next++ % values.length];
            }
        };
    }

    @Test
    public void movesAlternateALineWinsAndTheNextGameFollows() {
        GameFragment game = startDual("Ann", "Bob", 3);
        // Dot moves first, taking 0 and 1 while cross takes 3 and 4; playing 2 then completes the
        // top row.
        play(0, 3, 1, 4);
        assertEquals(DrawableIds.dot, board(game)[0]);
        assertEquals(DrawableIds.cross, board(game)[3]);
        play(2);
        assertLine(game, DrawableIds.dotWin, 0, 1, 2);
        assertEquals(DrawableIds.cross, board(game)[4]);
        assertEquals("Ann: 1\nBob: 0", game.scoreView.getText().toString());
        // Idling lets the next game of the series start, which empties the board and counts up the
        // title.
        idle();
        assertEquals("Game : 2", game.titleView.getText().toString());
        assertEquals(DrawableIds.emptyCell, board(game)[0]);
        play(4);
        assertEquals("dot opens every game", DrawableIds.dot, board(game)[4]);
    }

    @Test
    public void everyKindOfLineWinsAndAFullBoardIsADraw() {
        GameFragment game = startDual("Ann", "Bob", 5);
        // Each game starts with dot. Game one gives dot the middle column (1, 4, 7), game two
        // gives cross the diagonal 0, 4, 8, game three gives dot the diagonal 2, 4, 6, and game
        // four gives cross the middle row 3, 4, 5.
        play(1, 0, 4, 3, 7);
        assertLine(game, DrawableIds.dotWin, 1, 4, 7);
        play(1, 0, 2, 4, 5, 8);
        assertLine(game, DrawableIds.crossWin, 0, 4, 8);
        play(2, 0, 4, 1, 6);
        assertLine(game, DrawableIds.dotWin, 2, 4, 6);
        play(0, 3, 1, 4, 8, 5);
        assertLine(game, DrawableIds.crossWin, 3, 4, 5);
        assertEquals("Ann: 2\nBob: 2", game.scoreView.getText().toString());
        // Dot takes 0, 2, 3, 7, 8 and cross takes 1, 4, 5, 6, so the board fills with no line; the
        // fifth game is a draw and the score stays 2 to 2.
        play(0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals(1, game.drawCount);
        assertEquals("Ann: 2\nBob: 2", game.scoreView.getText().toString());
        idle();
        // An even series ends on the result screen titled "Game Draw", with no winner line.
        assertTrue(screen() instanceof ResultFragment);
        assertEquals("Game Draw", text(ViewIds.resultTitleText));
        assertEquals("", text(ViewIds.resultText));
    }

    @Test
    public void theResultNamesTheWinnerAndLeadsToAnotherMatchTheSetupOrTheMenu() {
        startDual("Ann", "Bob", 1);
        // In a one-game match, dot's top row ends the match in Ann's favour.
        play(0, 3, 1, 4, 2);
        idle();
        assertTrue(screen() instanceof ResultFragment);
        assertEquals("Ann", text(ViewIds.resultTitleText));
        assertEquals("wins the match", text(ViewIds.resultText));

        // The music player is kept before the screen goes, so its release can be checked
        // afterwards.
        MediaPlayer music = ((ResultFragment) screen()).musicPlayer;
        // This button on the result screen starts a new match with the same names and the scores
        // reset to zero.
        click(ViewIds.singleButtonRes);
        assertEquals("the music is released with the screen", ShadowMediaPlayer.State.END, shadowOf(music).getState());
        GameFragment again = (GameFragment) screen();
        assertEquals("Ann: 0\nBob: 0", again.scoreView.getText().toString());
        // Dot takes 3, 4, 8 and cross takes 0, 1, 2, so Bob wins the top row.
        play(3, 0, 4, 1, 8, 2);
        idle();
        assertEquals("Bob", text(ViewIds.resultTitleText));
        // Back from the result screen goes to the two-player setup.
        back();
        assertTrue(screen() instanceof DualPlayerFragment);

        click(ViewIds.dualStartButton);
        play(0, 3, 1, 4, 2);
        idle();
        click(ViewIds.modeButton);
        assertTrue(screen() instanceof MainMenuFragment);
    }

    @Test
    public void soundAndVibrationFollowTheSettings() {
        GameFragment game = startDual("Ann", "Bob", 1);
        play(0);
        assertTrue(game.soundPlayer.isPlaying());
        assertTrue(shadowOf(game.vibrator).isVibrating());
        // The settings are switched off between games; the next game is built after Back and
        // Start, and it reads them then.
        DotCrossPrefs.setSoundEnabled(activity, false);
        DotCrossPrefs.setVibrateEnabled(activity, false);
        back();
        click(ViewIds.dualStartButton);
        game = (GameFragment) screen();
        play(0);
        assertFalse(game.soundPlayer.isPlaying());
        assertFalse(shadowOf(game.vibrator).isVibrating());
    }

    @Test
    public void theMoveSoundOutlivesTheComputersReplyAndIsReleasedWhenTheGameStopsOrIsLeft() {
        GameFragment game = startSingle("Ann", 3, ViewIds.hardButtonRes);
        MediaPlayer first = game.soundPlayer;
        // Pausing and stopping the activity releases the player the game had, leaving it in END.
        controller.pause().stop().restart().resume();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // As a device does, the player refuses a call its state does not allow.
        shadowOf(game.soundPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
        // With 3 as every answer, the computer's choice is fixed, so the move count is
        // predictable.
        game.random = answering(3);
        // Dot at 4, the computer's reply, dot at 0, then the second reply: four moves in all.
        play(4, 0);
        assertEquals("the computer's reply cut the sound short; the next move played it again", 4, game.moveCount);
        MediaPlayer sound = game.soundPlayer;
        back();
        // Leaving the game with Back releases whichever player it holds at that moment.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(sound).getState());
    }

    @Test
    public void theComputerCompletesItsOwnLineBeforeBlocking() {
        GameFragment game = startSingle("Ann", 1, ViewIds.hardButtonRes);
        // Dot holds 0, 1 and 5 (and threatens 2); cross holds 6 and 7.
        game.cellValues = new int[] {0, 0, 7, 8, 9, 0, 1, 1, 13};
        // The counters must match the preset board: five marks, two of them the computer's.
        game.moveCount = 5;
        game.aiMoves = 2;
        game.makeSmartMove();
        // Cross takes 8 to complete 6, 7, 8 rather than block dot at 2, and the win is credited to
        // Mobile.
        assertEquals(1, game.cellValues[8]);
        assertEquals(7, game.cellValues[2]);
        assertEquals("Ann: 0\nMobile: 1", game.scoreView.getText().toString());
    }

    @Test
    public void theComputerOpensByTheRulesAndBlocks() {
        GameFragment game = startSingle("Ann", 1, ViewIds.hardButtonRes);
        game.random = answering(3);
        play(4);
        // When dot opens in the centre, the computer replies in corner 8.
        assertEquals("dot took the centre: a corner", DrawableIds.cross, board(game)[8]);
        game.resetBoard();
        play(0);
        assertEquals("dot took a corner: the centre", DrawableIds.cross, board(game)[4]);
        // With dot on 0 and 1, the computer blocks the top row at 2.
        play(1);
        assertEquals("dot threatens the top row: blocked", DrawableIds.cross, board(game)[2]);
        game.resetBoard();
        play(1);
        assertEquals("hard: an edge is answered in the centre", DrawableIds.cross, board(game)[4]);

        // The mode is changed in the middle of the match, so only the difficulty rules differ from
        // here on.
        DotCrossPrefs.gameMode = "single-med";
        game.resetBoard();
        // With no centre rule for an edge, answering 0 leads the medium computer to take cell 0.
        game.random = answering(0);
        play(1);
        assertEquals("medium: no centre rule for an edge", DrawableIds.cross, board(game)[0]);
    }
}
