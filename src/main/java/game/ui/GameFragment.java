/*
 * Runs a series of dot-and-cross games on a 3x3 board inside an Android fragment, for two people
 * or for one person against a computer player chosen by DotCrossPrefs.gameMode. Each tap, real or
 * simulated through performClick, goes to onCellClicked, which places a mark by move parity and
 * calls checkWinner. checkWinner either scores a finished game and calls advanceGame, or, in
 * single-player modes after dot's move, calls makeRandomMove or makeSmartMove, which click a cell
 * for cross and so re-enter the same path. advanceGame plays the board's out-animation, whose
 * listener calls resetBoard, or at the last game stores the result and opens ResultFragment.
 */
package game.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util.DotCrossPrefs;
import app.util.FontUtil;
import app.util.PremiumHelperSetup;

import com.rdapps.dotcross.BaseActivity;

import java.io.IOException;
import java.util.Random;

/**
 * Dot moves first in every game, at even moveCount, so in single-player modes the person taps as
 * dot and the computer plays cross.
 */
public class GameFragment extends Fragment {
    /**
     * Loaded in onCreateView; advanceGame plays outAnimation between games, and its end listener
     * starts inAnimation.
     */
    Animation outAnimation, inAnimation;
    /**
     * loopIndex is a loop counter shared by several methods. lastCell is the index of the last
     * marked cell. moveCount is the number of marks this game, and its parity picks the next mark.
     * aiMoves counts computer moves this game. winner is 0 for dot, 1 for cross and 5 for none.
     * winLine is 0 for a column, 1 for a row and 2 for a diagonal.
     */
    int loopIndex, lastCell, moveCount, aiMoves, winner, winLine;
    /**
     * Set from DotCrossPrefs in onCreateView; the constructor's true values hold only until then.
     */
    boolean soundEnabled, vibrationEnabled;
    LinearLayout boardLayout;
    /**
     * Holds the most recently begun fragment transaction; each navigation begins a new one from
     * the parent fragment manager.
     */
    FragmentTransaction transaction;
    Vibrator vibrator;
    /**
     * Null before onStart, after onStop and after the last game of a series.
     */
    MediaPlayer soundPlayer;

    /*
     player 0 - dot
     player 1 - cross
     */
    ImageView[] cells;
    /**
     * Board values indexed row by row, so cell i sits at row i / 3 and column i % 3; an empty cell
     * holds i + 5.
     */
    int[] cellValues;
    /**
     * playerWins counts dot wins and opponentWins counts cross wins; gameNumber is the 1-based
     * current game and totalGames is the length of the series.
     */
    int playerWins, opponentWins, drawCount, gameNumber, totalGames;
    TextView titleView;
    TextView scoreView;
    /**
     * Drives easy moves, the opening corner and the fallback cell choice.
     */
    Random random;

    /**
     * cellValues starts as all zeros here, which would read as nine dots, so resetBoard must run
     * before play; onCreateView does that.
     */
    public GameFragment() {
        this.cells = new ImageView[9];
        this.cellValues = new int[9];
        this.moveCount = 0;
        this.playerWins = 0;
        this.opponentWins = 0;
        this.drawCount = 0;
        this.gameNumber = 1;
        this.totalGames = 0;
        this.random = new Random();
        this.aiMoves = 0;
        this.soundEnabled = true;
        this.vibrationEnabled = true;
    }

    /**
     * Vibrates for 50 ms through the Vibrator fetched in onCreateView, only when the setting was
     * on at view creation.
     */
    private void vibrateOnMove() {
        if (this.vibrationEnabled) {
            this.vibrator.vibrate(50L);
        }
    }

    /**
     * start() plays from the player's current position; onCellClicked rewinds it when a tap
     * arrives while it is still playing.
     */
    private void playSound() {
        if (this.soundEnabled) {
            this.soundPlayer.start();
        }
    }

