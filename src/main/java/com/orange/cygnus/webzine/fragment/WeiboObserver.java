/*
 * Observer that makes every notification refresh the fragment's progress, ignoring which
 * observable fired and the data it sent.
 */
package com.orange.cygnus.webzine.fragment;

import java.util.Observable;
import java.util.Observer;

class WeiboObserver implements Observer {
    final MyWeiboFragment fragment;

    WeiboObserver(MyWeiboFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        fragment.updateProgress();
    }
}
