package com.orange.cygnus.webzine.model;

import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CursorItemReader {
    /**
     * Rows are scanned from the first one. Only page-sized images are used, and only when the cached
     * file exists and decodes with a page-sized shape.
     */
    public static List<CoverImage> readItemsWithImages(Cursor sourceCursor, int maxCount) {
        List<CoverImage> result = new ArrayList<CoverImage>();

        sourceCursor.moveToFirst();
        while (sourceCursor.isAfterLast() == false && result.size() < maxCount) {
            Tweet tweet = Tweet.fromCursor(sourceCursor);
            String imageUrl = tweet.getImageUrl();
            if (ImageSizeChecker.isPageSized(tweet.bookId, imageUrl)) {
                File file = CacheFileStore.getCacheFile(tweet.bookId, imageUrl);
                if (file != null) {
                    CoverImage item = new CoverImage();
                    item.imageUrl = file.getPath();
                    // The link is filled with the author's user name, not a URL.
                    item.linkUrl = tweet.userName;
                    result.add(item);
                }
            }
            sourceCursor.moveToNext();
        }
        return result;
    }

    /**
     * Collects the article headline of downloaded articles, in cursor order, until maxCount
     * entries are found.
     */
    public static List<String> readArticleTexts(Cursor sourceCursor, int maxCount) {
        List<String> result = new ArrayList<String>();
        sourceCursor.moveToFirst();
        while (sourceCursor.isAfterLast() == false && result.size() < maxCount) {
            Tweet tweet = Tweet.fromCursor(sourceCursor);
            if (tweet.article.downloaded) {
                result.add(tweet.article.headline);
            }
            sourceCursor.moveToNext();
        }
        return result;
    }
}
