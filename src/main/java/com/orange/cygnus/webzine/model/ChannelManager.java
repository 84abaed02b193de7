/*
 * Lazily created singleton that keeps the last parsed channel configuration and answers lookups
 * over it. Until parseConfig has run, getCategories returns null and channel lists come back
 * empty.
 */
package com.orange.cygnus.webzine.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ChannelManager {
    private static ChannelManager instance = null;
    private ChannelConfig config;

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }

        return instance;
    }

    public void parseConfig(String json) {
        Gson gson = new Gson();
        // Each call replaces the previous configuration completely.
        config = gson.fromJson(json, ChannelConfig.class);
    }

    /*获取所有目录的列表*/
    public List<Category> getCategories() {
        if (config == null || config.categories == null) {
            return null;
        }

        return config.categories;
    }

    /*以遍历的方式查找子频道列表中是否包含该名字的子频道*/
    public Channel findChannel(String sourceName) {
        // Searches the flattened list in category order, ignoring case. The first match wins, and
        // null means no match.
        for (Channel ch : getAllChannels()) {
            if (ch.getSourceName().equalsIgnoreCase(sourceName)) {
                return ch;
            }
        }

        return null;
    }

    public List<Channel> getAllChannels() {
        // A new list is built on every call, so callers may change it without changing the
        // configuration.
        List<Channel> channels = new ArrayList<Channel>();
        if (config == null || config.categories == null || config.categories.size() == 0) {
            return channels;
        }

        for (Category category : config.categories) {
            List<Channel> chs = category.channels;
            if (chs == null || chs.size() == 0) {
                continue;
            }

            for (Channel ch : chs) {
                channels.add(ch);
            }
        }
        return channels;
    }
}
