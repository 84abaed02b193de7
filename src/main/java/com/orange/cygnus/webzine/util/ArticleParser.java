package com.orange.cygnus.webzine.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ArticleParser {
    /**
     * A match stops at whitespace or any character outside this set, such as CJK text right after
     * a link.
     */
    private static final Pattern LINK = Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'*+,;=%]+");

    /**
     * Finds the article link in a tweet's text.
     * @return the first http(s) link, or null when the text has none
     */
    public static String parse(String text) {
        if (text == null)
            return null;
        Matcher matcher = LINK.matcher(text);
        // Only the first link is returned, and any later ones are ignored.
        return matcher.find() ? matcher.group() : null;
    }
}
