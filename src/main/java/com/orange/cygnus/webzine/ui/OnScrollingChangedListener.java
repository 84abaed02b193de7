package com.orange.cygnus.webzine.ui;

import android.view.View;

/**
 * Notified when a {@link BaseCarousel} starts and stops scrolling.
 */
public interface OnScrollingChangedListener {
  void onScrollingStarted(BaseCarousel parent, View view, int position, long id);

  void onScrollingStopped(BaseCarousel parent, View view, int position, long id);
}
