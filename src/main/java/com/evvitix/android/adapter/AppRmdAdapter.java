/*
 * Grid adapter for recommended apps. Each cell shows the app image, loaded through PictureManager
 * with its default fallback, and the app name. Every batch added through addItems is sorted with
 * AppSortComparator before the base adapter receives it.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.AppSortComparator;
import com.evvitix.android.model.UserAppRmd;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.widget.custom.RoundedImageView;

import java.util.Collections;
import java.util.List;

public class AppRmdAdapter extends BaseListAdapter<UserAppRmd> {

    public AppRmdAdapter(Context pContext, List<UserAppRmd> pDatas) {
        super(pContext, pDatas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_apps_grid_item;
    }

    @Override
    public void bindView(int pPosition, ViewHolder pHolder) {
        RoundedImageView img = (RoundedImageView) pHolder.findView(R.id.app_img);
        UserAppRmd item = getItem(pPosition);
        PictureManager.displayImageWithDefault(item.image, img);
        TextView appName = (TextView) pHolder.findView(R.id.app_name);
        appName.setText(item.appName);
    }

    @Override
    public void addItems(List<UserAppRmd> datas) {
        // The caller's list is sorted in place, so only the new batch is ordered, not the merged
        // contents. A null batch skips sorting and goes straight to the base class.
        if (datas != null) {
            Collections.sort(datas, new AppSortComparator());
        }
        super.addItems(datas);
    }
}
