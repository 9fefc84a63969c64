/*
 * ViewPager adapter that pages through media items full screen. Each page inflates
 * view_gallery_pic and shows its item either as a zoomable PhotoView or, for videos when itemType
 * is not 1, as an ATVideoView that starts playing at once. Every page's video view is registered
 * with VideoViewManager and remembered by position for getVideoView. Every data change goes
 * through notifyDataSetChanged, which sets refreshCount so that getItemPosition reports each
 * existing page as gone and the pager rebuilds them all.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.ui.love.timealbum.a.VideoViewManager;
import com.evvitix.android.ui.love.timealbum.a.ThumbnailLoader;
import com.evvitix.android.ui.love.timealbum.view.ATVideoView;
import com.evvitix.android.utils.quote.photoalbum.MediaItem;
import com.bm.library.PhotoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
	private Context context;
	private List<MediaItem> items;
	View.OnClickListener onItemClickListener;
	private int refreshCount = 0;
	/**
	 * A value of 1 shows video items as a still image with a play icon; any other value plays
	 * videos inline.
	 */
	private int itemType = -1;
	// 是否可以放大
	private boolean zoomEnabled = true;
	/**
	 * Maps a page position to the video view most recently built for that position.
	 */
	private HashMap<Integer, ATVideoView> videoViews;

	public PhotoPagerAdapter(Context context, int itemType) {
		this.context = context;
		this.itemType = itemType;
		this.items = new ArrayList<MediaItem>();
		videoViews = new HashMap<>();
	}

	public MediaItem getItem(int location) {
		return items.get(location);
	}

	/** The video view of the page that shows item, or null when that page is not built. */
	ATVideoView getVideoView(MediaItem item) {
		// Looks up the item's current index, so the item maps to the view stored for its present
		// position. An item that is not in the list gives index -1.
		return videoViews.get(items.indexOf(item));
	}

	public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setItems(List<MediaItem> newItems) {
		// A null list clears the pager rather than failing.
		if (newItems == null) {
			newItems = new ArrayList<MediaItem>();
		}
		items.clear();
		// Items are copied into the adapter's own list, so later changes to the caller's list do
		// not reach the pager.
		items.addAll(newItems);
		notifyDataSetChanged();
	}

	public void removeItem(int position) {
		// Positions at or past the end of the list are ignored, and no notification is sent for
		// them.
		if (items != null && items.size() > position) {
			items.remove(position);
			notifyDataSetChanged();
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// refreshCount初始化值为0，判断是否大于0。
		if (refreshCount > 0) {
			// 大于0说明需要刷新ViewPager，每刷新一页计数减一
			refreshCount--;
			return POSITION_NONE;
		}
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LogUtils.d("instantiateItem position = " + position);
		FrameLayout view = (FrameLayout) View.inflate(context, R.layout.view_gallery_pic,
				null);
		final MediaItem item = items.get(position);
		ImageView picture = null;
		ATVideoView videoView = view.findViewById(R.id.video_view);
		// The entry is recorded before the media type is checked, so every page, photo pages
		// included, has an entry here.
		videoViews.put(position, videoView);
		VideoViewManager.getInstance().register(videoView);
		// All three views start hidden; the branch below makes visible only the ones this item
		// needs.
		view.findViewById(R.id.item_image_view).setVisibility(View.GONE);
		videoView.setVisibility(View.GONE);
		view.findViewById(R.id.icon_play).setVisibility(View.GONE);

		view.findViewById(R.id.icon_play).setOnClickListener(new VideoPlayClickListener(this, item));
				// Type 0 is a photo. Other types are drawn as a still with a play button when
				// itemType is 1, and as a playing video otherwise.
				if (item.mediaType == 0) {
					view.findViewById(R.id.item_image_view).setVisibility(View.VISIBLE);
					picture = (PhotoView) view.findViewById(R.id.item_image_view);
					ThumbnailLoader.getInstance().displayImage(item.mediaType, item.dataPath, item.dataPath, picture);
				} else {
					if (itemType == 1) {
						view.findViewById(R.id.item_image_view).setVisibility(View.VISIBLE);
						picture = (PhotoView) view.findViewById(R.id.item_image_view);
						view.findViewById(R.id.icon_play).setVisibility(View.VISIBLE);
						ThumbnailLoader.getInstance().displayImage(item.mediaType, item.dataPath, item.dataPath, picture);
					} else {
						videoView.setVisibility(View.VISIBLE);
						picture = videoView.thumbnail;
						videoView.setMediaItem(item);
						videoView.play();
						// The video's thumbnail view is loaded from the thumbnail path, while the
						// photo branches pass the data path for both paths.
						ThumbnailLoader.getInstance().displayImage(item.mediaType, item.thumbnailPath, item.dataPath, picture);
					}
				}

		container.addView(view);

		view.setOnClickListener(new ForwardClickListener(this));
		// Click and zoom handling applies only when the picture shown is a PhotoView.
		if (picture instanceof PhotoView) {
			((PhotoView) picture).setOnClickListener(new ImageClickListener(this, picture));
			// Zoom is on only when the item is not type 1 and zoomEnabled is set, so type-1 items
			// shown as stills cannot be zoomed.
			if (item.mediaType == 1 ? false : zoomEnabled) {
				((PhotoView) picture).enable();
			} else {
				((PhotoView) picture).disenable();
			}
		}
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void notifyDataSetChanged() {
		// For example, with 4 items the next 4 getItemPosition calls return POSITION_NONE, so
		// every page the pager holds is destroyed and rebuilt with the new data.
		refreshCount = getCount();
		super.notifyDataSetChanged();
	}
}
