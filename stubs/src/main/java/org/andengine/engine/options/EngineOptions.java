// Stand-in for AndEngine's EngineOptions: nothing is drawn or played, so it keeps nothing.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;

public class EngineOptions {
	public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, Camera pCamera) {
	}
}
