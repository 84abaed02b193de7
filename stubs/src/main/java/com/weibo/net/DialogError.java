package com.weibo.net;

/**
 * Stand-in for the Weibo SDK's dialog error, which no registry serves: the
 * authorization got no answer.
 */
public class DialogError extends Exception {
	private static final long serialVersionUID = 1L;

	public DialogError(String message) {
		super(message);
	}
}
