/*
 * Gson target for the whole channel configuration: a version number and its list of categories.
 */
package com.orange.cygnus.webzine.model;

import java.util.List;

//用来表示整个频道配置的抽象实体，包含多个Category的集合
class ChannelConfig {
    int version;
    public List<Category> categories;
}
