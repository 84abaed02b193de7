package com.weibo.net;

import android.os.Bundle;

/**
 * Stand-in for the Weibo SDK's authorization listener (its shortened name kept), which no registry
 * serves.
 */
public interface w {
	/** Authorized: the bundle holds "access_token", "expires_in" and "uid" as strings. */
	void a(Bundle values);

	/** The authorization got no answer. */
	void a(e error);

	/** The user cancelled. */
	void a();

	/** Weibo refused the authorization. */
	void a(WeiboException error);
}
