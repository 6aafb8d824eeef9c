// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): the platform order and the sign-in handlers by request code.
package com.umeng.socialize.bean;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import com.umeng.socialize.controller.UMSsoHandler;

public class SocializeConfig {
	private final SparseArray<UMSsoHandler> ssoHandlers = new SparseArray<UMSsoHandler>();
	private SHARE_MEDIA[] platformOrder;

	public UMSsoHandler getSsoHandler(int requestCode) {
		return ssoHandlers.get(requestCode);
	}

	public void setSsoHandler(UMSsoHandler handler) {
		ssoHandlers.put(handler.requestCode, handler);
	}

	public SHARE_MEDIA[] getPlatformOrder() {
		return platformOrder;
	}

	public void setPlatformOrder(SHARE_MEDIA... platforms) {
		platformOrder = platforms;
	}

	public void closeToast() {
	}

	/**
	 * These platform switches and the close*Sso calls do nothing here, where Umeng's config
	 * enables or disables each platform.
	 */
	public void supportQQPlatform(Activity activity, String url) {
	}

	public void supportAppPlatform(Context context, SHARE_MEDIA platform, String descriptor, boolean enable) {
	}

	public void supportWXPlatform(Context context, String appId, String url) {
	}

	public void supportWXCirclePlatform(Context context, String appId, String url) {
	}

	public void closeQQZoneSso() {
	}

	public void closeSinaSSo() {
	}

	public void closeTencentWBSso() {
	}
}
