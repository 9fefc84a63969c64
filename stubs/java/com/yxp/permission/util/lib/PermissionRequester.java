// Stand-in for com.yxp.permission.util.lib (PermissionUtil library, not served): the same requests
// under the library's other entry name.
package com.yxp.permission.util.lib;

import android.app.Activity;

import com.yxp.permission.util.lib.callback.PermissionResultCallBack;

public class PermissionRequester {
    private static final PermissionRequester instance = new PermissionRequester();

    public static PermissionRequester getInstance() {
        return instance;
    }

    public void request(Activity activity, String[] permissions, PermissionResultCallBack callback) {
        PermissionUtil.getInstance().request(activity, permissions, callback);
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionResultCallBack callback) {
        PermissionUtil.getInstance().request(activity, permissions, callback);
    }
}
