/*
 * Opens the address picker for the edit-address form with the province, city and county levels all
 * shown. It preselects any region parts the activity already holds and copies them into
 * addressBean; the choice comes back through AddressPickerListener.
 */
package com.evvitix.android.ui.mountain

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.evvitix.android.utils.DebouncedClickListener
import com.evvitix.android.widget.AddressPicker

internal class RegionPickClickListener(@JvmField internal val activity: RecvAddrActivity) : DebouncedClickListener() {

    override fun onSafeClick(view: View?) {
        val hostActivity = activity.getActivity() as Activity
        val picker = AddressPicker(hostActivity)

        picker.setHideProvince(false)
        picker.setHideCounty(false)

        // Empty or null values are skipped, so a first open starts the picker with no
        // preselection.
        if (!TextUtils.isEmpty(activity.province)) {
            picker.setProvince(activity.province as String)
            activity.addressBean.province = activity.province
        }
        if (!TextUtils.isEmpty(activity.city)) {
            picker.setCity(activity.city as String)
            activity.addressBean.city = activity.city
        }
        if (!TextUtils.isEmpty(activity.district)) {
            picker.setDistrict(activity.district as String)
            activity.addressBean.district = activity.district
        }
        picker.setCallback(AddressPickerListener(this))
        picker.execute()
    }
}
