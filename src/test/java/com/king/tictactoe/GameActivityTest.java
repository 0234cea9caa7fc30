/*
 * Robolectric tests that drive the real scenes over the stubbed AndEngine classes. Each test
 * resets Settings, builds and starts GameActivity, and then presses buttons by sending action-down
 * touches to the current scene. Helpers find the current scene's children by texture region, read
 * tile frames and visibility, and read play state from the engine's sound and music lists. board()
 * renders the grid as nine characters, so the game tests can check each move and each reply
 * directly.
 */
package com.king.tictactoe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.king.tictactoe.manager.ResourcesManager;
import com.king.tictactoe.manager.SceneManager;
import com.king.tictactoe.scene.BaseScene;
import com.king.tictactoe.scene.GameScene;
import com.king.tictactoe.scene.MainMenuScene;
import com.king.tictactoe.scene.PreGameScene;
import com.king.tictactoe.start.GameActivity;
import com.king.tictactoe.utils.Settings;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private final ResourcesManager rm = ResourcesManager.GetInstance();
	private ActivityController<GameActivity> controller;
	private GameActivity activity;

	@Before
	public void launch() {
		// Settings is one instance for the whole process, so values left by an earlier test would
		// leak into this one.
		Settings.GetInstance().soundState = 0;
		Settings.GetInstance().xoSet = Settings.XoSet.SET_1;
		Settings.GetInstance().playerSide = 0;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
	}

	private BaseScene scene() {
		return SceneManager.GetInstance().getCurrentScene();
	}

	// The scene's sprites of the region; null finds the menu's text.
	private List<Entity> children(Object region) {
		List<Entity> found = new ArrayList<>();
		for (int i = 0; i < scene().getChildCount(); i++) {
			Entity child = scene().getChildByIndex(i);
			// A Text child is no Sprite, so a null region matches it. Sprites match when their
			// region is the given one, and they are kept in attach order.
			if (child instanceof Sprite ? ((Sprite) child).getTextureRegion() == region : region == null) {
				found.add(child);
			}
		}
		return found;
	}

	private Entity child(Object region) {
		return children(region).get(0);
	}

	private int tile(Entity sprite) {
		return ((TiledSprite) sprite).getCurrentTileIndex();
	}

	private void touch(Entity entity, float x, float y) {
		// x and y are fractions of the entity's size, so 0.5, 0.5 hits its centre; the point is in
		// scene coordinates.
		scene().onSceneTouchEvent(new TouchEvent(entity.getX() + entity.getWidth() * x,
				entity.getY() + entity.getHeight() * y, TouchEvent.ACTION_DOWN));
	}

	private void touch(Object region) {
		touch(child(region), 0.5f, 0.5f);
	}

	private void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	// In SoundManager.load's order: click, user move, opponent move, lose, win.
	private BaseAudioEntity sound(int index) {
		return rm.engine.getSoundManager().get(index);
	}

	private boolean musicPlays() {
		return rm.engine.getMusicManager().get(0).isPlaying();
	}

	private boolean adShown() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).isShown();
	}

	private void startGame() {
		touch(null);
		touch(rm.preGameArrowTexture);
	}

	private void touchCells(int... cells) {
		for (int cell : cells) {
			// Hits a cell's centre; cell 5, for example, gives fractions 2.5/3 across and 1.5/3
			// down the board.
			touch(child(rm.gameBoardTexture), (cell % 3 + 0.5f) / 3, (cell / 3 + 0.5f) / 3);
		}
	}

	// A character a cell: X, O or '.' when free.
	private String board() {
		StringBuilder board = new StringBuilder();
		// GameScene attaches the nine marks row by row, so the string is in cell order.
		for (Entity mark : children(rm.getCrossNoughtTexture())) {
			board.append(mark.isVisible() ? "XO".charAt(tile(mark)) : '.');
		}
		return board.toString();
	}

	@Test
	public void launchShowsMainMenu() {
		assertTrue(scene() instanceof MainMenuScene);
		assertTrue(rm.backgroundTexture.getTexture().isLoadedToHardware());
		assertTrue(rm.menuLogoTexture.getTexture().isLoadedToHardware());
		assertTrue(rm.menuSoundBmpTextureAtlas.isLoadedToHardware());
		assertTrue(rm.fontQarmicSans.getTexture().isLoadedToHardware());
		assertTrue(rm.fontPracticum.getTexture().isLoadedToHardware());
		assertEquals(5, rm.engine.getSoundManager().size());
		assertTrue(musicPlays());
	}

	@Test
	public void soundIconCyclesThreeStatesKeptAcrossScenes() {
		touch(rm.menuSoundTexture);
		assertEquals(1, tile(child(rm.menuSoundTexture)));
		assertFalse(musicPlays());
		assertTrue(sound(0).isPlaying());
		sound(0).stop();
		touch(rm.menuSoundTexture);
		// The click still sounds because it plays before the state moves from 1 to 2.
		assertTrue(sound(0).isPlaying());
		sound(0).stop();
		touch(null);
		back();
		assertEquals(2, tile(child(rm.menuSoundTexture)));
		touch(rm.menuSoundTexture);
		assertEquals(0, tile(child(rm.menuSoundTexture)));
		// The state is still 2 when the click is asked for, so it stays silent.
		assertFalse(sound(0).isPlaying());
		assertTrue(musicPlays());
	}

	@Test
	public void rateOpensStorePage() {
		touch(rm.menuRateIconTexture);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The id is the package name from getPackageName.
		assertEquals("market://details?id=com.king.tictactoe", intent.getDataString());
	}

	@Test
	public void exitIconAndBackOnMenuFinish() {
		touch(rm.menuExitIconTexture);
		assertTrue(activity.isFinishing());
		// Builds a fresh activity, so the back key is tested on one that is not already finishing.
		launch();
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void musicFollowsActivityWhenOn() {
		controller.pause();
		assertFalse(musicPlays());
		controller.resume();
		assertTrue(musicPlays());
		touch(rm.menuSoundTexture);
		controller.pause().resume();
		// In state 1 a resume must not bring the music back.
		assertFalse(musicPlays());
	}

	@Test
	public void chosenSetAndSideGoIntoTheGame() {
		touch(null);
		touch(rm.preGameSet2Texture);
		assertTrue(child(rm.crossNoughtTextureSet2).isVisible());
		assertFalse(child(rm.crossNoughtTextureSet1).isVisible());
		List<Entity> borders = children(rm.preGameSelectSideTexture);
		touch(borders.get(1), 0.5f, 0.5f);
		assertEquals(1, tile(borders.get(0)));
		// Frame 0 marks the chosen side, now side 1.
		assertEquals(0, tile(borders.get(1)));
		touch(rm.preGameArrowTexture);
		assertTrue(scene() instanceof GameScene);
		assertTrue(adShown());
		assertEquals("images/set2.png", rm.getCrossNoughtTexture().getTexture().getTextureAtlasSources().get(0).toString());
		// The player is O, so X opens: with no line holding two of either mark, the opponent takes
		// the first free cell, 0.
		assertEquals("X........", board());
	}

	@Test
	public void playOpensPreGameAndBackShowsMenu() {
		touch(null);
		BaseScene preGame = scene();
		assertTrue(preGame instanceof PreGameScene);
		assertTrue(sound(0).isPlaying());
		back();
		assertTrue(preGame.isDisposed());
		assertTrue(scene() instanceof MainMenuScene);
	}

	@Test
	public void movesAnswersAndWonRound() {
		startGame();
		touchCells(0);
		// No line holds two of either mark, so O takes the first free cell, 1.
		assertEquals("XO.......", board());
		assertTrue(sound(1).isPlaying());
		assertTrue(sound(2).isPlaying());
		touchCells(1, 3);
		// Cell 1 is taken; the opponent blocks 0-3-6.
		assertEquals("XO.X..O..", board());
		// After 4, X holds 3 and 4, so O blocks 3-4-5 at 5; then 8 completes the 0-4-8 diagonal.
		touchCells(4, 8);
		assertEquals("XO.XXOO.X", board());
		Entity winLine = child(rm.gameWinLineTexture);
		assertTrue(winLine.isVisible());
		// dx equals dy on the diagonal, so atan2 gives 45 degrees, and the line is centred on the
		// midpoint of the marks at 0 and 8.
		assertEquals(45, winLine.getRotation(), 0.01);
		assertEquals(240, winLine.getX() + winLine.getWidth() / 2, 0.01);
		assertEquals(400, winLine.getY() + winLine.getHeight() / 2, 0.01);
		assertTrue(sound(4).isPlaying());
		assertFalse(sound(3).isPlaying());
	}

	@Test
	public void lostRoundWhenOpponentCompletesItsLine() {
		startGame();
		// O answers 8 with 0 and blocks 6-7-8 at 6; after 5, O holds 0 and 6 and completes 0-3-6
		// at 3.
		touchCells(8, 7, 5);
		assertEquals("O..O.XOXX", board());
		// A column has dx 0 and dy above 0, so atan2 gives 90 degrees.
		assertEquals(90, child(rm.gameWinLineTexture).getRotation(), 0.01);
		assertTrue(sound(3).isPlaying());
	}

	@Test
	public void drawThenNextTouchStartsNewRound() {
		startGame();
		touchCells(0, 2, 4, 5, 7);
		// The move at 7 fills the board without a line, so the round ends with no win line and no
		// reply.
		assertEquals("XOXOXXOXO", board());
		assertFalse(child(rm.gameWinLineTexture).isVisible());
		// After a round ends, a press only starts a new round, so cell 4 gets no X.
		touchCells(4);
		assertEquals(".........", board());
	}

	@Test
	public void backFromGameShowsMenu() {
		startGame();
		BaseScene game = scene();
		back();
		assertTrue(game.isDisposed());
		// Leaving the game unloads its board texture and hides the ad.
		assertFalse(rm.gameBoardTexture.getTexture().isLoadedToHardware());
		assertFalse(adShown());
		assertTrue(scene() instanceof MainMenuScene);
	}
}
