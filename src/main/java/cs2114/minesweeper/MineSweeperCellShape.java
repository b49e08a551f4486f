/*
 * Draws one board cell as a rectangle whose image name is looked up from the cell's state. Two
 * static tables map each MineSweeperCell state to an image: one is used while play goes on and the
 * other once the game is over. Both setters store their value and redraw at once, so the image
 * always matches the latest game-over flag and cell state.
 */
package cs2114.minesweeper;

import java.util.EnumMap;

import sofia.graphics.RectangleShape;

public class MineSweeperCellShape
	extends RectangleShape {

	/**
	 * Images used during play; an unflagged mine gets the covered image, so mines stay hidden.
	 */
	private static final EnumMap<MineSweeperCell, String> cellImages =
			new EnumMap<MineSweeperCell, String>(MineSweeperCell.class);
	/**
	 * Images used after the game ends. This table differs from the play table only for FLAG, a
	 * flag on a cell without a mine, which shows the wrongmine image instead of the flag.
	 */
	private static final EnumMap<MineSweeperCell, String> revealedImages =
			new EnumMap<MineSweeperCell, String>(MineSweeperCell.class);
	static {
		cellImages.put(MineSweeperCell.COVERED_CELL, "coveredcell");
		cellImages.put(MineSweeperCell.FLAG, "flaggedcell");
		cellImages.put(MineSweeperCell.FLAGGED_MINE, "flaggedcell");
		cellImages.put(MineSweeperCell.MINE, "coveredcell");
		cellImages.put(MineSweeperCell.UNCOVERED_MINE, "mine");
		cellImages.put(MineSweeperCell.ADJACENT_TO_0, "adj0");
		cellImages.put(MineSweeperCell.ADJACENT_TO_1, "adj1");
		cellImages.put(MineSweeperCell.ADJACENT_TO_2, "adj2");
		cellImages.put(MineSweeperCell.ADJACENT_TO_3, "adj3");
		cellImages.put(MineSweeperCell.ADJACENT_TO_4, "adj4");
		cellImages.put(MineSweeperCell.ADJACENT_TO_5, "adj5");
		cellImages.put(MineSweeperCell.ADJACENT_TO_6, "adj6");
		cellImages.put(MineSweeperCell.ADJACENT_TO_7, "adj7");
		cellImages.put(MineSweeperCell.ADJACENT_TO_8, "adj8");
		revealedImages.put(MineSweeperCell.COVERED_CELL, "coveredcell");
		revealedImages.put(MineSweeperCell.FLAG, "wrongmine");
		revealedImages.put(MineSweeperCell.FLAGGED_MINE, "flaggedcell");
		revealedImages.put(MineSweeperCell.MINE, "coveredcell");
		revealedImages.put(MineSweeperCell.UNCOVERED_MINE, "mine");
		revealedImages.put(MineSweeperCell.ADJACENT_TO_0, "adj0");
		revealedImages.put(MineSweeperCell.ADJACENT_TO_1, "adj1");
		revealedImages.put(MineSweeperCell.ADJACENT_TO_2, "adj2");
		revealedImages.put(MineSweeperCell.ADJACENT_TO_3, "adj3");
		revealedImages.put(MineSweeperCell.ADJACENT_TO_4, "adj4");
		revealedImages.put(MineSweeperCell.ADJACENT_TO_5, "adj5");
		revealedImages.put(MineSweeperCell.ADJACENT_TO_6, "adj6");
		revealedImages.put(MineSweeperCell.ADJACENT_TO_7, "adj7");
		revealedImages.put(MineSweeperCell.ADJACENT_TO_8, "adj8");
	}

	private boolean gameOver;
	private MineSweeperCell cell;


	/**
	 * Bounds are in the screen's coordinate units. The screen passes a unit square for each cell,
	 * so left and top equal the cell's column and row.
	 */
	public MineSweeperCellShape(int left, int top, int right, int bottom) {
		super(left, top, right, bottom);
	}


	public void setGameOver(boolean gameOver) {
		this.gameOver = gameOver;
		updateImage();
	}


	public void setCell(MineSweeperCell cell) {
		this.cell = cell;
		updateImage();
	}


	private void updateImage() {
		if (gameOver) {
			setImage(revealedImages.get(cell));
		}
		else {
			setImage(cellImages.get(cell));
		}
	}

}
