/*
 * Reacts to the auto-download queue. On start it marks the shared "auto_download" load state as
 * started. On stop it records when the next run may happen, finishes that load state, detaches
 * itself from the action and moves the service on to its next state.
 */
package com.orange.cygnus.webzine;

import android.app.AlarmManager;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.orange.cygnus.webzine.model.ActionListener;
import com.orange.cygnus.webzine.model.LoadStateRegistry;
import com.orange.cygnus.webzine.model.SwitchableAction;

class AutoDownloadListener implements ActionListener {

	final AutoDownloadState owner;

	AutoDownloadListener(AutoDownloadState owner) {
		this.owner = owner;
	}

	@Override
	public void onStarted(SwitchableAction action) {
		LoadStateRegistry.getInstance().getState("auto_download").start();

	}

	@Override
	public void onStopped(SwitchableAction action) {
		
		// A schedule is written only when the action is still enabled at stop, for example now
		// plus 1,800,000 ms. UpdateRateMonitorReceiver checks this stored time against the clock
		// before it triggers another run.
		if (action.isEnabled()) {
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(owner.service);
			SharedPreferences.Editor editor = sp.edit();
			
			// set the next auto donwload will occur 30 min later
			long next = AlarmManager.INTERVAL_HALF_HOUR + System.currentTimeMillis();
			editor.putLong("auto_download_schedule", next);
			editor.commit();
		}
		
		LoadStateRegistry.getInstance().getState("auto_download").finish(action.isEnabled(), 0);

		action.clearListener();

		owner.service.advanceState();
	}

}
