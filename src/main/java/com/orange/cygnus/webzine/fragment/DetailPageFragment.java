/*
 * Shows a tweet exactly as BookPageFragment does, but inflates detail_screen and takes every
 * click, touch, over-scroll, title, loading and action-button value from a DetailPageActivity
 * host.
 */
package com.orange.cygnus.webzine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.activity.DetailPageActivity;
import com.orange.cygnus.webzine.ui.DetailCloseListener;

public class DetailPageFragment extends BookPageFragment {

	/**
	 * Uses the same "tweet" and "position" argument keys, so the inherited onCreate reads them
	 * unchanged.
	 */
	public static Fragment newDetailInstance(Context context, long tweetId, int position) {
		Bundle bundle = new Bundle();
		bundle.putLong("tweet", tweetId);
		bundle.putInt("position", position);
		return Fragment.instantiate(context, DetailPageFragment.class.getName(), bundle);
	}
	
	/**
	 * detail_screen must contain the view ids that the inherited bindViews looks up.
	 */
	@Override
    public int getLayoutResId() {
    	return R.layout.detail_screen;
    }

	@Override
	View.OnClickListener getClickListener() {
		return (DetailPageActivity)getActivity();
	}
	
	@Override
	DetailCloseListener getOverScrollListener() {
		return (DetailPageActivity)getActivity();
	}
	
	@Override
	View.OnTouchListener getTouchListener() {
		return (DetailPageActivity)getActivity();
	}
	
	@Override
	String getBookTitle() {
		return ((DetailPageActivity)getActivity()).getBookTitle();
	}

	@Override
	boolean isLoading() {
		return !((DetailPageActivity)getActivity()).isBookReady();
	}
	
	@Override
	boolean shouldShowActionButton() {
		return ((DetailPageActivity)getActivity()).isNormalBook();
	}
}
