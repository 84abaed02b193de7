/*
 * Shows categories as groups and their channels as children in the expandable list of
 * AddingBookActivity. Each channel is checked against the activity's isAdded. A channel already
 * added is drawn disabled and reported as not selectable, so it cannot be picked a second time.
 * Group and child ids are plain positions.
 */
package com.orange.cygnus.webzine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.orange.cygnus.webzine.R;
import com.orange.cygnus.webzine.model.Category;
import com.orange.cygnus.webzine.model.Channel;

import java.util.List;

/**
 * Adapter for list of channels
 */
class ChannelListAdapter extends BaseExpandableListAdapter {

	final AddingBookActivity activity;
	
	/** data container */
	private List<Category> categories;

	/**
	 * Constructor
	 * 
	 * @param activity
	 * @param categories
	 */
	public ChannelListAdapter(AddingBookActivity activity, List categories) {
		super();

		this.activity = activity;
		this.categories = categories;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {

		List<Channel> channels = categories.get(groupPosition).channels;
		Object o = null;
		// A group whose channel list is null or empty yields null here instead of indexing into
		// it. getChildrenCount reports 0 for such a group, so the list does not ask it for
		// children.
		if (channels != null && channels.size() != 0) {
			o = channels.get(childPosition);
		}

		return o;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.channel_list_item, null);
		}

		Channel channel = (Channel) getChild(groupPosition, childPosition);

		TextView rowView = (TextView) convertView;
		rowView.setText(channel.getLabel());

		// The disabled look matches isChildSelectable, which uses the same isAdded check.
		rowView.setEnabled(!activity.isAdded(channel));

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		List<Channel> channels = categories.get(groupPosition).channels;

		return channels == null ? 0 : channels.size();

	}

	@Override
	public Object getGroup(int groupPosition) {
		return categories.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return categories.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.accordion_item, null);
		}

		Category category = (Category) getGroup(groupPosition);
		TextView headerView = (TextView) convertView;
		headerView.setText(category.label);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions, which shift whenever the category or channel lists change, so they
		// are not declared stable.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		Channel channel = (Channel) getChild(groupPosition, childPosition);
		return !activity.isAdded(channel);
	}

}