    /**
     * Decides the state of the game after each mark. It highlights and scores a completed line,
     * counts a draw at nine marks, or lets the computer move when the game goes on.
     */
    public void checkWinner() {
        // 5 means no winner yet; it differs from both marks, 0 and 1.
        this.winner = 5;

        // Each pass i tests column i (cells i, i+3 and i+6) and, only if that column fails, row i
        // (cells 3i to 3i+2); a later pass overwrites the winLine and winner set by an earlier
        // one.
        for (this.loopIndex = 0; this.loopIndex < 3; this.loopIndex++) {
            // columns
            if (cellValues[loopIndex] == cellValues[loopIndex + 3] &&
                    cellValues[loopIndex] == cellValues[loopIndex + 6]) {
                this.winLine = 0;
                // Empty cells hold distinct values, so three equal cells are three equal marks,
                // and a value other than 0 can only be 1, a cross.
                if (cellValues[loopIndex] != 0) {
                    this.winner = 1;
                } else {
                    this.winner = 0;
                }
            }
            // rows
            else if (cellValues[loopIndex * 3] == cellValues[loopIndex * 3 + 1] &&
                    cellValues[loopIndex * 3] == cellValues[loopIndex * 3 + 2]) {
                // A row is recorded only by its kind; lastCell later tells which row it is.
                this.winLine = 1;
                if (cellValues[loopIndex * 3] != 0) {
                    this.winner = 1;
                } else {
                    this.winner = 0;
                }
            }
        }

        // diagonals
        if ((this.cellValues[0] == this.cellValues[4] && this.cellValues[0] == this.cellValues[8]) ||
                (this.cellValues[2] == this.cellValues[4] && this.cellValues[2] == this.cellValues[6])) {
            // Both diagonals pass through cell 4, so its value names the winner for either one.
            this.winLine = 2;
            if (this.cellValues[4] == 0) {
                this.winner = 0;
            } else {
                this.winner = 1;
            }
        }

        // Three outcomes follow from winner: 1 means cross completed a line, 5 means no line yet,
        // and 0, the outer else, means dot completed a line.
        if (this.winner != 0) {
            if (this.winner == 1) {
                // Once a line is complete, every cell stops taking taps.
                for (this.loopIndex = 0; this.loopIndex < 9; this.loopIndex++) {
                    cells[this.loopIndex].setClickable(false);
                }
                // The last move lies on the line it just completed, so lastCell locates that line.
                // For a column, lastCell % 3 is the column; for example, lastCell 7 gives 1 and
                // highlights cells 1, 4 and 7.
                if (this.winLine == 0) {
                    cells[this.lastCell % 3].setImageResource(DrawableIds.crossWin);
                    cells[this.lastCell % 3 + 3].setImageResource(DrawableIds.crossWin);
                    cells[this.lastCell % 3 + 6].setImageResource(DrawableIds.crossWin);
                } else if (this.winLine == 1) {
                    // For a row, the range of lastCell picks it: 0 to 2 is the top row, 3 to 5 the
                    // middle row and 6 to 8 the bottom row.
                    if (this.lastCell >= 0 && this.lastCell <= 2) {
                        cells[0].setImageResource(DrawableIds.crossWin);
                        cells[1].setImageResource(DrawableIds.crossWin);
                        cells[2].setImageResource(DrawableIds.crossWin);
                    } else if (this.lastCell >= 3 && this.lastCell <= 5) {
                        cells[3].setImageResource(DrawableIds.crossWin);
                        cells[4].setImageResource(DrawableIds.crossWin);
                        cells[5].setImageResource(DrawableIds.crossWin);
                    } else if (this.lastCell >= 6 && this.lastCell <= 8) {
                        cells[6].setImageResource(DrawableIds.crossWin);
                        cells[7].setImageResource(DrawableIds.crossWin);
                        cells[8].setImageResource(DrawableIds.crossWin);
                    }
                } else if (this.winLine == 2) {
                    // The diagonal 0-4-8 is tested first; if it does not hold, the winning line
                    // must be 2-4-6.
                    if (cellValues[0] == cellValues[4] &&
                            cellValues[4] == cellValues[8]) {
                        cells[0].setImageResource(DrawableIds.crossWin);
                        cells[4].setImageResource(DrawableIds.crossWin);
                        cells[8].setImageResource(DrawableIds.crossWin);
                    } else {
                        cells[2].setImageResource(DrawableIds.crossWin);
                        cells[4].setImageResource(DrawableIds.crossWin);
                        cells[6].setImageResource(DrawableIds.crossWin);
                    }
                }
                // A cross win counts toward the second player's score, and the score text is
                // rebuilt from both totals.
                this.opponentWins++;
                this.scoreView.setText(DotCrossPrefs.defaultPlayer1 + ": " + this.playerWins + "\n" + DotCrossPrefs.defaultPlayer2 + ": " + this.opponentWins);
            } else if (this.moveCount != 9) {
                // In dual mode neither inner condition holds, so control returns and waits for the
                // next tap.
                if (!(DotCrossPrefs.gameMode.equals("single-easy"))) {
                    if ((DotCrossPrefs.gameMode.equals("single-hard") || DotCrossPrefs.gameMode.equals("single-med")) && this.moveCount % 2 == 1) {
                        makeSmartMove();
                    }
                } else if (this.moveCount % 2 == 1) {
                    makeRandomMove();
                }
                // Returning skips advanceGame, so the board stays in place. The computer's move
                // re-enters checkWinner through its simulated click, and that call handles its own
                // outcome.
                return;
            } else {
                // Nine marks and no line is a draw; drawCount is counted but not shown in the
                // score text, and advanceGame follows as it does for a win.
                this.drawCount++;
            }
        } else {
            // winner 0 means dot completed a line; the highlighting mirrors the cross branch but
            // uses the dot-win image.
            for (this.loopIndex = 0; this.loopIndex < 9; this.loopIndex++) {
                cells[this.loopIndex].setClickable(false);
            }
            if (this.winLine == 0) {
                cells[this.lastCell % 3].setImageResource(DrawableIds.dotWin);
                cells[this.lastCell % 3 + 3].setImageResource(DrawableIds.dotWin);
                cells[this.lastCell % 3 + 6].setImageResource(DrawableIds.dotWin);
            } else if (this.winLine == 1) {
                if (this.lastCell >= 0 && this.lastCell <= 2) {
                    cells[0].setImageResource(DrawableIds.dotWin);
                    cells[1].setImageResource(DrawableIds.dotWin);
                    cells[2].setImageResource(DrawableIds.dotWin);
                } else if (this.lastCell >= 3 && this.lastCell <= 5) {
                    cells[3].setImageResource(DrawableIds.dotWin);
                    cells[4].setImageResource(DrawableIds.dotWin);
                    cells[5].setImageResource(DrawableIds.dotWin);
                } else if (this.lastCell >= 6 && this.lastCell <= 8) {
                    cells[6].setImageResource(DrawableIds.dotWin);
                    cells[7].setImageResource(DrawableIds.dotWin);
                    cells[8].setImageResource(DrawableIds.dotWin);
                }
            } else if (this.winLine == 2) {
                if (cellValues[0] == cellValues[4] &&
                        cellValues[4] == cellValues[8]) {
                    cells[0].setImageResource(DrawableIds.dotWin);
                    cells[4].setImageResource(DrawableIds.dotWin);
                    cells[8].setImageResource(DrawableIds.dotWin);
                } else {
                    cells[2].setImageResource(DrawableIds.dotWin);
                    cells[4].setImageResource(DrawableIds.dotWin);
                    cells[6].setImageResource(DrawableIds.dotWin);
                }
            }
            // A dot win counts toward the first player's score.
            this.playerWins++;
            this.scoreView.setText(DotCrossPrefs.defaultPlayer1 + ": " + this.playerWins + "\n" + DotCrossPrefs.defaultPlayer2 + ": " + this.opponentWins);
        }
        // Reached after any win or draw; advanceGame either starts the next game or ends the
        // series.
        advanceGame();
    }


