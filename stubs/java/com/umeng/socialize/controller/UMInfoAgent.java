// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): the platforms the user is signed in on.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.UUID;

public class UMInfoAgent {
	private static final EnumSet<SHARE_MEDIA> oauthed = EnumSet.noneOf(SHARE_MEDIA.class);

	public static boolean isOauthed(Context context, SHARE_MEDIA platform) {
		return oauthed.contains(platform);
	}

	static Bundle signIn(SHARE_MEDIA platform) {
		oauthed.add(platform);
		Bundle value = new Bundle();
		value.putString("uid", UUID.randomUUID().toString());
		return value;
	}
}
