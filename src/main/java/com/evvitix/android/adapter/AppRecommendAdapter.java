/*
 * Lists recommended apps, each with an icon, a name and a checkbox, and keeps a separate list of
 * the chosen UserAppRmd objects. Each row reads its checked state from that list when it is bound.
 * toggleSelection adds or removes the row's item and then redraws every row.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.UserAppRmd;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.RoundedImageView;

import java.util.ArrayList;

public class AppRecommendAdapter extends BaseListAdapter<UserAppRmd> {
    /**
     * Membership is tested with contains, so matching relies on UserAppRmd equality. Toggling only
     * adds an item that is not already present, so toggles never create duplicates.
     */
    private ArrayList<UserAppRmd> selectedItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.item_recommand_watch;
    }

    public AppRecommendAdapter(Context context) {
        super(context);
    }

    private void deselectItem(UserAppRmd userAppRmd) {
        this.selectedItems.remove(userAppRmd);
    }

    private void selectItem(UserAppRmd userAppRmd) {
        this.selectedItems.add(userAppRmd);
    }

    private boolean isSelected(int position) {
        return this.selectedItems.contains(getItems().get(position));
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder) {
        UserAppRmd item = getItem(position);
        // The checkbox is made non-clickable so it never flips on its own; its state changes only
        // through toggleSelection.
        viewHolder.findView(R.id.cb_state).setClickable(false);
        ((CheckBox) viewHolder.findView(R.id.cb_state)).setChecked(isSelected(position));
        PictureManager.displayImageWithDefault(item.image, (RoundedImageView) viewHolder.findView(R.id.iv_topic));
        ((TextView) viewHolder.findView(R.id.tv_name)).setText(item.appName);
    }

    /**
     * Keeps the given list itself, so later toggles edit the caller's list and getSelectedItems
     * hands back that same object.
     */
    public void setSelectedItems(ArrayList<UserAppRmd> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void toggleSelection(int position) {
        if (isSelected(position)) {
            deselectItem(getItems().get(position));
        } else {
            selectItem(getItems().get(position));
        }
        notifyDataSetChanged();
    }

    public ArrayList<UserAppRmd> getSelectedItems() {
        return this.selectedItems;
    }
}
