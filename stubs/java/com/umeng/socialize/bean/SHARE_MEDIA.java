// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): the platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	TENCENT, SINA, QZONE, QQ, WEIXIN, WEIXIN_CIRCLE, GOOGLEPLUS, FACEBOOK, TWITTER, RENREN, DOUBAN, EMAIL, SMS, NULL
}
