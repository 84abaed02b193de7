/*
 * Observer that makes WebzineActivity refresh its title-bar spinner on each change of the observed
 * loading state.
 */
package com.orange.cygnus.webzine.activity;

import java.util.Observable;
import java.util.Observer;

class WebzineObserver implements Observer {

	final WebzineActivity activity;
	
	WebzineObserver(WebzineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void update(Observable observable, Object data) {
		activity.refreshLoading();
	}

}
