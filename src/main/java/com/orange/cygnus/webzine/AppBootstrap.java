package com.orange.cygnus.webzine;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.orange.cygnus.webzine.model.ChannelManager;
import com.orange.cygnus.webzine.model.CoverStore;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The set-up that the rest of the app reads, done from WebzineApp once per process (one instance
 * per application object).
 */
public class AppBootstrap {
	static final String ACTION_ALARM = "com.orange.cygnus.webzine.action.alarm";
	private static AppBootstrap instance = null;
	private final Context context;

	private AppBootstrap(Context context) {
		this.context = context.getApplicationContext();
	}

	public static AppBootstrap getInstance(Context context) {
		if (instance == null || instance.context != context.getApplicationContext()) {
			instance = new AppBootstrap(context);
		}
		return instance;
	}

	public void init() {
		AppContext.getInstance().setContext(context);
		WebzineDataManager.getInstance().setContentResolver(context.getContentResolver());
		CoverStore.getInstance().setContext(context);
		CoverStore.getInstance().load();
		WeiboSession.getInstance().load(context);
		ChannelManager.getInstance().parseConfig(readRaw(R.raw.channels));
		setUpdateAlarm();
	}

	private String readRaw(int id) {
		InputStream in = context.getResources().openRawResource(id);
		try {
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// Wakes UpdateRateMonitorReceiver every half hour; it decides whether an update is due.
	private void setUpdateAlarm() {
		Intent intent = new Intent(ACTION_ALARM);
		intent.setClass(context, UpdateRateMonitorReceiver.class);
		PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent, 0);
		AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
				SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR,
				AlarmManager.INTERVAL_HALF_HOUR, operation);
	}
}
