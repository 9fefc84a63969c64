// Stand-in for Xiaomi push (com.xiaomi.mipush.sdk, not served): a plain stand-in, results arrive as broadcasts.
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final long SUCCESS = 0;
}
