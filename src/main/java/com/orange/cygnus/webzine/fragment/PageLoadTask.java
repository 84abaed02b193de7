/*
 * Loads one article's page content off the main thread. doInBackground reads the saved text, a
 * thumbnail, a fallback cover and the author avatar into a PageData. onPostExecute then hands that
 * PageData to BookPageFragment.applyPageData. The task holds the page views only weakly, so a
 * cancelled task or a page that has been collected receives nothing.
 */
package com.orange.cygnus.webzine.fragment;

import android.os.AsyncTask;

import com.orange.cygnus.webzine.model.ArticleFileStore;
import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.util.ImageUtils;
import com.orange.cygnus.webzine.util.TextFileReader;

import java.io.File;
import java.lang.ref.WeakReference;

// 用于读取文章文本内容和图片的AsyncTask
class PageLoadTask extends AsyncTask<Tweet, Void, PageData> {
    final BookPageFragment owner;

    // 使用弱引用，避免任务持有页面视图。
    private final WeakReference<BookPageViews> pageRef;

    public PageLoadTask(BookPageFragment owner, BookPageViews pageView) {
        this.owner = owner;
        pageRef = new WeakReference<BookPageViews>(pageView);
    }

    @Override
    protected PageData doInBackground(Tweet... params) {
        return loadArticle(params);
    }

    // 从后台线程返回时调用；由主线程执行。
    @Override
    protected void onPostExecute(PageData data) {
        deliverResult(data);
    }

    protected PageData loadArticle(Tweet... params) {
        // 只处理第一篇文章。
        Tweet article = params[0];
        PageData data = new PageData();
        data.tweet = article;

        // Text is read only for downloaded articles whose file path can be built; in every other
        // case text stays null.
        if (article.article.downloaded) {
            // 加载文章文本。
            File textFile = ArticleFileStore.getArticleFile(article.bookId, article.article.title);
            if (textFile != null) {
                data.text = TextFileReader.readFile(textFile);
            }
        }

        // Must run after the text read, because loadImages decides whether a cover is needed by
        // testing data.text.
        loadImages(data, article);

        // 加载头像。
        File f = CacheFileStore.getCacheFile(article.bookId, article.userProfilePic);
        // A missing avatar file depends on ImageUtils.decodeFile; avatar may end up null.
        data.avatar = ImageUtils.decodeFile(f, 10000, 1);
        return data;
    }

    private void loadImages(PageData data, Tweet article) {
        // 加载缩略图。
        String s = article.getImageUrl();
        if (s != null) {
            File f = CacheFileStore.getCacheFile(article.bookId, s);
            data.thumbnail = ImageUtils.decodeFile(f, 1760000, 1);
        }

        // 文章未下载或没有文本时，加载封面
        if (!article.article.downloaded || data.text == null) {
            if (data.thumbnail != null) {
                // The cover is the same Bitmap object as the thumbnail, not a copy.
                data.cover = data.thumbnail;
            } else {
                // 没有缩略图时，改用中等尺寸的原图
                if (article.sourceId != 0) {
                    s = article.retweetBmiddlePic;
                } else {
                    s = article.bmiddlePic;
                }
                // When the chosen picture URL is null, cover stays null and the page has no image.
                if (s != null) {
                    File f = CacheFileStore.getCacheFile(article.bookId, s);
                    data.cover = ImageUtils.decodeFile(f, 1760000, 1);
                }
            }
        }
    }

    /**
     * Runs on the main thread through onPostExecute. The cancel check and the weak reference
     * together keep a result from reaching a page that was cancelled or collected.
     */
    protected void deliverResult(PageData data) {
        // 如果任务被取消，就不要过问了。
        if (!isCancelled()) {
            // 页面视图仍存在时才交付结果。
            BookPageViews pageView = pageRef.get();
            if (pageView != null) {
                owner.applyPageData(pageView, data);
            }
        }
    }
}
