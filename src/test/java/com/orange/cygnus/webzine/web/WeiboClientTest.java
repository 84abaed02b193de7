/*
 * Runs the Weibo client code against a LocalWeiboServer that is started before and stopped after
 * each test, with a fresh one-hour token saved in the session. It checks timeline parsing
 * including retweets and paging by the last seen id, and the error messages of refused calls. It
 * also checks how the session token survives a reload, expiry and clear, date parsing and relative
 * formatting, link extraction and the read-it-later request URL. Finally it syncs and deletes
 * articles for tweets into book 7's cache and article files.
 */
package com.orange.cygnus.webzine.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Environment;

import com.orange.cygnus.webzine.model.ArticleFileStore;
import com.orange.cygnus.webzine.model.CacheFileStore;
import com.orange.cygnus.webzine.model.JsonBean;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.stub.LocalWeiboServer;
import com.orange.cygnus.webzine.ui.timeformat.TimeFormatter;
import com.orange.cygnus.webzine.util.ArticleParser;
import com.orange.cygnus.webzine.web.readitlater.ReaditLaterSync;
import com.orange.cygnus.webzine.web.readitlater.ReaditLaterUrl;
import com.orange.cygnus.webzine.web.weibo.WeiboClient;
import com.orange.cygnus.webzine.web.weibo.WeiboDateParser;
import com.orange.cygnus.webzine.web.weibo.WeiboSession;
import com.weibo.net.WeiboException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.net.URLDecoder;
import java.util.Date;
import java.util.List;

