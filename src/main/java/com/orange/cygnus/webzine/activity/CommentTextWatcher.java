/*
 * Listens to edits of a text field and, after each change, asks CommentRepostActivity to update
 * its counter; the before and during callbacks do nothing.
 */
package com.orange.cygnus.webzine.activity;

import android.text.Editable;
import android.text.TextWatcher;

class CommentTextWatcher implements TextWatcher {

    final CommentRepostActivity activity;
    CommentTextWatcher(CommentRepostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int offset, int removed, int new_text) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int offset, int removed, int new_text) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateCounter();
    }
}
