package com.king.tictactoe.style;

import com.king.tictactoe.utils.Settings;

public class GameDesignFactory {
	// There is one style so far.
	public GameDesign getGameStyle(Settings.GameStyle gameStyle) {
		return new GameDesign();
	}
}
