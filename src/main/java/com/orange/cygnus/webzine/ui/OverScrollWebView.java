/*
 * Extends WebView so that each overScrollBy request is given, with all of its arguments, to a
 * per-instance OverScrollHelper first. The same request then goes unchanged to WebView, whose
 * return value is kept. The listener is stored in the helper by setOnOverScrollListener.
 */
package com.orange.cygnus.webzine.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports its overscroll requests to a listener, so that
 * it can be known when we scroll past the boundaries.
 */
public class OverScrollWebView extends WebView {
	private OverScrollHelper overScrollHelper = new OverScrollHelper();
	
	public OverScrollWebView(Context context) {
		super(context);
	}
	
	public OverScrollWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public OverScrollWebView(Context context, AttributeSet attrs, int defStyle) {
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
		// The helper only receives the request, so the page's own scrolling and overscroll
		// handling stay those of WebView.
		overScrollHelper.onOverScrollBy(deltaX, deltaY, scrollX, scrollY, 
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, 
				scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
	};
}
