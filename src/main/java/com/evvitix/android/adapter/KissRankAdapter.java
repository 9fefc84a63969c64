/*
 * List adapter for throw-kiss ranking rows, showing rank number, avatar, nickname and score for
 * each ThrowKissScoreInfo.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.ThrowKissScoreInfo;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.CircleImageView;

public class KissRankAdapter extends BaseListAdapter<ThrowKissScoreInfo> {

	/**
	 * Holds whichever item was bound last; it is only read inside bindView.
	 */
	private ThrowKissScoreInfo currentItem;

	public KissRankAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_throw_kiss_rank;
	}

	@Override
	public void bindView(int position, ViewHolder holder) {
		currentItem = getItem(position);

		TextView kissRank = (TextView) holder.findView(R.id.tv_kiss_rank);
		CircleImageView head = (CircleImageView) holder.findView(R.id.iv_rank_head);
		TextView name = (TextView) holder.findView(R.id.tv_rank_name);
		TextView score = (TextView) holder.findView(R.id.tv_kiss_score);

		// The shown rank is the position plus 4: position 0 shows 4, position 2 shows 6.
		kissRank.setText(String.valueOf(position+4));
		// Avatar and nickname come from the nested allKissUserInfo, which must be non-null for
		// every item.
		PictureManager.displayImage(currentItem.allKissUserInfo.headImage, head);
		name.setText(currentItem.allKissUserInfo.nick);
		score.setText(String.valueOf(currentItem.score));
	}

}
