/*
 * Fills the shelf grid of WebzineActivity from a list of ChannelRecord items that the activity
 * clears and refills. Each cell shows the record's label and a cover loaded by an ImageLoadTask.
 * The task is kept in the ImageView's tag, so a recycled cell can cancel the load started for its
 * earlier record. A record without a cover URL gets its category icon instead.
 */
package com.orange.cygnus.webzine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.CategoryIcons;
import com.orange.cygnus.webzine.model.ChannelRecord;
import com.orange.cygnus.webzine.ui.ImageLoadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for existing webzine book channel list, which derives from
 * {@link BaseAdapter}.
 */
class BookAdapter extends BaseAdapter {

	final WebzineActivity activity;
	
	BookAdapter(WebzineActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if (row == null) {
			row = activity.getLayoutInflater().inflate(R.layout.book_rack_item, null);
		}

		ChannelRecord channelRecord = (ChannelRecord) getItem(position);
		bindView(row, channelRecord);

		return row;
	}

	public void bindView(final View view, final ChannelRecord channelRecord) {
		ImageView imageView = (ImageView) view.findViewById(R.id.book_icon);

		TextView textView = (TextView) view.findViewById(R.id.book_name);

		loadImage(imageView, channelRecord.id + "", channelRecord.cover);

		// loadImage has already cleared the image, so this fallback icon is set after that
		// clearing and stays. When no icon exists (an id not above 0), the view is left empty.
		if (channelRecord.cover == null) {
			int imageId = CategoryIcons.getIconRes(channelRecord.channel
					.getSourceName());
			if (imageId > 0) {
				imageView.setImageResource(imageId);
			}
		}

		textView.setText(channelRecord.channel.getLabel());
	}

	private void loadImage(ImageView imageView, String id, String url) {
		// Cells are recycled, so the tag may hold a load still running for another record.
		// Cancelling it keeps that late image from landing on this cell.
		ImageLoadTask oldTask = (ImageLoadTask) imageView.getTag();
		if (oldTask != null) {
			oldTask.cancel(true);
		}

		imageView.setImageBitmap(null);

		if (url != null) {
			ImageLoadTask task = new ImageLoadTask(imageView, 160000);
			// The task is stored before it starts, so the next bind of this view can always find
			// and cancel it.
			imageView.setTag(task);

			// the main cover ("0") is loaded without a book id
			if (id.equals("0")) {
				task.execute(new String[] { url });
			} else {
				task.execute(new String[] { url, id });
			}

		}

	}

	// data container
	private List<ChannelRecord> items = new ArrayList<ChannelRecord>();

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void addItem(ChannelRecord channelRecord) {
		items.add(channelRecord);
	}

	public void clear() {
		items.clear();
	}
}
