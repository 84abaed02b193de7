package com.orange.cygnus.webzine.activity;

import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.orange.cygnus.webzine.fragment.BookPageFragment;
import com.orange.cygnus.webzine.model.db.WebzineDataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One BookPageFragment per tweet of the book, in the provider's order.
 */
class BookPagerAdapter extends FragmentStatePagerAdapter {

	final BookPageActivity activity;
	private final String bookId;
	private List<Long> tweetIds = new ArrayList<Long>();
	BookPageFragment currentPage;

	BookPagerAdapter(BookPageActivity activity, String bookId) {
		super(activity.getSupportFragmentManager());
		this.activity = activity;
		this.bookId = bookId;
		readTweetIds();
	}

	final void refresh() {
		readTweetIds();
		notifyDataSetChanged();
	}

	private void readTweetIds() {
		// Book "0" is the main cover book: the best tweets of all books, as the cover lists them.
		Cursor cursor = "0".equals(bookId) ? WebzineDataManager.getInstance().getTopTweets(50)
				: WebzineDataManager.getInstance().listTweets(bookId);
		List<Long> ids = new ArrayList<Long>();
		if (cursor != null) {
			for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
				ids.add(cursor.getLong(cursor.getColumnIndex("tid")));
			}
			cursor.close();
		}
		tweetIds = ids;
	}

	/**
	 * The tweet id of the page at position, or -1 when there is no such page.
	 */
	long getTweetId(int position) {
		return position >= 0 && position < tweetIds.size() ? tweetIds.get(position) : -1;
	}

	@Override
	public Fragment getItem(int position) {
		return BookPageFragment.newInstance(activity, tweetIds.get(position), position);
	}

	@Override
	public int getCount() {
		return tweetIds.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// A page whose tweet keeps its place stays; any other is built again.
		BookPageFragment page = (BookPageFragment) object;
		return getTweetId(page.getPosition()) == page.getTweetId() ? POSITION_UNCHANGED : POSITION_NONE;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		currentPage = (BookPageFragment) object;
	}
}
