/*
 * Drives a grid of menu entries from a list of SerachBean, each row showing an icon, a name and an
 * image. The string given to the constructor picks the mode. For "Personal" and "company", the
 * icon shows an add or a sub drawable according to each entry's selected flag. When count is 4 or
 * more, the rows at positions count-4 to count-1 are hidden. For "MainTab", every row is shown
 * with the sub icon. Rows are inflated once and reused through a Holder kept in the view's tag.
 */
package com.priteria.communitycollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.SerachBean;

import java.util.List;

public class SerachActivityAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private List<SerachBean> list;
	private Context context;
	/**
	 * 获取从上个Activity所传来的值
	 */
	private String editText;
	/**
	 * 总数
	 */
	private int count;

	/**
	 * Count is the total used to find the four hidden trailing positions; it is stored separately
	 * from the list size, and -1 hides nothing.
	 */
	public SerachActivityAdapter(Context c, List<SerachBean> l, String str, int Count) {
		list = l;
		context = c;
		editText = str;
		count = Count;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * 内部类
	 * 
	 */
	class Holder {
		/**
		 * 定义需要的组件
		 */
		ImageView icon;
		TextView name;
		ImageView img;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup view) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.activity_serach_item,
					null);
			/**
			 * 获取控件
			 */
			holder.icon = (ImageView) convertView
					.findViewById(R.id.serach_myGridview_icon_iv);
			holder.name = (TextView) convertView
					.findViewById(R.id.serach_myGridview_name);
			holder.img = (ImageView) convertView
					.findViewById(R.id.serach_myGridview_img);
			// Storing the holder as the tag lets later calls with a recycled view skip the three
			// findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		/**
		 * 判断从上个Activity所传来的值
		 */
		if (editText.equals("Personal")) {
			// Example: count 3 or count -1 keeps every row visible, so nothing is hidden.
			if (count == -1 || count < 4) {
				holder.icon.setVisibility(View.VISIBLE);
				holder.name.setVisibility(View.VISIBLE);
				holder.img.setVisibility(View.VISIBLE);
				int select = list.get(position).getSelected();
				// A selected value other than 0 or 1 leaves the icon background untouched, so a
				// reused view keeps the previous row's drawable.
				switch (select) {
				case 0:
					holder.icon.setBackgroundResource(R.drawable.menu_add);
					break;
				case 1:
					holder.icon.setBackgroundResource(R.drawable.menu_sub);
					break;
				}
			} else {
				// 最后四项隐藏
				if (position != count - 1 && position != count - 2
						&& position != count - 3 && position != count - 4) {
					holder.icon.setVisibility(View.VISIBLE);
					holder.name.setVisibility(View.VISIBLE);
					holder.img.setVisibility(View.VISIBLE);
					int select = list.get(position).getSelected();
					switch (select) {
					case 0:
						holder.icon.setBackgroundResource(R.drawable.menu_add);
						break;
					case 1:
						holder.icon.setBackgroundResource(R.drawable.menu_sub);
						break;
					}
				} else {
					// GONE rather than INVISIBLE, so the hidden parts also take no space in the
					// row.
					holder.icon.setVisibility(View.GONE);
					holder.name.setVisibility(View.GONE);
					holder.img.setVisibility(View.GONE);
				}

			}
		} else if (editText.equals("company")) {// 扩展的时候可以将字符串封装到xml文件中
			if (count == -1 || count < 4) {
				holder.icon.setVisibility(View.VISIBLE);
				holder.name.setVisibility(View.VISIBLE);
				holder.img.setVisibility(View.VISIBLE);
				int select = list.get(position).getSelected();
				switch (select) {
				case 0:
					holder.icon.setBackgroundResource(R.drawable.menu_add);
					break;
				case 1:
					holder.icon.setBackgroundResource(R.drawable.menu_sub);
					break;
				}
			} else {
				// 最后四项隐藏
				if (position != count - 1 && position != count - 2
						&& position != count - 3 && position != count - 4) {
					holder.icon.setVisibility(View.VISIBLE);
					holder.name.setVisibility(View.VISIBLE);
					holder.img.setVisibility(View.VISIBLE);
					int select = list.get(position).getSelected();
					switch (select) {
					case 0:
						holder.icon.setBackgroundResource(R.drawable.menu_add);
						break;
					case 1:
						holder.icon.setBackgroundResource(R.drawable.menu_sub);
						break;
					}
				} else {
					holder.icon.setVisibility(View.GONE);
					holder.name.setVisibility(View.GONE);
					holder.img.setVisibility(View.GONE);
				}

			}
		} else if (editText.equals("MainTab")) {
			holder.icon.setVisibility(View.VISIBLE);
			holder.name.setVisibility(View.VISIBLE);
			holder.img.setVisibility(View.VISIBLE);
			holder.icon.setBackgroundResource(R.drawable.menu_sub);
		}

		// Name and image are set in every mode, including for rows whose views were just made
		// GONE.
		holder.name.setText(list.get(position).getName());
		holder.img.setBackgroundResource(list.get(position).getImg());

		return convertView;
	}
}
