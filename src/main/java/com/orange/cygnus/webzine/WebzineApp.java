package com.orange.cygnus.webzine;

import android.app.Application;

/**
 * Runs the application bootstrap as soon as the application object is created.
 */
public class WebzineApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AppBootstrap.getInstance(this).init();
	}


}
