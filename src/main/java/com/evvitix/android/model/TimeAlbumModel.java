/*
 * Paged result: currentPage and totalCount plus a list of UserTimeAlbum records. Each record holds
 * author fields, content, a list of UserTimeAlbumItem and a list of UserTimeAlbumCmt; the items
 * carry resource, format, size and length data.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

import java.util.List;

public class TimeAlbumModel extends BaseModel {
    public int currentPage;
    public int totalCount;
    public List<UserTimeAlbum> records;

    public static class UserTimeAlbum {
        public int timeAlbumId;
        public int evvitixId;
        public String headImage;
        public String nick;
        public long createTime;
        public String content;
        public int operType;
        public String remark;
        public List<UserTimeAlbumItem> timeAlbumItemList;
        public List<UserTimeAlbumCmt> timeAlbumCmtList;
    }

    /**
     * sortId is a plain int that nothing here sorts by, so any ordering is up to the caller.
     */
    public static class UserTimeAlbumItem {
        public int albumItemId;
        public int timeAlbumId;
        public int sortId;
        public int resType;
        public int picFormat;
        public String remark;
        public String res;
        public String firstImg;
        public String mediaType;
        public int mediaLength;
        public int width;
        public int height;
    }

}
