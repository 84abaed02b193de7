/*
 * Android service that runs a state machine of DownloadState objects. The static helpers send
 * start intents, and onStartCommand passes each one to the current state as a command. States
 * replace themselves by calling setNextState and then advanceState, and each one begins its work
 * in execute. The idle state stops the service.
 */
package com.orange.cygnus.webzine;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public class DownloadService extends Service {

	public static void startAutoDownload(Context context) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("is_auto", true);
		context.startService(intent);
	}

	public static void stopAutoDownload(Context context) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("is_stop_auto", true);
		context.startService(intent);
	}


	public static void startBookDownload(Context context, String bookId,
			long from, int amount) {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("is_auto", false);
		intent.putExtra("book_id", bookId);
		intent.putExtra("from_id", from);
		intent.putExtra("amount", amount);

		context.startService(intent);
	}

	/**
	 * Starts idle, so the idle state decides what the first command does.
	 */
	private DownloadState currentState = new IdleDownloadState(this);
	private DownloadState nextState;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		/*Extract Information from intent*/
		Bundle extras = intent.getExtras();
		boolean isAuto = extras.getBoolean("is_auto", false);
		boolean isStopAuto = extras.getBoolean("is_stop_auto", false);
		// is_auto takes precedence over is_stop_auto. An intent with neither is a book request,
		// and it is dropped when book_id is missing or empty.
		if (isAuto) {
			handleAutoStart();
		} else if (isStopAuto) {
			handleAutoStop();
		} else {
			String bookId = extras.getString("book_id");
			long fromId = extras.getLong("from_id", -1);
			int amount = extras.getInt("amount", 0);
			if (bookId != null && bookId.length() > 0) {
				handleBookDownload(bookId, fromId, amount);

			}
		}
		// The system does not recreate this service after a kill unless new start intents are
		// pending.
		return START_NOT_STICKY;
	}

	private void handleAutoStart() {
		currentState.startAutoDownload();
	}

	private void handleAutoStop() {
		currentState.stopAutoDownload();
	}

	private void handleBookDownload(String bookId, long fromId, int amount) {
		currentState.startBookDownload(bookId, fromId, amount);
	}

	void setNextState(DownloadState state) {
		nextState = state;
	}

	final void advanceState() {
		Log.d(getClass().getSimpleName(), "current state " + currentState);
		Log.d(getClass().getSimpleName(), "go next state " + nextState);
		// With nothing queued, advancing falls back to idle, whose execute stops the service.
		// nextState is cleared before execute so the new state can queue a successor.
		if (nextState == null) {
			nextState = new IdleDownloadState(this);
		}
		currentState = nextState;
		nextState = null;
		currentState.execute();
	}

}
