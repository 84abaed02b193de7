/*
 * Refreshes one book: a background task pages through the Weibo timeline for the book's source,
 * rates and inserts every tweet and queues those the data manager reports as refreshed. Three
 * ItemFetchTask workers then drain that queue through processTweet, caching images, syncing
 * read-it-later entries and cropping one cover. When the last worker ends, a forced refresh trims
 * old tweets and rebuilds the cover store, and finish reports the outcome with the number of
 * tweets handed out. runningTasks holds the tasks onStop may cancel, and each task's UI-thread
 * callbacks start the next stage.
 */
package com.orange.cygnus.webzine.model;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;

import com.orange.cygnus.webzine.model.db.WebzineDataManager;
import com.orange.cygnus.webzine.util.ImageUtils;
import com.orange.cygnus.webzine.web.readitlater.ReaditLaterSync;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Fetch remote tweets, store/update in the database, save the cover
 */
public class FeedLoader extends SwitchableAction {
    FeedRequest request;
    List<AsyncTask> runningTasks = new LinkedList<AsyncTask>();
    private ConcurrentLinkedQueue<Tweet> pendingTweets = new ConcurrentLinkedQueue<Tweet>();
    private int doneCount;
    private LoadingState loadingState;
    /**
     * The item workers still running; the worker that empties this list decides how the load ends.
     */
    List<ItemFetchTask> fetchTasks = new LinkedList<ItemFetchTask>();

    public FeedLoader(FeedRequest request) {
        this.request = request;
        // sourceName comes from the stored book and is null when the book is not found.
        this.request.sourceName = getBookName(this.request.bookId);
    }

    @Override
    public void onStart() {
        requestStart();
        loadingState = LoadStateRegistry.getInstance().getState(request.bookId);
        loadingState.start();
        startFetchTask();
    }

    @Override
    public void onStop() {
        boolean pending = false;
        // cancel(true) returns true for a task that had not finished; such a task then reports
        // through its onCancelled, so finish(false) is called here only when nothing was
        // cancelled.
        for (AsyncTask task : runningTasks)
            pending = task.cancel(true) || pending;

        runningTasks.clear();
        if (!pending)
            finish(false);
    }

    void finish(boolean withSuccess) {
        loadingState.finish(withSuccess, doneCount);
        setEnabled(withSuccess);
    }

    private void startFetchTask() {
        final FeedFetchTask task = new FeedFetchTask(this);
        // From Honeycomb on, execute runs AsyncTasks one at a time on a serial executor; the
        // thread pool lets this task and the workers run in parallel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        else
            task.execute();
    }

    final void enqueueWorkers() {
        // The three workers share pendingTweets through nextTweet; each is added to fetchTasks
        // before it starts, so only the last one to finish sees the list empty.
        for (int i = 0; i < 3; i++) {
            final ItemFetchTask task = new ItemFetchTask(this);
            fetchTasks.add(task);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                task.execute();
        }
    }

