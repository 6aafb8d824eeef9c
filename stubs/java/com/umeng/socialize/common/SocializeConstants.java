// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): the app key.
package com.umeng.socialize.common;

public class SocializeConstants {
	public static String APPKEY;
}
