/*
 * A RelativeLayout that, when its own XML inflation ends, inflates the frontpage layout into
 * itself and looks up a cover ImageView and two TextViews. setCoverImage then shows a bitmap in
 * the cover view.
 */
package com.orange.cygnus.webzine.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;

public class FrontPage extends RelativeLayout {
	private ImageView coverImage;
	private TextView titleText;
	private TextView subtitleText;

	public FrontPage(Context context) {
		super(context);
	}

	public FrontPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FrontPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		// The cast requires the view to be built with an Activity context; with any other Context
		// type it throws ClassCastException.
		Activity activity = (Activity) this.getContext();
		LayoutInflater inflater = activity.getLayoutInflater();
		inflater.inflate(R.layout.frontpage, this);
		
		initViews();
	}
	
	/**
	 * The three fields stay null until onFinishInflate has run, so setCoverImage must not be
	 * called before inflation.
	 */
	private void initViews() {
		coverImage = (ImageView) this.findViewById(R.id.cover_image);
		titleText = (TextView) this.findViewById(R.id.title_text);
		subtitleText = (TextView) this.findViewById(R.id.subtitle_text);
	}
	
	public void setCoverImage(Bitmap bitmap) {
		coverImage.setImageBitmap(bitmap);
		checkCoverImage(bitmap);
	}
	
	private void checkCoverImage(Bitmap bitmap) {
		if (bitmap == null) {
			setCoverFullSize(false);
		}
	}
	
	private void setCoverFullSize(boolean fullSize) {
		if (fullSize) {
			// A new RelativeLayout.LayoutParams carries no placement rules, so the cover then
			// fills the whole view in both directions.
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			coverImage.setLayoutParams(layoutParams);
		}
	}
}
