package com.orange.cygnus.webzine.web.weibo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WeiboDateParser {
    /**
     * Reads Weibo's created_at text, e.g. "Tue May 31 17:46:55 +0800 2011".
     * @return the date, or null when the text is null or not in that form
     */
    public static Date parse(String createdAt) {
        if (createdAt == null)
            return null;
        try {
            // Locale.US lets English day and month names parse under any device locale, and Z
            // reads offsets like +0800.
            return new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US).parse(createdAt);
        } catch (ParseException e) {
            // A parse failure is logged and returns null, and is never thrown.
            e.printStackTrace();
            return null;
        }
    }
}
