package com.orange.cygnus.webzine.ui;

/**
 * Shared by the OverScroll views: tells their listener once when a touch pulls the view past its
 * top or bottom edge, and again only after the view has come back within its range.
 */
class OverScrollHelper {
	private DetailCloseListener listener;
	private boolean pulled;

	void setListener(DetailCloseListener listener) {
		this.listener = listener;
	}

	void onOverScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		int newScrollY = scrollY + deltaY;
		// Only the vertical axis counts. For example, with range 500 a scroll of 490 + 20 = 510 is
		// past the edge.
		boolean past = newScrollY < 0 || newScrollY > scrollRangeY;
		if (!past) {
			// Any in-range call re-arms, including calls that do not come from a touch.
			pulled = false;
		} else if (isTouchEvent && !pulled && listener != null) {
			pulled = true;
			listener.onNavigate();
		}
	}
}
