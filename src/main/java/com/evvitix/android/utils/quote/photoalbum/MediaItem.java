/*
 * One image or video entry (MediaLoader sets mediaType 0 for images, 1 for videos); compareTo
 * orders entries oldest first by dateAdded.
 */
package com.evvitix.android.utils.quote.photoalbum;

import java.io.Serializable;

public class MediaItem implements Serializable, Comparable<MediaItem> {
	public String imageId;
	public String thumbnailPath;
	public String dataPath;
	public long dateAdded;
	public long duration;
	public boolean selected = false;
	public long size;
	public int mediaType;

	@Override
	public int compareTo(MediaItem other) {
		return this.dateAdded < other.dateAdded ? -1 : this.dateAdded > other.dateAdded ? 1 : 0;
	}
}
