/*
 * Binds the user's device list, where row 0 stands for the phone and later rows for paired
 * accessories. Each row is built in four steps: icon and name, selection state, step count, and
 * connection status. The selection step must run before the step-count step because bindStep reads
 * the visibility that bindSelection has just set. The selected row is tracked here and changed by
 * two setters, one of which also refreshes the list.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.text.TextUtils;
import app.bluetooth.manager.BleDeviceClient;
import app.bluetooth.manager.WenBluetoothManager;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.Constant;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.health.sport.motionstep.StepCounter;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.ProdBluetoothHelper;
import com.evvitix.android.widget.custom.CircleImageView;

/**
 * 用户设备配件列表
 */
public class UserProdAdapter extends BaseListAdapter<UserProd> {
    /**
     * Starts at 0, so the phone row is selected until a setter changes it.
     */
    private int selectedPosition = 0;

    /**
     * Kept for the AppDataCache calls in bindStep.
     */
    private Context context2;

    public UserProdAdapter(Context context) {
        super(context);
        this.context2 = context;
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_user_prod_hight;
    }

    @Override
    public void bindView(int position, ViewHolder holder) {
        UserProd userProd = getItem(position);

        //处理图片
        bindIcon(position,holder,userProd);
        bindSelection(position,holder,userProd);
        bindStep(position, holder, userProd);
        bindStatus(position, holder, userProd);
    }

    private void bindStatus(int position,ViewHolder holder,UserProd userProd){
        TextView tv = (TextView) holder.findView(R.id.tv_status);
        // A recycled row that was once row 0 may still be GONE, so this branch sets it back to
        // VISIBLE.
        if(position > 0){
            tv.setVisibility(View.VISIBLE);
            // Starts as disconnected and becomes connected only when the Bluetooth manager has a
            // client for this MAC address that reports a connection.
            int resId = R.string.disconnect;
            WenBluetoothManager manager = WenBluetoothManager.getInstance();
            if(manager != null){
                BleDeviceClient client = manager.getClientByAddress(userProd.macAddress);
                if(client != null && client.isConnected()){
                    resId = R.string.connected;
                }
            }
            tv.setText(resId);
        }else{
            // The phone row shows no connection status.
            tv.setVisibility(View.GONE);
        }
    }
    private void bindIcon(int position,ViewHolder holder,UserProd userProd){
        CircleImageView civIcon = (CircleImageView) holder.findView(R.id.civ_icon);
        ImageView imageView = (ImageView) holder.findView(R.id.iv_jewel);
        int imgRes;
        // The phone row uses the fixed phone image and label, and centers the label vertically.
        if(position == 0){
            imageView.setVisibility(View.VISIBLE);
            civIcon.setVisibility(View.GONE);
            TextView textView = (TextView) holder.findView(R.id.tv_jewel);
            textView.setText(R.string.phone_step);
            RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams)textView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            textView.setLayoutParams(params);
            imgRes = R.drawable.phone;
        }else{
            TextView textView = (TextView) holder.findView(R.id.tv_jewel);
            textView.setText(userProd.name);
            // An uploaded icon path shows the round network image and returns early, so the
            // drawable below is not set.
            if(userProd.icon != null && userProd.icon.storePath != null && !TextUtils.isEmpty(userProd.icon.storePath)){
                imageView.setVisibility(View.GONE);
                civIcon.setVisibility(View.VISIBLE);
                PictureManager.displayImageWithDefault(userProd.icon.storePath,civIcon);
                return;
            }else{
                imageView.setVisibility(View.VISIBLE);
                civIcon.setVisibility(View.GONE);
                // Without an icon path, the built-in image is looked up by product type in
                // Constant.jewelImg.
                imgRes = Constant.jewelImg[userProd.prodType];
            }
        }
        imageView.setImageResource(imgRes);
    }

    private void bindStep(int position,ViewHolder holder,UserProd userProd){
        TextView tvStep = (TextView) holder.findView(R.id.tv_wenwn_step_between);
        // Only fills the count when bindSelection has made the view visible; a hidden count keeps
        // its old text.
        if (tvStep.getVisibility() == View.VISIBLE) {
            String stepNum = "";
            if (position == 0) {
                // The phone's live count from StepCounter is also saved to the cache under
                // "StepPhoneData" on every bind of this row.
                AppDataCache.saveStepNum(context2,"StepPhoneData", StepCounter.stepCount);
                stepNum = String.valueOf(StepCounter.stepCount);
            }else if(position > 0){
                // Accessories show the cached step count stored under their MAC address.
                stepNum = String.valueOf(AppDataCache.getStepModel(context2,userProd.macAddress).getStepNum());
            }
            tvStep.setText(stepNum);
        }
    }
    //支持计步的配件或手机显示步数，否则显示选择文字
    private void bindSelection(int position,ViewHolder holder,UserProd userProd){
        TextView tvSelect = (TextView) holder.findView(R.id.tv_select);
        TextView tvStep = (TextView) holder.findView(R.id.tv_wenwn_step_between);
        ImageView imgView = (ImageView) holder.findView(R.id.iv_select);
        // The selected row shows its step count and the check image, whatever it supports.
        if (position == selectedPosition) {
            tvSelect.setVisibility(View.INVISIBLE);
            tvStep.setVisibility(View.VISIBLE);
            imgView.setVisibility(View.VISIBLE);
        } else {
            // An empty firmware version counts as not compatible; otherwise ProdBluetoothHelper
            // decides from the version string.
            Boolean compatibleOld = TextUtils.isEmpty(userProd.firmwareVersion)?false:ProdBluetoothHelper.Companion.isNordic(userProd.firmwareVersion);
            // A row shows its step count if it lists the canCountStep feature, is the phone row,
            // or has firmware accepted above; any other row shows the select prompt.
            if((userProd.supportList != null && userProd.supportList.contains("canCountStep")) || (position == 0) || compatibleOld){
                tvSelect.setVisibility(View.INVISIBLE);
                tvStep.setVisibility(View.VISIBLE);
            }else{
                tvSelect.setVisibility(View.VISIBLE);
                tvStep.setVisibility(View.INVISIBLE);
            }
            imgView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Changes the selection without redrawing; rows update on their next bind.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setSelectedPositionAndRefresh(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
