/*
 * Starts the app under Robolectric with native graphics, against a local Weibo stub, and checks
 * what startup leaves behind. It expects the application object registered in AppContext, the
 * channel list loaded, the repeating update alarm scheduled, and the bookshelf activity showing
 * its book grid. The drawn bookshelf is then saved as a PNG under target/screenshots.
 */
package com.orange.cygnus.webzine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;


import com.orange.cygnus.webzine.activity.WebzineActivity;
import com.orange.cygnus.webzine.model.ChannelManager;
import com.orange.cygnus.webzine.stub.LocalWeiboServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The app starts from WebzineApp on the bookshelf; also the README's start command. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
	private LocalWeiboServer server;

	@Before
	public void setUp() {
		server = LocalWeiboServer.start();
		// External storage reads as mounted for the whole test.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		// Stops the stub after each test, so the next test can start its own.
		server.stop();
	}

	@Test
	public void startsOnTheBookshelfWithItsStateLoaded() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		assertTrue(app instanceof WebzineApp);
		assertSame(app, AppContext.getInstance().getContext());
		// Startup must have loaded six channels, and one of them must be found by its name.
		assertEquals(6, ChannelManager.getInstance().getAllChannels().size());
		assertNotNull(ChannelManager.getInstance().findChannel("头条新闻"));

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The alarm repeats every half hour and carries the app's alarm action, the same action
		// UpdateRateMonitorReceiverTest broadcasts.
		assertEquals(AlarmManager.INTERVAL_HALF_HOUR, alarm.getIntervalMs());
		assertEquals("com.orange.cygnus.webzine.action.alarm",
				shadowOf(alarm.operation).getSavedIntent().getAction());

		WebzineActivity shelf = Robolectric.buildActivity(WebzineActivity.class).setup().get();
		// Runs the main-thread work queued during setup, so it has finished before the grid is
		// looked up.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(shelf.findViewById(R.id.book_grid_view));
		saveScreen(shelf.getWindow().getDecorView(), new File("target/screenshots/start.png"));
	}

	static void saveScreen(View root, File file) throws Exception {
		// The root must already be laid out, because a zero width or height makes createBitmap
		// throw IllegalArgumentException.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Creates the folder if it is missing; an existing file is overwritten.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
