// Stand-in for LiMei's offer-wall SDK: what a score query or spend reports.
package cn.immob.sdk.listener;

public interface AdUtilityListener {
	void onReceiveScore(int scoreType, int score);

	void onReceiveScoreFailed(int scoreType, int errCode);
}
