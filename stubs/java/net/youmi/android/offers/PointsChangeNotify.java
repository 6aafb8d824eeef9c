// Stand-in for YouMi's SDK: told when the points balance changes.
package net.youmi.android.offers;

public interface PointsChangeNotify {
	void onPointBalanceChange(int balance);
}
