/*
 * Plain user record holding a uid, a screen_name and a follower count.
 */
package com.orange.cygnus.webzine.model;

public class User {
    public long uid;
    public String screen_name;
    public long followers_count;
}