    /**
     * Installs a back-key handler on the fragment's root view each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The root view is made focusable and given focus so that its key listener receives the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Only the key-up event of the back key is handled, so one press leads to one
                // navigation.
                if ( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK )
                {
                    // Back leaves the game without showing results. Dual mode returns to
                    // DualPlayerFragment and any other mode to SinglePlayerFragment, both with the
                    // pop animations.
                    if(DotCrossPrefs.gameMode.equals("dual")){
                        transaction = getParentFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(AnimationIds.popEnterAnim,AnimationIds.popExitAnim);
                        transaction.replace(ViewIds.containerId, new DualPlayerFragment());
                        transaction.commit();
                    }
                    else {
                        transaction = getParentFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(AnimationIds.popEnterAnim,AnimationIds.popExitAnim);
                        transaction.replace(ViewIds.containerId, new SinglePlayerFragment());
                        transaction.commit();
                    }
                    // Returning true marks the key-up event as handled by this view.
                    return true;
                }

                // Other keys, and the back key's down event, go on to normal handling.
                return false;
            }
        } );

    }


    /**
     * Ends the current game. It either moves on to the next game of the series or, after the last
     * one, records the series result and opens ResultFragment; checkWinner calls it only once a
     * game is won or drawn.
     */
    public void advanceGame() {
        // Returns early when getContext() is null, so no result is recorded and no fragment is
        // changed.
        if (getContext() == null) {
            return;
        }
        // This is the last game of the series. The overall result is stored in
        // DotCrossPrefs.resultTitle before the result screen opens.
        if (this.gameNumber == this.totalGames) {
            // Only game wins are compared, and draws count for neither side. For example, 2 dot
            // wins and 1 cross win over three games make the first player's name the result title.
            if (this.playerWins > this.opponentWins) {
                DotCrossPrefs.resultTitle = DotCrossPrefs.defaultPlayer1;
                // The happy-moment call is made only when the first player wins the series and the
                // second player's name is mobile, ignoring case.
                if (DotCrossPrefs.defaultPlayer2.equalsIgnoreCase("mobile")) {
                    PremiumHelperSetup.showHappyMoment((BaseActivity) getContext(),800);
                }
            } else if (this.opponentWins > this.playerWins) {
                DotCrossPrefs.resultTitle = DotCrossPrefs.defaultPlayer2;
            } else if (this.playerWins == this.opponentWins) {
                // When reached, this last test always holds, since neither count is greater.
                DotCrossPrefs.resultTitle = "Game Draw";
            }
            // The result fragment is committed only when isStateSaved() is false.
            if (!isStateSaved()) {
                this.transaction = getParentFragmentManager().beginTransaction();
                this.transaction.setCustomAnimations(AnimationIds.enterAnim,AnimationIds.exitAnim);
                this.transaction.replace(ViewIds.containerId, new ResultFragment());
                this.transaction.commit();
            }
            // The player is released at the end of the series and on stop; the field is set to null
            // afterwards.
            if (this.soundPlayer != null) {
                this.soundPlayer.stop();
                this.soundPlayer.reset();
                this.soundPlayer.release();
                this.soundPlayer = null;
            }
        } else {
            // gameNumber is raised before the animation, so resetBoard, which runs when the
            // animation ends, shows the new number in the title.
            this.gameNumber++;
            // The board is not reset here. The out-animation listener from onCreateView resets it
            // and then starts the in-animation.
            this.boardLayout.startAnimation(this.outAnimation);
        }
    }

