// Stand-in for the Waps offer-wall SDK: one connection, the points balance in memory; earn() plays the network's server.
package cn.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {
	private static final String CURRENCY = "points";
	private static AppConnect instance;
	private static int points;

	public static void earn(int amount) {
		points += amount;
	}

	public static AppConnect getInstance(String appId, String appSecret, Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public static AppConnect getInstance(Context context) {
		return instance;
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY, points);
	}

	public void spendPoints(int amount, UpdatePointsNotifier notifier) {
		if (amount > points) {
			notifier.getUpdatePointsFailed("not enough " + CURRENCY);
			return;
		}
		points -= amount;
		notifier.getUpdatePoints(CURRENCY, points);
	}

	/**
	 * Only logs, unlike Waps, whose SDK opens its offer-wall screen; showTuanOffers likewise.
	 */
	public void showOffers(Context context) {
		Log.i("AppConnect", "Waps offer wall shown");
	}

	public void showTuanOffers(Context context) {
		Log.i("AppConnect", "Waps group-buy offer wall shown");
	}

	public void close() {
		instance = null;
	}
}
