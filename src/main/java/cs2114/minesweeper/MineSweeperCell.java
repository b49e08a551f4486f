/*
 * Every cell state; uncoverCell picks ADJACENT_TO_n by ordinal offset, so that order must stay.
 */
package cs2114.minesweeper;

/**
 * The states of a cell; ADJACENT_TO_n: uncovered, with n mines around.
 */
public enum MineSweeperCell {
	COVERED_CELL, FLAG, FLAGGED_MINE, MINE, UNCOVERED_MINE,
	ADJACENT_TO_0, ADJACENT_TO_1, ADJACENT_TO_2, ADJACENT_TO_3, ADJACENT_TO_4,
	ADJACENT_TO_5, ADJACENT_TO_6, ADJACENT_TO_7, ADJACENT_TO_8
}
