/*
 * Loads and releases the tic-tac-toe game's fonts and textures through one shared instance,
 * grouped by screen: menu, pre-game, game and stats. Each create step asks Settings for the
 * current style and gets its filenames from GameDesignFactory. It then cuts regions out of
 * fixed-size AndEngine atlases and loads them to the GPU. The matching load and unload steps
 * reload or release those same atlases without reading the assets again. prepareManager must
 * supply the engine, activity, camera and buffer manager before any create step runs, because
 * every atlas is built from activity.getTextureManager(). SceneManager decides the order of these
 * calls as screens change.
 */
package com.king.tictactoe.manager;

import android.graphics.Color;

import com.king.tictactoe.start.GameActivity;
import com.king.tictactoe.style.GameDesign;
import com.king.tictactoe.style.GameDesignFactory;
import com.king.tictactoe.utils.Settings;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
	// PUBLIC FONTS
	public Font fontPracticum;
	public Font fontQarmicSans;

	// PUBLIC TEXTURES COMMON
	public ITextureRegion backgroundTexture;
	public ITextureRegion menuAwardsTexture;
	public ITextureRegion menuLogoTexture;
	public ITextureRegion menuNoAdsIconTexture;
	public ITextureRegion menuRateIconTexture;
	public ITextureRegion menuExitIconTexture;
	public TiledTextureRegion menuSoundTexture;
	/**
	 * Public and buildable, unlike the other atlases. unloadMenuResources releases it and
	 * loadMenuTextures loads it again.
	 */
	public BuildableBitmapTextureAtlas menuSoundBmpTextureAtlas;

	// PUBLIC TEXTURES PRE GAME
	public ITextureRegion preGameArrowTexture;
	public ITiledTextureRegion preGameSelectSideTexture;
	public ITiledTextureRegion crossNoughtTextureSet1;
	public ITextureRegion preGameSet1Texture;
	public ITiledTextureRegion crossNoughtTextureSet2;
	public ITextureRegion preGameSet2Texture;
	public ITiledTextureRegion crossNoughtTextureSet3;
	public ITextureRegion preGameSet3Texture;

	// PUBLIC TEXTURES GAME
	public ITextureRegion gameBoardTexture;
	public ITextureRegion gameWinLineTexture;
	public ITiledTextureRegion gameCrossNoughtTexture;

	/**
	 * These four are set only by prepareManager and stay null until then, yet every create method
	 * reads activity.
	 */
	public Engine engine;
	public GameActivity activity;
	public VertexBufferObjectManager vbom;
	public Camera camera;

	// PRIVATE TEXTURES
	private BitmapTextureAtlas backgroundTextureAtlas;
	private BitmapTextureAtlas menuCommonTextureAtlas;
	private BitmapTextureAtlas preGameOtherTextureAtlas;
	private BitmapTextureAtlas preGameCrossNoughtTextureAtlas;
	private BitmapTextureAtlas preGameSetsBmpTextureAtlas;
	private BitmapTextureAtlas gameBoardTextureAtlas;
	private BitmapTextureAtlas gameOtherTextureAtlas;
	private BitmapTextureAtlas gameCrossNoughtTextureAtlas;

	/**
	 * Created eagerly when the class loads, so GetInstance never returns null.
	 */
	private static final ResourcesManager instance = new ResourcesManager();

	public static ResourcesManager GetInstance() {
		return instance;
	}

	private void createGameGraphics() {
		// The factory's asset base path is static state shared by every caller. loadBackground
		// switches it to images/backgrounds/, so each create method resets it before its own
		// createFromAsset calls.
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("images/");
		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameStyleData = new GameDesignFactory()
				.getGameStyle(gameStyle);

		// The board texture is built only for a 3x3 board. Otherwise gameBoardTextureAtlas keeps
		// its previous value, or stays null if never built, which is why the load and unload
		// methods check it for null.
		if (Settings.GetInstance().getGameBoard() == Settings.GameBoard.BOARD_3x3) {
			String[] boardStyles = gameStyleData.getGameBoardFilename();
			String boardFilename = boardStyles[0];
			// A light style takes the second filename. For example, boardStyles[1] is used when
			// isLightStyle is true, and boardStyles[0] is used otherwise.
			if (gameStyleData.isLightStyle()) {
				boardFilename = boardStyles[1];
			}

			// A 480x530 atlas sized for a single board image placed at the origin.
			gameBoardTextureAtlas = new BitmapTextureAtlas(
					activity.getTextureManager(), 480, 530,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			gameBoardTexture = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gameBoardTextureAtlas, activity,
							boardFilename, 0, 0);
			gameBoardTextureAtlas.load();
		}

		// A 747x42 atlas sized for the single win-line strip at the origin.
		gameOtherTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 747, 42,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		gameWinLineTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameOtherTextureAtlas, activity,
						gameStyleData.getWinLineFilename(), 0, 0);

		gameOtherTextureAtlas.load();
	}

	private void createMenuFonts() {

	}

	private void createMenuGraphics() {

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameStyleData = new GameDesignFactory()
				.getGameStyle(gameStyle);

		// The logo sits at x=0, and the icons are stacked in a column at x=480: the rate icon at
		// y=0 and the exit icon at y=64. That makes the column 544-480=64 pixels wide and leaves
		// the logo 480 pixels of width.
		menuCommonTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 544, 330,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menuLogoTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuCommonTextureAtlas, activity,
						gameStyleData.getLogoFilename(), 0, 0);
		menuRateIconTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuCommonTextureAtlas, activity,
						gameStyleData.getRateMeFilename(), 480, 0);
		menuExitIconTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuCommonTextureAtlas, activity,
						gameStyleData.getMenuExitIconFilename(), 480, 64);

		menuCommonTextureAtlas.load();

		// A buildable atlas positions its sources itself, so no offsets are given. Three columns
		// and one row split the sound image into three frames.
		menuSoundBmpTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 278, 96, TextureOptions.BILINEAR);
		menuSoundTexture = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuSoundBmpTextureAtlas, activity,
						gameStyleData.getSoundFilename(), 3, 1);
		try {
			// build must run before load. The builder arguments give no border spacing, one pixel
			// between sources and no padding. If packing fails, the exception is logged and load
			// is skipped, so this atlas never reaches the GPU.
			menuSoundBmpTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
					0, 1, 0));
			menuSoundBmpTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
	}

	private void createPreGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("images/");
		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameStyleData = new GameDesignFactory()
				.getGameStyle(gameStyle);

		// The select-border image is split into two side frames starting at x=0, and the arrow is
		// placed at x=240 in the same 368x120 atlas.
		preGameOtherTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 368, 120,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		preGameSelectSideTexture = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(preGameOtherTextureAtlas, activity,
						gameStyleData.getSelectBorderFilename(), 0, 0, 2, 1);
		preGameArrowTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(preGameOtherTextureAtlas, activity,
						"arrow.png", 240, 0);
		preGameOtherTextureAtlas.load();

		String[] gameStyleSet = gameStyleData.getCrossNoughtSetFilenames();
		// Three sets are stacked vertically in 490-row bands at y=0, 490 and 980, and 3*490=1470
		// fills the height. Each set is cut into 2 columns by 1 row, giving one cross frame and
		// one nought frame.
		preGameCrossNoughtTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 980, 1470,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		crossNoughtTextureSet1 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(preGameCrossNoughtTextureAtlas, activity,
						gameStyleSet[0], 0, 0, 2, 1);
		crossNoughtTextureSet2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(preGameCrossNoughtTextureAtlas, activity,
						gameStyleSet[1], 0, 490, 2, 1);
		crossNoughtTextureSet3 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(preGameCrossNoughtTextureAtlas, activity,
						gameStyleSet[2], 0, 980, 2, 1);
		preGameCrossNoughtTextureAtlas.load();

		// The same three files are loaded again into a second atlas, at the same offsets, but as
		// whole untiled images, one region per set.
		preGameSetsBmpTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 980, 1470,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		preGameSet1Texture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(preGameSetsBmpTextureAtlas, activity,
						gameStyleSet[0], 0, 0);
		preGameSet2Texture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(preGameSetsBmpTextureAtlas, activity,
						gameStyleSet[1], 0, 490);
		preGameSet3Texture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(preGameSetsBmpTextureAtlas, activity,
						gameStyleSet[2], 0, 980);
		preGameSetsBmpTextureAtlas.load();
	}

	private void createStatsGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
	}

	private void loadGameFonts() {
		Debug.i("loadGameFonts");
	}

	private void loadGameTextures() {
		Debug.i("loadGameTextures");
		// The board atlas exists only after a 3x3 game was created.
		if (gameBoardTextureAtlas != null) {
			gameBoardTextureAtlas.load();
		}
		// Both atlases are first built by createGameResources; calling this earlier throws a
		// NullPointerException.
		gameOtherTextureAtlas.load();
		gameCrossNoughtTextureAtlas.load();
	}

	private void loadMenuFonts() {
		Debug.i("loadMenuFonts");
	}

	/**
	 * unloadPreGameResources releases menuCommonTextureAtlas and unloadMenuResources releases the
	 * sound atlas, so returning to the menu must load all three again.
	 */
	private void loadMenuTextures() {
		Debug.i("loadMenuTextures");
		menuCommonTextureAtlas.load();
		backgroundTextureAtlas.load();
		menuSoundBmpTextureAtlas.load();
	}

	/**
	 * Static, but it writes into the singleton's public fields.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			Camera camera, VertexBufferObjectManager vbom) {
		GetInstance().engine = engine;
		GetInstance().activity = activity;
		GetInstance().camera = camera;
		GetInstance().vbom = vbom;
	}

	// ---------------------------------------------
	// FONTS
	// ---------------------------------------------

	public void createFonts() {

		FontFactory.setAssetBasePath("fonts/");
		// Each font gets its own 512x512 atlas and is created at size 40, antialiased and white.
		BitmapTextureAtlas mFontQarmicSansTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontQarmicSans = FontFactory.createFromAsset(
				activity.getFontManager(), mFontQarmicSansTexture,
				activity.getAssets(), "AoaIncfont.ttf", 40,
				true, Color.WHITE);
		fontQarmicSans.load();

		BitmapTextureAtlas mFontPracticumTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		fontPracticum = FontFactory.createFromAsset(
				activity.getFontManager(), mFontPracticumTexture,
				activity.getAssets(), "artofappsfont.ttf", 40,
				true, Color.WHITE);
		fontPracticum.load();
	}

	// ---------------------------------------------
	// TEXTURES
	// ---------------------------------------------

	public void createGameResources() {
		Debug.i("LoadGameResources");

		// The chosen cross-and-nought set is built before the board and win line. Each step resets
		// the asset path itself, so the order does not affect paths.
		loadSetXO();
		createGameGraphics();
	}

	public void createMenuResources() {
		Debug.i("LoadMenuResources");
		// Fonts and the background are created before the menu graphics.
		createFonts();
		createMenuFonts();
		loadBackground();
		createMenuGraphics();
	}

	public void createPreGameResources() {
		Debug.i("createPreGameResources");
		createPreGameGraphics();
	}

	public void createStatsResources() {
		Debug.i("createPreGameResources");
		createStatsGraphics();
	}

	// ---------------------------------------------
	// GETTERS AND SETTERS
	// ---------------------------------------------

	public ITiledTextureRegion getCrossNoughtTexture() {

		// Returns the set chosen by the most recent loadSetXO, or null before the first
		// createGameResources.
		return gameCrossNoughtTexture;
	}

	public void loadBackground() {
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("images/backgrounds/");
		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameStyleData = new GameDesignFactory()
				.getGameStyle(gameStyle);

		// Filenames and dimensions are parallel arrays read with the same background index. For
		// example, index 1 gives bgrs[1] and an atlas of bgrDimensions[1][0] by
		// bgrDimensions[1][1].
		String[] bgrs = gameStyleData.getBackgroundFilenames();
		String bgrFilename = bgrs[Settings.GetInstance().getBackgroundIndex()];
		int[][] bgrDimensions = gameStyleData.getBackgroundDimensions();
		int[] bgrDimension = bgrDimensions[Settings.GetInstance()
				.getBackgroundIndex()];

		// The previous background atlas is released before being replaced, so picking another
		// background does not keep the old one on the GPU.
		if (backgroundTextureAtlas != null) {
			backgroundTextureAtlas.unload();
		}

		backgroundTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), bgrDimension[0], bgrDimension[1],
				TextureOptions.REPEATING_BILINEAR);
		backgroundTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundTextureAtlas, activity, bgrFilename,
						0, 0);
		backgroundTextureAtlas.load();
	}

	public void loadGameResources() {
		loadGameTextures();
		loadGameFonts();
	}

	public void loadMenuResources() {
		loadMenuTextures();
		loadMenuFonts();
	}

	public void loadPreGameResources() {
		// All three atlases come from createPreGameResources and are null until it has run.
		preGameCrossNoughtTextureAtlas.load();
		preGameOtherTextureAtlas.load();
		preGameSetsBmpTextureAtlas.load();
		preGameCrossNoughtTextureAtlas.load();
	}

	// load X O set
	public void loadSetXO() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameStyleData = new GameDesignFactory()
				.getGameStyle(gameStyle);

		String[] gameStyleSet = gameStyleData.getCrossNoughtSetFilenames();
		
		// Only the selected set is loaded here, so it always sits at the origin of a 980x490
		// atlas, whichever set it is.
		gameCrossNoughtTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 980, 490,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// SET_1, SET_2 and SET_3 map to gameStyleSet[0], [1] and [2].
		switch (Settings.GetInstance().getXoSet()) {
			case SET_1:
				gameCrossNoughtTexture = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(gameCrossNoughtTextureAtlas,
								activity, gameStyleSet[0], 0, 0, 2, 1);
				break;
			case SET_2:
				gameCrossNoughtTexture = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(gameCrossNoughtTextureAtlas,
								activity, gameStyleSet[1], 0, 0, 2, 1);
				break;
			case SET_3:
				gameCrossNoughtTexture = BitmapTextureAtlasTextureRegionFactory
						.createTiledFromAsset(gameCrossNoughtTextureAtlas,
								activity, gameStyleSet[2], 0, 0, 2, 1);
				break;
		}

		gameCrossNoughtTextureAtlas.load();
	}

	public void loadStatsResources() {

	}

	public void unloadCommon() {
		// Releases assets shared across screens: the background, the menu atlas and both fonts.
		backgroundTextureAtlas.unload();
		menuCommonTextureAtlas.unload();

		fontQarmicSans.unload();
		fontPracticum.unload();
	}

	public void unloadGameResources() {
		Debug.i("ResourcesManager unloadGameResources");
		// Mirrors loadGameTextures, including the null check for the board atlas that exists only
		// for 3x3 games.
		if (gameBoardTextureAtlas != null) {
			gameBoardTextureAtlas.unload();
		}
		gameOtherTextureAtlas.unload();
		gameCrossNoughtTextureAtlas.unload();
	}

	public void unloadMenuFonts() {
		Debug.i("ResourcesManager unloadMenuFonts");

	}

	public void unloadMenuResources() {
		Debug.i("ResourcesManager unloadMenuResources");
		// Only the sound atlas is released here. menuCommonTextureAtlas stays loaded for the
		// pre-game screen until unloadPreGameResources.
		menuSoundBmpTextureAtlas.unload();
	}

	public void unloadPreGameResources() {
		// Also releases menuCommonTextureAtlas, which loadMenuTextures loads again on the way back
		// to the menu.
		menuCommonTextureAtlas.unload();
		preGameOtherTextureAtlas.unload();
		preGameSetsBmpTextureAtlas.unload();
		preGameCrossNoughtTextureAtlas.unload();
	}

	public void unloadStatsResources() {

	}
}
