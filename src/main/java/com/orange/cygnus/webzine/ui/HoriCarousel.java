/*
 * A horizontal carousel that lays its children side by side and keeps the scroll position between
 * 0 and twice the view width, with the current item in the middle at scrollX equal to the width.
 * Touches first pass through onInterceptTouchEvent, which tells a tap from a horizontal drag;
 * onTouchEvent drags with scrollBy, then flings or snaps through scrollToScreen, which starts the
 * Scroller. computeScroll feeds the Scroller's steps back through scrollTo, which recycles an edge
 * child and moves currentScreen whenever a full width is crossed. When the animation ends, it
 * reports the settled item.
 */
package com.orange.cygnus.webzine.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Horizontal carousel.
 * @see BaseCarousel
 */
public class HoriCarousel extends BaseCarousel {
  public HoriCarousel(Context context) {
    this(context, null);
  }  
  
  public HoriCarousel(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HoriCarousel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
  }	
	
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Keep intercepting moves once a drag or a scroll is in progress
    final int action = ev.getAction();
    // Once a drag or a running scroll is under way, moves are stolen without checking the slop
    // again.
    if ((action == MotionEvent.ACTION_MOVE) && (touchState != TOUCH_STATE_REST)) {
      return true;
    }
    
    final float x = ev.getX();
    final float y = ev.getY();
    
    boolean intercept;
    switch (action) {
      case MotionEvent.ACTION_MOVE:
        // beginDrag is true only when the horizontal move passes the touch slop and is larger than
        // the vertical one, and it then sets the scrolling state.
        intercept = beginDrag(x - downX, y - downY);
        // A move too small or too vertical to drag still cancels the long press; clearing the flag
        // makes this happen once per gesture.
        if (!intercept && longPressPending) {
        	longPressPending = false;
        	View view = getCurrentView();
        	if (view != null)
        		view.cancelLongPress();
        } 
        break;
      case MotionEvent.ACTION_DOWN:        
        downX = x;
        downY = y;
        longPressPending = true;
        // A touch while the Scroller is still running counts as scrolling, so the return below
        // intercepts it at once.
        touchState = scroller.isFinished() ? TOUCH_STATE_REST : TOUCH_STATE_SCROLLING;
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        // Release the drag.
        touchState = TOUCH_STATE_REST;
        longPressPending = false;
        break;
      default:
	    break;  
    }

