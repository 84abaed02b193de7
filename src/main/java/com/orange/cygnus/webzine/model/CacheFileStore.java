/*
 * Keeps downloaded images as files in a per-book folder on external storage, naming each file by
 * the URL-encoded image URL so one URL always maps to one path. saveToFile downloads through
 * HttpUtil only when that file is missing, and the delete methods find the same path through
 * getCacheFile.
 */
package com.orange.cygnus.webzine.model;

import android.os.Environment;

import com.orange.cygnus.webzine.StoragePaths;
import com.orange.cygnus.webzine.net.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * 管理WebZINE的文件缓存，不包括数据库
 *
 */
public class CacheFileStore {
    private static final String baseDir = StoragePaths.BOOK_DIRECTORY;

    /**
     * 下载图片并存入本地文件
     * @param url 图片地址
     * @return 无法创建缓存文件时返回假, 否则返回真
     */
    public static boolean saveToFile(String bookId, String url) throws IOException {
        // An absent URL counts as success, so callers can pass optional picture fields without
        // checking them.
        if (url == null || url.length() == 0) return true;

        File file = getCacheFile(bookId, url);
        if (file == null) return false;
        if (file.exists()) return true;

        FileOutputStream fileStream = new FileOutputStream(file);
        try {
            HttpUtil.download(url, fileStream);
        } catch (IOException e) {
            // The partial file is removed before rethrowing, so a later call does not take it for
            // a finished download and skip it.
            if (file.exists())
                file.delete();
            throw e;
        }
        return true;
    }

    public static File getCacheFile(String bookId, String url) {
        File file = null;
        if (url != null) {
            String dirPath = Environment.getExternalStorageDirectory().toString()
                    + File.separator + baseDir + bookId;
            File dir = new File(dirPath);
            // mkdirs returns false when the folder appeared meanwhile, so isDirectory is checked
            // last; if all three fail, null is returned.
            if (dir.exists() || dir.mkdirs() || dir.isDirectory()) {
                String fileName = URLEncoder.encode(url);
                file = new File(dirPath, fileName);
            }
        }
        return file;
    }

    public static boolean deleteCacheFile(String bookId, String url) {
        File file = getCacheFile(bookId, url);
        return file != null ? file.delete() : false;
    }

    public static boolean deleteCacheFileWithCrop(String bookId, String url) {
        // Because && short-circuits, the _crop file is deleted only when the main file was
        // deleted.
        return deleteCacheFile(bookId, url) &&
                deleteCacheFile(bookId, url + "_crop");
    }
}
