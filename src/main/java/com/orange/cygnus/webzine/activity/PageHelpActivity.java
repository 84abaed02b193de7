/*
 * Shows one help layout and closes when its page button is pressed, with Umeng session tracking
 * tied to create, resume and pause.
 */
package com.orange.cygnus.webzine.activity;

import com.umeng.analytics.MobclickAgent;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.orange.cygnus.webzine.R;

/**
 * help page with new activity define. 
 *
 */
public class PageHelpActivity extends Activity implements View.OnClickListener {
	
	/*
	 * Init function for PageHelpActivity. 
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_page_help);
		
		View button = findViewById(R.id.page_help_page_button);
		button.setOnClickListener(this);
		MobclickAgent.onCreate(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	public void onClick(View v) {
		// The page button is the only view given this listener, so any click here closes the help
		// page.
		finish();
	}

}
