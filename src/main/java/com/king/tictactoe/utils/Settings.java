package com.king.tictactoe.utils;

// Singleton holding the player's choices for this run; one style, board and background so far.
public class Settings {
	private static final Settings INSTANCE = new Settings();

	public static Settings GetInstance() {
		return INSTANCE;
	}

	public enum GameStyle {
		CLASSIC
	}

	public enum GameBoard {
		BOARD_3x3
	}

	public enum XoSet {
		SET_1, SET_2, SET_3
	}

	public XoSet xoSet = XoSet.SET_1;
	// The tile index of the player's mark: 0 = X, 1 = O.
	public int playerSide = 0;
	// 0 = music and effects on, 1 = effects only, 2 = all off.
	public int soundState = 0;

	public GameStyle getGameStyle() {
		return GameStyle.CLASSIC;
	}

	public GameBoard getGameBoard() {
		return GameBoard.BOARD_3x3;
	}

	public int getBackgroundIndex() {
		return 0;
	}

	public XoSet getXoSet() {
		return xoSet;
	}
}
