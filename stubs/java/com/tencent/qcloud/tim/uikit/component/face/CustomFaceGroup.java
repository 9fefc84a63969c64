// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component.face;

import java.util.ArrayList;
import java.util.List;

public class CustomFaceGroup {
    private int faceGroupId;
    private String faceIconPath;
    private String faceIconName;
    private int pageRowCount;
    private int pageColumnCount;
    private final List<CustomFace> customFaceList = new ArrayList<>();

    public void setFaceGroupId(int id) { faceGroupId = id; }
    public int getFaceGroupId() { return faceGroupId; }
    public void setFaceIconPath(String path) { faceIconPath = path; }
    public String getFaceIconPath() { return faceIconPath; }
    public void setFaceIconName(String name) { faceIconName = name; }
    public String getFaceIconName() { return faceIconName; }
    public void setPageRowCount(int n) { pageRowCount = n; }
    public int getPageRowCount() { return pageRowCount; }
    public void setPageColumnCount(int n) { pageColumnCount = n; }
    public int getPageColumnCount() { return pageColumnCount; }
    public void addCustomFace(CustomFace face) { customFaceList.add(face); }
    public List<CustomFace> getCustomFaceList() { return customFaceList; }
}
