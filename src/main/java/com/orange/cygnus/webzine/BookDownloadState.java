/*
 * Downloads one book through a LoaderQueue holding a single request, built from the book id, start
 * id and count given at construction. BookDownloadListener advances the service when the queue
 * stops. A newer book request cancels the running queue and replaces this state, while
 * auto-download start and stop requests are ignored.
 */
package com.orange.cygnus.webzine;

import com.orange.cygnus.webzine.model.ActionListener;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.FeedRequest;
import com.orange.cygnus.webzine.model.LoaderQueue;
import com.orange.cygnus.webzine.model.SwitchableAction;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;

import java.util.ArrayList;
import java.util.List;

class BookDownloadState extends DownloadState {
	
	private SwitchableAction currentTask = null;
	private ActionListener listener = new BookDownloadListener(this);
	private String bookId;
	long fromId;
	int amount;

	public BookDownloadState(DownloadService service, String bookId,
			long fromId, int amount) {
		super(service);
		this.bookId = bookId;
		this.fromId = fromId;
		this.amount = amount;
	}

	@Override
	public void startAutoDownload() {
	}

	@Override
	public void startBookDownload(String bookId, long fromId, int amount) {
		cancelCurrentTask();
		service.setNextState(new BookDownloadState(service, bookId, fromId, amount));
		service.advanceState();
	}

	@Override
	public void stopAutoDownload() {

	}

	@Override
	public void execute() {
		downloadBook(bookId, fromId, amount);
	}

	private void cancelCurrentTask() {
		if (currentTask != null) {
			currentTask.onStop();
			currentTask.clearListener();
			currentTask = null;
		}
		
	}

	private void downloadBook(String bookId, long fromId, int amount) {
		FeedRequest req = new FeedRequest();
		req.bookId = bookId;
		req.maxId = fromId;

		// A positive amount is used as given. Zero or a negative amount falls back to the stored
		// channel capacity, and an unknown book leaves maxCount at the FeedRequest default.
		if (amount > 0) {
			req.maxCount = amount;
		} else {
			ChannelRecord record = WebzineDataManager.getInstance().findBook(bookId);
			if (record != null) {
				req.maxCount = record.channel.getCapacity();
			}
		}

		// DownloadService defaults a missing from_id to -1, so a request without a start id always
		// forces a refresh.
		if (fromId <= 0) {
			req.forceRefresh = true;
		}

		List<FeedRequest> list = new ArrayList<FeedRequest>();
		list.add(req);
		currentTask = new LoaderQueue(list);
		currentTask.setListener(listener);
		currentTask.onStart();
	}

}