    /**
     * Creates the move-sound player for this start; playSound and onCellClicked use it, and onStop
     * or the end of the series releases it.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.soundPlayer = null;
        // The player is created again each time onStart runs. Any earlier reference is overwritten.
        this.soundPlayer = MediaPlayer.create(getContext(), SoundIds.moveSound);
        this.soundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Either exception from prepare is only printed, so onStart finishes with the player as
        // create returned it.
        try {
            this.soundPlayer.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Frees the player when the fragment stops; onStart makes a new one if the fragment starts
     * again.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The check covers the case where advanceGame already released the player at the end of
        // the series.
        if (this.soundPlayer != null) {
            this.soundPlayer.release();
            this.soundPlayer = null;
        }
    }

    /**
     * Easy computer move: draws random indices from 0 to 8 until one is empty, then clicks it,
     * which marks a cross through onCellClicked because moveCount is odd. checkWinner calls it
     * only with fewer than nine marks, so an empty cell exists and the loop ends.
     */
    public void makeRandomMove() {
        while (true) {
            int cell = this.random.nextInt(9);
            // A cell is empty when it holds neither 0 nor 1.
            if (this.cellValues[cell] != 0 && this.cellValues[cell] != 1) {
                this.cells[cell].performClick();
                return;
            }
        }
    }

