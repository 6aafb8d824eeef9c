// Stand-in for the Tapjoy SDK: told when the user earns points.
package com.tapjoy;

public interface TapjoyEarnedPointsNotifier {
	void earnedTapPoints(int amount);
}
