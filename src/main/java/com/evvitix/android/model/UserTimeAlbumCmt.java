/*
 * Public fields for one comment on a time album entry, with a nick, head image and a toId.
 */
package com.evvitix.android.model;

public class UserTimeAlbumCmt {
    public int commentId;
    public int timeAlbumId;
    public String content;
    public long createTime;
    public String headImage;
    public String nick;
    public int toId;
    public int evvitixId;
    public String remark;
}
