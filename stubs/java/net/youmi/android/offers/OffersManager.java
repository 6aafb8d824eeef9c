// Stand-in for YouMi's SDK: shows its offer wall.
package net.youmi.android.offers;

import android.content.Context;
import android.util.Log;

public class OffersManager {
	private static final OffersManager instance = new OffersManager();

	public static OffersManager getInstance(Context context) {
		return instance;
	}

	public void onAppLaunch() {
		Log.i("OffersManager", "YouMi offers ready");
	}

	/**
	 * Only logs, where YouMi opens its wall.
	 */
	public void showOffersWall() {
		Log.i("OffersManager", "YouMi offer wall shown");
	}
}