    final void fetchCachedTweets() {
        // Only a forced refresh trims old tweets and rebuilds the cover; otherwise the load ends
        // here with success.
        if (request.forceRefresh) {
            CacheLoadTask task = new CacheLoadTask(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            else
                task.execute();
        } else {
            finish(true);
        }
    }

    final void publishToDisplay() {
        Cursor cursor = WebzineDataManager.getInstance().getTopTweets(50);
        if (cursor != null) {
            CoverStore.getInstance().clear();
            // The cover gets the first row with a page-sized cached image, then up to three
            // headlines of downloaded articles; each reader rewinds the cursor, so one cursor
            // serves both.
            List<CoverImage> coverImages = CursorItemReader.readItemsWithImages(cursor, 1);
            if (coverImages.size() > 0) {
                CoverStore.getInstance().addCoverImage(coverImages.get(0));
            }
            List<String> headlines = CursorItemReader.readArticleTexts(cursor, 3);
            for (String text : headlines)
                CoverStore.getInstance().addCoverHeadline(text);
            CoverStore.getInstance().setBookmarkPage(0);
            CoverStore.getInstance().save();
            cursor.close();
        }
    }

    /**
     * Pages are fetched until an empty page or until maxCount new tweets are queued; returns true
     * when any new tweet was queued.
     */
    final boolean loadNewTweets() {
        // A fresh queue per call drops tweets left from an earlier load.
        pendingTweets = new ConcurrentLinkedQueue<Tweet>();
        long maxId = request.maxId;
        for (;;) {
            List<Tweet> tweets = fetchTweets(maxId);
            if (tweets == null || tweets.size() <= 0) break;
            for (Tweet tweet : tweets) {
                updateRating(tweet);
                // maxId advances to the last tweet seen, so the next page continues after it.
                maxId = tweet.tweetId;
                saveTweet(tweet);
                // Every tweet is rated and inserted, but only one that refreshTweet reports true
                // is queued for processing.
                if (WebzineDataManager.getInstance().refreshTweet(tweet) != true)
                    continue;
                pendingTweets.add(tweet);
                // With maxCount 5, pages of 3 and 4 queued tweets return true right after the
                // second tweet of the second page; the rest of that page is not inserted.
                if (pendingTweets.size() >= request.maxCount)
                    return true;
            }
        }
        return !pendingTweets.isEmpty();
    }

    private List<Tweet> fetchTweets(long maxId) {
        List<Tweet> result = null;
        try {
            String response = null;
            // "我的微博": the logged-in user's own timeline
            if (request.sourceName.equals("\u6211\u7684\u5fae\u535a")) {
                if (WeiboSession.getInstance().isAuthorized() == false) {
                    // Without an authorized session the own timeline is not requested; null ends
                    // the page loop in loadNewTweets.
                    return null;
                }
                response = WeiboClient.fetchOwnTimeline(maxId);
            } else {
                response = WeiboClient.fetchSourceTimeline(request.sourceName, maxId);
            }
            result = WeiboClient.parseTweets(response);
            // With a maxId the first result is dropped, as it repeats the tweet the request
            // started from.
            if (maxId != -1 && result.size() >= 1)
                result.remove(0);
        } catch (com.weibo.net.WeiboException e) {
            // On a Weibo error result stays null, which loadNewTweets treats as the last page.
            e.printStackTrace();
        }
        return result;
    }

    private void updateRating(Tweet tweet) {
        tweet.rating = RatingCalculator.computeRank(tweet.createdAt, tweet.commentCount, tweet.repostCount, request.sourceName);
    }

    private void saveTweet(Tweet tweet) {
        WebzineDataManager.getInstance().insertTweet(request.bookId, tweet);
    }

    final boolean processTweet(Tweet tweet) {
        boolean result = true;
        try {
            // state bit 1: images cached
            if ((tweet.state & 1) == 0) {
                cacheImages(tweet);
                tweet.state |= 1;
                // Each bit is saved as soon as its step succeeds, so a tweet processed again skips
                // finished steps; the crop below runs only in the pass that first sets bit 2.
                WebzineDataManager.getInstance().updateTweet(tweet);
            }
            // state bit 2: synced to read-it-later
            if ((tweet.state & 2) == 0) {
                syncToReadItLater(tweet);
                tweet.state |= 2;
                WebzineDataManager.getInstance().updateTweet(tweet);
                cropImage(tweet);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException leaves the failing step's bit clear and makes the calling worker
            // stop.
            result = false;
        }
        return result;
    }

    private void cropImage(Tweet tweet) {
        // Only one cover crop is made per request, and only on a request with no maxId.
        if (request.cropped || request.maxId != -1L) return;
        String imageUrl = tweet.getImageUrl();
        if (imageUrl == null) return;
        File file = CacheFileStore.getCacheFile(tweet.bookId, imageUrl);
        if (file == null || !file.exists()) return;
        // The cache file name is the URL-encoded URL, so this guess rests on the URL's trailing
        // extension; an unknown type or a GIF is not cropped.
        String contentType = URLConnection.guessContentTypeFromName(file.getAbsolutePath());
        if (contentType == null || contentType.equalsIgnoreCase("image/gif")) return;
        File cropped = new File(file.getPath() + "_crop");
        if (ImageUtils.saveScaledBitmap(file, cropped, 200, 200)) {
            ChannelRecord book = WebzineDataManager.getInstance().findBook(tweet.bookId);
            // URLEncoder leaves _ unchanged, so imageUrl plus _crop maps through getCacheFile to
            // exactly this cropped file, which deleteCacheFileWithCrop also relies on.
            book.cover = imageUrl + "_crop";
            WebzineDataManager.getInstance().updateBook(book);
            request.cropped = true;
        }
    }

    private void syncToReadItLater(Tweet tweet) throws IOException {
        if (tweet.article.title != null) {
            ReaditLaterSync.syncArticle(tweet);
        }
    }

    private void cacheImages(Tweet tweet) throws IOException {
        // saveToFile returns true for a null or empty URL, so absent pictures are skipped; its
        // false result for an unusable folder is ignored, and only an IOException stops the
        // remaining downloads.
        CacheFileStore.saveToFile(tweet.bookId, tweet.bmiddlePic);
        CacheFileStore.saveToFile(tweet.bookId, tweet.userProfilePic);
        CacheFileStore.saveToFile(tweet.bookId, tweet.retweetBmiddlePic);
        CacheFileStore.saveToFile(tweet.bookId, tweet.retweetUserProfilePic);
    }

    final void removeFromReadItLater(Tweet tweet) {
        if (tweet.article.title != null) {
            ReaditLaterSync.deleteArticle(tweet);
        }
    }

    final void deleteCachedImages(Tweet tweet) {
        // Only the two medium pictures and their crops are removed; profile pictures cached by
        // cacheImages stay.
        CacheFileStore.deleteCacheFileWithCrop(tweet.bookId, tweet.bmiddlePic);
        CacheFileStore.deleteCacheFileWithCrop(tweet.bookId, tweet.retweetBmiddlePic);
    }

    final synchronized Tweet nextTweet() {
        // Synchronized so the three workers update doneCount consistently; poll returns null on an
        // empty queue, which ends a worker's loop, and doneCount also counts tweets whose
        // processing later fails.
        Tweet next = pendingTweets.poll();
        if (next != null) ++doneCount;
        return next;
    }

    private String getBookName(String bookId) {
        ChannelRecord channel = WebzineDataManager.getInstance().findBook(bookId);
        return channel == null ? null : channel.channel.getSourceName();
    }
}
