package com.king.tictactoe.scene;

import com.king.tictactoe.manager.SceneManager;
import com.king.tictactoe.manager.SceneManager.SceneType;
import com.king.tictactoe.manager.SoundManager;
import com.king.tictactoe.utils.Settings;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;

// Rounds against the opponent; X moves first. Cells are numbered row by row from 0.
public class GameScene extends BaseScene {
	private static final int FREE = -1;
	private static final int[][] LINES = { { 0, 1, 2 }, { 3, 4, 5 }, { 6, 7, 8 },
			{ 0, 3, 6 }, { 1, 4, 7 }, { 2, 5, 8 }, { 0, 4, 8 }, { 2, 4, 6 } };

	// FREE or the tile index of the mark in each cell: 0 = X, 1 = O.
	private int[] cells;
	private TiledSprite[] marks;
	private Sprite board;
	private Sprite winLine;
	private boolean roundOver;

	@Override
	public void createScene() {
		attachChild(new Sprite(0, 0, resourcesManager.backgroundTexture, vbom));
		board = attachButton(new Sprite(0, 160, resourcesManager.gameBoardTexture, vbom));
		float cellWidth = board.getWidth() / 3;
		float cellHeight = board.getHeight() / 3;
		cells = new int[9];
		marks = new TiledSprite[9];
		for (int cell = 0; cell < 9; cell++) {
			marks[cell] = new TiledSprite(board.getX() + cell % 3 * cellWidth + 10,
					board.getY() + cell / 3 * cellHeight + 10, cellWidth - 20, cellHeight - 20,
					resourcesManager.getCrossNoughtTexture(), vbom);
			attachChild(marks[cell]);
		}
		winLine = new Sprite(0, 0, 440, 40, resourcesManager.gameWinLineTexture, vbom);
		attachChild(winLine);
		newRound();
	}

	private void newRound() {
		for (int cell = 0; cell < 9; cell++) {
			cells[cell] = FREE;
			marks[cell].setVisible(false);
		}
		winLine.setVisible(false);
		roundOver = false;
		if (Settings.GetInstance().playerSide == 1) {
			playOpponent();
		}
	}

	@Override
	protected void onAreaPressed(ITouchArea touchArea, float x, float y) {
		if (roundOver) {
			newRound();
			return;
		}
		int cell = (int) (y * 3 / board.getHeight()) * 3 + (int) (x * 3 / board.getWidth());
		if (cells[cell] != FREE) {
			return;
		}
		int player = Settings.GetInstance().playerSide;
		place(cell, player);
		SoundManager.GetInstance().playUserMove();
		if (!endsRound(player)) {
			playOpponent();
		}
	}

	// Completes its own line if it can, else blocks the player's, else takes the first free cell.
	private void playOpponent() {
		int player = Settings.GetInstance().playerSide;
		int opponent = 1 - player;
		int cell = findFreeCell(opponent, 2);
		if (cell == FREE) {
			cell = findFreeCell(player, 2);
		}
		if (cell == FREE) {
			cell = findFreeCell(player, 0);
		}
		place(cell, opponent);
		SoundManager.GetInstance().playOpponentMove();
		endsRound(opponent);
	}

	private void place(int cell, int mark) {
		cells[cell] = mark;
		marks[cell].setCurrentTileIndex(mark);
		marks[cell].setVisible(true);
	}

	private int count(int[] line, int mark) {
		int count = 0;
		for (int cell : line) {
			if (cells[cell] == mark) {
				count++;
			}
		}
		return count;
	}

	// The first free cell of a line holding at least that many of the mark. The rows come first,
	// so with 0 it is the first free cell.
	private int findFreeCell(int mark, int atLeast) {
		for (int[] line : LINES) {
			for (int cell : line) {
				if (cells[cell] == FREE && count(line, mark) >= atLeast) {
					return cell;
				}
			}
		}
		return FREE;
	}

	// Ends the round when the mark just placed makes a line, or when the board is full.
	private boolean endsRound(int mark) {
		for (int[] line : LINES) {
			if (count(line, mark) == 3) {
				// Centred between the line's first and last marks, turned along it.
				Sprite first = marks[line[0]];
				float dx = marks[line[2]].getX() - first.getX();
				float dy = marks[line[2]].getY() - first.getY();
				winLine.setPosition(first.getX() + (first.getWidth() + dx - winLine.getWidth()) / 2,
						first.getY() + (first.getHeight() + dy - winLine.getHeight()) / 2);
				winLine.setRotation((float) Math.toDegrees(Math.atan2(dy, dx)));
				winLine.setVisible(true);
				if (mark == Settings.GetInstance().playerSide) {
					SoundManager.GetInstance().playUserWon();
				} else {
					SoundManager.GetInstance().playUserLose();
				}
				return roundOver = true;
			}
		}
		return roundOver = findFreeCell(mark, 0) == FREE;
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.GetInstance().loadMenuScene(engine);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_GAME;
	}
}
