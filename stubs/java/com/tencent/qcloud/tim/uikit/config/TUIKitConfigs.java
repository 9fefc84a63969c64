// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit, not served): the chat views and helpers the app calls, on the IM stand-in.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private CustomFaceConfig customFaceConfig;

    public static TUIKitConfigs getConfigs() {
        return com.tencent.qcloud.tim.uikit.TUIKit.getConfigs();
    }

    public TUIKitConfigs setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
        this.customFaceConfig = customFaceConfig;
        return this;
    }

    public CustomFaceConfig getCustomFaceConfig() {
        return customFaceConfig;
    }
}
