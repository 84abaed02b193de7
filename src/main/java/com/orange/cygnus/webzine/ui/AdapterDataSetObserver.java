package com.orange.cygnus.webzine.ui;

import android.database.DataSetObserver;

/**
 * Refreshes a carousel from its adapter when the data set changes.
 */
class AdapterDataSetObserver extends DataSetObserver {
  final BaseCarousel carousel;

  AdapterDataSetObserver(BaseCarousel carousel) {
    this.carousel = carousel;
  }

  @Override
  public void onChanged() {
    carousel.updateFromAdapter();
  }

  @Override
  public void onInvalidated() {
    carousel.updateFromAdapter();
  }
}
