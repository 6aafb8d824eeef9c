// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): the entity a post or follow belongs to.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
