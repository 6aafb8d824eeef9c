// Stand-in for the Tapjoy SDK's log: Android's log.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
	public static void e(String tag, String message) {
		Log.e(tag, message);
	}

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void i(String tag, String message) {
		Log.i(tag, message);
	}
}
