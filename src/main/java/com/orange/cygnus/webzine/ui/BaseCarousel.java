package com.orange.cygnus.webzine.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Scroller;

/**
 * Base class of a carousel, which is a {@link ViewGroup} that scrolls a fixed number 
 * of {@link View}s (created from a data source through an {@link Adapter}) and moves them
 * depending on scrolling.
 * <p>The way {@link View}s are scrolled and positions change is implemented in subclasses
 * such as {@link HoriCarousel}.
 * <p>Usage:
 * A carousel is managed the same way an {@link android.widget.Gallery Gallery} is and is populated with an
 * {@link Adapter} as a data source.
 * <p>To start using a carousel, create one in your layout XML (or in code) as follows :
 * <pre class="prettyprint">
 * &lt;com.orange.cygnus.webzine.ui.HoriCarousel
 *      android:id="@+id/horizontalCarousel"
 *      android:layout_width="fill_parent"
 *      android:layout_height="wrap_content"/&gt;</pre>
 * <p>To specify data source, first define an {@link Adapter} like with an {@link android.widget.AdapterView AdapterView},
 * and then set it to the carousel :<br/>
 * <pre class="prettyprint">
 * List&lt;String&gt; data = new ArrayList&lt;String&gt;();
 * ...  // load data into the List
 * 
 * final BaseAdapter dataAdapter = new BaseAdapter() {
 * 
 *   {@literal @}Override
 *   public int getCount() {
 *     return data.size();
 *   }
 *   
 *   {@literal @}Override
 *   public Object getItem(int position) {
 *     return data.get(position);
 *   }
 *   
 *   {@literal @}Override
 *   public long getItemId(int position) {
 *     return position;
 *   }      
 *   
 *   {@literal @}Override
 *   public View getView(int position, View convertView, ViewGroup parent) {
 *     TextView view = (TextView) convertView;
 *     if (null == view) {
 *       view = new TextView(context);
 *     }
 *     view.setText(data.get(position));
 *     return view;
 *   }
 * };
 * 
 * // get carousel view
 * HoriCarousel carousel = (HoriCarousel) findViewById(R.id.horizontalCarousel);
 * 
 * // set the adapter
 * carousel.setAdapter(dataAdapter);
 * </pre>
 * 
 * <p>The carousel keeps the previous, current and next {@link View}s at the same time, so that there is 
 * no delay when scrolling to next/previous item.
 */
public abstract class BaseCarousel extends ViewGroup {
	
  // Marker for an unset index or item ID
  protected static final int INVALID_INDEX = -10000;
	
  // Index of current item
  protected int currentScreen = INVALID_INDEX;
  
  // Index of destination item when changing screen
  protected int targetScreen = INVALID_INDEX;
  
  // Index at which to place the item (when settled)
  protected int settleScreen = INVALID_INDEX;
  
  /**
   * Touch states: REST means no gesture is tracked, SCROLLING means the carousel owns a horizontal
   * drag, TAP means a finger is down but has not yet moved past the slop.
   */
  protected static final int TOUCH_STATE_TAP = 2;
  protected static final int TOUCH_STATE_REST = 0;
  protected static final int TOUCH_STATE_SCROLLING = 1;
  
  protected int touchState = TOUCH_STATE_REST;
  
  protected float downX;
  protected float downY;
  protected int lastScrollX;  

  private int touchSlop;
  protected int maxFlingVelocity;
  
  protected Adapter adapter = null;  
  
  protected boolean needsLayout = false;
  protected int pendingScrollX = 0;

  private DataSetObserver dataSetObserver;
  private CarouselListener itemChangedListener = null;
  private OnItemClickListener itemClickListener = null;

  private OnScrollingChangedListener scrollingChangedListener = null;
  private boolean scrolling = false;  
  
  protected boolean longPressPending = false;
  protected Runnable pressRunnable = null;  
  protected Runnable clickRunnable = null;  
  protected boolean carouselEnabled = true;
  
  protected Context context;
  
  public BaseCarousel(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
    init();
  }  
  
  public BaseCarousel(Context context) {
    this(context, null);
  }  
  
