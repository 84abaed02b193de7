package com.weibo.net;

/**
 * Stand-in for the Weibo SDK's exception, which no registry serves: the one exception Weibo calls
 * throw. It carries the message and the Weibo error code (or HTTP status when there is none).
 */
public class WeiboException extends Exception {
	private static final long serialVersionUID = 1L;
	private int statusCode = -1;

	public WeiboException(String message) {
		super(message);
	}

	public WeiboException(String message, int statusCode) {
		super(message);
		this.statusCode = statusCode;
	}

	public WeiboException(Exception cause) {
		super(cause);
	}

	public int getStatusCode() {
		return statusCode;
	}
}
