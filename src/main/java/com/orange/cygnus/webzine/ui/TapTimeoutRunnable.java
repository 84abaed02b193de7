package com.orange.cygnus.webzine.ui;

import android.view.View;

/**
 * Shows the press on the current item once a touch has stayed a tap for the tap timeout.
 */
class TapTimeoutRunnable implements Runnable {
  final HoriCarousel carousel;

  TapTimeoutRunnable(HoriCarousel carousel) {
    this.carousel = carousel;
  }

  @Override
  public void run() {
    // If the touch has left the tap state by the time this runs, nothing is shown pressed.
    if (carousel.touchState == BaseCarousel.TOUCH_STATE_TAP) {
      View view = carousel.getCurrentView();
      if (view != null)
        view.setPressed(true);
      carousel.setPressed(true);
    }
  }
}