  public BaseCarousel(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  private void init() {
    final ViewConfiguration configuration = ViewConfiguration.get(context);
    touchSlop = configuration.getScaledTouchSlop();
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    scroller = new Scroller(context);
    dataSetObserver = null;
  }  
  
  /**
   * Arguments are offsets from the down point, not absolute coordinates. A drag starts only when
   * horizontal motion exceeds the touch slop and beats vertical motion, so mostly vertical
   * gestures are left to the parent.
   */
  protected boolean beginDrag(float dx, float dy) {
    final int xDelta = (int) Math.abs(dx);   
    final int yDelta = (int) Math.abs(dy);    
    final boolean xMoved = xDelta > touchSlop;
    final boolean dragging = xMoved && (xDelta > yDelta);
    if (dragging) {
      touchState = TOUCH_STATE_SCROLLING;
      // disallow parent touches intercepting
      getParent().requestDisallowInterceptTouchEvent(true);    
      // cancel pending tap
      removeCallbacks(pressRunnable);
      
      View currentView = getCurrentView();
      if (currentView != null && currentView.isPressed())
        currentView.setPressed(false);      
      
      if (isPressed())
        setPressed(false);
      
      dispatchScrollingChanged(true);
    }  
    return dragging;
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // we're gonna let children choose their own sizes
    final int childCount = getChildCount();

    for (int i = 0; i < childCount; i++) {
      final View child = getChildAt(i);
      child.measure(widthMeasureSpec, heightMeasureSpec);       
    }   
  }
  
  /**
   * Scroller for animation when using smooth scrolling.
   */
  protected Scroller scroller = null;
  
  // the next field saves velocity tracking while flinging
  protected VelocityTracker velocityTracker = null;
  
  /**
   * Recycles the leftmost child as the new rightmost one, filled with the item two past
   * currentScreen. Callers must run this before advancing currentScreen, which is still the old
   * centre here. With one child or fewer there is nothing to rotate.
   */
  protected void shiftToNext() {
    // shift the first view to the right
    if (getChildCount() <= 1)
      return;
    View firstView = getChildAt(0);
    removeViewAt(0);
    int nextIndex = currentScreen + 1 + 1; // next of next
    nextIndex = wrapIndex(nextIndex);
    View newView = adapter.getView(nextIndex, firstView, this);
    if (null != newView) {
      addView(newView);
    }
  }
  
  /**
   * Mirror of shiftToNext: the rightmost child becomes the new leftmost, filled with the item two
   * before the current one. This also runs before currentScreen is decremented.
   */
  protected void shiftToPrevious() {
    // shift the last view to the left
    final int count = getChildCount();
    if (count <= 1)
      return;    
    View lastView = getChildAt(count - 1);
    removeViewAt(count - 1);
    int prevIndex = currentScreen - 1 - 1; //prev of prev
    prevIndex = wrapIndex(prevIndex);
    View newView = adapter.getView(prevIndex, lastView, this);
    if (null != newView) {
      addView(newView, 0);
    }
  }  
  
  /**
   * Return an adjusted index that is within the range available in the {@link Adapter}. 
   * @param index The current item index. 
   * @return The valid, adjusted item index, or 0 if there is no adapter. 
   */
  public int wrapIndex(int index) {
    if (adapter == null) {
      return 0;
    } else {
      final int count = adapter.getCount();
      // Only a single step past either end is handled. For example, with count 5, index 5 gives 0
      // and -1 gives 4, but -6 would stay negative. Callers only move by one or two from a valid
      // index.
      if (count <= 1) {
        return 0;  // if it's 0 or 1 it's the same thing but simpler this way
      } else if (index >= count) {
        return index % count;
      } else if (index < 0) {
        return index + count;
      } else {
        return index;
      }
    }
  }
  
  /**
   * Set the current item to a given position. 
   * <p>The view at this position will be centered, and the previous and next neighbors are also managed by the 
   * carousel.
   * <p>The {@link CarouselListener} (if any) will be notified if the current item changed.
   * @param screenIndex The index of item to set as current.
   */
  public void setCurrentScreen(int screenIndex) {
    if (null != adapter) {
      int count = adapter.getCount();
      if (count > 0) {
        if (!scroller.isFinished())
          scroller.abortAnimation();
        
        int oldScreen = currentScreen;
        
        // store items into an array
        final int cc = getChildCount();
        final View[] known = new View[cc];
        
        for (int i = 0; i < cc; i++) {
          // Index 0 is used each time because removing a child shifts the rest down.
          known[i] = getChildAt(0);
          removeViewAt(0);
        }
        
        currentScreen = screenIndex;
        savedPosition = screenIndex;
        // currentScreen must already equal the new screen before getCurrentItemId is read, so the
        // saved ID matches the new position.
        savedItemId = getCurrentItemId();
        
        int adapterIndex = currentScreen - 1;
        int viewsToInstantiate = (count == 1) ? 1 : 3;
        for (int i = 0; i < viewsToInstantiate; i++) {
          View knownView = null;
          if (i < known.length) {
            knownView = known[i]; // attempt to re-use views if possible
          }
          
          View view = adapter.getView(wrapIndex(adapterIndex), knownView, this);
          if (null != view) {
            addView(view);
          }
          adapterIndex++;
        }

        // Force redraw when [re-]positioning:
        needsLayout = true;
        pendingScrollX = 0;
  
        // No notification is sent on the very first placement, when oldScreen was still
        // INVALID_INDEX.
        if (oldScreen != currentScreen && oldScreen != INVALID_INDEX)
          notifyItemChanged();

        invalidate(); // will trigger a call to onLayout() 
       }
    }
  }
  
  /**
   * Get the current item index.
   * @return See above.
   */
  public int getCurrentScreen() {
    if (null == adapter || adapter.getCount() <= 0) {
      return -1;
    } else {
      return currentScreen;
    }
  }
  
  /**
   * Get the current item.
   * @return See above.
   */
  public Object getCurrentItem() {
    if (null == adapter)
      return null;
    else {
      final int count = adapter.getCount(); 
      
      if (currentScreen < 0 || currentScreen >= count)
        return null;
      else
        return adapter.getItem(currentScreen);
    }
  }
  
  /**
   * Get the ID of the current item.
   * @return See above, or -1 if there is no current item.
   */
  public long getCurrentItemId() {
    if (null == adapter)
      return -1;
    else {
      final int count = adapter.getCount(); 
      
      if (currentScreen < 0 || currentScreen >= count)
        return -1;
      else
        return adapter.getItemId(currentScreen);
    }    
  }  
  
  /**
   * Return currently used {@link View} for the current item.
   * @return See above. Note that this {@link View} may be hidden.
   */
  public View getCurrentView() {
    int nVisible = getChildCount();
    // The current item is the middle child when three exist. With two children, index 1 is also
    // returned.
    return (nVisible <= 0) ? null : getChildAt((nVisible == 1) ? 0 : 1);
  }
  
  /**
   * Return the item count in the {@link Adapter} bound to this carousel.
   * @return See above.
   */
  public int getCount() {
    return (adapter == null) ? 0 : adapter.getCount();
  }  
  
  /**
   * Set a {@link CarouselListener} that will be notified when items change over this carousel.
   * <p>As soon as it gets set, this listener will be notified of current item.
   * @param listener See above.
   */
  public void setOnItemChangedListener(CarouselListener listener) {
    itemChangedListener = listener;
    if (currentScreen != INVALID_INDEX)
      notifyItemChanged();
  }  
  
  /*
   * Notify that carousel has changed to the given view.
   */
  protected void notifyItemChanged() {
    if (itemChangedListener != null) {
      itemChangedListener.onItemSelected(this, getCurrentView(), currentScreen, getCurrentItemId());
    }
  }  
  
  /**
   * Set a {@link OnScrollingChangedListener} that will be notified when scrolling starts or stops over this carousel.
   * <p>Note that listener is notified only if carousel has more than one item.
   * @param listener See above.
   */
  public void setOnScrollingChangedListener(OnScrollingChangedListener listener) {
    scrollingChangedListener = listener;
  }   
  
  protected void dispatchScrollingChanged(boolean start) {
    // A single item cannot scroll, so its listeners never receive start or stop events.
    if (scrollingChangedListener == null || adapter == null || adapter.getCount() <= 1) 
      return;

    View currentView = getCurrentView();
    int currentIndex = getCurrentScreen();
    long currentId = getCurrentItemId();
    
    // The scrolling flag debounces repeated calls, so each start is reported once and is paired
    // with a single stop.
    if (start) {
      if (!scrolling) {
        scrollingChangedListener.onScrollingStarted(this, currentView, currentIndex, currentId);
        scrolling = true;
      }
    } else {
      if (scrolling) {
        scrollingChangedListener.onScrollingStopped(this, currentView, currentIndex, currentId);
        scrolling = false;
      }
    }
  }  

  /**
   * Register a callback to be invoked when an item in this carousel has been clicked (only available for {@link View}s that are currently visible).
   * <p>Note that carousel must be "clickable" for this to work. 
   * <p>Implementers can call {@link BaseCarousel#getCurrentScreen()} or {@link BaseCarousel#getCurrentView()}
   * to retrieve the currently selected view.
   * @param listener See above.
   */
  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }  
  
