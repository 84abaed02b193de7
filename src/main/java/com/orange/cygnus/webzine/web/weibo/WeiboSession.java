package com.orange.cygnus.webzine.web.weibo;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in Weibo account: token, expiry time and screen name, kept in SharedPreferences
 * across starts.
 */
public class WeiboSession {
    private static final String PREFS = "weibo_session";
    /**
     * One instance for the process, and every method locks on it.
     */
    private static final WeiboSession instance = new WeiboSession();

    private String token;
    private long expiresAt;

    public static WeiboSession getInstance() {
        return instance;
    }

    /** Reads the saved session; called once at start. */
    public synchronized void load(Context context) {
        SharedPreferences prefs = prefs(context);
        token = prefs.getString("token", null);
        // A missing expiry reads as 0, so isAuthorized is false.
        expiresAt = prefs.getLong("expires_at", 0);
    }

    /** @param expiresIn seconds from now, as the authorization gives it */
    public synchronized void saveToken(Context context, String token, String expiresIn) {
        this.token = token;
        // For example, "3600" gives now + 3,600,000 ms. A non-numeric value throws
        // NumberFormatException after the in-memory token is replaced and before anything is
        // saved.
        this.expiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
        // commit writes before returning, on the calling thread.
        prefs(context).edit().putString("token", token).putLong("expires_at", expiresAt).commit();
    }

    public synchronized void saveScreenName(Context context, String screenName) {
        prefs(context).edit().putString("screen_name", screenName).commit();
    }

    /** Forgets the account (sign-out). */
    public synchronized void clear(Context context) {
        token = null;
        expiresAt = 0;
        // Clears every key in this file, including the screen name.
        prefs(context).edit().clear().commit();
    }

    /** A token is held and has not expired. */
    public synchronized boolean isAuthorized() {
        // Expiry is checked against the device clock.
        return token != null && System.currentTimeMillis() < expiresAt;
    }

    public synchronized String getToken() {
        // Returned even after expiry, and WeiboClient sends it as it is.
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
