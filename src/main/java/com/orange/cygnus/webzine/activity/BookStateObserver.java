/*
 * Observer that makes BookPageActivity refresh its loading indicator whenever the observed state
 * reports a change.
 */
package com.orange.cygnus.webzine.activity;

import java.util.Observable;
import java.util.Observer;

class BookStateObserver implements Observer {

	final BookPageActivity activity;
	
	BookStateObserver(BookPageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void update(Observable observable, Object data) {
		activity.updateLoadingIndicator();
	}

}
