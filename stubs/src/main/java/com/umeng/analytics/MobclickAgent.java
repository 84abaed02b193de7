package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK, which no registry serves. It records and logs what the app tells
 * it and sends nothing anywhere.
 */
public final class MobclickAgent {
	private static final String TAG = "MobclickAgent";
	private static final List<String> records = new ArrayList<String>();

	private MobclickAgent() {
	}

	private static synchronized void record(Context context, String what) {
		String line = context.getClass().getSimpleName() + " " + what;
		records.add(line);
		Log.d(TAG, line);
	}

	/** What the app has reported so far, oldest first. */
	public static synchronized List<String> getRecords() {
		return new ArrayList<String>(records);
	}

	public static void onCreate(Context context) {
		record(context, "create");
	}

	public static void onResume(Context context) {
		record(context, "resume");
	}

	public static void onPause(Context context) {
		record(context, "pause");
	}

	public static void onEvent(Context context, String eventId) {
		record(context, "event " + eventId);
	}

	public static void onEvent(Context context, String eventId, String label) {
		record(context, "event " + eventId + " " + label);
	}

	public static void onEventBegin(Context context, String eventId) {
		record(context, "begin " + eventId);
	}

	public static void onEventEnd(Context context, String eventId) {
		record(context, "end " + eventId);
	}
}
