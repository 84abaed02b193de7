/*
 * Content provider that serves files read-only. openFile maps a content URI for a book to one of
 * that book's cached files, and every other operation returns null or 0.
 */
package com.orange.cygnus.webzine.model;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.orange.cygnus.webzine.StoragePaths;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class FileProvider extends ContentProvider {
    public static final Uri BOOK_URI = Uri.parse("content://com.orange.cygnus.webzine.provider.Files/book");

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri url, String mode) throws FileNotFoundException {
        List<String> segments = url.getPathSegments();
        // The second path segment names the book, and the last segment names the cached file.
        String bookId = segments.get(1);
        String localFilename = url.getLastPathSegment();
        // The book id must be a single path element, so values such as .. or a/b are refused
        // before any path is built.
        if (!isSingleName(bookId)) {
            throw new FileNotFoundException(url.toString());
        }
        File file = CacheFileStore.getCacheFile(bookId, localFilename);
        String storageRoot = Environment.getExternalStorageDirectory().toString();
        File bookDir = new File(storageRoot + File.separator + StoragePaths.BOOK_DIRECTORY + bookId);
        // The file is accepted only when its canonical path lies below the book's folder, so a
        // file name that climbs out through .. or a link is refused.
        if (file == null || !isInside(bookDir, file)) {
            throw new FileNotFoundException(url.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private static boolean isSingleName(String name) {
        return name != null && name.length() > 0 && !name.equals(".") && !name.equals("..")
                && name.indexOf('/') < 0 && name.indexOf('\\') < 0
                && name.indexOf(File.separatorChar) < 0;
    }

    private static boolean isInside(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The separator is appended before the prefix test. With a base of /a/b, /a/b/c
            // passes, while /a/bc and /a/b itself fail. An IOException while resolving paths
            // counts as outside.
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException ex) {
            return false;
        }
    }
}
