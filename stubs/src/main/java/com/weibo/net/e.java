package com.weibo.net;

/**
 * Stand-in for the Weibo SDK's dialog error (its shortened name kept), which no registry serves:
 * the authorization got no answer.
 */
public class e extends Exception {
	private static final long serialVersionUID = 1L;

	public e(String message) {
		super(message);
	}
}
