/*
 * List adapter for memorial entries grouped by user type: sections are the userType value itself,
 * and the first row of each type shows a header, memorial_self for userType 0 and memorial_family
 * for any other value. updateItem and addItems change the shared items list and sort with
 * MemorialModel's natural order before refreshing.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.MemorialModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemorialAdapter extends BaseListAdapter<MemorialModel> implements SectionIndexer {

	public MemorialAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_memorial_layout;
	}

	@Override
	public void bindView(int position, ViewHolder holder) {
		int currentSection = getSectionForPosition(position);
		MemorialModel currentItem = getItem(position);
		int currentSectionPos = getPositionForSection(currentSection);

		// Only the first row of a user type shows the header; later rows of that type hide it.
		if(position == currentSectionPos) {

			TextView letterTV = (TextView) holder.findView(R.id.tvLetter);
			letterTV.setText(currentItem.getUserType() == 0 ? R.string.memorial_self : R.string.memorial_family);
			holder.findView(R.id.tvLetter).setVisibility(View.VISIBLE);
		}
		else {
			holder.findView(R.id.tvLetter).setVisibility(View.GONE);
		}

		((TextView)holder.findView(R.id.tvMemorialName)).setText(currentItem.getContent());
		((TextView) holder.findView(R.id.future_desc)).setText(currentItem.getDayDesc(context));
		// Day 0 shows a word instead of a number, at 28 rather than 48, and hides the days unit.
		if(currentItem.getDay() == 0) {
			((TextView) holder.findView(R.id.tvFutureDays)).setText("今天");
			((TextView) holder.findView(R.id.tvFutureDays)).setTextSize(28);
			holder.findView(R.id.tvDays).setVisibility(View.GONE);
		}
		else {
			((TextView) holder.findView(R.id.tvFutureDays)).setText(String.valueOf(currentItem.getDay()));
			((TextView) holder.findView(R.id.tvFutureDays)).setTextSize(48);
			holder.findView(R.id.tvDays).setVisibility(View.VISIBLE);
		}
		holder.findView(R.id.important_tip).setVisibility(currentItem.getIfImportant() == 1 ? View.VISIBLE : View.GONE);
		// For userType 0 the background and icon depend on type: 0 uses the event pair, any other
		// value the important pair; other user types always use the anniversary background and
		// family icon.
		int base = -1;
		if(currentItem.getUserType() == 0) {

			holder.findView(R.id.memorial_item).setBackgroundResource(currentItem.getType() == 0 ? R.drawable.memorial_bg_event : R.drawable.memorial_bg_important);
			base = currentItem.getType() == 0 ? R.drawable.day_icon : R.drawable.important_icon;
		}
		else {
			base = R.drawable.family_icon;
			holder.findView(R.id.memorial_item).setBackgroundResource(R.drawable.memorial_bg_anniversary);
		}

		((ImageView)holder.findView(R.id.memorial_icon)).setImageResource(base);
	}

	/**
	 * Replaces the item with the same id in place, drops it instead when its state is 3, or
	 * appends it when no id matches, then re-sorts the whole list. A state-3 model with no
	 * matching id still goes through the append branch.
	 */
	public void updateItem(MemorialModel model) {
		int position = -1;

		for(int i=0; i<getCount(); i++) {

			MemorialModel memo = getItem(i);
			if(model.getId() == memo.getId()) {

				position = i;
				break;
			}
		}

		if(position >= 0) {
			items.remove(position);
			if(model.getState() != 3) {//删除的不加
				items.add(position, model);
			}
		}
		else {
			items.add(model);
		}
		Collections.sort(items);
		notifyDataSetChanged();

	}

	/**
	 * Sorts the incoming list in place before appending, but the combined list is not re-sorted,
	 * so it stays in order only if the new items all follow the existing ones.
	 */
	@Override
	public void addItems(List<MemorialModel> it) {
		if(items == null) {
			items = new ArrayList<MemorialModel>();
		}
		Collections.sort(it);
		items.addAll(it);
		notifyDataSetChanged();
	}

	@Override
	public int getPositionForSection(int section) {

		// Returns the first row whose userType equals section, or 0 when none does.
		for(int i=0; i<getCount(); i++) {
			MemorialModel model = getItem(i);
			if(section == model.getUserType()) {

				return i;
			}
		}
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {

		return getItem(position).getUserType();
	}

	@Override
	public Object[] getSections() {
		return null;
	}

}
