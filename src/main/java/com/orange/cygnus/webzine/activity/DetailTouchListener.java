/*
 * Forwards every touch event on a view to the DetailPageActivity's gesture detector and returns
 * whether the detector consumed it.
 */
package com.orange.cygnus.webzine.activity;

import android.view.MotionEvent;
import android.view.View;

class DetailTouchListener implements View.OnTouchListener {

    final DetailPageActivity activity;
    DetailTouchListener(DetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
