// Stand-in for the Tapjoy SDK: what a spend of points reports.
package com.tapjoy;

public interface TapjoySpendPointsNotifier {
	void getSpendPointsResponse(String currencyName, int amount);

	void getSpendPointsResponseFailed(String error);
}
