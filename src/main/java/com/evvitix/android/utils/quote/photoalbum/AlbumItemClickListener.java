/*
 * Opens PhotoAlbumChildActivity for the tapped album, passing that album's items under "imagelist"
 * with request code 4096, which PhotoAlbumActivity.onActivityResult checks.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.utils.colors.ThrowableUtils;

import java.io.Serializable;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoAlbumActivity activity;
	AlbumItemClickListener(PhotoAlbumActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id){
		try {
			Intent intent = new Intent(this.activity, PhotoAlbumChildActivity.class);
			// Any exception here, such as a failed Serializable cast or a bad position, is only
			// logged with its stack trace.
			intent.putExtra("imagelist", (Serializable) this.activity.albumList.get(position).images);
			this.activity.startActivityForResult(intent, 4096);
		} catch (Exception e) {
			LogUtils.a("PhotoAlbumActivity#Exception = "
                            + ThrowableUtils.getStackTraceText(e));
		}
	}
}
