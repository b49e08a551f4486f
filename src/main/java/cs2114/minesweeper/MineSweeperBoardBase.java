/*
 * Keeps the grid as cells[x][y], with columns outermost, and changes it in place. Flagging keeps
 * whether a cell hides a mine, uncovering either explodes a mine or shows a covered cell's
 * neighbour count, and the win and loss checks scan the whole grid.
 */
package cs2114.minesweeper;

import static cs2114.minesweeper.MineSweeperCell.*;

import java.util.Arrays;

/**
 * A board of cells, (0, 0) at the top left, and its rules; a MINE, FLAGGED_MINE or
 * UNCOVERED_MINE counts for its neighbours.
 */
public abstract class MineSweeperBoardBase {

	protected final MineSweeperCell[][] cells;


	protected MineSweeperBoardBase(int width, int height) {
		cells = new MineSweeperCell[width][height];
		for (MineSweeperCell[] column : cells) {
			Arrays.fill(column, COVERED_CELL);
		}
	}


	public int width() {
		return cells.length;
	}


	public int height() {
		return cells[0].length;
	}


	public MineSweeperCell getCell(int x, int y) {
		return cells[x][y];
	}


	public void flagCell(int x, int y) {
		MineSweeperCell cell = cells[x][y];
		if (cell == COVERED_CELL || cell == FLAG) {
			cells[x][y] = cell == FLAG ? COVERED_CELL : FLAG;
		}
		else if (cell == MINE || cell == FLAGGED_MINE) {
			cells[x][y] = cell == MINE ? FLAGGED_MINE : MINE;
		}
	}


	public void uncoverCell(int x, int y) {
		if (cells[x][y] == MINE) {
			cells[x][y] = UNCOVERED_MINE;
		}
		else if (cells[x][y] == COVERED_CELL) {
			int mines = 0;
			// The window is clamped to the grid, so corner (0, 0) scans only (0..1, 0..1). It
			// includes (x, y) itself, which is COVERED_CELL here and so never counts.
			for (int i = Math.max(x - 1, 0); i <= Math.min(x + 1, width() - 1); i++) {
				for (int j = Math.max(y - 1, 0); j <= Math.min(y + 1, height() - 1); j++) {
					// Matches MINE, FLAGGED_MINE and UNCOVERED_MINE, so flagged and exploded mines
					// still count.
					if (cells[i][j].name().endsWith("MINE")) {
						mines++;
					}
				}
			}
			// Needs ADJACENT_TO_0 to ADJACENT_TO_8 to be consecutive: 3 mines gives
			// ADJACENT_TO_0's ordinal plus 3, which is ADJACENT_TO_3.
			cells[x][y] = values()[ADJACENT_TO_0.ordinal() + mines];
		}
	}


	public boolean isGameLost() {
		return contains(UNCOVERED_MINE);
	}


	public boolean isGameWon() {
		return !contains(COVERED_CELL) && !contains(FLAG) && !isGameLost();
	}


	public void revealBoard() {
		for (int x = 0; x < width(); x++) {
			for (int y = 0; y < height(); y++) {
				// uncoverCell skips flagged cells, and a mine exploded earlier in the sweep still
				// counts, so the sweep order doesn't change any count.
				uncoverCell(x, y);
			}
		}
	}


	private boolean contains(MineSweeperCell cell) {
		return Arrays.stream(cells).anyMatch(column -> Arrays.asList(column).contains(cell));
	}

}
