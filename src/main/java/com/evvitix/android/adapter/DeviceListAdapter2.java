/*
 * Lists devices with a name, an icon and a connection status, looked up from the shared Bluetooth
 * manager by MAC address. Each row's switch button gets a DeviceSmellClickListener that holds the
 * client found at bind time. That listener reads whiteMode, context4 and listener from this
 * adapter. updateElectricity changes a stored item's electricity and redraws the list.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.Constant;
import com.evvitix.android.model.DeviceShowInfo;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.CircleImageView;

import java.util.Iterator;

public class DeviceListAdapter2 extends BaseListAdapter<DeviceShowInfo> {

    /**
     * Set through setListener. DeviceSmellClickListener notifies it on each switch click.
     */
    DeviceClickListener listener;
    /**
     * Set by the constructor. DeviceSmellClickListener opens the white screen when this is true
     * and the black one otherwise.
     */
    boolean whiteMode=true;
    Context context4;
    private WenBluetoothManager deviceManager;


    public DeviceListAdapter2(Context context,boolean whiteMode) {
        super(context);
        this.whiteMode=whiteMode;
        this.context4=context;
        deviceManager = WenBluetoothManager.getInstance();

    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_device;
    }

    @Override
    public void bindView(int byPosition, ViewHolder holder) {

        DeviceShowInfo deviceShowInfo = getItem(byPosition);

        TextView textViewName = (TextView) holder.findView(R.id.btName);
        textViewName.setText(deviceShowInfo.name);
        String imgUrl = deviceShowInfo.storePath;

        // A non-empty storePath loads a remote picture. Otherwise prodType indexes
        // Constant.jewelImg, so it must be a valid index there.
        if (null != imgUrl && !TextUtils.isEmpty(imgUrl)) {
            PictureManager.displayImageWithDefault(deviceShowInfo.storePath, (CircleImageView) holder.findView(R.id.icon));
        } else {
            //使用本地内置图片
            CircleImageView imageView = (CircleImageView) holder.findView(R.id.icon);
            imageView.setImageResource(Constant.jewelImg[deviceShowInfo.prodType]);
        }

        // A null client shows the not yet connected text, with wifi_img visible and ico_rec
        // hidden. An existing client shows connected or unconnected by its current state, and
        // hides ico_rec only when unconnected.
        BleDeviceClient client = deviceManager.getClientByAddress(deviceShowInfo.macAddress);

        if (null == client) {
            //未连接
            TextView statusText = (TextView) holder.findView(R.id.status);
            statusText.setText(R.string.not_yet_connected);
            holder.findView(R.id.wifi_img).setVisibility(View.VISIBLE);
            holder.findView(R.id.ico_rec).setVisibility(View.GONE);
        } else {
            TextView statusText = (TextView) holder.findView(R.id.status);
            statusText.setText(client.isConnected() ? R.string.connected_state : R.string.unconnected);
            if (!client.isConnected()) {
                holder.findView(R.id.ico_rec).setVisibility(View.GONE);
            }
        }

        holder.findView(R.id.btn_switch).setOnClickListener(new DeviceSmellClickListener(this, client, deviceShowInfo));
    }

    public void setListener(DeviceClickListener listener) {
        this.listener = listener;
    }

    /**
     * Updates only the first item whose MAC equals address, then redraws. When nothing matches,
     * nothing is redrawn.
     */
    public void updateElectricity(String address, int electricity) {

        Iterator<DeviceShowInfo> iterator = items.iterator();
        while (iterator.hasNext()) {
            DeviceShowInfo deviceShowInfo = iterator.next();
            if (deviceShowInfo.macAddress.equals(address)) {
                deviceShowInfo.electricity = electricity;
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * A callback with no arguments, fired after each switch click whether or not a screen was
     * opened.
     */
    public interface DeviceClickListener {
        public void onClick();
    }
}
