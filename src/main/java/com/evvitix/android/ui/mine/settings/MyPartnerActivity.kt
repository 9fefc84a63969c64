/*
 * Runs the partner screen, whose initViews sets up a title bar with a widened scan button and a
 * horizontal list, then requests the lover list so that LoverListCallback fills it. shareLover
 * sends the model's share link through one ShareAction, and the activity itself is the
 * UMShareListener that turns the outcome into a toast. onActivityResult sends a scan result back
 * to the server. The companion exposes the user info and the private camera-permission request to
 * helper classes in the package.
 */
package com.evvitix.android.ui.mine.settings

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.base.MyApp
import com.evvitix.android.databinding.ListPageBinding2
import com.evvitix.android.model.ScanLoverModel
import com.evvitix.android.model.UserInfo
import com.evvitix.android.widget.NewLinearLayoutManager
import com.yxp.permission.util.lib.PermissionRequester
import app.widget.titlebar.TitleBarHelper

/**
 * 我的爱人
 */
class MyPartnerActivity : AndiosBaseActivity<ListPageBinding2>(), UMShareListener {

    /**
     * Created in initViews, so calling shareLover before initViews would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareAction: ShareAction

    /**
     * Private, and reached from outside only through the companion requestCameraPermission;
     * CameraPermissionCallback receives the grant result.
     */
    private fun requestCameraPermissionFor() {
        PermissionRequester.getInstance().request(activity2!!, arrayOf("android.permission.CAMERA"), CameraPermissionCallback(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_partner
    }

    override fun initViews() {
        val titleBar = TitleBarHelper(this)
        titleBar.setTitleRes(R.string.my_partner)
        titleBar.setRightIcon(R.drawable.saoyisao_icon_word, MyPartnerScanClickListener(this))
        // The scan art carries its word, so the control is wider than the bar's 40dp icons
        val scan = findViewById<View>(R.id.right_first_icon)
        scan.layoutParams.width = QMUIDisplayHelper.dp2px(this, 72)
        scan.contentDescription = getString(R.string.mine_s5_scan)
        shareAction = ShareAction(this)
        // This exact instance is handed to LoverListCallback so it can attach the page indicator's
        // scroll lock once data arrives.
        val layoutManager = NewLinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        dataBinding.recyclerView.layoutManager = layoutManager
        // The request is asynchronous, so the list stays empty until the callback's onSuccess
        // runs.
        ApiRequests.instance.getScanLover().enqueue(LoverListCallback(this, layoutManager))
        /**
         * 虚拟键导航栏
         */
        if (ScreenUtils.getScreenHeight() / ScreenUtils.getScreenWidth() <= 1) {
            if (BarUtils.isNavBarVisible(window)) {
                // The casts require listContainer to sit in a RelativeLayout and recyclerView in a
                // LinearLayout, otherwise a ClassCastException is thrown; assigning the params
                // back applies the new margins.
                val canLayout = dataBinding.listContainer.layoutParams as RelativeLayout.LayoutParams
                canLayout.setMargins(0, 0, 0, 0)
                dataBinding.listContainer.layoutParams = canLayout

                val recyclerViewLayout = dataBinding.recyclerView.layoutParams as LinearLayout.LayoutParams
                recyclerViewLayout.setMargins(0, 0, 0, 0)
                dataBinding.recyclerView.layoutParams = recyclerViewLayout
            }
        }


    }

    /**
     * Type 1 shares to WeChat with the launcher icon as thumbnail plus the model's title and body;
     * type 2 shares by SMS with the app name as title and the SMS body; any other type keeps
     * whatever platform shareAction already holds.
     */
    fun shareLover(type: Int, loverBean: ScanLoverModel) {

        val userInfo = mUserInfo
        val umWeb = UMWeb(loverBean.shareUrl)

        when (type) {
            1 -> {
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                //缩略图
                val bitmap = BitmapFactory.decodeResource(MyApp.mContext.resources, R.mipmap.launcher_icon)
                umWeb.setThumb(UMImage(this, bitmap))
                umWeb.setTitle(loverBean.shareTitle)
                umWeb.setDescription(loverBean.shareBody)

            }

            2 -> {
                shareAction.setPlatform(SHARE_MEDIA.SMS)
                umWeb.setTitle(getString(com.tencent.imsdk.R.string.app_name))
                //分享简介
                umWeb.setDescription(loverBean.smsShareBody)

            }
        }
        // The extra text is attached for both platforms, after the branch has filled in the UMWeb.
        shareAction.withMedia(umWeb)
                .withText(getString(R.string.despro_your_lover_help_him_keep_health_your_happiness_life))
        shareAction.setCallback(this)
        shareAction.share()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 扫描二维码/条码回传
        if (requestCode == 12333 && data != null) {
            val bundle = data.extras
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    val result = bundle.getString("result_string")
                    ApiRequests.instance.scanBean(result).enqueue(ScanResultCallback2(this))
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(activity2, "", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onStart(share_media: SHARE_MEDIA) {
    }


    override fun onResult(share_media: SHARE_MEDIA) {
        showToastRes(R.string.share_success)
    }


    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        showToastRes(R.string.share_failed)
    }


    /**
     * A cancelled share shows the same failure toast as an error.
     */
    override fun onCancel(share_media: SHARE_MEDIA) {
        showToastRes(R.string.share_failed)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyPartnerActivity::class.java))
        }

        @JvmStatic
        fun getUserInfo(activity: MyPartnerActivity): UserInfo {
            return activity.mUserInfo
        }

        @JvmStatic
        fun requestCameraPermission(activity: MyPartnerActivity) {
            activity.requestCameraPermissionFor()
        }
    }
}
