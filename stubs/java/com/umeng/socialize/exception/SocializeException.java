// Stand-in for Umeng's social SDK (sharing and sign-in, state in memory): a failed request.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
}
