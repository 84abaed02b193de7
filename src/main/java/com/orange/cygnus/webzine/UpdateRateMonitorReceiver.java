/*
 * Decides when to start or stop the auto-download, acting only while external storage is mounted.
 * Connectivity broadcasts read the network info carried in the intent, and alarm broadcasts query
 * ConnectivityManager. On either path, checkScheduledUpdate runs when Wi-Fi is connected or the
 * wifi-only preference is off. Only a connectivity change onto a non-Wi-Fi network with wifi-only
 * on stops a running auto-download, and the alarm path never stops one.
 */
package com.orange.cygnus.webzine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;

import com.orange.cygnus.webzine.model.LoadStateRegistry;

public class UpdateRateMonitorReceiver extends BroadcastReceiver {

	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("UpdateRateMonitorReceiver", "onreceive" + intent);
		
		if (!isExternalStorageMounted()) {
			Log.d("UpdateRateMonitorReceiver", "ExternalStorage NOT Ok, ignore udpate");
			return;
		}
		
		if (isConnectivityChange(intent)) {
			// A disconnect broadcast does nothing here, and it does not stop a running download.
			if (isNetworkConnectedIntent(intent)) {
				if (isWifiConnectedIntent(intent)) {
					checkScheduledUpdate(context);
				} else {
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);

					// The preference defaults to true, so downloads stay Wi-Fi-only until the user
					// changes it.
					boolean wifi_only_download = sp.getBoolean("download_only_wifi", true);
					
					if (!wifi_only_download) {
						checkScheduledUpdate(context);
					} else {
						// conflict download
						stopAutoDownloadIfActive(context);
					}
				}
			} 
		} else if (isAlarmAction(intent)) {
			//  check if connected
			if (isNetworkConnected(context)) {
				if (isWifiConnected(context)) {
					checkScheduledUpdate(context);
				} else {
					SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
					boolean wifi_only_download = sp.getBoolean("download_only_wifi", true);
					if (!wifi_only_download) {
						checkScheduledUpdate(context);
					}
				}
			}
		}
	}

	
	private boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork == null) {
			Log.d("UpdateRateMonitorReceiver", "activeNetwork == null");
			return false;
		}
		// Counts a connection that is still being set up, whereas the intent path accepts only
		// isConnected.
		return activeNetwork.isConnectedOrConnecting();

	}

	private boolean isWifiConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (networkInfo == null) {
			return false;
		}
		return networkInfo.isConnected();
	}

	private boolean isConnectivityChange(Intent intent) {
		return intent.getAction().equals(
				ConnectivityManager.CONNECTIVITY_ACTION);
	}
	
	private boolean isAlarmAction(Intent intent) {
		return intent.getAction().equals(AppBootstrap.ACTION_ALARM);
	}

	private boolean isWifiConnectedIntent(Intent intent) {
		NetworkInfo networkInfo = intent
				.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
		// Both the network type and the connected flag come from the broadcast extra for the
		// network that changed, not from a fresh manager query.
		return networkInfo.getType() == ConnectivityManager.TYPE_WIFI
				&& networkInfo.isConnected();
	}

	private boolean isNetworkConnectedIntent(Intent intent) {
		NetworkInfo networkInfo = intent
				.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
		return networkInfo.isConnected();
	}

	private boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	private void checkScheduledUpdate(Context context) {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(context);
		// auto_update defaults to true and the schedule defaults to 0, so with no stored time any
		// check starts a download. After a stored time of now plus 1,800,000 ms, checks during the
		// next half hour do nothing.
		boolean auto_download = sp.getBoolean("auto_update", true);
		if (auto_download) {
			long nextPlanned = sp.getLong("auto_download_schedule", 0);
			long now = System.currentTimeMillis();
			Log.d("UpdateRateMonitorReceiver", "current time " + now + " next planned" + nextPlanned);
			if (now > nextPlanned) {
				triggerUpdate(context);
			}
		}
	}

	private void triggerUpdate(Context context) {
		DownloadService.startAutoDownload(context);
		Log.d("UpdateRateMonitorReceiver", "trigerUpdate");
		
	}

	private void stopAutoDownloadIfActive(Context context) {
		LoadStateRegistry reg = LoadStateRegistry.getInstance();
		if (reg.getState("auto_download").getState() == 1) {
			DownloadService.stopAutoDownload(context);
			Log.d("UpdateRateMonitorReceiver", "stopAutoDownload");
		}
		
	}

}
