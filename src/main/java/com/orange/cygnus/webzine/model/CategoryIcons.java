package com.orange.cygnus.webzine.model;

import java.util.HashMap;
import java.util.Map;

public class CategoryIcons {
    private static final Map<String, Integer> ICON_BY_NAME;

    static {
        // The values are compiled resource ids and must be updated whenever resources change.
        ICON_BY_NAME = new HashMap<String, Integer>();
        ICON_BY_NAME.put("头条新闻", 2130837623);
        ICON_BY_NAME.put("新浪体育", 2130837622);
        ICON_BY_NAME.put("新浪娱乐", 2130837625);
        ICON_BY_NAME.put("新浪科技", 2130837620);
        ICON_BY_NAME.put("视觉志", 2130837621);
        ICON_BY_NAME.put("我的微博", 2130837624);
    }

    /**
     * Returns -1 for a null, empty or unknown label.
     */
    public static int getIconRes(String label) {
        int id = -1;
        if (label == null || label.isEmpty()) {
            return id;
        }

        Integer val = ICON_BY_NAME.get(label);
        if (val != null)
            id = val.intValue();

        return id;
    }
}
