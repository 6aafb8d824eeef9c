// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): one service per descriptor.
package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

public class UMServiceFactory {
	private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

	public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
		return services.computeIfAbsent(descriptor, name -> new UMSocialService());
	}
}
