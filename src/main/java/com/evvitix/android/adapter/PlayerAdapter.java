/*
 * Lists the players of the running BarturnActivity, taking its player list at construction and
 * using its cup number to cap each progress bar. Each row shows an avatar, a name, cup progress
 * and a formatted cup count. An avatar comes from a bitmap cached on the player, or else from an
 * async load whose PlayerImageLoadCallback stores the result back on that player.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.ui.health.ai.amuse.barturn.BarturnActivity;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.CircleImageView;

public class PlayerAdapter extends BaseListAdapter<PlayerInfo> {

	/**
	 * Overwritten on every bind, so it holds only the most recently bound player.
	 */
	private PlayerInfo player;

	public PlayerAdapter(Context context) {
		super(context);
		// BarturnActivity.instance must already be set when this adapter is built.
		setItems(BarturnActivity.instance.getPlayerList());
	}

	@Override
	public int getLayoutId() {
		return R.layout.child_player_item;
	}

	@Override
	public void bindView(int position, ViewHolder holder) {
		player = getItem(position);
		CircleImageView avatar = (CircleImageView) holder.findView(R.id.avatar);
		TextView name = (TextView) holder.findView(R.id.name);
		ProgressBar cupProgress = (ProgressBar) holder.findView(R.id.cup_progress);
		TextView count = (TextView) holder.findView(R.id.count);

		// 头像图片 先获取本地有的图片 再从网上下载
		PictureManager.displayImageWithDefault(player.imageUrl, avatar);
		// A bitmap cached from an earlier load is applied at once. Otherwise the image loader
		// fetches it and the callback fills in the avatar.
		if (player.imageBitmap != null) {
			avatar.setImageBitmap(player.imageBitmap);
		} else {
			ImageLoader.getInstance().loadImage(player.imageUrl, MyApp.fittedDisplayOptions, new PlayerImageLoadCallback(this, avatar, position));
		}

		name.setText(player.name);
		cupProgress.setMax(BarturnActivity.instance.getCupNumber());
		cupProgress.setProgress(player.getPlayerCount());
		// The count is passed to the string resource as text, so 3 cups supplies "3" to the
		// formatted label.
		count.setText(context.getString(R.string.player_cup_count, "" + player.getPlayerCount()));
	}
}
