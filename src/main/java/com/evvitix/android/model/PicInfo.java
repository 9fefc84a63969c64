/*
 * Carries one picture as public fields: an id, its base64 data, an int format code and a stored
 * path.
 */
package com.evvitix.android.model;

import java.io.Serializable;

/**
 * 图片信息
 */
public class PicInfo implements Serializable{
    // 图片ID
    public Integer picId;
    public String base64Data;//base64转换后的图片数据
    public int format;
    public String storePath;//图片上传后得到的路径
}
