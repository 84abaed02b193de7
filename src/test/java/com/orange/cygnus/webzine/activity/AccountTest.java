/*
 * Drives the settings, sign-in and sign-out screens under Robolectric, against the local Weibo
 * server that ScreenTestBase starts before each test. signIn stores a freshly issued token in the
 * WeiboSession singleton, so a test can switch from signed out to signed in partway through. click
 * presses a button on the newest alert dialog and then runs queued main-looper work, so the screen
 * reacts before the next assertion. Each test checks both what the user sees (toast, started
 * activity, result code) and what is stored (session, preferences, books, cache files).
 */
package com.orange.cygnus.webzine.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.File;

/** Settings, sign in, sign out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ScreenTestBase {
	/**
	 * Application context used to save the session and to read the default preferences that the
	 * settings screen writes.
	 */
	final Context app = RuntimeEnvironment.getApplication();

	/**
	 * The token comes from the server started in ScreenTestBase, so later requests in the same
	 * test are accepted by that server; "3600" is passed on as given.
	 */
	void signIn() {
		WeiboSession.getInstance().saveToken(app, server.issueToken(), "3600");
	}

	/**
	 * button is one of the DialogInterface.BUTTON_* constants. getLatestAlertDialog only sees the
	 * most recently shown dialog, so each call must come right after the screen whose dialog is
	 * meant has been set up.
	 */
	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	@Test
	public void settingsOpenSignInOrOutAndKeepTheUpdateSwitches() {
		// setup() runs create, start and resume, so the preference list exists before any row is
		// clicked.
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView list = settings.getListView();
		// rows: Accounts, account_sina, Updates, auto_update, Wi-Fi only
		list.performItemClick(null, 1, 1);
		// Row 1 is account_sina; while signed out it starts AuthorizeActivity, and started() pops
		// that intent so the next check sees only the next launch.
		assertEquals(AuthorizeActivity.class.getName(), started(settings));
		signIn();
		// The same row now leads to ClearAuthorizeActivity, so the target depends on the session
		// at click time, not when the screen was created.
		list.performItemClick(null, 1, 1);
		assertEquals(ClearAuthorizeActivity.class.getName(), started(settings));

		// Both update switches are on when no value has been saved.
		for (String key : new String[] { "auto_update", "download_only_wifi" })
			assertTrue(((CheckBoxPreference) settings.findPreference(key)).isChecked());
		list.performItemClick(null, 3, 3);
		// The read defaults to true, so a missing key fails here instead of passing; one click on
		// row 3 (auto_update) must store false.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("auto_update", true));
	}

	@Test
	public void signInSavesTheSessionAndTellsCancelOrRefusal() throws Exception {
		AuthorizeActivity screen = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
		// The negative button on the sign-in dialog cancels: a toast, the screen finishing and
		// RESULT_CANCELED.
		click(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("Weibo sign-in cancelled", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());

		// With refusal on, confirming gives a failure toast and leaves no session; the toast comes
		// from background work, so waitFor polls for it.
		server.refuseAuthorization(true);
		Robolectric.buildActivity(AuthorizeActivity.class).setup();
		click(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> "Weibo sign-in failed".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeiboSession.getInstance().isAuthorized());

		// Refusal is turned off for the third screen; the wait is on the screen_name written to
		// the "weibo_session" preferences, which shows the session was saved before isAuthorized
		// is checked.
		server.refuseAuthorization(false);
		screen = Robolectric.buildActivity(AuthorizeActivity.class).setup().get();
		click(DialogInterface.BUTTON_POSITIVE);
		waitFor(() -> "书架读者".equals(app.getSharedPreferences("weibo_session", 0).getString("screen_name", null)));
		assertTrue(WeiboSession.getInstance().isAuthorized());
		assertEquals("Signed in to Weibo, ok for 7 days", ShadowToast.getTextOfLatestToast());
		// A screen that waits for the sign-in (tweet info) is told it succeeded.
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
	}

	@Test
	public void signOutAsksThenClearsTheSessionAndMyWeibo() throws Exception {
		signIn();
		ChannelRecord mine = addBook("我的微博", null);
		final File file = CacheFileStore.getCacheFile(mine.id + "", "http://x/p.jpg");
		file.createNewFile();

		ClearAuthorizeActivity no = Robolectric.buildActivity(ClearAuthorizeActivity.class).setup().get();
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(no.isFinishing());
		assertTrue(WeiboSession.getInstance().isAuthorized());

		final ClearAuthorizeActivity yes = Robolectric.buildActivity(ClearAuthorizeActivity.class).setup().get();
		click(DialogInterface.BUTTON_POSITIVE);
		ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals(yes.getString(R.string.info_clearing_all_data), shadowOf(progress).getMessage());
		waitFor(() -> yes.isFinishing());
		assertFalse(progress.isShowing());
		assertFalse(WeiboSession.getInstance().isAuthorized());
		assertNull(WebzineDataManager.getInstance().findBookBySource("我的微博"));
		assertFalse(file.getParentFile().exists());
	}
}
