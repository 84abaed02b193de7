package com.orange.cygnus.webzine.web.readitlater;

import java.util.Map;

/**
 * Representation of a full article extracted by RIL.
 */
public class ReaditLaterArticle {
    /** The unique identifier for each item. */
    public long resolved_id;
    /** The URL of the item. */
    public String resolvedUrl;
    /** The title extracted from the resolved URL. */
    public String title;
    /** The date of the article's publication. */
    public String datePublished;
    /** The publication date of the article represented as a timestamp. */
    public long timePublished;
    /** The response code reported for the item. */
    public String responseCode;
    /** A small piece of text describing the article. */
    public String excerpt;
    /** The number of words in the article. */
    public long wordCount;
    /** Whether or not the item is an article. (0 or 1) */
    public long isArticle;
    /** Whether or not the item is an index page (such as a home page). (0 or 1) */
    public long isIndex;
    /** The hostname of the item's domain. */
    public String host;
    /** The HTML of an article. */
    public String article;
    /**
     * Gson fills each field here from the JSON key of the same name, so renaming a field stops it
     * from being read.
     */
    public long usedFallback;
    /** If images are included in the article, the following properties are returned. See {@link ReaditLaterImage}. */
    public Map<Integer, ReaditLaterImage> images;
    /** If authors information  are included in the article, the following properties are returned. See {@link ReaditLaterAuthor}. */
    public Map<Integer, ReaditLaterAuthor> authors;

    @Override
    public String toString () {
        // Debug dump. The hex hashCode tells instances apart in logs.
        final StringBuilder sb = new StringBuilder()
        .append(getClass().getSimpleName())
        .append(String.format(": (0x%08x)\n", this.hashCode()))
        .append(String.format("resolved_id      : %d\n", resolved_id))
        .append(String.format("resolvedUrl      : %s\n", resolvedUrl))
        .append(String.format("title            : %s\n", title))
        .append(String.format("datePublished    : %s\n", datePublished))
        .append(String.format("timePublished    : %d\n", timePublished))
        .append(String.format("responseCode     : %s\n", responseCode))
        .append(String.format("excerpt          : %s\n", excerpt))
        .append(String.format("wordCount        : %s\n", wordCount))
        .append(String.format("isArticle        : %s\n", isArticle == 1))
        .append(String.format("isIndex          : %s\n", isIndex == 1))
        .append(String.format("usedFallback     : %d\n", usedFallback));

        if (authors != null) {
            sb.append(String.format("authors          : %d\n", authors.size()));
            for (ReaditLaterAuthor author : authors.values()) {
                sb.append(author.toString());
            }
        } else {
            sb.append(String.format("authors          : <none>\n"));
        }

        if (images != null) {
            sb.append(String.format("images           : %d\n", images.size()));
            for (ReaditLaterImage image : images.values()) {
                sb.append(image.toString());
            }
        } else {
            sb.append(String.format("images           : <none>\n"));
        }

        // The full HTML is printed last because it can be very long.
        sb.append(String.format("article          : %s\n", article));
        
        return sb.toString();
    }

    /**
     * Whether or not the item is an article.
     * @return true if the item is an article and not an index page.
     */
    public boolean isArticle() {
        // isArticle must be exactly 1 and isIndex exactly 0. Any other value, such as isArticle 2,
        // counts as not an article.
        return isArticle == 1 && isIndex == 0;
    }
}
