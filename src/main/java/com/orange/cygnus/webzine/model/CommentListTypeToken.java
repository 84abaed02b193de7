/*
 * Type token that gives Gson the ArrayList<Comment> type for Comment.listFromGson.
 */
package com.orange.cygnus.webzine.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class CommentListTypeToken extends TypeToken<ArrayList<Comment>> {}
