package com.orange.cygnus.webzine.activity;

import static com.orange.cygnus.webzine.activity.ShelfTest.addBook;
import static com.orange.cygnus.webzine.activity.ShelfTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.stub.LocalWeiboServer;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** J5 settings, J6 sign in, J7 sign out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	LocalWeiboServer server;
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		server = LocalWeiboServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	String startedBy(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void settingsOpenSignInOrOutAndKeepTheUpdateSwitches() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		ListView list = settings.getListView();
		// rows: Accounts, account_sina, Updates, auto_update, download_only_wifi
		list.performItemClick(null, 1, 1);
		assertEquals(AuthorizeActivity.class.getName(), startedBy(settings));
		WeiboSession.getInstance().saveToken(app, server.issueToken(), "3600");
		list.performItemClick(null, 1, 1);
		assertEquals(ClearAuthorizeActivity.class.getName(), startedBy(settings));

		assertTrue(((CheckBoxPreference) settings.findPreference("download_only_wifi")).isChecked());
		assertTrue(((CheckBoxPreference) settings.findPreference("auto_update")).isChecked());
		list.performItemClick(null, 3, 3);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("auto_update", true));
	}

	AlertDialog authorize() {
		Robolectric.buildActivity(AuthorizeActivity.class).setup();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void signInSavesTheSessionAndToldWhenCancelledOrRefused() throws Exception {
		authorize().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals("Weibo sign-in cancelled", ShadowToast.getTextOfLatestToast());
		assertFalse(WeiboSession.getInstance().isAuthorized());

		server.refuseAuthorization(true);
		authorize().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "Weibo sign-in failed".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(WeiboSession.getInstance().isAuthorized());

		server.refuseAuthorization(false);
		authorize().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> "书架读者".equals(app.getSharedPreferences("weibo_session", 0)
				.getString("screen_name", null)));
		assertTrue(WeiboSession.getInstance().isAuthorized());
		assertEquals("Signed in to Weibo, ok for 7 days", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void signOutAsksThenClearsTheSessionAndMyWeibo() throws Exception {
		WeiboSession.getInstance().saveToken(app, server.issueToken(), "3600");
		final ChannelRecord mine = addBook("我的微博", null);
		final File file = CacheFileStore.getCacheFile(mine.id + "", "http://x/p.jpg");
		file.createNewFile();

		final ClearAuthorizeActivity no = Robolectric.buildActivity(ClearAuthorizeActivity.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(no.isFinishing());
		assertTrue(WeiboSession.getInstance().isAuthorized());

		final ClearAuthorizeActivity yes = Robolectric.buildActivity(ClearAuthorizeActivity.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		waitFor(() -> yes.isFinishing());
		assertFalse(progress.isShowing());
		assertFalse(WeiboSession.getInstance().isAuthorized());
		assertNull(WebzineDataManager.getInstance().findBookBySource("我的微博"));
		assertFalse(file.getParentFile().exists());
	}
}
