/*
 * Robolectric shadow that replaces DTHellOL's native methods. reset() loads the keychain from a
 * properties file and lookups read from it. Each posted result is appended to one static list as a
 * string such as "IAP 2 true" or "ADS 7". Tests call reset() before launching the activity.
 */
package com.melsator.HellOL;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/** The game's side of DTHellOL's natives: the sample keychain, and the results that reach the game. */
@Implements(DTHellOL.class)
public class GameNatives extends ShadowActivity {
	static final Properties keychain = new Properties();
	static final List<String> results = new ArrayList<String>();

	static void reset() throws IOException {
		keychain.clear();
		// The path is relative, so tests must run from the directory that holds stubs/; a missing
		// file fails setup.
		try (FileReader reader = new FileReader("stubs/keychain.properties")) {
			keychain.load(reader);
		}
		results.clear();
	}

	@Implementation
	protected static String nativeKeychainKey(String key) {
		// A key that is absent gives an empty string rather than null.
		return keychain.getProperty(key, "");
	}

	@Implementation
	protected static void nativeIAPPostResult(int product, boolean succeeded) {
		results.add("IAP " + product + " " + succeeded);
	}

	@Implementation
	protected static void nativeSNSPostResult(boolean succeeded) {
		results.add("SNS " + succeeded);
	}

	@Implementation
	protected static void nativeADSSaveReward(int reward) {
		results.add("ADS " + reward);
	}
}
