/*
 * Lists the user's products on product_item rows. Each row shows the product's stored picture or,
 * when it has no stored path, a built-in picture chosen by product type, plus its name and a
 * connection label. The label asks the shared WenBluetoothManager for a client at the product's
 * MAC address. It shows is_alive only when that client reports connected; a missing manager or
 * client shows is_died.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.Constant;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.CircleImageView;

public class UserProdAdapter2 extends BaseListAdapter<UserProd> {
    /**
     * Fetched once per adapter, and checked for null in bindView before use.
     */
    private WenBluetoothManager bluetoothManager = WenBluetoothManager.getInstance();

    public UserProdAdapter2(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_item;
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder) {
        UserProd userProdItem = getItem(position);

        CircleImageView iconImg = (CircleImageView) viewHolder.findView(R.id.icon_iv);
        ImageView jewelImg = (ImageView) viewHolder.findView(R.id.icon_img);

        // A missing icon, a null path or an empty path falls back to the bundled image. For
        // example, prodType 2 picks Constant.jewelImg[2], so prodType must be a valid index into
        // that array.
        if (userProdItem.icon == null || userProdItem.icon.storePath == null || TextUtils.isEmpty(userProdItem.icon.storePath)) {
            jewelImg.setVisibility(View.VISIBLE);
            iconImg.setVisibility(View.GONE);
            // This branch hides the circular view and shows the plain image; the else branch does
            // the reverse, so a recycled row never shows both.
            jewelImg.setImageResource(Constant.jewelImg[userProdItem.prodType]);
        } else {
            jewelImg.setVisibility(View.GONE);
            iconImg.setVisibility(View.VISIBLE);
            PictureManager.displayImageWithDefault(userProdItem.icon.storePath, iconImg);
        }

        ((TextView) viewHolder.findView(R.id.title_tv)).setText(userProdItem.name);
        // The manager is checked for null before the client lookup by MAC address.
        if (bluetoothManager != null) {
            BleDeviceClient client = bluetoothManager.getClientByAddress(userProdItem.macAddress);
            if (client != null) {
                ((TextView) viewHolder.findView(R.id.network_tv)).setText(client.isConnected() ? R.string.is_alive : R.string.is_died);
                // The early return skips the default is_died label below.
                return;
            }
        }

        ((TextView) viewHolder.findView(R.id.network_tv)).setText(R.string.is_died);
    }
}
