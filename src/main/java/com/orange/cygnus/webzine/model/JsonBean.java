/*
 * Article description written to and read from JSON with Gson.
 */
package com.orange.cygnus.webzine.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JsonBean implements Serializable {
    public List<String> imageUrls = new ArrayList<String>();
    public String title;
    public String headline;
    public String subline;
    public String sourceName;
    public boolean isArticle;
    public boolean downloaded = false;

    public JsonBean() {
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public static JsonBean fromJson(String str) {
        Gson gson = new Gson();
        // Gson builds the bean through its no-arg constructor, so fields missing from the JSON
        // keep their initial values, such as downloaded staying false.
        return gson.fromJson(str, JsonBean.class);
    }
}
