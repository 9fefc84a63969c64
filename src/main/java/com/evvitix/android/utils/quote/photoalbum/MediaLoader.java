/*
 * Singleton that reads the device media store and groups images and videos into album buckets
 * keyed by bucket id. init must run first to capture a context, resolver and mode. getAlbums
 * queries thumbnails, then images (which look up those thumbnail paths), then videos. It caches
 * the two bucket maps and merges them by mode: 1 gives images only, 2 gives videos only, and
 * anything else gives both.
 */
package com.evvitix.android.utils.quote.photoalbum;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.evvitix.android.utils.colors.AppConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaLoader {
	/**
	 * Shared by every caller of getInstance, so the bucket maps and mode persist between screens.
	 */
	private static MediaLoader instance;
	private HashMap<String, MediaFolder> imageBuckets;
	private HashMap<String, MediaFolder> videoBuckets;
	ContentResolver resolver;
	/**
	 * Maps an image id to its thumbnail file path; readThumbnails fills it and queryImages reads
	 * it.
	 */
	HashMap<String, String> thumbnailPaths = new HashMap<String, String>();
	List<HashMap<String, String>> thumbnailRows = new ArrayList<HashMap<String, String>>();
	/**
	 * Set after the queries finish, so that getAlbums(false) reuses the cached bucket maps.
	 */
	boolean loaded = false;
	Context context;
	/**
	 * Selects what mergeBuckets returns; only the first init call sets it.
	 */
	private int mode;

	private MediaLoader() {
	}

	public static MediaLoader getInstance() {
		if (instance == null) {
			instance = new MediaLoader();
		}
		return instance;
	}

	/**
	 * Drops buckets with no items, such as an album whose files all had size 0. The order follows
	 * HashMap iteration and is unspecified.
	 */
	private List<MediaFolder> toBucketList(
			HashMap<String, MediaFolder> bucketMap) {
		List<MediaFolder> list = new ArrayList<MediaFolder>();
		for (Map.Entry<String, MediaFolder> bucketEntry : bucketMap.entrySet()) {
			if (bucketEntry.getValue().images.size() > 0) {
				list.add(bucketEntry.getValue());
			}
		}
		return list;
	}

	/**
	 * Copies every row into thumbnailPaths; an empty cursor adds nothing, and a repeated image id
	 * keeps the last path read.
	 */
	private void readThumbnails(Cursor cursor) {
		if (cursor.moveToFirst()) {
			int idIndex = cursor
					.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			int dataIndex = cursor
					.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
			do {
				int imageId = cursor.getInt(idIndex);
				String data = cursor.getString(dataIndex);
				this.thumbnailPaths.put(String.valueOf(imageId), data);
			} while (cursor.moveToNext());
		}
	}

	private HashMap<String, MediaFolder> queryImages() {
		HashMap<String, MediaFolder> map = new HashMap<String, MediaFolder>();
		String[] columns = { "_id", "bucket_id", "picasa_id", "_data",
				"bucket_display_name", "_size", "date_added", "_data" };

		Cursor cursor = this.resolver.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null,
				null, null);
		// Rows are grouped by bucket_id, and the first row seen for a bucket supplies its display
		// name.
		if (cursor.moveToFirst()) {
			int idCol = cursor.getColumnIndexOrThrow("_id");
			int dataCol = cursor.getColumnIndexOrThrow("_data");
			int dateAddedCol = cursor.getColumnIndexOrThrow("date_added");
			int bucketNameCol = cursor
					.getColumnIndexOrThrow("bucket_display_name");
			int bucketIdCol = cursor.getColumnIndexOrThrow("bucket_id");
			int bucketPathCol = cursor.getColumnIndexOrThrow("_data");
			int sizeCol = cursor.getColumnIndexOrThrow("_size");
			do {
				String id = cursor.getString(idCol);
				String data = cursor.getString(dataCol);
				String bucketName = cursor.getString(bucketNameCol);
				String bucketId = cursor.getString(bucketIdCol);
				long dateAdded = cursor.getLong(dateAddedCol);
				String bucketPath = cursor.getString(bucketPathCol);
				long size = cursor.getLong(sizeCol);

				MediaFolder bucket = map.get(bucketId);
				if (bucket == null) {
					bucket = new MediaFolder();
					map.put(bucketId, bucket);
					bucket.images = new ArrayList<MediaItem>();
					bucket.bucketName = bucketName;
				}

				MediaItem imageItem = new MediaItem();

				imageItem.imageId = id;
				imageItem.mediaType = 0;
				imageItem.dataPath = data;
				imageItem.size = size;
				// Null when the thumbnail table had no row for this id.
				imageItem.thumbnailPath = this.thumbnailPaths.get(id);

				imageItem.dateAdded = dateAdded;

				// Zero-size entries still create their bucket but are not added to it, so the
				// bucket may stay empty until toBucketList drops it.
				if (imageItem.size > 0L) {
					bucket.imageCount += 1;
					bucket.images.add(imageItem);
				}

			} while (cursor.moveToNext());
		}
		cursor.close();

		return map;
	}

	private HashMap<String, MediaFolder> queryVideos() {
		HashMap<String, MediaFolder> map = new HashMap<String, MediaFolder>();
		String[] videoColumns = { "_id", "bucket_id", "duration", "_data",
				"_size", "_display_name", "title", "_size",
				"bucket_display_name", "date_added", "_data" };
		Cursor cursor = this.resolver.query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoColumns,
				null, null, null);
		if (cursor.moveToFirst()) {
			int idCol = cursor.getColumnIndexOrThrow("_id");
			int dataCol = cursor.getColumnIndexOrThrow("_data");
			int dateAddedCol = cursor.getColumnIndexOrThrow("date_added");
			int bucketNameCol = cursor
					.getColumnIndexOrThrow("bucket_display_name");
			int bucketIdCol = cursor.getColumnIndexOrThrow("bucket_id");
			int bucketPathCol = cursor.getColumnIndexOrThrow("_data");
			int durationCol = cursor.getColumnIndexOrThrow("duration");
			int sizeCol = cursor.getColumnIndexOrThrow("_size");
			do {
				String id = cursor.getString(idCol);
				String data = cursor.getString(dataCol);
				String bucketName = cursor.getString(bucketNameCol);
				String bucketId = cursor.getString(bucketIdCol);
				String bucketPath = cursor.getString(bucketPathCol);
				long dateAdded = cursor.getLong(dateAddedCol);
				long duration = cursor.getLong(durationCol);
				long size = cursor.getLong(sizeCol);

				MediaFolder bucket = map.get(bucketId);
				if (bucket == null) {
					bucket = new MediaFolder();
					map.put(bucketId, bucket);
					bucket.images = new ArrayList<MediaItem>();
					bucket.bucketName = bucketName;
				}

				MediaItem videoItem = new MediaItem();

				videoItem.imageId = id;
				videoItem.dataPath = data;
				videoItem.mediaType = 1;
				videoItem.duration = duration;
				// A video's thumbnailPath is its own file path, since bucketPath reads the same
				// _data column as data.
				videoItem.thumbnailPath = bucketPath;

				videoItem.dateAdded = dateAdded;
				videoItem.size = size;

				// Keeps a video only if its lowercased path ends with one of
				// AppConfig.videoExtensions; the first match adds it once and stops the loop.
				int i = 0;
				int extensionCount = AppConfig.videoExtensions.length;
				while (i < extensionCount) {
					String extension = AppConfig.videoExtensions[i];
					if ((!TextUtils.isEmpty(data))
							&& (data.toLowerCase().endsWith(extension))) {
						bucket.imageCount += 1;
						bucket.images.add(videoItem);
						break;
					}
					i += 1;
				}

			} while (cursor.moveToNext());
		}
		cursor.close();
		return map;
	}

	/**
	 * In merge mode, the videos of a bucket that also has images are appended to that image bucket
	 * and sorted by dateAdded. That bucket is then removed from videoBuckets, and the video-only
	 * buckets are added afterwards.
	 */
	private List<MediaFolder> mergeBuckets() {
		if ((this.mode == 2) || (this.mode == 1)) {
			return toBucketList(this.mode == 2 ? videoBuckets : imageBuckets);
		} else {
			HashMap<String, MediaFolder> result = new HashMap<String, MediaFolder>();
			for (Map.Entry<String, MediaFolder> e : this.imageBuckets
					.entrySet()) {
				if (this.videoBuckets.containsKey(e.getKey())) {
					List<MediaItem> mediaItems = this.videoBuckets.get(
							e.getKey()).images;
					// This edits the cached maps in place: the image bucket's list keeps the added
					// videos, and videoBuckets loses the entry.
					e.getValue().images.addAll(mediaItems);
					Collections.sort(e.getValue().images);
					this.videoBuckets.remove(e.getKey());
				}
				result.put(e.getKey(), e.getValue());
			}

			for (Map.Entry<String, MediaFolder> e : this.videoBuckets
					.entrySet()) {
				result.put(e.getKey(), e.getValue());
			}

			return toBucketList(result);
		}
	}

	/**
	 * Must run before queryImages so thumbnailPaths is filled; the cursor is closed even if
	 * reading fails.
	 */
	private void queryThumbnails() {
		String[] thumbnailColumns = { "_id", "image_id", "_data" };
		Cursor thumbnailCursor = this.resolver.query(
				MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				thumbnailColumns, null, null, null);
		try {
			readThumbnails(thumbnailCursor);
		} finally {
			thumbnailCursor.close();
		}
	}

	/**
	 * A forced reload or first call clears the caches and reruns all three queries in the order
	 * queryImages needs; otherwise only mergeBuckets runs on the cached maps.
	 */
	public List<MediaFolder> getAlbums(boolean forceReload) {
		if ((forceReload) || (!this.loaded)) {
			this.loaded = false;
			this.thumbnailPaths.clear();
			this.thumbnailRows.clear();
			queryThumbnails();
			this.imageBuckets = queryImages();
			this.videoBuckets = queryVideos();
			this.loaded = true;
		}
		return mergeBuckets();
	}

	/**
	 * Once a context is stored, later calls change nothing, even if they pass a different mode.
	 */
	public void init(Context context, int mode) {
		if (this.context == null) {
			this.mode = mode;
			this.context = context;
			this.resolver = context.getContentResolver();
		}
	}
}