/** The Weibo client, session, date and link rules, and the article sync, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class WeiboClientTest {
    private static final String SOURCE = "\u5934\u6761\u65b0\u95fb"; // 头条新闻
    /**
     * A new server for each test, stopped in tearDown.
     */
    private LocalWeiboServer server;
    private Context context;

    @Before
    public void setUp() {
        server = LocalWeiboServer.start();
        context = RuntimeEnvironment.getApplication();
        // A token from this server valid for 3600 seconds, so every test starts signed in.
        WeiboSession.getInstance().saveToken(context, server.issueToken(), "3600");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void timelinePagesAreParsedWithAndWithoutRetweet() throws Exception {
        // -1 as the id fetches the first page; a tweet id fetches the page that starts at that
        // tweet.
        List<Tweet> page = WeiboClient.parseTweets(WeiboClient.fetchSourceTimeline(SOURCE, -1));
        assertTrue(page.size() > 2);
        int retweets = 0;
        for (int i = 0; i < page.size(); i++) {
            Tweet tweet = page.get(i);
            assertEquals(SOURCE, tweet.userName);
            assertNotNull(tweet.createdAt);
            // Ids fall strictly down the page, newest first.
            if (i > 0)
                assertTrue(tweet.tweetId < page.get(i - 1).tweetId);
            // Tweets from Weibo carry their text's link as the article link.
            assertEquals(tweet.text.contains("http://"), tweet.article.title != null);
            // A nonzero sourceId marks a retweet, which must carry the original author, original
            // text with a link and a parseable date; plain tweets have no retweet text.
            if (tweet.sourceId != 0) {
                retweets++;
                assertNotNull(tweet.retweetUserName);
                assertTrue(tweet.retweetText.contains("http://"));
                assertNotNull(WeiboDateParser.parse(tweet.retweetCreatedAt));
            } else {
                assertNull(tweet.retweetText);
            }
        }
        // The page must mix both kinds, with at least one retweet and at least one plain tweet.
        assertTrue(retweets > 0 && retweets < page.size());
        // The next, older page starts with the last tweet seen, which FeedLoader drops.
        long last = page.get(page.size() - 1).tweetId;
        // Paging by the last id returns that tweet again first, with older ones after it.
        List<Tweet> older = WeiboClient.parseTweets(WeiboClient.fetchSourceTimeline(SOURCE, last));
        assertEquals(last, older.get(0).tweetId);
        assertTrue(older.get(1).tweetId < last);
        assertEquals("\u4e66\u67b6\u8bfb\u8005", WeiboClient.parseTweets(WeiboClient.fetchOwnTimeline(-1)).get(0).userName);
    }

    @Test
    public void refusedCallsThrowWeiboException() throws Exception {
        // The id of a tweet from the source's timeline, posted by another user than the signed-in
        // one.
        long foreign = WeiboClient.parseTweets(WeiboClient.fetchSourceTimeline(SOURCE, -1)).get(0).tweetId;
        try {
            WeiboClient.deleteStatus(foreign);
            fail("deleting another user's status must be refused");
        } catch (WeiboException expected) {
            // The server's refusal text reaches the caller unchanged as the WeiboException
            // message.
            assertEquals("Not your own weibo!", expected.getMessage());
        }
        // Clearing the session removes the token, so the next call goes without one.
        WeiboSession.getInstance().clear(context);
        try {
            WeiboClient.fetchOwnTimeline(-1);
            fail("a call without a token must be refused");
        } catch (WeiboException expected) {
            assertEquals("auth faild!", expected.getMessage());
        }
    }

    @Test
    public void sessionIsKeptAcrossStartsUntilItExpiresOrIsCleared() {
        WeiboSession session = WeiboSession.getInstance();
        // load reads back the token saved in setUp, which still counts as authorized within its
        // 3600 seconds.
        session.load(context);
        assertTrue(session.isAuthorized());
        // A lifetime of "0" seconds is already expired once reloaded.
        session.saveToken(context, "expired", "0");
        session.load(context);
        assertFalse(session.isAuthorized());
        session.saveToken(context, "fresh", "86400");
        // clear drops even a one-day token: after load there is no token and no authorization.
        session.clear(context);
        session.load(context);
        assertFalse(session.isAuthorized());
        assertNull(session.getToken());
    }

    @Test
    public void weiboDatesAreReadAndShown() {
        // The +0800 offset is applied in the returned instant; a date in another format parses to
        // null rather than throwing.
        assertEquals(1306835215000L, WeiboDateParser.parse("Tue May 31 17:46:55 +0800 2011").getTime());
        assertNull(WeiboDateParser.parse("2011-05-31"));
        TimeFormatter formatter = new TimeFormatter();
        // A date five minutes back is formatted relative to now, while the 2011 date is shown as a
        // full date starting with its year.
        assertEquals("5\u5206\u949f\u524d", formatter.format(new Date(System.currentTimeMillis() - 5 * 60000)));
        assertTrue(formatter.format(new Date(1306835215000L)).startsWith("2011-"));
    }

    @Test
    public void theLinkOfATweetIsFoundOrNot() throws Exception {
        // The link ends where the following text begins, the first of two links wins, and a bare
        // "http:" counts as no link.
        assertEquals("http://t.cn/aB3x", ArticleParser.parse("\u770b\u8fd9\u91cchttp://t.cn/aB3x\u5168\u6587"));
        assertEquals("https://a.b/c?d=1", ArticleParser.parse("x https://a.b/c?d=1 y http://e.f"));
        assertNull(ArticleParser.parse("\u6ca1\u6709\u94fe\u63a5 http:"));

        // The read-it-later service is asked for the whole link, its own query and fragment too.
        String link = "https://a.b/c d?e=1&f=2#g";
        // buildUri must encode the whole link into a single url parameter. Its own "&" then cannot
        // split the query, and decoding gives the link back unchanged, space and fragment
        // included.
        String query = ReaditLaterUrl.buildUri(link).getRawQuery();
        assertFalse(query.contains("&"));
        assertEquals("url=" + link, URLDecoder.decode(query, "UTF-8"));
    }

    @Test
    public void syncedArticleKeepsItsFieldsAndFileUnderTheLink() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Counts both outcomes; the server's timeline must yield at least one of each.
        int downloaded = 0, unknown = 0;
        for (Tweet tweet : WeiboClient.parseTweets(WeiboClient.fetchSourceTimeline(SOURCE, -1))) {
            // The tweet's link sits in article.title; tweets without a link are skipped.
            String link = tweet.article.title;
            if (link == null)
                continue;
            // Book 7 decides which cache and article folders the sync writes into.
            tweet.bookId = "7";
            ReaditLaterSync.syncArticle(tweet);
            // A JSON round trip checks that the fields survive toJson and fromJson.
            JsonBean article = JsonBean.fromJson(tweet.article.toJson());
            assertEquals(link, article.title);
            if (!article.downloaded) {
                // A link the read-it-later service does not know leaves the article as it was.
                unknown++;
                assertFalse(article.isArticle || ArticleFileStore.getArticleFile("7", link).exists());
                continue;
            }
            downloaded++;
            assertTrue(article.isArticle);
            // A downloaded article's headline and subline come from the tweet's text, its
            // sourceName names a non-empty cached picture, and its html is stored under the link.
            assertTrue(tweet.text.contains(article.headline));
            assertTrue(tweet.text.contains(article.subline));
            assertTrue(CacheFileStore.getCacheFile("7", article.sourceName).length() > 0);
            assertTrue(ArticleFileStore.getArticleFile("7", link).length() > 0);

            // deleteArticle must remove both the article file and the cached picture.
            ReaditLaterSync.deleteArticle(tweet);
            assertFalse(ArticleFileStore.getArticleFile("7", link).exists());
            assertFalse(CacheFileStore.getCacheFile("7", article.sourceName).exists());
        }
        assertTrue(downloaded > 0 && unknown > 0);
    }
}
