// Stand-in for com.yxp.permission.util.lib (PermissionUtil library, not served): the result callback.
package com.yxp.permission.util.lib.callback;

public interface PermissionResultCallBack {
    /** Every permission asked for is granted. */
    void onPermissionGranted();

    /** These permissions were granted (some others were not). */
    void onPermissionGranted(String... permissions);

    /** These permissions were refused. */
    void onPermissionDenied(String... permissions);

    /** These permissions were refused before: the user should be told why they are needed. */
    void onRationalShow(String... permissions);
}
