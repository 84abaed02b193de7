package com.weibo.net;

/**
 * Stand-in for the Weibo SDK's exception, which no registry serves: the one exception Weibo calls
 * throw, with Weibo's error text as its message.
 */
public class WeiboException extends Exception {
	private static final long serialVersionUID = 1L;

	public WeiboException(String message) {
		super(message);
	}

	public WeiboException(Exception cause) {
		super(cause);
	}
}
