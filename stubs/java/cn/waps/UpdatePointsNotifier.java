// Stand-in for the Waps offer-wall SDK: what a points query or spend reports.
package cn.waps;

public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int amount);

	void getUpdatePointsFailed(String error);
}
