/*
 * Named group of channels, as read by Gson from the channel configuration.
 */
package com.orange.cygnus.webzine.model;

import java.util.List;

//抽象一个目录的实体，该目录包含若干个频道
public class Category {
    public String label;
    public List<Channel> channels;   //此分类所包含的子频道列表集合
}
