// Stand-in for the Tapjoy SDK: one connection, the points balance in memory; earn() plays the network's server.
package com.tapjoy;

import android.content.Context;

import java.util.Hashtable;

public class TapjoyConnect {
	private static final String CURRENCY = "points";
	private static final int OFFER_WALL = 0;
	private static TapjoyConnect instance;
	private int points;
	private TapjoyEarnedPointsNotifier earnedNotifier;
	private TapjoyViewNotifier viewNotifier;

	public static void requestTapjoyConnect(Context context, String appId, String secretKey, Hashtable<String, String> flags) {
		if (instance == null) {
			instance = new TapjoyConnect();
		}
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	/**
	 * Throws unless requestTapjoyConnect and setEarnedPointsNotifier came first.
	 */
	public static void earn(int amount) {
		instance.points += amount;
		instance.earnedNotifier.earnedTapPoints(amount);
	}

	public void setEarnedPointsNotifier(TapjoyEarnedPointsNotifier notifier) {
		earnedNotifier = notifier;
	}

	public void setTapjoyViewNotifier(TapjoyViewNotifier notifier) {
		viewNotifier = notifier;
	}

	public void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > points) {
			notifier.getSpendPointsResponseFailed("not enough " + CURRENCY);
			return;
		}
		points -= amount;
		notifier.getSpendPointsResponse(CURRENCY, points);
	}

	public void enableDisplayAdAutoRefresh(boolean enable) {
	}

	public void appResume() {
	}

	public void appPause() {
	}

	/**
	 * Shows nothing, unlike Tapjoy: only tells the view notifier it opened, never that it closed.
	 */
	public void showOffers() {
		viewNotifier.viewWillOpen(OFFER_WALL);
		viewNotifier.viewDidOpen(OFFER_WALL);
	}
}