  /*
   * Notify that item has been clicked.
   */
  final void dispatchItemClick(BaseCarousel parent, View view, int position, long itemId) {
    OnItemClickListener listener = itemClickListener;
    if (listener != null)
      listener.onItemClick(parent, view, position, itemId);
  }
  /**
   * {@link Adapter} used to provide data source.
   * @param adapter See above.
   */
  public void setAdapter(Adapter adapter) {
    // The old adapter is unregistered before being replaced, so it no longer drives this view.
    // Setting the same adapter again does nothing at all.
    if (this.adapter != null && adapter != this.adapter) {
      this.adapter.unregisterDataSetObserver(dataSetObserver);
    }
    
    final boolean isDifferent = (adapter != this.adapter);    
    if (isDifferent) {
      this.adapter = adapter;
      dataSetObserver = new AdapterDataSetObserver(this);
      if (this.adapter != null) {
        this.adapter.registerDataSetObserver(dataSetObserver);
      }
      
      updateFromAdapter();      
    }
  }  
  
  /**
   * Return the {@link Adapter} used to provide data source.
   * @return See above.
   */
  public Adapter getAdapter() {
    return adapter;
  }  

  /**
   * First tries to return to the saved item by ID, else stays at the nearest position that is
   * left. If the adapter is empty or null, it clears the children and resets every index marker,
   * so stale positions cannot leak into a new data set.
   */
  final void updateFromAdapter() {
    restorePosition();
    // set a current screen if missing
    if (null != adapter && adapter.getCount() > 0) {
      if (currentScreen == INVALID_INDEX) {
        setCurrentScreen(0);
      }
    } else {
      // if no views, nuke them
      removeAllViews();
      // do not keep any cached or scroll states when changing source contents
      requestLayout();
      invalidate();
      currentScreen = INVALID_INDEX;
      savedPosition = INVALID_INDEX;
      savedItemId = INVALID_INDEX;
    }
  } 
  
