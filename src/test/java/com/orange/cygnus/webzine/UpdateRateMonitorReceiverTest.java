package com.orange.cygnus.webzine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.orange.cygnus.webzine.model.LoadStateRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J17: the update check on a connectivity change and on the update alarm. */
@RunWith(RobolectricTestRunner.class)
public class UpdateRateMonitorReceiverTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void updateCheckStartsTheAutoDownloadOnlyWithAutoUpdateOn() {
		assertEquals("is_auto", send(connectivity(ConnectivityManager.TYPE_WIFI, true)));
		connect(ConnectivityManager.TYPE_WIFI);
		assertEquals("is_auto", send(new Intent("com.orange.cygnus.webzine.action.alarm")));

		prefs.edit().putBoolean("auto_update", false).commit();
		assertNull(send(connectivity(ConnectivityManager.TYPE_WIFI, true)));
		assertNull(send(new Intent("com.orange.cygnus.webzine.action.alarm")));
	}

	@Test
	public void wifiScheduleAndStorageRules() {
		// mobile data: no update while only Wi-Fi may download (the default), and a running one stops
		assertNull(send(connectivity(ConnectivityManager.TYPE_MOBILE, true)));
		LoadStateRegistry.getInstance().getState("auto_download").start();
		assertEquals("is_stop_auto", send(connectivity(ConnectivityManager.TYPE_MOBILE, true)));
		LoadStateRegistry.getInstance().getState("auto_download").finish(true, 0);
		connect(ConnectivityManager.TYPE_MOBILE);
		assertNull(send(new Intent("com.orange.cygnus.webzine.action.alarm")));
		prefs.edit().putBoolean("download_only_wifi", false).commit();
		assertEquals("is_auto", send(connectivity(ConnectivityManager.TYPE_MOBILE, true)));
		assertEquals("is_auto", send(new Intent("com.orange.cygnus.webzine.action.alarm")));
		// nothing while disconnected
		assertNull(send(connectivity(ConnectivityManager.TYPE_WIFI, false)));

		// not before the stored schedule
		prefs.edit().putLong("auto_download_schedule", System.currentTimeMillis() + 60000).commit();
		assertNull(send(connectivity(ConnectivityManager.TYPE_WIFI, true)));
		prefs.edit().putLong("auto_download_schedule", System.currentTimeMillis() - 1).commit();
		// nothing without mounted storage
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		assertNull(send(connectivity(ConnectivityManager.TYPE_WIFI, true)));
	}

	private static NetworkInfo info(int type, boolean connected) {
		return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, connected);
	}

	private static Intent connectivity(int type, boolean connected) {
		return new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
				.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info(type, connected));
	}

	private void connect(int type) {
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class));
		cm.setActiveNetworkInfo(info(type, true));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI,
				type == ConnectivityManager.TYPE_WIFI));
	}

	/** Broadcasts the intent and names the request it made of DownloadService, if any. */
	private String send(Intent intent) {
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedService();
		assertNull(shadowOf(app).getNextStartedService());
		if (started == null)
			return null;
		assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
		return started.getBooleanExtra("is_auto", false) ? "is_auto"
				: started.getBooleanExtra("is_stop_auto", false) ? "is_stop_auto" : "?";
	}
}
