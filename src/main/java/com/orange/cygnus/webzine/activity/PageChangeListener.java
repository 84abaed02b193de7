/*
 * On each page selection it stores the new index on BookPageActivity and updates the result
 * position. It sets the title to the book title with a 1-based index and the total, so index 2 of
 * 10 pages shows "(3/10)". It then lets the activity load more pages if needed.
 */
package com.orange.cygnus.webzine.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final BookPageActivity activity;
	
	PageChangeListener(BookPageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		// SCROLL_STATE_IDLE = 0 SCROLL_STATE_DRAGGING = 1
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// position: index of page view; positionOffset: offset; positionOffsetPixels: offset in pixels
	}

	@Override
	public void onPageSelected(int position) {
		activity.position = position;
		activity.setResultPosition();
		activity.setActionBarTitle(activity.bookTitle + " ("
				+ (activity.position + 1) + "/" + activity.viewPager.getAdapter().getCount()
				+ ")");

		activity.loadMoreIfNeeded();
	}

}
