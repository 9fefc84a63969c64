/*
 * Fills the receiving-address form from a region picked in the address picker. The region field
 * shows the province, city and county names joined by single spaces. The activity's province, city
 * and district values are then set. The same values are copied into the activity's address bean.
 * Cancelling the picker changes nothing.
 */
package com.evvitix.android.ui.mountain;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.evvitix.android.widget.AddressPicker;

public final class AddressPickerListener implements AddressPicker.OnAddressPickedListener {
  final RegionPickClickListener parent;

  AddressPickerListener(RegionPickClickListener parent) {
    this.parent = parent;
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onAddressSelected(Province province, City city, County county) {
    String selectedAddrTxt = province.getName() + " " + city.getName() + " " + county.getName();
    this.parent.activity.binding.fourthInput.setText(province.getName() + " " + city.getName() + " " + county.getName());
    RecvAddrActivity.setProvince(this.parent.activity, province.getName());
    RecvAddrActivity.setCity(this.parent.activity, city.getName());
    RecvAddrActivity.setDistrict(this.parent.activity, county.getName());
    // The bean is filled from the activity's stored values, not from the picker arguments, so
    // these three lines must run after the three setters above.
    RecvAddrActivity.getAddressBean(this.parent.activity).setProvince(RecvAddrActivity.getProvince(this.parent.activity));
    RecvAddrActivity.getAddressBean(this.parent.activity).setCity(RecvAddrActivity.getCity(this.parent.activity));
    RecvAddrActivity.getAddressBean(this.parent.activity).setDistrict(RecvAddrActivity.getDistrict(this.parent.activity));
  }
}
