/*
 * First step in a chain of permission tasks. It asks for location, storage and phone-state
 * permissions when some are missing and no auth user info is cached. In that case the request goes
 * to the activity, and execute returns without calling the next task. Otherwise it starts
 * LocationManager, runs the next task, then notifies finishListener.
 */
package com.evvitix.android.permission

import android.Manifest.permission
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.location.LocationManager
import com.evvitix.android.utils.AppDataCache
import com.evvitix.android.utils.PermissionUtils2

class PermissionRequester(// 记录传过来的activity对象
        private val activity: Activity) : BasePermissionTask() {
    // 声明需要授权的权限
    private var permissions = arrayOf(
            permission.ACCESS_COARSE_LOCATION, permission.ACCESS_FINE_LOCATION,
            permission.WRITE_EXTERNAL_STORAGE, permission.READ_EXTERNAL_STORAGE,
            permission.READ_PHONE_STATE)

    // 记录request code 便于回调参考
    private var requestCode = 11

    private var requestCodeSecond = 0x1111
    private var requestCodeThird = 0x1112
    private var requestCodeFourth = 0x1113
    /**
     * activity发起授权请求
     */
    override fun execute() {
        val needApplyPermissions = findUngranted(activity, permissions)
        // Permissions are requested only when some are still missing and AppDataCache has no auth
        // user info. The result comes back to the activity's onRequestPermissionsResult with
        // requestCode 11.
        if (needApplyPermissions.isNotEmpty() && AppDataCache.getAuthUserInfo(activity) == null) { // 存在没授权的权限
            ActivityCompat.requestPermissions(activity, needApplyPermissions.toTypedArray(), requestCode)
            LogUtils.a("rogue", "permissionSize=" + needApplyPermissions.size)
        } else {
            // Location starts before the next task runs and before finishListener is notified.
            LocationManager.getInstance().start(activity, null)
            next?.execute()
            finishListener?.onFinish()
        }
    }

    companion object helper {
        /**
         * 找出未授权的权限
         */
        fun findUngranted(activity: Activity, permissions: Array<String>): List<String> {
            val ungranted: MutableList<String> = java.util.ArrayList()

            for (permission in permissions) {
                val res = PermissionUtils2.checkPermission(activity, permission)
                // A permission is added when the check fails or when the system reports a
                // rationale should be shown.
                if (!res || ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) { // 没有授权或者需要再次提示用户为什么要开启相关权限,则将其添加到需要申请的权限
                    ungranted.add(permission)
                }
            }
            return ungranted
        }

        /**
         * 是否全部授权了
         */
        fun allGranted(grantResults: IntArray): Boolean {
            // The check stops at the first result that is not PERMISSION_GRANTED. An empty results
            // array returns true.
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }
    }


}
