package com.orange.cygnus.webzine.ui;

import android.view.View;

/**
 * Notified when the current item of a {@link BaseCarousel} is clicked.
 */
public interface OnItemClickListener {
  /**
   * view may be null when the carousel has no current view.
   */
  void onItemClick(BaseCarousel parent, View view, int position, long id);
}
