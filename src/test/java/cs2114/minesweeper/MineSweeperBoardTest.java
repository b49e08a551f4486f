/*
 * Checks neighbour counts and the win rule on 3 x 3 boards with eight mines, which leaves exactly
 * one safe cell.
 */
package cs2114.minesweeper;

import static cs2114.minesweeper.MineSweeperCell.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class MineSweeperBoardTest {

	/**
	 * A 3 x 3 board of 8 mines whose one safe cell is (x, y).
	 */
	private static MineSweeperBoard safeAt(int x, int y) {
		MineSweeperBoard board = new MineSweeperBoard(3, 3, 8);
		// Redraws recursively until the random safe cell lands on (x, y), a 1 in 9 chance per
		// board.
		return board.getCell(x, y) == MINE ? safeAt(x, y) : board;
	}


	@Test
	public void uncoverAndRevealCountFlaggedAndUncoveredMinesAtEdgeAndCorner() {
		MineSweeperBoard board = safeAt(1, 0);
		board.flagCell(0, 0);
		board.uncoverCell(1, 0);
		// Edge cell (1, 0) has five neighbours, all mines, and flagged (0, 0) still counts.
		assertEquals(ADJACENT_TO_5, board.getCell(1, 0));
		board = safeAt(2, 2);
		board.revealBoard();
		assertEquals(UNCOVERED_MINE, board.getCell(1, 1));
		// Corner (2, 2) has three neighbours, and (1, 1) counts even though it is now an uncovered
		// mine.
		assertEquals(ADJACENT_TO_3, board.getCell(2, 2));
	}


	@Test
	public void flaggedSafeCellBlocksWin() {
		MineSweeperBoard board = safeAt(0, 0);
		board.flagCell(0, 0);
		assertFalse(board.isGameWon());
	}

}
