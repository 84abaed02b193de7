/*
 * Click listener for the fragment's title bar. A click on the title_bar_title view jumps the list
 * back to its first row; clicks from any other view are ignored.
 */
package com.orange.cygnus.webzine.fragment;

import android.view.View;

import com.orange.cygnus.webzine.R;

class ScrollToTopListener implements View.OnClickListener {
    final MyWeiboFragment fragment;

    ScrollToTopListener(MyWeiboFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_title:
                fragment.getListView().setSelection(0);
                break;
            default:
        }
    }
}
