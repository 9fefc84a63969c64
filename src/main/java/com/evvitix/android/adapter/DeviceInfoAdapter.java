/*
 * Keeps a list of discovered DeviceInfo entries, shown by name and serial number and kept sorted
 * by DistanceComparator. addOrUpdateItem checks a parallel list of serial numbers to decide
 * whether to append a device or refresh the click count on existing entries. clearItems empties
 * both lists together.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.TextView;

import app.bluetooth.device.DeviceInfo;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.ui.mine.deviceinfo.DistanceComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DeviceInfoAdapter extends BaseListAdapter<DeviceInfo> {
    private DistanceComparator comparator = new DistanceComparator();
    /**
     * Serial numbers already added, kept in step with items; this list decides whether an incoming
     * device is new.
     */
    private List<String> names;

    @Override
    public int getLayoutId() {
        return R.layout.item_device_info;
    }

    public DeviceInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder) {
        DeviceInfo item = getItem(position);
        ((TextView) viewHolder.findView(R.id.device_name)).setText(item.getName());
        ((TextView) viewHolder.findView(R.id.iv_serialNumber)).setText(item.getSerialNumber());
    }

    public void addOrUpdateItem(DeviceInfo deviceInfo) {
        if (deviceInfo != null) {
            if (this.items == null) {
                this.items = new ArrayList<>();
            }
            if (this.names == null) {
                this.names = new ArrayList();
            }
            if (!this.names.contains(deviceInfo.getSerialNumber())) {
                this.names.add(deviceInfo.getSerialNumber());
                this.items.add(deviceInfo);
            } else {
                // For a known serial, each listed entry whose MAC address matches, ignoring case,
                // takes the incoming click count; the incoming object itself is not stored.
                for (DeviceInfo deviceInfo2 : this.items) {
                    if (deviceInfo2.getMacAddress().equalsIgnoreCase(deviceInfo.getMacAddress())) {
                        deviceInfo2.setClickNum(deviceInfo.getClickNum());
                    }
                }
            }
            Collections.sort(this.items, this.comparator);
            notifyDataSetChanged();
        }
    }

    @Override
    public void clearItems() {
        // Clearing the serial list too keeps the two lists in step; otherwise a device reported
        // again after a clear would count as known and never be re-added.
        List<String> list = this.names;
        if (list != null) {
            list.clear();
        }
        super.clearItems();
    }
}
