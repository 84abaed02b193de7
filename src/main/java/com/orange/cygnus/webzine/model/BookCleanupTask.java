/*
 * Removes a book on a background thread. It first deletes the book's database rows through
 * WebzineDataManager, then its folder on external storage. The result is true only when both steps
 * succeed.
 */
package com.orange.cygnus.webzine.model;

import android.os.AsyncTask;
import android.os.Environment;

import com.orange.cygnus.webzine.StoragePaths;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;

import java.io.File;

//删除书本的数据库记录及其本地目录
public class BookCleanupTask extends AsyncTask<String, Integer, Boolean> {
    private String bookId;

    protected Boolean runCleanup(String... bookIds) {
        bookId = bookIds[0];

        // Stops before touching any files when no row was deleted, so an unknown bookId leaves its
        // folder in place.
        if (!deleteBookRecords(bookId))
            return false;
        if (!deleteBookDir(bookId))
            return false;

        return true;
    }

    public static boolean deleteBookRecords(String bookId) {
        //移除书本记录
        int delCount = WebzineDataManager
                .getInstance()
                .deleteBook(bookId);
        return delCount > 0 ;
    }

    public static boolean deleteBookDir(String bookId) {
        String storageRoot = Environment.getExternalStorageDirectory().toString();
        String bookFolder = storageRoot + File.separator + StoragePaths.BOOK_DIRECTORY + bookId;
        return deleteRecursively(new File(bookFolder));
    }

    private static boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder. A failure
        // below makes the parent's delete fail too, and only that final result is returned.
        if (file.isDirectory()) {
            // listFiles returns null on an I/O error; the directory then stays and false is
            // returned.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }

        // A missing path is not a directory, and delete returns false for it.
        return file.delete();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        return runCleanup(params);
    }
}
