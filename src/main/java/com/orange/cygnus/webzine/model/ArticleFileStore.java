/*
 * Stores article text as files in a per-book folder on external storage. getArticleFile builds the
 * path and creates the folder, saveArticle writes a file once, and deleteArticle removes it.
 */
package com.orange.cygnus.webzine.model;

import android.os.Environment;

import com.orange.cygnus.webzine.StoragePaths;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.URLEncoder;

public class ArticleFileStore {
    private static final String ROOT_DIR = StoragePaths.BOOK_DIRECTORY;

    public static boolean saveArticle(String bookId, String fileName, String articleText) throws IOException {
        // Having nothing to write counts as success, so a null or empty name or null text returns
        // true.
        if (fileName == null || fileName.length() == 0 || articleText == null)
            return true;

        File localfile = getArticleFile(bookId, fileName);
        if (localfile == null) {
            return false;
        }

        // An existing file is kept as it is; a later save never overwrites it.
        if (localfile.exists()) {
            return true;
        }

        // If the write throws, the partial file is removed, the writer closed and the IOException
        // reaches the caller.
        FileWriter writer = new FileWriter(localfile);
        try {
            writer.write(articleText);
            writer.flush();
        } catch (IOException e) {
            localfile.delete();
            throw e;
        } finally {
            writer.close();
        }
        return true;
    }

    public static File getArticleFile(String bookId, String fileName) {
        if (fileName == null) {
            return null;
        }

        String storageRoot = Environment.getExternalStorageDirectory().toString();
        // ROOT_DIR and bookId are joined with no separator between them, and the fixed subfolder
        // name is appended after that.
        File dir = new File(storageRoot + File.separator + ROOT_DIR + bookId + File.separator + "articals");
        if (!dir.exists()) {
            // mkdirs also returns false when the folder appeared in the meantime, so isDirectory
            // is checked before giving up.
            if (!dir.mkdirs() && !dir.isDirectory())
                return null;
        }
        // URL-encoding keeps a title from adding path levels: a/b c becomes a%2Fb+c.
        return new File(dir, URLEncoder.encode(fileName));
    }

    public static boolean deleteArticle(String bookId, String fileName) {
        File f = getArticleFile(bookId, fileName);
        if (f == null)
            return false;

        return f.delete();
    }
}
