package com.orange.cygnus.webzine.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that reports its overscroll requests to a listener, so that
 * it can be known when we scroll past the boundaries.
 */
public class OverScrollGridView extends GridView {
	/**
	 * Each over-scroll request is sent to the helper before the default handling runs, and the
	 * default return value is kept unchanged.
	 */
	private OverScrollHelper overScrollHelper = new OverScrollHelper();
	
	public OverScrollGridView(Context context) {
		super(context);
	}
	
	public OverScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public OverScrollGridView(Context context, AttributeSet attrs, int defStyle) {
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
		// The helper sees every request and tells the listener only about a touch pulling past an
		// edge.
		overScrollHelper.onOverScrollBy(deltaX, deltaY, scrollX, scrollY, 
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, 
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	};
}