    return (touchState != TOUCH_STATE_REST);
    
  }
  
  @Override  
  public boolean onTouchEvent(MotionEvent event) {
    if (velocityTracker == null) {
      // The tracker is created lazily and is recycled only after a scrolling ACTION_UP.
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);

    final int action = event.getAction();
    final float x = event.getX();
    final float y = event.getY();

    switch (action) {
      case MotionEvent.ACTION_DOWN: {
        downX = x;
        downY = y;
        // A touch on a moving carousel stops the fling and drags it from there; it is no tap.
        if (!scroller.isFinished()) {
          scroller.abortAnimation();
          touchState = TOUCH_STATE_SCROLLING;
          break;
        }
        touchState = TOUCH_STATE_TAP;
        // The press runnable is built once, reused, and posted after the tap timeout; a drag or an
        // ACTION_UP removes it.
        if (pressRunnable == null)
          pressRunnable = new TapTimeoutRunnable(this);
        postDelayed(pressRunnable, ViewConfiguration.getTapTimeout());
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        if (touchState == TOUCH_STATE_TAP) {
          beginDrag(x - downX, y - downY);
        } else if (touchState == TOUCH_STATE_SCROLLING) {
          // The delta is incremental because downX is reset on every move: with downX 300 and x
          // 280, scrollBy(20) moves toward the next item.
          final int deltaX = (int) (downX - x);
          downX = x;
          downY = y;
          if (deltaX != 0) {
              scrollBy(deltaX, 0);
          }
        }
        break;
      }
      case MotionEvent.ACTION_CANCEL: {
        // A cancelled drag still settles on a screen, and a pending tap is dropped.
        removeCallbacks(pressRunnable);
        if (touchState == TOUCH_STATE_SCROLLING)
          snapToDestination();
        touchState = TOUCH_STATE_REST;
        break;
      }
      case MotionEvent.ACTION_UP: {
        if (touchState == TOUCH_STATE_SCROLLING) {
          // Let's see if we meet required velocity, then switch one carousel item forward or backward
          final VelocityTracker tracker = velocityTracker;
          // Velocity is in pixels per second, capped at maxFlingVelocity, and negated so that a
          // leftward swipe is positive: an x velocity of -450 gives vX 450, above 100, so target
          // becomes currentScreen + 1.
          tracker.computeCurrentVelocity(1000, maxFlingVelocity);
          final int vX = (int) -tracker.getXVelocity();
          int target = currentScreen;
          if (Math.abs(vX) > 100) {
            target += (vX > 0) ? 1 : -1;
          }
          // Clearing settleScreen makes scrollToScreen start from currentScreen.
          settleScreen = INVALID_INDEX;
          if (target != currentScreen) {
            scrollToScreen(target);
          } else {
            snapToDestination();
          }
          if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
          }
        } else if (touchState == TOUCH_STATE_TAP) {
          removeCallbacks(pressRunnable);
          // Let's issue a tap up
          if (null == clickRunnable)
            clickRunnable = new ClickRunnable(this);
          // post fails when the view has no handler to run it, so the click is then performed
          // directly.
          if(!post(clickRunnable)) {
            performClick();
          }          
        }
        touchState = TOUCH_STATE_REST;
      }
    }
    return true;
  }    

  @Override
  protected void onLayout(boolean changed, int left, int top, int right,
      int bottom) {
    final int childCount = getChildCount();
    int offset = 0;

    // Children sit left to right from 0 at their measured widths, skipping GONE ones; with three
    // full-width children the middle one spans width to twice the width.
    for (int i = 0; i < childCount; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() != View.GONE) {
        final int childWidth = child.getMeasuredWidth();
        child.layout(offset, 0,
            offset + childWidth, child.getMeasuredHeight());
        offset += childWidth;
      }
    }
    
    if (needsLayout) {
      if (pendingScrollX != 0) {
        // super.scrollTo skips the wrapping override; a pending scroll saved after a shift is
        // applied now that the children have moved.
        super.scrollTo(pendingScrollX, 0);
        pendingScrollX = 0;
      } else  {
        // Otherwise the carousel re-centres: on the middle child when there are several items, at
        // 0 for a single one.
        super.scrollTo((getCount() > 1) ? getWidth() : 0, 0);
        dispatchScrollingChanged(false);
        invalidate();
      }
      
      needsLayout = false;
    }    
  }
  
  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      int x = scroller.getCurrX();
      // Only the step since the last frame is applied, because scrollTo subtracts a width whenever
      // it wraps; a Scroller going from 900 to 960 adds 60.
      int delta = x - lastScrollX;
      lastScrollX = x;      
      scrollBy(delta, 0);
      postInvalidate();
    } else if (settleScreen != INVALID_INDEX) {
      dispatchScrollingChanged(false);
      notifyItemChanged();
      
      settleScreen = INVALID_INDEX;      
    }
  }
  
  private boolean handleBoundaryScroll(int x, int y) {    
    if (carouselEnabled) {
      return true;
    } else {
      // Disable carousel swipe when at boundaries
      final int count = getCount();
      final int oldScrollX = getScrollX();
      final int scrollDelta = x - oldScrollX;
      
      // With looping off, a move left on the first item or right on the last item is pinned back
      // at the centre.
      if (scrollDelta < 0 && currentScreen == 0 && oldScrollX <= getWidth()) {
        super.scrollTo(getWidth(), y);        
        return false;
      } else if (scrollDelta > 0 && currentScreen == count - 1 && oldScrollX >= getWidth()) {
        super.scrollTo(getWidth(), y);        
        return false;
      } else {
        return true;
      }          
    }
  }  
 
  @Override
  public void scrollTo(int x, int y) {
    if (getCount() <= 1) {
      return;
    }
    
    int width = getWidth();
    // the internal scroll is between [0, 2*width] 
    if (!handleBoundaryScroll(x, y)) {
      return;
    }
   
    int newX = x;
    // Crossing 0 moves the last child to the front and keeps the same picture: width 480 and x -10
    // give newX 470. shiftToPrevious reads currentScreen, so it must run before the index is
    // decremented.
    if (x <= 0) {
      shiftToPrevious();
      newX = width + x;
      currentScreen = wrapIndex(currentScreen - 1);
      // Only a settle in progress is moved; the unset marker stays unset.
      if (settleScreen != INVALID_INDEX)
        settleScreen--;
    } else if (x >= width * 2) {
      shiftToNext();
      newX = x - width; 
      currentScreen = wrapIndex(currentScreen + 1);
      if (settleScreen != INVALID_INDEX)
        settleScreen++;
    }      

    if (newX != x) {
      // After a shift the new position waits for the next onLayout, where the reordered children
      // have been placed.
      needsLayout = true;
      pendingScrollX = newX;
      notifyItemChanged();
    } else {
      super.scrollTo(newX, y);
    }
  }
  
  protected void scrollToScreen(int whichScreen) {
    if (adapter != null) {
      final int n = adapter.getCount();
      if (n > 0) {
        View focusedChild = getFocusedChild();
        if (focusedChild != null && whichScreen != currentScreen && focusedChild == getCurrentView()) {
          focusedChild.clearFocus();          
        }
  
        // settleScreen is the screen the scroll origin belongs to, and it is kept across chained
        // flings while an animation is still running.
        if (settleScreen == INVALID_INDEX)
          settleScreen = currentScreen;
        
        if (!scroller.isFinished())
          scroller.abortAnimation();
        else // maybe the animation has already finished
          settleScreen = currentScreen;
  
        targetScreen = whichScreen;

        // try to optimize the next settle screen
        if (targetScreen - settleScreen > n)
          settleScreen += n;
        else if ((settleScreen - targetScreen) > n)
          settleScreen -= n;
        
        final int screenShift = targetScreen - settleScreen;
        // A scroll still pending layout is newer than getScrollX.
        final int curX = (pendingScrollX == 0 ? getScrollX() : pendingScrollX);
        // The end point is the centre shifted by whole widths: width 480, curX 700 and a shift of
        // 1 give dx 260; a shift of 0 gives -220. The duration in milliseconds equals the
        // distance.
        final int dx = getWidth() + screenShift * getWidth() - curX;
        scroller.startScroll(curX, 0,           
            dx, 0, 
            Math.abs(dx));
        // lastScrollX starts at curX, so the first computeScroll step is measured from there.
        lastScrollX = curX;
        
        invalidate();
        dispatchScrollingChanged(true);
      }
    }
  }
  
  public void snapToDestination() {
    int width = getWidth();
    // The width is 0 before the first layout, and nothing happens then.
    if (width > 0) {
      // Subtracting half a width rounds to the nearest screen: with width 480, scrollX 800 gives
      // 560, which is the next screen, and scrollX 600 gives 360, which stays. scrollX 200 gives
      // -40, clamped to -480 because integer division would truncate it to 0.
      int newX = getScrollX() - width + (width / 2);
      if (newX < 0)
        newX = -width;
      
      int adjacentScreen = newX / width;
      int whichScreen = currentScreen + adjacentScreen;
      scrollToScreen(whichScreen);
    }
  }
}
