/*
 * Channel entry filled either from the configuration or from a database record. Capacity defaults
 * to 20, and priority and rating stay 0 because no setter writes them.
 */
package com.orange.cygnus.webzine.model;

//抽象一个子频道的实体，包含了子频道的title和文章capacity等信息
public class Channel {
    private int capacity = 20;
    private int priority = 0;
    private int rating = 0;
    private String source_name;

    public Channel() {

    }

    public String getSourceName() {
        return source_name;
    }

    /**
     * Returns source_name, the same value as getSourceName.
     */
    public String getLabel() {
        return source_name;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getPriority() {
        return priority;
    }

    public int getRating() {
        return rating;
    }

    public void setSourceName(String source_name) {
        this.source_name = source_name;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }
}
