/*
 * Comment entity read in two ways. fromJson parses one API JSON object together with its nested
 * user, while listFromGson and toJsonStr convert whole lists with Gson.
 */
package com.orange.cygnus.webzine.model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Comment implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;             //微博ID
    public String text;         //微博正文内容
    public String created_at;   //发布时间
    public String from;         //微博来源
    public String head;         //用户头像 URL
    public String user_id;      //用户 ID，即 uid
    public String screen_name;  //微博昵称

    //非微博的响应字段
    public String bookId;

    //解析评论的Json字段
    public static Comment fromJson(JSONObject json) throws JSONException {
        Comment note = new Comment();
        // getString also accepts a numeric id as text, which Long.parseLong then converts. A
        // missing id, text or user throws JSONException.
        note.id = Long.parseLong(json.getString("id"));
        note.text = json.getString("text");
        // source and created_at are optional; each stays null when absent or set to JSON null.
        if (!json.isNull("source")) {
            note.from = json.getString("source");
        }
        if (!json.isNull("created_at")) {
            note.created_at = json.getString("created_at");
        }

        // 提取嵌套用户对象
        JSONObject user = json.getJSONObject("user");
        note.user_id = user.getString("id");
        note.head = user.getString("profile_image_url");
        note.screen_name = user.getString("screen_name");

        // bookId is left null by this parser.
        return note;
    }

    public static List<Comment> listFromGson(String str) {
        Gson gson = new Gson();
        Type listType = new CommentListTypeToken().getType();
        // The TypeToken subclass keeps the ArrayList<Comment> element type, which erasure would
        // otherwise drop.
        return gson.fromJson(str, listType);
    }

    public static String toJsonStr(List<Comment> comments)
    {
        Gson gson = new Gson();
        Type listType = new CommentListSerializeType().getType();
        return gson.toJson(comments, listType);
    }

}
