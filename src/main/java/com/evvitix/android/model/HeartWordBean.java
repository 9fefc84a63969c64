/*
 * Holds one message with its text, media, images, voice path, city, times, read and reply flags,
 * sender info and a list of replies, all as plain fields with accessors. The outer class and its
 * nested reply class implement Serializable. The outer class also defines a sort order through
 * compareTo: first by type ascending, then by bindTime with the latest first. Fields are declared
 * among the methods rather than at the top, so look through the whole class before adding one.
 */
package com.evvitix.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class shape, so adding or removing
 * members makes earlier serialized copies unreadable. Serializing also requires the UserInfo
 * objects and the list implementations held here to be serializable themselves.
 */
public class HeartWordBean implements Serializable,Comparable<HeartWordBean> {

    private long hwId;
    private String heartWord;
    private String mediaUrl;
    /**
     * mediaLength is a string here but an int in HeartWordReplyBean, so code moving a length
     * between them must convert it.
     */
    private String mediaLength;
    private long createTime;
    private String city;
    private long bindTime;
    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public long getBindTime() {
        return bindTime;
    }

    public String getEvvitixSn() {
        return evvitixSn;
    }

    public void setEvvitixSn(String evvitixSn) {
        this.evvitixSn = evvitixSn;
    }

    private String evvitixSn;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * type is the first sort key in compareTo, so changing it moves the message within a sorted
     * list.
     */
    private int type;
    private int isRead;
    private int isReply;
    private int evvitixId;
    private List<String> imagePaths;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private UserInfo userInfo;

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    private String voicePath;
    private String firstImgUrl;
    private List<HeartWordReplyBean> heartWordReplyList;

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public List<HeartWordReplyBean> getHeartWordReplyList() {
        return heartWordReplyList;
    }

    public void setHeartWordReplyList(List<HeartWordReplyBean> heartWordReplyList) {
        this.heartWordReplyList = heartWordReplyList;
    }

    public String getFirstImgUrl() {
        return firstImgUrl;
    }

    public void setFirstImgUrl(String firstImgUrl) {
        this.firstImgUrl = firstImgUrl;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getEvvitixId() {
        return evvitixId;
    }

    public void setEvvitixId(int evvitixId) {
        this.evvitixId = evvitixId;
    }

    public int getType() {
        return type;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public long getHwId() {
        return hwId;
    }

    public void setHwId(long hwId) {
        this.hwId = hwId;
    }

    public String getHeartWord() {
        return heartWord;
    }

    public void setHeartWord(String heartWord) {
        this.heartWord = heartWord;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getMediaLength() {
        return mediaLength;
    }

    public void setMediaLength(String mediaLength) {
        this.mediaLength = mediaLength;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }




    /**
     * A lower type sorts first, and within equal type a larger bindTime sorts first. For example,
     * types 1 and 2 give -1, so type 1 leads; two type 1 messages with bindTime 200 and 100 give
     * -1, so 200 leads. Equal type and bindTime return 0 even when hwId differs, so a TreeSet or
     * TreeMap keeps only one of them.
     */
    @Override
    public int compareTo(HeartWordBean o) {

        if (getType()>o.getType()){
            return 1;
        }
        if (getType()<o.getType()){
            return -1;
        }
        if (bindTime>o.bindTime){
            return -1;
        }
        if (bindTime<o.bindTime){
            return 1;
        }
        return 0;
    }

    /**
     * One reply with its own id, type, time, media, text, read flag and sender info. It has no
     * compareTo, so sorting replies needs an explicit Comparator.
     */
    public static class HeartWordReplyBean implements Serializable{
        private int id;
        private int replyType;
        private long replyTime;
        private String mediaUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getReplyType() {
            return replyType;
        }

        public void setReplyType(int replyType) {
            this.replyType = replyType;
        }

        public long getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(long replyTime) {
            this.replyTime = replyTime;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public String getReplyWord() {
            return replyWord;
        }

        public void setReplyWord(String replyWord) {
            this.replyWord = replyWord;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getMediaLength() {
            return mediaLength;
        }

        public void setMediaLength(int mediaLength) {
            this.mediaLength = mediaLength;
        }

        private int mediaLength;
        private UserInfo userInfo;
        private String replyWord;
        private int isRead;
    }
}
