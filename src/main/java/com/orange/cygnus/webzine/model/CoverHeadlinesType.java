/*
 * Type token for a list of strings, used by CoverStore.load for headlines; it keeps the store it
 * was created with.
 */
package com.orange.cygnus.webzine.model;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CoverHeadlinesType extends TypeToken<ArrayList<String>> {
    final CoverStore store;

    CoverHeadlinesType(CoverStore store) {
        this.store = store;
    }
}
