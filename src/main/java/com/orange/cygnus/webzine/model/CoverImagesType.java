/*
 * Type token for a list of CoverImage, used by CoverStore.load to read the saved cover images.
 */
package com.orange.cygnus.webzine.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CoverImagesType extends TypeToken<ArrayList<CoverImage>> {
    final CoverStore store;

    CoverImagesType(CoverStore store) {
        this.store = store;
    }
}
