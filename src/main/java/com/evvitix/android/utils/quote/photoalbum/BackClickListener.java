/*
 * Click listener that closes the given album activity without setting a result here.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final PhotoAlbumActivity activity;
	BackClickListener(PhotoAlbumActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
