package com.orange.cygnus.webzine;

import android.util.Log;

/**
 * The resting state: starts the requested work, or stops the service when there is nothing to do.
 */
class IdleDownloadState extends DownloadState {

	final DownloadService service3;

	IdleDownloadState(DownloadService service) {
		super(service);
		service3 = service;
	}

	@Override
	public void startAutoDownload() {
		service3.setNextState(new AutoDownloadState(service3));
		service3.advanceState();
	}

	@Override
	public void startBookDownload(String bookId, long fromId, int amount) {
		service3.setNextState(new BookDownloadState(service3, bookId, fromId, amount));
		service3.advanceState();
	}

	@Override
	public void stopAutoDownload() {
		// Nothing is running, so a stop request just ends the service.
		service3.stopSelf();
	}

	@Override
	public void execute() {
		Log.d(getClass().getSimpleName(), "stopSelf");
		service3.stopSelf();
	}

}
