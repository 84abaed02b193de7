package com.weibo.net;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's authorization listener, which no registry serves.
 */
public interface WeiboDialogListener {
	/** Authorized: the bundle holds "access_token", "expires_in" and "uid" as strings. */
	void onComplete(Bundle values);

	/** The authorization got no answer. */
	void onError(DialogError error);

	/** The user cancelled. */
	void onCancel();

	/** Weibo refused the authorization. */
	void onWeiboException(WeiboException error);
}
