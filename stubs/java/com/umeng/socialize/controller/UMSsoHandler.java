// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): a platform's sign-in, finished by the request code's activity result.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class UMSsoHandler {
	public final SHARE_MEDIA platform;
	public final int requestCode;

	protected UMSsoHandler(SHARE_MEDIA platform, int requestCode) {
		this.platform = platform;
		this.requestCode = requestCode;
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			UMInfoAgent.signIn(platform);
		}
	}
}
