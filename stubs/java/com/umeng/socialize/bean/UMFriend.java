// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): an account the user follows.
package com.umeng.socialize.bean;

public class UMFriend {
	private final String name;

	public UMFriend(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
