/*
 * Opens the AdUtility offer wall as soon as the activity is created, using the app id DTHellOL's
 * keychain holds under "limei_appid".
 */
package com.melsator.HellOL;

import android.app.Activity;
import android.os.Bundle;

import cn.immob.sdk.AdUtility;

public class DTLiMeiAdWall extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdUtility.showOffers(this, DTHellOL.nativeKeychainKey("limei_appid"));
	}
}
