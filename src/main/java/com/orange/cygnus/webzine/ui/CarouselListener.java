package com.orange.cygnus.webzine.ui;

import android.view.View;

/**
 * Notified when the current item of a {@link BaseCarousel} changes.
 */
public interface CarouselListener {
  /**
   * Called with the new current item: its view, position and adapter id.
   */
  void onItemSelected(BaseCarousel parent, View view, int position, long id);
}
