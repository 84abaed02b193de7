/*
 * State that refreshes every book in the provider through one LoaderQueue. execute builds one
 * request per book, and AutoDownloadListener advances the service when the queue stops. A
 * book-download or stop request first cancels the running queue and finishes the auto_download
 * load state with false, then moves the service on.
 */
package com.orange.cygnus.webzine;

import android.database.Cursor;

import com.orange.cygnus.webzine.model.ActionListener;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.FeedRequest;
import com.orange.cygnus.webzine.model.LoadStateRegistry;
import com.orange.cygnus.webzine.model.LoaderQueue;
import com.orange.cygnus.webzine.model.SwitchableAction;
import com.orange.cygnus.webzine.model.db.BookDataProvider;

import java.util.ArrayList;
import java.util.List;

class AutoDownloadState extends DownloadState {

	private SwitchableAction currentTask;

	private ActionListener listener = new AutoDownloadListener(this);

	AutoDownloadState(DownloadService service) {
		super(service);
	}

	/**
	 * A start request while this state is active does nothing.
	 */
	@Override
	public void startAutoDownload() {
	}

	@Override
	public void stopAutoDownload() {
		cancelCurrentTask();		
		service.advanceState();
	}

	@Override
	public void startBookDownload(String bookId, long fromId, int amount) {
		cancelCurrentTask();
		
		service.setNextState(new BookDownloadState(service ,bookId, fromId, amount));
		service.advanceState();
	}

	@Override
	public void execute() {
		downloadAllBooks();
	}

	private void downloadAllBooks() {
		List<FeedRequest> list = new ArrayList<FeedRequest>();
		Cursor c = service.getContentResolver().query(BookDataProvider.booksUri, null,
				null, null, null);

		// With no cursor there is nothing to load. Advancing with nothing queued falls back to the
		// idle state.
		if (c == null) {
			service.advanceState();
			return;
		}

		for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
			ChannelRecord r = ChannelRecord.fromCursor(c);
			FeedRequest req = new FeedRequest();
			req.bookId = "" + r.id;
			// Each book asks for up to its channel capacity with maxId -1 and a forced refresh.
			// These are the same values BookDownloadState uses when no start id is given.
			req.maxId = -1;
			req.maxCount = r.channel.getCapacity();
			req.forceRefresh = true;
			list.add(req);
		}
		c.close();

		currentTask = new LoaderQueue(list);
		currentTask.setListener(listener);
		currentTask.onStart();
	}

	private void cancelCurrentTask() {
		if (currentTask != null) {
			currentTask.onStop();
			// Closes the shared load state as unfinished, since the listener is cleared next and
			// will not report this stop.
			LoadStateRegistry.getInstance().getState("auto_download").finish(false, 0);
			currentTask.clearListener();
			currentTask = null;
		} 
		
	}

}
