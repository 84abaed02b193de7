/*
 * Wraps the Weibo REST calls the app makes. The fetch methods return the raw JSON text of a call,
 * and the matching parse methods turn that text into Tweet, Comment or User objects, so callers
 * fetch first and parse after. Every call goes through request, which adds the session token when
 * one is held and builds the address from the base and the path. It turns an HTTP error status or
 * an I/O failure into WeiboException; the parse and user methods do the same for malformed JSON.
 * Parameters are sent in the order they were given.
 */
package com.orange.cygnus.webzine.web.weibo;

import com.orange.cygnus.webzine.model.Comment;
import com.orange.cygnus.webzine.model.Tweet;
import com.orange.cygnus.webzine.model.User;
import com.orange.cygnus.webzine.net.HttpUtil;
import com.weibo.net.WeiboException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls of Weibo's public REST API (version 2, JSON) with the session's token. The address is the
 * System property webzine.weibo_api (default https://api.weibo.com). A refused or failed call
 * throws WeiboException.
 */
public class WeiboClient {
    /**
     * Number of tweets asked for in each timeline page.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * @param maxId -1 for the newest page; else the id of the last tweet seen, which the page
     *                starts with (max_id is inclusive)
     */
    public static String fetchSourceTimeline(String sourceName, long maxId) throws WeiboException {
        Map<String, String> params = page(maxId);
        params.put("screen_name", sourceName);
        return request("GET", "statuses/user_timeline", params);
    }

    /** The signed-in user's own timeline, paged as fetchSourceTimeline. */
    public static String fetchOwnTimeline(long maxId) throws WeiboException {
        // Uses the same endpoint as fetchSourceTimeline but sends no screen_name.
        return request("GET", "statuses/user_timeline", page(maxId));
    }

    private static Map<String, String> page(long maxId) {
        Map<String, String> params = params("count", "" + PAGE_SIZE);
        // Zero and negative ids send no max_id, so -1 and 0 both fetch the newest page. For
        // example, maxId 512 adds max_id=512 beside count=20.
        if (maxId > 0)
            params.put("max_id", "" + maxId);
        return params;
    }

    /** Tweets of a timeline answer, newest first, with their article links parsed. */
    public static List<Tweet> parseTweets(String response) throws WeiboException {
        List<Tweet> tweets = new ArrayList<Tweet>();
        try {
            // A missing statuses array, or a status without a numeric id, ends the whole parse
            // with WeiboException, so no partial list is returned.
            JSONArray statuses = new JSONObject(response).getJSONArray("statuses");
            for (int i = 0; i < statuses.length(); i++) {
                JSONObject status = statuses.getJSONObject(i);
                Tweet tweet = new Tweet();
                tweet.tweetId = status.getLong("id");
                tweet.text = string(status, "text");
                tweet.createdAt = WeiboDateParser.parse(string(status, "created_at"));
                tweet.bmiddlePic = string(status, "bmiddle_pic");
                tweet.thumbnailPic = string(status, "thumbnail_pic");
                // Missing counts read as 0 through optLong.
                tweet.repostCount = status.optLong("reposts_count");
                tweet.commentCount = status.optLong("comments_count");
                JSONObject user = status.optJSONObject("user");
                if (user != null) {
                    tweet.userId = user.optLong("id");
                    tweet.userName = string(user, "screen_name");
                    tweet.userProfilePic = string(user, "profile_image_url");
                }
                JSONObject retweet = status.optJSONObject("retweeted_status");
                if (retweet != null) {
                    // The retweet's id is required just like the tweet's own id. Its author id is
                    // kept as text, while the tweet's own user id is a long.
                    tweet.sourceId = retweet.getLong("id");
                    tweet.retweetText = string(retweet, "text");
                    // The retweet's time stays the raw created_at text. By contrast, createdAt
                    // above is parsed to a Date, which is null when the text does not match.
                    tweet.retweetCreatedAt = string(retweet, "created_at");
                    tweet.retweetBmiddlePic = string(retweet, "bmiddle_pic");
                    tweet.retweetThumbnailPic = string(retweet, "thumbnail_pic");
                    JSONObject retweetUser = retweet.optJSONObject("user");
                    if (retweetUser != null) {
                        tweet.retweetUserId = string(retweetUser, "id");
                        tweet.retweetUserName = string(retweetUser, "screen_name");
                        tweet.retweetUserProfilePic = string(retweetUser, "profile_image_url");
                    }
                }
                tweet.parseArticle();
                tweets.add(tweet);
            }
        } catch (JSONException e) {
            throw new WeiboException(e);
        }
        return tweets;
    }

    public static String fetchComments(String id, int count) throws WeiboException {
        return request("GET", "comments/show", params("id", id, "count", "" + count));
    }

    public static List<Comment> parseComments(String response) throws WeiboException {
        List<Comment> comments = new ArrayList<Comment>();
        try {
            // Each element is handed to Comment.fromJson. A JSONException from any element fails
            // the whole list.
            JSONArray array = new JSONObject(response).getJSONArray("comments");
            for (int i = 0; i < array.length(); i++)
                comments.add(Comment.fromJson(array.getJSONObject(i)));
        } catch (JSONException e) {
            throw new WeiboException(e);
        }
        return comments;
    }

    public static void comment(String text, String id) throws WeiboException {
        request("POST", "comments/create", params("id", id, "comment", text));
    }

    public static void repost(String id, String status, int isComment) throws WeiboException {
        request("POST", "statuses/repost", params("id", id, "status", status, "is_comment", "" + isComment));
    }

    public static void deleteStatus(long id) throws WeiboException {
        request("POST", "statuses/destroy", params("id", "" + id));
    }

    public static void unfollow(long id) throws WeiboException {
        request("POST", "friendships/destroy", params("uid", "" + id));
    }

    public static User getUser(String uid) throws WeiboException {
        try {
            // users/show answers with one JSON object. Its id is required, and followers_count
            // defaults to 0.
            JSONObject json = new JSONObject(request("GET", "users/show", params("uid", uid)));
            User user = new User();
            user.uid = json.getLong("id");
            user.screen_name = string(json, "screen_name");
            user.followers_count = json.optLong("followers_count");
            return user;
        } catch (JSONException e) {
            throw new WeiboException(e);
        }
    }

    public static List<User> searchUsers(String q, int count) throws WeiboException {
        List<User> users = new ArrayList<User>();
        try {
            // The suggestions call answers with a bare JSON array rather than an object, and it
            // names the id uid rather than id.
            JSONArray array = new JSONArray(request("GET", "search/suggestions/users",
                    params("q", q, "count", "" + count)));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                User user = new User();
                user.uid = json.getLong("uid");
                user.screen_name = string(json, "screen_name");
                user.followers_count = json.optLong("followers_count");
                users.add(user);
            }
        } catch (JSONException e) {
            throw new WeiboException(e);
        }
        return users;
    }

    private static String request(String method, String path, Map<String, String> params) throws WeiboException {
        // The token is read on every call, so a token saved or cleared in WeiboSession takes
        // effect on the next request. With no token, the call goes out without one.
        String token = WeiboSession.getInstance().getToken();
        if (token != null)
            params.put("access_token", token);
        String base = System.getProperty("webzine.weibo_api", "https://api.weibo.com");
        try {
            return HttpUtil.requestText(base + "/2/" + path + ".json", method, params);
        } catch (HttpUtil.StatusException e) {
            // The error body is read for its error field, and a JSON body without that field gives
            // an empty message. A body that is not JSON falls back to the StatusException's own
            // message.
            try {
                throw new WeiboException(new JSONObject(e.body).optString("error"));
            } catch (JSONException notJson) {
                throw new WeiboException(e.getMessage());
            }
        } catch (IOException e) {
            throw new WeiboException(e);
        }
    }

    private static Map<String, String> params(String... keysAndValues) {
        // LinkedHashMap keeps the parameters in the order given, and request later adds
        // access_token at the end.
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Keys and values alternate. An odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < keysAndValues.length; i += 2)
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        return params;
    }

    /** The text of a field, null when it is absent or JSON null. */
    private static String string(JSONObject json, String name) {
        // optString turns a non-string value into text, so a numeric field such as a user id comes
        // back as its decimal digits.
        return json.isNull(name) ? null : json.optString(name);
    }
}
