package com.orange.cygnus.webzine.model;

public class FeedRequest {
    public String bookId;
    public String sourceName;
    public int maxCount;
    /**
     * -1 means no max ID: a full load, during which cover cropping is allowed.
     */
    public long maxId = -1;
    public boolean forceRefresh = false;
    /**
     * Set after the first successful crop, so later tweets skip cropping.
     */
    boolean cropped = false;
}
