/*
 * Keeps one shared Context for the process: callers store it with setContext and read it with
 * getContext, and the single instance is created on the first getInstance call.
 */
package com.orange.cygnus.webzine;

import android.content.Context;

public class AppContext {
	private static AppContext instance = null;

	private AppContext() {
	}

	public static AppContext getInstance() {
		if (instance == null) {
			instance = new AppContext();
		}
		return instance;
	}

	Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
