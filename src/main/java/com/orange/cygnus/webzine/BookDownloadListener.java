/*
 * When the single-book queue stops, detaches this listener from it and advances the service, which
 * goes idle unless another state was queued.
 */
package com.orange.cygnus.webzine;

import com.orange.cygnus.webzine.model.ActionListener;
import com.orange.cygnus.webzine.model.SwitchableAction;

class BookDownloadListener implements ActionListener {

	final BookDownloadState owner;

	BookDownloadListener(BookDownloadState owner) {
		this.owner = owner;
	}
	
	@Override
	public void onStarted(SwitchableAction action) {
		
	}

	@Override
	public void onStopped(SwitchableAction action) {
		action.clearListener();
		
		owner.service.advanceState();
	}

}
