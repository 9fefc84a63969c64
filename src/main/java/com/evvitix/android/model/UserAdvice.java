package com.evvitix.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, but the nested AdviceImageItem is not, so serializing with a non-empty
 * advicePicList fails at runtime.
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
     * Holds no Serializable marker of its own; see the enclosing class.
     */
    public static class AdviceImageItem {
        public String image;
        public int picFormat;
        public int picId;
    }
}
