/*
 * Gives each screen test a fresh local Weibo server and helpers that run main-looper work.
 * startServer runs before each test and also clears the CoverStore singleton; stopServer runs
 * after each test. waitFor polls a condition while running queued main-thread work, and addBook
 * stores a book and reads it back by source name.
 */
package com.orange.cygnus.webzine.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.orange.cygnus.webzine.model.*;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.stub.LocalWeiboServer;

import org.junit.After;
import org.junit.Before;

import java.util.concurrent.Callable;

/** The local Weibo server and waits for the screen tests. */
abstract class ScreenTestBase {
	LocalWeiboServer server;

	@Before
	public void startServer() {
		server = LocalWeiboServer.start();
		CoverStore.getInstance().clear();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		// Checks up to 250 times, 20 ms apart (about 5 s), running the main looper between checks;
		// the final assertTrue fails the test if the condition never held.
		for (int i = 0; i < 250 && !done.call(); i++) {
			idle();
			Thread.sleep(20);
		}
		assertTrue(done.call());
	}

	static String started(Activity a) {
		// Pops the next started activity, so each launch can be read only once.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	static ChannelRecord addBook(String name, String cover) {
		ChannelRecord book = new ChannelRecord();
		book.channel.setSourceName(name);
		book.cover = cover;
		WebzineDataManager.getInstance().insertBook(book);
		// Reading the book back gives the caller the id assigned on insert.
		return WebzineDataManager.getInstance().findBookBySource(name);
	}
}
