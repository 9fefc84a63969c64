// Stand-in for Aliyun mobile push (com.alibaba.sdk.android.push, not served): its bundled string helper.
package com.alibaba.sdk.android.ams.common.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
