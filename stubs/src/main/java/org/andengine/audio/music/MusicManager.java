// Stand-in for AndEngine's MusicManager.
package org.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager extends ArrayList<Music> {
}
