// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): posts, follows and sign-ins.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UMSocialService {
	private static final int OK = 200;
	private SocializeConfig config = new SocializeConfig();
	private final SocializeEntity entity = new SocializeEntity();
	private final Set<SocializeListeners.SnsPostListener> postListeners = new LinkedHashSet<SocializeListeners.SnsPostListener>();
	private final Map<SHARE_MEDIA, List<UMFriend>> followed = new EnumMap<SHARE_MEDIA, List<UMFriend>>(SHARE_MEDIA.class);

	public SocializeConfig getConfig() {
		return config;
	}

	public void setGlobalConfig(SocializeConfig config) {
		this.config = config;
	}

	public void registerListener(SocializeListeners.SnsPostListener listener) {
		postListeners.add(listener);
	}

	public void unregisterListener(SocializeListeners.SnsPostListener listener) {
		postListeners.remove(listener);
	}

	/**
	 * Posts nothing: each registered listener hears start and a 200 completion for the first
	 * platform in the config's order.
	 */
	public void shareTo(Activity activity, String text, byte[] image) {
		SHARE_MEDIA platform = config.getPlatformOrder()[0];
		for (SocializeListeners.SnsPostListener listener : postListeners) {
			listener.onStart();
			listener.onComplete(platform, OK, entity);
		}
	}

	/**
	 * Shows no authorization screen; the platform counts as signed in at once, with a random uid.
	 */
	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		listener.onComplete(UMInfoAgent.signIn(platform), platform);
	}

	public void follow(Context context, SHARE_MEDIA platform, SocializeListeners.MulStatusListener listener, String... ids) {
		listener.onStart();
		for (String id : ids) {
			followed.computeIfAbsent(platform, p -> new ArrayList<UMFriend>()).add(new UMFriend(id));
		}
		listener.onComplete(new MultiStatus(), OK, entity);
	}

	public void getFriends(Context context, SocializeListeners.FetchFriendsListener listener, SHARE_MEDIA platform) {
		listener.onStart();
		listener.onComplete(OK, new ArrayList<UMFriend>(followed.getOrDefault(platform, List.of())));
	}
}
