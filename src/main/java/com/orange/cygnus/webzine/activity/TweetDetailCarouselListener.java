/*
 * On each carousel selection, stores the position in TweetDetailActivity and calls
 * setResultPosition. It then sets the action bar title to the page title followed by the one-based
 * position and the item count.
 */
package com.orange.cygnus.webzine.activity;

import android.view.View;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.ui.BaseCarousel;
import com.orange.cygnus.webzine.ui.CarouselListener;

class TweetDetailCarouselListener implements CarouselListener {

    final TweetDetailActivity activity;
    TweetDetailCarouselListener(TweetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BaseCarousel parent, View view, int position, long id) {
        activity.position = position;
        activity.setResultPosition();
        final String title = activity.getResources().getString(R.string.detail_page_title);
        // For example, position 2 with 7 items gives the title text followed by " (3/7)".
        activity.getSupportActionBar().setTitle(
            title + " (" + (activity.position + 1) + "/" + activity.carousel.getAdapter().getCount() + ")"
        );
    }

}
