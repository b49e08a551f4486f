/*
 * Runs the game screen: it picks board size and mine count from the chosen difficulty, builds the
 * board by reflection, and lays out one cell shape per board cell on unit squares. A touch is
 * mapped to a shape, whose left and top give the column and row passed to the board to flag or
 * uncover. Every shape is then refreshed from the board. A win or loss reveals the board and
 * deactivates play, and the next touch starts a new game.
 */
package cs2114.minesweeper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Toast;
import android.widget.ToggleButton;

import sofia.app.OptionsMenu;
import sofia.app.ShapeScreen;

import student.testingsupport.ReflectionSupport;

@OptionsMenu
public class MineSweeperScreen
	extends ShapeScreen {

	private MineSweeperCellShape[][] shapes;

	private static final int DIFFICULTY_EASY = 0;
	private static final int DIFFICULTY_MEDIUM = 1;
	private static final int DIFFICULTY_HARD = 2;

	private static final String[] DIFFICULTIES = {"Easy", "Medium", "Hard"};

	private MineSweeperBoardBase board;
	private int difficulty;
	private boolean isGameActive;

	private ToggleButton flagMode;


	public void initialize() {
		difficulty = DIFFICULTY_EASY;
		restartGameClicked();
	}


	/**
	 * The board must be built before the shapes, since each shape reads its cell from the board.
	 */
	public void restartGameClicked() {
		isGameActive = true;
		createBoard();
		createCellShapes();
	}


	public void revealBoardClicked() {
		board.revealBoard();
		updateAllShapes();
		isGameActive = false;
	}


	public void changeDifficultyClicked() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose Difficulty");
		builder.setItems(DIFFICULTIES, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the chosen item's index in DIFFICULTIES, matching the difficulty
				// constants 0 to 2.
				difficulty = which;
				restartGameClicked();
			}

		});
		Dialog dialog = builder.create();
		dialog.show();
	}


	public void onTouchDown(float x, float y) {
		// Once a game has ended, a touch restarts the game instead of acting on a cell.
		if (!isGameActive) {
			restartGameClicked();
			return;
		}
		MineSweeperCellShape shape =
				(MineSweeperCellShape)getShapes()
						.withClass(MineSweeperCellShape.class).locatedAt(x, y)
						.front();
		// A touch that hits no cell shape does nothing.
		if (shape != null) {
			uncoverOrFlagCell(shape);
			if (board.isGameLost()) {
				displayGameLost();
			}
			else if (board.isGameWon()) {
				displayGameWon();
			}
		}
	}


	private void createBoard() {
		int width = 10;
		int height = 5;
		int pct = 5;

		if (difficulty == DIFFICULTY_MEDIUM) {
			width = 12;
			height = 10;
			pct = 12;
		}
		else if (difficulty == DIFFICULTY_HARD) {
			width = 16;
			height = 16;
			pct = 20;
		}

		// Multiply as ints, divide as a double and round. Easy 5*10*5/100 = 2.5 gives 3 mines,
		// Medium 14.4 gives 14, and Hard 51.2 gives 51.
		int numMines = (int)Math.round(pct * width * height / 100d);

		Object result =
				ReflectionSupport.create(
						"cs2114.minesweeper.MineSweeperBoard", width, height,
						numMines);
		if (!(result instanceof MineSweeperBoardBase)) {
			throw new IllegalArgumentException("class "
					+ "cs2114.minesweeper.MineSweeperBoard does not extend "
					+ "cs2114.minesweeper.MineSweeperBoardBase.");
		}
		board = (MineSweeperBoardBase)result;
	}


	private void createCellShapes() {
		clear();
		if (board == null) {
			return;
		}
		int width = board.width();
		int height = board.height();
		// Hard fits its 16 rows to the screen and leaves width as NaN; the other levels fit their
		// columns instead.
		if (difficulty == DIFFICULTY_HARD) {
			getCoordinateSystem().height(height).width(Float.NaN);
		}
		else {
			getCoordinateSystem().width(width).height(Float.NaN);
		}
		shapes = new MineSweeperCellShape[width][height];
		for (int x = 0; x < board.width(); x++) {
			for (int y = 0; y < board.height(); y++) {
				MineSweeperCellShape shape =
						new MineSweeperCellShape(x, y, x + 1, y + 1);
				shapes[x][y] = shape;
				updateShape(shape);
				add(shape);
			}
		}
	}


	private void updateShape(MineSweeperCellShape shape) {
		// Shape bounds are unit squares at the cell's position, so left and top give its column
		// and row.
		MineSweeperCell cell =
				board.getCell((int)shape.getLeft(), (int)shape.getTop());

		if (cell == null) {
			throw new IllegalStateException("getCell should never return null. "
					+ "Make sure that you have properly initialized every "
					+ "cell in your board's constructor.");
		}

		// Chooses the revealed image table once the board reports a win or loss.
		shape.setGameOver(board.isGameWon() || board.isGameLost());
		shape.setCell(cell);
	}


	private void updateAllShapes() {
		for (int x = 0; x < board.width(); x++) {
			for (int y = 0; y < board.height(); y++) {
				updateShape(shapes[x][y]);
			}
		}
	}


	private void uncoverOrFlagCell(MineSweeperCellShape shape) {
		int x = (int)shape.getLeft();
		int y = (int)shape.getTop();
		if (flagMode.isChecked()) {
			board.flagCell(x, y);
		}
		else {
			board.uncoverCell(x, y);
		}
		// Refreshes every shape, not only the touched one, so any cells the board changed are
		// redrawn.
		updateAllShapes();
	}


	private void displayGameLost() {
		// Revealing before the refresh means the redrawn shapes show the whole board with revealed
		// images.
		board.revealBoard();
		updateAllShapes();
		isGameActive = false;
		Toast.makeText(this,
				"You lost! Click anywhere on the board to start over.",
				Toast.LENGTH_LONG).show();
	}


	private void displayGameWon() {
		board.revealBoard();
		updateAllShapes();
		isGameActive = false;
		Toast.makeText(this,
				"You won! Click anywhere on the board to start a new game.",
				Toast.LENGTH_LONG).show();
	}

}
