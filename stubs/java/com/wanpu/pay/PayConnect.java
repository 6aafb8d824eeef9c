// Stand-in for Wanpu's payment SDK: a billing stand-in that answers unpaid unless a test's own call sets answerPaid.
package com.wanpu.pay;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class PayConnect {
	public static final int PAID = 0, NOT_PAID = -1, PAY_TYPE = 1;
	private static PayConnect instance;
	public boolean answerPaid;
	public boolean payViewOpen;
	public final List<String> confirmedOrders = new ArrayList<String>();

	public static PayConnect getInstance(String appId, String appSecret, Context context) {
		if (instance == null) {
			instance = new PayConnect();
		}
		return instance;
	}

	public static PayConnect getInstance(Context context) {
		return instance;
	}

	public String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * Charges nothing and shows no payment screen: the listener is told the result before pay
	 * returns.
	 */
	public void pay(Context context, String orderId, String userId, float price, String goodsName, String goodsDesc, String notifyUrl, PayResultListener listener) {
		payViewOpen = true;
		listener.onPayFinish(context, orderId, answerPaid ? PAID : NOT_PAID, answerPaid ? "paid" : goodsName + " was not paid", PAY_TYPE, price, goodsName);
	}

	public void closePayView(Context payViewContext) {
		payViewOpen = false;
	}

	public void confirm(String orderId, int payType) {
		confirmedOrders.add(orderId);
	}

	public void close() {
		instance = null;
	}
}
