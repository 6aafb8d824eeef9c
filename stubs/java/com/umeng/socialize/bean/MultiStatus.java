// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): the status of a follow.
package com.umeng.socialize.bean;

public class MultiStatus {
}
