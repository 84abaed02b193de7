/*
 * Extends ScrollView so that each overScrollBy request is handed first, with all of its arguments,
 * to its own OverScrollHelper. It is then forwarded unchanged to ScrollView, and that result is
 * returned. setOnOverScrollListener passes the listener to the helper.
 */
package com.orange.cygnus.webzine.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its overscroll requests to a listener, so that
 * it can be known when we scroll past the boundaries.
 */
public class OverScrollView extends ScrollView {
	private OverScrollHelper overScrollHelper = new OverScrollHelper();
	
	public OverScrollView(Context context) {
		super(context);
	}
	
	public OverScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public OverScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void setOnOverScrollListener(DetailCloseListener listener) {
		overScrollHelper.setListener(listener);
	}
	
	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
			int maxOverScrollY, boolean isTouchEvent) 
	{
		// The helper sees the deltas and ranges as they arrive; it does not change how ScrollView
		// itself scrolls.
		overScrollHelper.onOverScrollBy(deltaX, deltaY, scrollX, scrollY, 
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, 
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	};
}
