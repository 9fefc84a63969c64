/*
 * Lists remind entries on common_remind_item rows, each with an icon, a description and a cancel
 * button. Each bind gives the cancel button an ItemClickListener that reports the row position to
 * the listener set by setOnItemClickListener, read at click time.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.CommonRemindModel;
import com.evvitix.android.utils.PictureManager;

public class RemindAdapter extends BaseListAdapter<CommonRemindModel> {
    /**
     * Package-private so ItemClickListener can reach it; null means cancel taps are ignored.
     */
    AdapterView.OnItemClickListener listener;

    public RemindAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_remind_item;
    }

    @Override
    public void bindView(int position, ViewHolder viewHolder) {
        CommonRemindModel remindModelItem = getItem(position);
        PictureManager.displayImageWithDefault(remindModelItem.getIcon(), (ImageView) viewHolder.findView(R.id.icon_img));
        ((TextView) viewHolder.findView(R.id.text1_tv)).setText(remindModelItem.getRemindDesc());
        // A new listener on each bind carries this bind's position.
        viewHolder.findView(R.id.btn_cancel).setOnClickListener(new ItemClickListener(this, position));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
