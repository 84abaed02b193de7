/*
 * Maps gestures on a detail page to closing its DetailPageActivity. A mostly horizontal fling
 * closes it to the left or right by direction, and a single tap closes it downward.
 */
package com.orange.cygnus.webzine.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DetailGestureListener extends GestureDetector.SimpleOnGestureListener {

    final DetailPageActivity activity;
    DetailGestureListener(DetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        boolean result = false;

        try {
            // The fling counts as horizontal unless the vertical distance is strictly larger, so
            // equal distances pass. Each direction then needs more than 100 of travel and a
            // horizontal speed above 200; an exception leaves the result false.
            if (!(Math.abs(e1.getY() - e2.getY()) > Math.abs(e1.getX() - e2.getX()))) {
                // swipe left
                if ((e1.getX() - e2.getX()) > 100 && Math.abs(velocityX) > 200) {
                    activity.closeActivityLeft();
                    result = true;
                }
                // swipe right
                else if ((e2.getX() - e1.getX()) > 100 && Math.abs(velocityX) > 200) {
                    activity.closeActivityRight();
                    result = true;
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        activity.closeActivityDown();
        return true;
    }
}
