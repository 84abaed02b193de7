/*
 * Sends connectivity and alarm broadcasts to the app under Robolectric. Through send, it reads
 * which DownloadService request each broadcast starts, if any. The checks cover the auto_update
 * and download_only_wifi preferences, the network type and whether it is connected, and a stored
 * auto_download_schedule still in the future. They also cover a running auto download to stop and
 * the external storage state. Preferences changed in a test carry over to its later steps, so the
 * order of the steps matters.
 */
package com.orange.cygnus.webzine;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.*;
import android.preference.PreferenceManager;

import com.orange.cygnus.webzine.model.LoadStateRegistry;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The update check on a connectivity change and on the update alarm. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRateMonitorReceiverTest {
	/**
	 * The update alarm's action, the same action AppStartTest reads off the scheduled alarm.
	 */
	private static final String ALARM = "com.orange.cygnus.webzine.action.alarm";
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@Test
	public void updateCheckStartsTheAutoDownloadOnlyWithAutoUpdateOn() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With default preferences, both a Wi-Fi connect and the alarm on Wi-Fi start the auto
		// download.
		assertEquals("is_auto", send(TYPE_WIFI, true));
		assertEquals("is_auto", send(TYPE_WIFI, null));
		prefs.edit().putBoolean("auto_update", false).commit();
		assertNull(send(TYPE_WIFI, true));
		assertNull(send(TYPE_WIFI, null));
	}

	@Test
	public void wifiScheduleAndStorageRules() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// on mobile data nothing starts while only Wi-Fi may download (the default), and a running one stops
		assertNull(send(TYPE_MOBILE, true));
		assertNull(send(TYPE_MOBILE, null));
		// While the auto download is marked running, a mobile connect sends a stop request
		// instead. The finish call clears that state before the Wi-Fi-only rule is relaxed.
		LoadStateRegistry.getInstance().getState("auto_download").start();
		assertEquals("is_stop_auto", send(TYPE_MOBILE, true));
		LoadStateRegistry.getInstance().getState("auto_download").finish(true, 0);
		prefs.edit().putBoolean("download_only_wifi", false).commit();
		assertEquals("is_auto", send(TYPE_MOBILE, true));
		assertEquals("is_auto", send(TYPE_MOBILE, null));
		// A disconnect starts nothing.
		assertNull(send(TYPE_WIFI, false));

		// A schedule one minute ahead holds the check back. A schedule already past would not, but
		// unmounted storage then blocks the request.
		prefs.edit().putLong("auto_download_schedule", System.currentTimeMillis() + 60000).commit();
		assertNull(send(TYPE_WIFI, true));
		prefs.edit().putLong("auto_download_schedule", System.currentTimeMillis() - 1).commit();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(send(TYPE_WIFI, true));
	}

	private static NetworkInfo info(int type, boolean connected) {
		// Builds a network of the given type, marked available and either connected or
		// disconnected.
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
	}

	/** A connectivity change of that network, or (null) the alarm with it active: the request made, if any. */
	private String send(int type, Boolean connected) {
		Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
		if (connected != null) {
			// For a connectivity change, the network travels in the broadcast's extra.
			intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info(type, connected));
		} else {
			// For the alarm, the network is read from ConnectivityManager instead. The given type
			// is made active, and Wi-Fi reads as connected only when that type is Wi-Fi.
			intent.setAction(ALARM);
			ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
			shadowOf(cm).setActiveNetworkInfo(info(type, true));
			shadowOf(cm).setNetworkInfo(TYPE_WIFI, info(TYPE_WIFI, type == TYPE_WIFI));
		}
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		// A broadcast may start at most one service.
		assertNull(shadowOf(app).getNextStartedService());
		if (started == null)
			return null;
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
		// A question mark marks a request that carries neither flag.
		return started.getBooleanExtra("is_auto", false) ? "is_auto"
				: started.getBooleanExtra("is_stop_auto", false) ? "is_stop_auto" : "?";
	}
}
