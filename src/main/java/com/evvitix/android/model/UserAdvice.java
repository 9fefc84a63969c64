package com.evvitix.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, including the nested AdviceImageItem held in advicePicList.
 */
public class UserAdvice implements Serializable {
    public int adviceId;
    public String adviceInfo;
    public List<AdviceImageItem> advicePicList; // 反馈图片列表
    public String adviceTime;
    public String clientType;
    public String dealPerson;
    public String dealResult;
    public int dealSts;
    public String dealTime;
    public String email;
    public String logfile;
    public String remark;
    public int evvitixId;

    /**
     * Serializable so that it can be stored in the enclosing class's advicePicList.
     */
    public static class AdviceImageItem implements Serializable {
        public String image;
        public int picFormat;
        public int picId;
    }
}
