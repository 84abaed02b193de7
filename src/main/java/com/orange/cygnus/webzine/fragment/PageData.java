/*
 * Carries one page's article text and bitmaps from PageLoadTask to the fragment.
 */
package com.orange.cygnus.webzine.fragment;

import android.graphics.Bitmap;

import com.orange.cygnus.webzine.model.Tweet;

// 用于AsyncTask的结果实体
public class PageData {
    Bitmap avatar;
    Bitmap cover;
    Bitmap thumbnail;

    String text;

    Tweet tweet = new Tweet();

    /**
     * A 300x400 thumbnail gives true; a square thumbnail or no thumbnail gives false.
     */
    public boolean isPortrait() {
        return thumbnail != null && thumbnail.getHeight() > thumbnail.getWidth();
    }
}
