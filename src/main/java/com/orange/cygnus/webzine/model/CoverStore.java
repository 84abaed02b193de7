/*
 * Process-wide store of cover images, headlines and the bookmark page. It persists them as two
 * JSON strings and an int in the private SharedPreferences file zine_cover. setContext must be
 * called before load or save, because both reach the preferences through that context. The dirty
 * flag starts true, addCoverImage sets it again, and markClean or clear reset it.
 */
package com.orange.cygnus.webzine.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

//用于从SharedPreferences中加载和存储封面资源的单例实体类。
public class CoverStore {
    private List<CoverImage> coverImages = new ArrayList<CoverImage>();
    private List<String> coverHeadlines = new ArrayList<String>();
    private int bookmarkPage;

    private Context context;

    private static CoverStore instance = null;
    private boolean dirty = true;

    private CoverStore() {
    }

    public static CoverStore getInstance() {
        if (instance == null) {
            instance = new CoverStore();
        }

        return instance;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void markClean() {
        dirty = false;
    }

    public void setContext(Context ctx) {
        context = ctx;
    }

    public void clear() {
        coverImages.clear();
        // clear leaves bookmarkPage unchanged.
        coverHeadlines.clear();
        dirty = false;
    }

    /**
     * Returns the live list, so changes made through it are kept and later saved.
     */
    public List<CoverImage> getCoverImages() {
        return coverImages;
    }

    public List<String> getCoverHeadlines() {
        return coverHeadlines;
    }

    public int getBookmarkPage() {
        return bookmarkPage;
    }

    public boolean addCoverImage(CoverImage item) {
        dirty = true;
        return coverImages.add(item);
    }

    public boolean addCoverHeadline(String item) {
        return coverHeadlines.add(item);
    }

    public void setBookmarkPage(int page) {
        bookmarkPage = page;
    }

    public void load() {
        try {
            SharedPreferences store = context.getSharedPreferences("zine_cover", Context.MODE_PRIVATE);

            // 读取封面图集合
            String json = store.getString("cover_images", null);
            if (json != null) {
                Gson gson = new Gson();
                // load replaces each list outright; a key that is absent leaves the current list
                // as it is.
                coverImages = gson.fromJson(json, new CoverImagesType(this).getType());
            }

            // 读取封面标题集合
            json = store.getString("cover_headlines", null);
            if (json != null) {
                Gson gson = new Gson();
                coverHeadlines = gson.fromJson(json, new CoverHeadlinesType(this).getType());
            }

            // 读取目前所处的位置
            bookmarkPage = store.getInt("bookmark_page", 0);
        } catch (Exception ex) {
            // Any failure, such as malformed JSON or a missing context, is only printed, and
            // whatever was read before it stays loaded.
            ex.printStackTrace();
        }
    }

    public void save() {
        SharedPreferences store = context.getSharedPreferences("zine_cover", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = store.edit();

        // 持久化抽象的实体对象List
        Gson gson = new Gson();
        String json = gson.toJson(coverImages);
        editor.putString("cover_images", json);

        json = gson.toJson(coverHeadlines);
        editor.putString("cover_headlines", json);

        // 持久化当前浏览到的位置
        editor.putInt("bookmark_page", bookmarkPage);

        // commit writes synchronously; its success result is not checked.
        editor.commit();
    }
}
