// Stand-in for AndEngine's Debug.
package org.andengine.util.debug;

import android.util.Log;

public class Debug {
	private static final String TAG = "AndEngine";

	/**
	 * Logs without AndEngine's debug-level check.
	 */
	public static void i(String pMessage) {
		Log.i(TAG, pMessage);
	}

	public static void e(String pMessage) {
		Log.e(TAG, pMessage);
	}

	public static void e(Throwable pThrowable) {
		Log.e(TAG, pThrowable.toString(), pThrowable);
	}
}
