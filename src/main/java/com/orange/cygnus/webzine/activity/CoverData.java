/*
 * Holds the titles and bitmap shown on a main cover, with titles starting as an empty list.
 */
package com.orange.cygnus.webzine.activity;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

class CoverData {

    final MainCoverActivity activity;

    CoverData(MainCoverActivity activity) {
        this.activity = activity;
        titles = new ArrayList<String>();
    }

    List<String> titles;
    Bitmap bitmap;
}
