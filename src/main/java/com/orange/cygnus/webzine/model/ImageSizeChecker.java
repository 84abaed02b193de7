/*
 * Checks the pixel size of cached images by reading only their bounds from the cache file.
 */
package com.orange.cygnus.webzine.model;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.orange.cygnus.webzine.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;

//工具类，用于验证缓存图像的尺寸
public class ImageSizeChecker {
    public static boolean isThumbnailSized(String bookId, String url) {
        BitmapFactory.Options opts = readImageBounds(bookId, url);
        if (opts == null) {
            return false;
        }

        // Both sides must be at least 160 pixels: 160x200 passes, and 159x400 fails.
        return (opts.outHeight >= 160 && opts.outWidth >= 160) ? true : false;
    }

    public static boolean isPageSized(String bookId, String url) {
        BitmapFactory.Options opts = readImageBounds(bookId, url);
        if (opts == null) {
            return false;
        }

        // A page image must be at least 440 pixels wide and 660 pixels tall.
        if (opts.outWidth < 440 || opts.outHeight < 660) {
            return false;
        }

        // 检查高度/宽度的比例是否合理。
        float ratio = (float) opts.outHeight / opts.outWidth;
        // Both limits are exclusive. For example, 1200x700 gives a height-to-width ratio of about
        // 0.58 and is rejected, while 600x900 gives 1.5 and is accepted.
        if (ratio <= 0.6 || ratio >= 5.0) {
            return false;
        }

        return true;
    }

    public static BitmapFactory.Options readImageBounds(String bookId, String url) {
        // An empty URL or an unresolved cache path returns null, which both checks treat as
        // failure.
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        File imgFile = CacheFileStore.getCacheFile(bookId, url);
        if (imgFile == null) {
            return null;
        }

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Only the bounds are decoded, so no bitmap memory is allocated.
            opts.inJustDecodeBounds = true;
            ImageUtils.decodeStream(imgFile, opts);
            return opts;
        } catch (FileNotFoundException ex) {
            // 图片文件不存在时返回null
            return null;
        }
    }
}
