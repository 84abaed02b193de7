package com.orange.cygnus.webzine.ui;

/**
 * Told when a touch pulls a page's scrolling view past its top or bottom edge.
 */
public interface DetailCloseListener {
	/**
	 * Called once per pull, and not again until the view is back within range.
	 */
	void onNavigate();
}
