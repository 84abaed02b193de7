/*
 * Cover entry pairing an image URL with a link URL, kept by CoverStore.
 */
package com.orange.cygnus.webzine.model;

public class CoverImage {
    public String imageUrl;
    public String linkUrl;

    public CoverImage() {
    }
}
