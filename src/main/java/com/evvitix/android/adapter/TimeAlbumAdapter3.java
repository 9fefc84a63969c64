/*
 * Shows time album pictures in a grid of photo-pick cells with the selection marker hidden. Each
 * picture loads from the item's res, with urlSuffix appended to network addresses.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.TimeAlbumModel;
import com.evvitix.android.utils.PictureManager;

import java.util.List;

/**
 * 时光相册
 */
public class TimeAlbumAdapter3 extends BaseListAdapter<TimeAlbumModel.UserTimeAlbumItem> {

	private String urlSuffix;

	public TimeAlbumAdapter3(Context context, List<TimeAlbumModel.UserTimeAlbumItem> list, String urlSuffix) {
		super(context, list);
		this.urlSuffix = urlSuffix;
	}

	@Override
	public int getLayoutId() {
		return R.layout.grid_item_photo_pick;
	}

	@Override
	public void bindView(int position, ViewHolder holder) {
		TimeAlbumModel.UserTimeAlbumItem item = getItem(position);
		// Hidden on every bind because this grid only displays pictures and offers no selection.
		holder.findView(R.id.is_selected).setVisibility(View.GONE);
		// 仅对网络地址追加后缀
		PictureManager.displayImageWithDefault(item.res.startsWith("http")?item.res + urlSuffix:item.res, (ImageView) holder.findView(R.id.image));
	}
}
