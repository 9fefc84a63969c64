/*
 * Empty subclass of the Umeng WXCallbackActivity that inherits all of its behavior unchanged.
 */
package com.evvitix.android.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
