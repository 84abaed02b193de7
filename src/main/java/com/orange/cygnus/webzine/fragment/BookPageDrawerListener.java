/*
 * Listens for the drawer opening and then hides the drawer's top-info subtitle and divider,
 * reaching them through the ContentHolder it was given; the restoring close listener is a separate
 * class.
 */
package com.orange.cygnus.webzine.fragment;

import android.view.View;
import android.widget.SlidingDrawer;

class BookPageDrawerListener implements SlidingDrawer.OnDrawerOpenListener {
	private final BookPageFragment page;
	private final ContentHolder holder;

	BookPageDrawerListener(BookPageFragment page, ContentHolder holder) {
		this.page = page;
		this.holder = holder;
	}

	@Override
	public void onDrawerOpened() {
		holder.drawerHolder.topInfo.subtitle.setVisibility(View.GONE);
		holder.drawerHolder.topInfo.divider.setVisibility(View.GONE);
	}
}
