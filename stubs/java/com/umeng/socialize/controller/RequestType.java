// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): the kind of service.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
