/*
 * Wraps an AMap search PoiItem with a checked flag, both set through the constructor. setChecked
 * changes the flag in place, so the same object can be marked or unmarked without being rebuilt.
 */
package com.evvitix.android.model;

import com.amap.api.services.core.PoiItem;

public class SendAmapLocationBean {
    private PoiItem poiItem;
    private boolean isChecked;

    public SendAmapLocationBean(PoiItem poiItem, boolean isChecked) {
        this.poiItem = poiItem;
        this.isChecked = isChecked;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
