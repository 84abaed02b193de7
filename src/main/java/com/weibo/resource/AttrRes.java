/*
 * Declares a final class with no members, so it holds no constants.
 */
package com.weibo.resource;

public final class AttrRes {
}
