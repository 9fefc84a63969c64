/*
 * Edits a delivery address and warns before leaving with unsaved changes. With an addressId extra,
 * the address list is fetched through RecvAddrListCallback. Without one, a blank address is
 * prefilled with the cached user's name and phone. addressBean is the working copy and compareBean
 * the starting state; on exit the form text is copied into addressBean and the two are compared.
 * Province, city and district are held separately and reach addressBean through the region picker.
 */
package com.evvitix.android.ui.mountain

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.widget.titlebar.TitleBarHelper
import com.google.android.material.textfield.TextInputEditText
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.evvitix.android.R
import com.evvitix.android.api.ApiRequests
import com.evvitix.android.base.AndiosBaseActivity
import com.evvitix.android.databinding.TextInputBinding
import com.evvitix.android.model.BaseBean
import com.evvitix.android.model.CheckRecvAddrBean
import com.evvitix.android.utils.AppDataCache
import retrofit2.Callback

class RecvAddrActivity : AndiosBaseActivity<TextInputBinding>() {

    /**
     * Null for a new address; it is set only from the launch extra.
     */
    internal var addressId: String? = null

    internal lateinit var addressBean: CheckRecvAddrBean

    internal lateinit var compareBean: CheckRecvAddrBean

    /**
     * These start empty, so RegionPickClickListener skips preselection until a region is chosen;
     * they are written through the companion setters.
     */
    internal var province: String? = ""
    internal var city: String? = ""
    internal var district: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_receive_address
    }

    override fun initViews() {
        val titleBar = TitleBarHelper(this)
        titleBar.setTitleRes(R.string.label_edit_address)
        titleBar.setBackClickListener(RecvAddrClickListener(this))
        // start puts the extra even when addressId is null, and get then returns null, so a null
        // id takes the new-address branch.
        if (intent.extras!!.get("addressId") != null) {
            addressId = intent.extras!!.get("addressId") as String
            // This branch does not set addressBean or compareBean; until both are set,
            // exitWithAnimation closes without the unsaved-changes check.
            ApiRequests.instance.getAddressList().enqueue(RecvAddrListCallback(this) as Callback<BaseBean<List<CheckRecvAddrBean>>>)
        } else {
            val bean = AppDataCache.getCurrentUserInfo(this)
            // Both beans get the same name and phone, so leaving without edits finds them equal.
            addressBean = CheckRecvAddrBean()
            compareBean = CheckRecvAddrBean()
            if (bean.userName != null) {
                dataBinding.secondInput.setText(bean.userName)
                addressBean.name = bean.userName
                compareBean.name = bean.userName
            }
            if (bean.phoneId != null) {
                dataBinding.thirdInput.setText(bean.phoneId)
                addressBean.phoneId = bean.phoneId
                compareBean.phoneId = bean.phoneId
            }
        }
        dataBinding.fourthInput.setOnClickListener(RegionPickClickListener(this))
        dataBinding.firstLabel.setOnClickListener(SaveAddressClickListener(this))
    }

    /**
     * Back never closes directly; it goes through the change check in exitWithAnimation.
     */
    override fun onBackPressed() {
        exitWithAnimation()
    }

    internal fun exitWithAnimation() {
        if (!::addressBean.isInitialized || !::compareBean.isInitialized) {
            finish()
            return
        }
        val name = dataBinding.secondInput.text.toString()
        val phone = dataBinding.thirdInput.text.toString()
        val addr = dataBinding.firstInput.text.toString()

        // Only these three text fields are copied here; the region parts are written into
        // addressBean by RegionPickClickListener, so a region change also counts as an edit.
        addressBean.phoneId = phone
        addressBean.name = name
        addressBean.detailAddress = addr

        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.toggleSoftInput()
        }

        // == calls equals, so the result depends on how CheckRecvAddrBean compares its fields.
        if (compareBean == addressBean) {
            LogUtils.a("rogue", "没修改过")
            finish()
        } else {
            LogUtils.a("rogue", "修改过")
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.title_exit_edit_app)
            builder.setMessage(R.string.label_confirm_keep)
            builder.setPositiveButton(R.string.label_keep_btn, RecvAddrDialogClickListener(this))
            builder.setNegativeButton(R.string.label_cancel_btn, DismissDialogListener.INSTANCE)
            builder.show()
        }
    }

    companion object {

        // Accessors for the listener and callback classes of this screen.
        @JvmStatic fun showPicker(a: RecvAddrActivity) = a.exitWithAnimation()
        @JvmStatic fun getAddressId(a: RecvAddrActivity) = a.addressId
        @JvmStatic fun getProvince(a: RecvAddrActivity) = a.province
        @JvmStatic fun setProvince(a: RecvAddrActivity, value: String?) { a.province = value }
        @JvmStatic fun getCity(a: RecvAddrActivity) = a.city
        @JvmStatic fun setCity(a: RecvAddrActivity, value: String?) { a.city = value }
        @JvmStatic fun getDistrict(a: RecvAddrActivity) = a.district
        @JvmStatic fun setDistrict(a: RecvAddrActivity, value: String?) { a.district = value }
        /** The working copy that the form edits. */
        @JvmStatic fun getAddressBean(a: RecvAddrActivity) = a.addressBean
        @JvmStatic fun setAddressBean(a: RecvAddrActivity, bean: CheckRecvAddrBean) { a.addressBean = bean }
        /** The saved address as loaded, to tell whether the form was changed. */
        @JvmStatic fun setSelectedAddress(a: RecvAddrActivity, bean: CheckRecvAddrBean) { a.compareBean = bean }

        @JvmStatic
        fun start(context: Activity, addressId: String?) {
            val intent = Intent(context, RecvAddrActivity::class.java)
            intent.putExtra("addressId", addressId)
            // OrderCenterActivity.onActivityResult listens for request code 110 to reload its
            // addresses.
            context.startActivityForResult(intent, 110)
        }
    }
}
