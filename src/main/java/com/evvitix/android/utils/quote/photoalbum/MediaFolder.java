/*
 * One album bucket, holding its display name, its media items and how many were added.
 */
package com.evvitix.android.utils.quote.photoalbum;

import java.util.List;

public class MediaFolder {
    public int imageCount = 0;
    public String bucketName;
    public List<MediaItem> images;
}
