/*
 * Base for the service's states: each one answers the three service commands, starts its own work
 * in execute, and shares the owning service.
 */
package com.orange.cygnus.webzine;

public abstract class DownloadState {
	
	final DownloadService service;
	
	public DownloadState(DownloadService service) {
		this.service = service;
	}
	public abstract void startAutoDownload();
	public abstract void startBookDownload(String bookId, long fromId, int amount);
	public abstract void stopAutoDownload();
	public abstract void execute();
}
