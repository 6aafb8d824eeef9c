// Stand-in for YouMi's SDK: the points balance in memory, told to registered notifiers; earn() plays the network's server.
package net.youmi.android.offers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PointsManager {
	private static final PointsManager instance = new PointsManager();
	private final List<PointsChangeNotify> notifies = new ArrayList<PointsChangeNotify>();
	private int points;

	public static PointsManager getInstance(Context context) {
		return instance;
	}

	public static void earn(int amount) {
		instance.change(amount);
	}

	private void change(int amount) {
		points += amount;
		for (PointsChangeNotify notify : new ArrayList<PointsChangeNotify>(notifies)) {
			notify.onPointBalanceChange(points);
		}
	}

	public int queryPoints() {
		return points;
	}

	public boolean spendPoints(int amount) {
		if (amount > points) {
			return false;
		}
		change(-amount);
		return true;
	}

	public void registerNotify(PointsChangeNotify notify) {
		notifies.add(notify);
	}

	public void unRegisterNotify(PointsChangeNotify notify) {
		notifies.remove(notify);
	}
}
