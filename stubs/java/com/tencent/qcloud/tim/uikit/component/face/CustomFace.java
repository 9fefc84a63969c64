// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.component.face;

public class CustomFace {
    private String assetPath;
    private String faceName;
    private int faceWidth;
    private int faceHeight;

    public void setAssetPath(String p) { assetPath = p; }
    public String getAssetPath() { return assetPath; }
    public void setFaceName(String n) { faceName = n; }
    public String getFaceName() { return faceName; }
    public void setFaceWidth(int w) { faceWidth = w; }
    public int getFaceWidth() { return faceWidth; }
    public void setFaceHeight(int h) { faceHeight = h; }
    public int getFaceHeight() { return faceHeight; }
}
