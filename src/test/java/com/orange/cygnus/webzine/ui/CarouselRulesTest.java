/*
 * Tests HoriCarousel's paging rules on a 400 by 300 layout with a three-item adapter, and
 * FrontPage's inflation. Each carousel is measured and laid out by hand. Scrolling a full screen
 * width to either side and laying out again moves the current screen, and it wraps round only when
 * wrapping is enabled. A shared list records every position the item-changed listener hears, in
 * order. Further tests remove the current item, tap, touch a moving carousel and cancel a drag,
 * driving the main looper by hand.
 */
package com.orange.cygnus.webzine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** HoriCarousel's wrapping, boundaries, data changes, tap and drag; FrontPage's inflation. */
@RunWith(RobolectricTestRunner.class)
public class CarouselRulesTest {
	/**
	 * One bare Activity hosts every carousel in a test.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Positions from onItemSelected across all carousels that one test builds, in the order heard.
	 */
	private final List<Integer> selected = new ArrayList<Integer>();

	private HoriCarousel carousel(boolean wrapping) {
		HoriCarousel carousel = new HoriCarousel(activity);
		// The flag passed to setCarouselEnabled turns wrapping on or off.
		carousel.setCarouselEnabled(wrapping);
		// A mutable ArrayList copy, because ArrayAdapter.remove on a fixed-size Arrays.asList
		// throws UnsupportedOperationException.
		carousel.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				new ArrayList<String>(Arrays.asList("a", "b", "c"))));
		carousel.setOnItemChangedListener(new CarouselListener() {
			@Override
			public void onItemSelected(BaseCarousel parent, View view, int position, long id) {
				selected.add(position);
			}
		});
		layout(carousel);
		return carousel;
	}

	private static void layout(View view) {
		// An exact 400 by 300 measure and layout, so one screen is 400 px wide.
		view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 400, 300);
	}

	private static String shown(HoriCarousel carousel) {
		// The current view is the TextView of simple_list_item_1.
		return ((TextView) carousel.getCurrentView()).getText().toString();
	}

	@Test
	public void wrapsPastEitherEndOnlyWhenEnabled() {
		HoriCarousel carousel = carousel(true);
		// After layout the current screen rests at scrollX 400, one width in, leaving a full width
		// to scroll back.
		assertEquals(400, carousel.getScrollX());
		// wrapIndex brings indexes past either end round: with 3 items, 3 gives 0 and -1 gives 2.
		assertEquals(0, carousel.wrapIndex(3));
		assertEquals(2, carousel.wrapIndex(-1));

		// Past the first item comes the last, past the last the first; the listener hears each.
		carousel.scrollTo(0, 0);
		// Scrolling to 0 is one width back, and this layout settles on the previous screen, which
		// wraps from 0 to 2.
		layout(carousel);
		assertEquals(2, carousel.getCurrentScreen());
		assertEquals("c", shown(carousel));
		// Each scroll to 800 is one width forward: from 2 it wraps to 0, then goes to 1. The
		// listener heard 0 at setup, then 2, 0 and 1.
		carousel.scrollTo(800, 0);
		layout(carousel);
		carousel.scrollTo(800, 0);
		layout(carousel);
		assertEquals(1, carousel.getCurrentScreen());
		assertEquals("b", shown(carousel));
		assertEquals("[0, 2, 0, 1]", selected.toString());

		// Without wrapping the ends hold: nothing before the first, nothing after the last.
		carousel = carousel(false);
		// Without wrapping, a scroll back from the first screen is pulled to 400 at once, with no
		// layout, and the screen stays 0.
		carousel.scrollTo(0, 0);
		assertEquals(400, carousel.getScrollX());
		assertEquals(0, carousel.getCurrentScreen());
		carousel.scrollTo(800, 0);
		layout(carousel);
		carousel.scrollTo(800, 0);
		layout(carousel);
		assertEquals(2, carousel.getCurrentScreen());
		// At the last screen a forward scroll also snaps back to 400, and "c" stays current.
		carousel.scrollTo(800, 0);
		assertEquals(400, carousel.getScrollX());
		assertEquals(2, carousel.getCurrentScreen());
		assertEquals("c", shown(carousel));
	}

	@SuppressWarnings("unchecked")
	@Test
	public void removingTheCurrentItemShowsTheNearestOneLeft() {
		HoriCarousel carousel = carousel(true);
		// Removing the current "c" through the adapter moves the carousel to index 1, the nearest
		// item left.
		carousel.setCurrentScreen(2);
		((ArrayAdapter<String>) carousel.getAdapter()).remove("c");
		assertEquals(1, carousel.getCurrentScreen());
		assertEquals("b", shown(carousel));
	}

	@Test
	public void tapClicksTheCurrentItem() {
		HoriCarousel carousel = carousel(true);
		final List<String> clicks = new ArrayList<String>();
		carousel.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseCarousel parent, View view, int position, long id) {
				clicks.add(position + ((TextView) view).getText().toString());
			}
		});
		// Set as content view and idled, so the carousel is attached and laid out before the
		// touches.
		activity.setContentView(carousel);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// Down and up at the same point 50 ms apart make a tap on current item 0, "a".
		carousel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
		carousel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 100, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[0a]", clicks.toString());

		// A touch on a moving carousel stops it and is no tap.
		carousel.scrollToScreen(1);
		// scrollToScreen starts an animated scroll, so the touch below lands while it runs and
		// adds no click.
		t = SystemClock.uptimeMillis();
		carousel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
		carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 100, 0));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[0a]", clicks.toString());

		// A drag that the system cancels still settles on a screen.
		carousel = carousel(true);
		new FrameLayout(activity).addView(carousel);
		t = SystemClock.uptimeMillis();
		// A drag from x 300 to x 150 is 150 px to the left, so scrollX goes from 400 to 550.
		carousel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
		carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 200, 100, 0));
		carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, 100, 0));
		assertEquals(550, carousel.getScrollX());
		// After the cancel mid-drag, a second of looper time and computeScroll bring the carousel
		// back to scrollX 400, its starting screen.
		carousel.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_CANCEL, 150, 100, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		carousel.computeScroll();
		assertEquals(400, carousel.getScrollX());
	}

	@Test
	public void frontPageInflatesItsCoverAndTexts() {
		// The page is built in code rather than inflated, so onFinishInflate is called by hand; it
		// must yield three children: the cover image and two texts.
		FrontPage page = new FrontPage(activity);
		page.onFinishInflate();
		assertEquals(3, page.getChildCount());
		assertNotNull((TextView) page.findViewById(R.id.title_text));
		assertNotNull((TextView) page.findViewById(R.id.subtitle_text));
		// A 40 by 30 ARGB_8888 bitmap is enough for setCoverImage to give the cover ImageView a
		// drawable.
		Bitmap cover = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		page.setCoverImage(cover);
		assertNotNull(((ImageView) page.findViewById(R.id.cover_image)).getDrawable());
	}
}
