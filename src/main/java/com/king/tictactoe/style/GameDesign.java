package com.king.tictactoe.style;

// The asset file names of one game style.
public class GameDesign {
	public String[] getBackgroundFilenames() {
		return new String[] { "background.png" };
	}

	// {width, height} of each background.
	public int[][] getBackgroundDimensions() {
		return new int[][] { { 480, 800 } };
	}

	// Regular board, then the light-style one.
	public String[] getGameBoardFilename() {
		return new String[] { "board.png", "board_light.png" };
	}

	public boolean isLightStyle() {
		return false;
	}

	public String getWinLineFilename() {
		return "win_line.png";
	}

	public String getLogoFilename() {
		return "logo.png";
	}

	public String getRateMeFilename() {
		return "rate_me.png";
	}

	public String getMenuExitIconFilename() {
		return "exit.png";
	}

	public String getSoundFilename() {
		return "sound.png";
	}

	public String getSelectBorderFilename() {
		return "select_border.png";
	}

	// Each set holds X then O.
	public String[] getCrossNoughtSetFilenames() {
		return new String[] { "set1.png", "set2.png", "set3.png" };
	}
}
