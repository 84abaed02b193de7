/*
 * When a carousel item is selected, stores its position in DetailPageActivityOld, calls
 * setResultPosition on the activity, then saves the carousel state.
 */
package com.orange.cygnus.webzine.activity;

import android.view.View;

import com.orange.cygnus.webzine.ui.BaseCarousel;
import com.orange.cygnus.webzine.ui.CarouselListener;

class DetailPageCarouselListener implements CarouselListener {

    final DetailPageActivityOld activity;
    DetailPageCarouselListener(DetailPageActivityOld activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(BaseCarousel parent, View view, int position, long id) {
        activity.position = position;
        activity.setResultPosition();
        activity.carousel.saveState();
    }
}
