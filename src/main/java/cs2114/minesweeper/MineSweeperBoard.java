/*
 * Places numMines mines on distinct cells of a fresh covered board by drawing random coordinates.
 */
package cs2114.minesweeper;

import java.util.Random;

/**
 * A board with numMines mines on distinct random cells.
 */
public class MineSweeperBoard
	extends MineSweeperBoardBase {

	public MineSweeperBoard(int width, int height, int numMines) {
		super(width, height);
		Random random = new Random();
		// placed grows only when a draw hits a cell without a mine, so a numMines above width *
		// height never ends the loop.
		for (int placed = 0; placed < numMines;) {
			int x = random.nextInt(width);
			int y = random.nextInt(height);
			if (cells[x][y] != MineSweeperCell.MINE) {
				cells[x][y] = MineSweeperCell.MINE;
				placed++;
			}
		}
	}

}
