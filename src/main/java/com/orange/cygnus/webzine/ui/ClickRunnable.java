package com.orange.cygnus.webzine.ui;

import android.view.View;

/**
 * Releases the press and clicks the carousel and its current item.
 */
class ClickRunnable implements Runnable {
  final HoriCarousel carousel;

  ClickRunnable(HoriCarousel carousel) {
    this.carousel = carousel;
  }

  @Override
  public void run() {
    View view = carousel.getCurrentView();
    if (view != null)
      view.setPressed(false);
    carousel.setPressed(false);
    carousel.performClick();
    // view may be null when the carousel has no current view, and it is still dispatched.
    carousel.dispatchItemClick(carousel, view, carousel.getCurrentScreen(), carousel.getCurrentItemId());
  }
}
