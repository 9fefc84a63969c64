// Stand-in for the Tencent IM SDK (com.tencent.imsdk, native + remote service): keeps conversations in memory.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid, C2C, Group, System
}
