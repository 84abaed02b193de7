/*
 * Type token that gives Gson the ArrayList<Comment> type for Comment.toJsonStr.
 */
package com.orange.cygnus.webzine.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CommentListSerializeType extends TypeToken<ArrayList<Comment>> {}
