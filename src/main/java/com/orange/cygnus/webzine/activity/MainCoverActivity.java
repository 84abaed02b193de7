/*
 * Shows the cover of the main book: the first stored cover image and the non-empty headlines
 * joined with a separator, both read from the CoverStore singleton on every resume. A tap on the
 * image goes to MainCoverClickListener. openBookPageAndClose opens BookPageActivity at the stored
 * bookmark page and closes the cover. A page result coming back is written to CoverStore as the
 * new bookmark and saved. Umeng analytics calls are paired across onCreate, onResume and onPause.
 */
package com.orange.cygnus.webzine.activity;

import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.CoverImage;
import com.orange.cygnus.webzine.model.CoverStore;
import com.orange.cygnus.webzine.util.ImageUtils;

import java.io.File;
import java.util.List;

/**
 * Main cover page. 
 */
public class MainCoverActivity extends SherlockFragmentActivity {
	
	/**
	 * Holds the decoded cover bitmap and the headline list between loadCoverData and
	 * showCoverText.
	 */
	private CoverData coverModel = new CoverData(this);
	
	ImageView coverImage;
	TextView summaryView;
	/*
	 * Used for init main cover acitivity. 
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// finish only schedules the close, so the layout below is still set up when no covers
		// exist.
		if (!hasCovers()) {
			this.finish();
		}
		
		setContentView(R.layout.activity_main_cover);
		coverImage = (ImageView) findViewById(R.id.main_cover_image);
		coverImage.setOnClickListener(new MainCoverClickListener(this));
		summaryView = (TextView) findViewById(R.id.main_cover_summary);
		MobclickAgent.onCreate(this);
	}
	
	@Override
	public void onBackPressed() {
		closeWithTransition();
	}
	/*
	 * Used for the navigation back to main cover. 
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_CANCELED) {
			// The "position" from the result becomes the bookmark and is persisted at once, so the
			// next openBookPage starts there.
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				int position = bundle.getInt("position");
				CoverStore.getInstance().setBookmarkPage(position);
				CoverStore.getInstance().save();
			}
		}
	}
	/*
	 * Used for the life time of main cover activity.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		Handler handler = new Handler();
		// The refresher runs once, 3600 ms after each resume, through a new Handler made on the
		// main thread each time.
		handler.postDelayed(new MainCoverRefresher(this), 60*60);
		// Loading must come before showing, since showCoverText reads the bitmap and titles set
		// here.
		loadCoverData();
		showCoverText();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/*
	 * Close the cover with a transition. 
	 */
	final void closeWithTransition() {
		finish();
		overridePendingTransition(R.anim.hold, R.anim.modal_to_bottom);
	}
	/*
	 * Open the main cover book's pages at the bookmark.
	 */
	private void openBookPage() {
		int position = CoverStore.getInstance().getBookmarkPage();

		Intent intent = new Intent(Intent.ACTION_MAIN);
		// Book id "0" is the fixed id used for the main cover book.
		intent.putExtra("book_id", "0");
		intent.putExtra("position", position);
		intent.setClass(getApplicationContext(), BookPageActivity.class);
		// Request code 0; the result arrives in onActivityResult, which does not check the code.
		startActivityForResult(intent, 0);
	}
	final void openBookPageAndClose() {
		openBookPage();

		overridePendingTransition(R.anim.push_up_in, R.anim.hold);
		finish();
	}
	/**
	 * check if the cover exists
	 */
	private boolean hasCovers() {
		List<CoverImage> list = CoverStore.getInstance().getCoverImages();
		// An empty image list means there is nothing to show, whatever the headlines hold.
		return list.size() > 0;
	}
	/*
	 * Loading main cover title data from main cover store. 
	 */
	private void loadCoverData() {
		List<CoverImage> list = CoverStore.getInstance().getCoverImages();
		// Only the first stored image is decoded; with no images the previous bitmap stays in
		// coverModel.
		if (list.size() > 0) {
			// Loading local images. 
			coverModel.bitmap = ImageUtils.decodeFile(new File(list.get(0).imageUrl), 750000, 1);
		}
		coverModel.titles = CoverStore.getInstance().getCoverHeadlines();
	}
	
	/*
	 * Show the main cover image and the headlines.
	 */
	private void showCoverText() {
		coverImage.setImageBitmap(coverModel.bitmap);

		StringBuffer buffer = new StringBuffer();
		for (String title : coverModel.titles) {
			if (!TextUtils.isEmpty(title)) {
				buffer.append(title);
				// The separator follows each non-empty title, so ["A", "", "B"] gives A,
				// separator, B, separator: empty titles are skipped and a separator trails the
				// text.
				buffer.append(getResources().getString(R.string.main_cover_title_split));
			}
		}
		summaryView.setText(buffer.toString());
	}
}
