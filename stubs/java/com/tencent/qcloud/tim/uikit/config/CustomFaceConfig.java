// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.qcloud.tim.uikit.component.face.CustomFaceGroup;

import java.util.ArrayList;
import java.util.List;

public class CustomFaceConfig {
    private final List<CustomFaceGroup> faceGroups = new ArrayList<>();

    public void addFaceGroup(CustomFaceGroup group) {
        faceGroups.add(group);
    }

    public List<CustomFaceGroup> getFaceGroups() {
        return faceGroups;
    }
}
