// Stand-in for YouMi's SDK: holds the app's id for its offer wall.
package net.youmi.android;

import android.content.Context;
import android.util.Log;

public class AdManager {
	private static final AdManager instance = new AdManager();

	public static AdManager getInstance(Context context) {
		return instance;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		Log.i("AdManager", "YouMi set up for " + appId);
	}
}