    /**
     * Computer move for the hard and medium modes, tried in priority order: finish a line that has
     * two crosses, then block a line with a matching pair, then the opening move, then a random
     * empty cell. madeMove stops the later steps once a cell is clicked. aiMoves counts moves made
     * this game, so the opening step runs only on the computer's first move.
     */
    public void makeSmartMove() {
        boolean madeMove = false;

        // A line with any equal pair among its three cells holds two identical marks, since empty
        // cells never match. These flags gate the diagonal checks in both the win step and the
        // block step.
        boolean haveLeftDiagonal = ((this.cellValues[0] == this.cellValues[4]) || (this.cellValues[4] == this.cellValues[8]) || this.cellValues[0] == this.cellValues[8]);
        boolean haveRightDiagonal = ((this.cellValues[2] == this.cellValues[4]) || (this.cellValues[4] == this.cellValues[6]) || this.cellValues[2] == this.cellValues[6]);

        // complete left diagonal
        if (haveLeftDiagonal && !madeMove) {
            // Win step: two crosses and an empty third cell. For example, crosses at 0 and 4 with
            // cell 8 empty lead to a click on 8, completing 0-4-8.
            if (this.cellValues[0] == 1 && this.cellValues[4] == 1 && this.cellValues[8] != 0 && this.cellValues[8] != 1) {
                this.cells[8].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[4] == 1 && this.cellValues[8] == 1 && this.cellValues[0] != 0 && this.cellValues[0] != 1) {
                this.cells[0].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[0] == 1 && this.cellValues[8] == 1 && this.cellValues[4] != 0 && this.cellValues[4] != 1) {
                this.cells[4].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }

        // complete right diagonal
        if (haveRightDiagonal && !madeMove) {
            if (this.cellValues[2] == 1 && this.cellValues[4] == 1 && this.cellValues[6] != 0 && this.cellValues[6] != 1) {
                this.cells[6].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[4] == 1 && this.cellValues[6] == 1 && this.cellValues[2] != 0 && this.cellValues[2] != 1) {
                this.cells[2].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[2] == 1 && this.cellValues[6] == 1 && this.cellValues[4] != 0 && this.cellValues[4] != 1) {
                this.cells[4].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }


        // check row 1
        if (((this.cellValues[0] == this.cellValues[1]) || (this.cellValues[1] == this.cellValues[2]) || this.cellValues[0] == this.cellValues[2]) && !madeMove) {
            // Each row and column gets the same three cases, in the order top, middle and bottom
            // row, then left, middle and right column; the first match is played.
            if (this.cellValues[0] == 1 && this.cellValues[1] == 1 && this.cellValues[2] != 0 && this.cellValues[2] != 1) {
                this.cells[2].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[0] == 1 && this.cellValues[2] == 1 && this.cellValues[1] != 0 && this.cellValues[1] != 1) {
                this.cells[1].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[1] == 1 && this.cellValues[2] == 1 && this.cellValues[0] != 0 && this.cellValues[0] != 1) {
                this.cells[0].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check row 2
        if (((this.cellValues[3] == this.cellValues[4]) || (this.cellValues[4] == this.cellValues[5]) || this.cellValues[3] == this.cellValues[5]) && !madeMove) {
            if (this.cellValues[3] == 1 && this.cellValues[4] == 1 && this.cellValues[5] != 0 && this.cellValues[5] != 1) {
                this.cells[5].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[3] == 1 && this.cellValues[5] == 1 && this.cellValues[4] != 0 && this.cellValues[4] != 1) {
                this.cells[4].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[4] == 1 && this.cellValues[5] == 1 && this.cellValues[3] != 0 && this.cellValues[3] != 1) {
                this.cells[3].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check row 3
        if (((this.cellValues[6] == this.cellValues[7]) || (this.cellValues[7] == this.cellValues[8]) || this.cellValues[6] == this.cellValues[8]) && !madeMove) {
            if (this.cellValues[6] == 1 && this.cellValues[7] == 1 && this.cellValues[8] != 0 && this.cellValues[8] != 1) {
                this.cells[8].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[6] == 1 && this.cellValues[8] == 1 && this.cellValues[7] != 0 && this.cellValues[7] != 1) {
                this.cells[7].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[7] == 1 && this.cellValues[8] == 1 && this.cellValues[6] != 0 && this.cellValues[6] != 1) {
                this.cells[6].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check column 1
        if (((this.cellValues[0] == this.cellValues[3]) || (this.cellValues[3] == this.cellValues[6]) || this.cellValues[0] == this.cellValues[6]) && !madeMove) {
            if (this.cellValues[0] == 1 && this.cellValues[3] == 1 && this.cellValues[6] != 0 && this.cellValues[6] != 1) {
                this.cells[6].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[0] == 1 && this.cellValues[6] == 1 && this.cellValues[3] != 0 && this.cellValues[3] != 1) {
                this.cells[3].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[3] == 1 && this.cellValues[6] == 1 && this.cellValues[0] != 0 && this.cellValues[0] != 1) {
                this.cells[0].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check column 2
        if (((this.cellValues[1] == this.cellValues[4]) || (this.cellValues[4] == this.cellValues[7]) || this.cellValues[1] == this.cellValues[7]) && !madeMove) {
            if (this.cellValues[1] == 1 && this.cellValues[4] == 1 && this.cellValues[7] != 0 && this.cellValues[7] != 1) {
                this.cells[7].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[1] == 1 && this.cellValues[7] == 1 && this.cellValues[4] != 0 && this.cellValues[4] != 1) {
                this.cells[4].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[4] == 1 && this.cellValues[7] == 1 && this.cellValues[1] != 0 && this.cellValues[1] != 1) {
                this.cells[1].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check column 3
        if (((this.cellValues[2] == this.cellValues[5]) || (this.cellValues[5] == this.cellValues[8]) || this.cellValues[2] == this.cellValues[8]) && !madeMove) {
            if (this.cellValues[2] == 1 && this.cellValues[5] == 1 && this.cellValues[8] != 0 && this.cellValues[8] != 1) {
                this.cells[8].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[2] == 1 && this.cellValues[8] == 1 && this.cellValues[5] != 0 && this.cellValues[5] != 1) {
                this.cells[5].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[5] == 1 && this.cellValues[8] == 1 && this.cellValues[2] != 0 && this.cellValues[2] != 1) {
                this.cells[2].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }

        // check for left diagonal block
        if (haveLeftDiagonal && !madeMove) {
            // Block step: any line with an equal pair that the win step did not take either holds
            // two dots or is full. The first empty cell in the listed order is clicked, and a full
            // line has no empty cell, so it falls through to the next line.
            if (this.cellValues[0] != 0 && this.cellValues[0] != 1) {
                Log.e("Hard", "diagonal");
                this.cells[0].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[4] != 0 && this.cellValues[4] != 1) {
                Log.e("Hard", "diagonal");
                this.cells[4].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[8] != 0 && this.cellValues[8] != 1) {
                Log.e("Hard", "diagonal");
                this.cells[8].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check for right diagonal block
        if (haveRightDiagonal && !madeMove) {
            // For the right diagonal the empty cell is looked for in the order 2, 6, 4.
            if (this.cellValues[2] != 0 && this.cellValues[2] != 1) {
                Log.e("Hard", "diagonal");
                this.cells[2].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[6] != 0 && this.cellValues[6] != 1) {
                Log.e("Hard", "diagonal");
                this.cells[6].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[4] != 0 && this.cellValues[4] != 1) {
                Log.e("Hard", "diagonal");
                this.cells[4].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }

        // check row 1
        if (((this.cellValues[0] == this.cellValues[1]) || (this.cellValues[1] == this.cellValues[2]) || this.cellValues[0] == this.cellValues[2]) && !madeMove) {
            // Rows and columns follow with the same rule, each trying its cells in index order.
            if (this.cellValues[0] != 0 && this.cellValues[0] != 1) {
                Log.e("Hard", "row 1");
                this.cells[0].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[1] != 0 && this.cellValues[1] != 1) {
                Log.e("Hard", "row 1");
                this.cells[1].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[2] != 0 && this.cellValues[2] != 1) {
                Log.e("Hard", "row 1");
                this.cells[2].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check row 2
        if (((this.cellValues[3] == this.cellValues[4]) || (this.cellValues[4] == this.cellValues[5]) || this.cellValues[3] == this.cellValues[5]) && !madeMove) {
            if (this.cellValues[3] != 0 && this.cellValues[3] != 1) {
                Log.e("Hard", "row 2");
                this.cells[3].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[4] != 0 && this.cellValues[4] != 1) {
                Log.e("Hard", "row 2");
                this.cells[4].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[5] != 0 && this.cellValues[5] != 1) {
                Log.e("Hard", "row 2");
                this.cells[5].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check row 3
        if (((this.cellValues[6] == this.cellValues[7]) || (this.cellValues[7] == this.cellValues[8]) || this.cellValues[6] == this.cellValues[8]) && !madeMove) {
            if (this.cellValues[6] != 0 && this.cellValues[6] != 1) {
                Log.e("Hard", "row 3");
                this.cells[6].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[7] != 0 && this.cellValues[7] != 1) {
                Log.e("Hard", "row 3");
                this.cells[7].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[8] != 0 && this.cellValues[8] != 1) {
                Log.e("Hard", "row 3");
                this.cells[8].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check column 1
        if (((this.cellValues[0] == this.cellValues[3]) || (this.cellValues[3] == this.cellValues[6]) || this.cellValues[0] == this.cellValues[6]) && !madeMove) {
            if (this.cellValues[0] != 0 && this.cellValues[0] != 1) {
                Log.e("Hard", "column 1");
                this.cells[0].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[3] != 0 && this.cellValues[3] != 1) {
                Log.e("Hard", "column 1");
                this.cells[3].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[6] != 0 && this.cellValues[6] != 1) {
                Log.e("Hard", "column 1");
                this.cells[6].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check column 2
        if (((this.cellValues[1] == this.cellValues[4]) || (this.cellValues[4] == this.cellValues[7]) || this.cellValues[1] == this.cellValues[7]) && !madeMove) {
            if (this.cellValues[1] != 0 && this.cellValues[1] != 1) {
                Log.e("Hard", "column 2");
                this.cells[1].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[4] != 0 && this.cellValues[4] != 1) {
                Log.e("Hard", "column 2");
                this.cells[4].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[7] != 0 && this.cellValues[7] != 1) {
                Log.e("Hard", "column 2");
                this.cells[7].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // check column 3
        if (((this.cellValues[2] == this.cellValues[5]) || (this.cellValues[5] == this.cellValues[8]) || this.cellValues[2] == this.cellValues[8]) && !madeMove) {
            if (this.cellValues[2] != 0 && this.cellValues[2] != 1) {
                Log.e("Hard", "column 3");
                this.cells[2].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[5] != 0 && this.cellValues[5] != 1) {
                Log.e("Hard", "column 3");
                this.cells[5].performClick();
                madeMove = true;
                this.aiMoves++;
            } else if (this.cellValues[8] != 0 && this.cellValues[8] != 1) {
                Log.e("Hard", "column 3");
                this.cells[8].performClick();
                madeMove = true;
                this.aiMoves++;
            }
        }
        // Opening step, possible only while aiMoves is 0. The earlier steps need two equal marks,
        // which a single dot cannot supply, so on the computer's first move the board holds
        // exactly one dot. A dot in the centre is answered with a random corner from 0, 2, 6 and
        // 8.
        if (this.cellValues[4] == 0 && this.aiMoves == 0) {
            Log.e("Hard", "firstmove");
            this.aiMoves++;
            madeMove = true;
            int corner = this.random.nextInt(4);
            if (corner == 0) {
                this.cells[0].performClick();
            } else if (corner == 1) {
                this.cells[2].performClick();
            } else if (corner == 2) {
                this.cells[6].performClick();
            } else if (corner == 3) {
                this.cells[8].performClick();
            }
        } else if ((this.cellValues[0] == 0 || this.cellValues[2] == 0 || this.cellValues[6] == 0 || this.cellValues[8] == 0) && this.aiMoves == 0) {
            Log.e("Hard", "firstmove");
            this.aiMoves++;
            madeMove = true;
            this.cells[4].performClick();
        } else if ((this.cellValues[1] == 0 || this.cellValues[3] == 0 || this.cellValues[5] == 0 || this.cellValues[7] == 0) && this.aiMoves == 0 && !(DotCrossPrefs.gameMode.equals("single-med"))) {
            this.aiMoves++;
            madeMove = true;
            this.cells[4].performClick();
        }

        // Fallback: a random empty cell, found as in makeRandomMove. checkWinner calls this method
        // only with moveCount odd and below nine, so at least two cells are empty and the loop
        // ends.
        if (!madeMove) {
            Log.e("Hard", "any block");
            while (true) {
                int cell = this.random.nextInt(9);
                if (this.cellValues[cell] != 0 && this.cellValues[cell] != 1) {
                    this.cells[cell].performClick();
                    this.aiMoves++;
                    return;
                }
            }
        }
    }

    /**
     * Prepares the board for a new game: shows the game number, zeroes the move counters, makes
     * every cell clickable and shows the empty image. It runs once from onCreateView and
     * afterwards from the out-animation's end listener.
     */
    public void resetBoard() {
        this.titleView.setText("Game : " + this.gameNumber);
        this.moveCount = 0;
        this.aiMoves = 0;
        // Clickability has to be restored because a finished game leaves every cell unclickable.
        for (this.loopIndex = 0; this.loopIndex < 9; this.loopIndex++) {
            this.cells[this.loopIndex].setClickable(true);
        }
        this.cells[0].setImageResource(DrawableIds.emptyCell);
        this.cells[2].setImageResource(DrawableIds.emptyCell);
        this.cells[6].setImageResource(DrawableIds.emptyCell);
        this.cells[8].setImageResource(DrawableIds.emptyCell);
        this.cells[1].setImageResource(DrawableIds.emptyCell);
        this.cells[3].setImageResource(DrawableIds.emptyCell);
        this.cells[4].setImageResource(DrawableIds.emptyCell);
        this.cells[5].setImageResource(DrawableIds.emptyCell);
        this.cells[7].setImageResource(DrawableIds.emptyCell);
        // empty cells get distinct values so they never match each other or a mark
        for (this.loopIndex = 0; this.loopIndex < 9; this.loopIndex++) {
            // The values run from 5 for cell 0 to 13 for cell 8.
            this.cellValues[this.loopIndex] = this.loopIndex + 5;
        }
    }

    /**
     * Attaches a listener to each of the first nine views that forwards to onCellClicked, then
     * returns the same array. The computer's performClick calls go through these listeners too.
     */
    public ImageView[] setCellListeners(ImageView[] imageViewArr) {
        for (int i = 0; i < 9; i++) {
            imageViewArr[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GameFragment.this.onCellClicked(view);
                }
            });
        }
        return imageViewArr;
    }

    /**
     * Handles one move, whether from a tap or from a computer performClick. It gives feedback,
     * places the mark chosen by move parity, counts the move and runs checkWinner.
     */
    public void onCellClicked(View view) {
        // The view's tag is read as the cell index, so each cell view's tag must parse to its
        // position, 0 to 8, in cells.
        this.lastCell = Integer.parseInt(view.getTag().toString());
        // If the sound is still playing, it is paused and rewound, and not restarted for this move.
        if (this.soundPlayer.isPlaying()) {
            this.soundPlayer.pause();
            this.soundPlayer.seekTo(0);
        } else if (DotCrossPrefs.gameMode.contains("single")) {
            if (this.moveCount % 2 == 0) {
                playSound();
                vibrateOnMove();
                Log.e("", "0");
            }
        } else {
            playSound();
            vibrateOnMove();
            Log.e("", "1");
        }
        // An even moveCount places a dot (0) and an odd one a cross (1). The cell is then made
        // unclickable so a tap cannot take it again.
        if (this.moveCount % 2 == 0) {
            this.cells[this.lastCell].setImageResource(DrawableIds.dot);
            this.cells[this.lastCell].setClickable(false);
            this.cellValues[this.lastCell] = 0;
        } else {
            this.cells[this.lastCell].setImageResource(DrawableIds.cross);
            this.cells[this.lastCell].setClickable(false);

            this.cellValues[this.lastCell] = 1;
        }
        // moveCount is raised before checkWinner, which uses it to detect nine marks and to decide
        // whether the computer moves next.
        this.moveCount++;
        checkWinner();
    }

    /**
     * Builds the board view, reads the settings and series length from DotCrossPrefs, and wires up
     * the cells and animations.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentGame, container, false);
        // cells[i] must be the view whose tag is i, since onCellClicked indexes cells by tag.
        cells[0] = view.findViewById(ViewIds.cell0);
        cells[1] = view.findViewById(ViewIds.cell1);
        cells[2] = view.findViewById(ViewIds.cell2);
        cells[3] = view.findViewById(ViewIds.cell3);
        cells[4] = view.findViewById(ViewIds.cell4);
        cells[5] = view.findViewById(ViewIds.cell5);
        cells[6] = view.findViewById(ViewIds.cell6);
        cells[7] = view.findViewById(ViewIds.cell7);
        cells[8] = view.findViewById(ViewIds.cell8);
        this.titleView = view.findViewById(ViewIds.gameTitle);
        this.scoreView = view.findViewById(ViewIds.scoreText);
        this.boardLayout = view.findViewById(ViewIds.boardLayout);
        // The number of games in the series comes from DotCrossPrefs.defaultGameCount.
        this.totalGames =  DotCrossPrefs.defaultGameCount;
        // Sound and vibration settings are read once per view creation, so a later change takes
        // effect only on the next one.
        this.soundEnabled = DotCrossPrefs.isSoundEnabled(getContext());
        this.vibrationEnabled = DotCrossPrefs.isVibrateEnabled(getContext());
        this.vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        this.outAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.boardOutAnim);
        this.inAnimation = AnimationUtils.loadAnimation(getContext(), AnimationIds.boardInAnim);
        FontUtil.applyTypeface(this.titleView, getContext());
        FontUtil.applyTypeface(this.scoreView, getContext());
        FontUtil.applyTypeface(view.findViewById(ViewIds.headerText), getContext());
        // resetBoard runs before any tap can arrive, replacing the constructor's zeros in
        // cellValues with the empty values.
        resetBoard();
        // The counters are fields, so a recreated view shows the totals kept by this fragment
        // instance.
        this.scoreView.setText(DotCrossPrefs.defaultPlayer1 + ": " + this.playerWins + "\n" + DotCrossPrefs.defaultPlayer2 + ": " + this.opponentWins);
        this.cells = setCellListeners(this.cells);
        // The board is cleared only when the out-animation ends, and only then does the
        // in-animation start, so the old board stays visible while it animates out.
        this.outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The next game number was already set by advanceGame, so resetBoard shows it.
                GameFragment.this.resetBoard();
                GameFragment.this.boardLayout.startAnimation(GameFragment.this.inAnimation);
            }
        });
        return view;
    }
}
