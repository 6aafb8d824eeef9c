// Stand-in for LiMei's offer-wall SDK: the user's score is kept in memory; earn() plays the network's server.
package cn.immob.sdk;

import android.content.Context;
import android.util.Log;

import cn.immob.sdk.listener.AdUtilityListener;

public class AdUtility {
	public static final int SCORE = 1, REDUCED = 2;
	private static int score;

	public static void earn(int points) {
		score += points;
	}

	public static void getScore(String appId, Context context, AdUtilityListener listener, Object extra) {
		listener.onReceiveScore(SCORE, score);
	}

	public static void reducScore(String appId, Context context, AdUtilityListener listener, int points, Object extra) {
		if (points > score) {
			listener.onReceiveScoreFailed(REDUCED, score);
			return;
		}
		score -= points;
		listener.onReceiveScore(REDUCED, score);
	}

	/**
	 * Only logs, where LiMei's SDK opens its offer-wall screen.
	 */
	public static void showOffers(Context context, String appId) {
		Log.i("AdUtility", "LiMei offer wall shown for " + appId);
	}
}
