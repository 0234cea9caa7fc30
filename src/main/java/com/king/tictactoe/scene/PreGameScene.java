/*
 * Lets the player pick a side and one of three mark sets before a game, storing both in the
 * Settings singleton. For each side there is a border tile, with that side's mark from each of the
 * three sets stacked inside it. Only the chosen set's marks are visible. Three previews choose the
 * set and the arrow starts the game. Every press except the arrow ends in updateGUI, which redraws
 * the borders and marks from Settings, so the scene always matches the stored choices.
 */
package com.king.tictactoe.scene;

import com.king.tictactoe.manager.SceneManager;
import com.king.tictactoe.manager.SceneManager.SceneType;
import com.king.tictactoe.manager.SoundManager;
import com.king.tictactoe.utils.Settings;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

import java.util.Arrays;

public class PreGameScene extends BaseScene {
	// By side, the mark's tile index: 0 = X, 1 = O.
	private TiledSprite[] sideBorders;
	// By set, then side.
	private TiledSprite[][] marks;
	private Sprite[] setPreviews;
	private Sprite arrow;

	@Override
	public void createScene() {
		attachChild(new Sprite(0, 0, resourcesManager.backgroundTexture, vbom));
		// In both arrays the position is the set index, matching the XoSet ordinal used in
		// onAreaPressed and updateGUI.
		ITiledTextureRegion[] sets = { resourcesManager.crossNoughtTextureSet1,
				resourcesManager.crossNoughtTextureSet2, resourcesManager.crossNoughtTextureSet3 };
		ITextureRegion[] previews = { resourcesManager.preGameSet1Texture,
				resourcesManager.preGameSet2Texture, resourcesManager.preGameSet3Texture };
		sideBorders = new TiledSprite[2];
		marks = new TiledSprite[3][2];
		setPreviews = new Sprite[3];
		for (int side = 0; side < 2; side++) {
			// Side 0's border is at x 80 and side 1's at x 280; each 120-wide border frames a
			// 100-wide mark placed 10 inside it (x 90 and 290).
			sideBorders[side] = attachButton(new TiledSprite(80 + side * 200, 100, 120, 120,
					resourcesManager.preGameSelectSideTexture, vbom));
			for (int set = 0; set < 3; set++) {
				marks[set][side] = new TiledSprite(90 + side * 200, 110, 100, 100, sets[set], vbom);
				// The tile index equals the side, so side 0 shows the set's X and side 1 its O.
				marks[set][side].setCurrentTileIndex(side);
				attachChild(marks[set][side]);
			}
		}
		for (int set = 0; set < 3; set++) {
			// Previews stack 120 apart: y 280, 400 and 520.
			setPreviews[set] = attachButton(new Sprite(140, 280 + set * 120, 200, 100, previews[set], vbom));
		}
		arrow = attachButton(new Sprite(176, 650, resourcesManager.preGameArrowTexture, vbom));
		updateGUI();
	}

	@Override
	protected void onAreaPressed(ITouchArea touchArea, float x, float y) {
		SoundManager.GetInstance().playBtnClicked();
		if (touchArea == arrow) {
			SceneManager.GetInstance().loadGameScene(engine);
			// Skips updateGUI, since the scene is being replaced.
			return;
		}
		// Gives -1 when the touched area is not a preview, as for a border, so only the matching
		// branch below acts.
		int set = Arrays.asList(setPreviews).indexOf(touchArea);
		if (set >= 0) {
			// The preview's position selects the enum constant by ordinal, so the previews must
			// stay in XoSet order.
			Settings.GetInstance().xoSet = Settings.XoSet.values()[set];
		}
		int side = Arrays.asList(sideBorders).indexOf(touchArea);
		if (side >= 0) {
			Settings.GetInstance().playerSide = side;
		}
		updateGUI();
	}

	// Shows the chosen set's marks; border frame 0 is the chosen side, frame 1 the other.
	private void updateGUI() {
		for (int side = 0; side < 2; side++) {
			sideBorders[side].setCurrentTileIndex(side == Settings.GetInstance().playerSide ? 0 : 1);
			for (int set = 0; set < 3; set++) {
				// Exactly one of each side's three stacked marks stays visible.
				marks[set][side].setVisible(set == Settings.GetInstance().getXoSet().ordinal());
			}
		}
	}

	@Override
	public void onBackKeyPressed() {
		SceneManager.GetInstance().loadMenuScene(engine);
	}

	@Override
	public SceneType getSceneType() {
		return SceneType.SCENE_PRE_GAME;
	}
}
