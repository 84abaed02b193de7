/*
 * Extends ListView so that each overScrollBy request is first handed, with all of its arguments,
 * to a per-instance OverScrollHelper. The request then goes unchanged to ListView, whose result is
 * returned. The listener reaches that helper through setOnOverScrollListener.
 */
package com.orange.cygnus.webzine.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that reports its overscroll requests to a listener, so that
 * it can be known when we scroll past the boundaries.
 */

public class OverScrollListView extends ListView {
	private OverScrollHelper overScrollHelper = new OverScrollHelper();
	
	public OverScrollListView(Context context) {
		super(context);
	}
	
	public OverScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public OverScrollListView(Context context, AttributeSet attrs, int defStyle) {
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
		// The helper only observes the request; scrolling, clamping and the overscroll effect
		// remain those of ListView.
		overScrollHelper.onOverScrollBy(deltaX, deltaY, scrollX, scrollY, 
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, 
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	};
}
