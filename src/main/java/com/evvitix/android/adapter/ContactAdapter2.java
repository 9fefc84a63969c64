/*
 * List adapter for contact entries that shows a letter header on the first row of each run of
 * entries sharing a sortLetter, and an invite button on every row. Sections are keyed by the
 * hashCode of sortLetter, so getSectionForPosition and getPositionForSection together find the
 * first row whose letter matches. Invite taps go through ItemClickForwarder to the listener given
 * to setOnItemClickListener.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.utils.quote.contact.ContactEntry;

public class ContactAdapter2 extends BaseListAdapter<ContactEntry> implements SectionIndexer {
	 

	public ContactAdapter2(Context context) {
		super(context);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.list_item_friend_layout;
	}
	
	@Override
	public void bindView(int position, ViewHolder holder) {
		ContactEntry ce = getItem(position);
		
		
		((TextView) holder.findView(R.id.tvLetter)).setText(ce.sortLetter);
		
		
		
		// A row is a section head only when the first row with its letter hash is itself; later
		// rows of the same letter show a divider line instead of the letter.
		if(position == getPositionForSection(getSectionForPosition(position))) {
			
			holder.findView(R.id.tvLetter).setVisibility(View.VISIBLE);
			holder.findView(R.id.line).setVisibility(View.GONE);
		}
		else {
			holder.findView(R.id.tvLetter).setVisibility(View.GONE);
			holder.findView(R.id.line).setVisibility(View.VISIBLE);
		}

		TextView invite = (TextView) holder.findView(R.id.invite_bt);
		// A new forwarder on each bind captures the position this recycled view now shows.
		invite.setOnClickListener( new ItemClickForwarder(this, position));
		// A checked entry counts as already invited: the button shows the invited text in grey and
		// is disabled.
		invite.setText(ce.isChecked() ? R.string.invite_text_invited : R.string.invite_text_inviting);
		invite.setBackgroundResource(ce.isChecked() ? R.color.color_ebeaf1 : R.drawable.bg_next_step);
		invite.setTextColor(Color.parseColor(ce.isChecked() ? "#FFEDEFF4" : "#FFFF5469"));
		invite.setEnabled(!ce.isChecked());
		
		String name = ce.name;
		TextView recentPerson = (TextView) holder.findView(R.id.tvPerson);
		// The avatar text is the last two characters of the name, e.g. a four-character name shows
		// only its final two; shorter names appear whole.
		if(name.length() >= 2) {
			recentPerson.setText(name.substring(name.length()-2, name.length()));
		}
		else {
			recentPerson.setText(name);
		}
		((TextView) holder.findView(R.id.tvName)).setText(ce.name);
	}
	
	AdapterView.OnItemClickListener itemClickListener;

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener)
	{
		itemClickListener = listener;
	}

	@Override
	public int getPositionForSection(int section) {
		
		// Linear scan where the first match wins, so each lookup costs one pass over the items;
		// bindView calls it once per row.
		for(int i=0; i<getCount(); i++) {
			ContactEntry ce = getItem(i);
			int letterCode = ce.sortLetter.hashCode();
			if(letterCode == section) {
				return i;
			}
		}
		// No row with a matching letter hash falls back to row 0.
		return 0;
	}

	@Override
	public int getSectionForPosition(int position) {
		
		return getItem(position).sortLetter.hashCode();
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
