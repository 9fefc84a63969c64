/*
 * BaseQuickAdapter list for choosing a device. Each row shows the product icon and name, a
 * firmware status line, either a battery indicator or an offline label, and a selected or
 * unselected mark. When offline display is on and the firmware check passes, the row also shows an
 * offline counter. selectItem leaves exactly one device checked in the list given to the
 * constructor and redraws every row. Clicks on the remark area are reported through the base
 * adapter's child-click mechanism.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.evvitix.android.R;
import com.evvitix.android.model.Constant;
import com.evvitix.android.model.TecChoiceDeviceBean;
import com.evvitix.android.utils.ProdBluetoothHelper;
import com.evvitix.android.widget.custom.BatteryGreenViewNew;

import java.util.List;

public class TecChoiceDeviceAdapter extends BaseQuickAdapter<TecChoiceDeviceBean, BaseViewHolder> {

    private Context mContext;
    private List<TecChoiceDeviceBean> devices;
    private RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.discover_pic_nofound).centerCrop();
    /**
     * When false, the offline counter block stays hidden on every row.
     */
    private boolean showOffline = false;

    public TecChoiceDeviceAdapter(Context mContext, List<TecChoiceDeviceBean> macros, boolean showOffline) {
        super(R.layout.item_tec_choice_device, macros);
        this.mContext = mContext;
        this.devices = macros;
        this.showOffline = showOffline;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TecChoiceDeviceBean bean) {
        QMUIRadiusImageView imgTecJewelIcon = viewHolder.getView(R.id.imgTecJewelIcon);
        // Without a stored icon path, the row falls back to a bundled image indexed by the product
        // type.
        if(bean.getUserProd().icon == null || bean.getUserProd().icon.storePath == null){
            imgTecJewelIcon.setImageResource(Constant.jewelImgBig[bean.getUserProd().prodType]);
        }else{
            Glide.with(mContext)
                    .load(bean.getUserProd().icon.storePath)
                    .apply(requestOptions)
                    .into(imgTecJewelIcon);
        }
        viewHolder.setText(R.id.txtTecJewelName, bean.getUserProd().name);

        boolean firmwareOk = false;
        // Only firmware that isNordic accepts is reported as up to date, and this result also
        // gates the offline counter below.
        if (ProdBluetoothHelper.Companion.isNordic(bean.getUserProd().firmwareVersion)) {
            viewHolder.setText(R.id.txtTecJewelFirmwareVer, mContext.getResources().getString(R.string.firmware_uptodate));
            viewHolder.setTextColor(R.id.txtTecJewelFirmwareVer, Color.parseColor("#7ED321"));
            firmwareOk = true;
        } else {
            viewHolder.setText(R.id.txtTecJewelFirmwareVer, mContext.getResources().getString(R.string.firmware_too_old));
            viewHolder.setTextColor(R.id.txtTecJewelFirmwareVer, Color.parseColor("#FF5469"));
        }


        int power = bean.getElectricity();

        TextView powerText = viewHolder.getView(R.id.txtTecBTPower);
        BatteryGreenViewNew bgv = viewHolder.getView(R.id.bgv);

        TextView txtTecBTOffLine = viewHolder.getView(R.id.txtTecBTOffLine);

        // A disconnected device shows the offline label in place of the power text and battery
        // view. The battery level is still passed to the hidden battery view.
        if (!bean.isConnect()) {
            powerText.setVisibility(View.GONE);
            bgv.setVisibility(View.GONE);
            txtTecBTOffLine.setVisibility(View.VISIBLE);
        } else {
            powerText.setVisibility(View.VISIBLE);
            bgv.setVisibility(View.VISIBLE);
            txtTecBTOffLine.setVisibility(View.GONE);
        }
        bgv.setPower(power);
        // A value of 253 shows a fixed text instead of a percentage. Other values are clamped for
        // display: 57 gives 57%, -3 or 254 give 0%, and 120 gives 100%.
        if (power == 253) {
            viewHolder.setText(R.id.txtTecBTPower, "充电中");
        } else {
            String powerString;
            if (power < 0 || power == 254) {
                powerString = "0%";
            } else if (power >= 100) {
                powerString = "100%";
            } else {
                powerString = power + "%";
            }

            viewHolder.setText(R.id.txtTecBTPower, powerString);
        }

        ImageView imgTecJewelChoice = viewHolder.getView(R.id.imgTecJewelChoice);

        // The selection mark is loaded through Glide from a drawable resource id.
        int resourceId = bean.isCheck() ? R.drawable.selected_yes : R.drawable.selected_no;
        Glide.with(mContext)
                .load(Integer.valueOf(resourceId))
                .into(imgTecJewelChoice);
        // The counter appears only when the offline count is positive, offline display is enabled
        // and the firmware is accepted. Every other case hides both the sc view and the offline
        // block, so no branch leaves a previous row's counter showing.
        if (showOffline && firmwareOk) {
            // 大于0才显示
            if (bean.getOfflineNumber() > 0) {
                viewHolder.setVisible(R.id.sc, true);

                LinearLayout offlineData = viewHolder.getView(R.id.offline_data);
                offlineData.setVisibility(View.VISIBLE);

                viewHolder.setText(R.id.offline_count, "离线计数：" + bean.getOfflineNumber());
            } else {
                viewHolder.setVisible(R.id.sc, false);

                LinearLayout offlineData = viewHolder.getView(R.id.offline_data);
                offlineData.setVisibility(View.GONE);
            }

        }else{
            viewHolder.setVisible(R.id.sc, false);

            LinearLayout offlineData = viewHolder.getView(R.id.offline_data);
            offlineData.setVisibility(View.GONE);
        }
        // Registers the remark area for child clicks, which the base adapter passes to its
        // item-child-click listener.
        viewHolder.addOnClickListener(R.id.conRemark);
    }


    public void selectItem(int pos) {
        // Clears every flag first so that only pos ends up checked; pos must be a valid index into
        // the list.
        for (int i = 0; i < devices.size(); i ++) {
            devices.get(i).setCheck(false);
        }
        devices.get(pos).setCheck(true);
        notifyDataSetChanged();
    }

}