  /**
   * Specify whether this carousel will loop through items or not. If allowed, carousel will scroll infinitely in a given direction.
   * @param enabled See above. Default is <code>true</code>.
   */
  public void setCarouselEnabled(boolean enabled) {
    carouselEnabled = enabled;    
  }
  
  long savedItemId = INVALID_INDEX;  
  /**
   * Save the current item. 
   * <p>By saving current item, it is possible to change carousel's data set, while keeping track of current item's ID.
   * <p>Note that the current position will be restored if item ID has been found in the updated data set.
   * <p>{@link #updateFromAdapter()} must have been called on data set update for restoring saved state.
   * @see #getCurrentScreen()
   */
  public void saveState() {
    savedPosition = getCurrentScreen();
    savedItemId = getCurrentItemId();    
  }
  
  int savedPosition = INVALID_INDEX;  
  private void restorePosition() {
    final int index = findRestoredIndex();
    if (index >= 0) {
      setCurrentScreen(index);
    } else if (currentScreen != INVALID_INDEX && getCount() > 0) {
      // The saved item is gone: the nearest position left is shown, with its views rebuilt.
      setCurrentScreen(Math.min(currentScreen, getCount() - 1));
    }
  }  
  
  /**
   * Find an index in adapter that corresponds to a previous item ID.
   * <p>This method will look into adapter elements by searching item with ID equals to {@link #savedItemId},
   * starting at the saved position and then looking alternately before and after it, for at most 100 ms.
   * @return Position if found, {@link #INVALID_INDEX} otherwise.
   */
  int findRestoredIndex() {
    // The search fans out from the saved position: same, -1, +1, -2, +2 and so on. It stops when
    // both ends are reached or after 100 ms of uptime, so large adapters cannot stall the UI
    // thread.
    final int count = getCount();
    if (count == 0) {
      return INVALID_INDEX;
    } else {
      final long itemId = savedItemId;
      final int savedPos = savedPosition;
      
      // savedItemId shares the INVALID_INDEX marker with the indices. An adapter item whose ID is
      // -10000 can therefore never be restored.
      if (itemId == INVALID_INDEX) {
        return INVALID_INDEX;
      }
      
      // The saved position is clamped into [0, count-1], so a shrunk data set still gives a valid
      // starting point.
      final int topPos = Math.min(count - 1, Math.max(0, savedPos));      
      
      final long endTime = SystemClock.uptimeMillis() + 100;
  
      Adapter adapter = getAdapter();
      if (adapter == null) {
        return INVALID_INDEX;
      } else {
        // starting positions
        int afterPos = topPos;  // moves after center
        int beforePos = topPos;   // moves before center
        int position = topPos;
        boolean hitEnd;
        boolean hitStart;
  
        // whether the last step moved before center, so that steps alternate
        boolean movedBefore = false;
  
        while (SystemClock.uptimeMillis() <= endTime) {
            long id = adapter.getItemId(position);            
            if (id == itemId) {
              return position;
            }
            // reset out our endpoints
            hitEnd = afterPos == count - 1;
            hitStart = beforePos == 0;
                    
            // no matches, but, we can stop immediately if we know we've hit the end
            if (hitEnd && hitStart) {
                break;
            }
                
            // Move backward unless the previous step already went backward and the forward side is
            // still open. Once one end is hit, the search continues only in the other direction.
            if (!hitStart && (!movedBefore || hitEnd)) {
              // move before center
              position = --beforePos;
              movedBefore = true;
            } else {
              // move after center
              position = ++afterPos;
              movedBefore = false;
            }
        }
        
        return INVALID_INDEX;
      }      
    }
  } 
}
