package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK, which no registry serves. It logs what the app tells it and sends
 * nothing anywhere.
 */
public final class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	private static void record(Context context, String what) {
		Log.d(TAG, context.getClass().getSimpleName() + " " + what);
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

	/**
	 * Only logged here; unlike the SDK, no duration is measured between this call and onEventEnd.
	 */
	public static void onEventBegin(Context context, String eventId) {
		record(context, "begin " + eventId);
	}

	public static void onEventEnd(Context context, String eventId) {
		record(context, "end " + eventId);
	}
}
