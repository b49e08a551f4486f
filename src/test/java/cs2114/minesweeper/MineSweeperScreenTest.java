/*
 * Drives MineSweeperScreen under Robolectric by touching cell centres, reading the private board
 * field and counting drawn shapes by image name. A new activity is set up for each test. Cells are
 * numbered x + 10 * y over the Easy board's 50 cells. Several tests depend on Easy holding 3 mines
 * and on a finished game restarting at the next touch.
 */
package cs2114.minesweeper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MineSweeperScreenTest {

	private MineSweeperScreen screen =
			Robolectric.buildActivity(MineSweeperScreen.class).setup().get();


	// The Easy board's cells (x + 10 * y) that hold a mine, or that do not.
	private List<Integer> cells(boolean mines) {
		// The private field is read by reflection, so renaming board in MineSweeperScreen breaks
		// these tests.
		MineSweeperBoardBase board = ReflectionHelpers.getField(screen, "board");
		return IntStream.range(0, 50).boxed().filter(i ->
				(board.getCell(i % 10, i / 10) == MineSweeperCell.MINE) == mines)
				.collect(Collectors.toList());
	}


	private void touch(int cell) {
		View view = screen.findViewById(R.id.shapeView);
		// Assumes square cells ten to the view's width; cell 23 is touched at (3.5 * scale, 2.5 *
		// scale), its centre.
		float scale = view.getWidth() / 10f;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				(cell % 10 + 0.5f) * scale, (cell / 10 + 0.5f) * scale, 0));
	}


	private long count(String image) {
		return screen.getShapes().stream().filter(s -> image.equals(s.getImage())).count();
	}


	private void menu(int item) {
		shadowOf(screen).clickMenuItem(item);
	}


	@Test
	public void startShowsCoveredEasyBoardAndMenu() {
		assertEquals(50, count("coveredcell"));
		assertEquals(3, shadowOf(screen).getOptionsMenu().size());
	}


	@Test
	public void touchUncoversCellWithItsMineCount() {
		int cell = cells(false).get(0);
		// Counts mines at most one step away in both x and y, the same 3 x 3 window the board
		// uses; the touched cell is safe, so it never counts.
		long mines = cells(true).stream().filter(mine -> Math.abs(mine % 10 - cell % 10) < 2
				&& Math.abs(mine / 10 - cell / 10) < 2).count();
		touch(cell);
		// Only one cell is uncovered, so exactly one shape carries that count's image.
		assertEquals(1, count("adj" + mines));
	}


	@Test
	public void flagModeTouchTogglesFlag() {
		int mine = cells(true).get(0);
		int safe = cells(false).get(0);
		screen.findViewById(R.id.flagMode).performClick();
		touch(mine);
		touch(safe);
		// In flag mode the first touches flag a mine and a safe cell, and the second touches
		// unflag both.
		assertEquals(2, count("flaggedcell"));
		touch(mine);
		touch(safe);
		assertEquals(50, count("coveredcell"));
	}


	@Test
	public void flagsBlockUncoverTouchingMineLosesRevealsBoardAndNextTouchRestarts() {
		List<Integer> mines = cells(true);
		int safe = cells(false).get(0);
		View flagMode = screen.findViewById(R.id.flagMode);
		flagMode.performClick();
		touch(mines.get(0));
		touch(safe);
		flagMode.performClick();
		// Back in uncover mode, touching the flagged mine and the flagged safe cell changes
		// nothing, because uncoverCell ignores FLAGGED_MINE and FLAG.
		touch(mines.get(0));
		touch(safe);
		touch(mines.get(1));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You lost!"));
		// After the loss the board is revealed: both unexploded mines show as mine, and the two
		// flagged cells stay flagged and show as one flaggedcell and one wrongmine.
		assertEquals(1, count("flaggedcell"));
		assertEquals(1, count("wrongmine"));
		assertEquals(2, count("mine"));
		touch(0);
		assertEquals(50, count("coveredcell"));
	}


	@Test
	public void uncoveringLastSafeCellWins() {
		// The safe cells are listed once before any touch, and touching the last of them wins.
		cells(false).forEach(this::touch);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You won!"));
	}


	@Test
	public void restartGameShowsNewBoard() {
		touch(cells(false).get(0));
		menu(R.id.restartGame);
		assertEquals(50, count("coveredcell"));
	}


	@Test
	public void revealBoardShowsMinesAndEndsGame() {
		menu(R.id.revealBoard);
		// No cell is flagged, so revealing shows all three Easy mines.
		assertEquals(3, count("mine"));
		touch(0);
		assertEquals(50, count("coveredcell"));
	}


	@Test
	public void changeDifficultyToHard() {
		menu(R.id.changeDifficulty);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("Choose Difficulty", dialog.getTitle());
		// Item 2 of the dialog chooses Hard; after a reveal, all 51 of its mines show as mine.
		dialog.clickOnItem(2);
		menu(R.id.revealBoard);
		assertEquals(256, screen.getShapes().size());
		assertEquals(51, count("mine"));
	}

}
