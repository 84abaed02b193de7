/*
 * Fetches an article's parsed form from the read-it-later text service and copies it into a
 * Tweet's article, caching its images and saving the built HTML per book. fetchArticle wraps the
 * Gson-parsed ReaditLaterArticle in a RateLimitStatus whose success flag reports the outcome.
 * syncArticle consumes that status, and deleteArticle removes the cached image files and saved
 * HTML that syncArticle recorded under the tweet's bookId.
 */
package com.orange.cygnus.webzine.web.readitlater;

import com.google.gson.Gson;
import com.orange.cygnus.webzine.model.ArticleFileStore;
import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.net.HttpUtil;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URI;

public class ReaditLaterSync {
    /**
     * Parse basic information of an article.
     * @param url
     *          article url passed to readitlater. 
     * @return
     * payload: {@link com.orange.cygnus.webzine.web.readitlater.ReaditLaterArticle}
     */
    public static RateLimitStatus fetchArticle(String url) {
        // Starts with success false and a null payload, so a URL that yields no URI returns a
        // failed status without any request.
        RateLimitStatus status = new RateLimitStatus();
        URI uri = ReaditLaterUrl.buildUri(url);
        if (uri != null) {
            String responseText;
            Gson gson = new Gson();
            try {
                responseText = HttpUtil.requestText(uri.toString(), null, null);
                // Drop empty-string "images"/"authors" fields, which cannot be parsed as maps.
                responseText = responseText
                        .replace("\"images\":\"\",", "")
                        .replace("\"authors\":\"\",", "");
                // A Gson or HTTP failure is caught below and leaves success false; a body that
                // parses to null still sets success, which syncArticle guards against.
                status.payload = gson.fromJson(responseText, ReaditLaterArticle.class);
                status.success = true;
            } catch (IOException e) {
                e.printStackTrace();
                status.success = false;
            } catch (Exception e) {
                e.printStackTrace();
                status.success = false;
            }
        }
        return status;
    }
    
    public static void syncArticle(Tweet tweet) throws IOException {
        RateLimitStatus status = fetchArticle(tweet.article.title);
        if (status.success && status.payload != null) {
            ReaditLaterArticle articleInfo = (ReaditLaterArticle)status.payload;
            // Set even for non-articles; only items with isArticle 1 and isIndex 0 get their
            // fields filled, images cached and HTML saved.
            tweet.article.isArticle = articleInfo.isArticle();
            if (tweet.article.isArticle) {
                tweet.article.headline = articleInfo.title;
                tweet.article.subline = articleInfo.excerpt;
                if (articleInfo.images != null && articleInfo.images.size() > 0) {
                    // Uses the first image in the map's iteration order.
                    tweet.article.sourceName = articleInfo.images.values().iterator().next().src;
                    for (ReaditLaterImage image : articleInfo.images.values()) {
                        CacheFileStore.saveToFile(tweet.bookId, image.src);
                        // Recorded so deleteArticle can later remove each cached file.
                        tweet.article.imageUrls.add(image.src);
                        try {
                            java.lang.Thread.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            // The caller is told, and the article is left unsaved for a later run.
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                }
                ArticleHtmlBuilder articleHtml = new ArticleHtmlBuilder(articleInfo);
                // Must precede buildHtml: without a bookId the builder keeps each remote src
                // instead of the cached file's book URI.
                articleHtml.setBookId(tweet.bookId);
                String html = articleHtml.buildHtml();
                tweet.article.downloaded = ArticleFileStore.saveArticle(tweet.bookId, tweet.article.title, html);
            }
        }
    }
    
    public static void deleteArticle(Tweet tweet) {
        for (String src : tweet.article.imageUrls) {
            CacheFileStore.deleteCacheFileWithCrop(tweet.bookId, src);
        }
        ArticleFileStore.deleteArticle(tweet.bookId, tweet.article.title);
    }
}
