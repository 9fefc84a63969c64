/*
 * List adapter for players, filled from BarturnActivity's player list: each row shows the name, an
 * avatar from the in-memory bitmap when present and otherwise loaded from the image URL, and a
 * player-count label.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.ui.health.ai.amuse.barturn.BarturnActivity;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.CircleImageView;

public class PlayerListAdapter extends BaseListAdapter<PlayerInfo> {
	
	public PlayerListAdapter(Context context) {
		super(context);
		// The list comes from the static BarturnActivity.instance, so that activity must exist
		// before this adapter is created or a NullPointerException follows.
		setItems(BarturnActivity.instance.getPlayerList());
	}

	@Override
	public int getLayoutId() {
		return R.layout.list_item_player_layout;
	}

	@Override
	public void bindView(int position, ViewHolder holder) {
		TextView chessNumTextView = (TextView) holder.findView(R.id.player_num);
		TextView playerTypeTextView = (TextView) holder.findView(R.id.player_type);
		CircleImageView circleImageView = (CircleImageView) holder.findView(R.id.iv_player_icon_head);
		PlayerInfo playerInfo = getItem(position);
		chessNumTextView.setText(playerInfo.name);
		Bitmap bitmap = playerInfo.imageBitmap;
		if(null != bitmap){
			circleImageView.setImageBitmap(bitmap);
		}else {
			PictureManager.displayImageWithDefault(playerInfo.imageUrl, circleImageView);
		}
		// The player count is passed as a string argument to the player_num format resource.
		playerTypeTextView.setText(context.getString(R.string.player_num, "" + playerInfo.getPlayerCount()));
	}
}
