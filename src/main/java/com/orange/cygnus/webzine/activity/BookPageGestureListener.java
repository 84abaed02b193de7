/*
 * Turns touch gestures on a book page into calls on its BookPageActivity. A mostly vertical fling
 * upward opens the detail view, and a fling downward finishes the page. A single tap opens the
 * detail preview.
 */
package com.orange.cygnus.webzine.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class BookPageGestureListener extends GestureDetector.SimpleOnGestureListener {

    final BookPageActivity activity;
    BookPageGestureListener(BookPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        boolean result = false;

        try {
            // The fling counts as vertical when the vertical distance is at least the horizontal
            // one, so a tie still passes. For example, 150 up and 150 across goes on to the
            // direction checks, and any exception leaves the result false.
            if (!(Math.abs(e1.getY() - e2.getY()) < Math.abs(e1.getX() - e2.getX()))) {
                // swipe up
                if ((e1.getY() - e2.getY()) > 100 && Math.abs(velocityY) > 200) {
                    result = activity.openDetailView();
                }
                // swipe down
                else if ((e2.getY() - e1.getY()) > 100 && Math.abs(velocityY) > 200) {
                    activity.finishPage();
                    result = true;
                }

            }
        } catch (Exception e) {
        }

        return result;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return activity.openDetailPreview();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true from onDown claims the gesture, so the detector goes on to report the
        // later fling or tap.
        return true;
    }
}
