/*
 * Maps six fixed category labels to their default cover drawables.
 */
package com.orange.cygnus.webzine.model;

import com.orange.cygnus.webzine.R;

import java.util.HashMap;
import java.util.Map;

public class CategoryIcons {
    private static final Map<String, Integer> ICON_BY_NAME;

    static {
        ICON_BY_NAME = new HashMap<String, Integer>();
        ICON_BY_NAME.put("头条新闻", R.drawable.cover_default_toutiao);
        ICON_BY_NAME.put("新浪体育", R.drawable.cover_default_tiyu);
        ICON_BY_NAME.put("新浪娱乐", R.drawable.cover_default_yule);
        ICON_BY_NAME.put("新浪科技", R.drawable.cover_default_keji);
        ICON_BY_NAME.put("视觉志", R.drawable.cover_default_shijuezhi);
        ICON_BY_NAME.put("我的微博", R.drawable.cover_default_weibo);
    }

    public static int getIconRes(String label) {
        int id = -1;
        // Null or empty labels and labels missing from the map all return -1. The lookup is exact
        // and case-sensitive.
        if (label == null || label.isEmpty()) {
            return id;
        }

        Integer val = ICON_BY_NAME.get(label);
        if (val != null)
            id = val.intValue();

        return id;
    }
}
