/*
 * Resting state of the service. A start request queues an auto or book download state and advances
 * to it, while a stop request, or entering this state, stops the service.
 */
package com.orange.cygnus.webzine;

import android.util.Log;

class IdleDownloadState extends DownloadState {

	IdleDownloadState(DownloadService service) {
		super(service);
	}

	@Override
	public void startAutoDownload() {
		service.setNextState(new AutoDownloadState(service));
		service.advanceState();
	}

	@Override
	public void startBookDownload(String bookId, long fromId, int amount) {
		service.setNextState(new BookDownloadState(service, bookId, fromId, amount));
		service.advanceState();
	}

	@Override
	public void stopAutoDownload() {
		service.stopSelf();
	}

	@Override
	public void execute() {
		Log.d(getClass().getSimpleName(), "stopSelf");
		service.stopSelf();
	}

}
