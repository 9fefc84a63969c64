/*
 * Holds message text, image paths, a voice path, a media url and length, a city, an id, a creation
 * time and sender info, all with plain accessors. Instances are ordered by createTime so that the
 * largest createTime sorts first.
 */
package com.evvitix.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * It is Serializable with no serialVersionUID, so changing its members changes the derived
 * version. The held UserInfo must also be serializable for serialization to succeed.
 */
public class HeartWordDraftBean implements Serializable,Comparable<HeartWordDraftBean> {
    private List<String> imagePaths;
    private String heartWord;
    private String voicePath;
    private String mediaUrl;
    private long hwId;
    private String mediaLength;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    private UserInfo userInfo;
    private String city;
    private long createTime;

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }


    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public long getHwId() {
        return hwId;
    }

    public void setHwId(long hwId) {
        this.hwId = hwId;
    }

    public String getMediaLength() {
        return mediaLength;
    }

    public void setMediaLength(String mediaLength) {
        this.mediaLength = mediaLength;
    }

    public String getHeartWord() {
        return heartWord;
    }

    public void setHeartWord(String heartWord) {
        this.heartWord = heartWord;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Sorts descending by createTime: 300 against 100 returns -1, putting 300 first. Equal times
     * return 0 whatever the other fields hold.
     */
    @Override
    public int compareTo(HeartWordDraftBean o) {
        if (createTime==o.createTime){
            return 0;
        }
        if (createTime>o.createTime){
            return -1;
        }
        return 1;
    }
}
