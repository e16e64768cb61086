/*
 * Shows a list of place-name strings, one TextView per row, reusing rows through a ViewHolder kept
 * in the view tag.
 */
package com.priteria.communitycollection.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priteria.communitycollection.R;

import java.util.ArrayList;

public class FlightDcalaratMapSearchAdapter extends BaseAdapter {
	private ArrayList<String> mSearchNasmes;
	private Context mContext;

	public FlightDcalaratMapSearchAdapter(Context mContext,
			ArrayList<String> mSearchNames) {
		this.mContext = mContext;
		// The list is stored as given, not copied, so the rows follow whatever the caller puts in
		// it.
		this.mSearchNasmes = mSearchNames;
	}

	@Override
	public int getCount() {
		return mSearchNasmes.size();
	}

	@Override
	public Object getItem(int position) {
		return mSearchNasmes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new row is inflated only when there is nothing to recycle; otherwise its cached
		// ViewHolder skips the findViewById lookup.
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext,
					R.layout.flight_dclarat_map_searchlist_item, null);
			viewHolder.tvPlaceName = (TextView) convertView
					.findViewById(R.id.tv_flight_dcalart_search_placename);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Text is set on every bind, so a recycled row never keeps the previous place name.
		viewHolder.tvPlaceName.setText(mSearchNasmes.get(position));
		return convertView;
	}

	class ViewHolder {
		TextView tvPlaceName;
	}
}
