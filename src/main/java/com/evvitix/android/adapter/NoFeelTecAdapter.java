/*
 * Binds NoFeelTecBean items into rounded avatar cards for the item_no_feel_tec layout. Each card
 * shows an image loaded by Glide with a fallback picture, the title, content, total count and a
 * status badge. Taps go through a NoFeelTecClickHandler built on each bind. The handler reads the
 * listener set by setOnItemClickListener at click time, so the listener may be set before or after
 * binding.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.databinding.QmuiAvatarCardBinding;
import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.widget.ListBindingAdapter;

import java.util.List;

public class NoFeelTecAdapter extends ListBindingAdapter<NoFeelTecBean.DataListBean, QmuiAvatarCardBinding> {

    /**
     * Passed with shadowAlpha and a 12dp radius to the card's setRadiusAndShadow on every bind.
     */
    private int borderWidth = 2;
    private float shadowAlpha = 0.08f;
    private Context context;
    /**
     * Shared Glide options: center-crop the image, and show empty_wilderness when loading fails.
     */
    private RequestOptions imageOptions = new RequestOptions().error(R.drawable.empty_wilderness).centerCrop();
    /**
     * Package-private so NoFeelTecClickHandler can read it; null means taps are ignored.
     */
    OnTecItemClickListener listener;
    private List<NoFeelTecBean.DataListBean> dataList;

    public NoFeelTecAdapter(Context context, List<NoFeelTecBean.DataListBean> list) {
        super(R.layout.item_no_feel_tec, list, 0);
        this.context = context;
        this.dataList = list;
    }

    public void setOnItemClickListener(OnTecItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void bindItem(QmuiAvatarCardBinding qmuiAvatarCardBinding, NoFeelTecBean.DataListBean dataListBean, int position) {

        qmuiAvatarCardBinding.cardLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 12), borderWidth, shadowAlpha);

        Glide.with(context)
                .load(dataListBean.getImage())
                .apply(imageOptions)
                .into(qmuiAvatarCardBinding.avatarImage);

        qmuiAvatarCardBinding.subtitleText.setText(dataListBean.getTitle());
        qmuiAvatarCardBinding.titleText.setText(dataListBean.getContent());
        qmuiAvatarCardBinding.nameText.setText(""+dataListBean.getTotalNum());

        // If the item is marked as last open, the badge shows the waite_open_prize text. Otherwise
        // a zero total shows zero_open_prize, and a non-zero total makes the badge INVISIBLE,
        // which keeps its layout space.
        if (dataListBean.isIsLastOpen()) {
            qmuiAvatarCardBinding.badgeText.setVisibility(View.VISIBLE);
            qmuiAvatarCardBinding.badgeText.setText(context.getResources().getString(R.string.waite_open_prize));
        } else {
            if (dataListBean.getTotalNum() != 0){
                qmuiAvatarCardBinding.badgeText.setVisibility(View.INVISIBLE);
            }else {
                qmuiAvatarCardBinding.badgeText.setVisibility(View.VISIBLE);
                qmuiAvatarCardBinding.badgeText.setText(context.getResources().getString(R.string.zero_open_prize));
            }
        }


        // A new handler on each bind reports this bind's item and position.
        qmuiAvatarCardBinding.cardLayout.setOnClickListener(new NoFeelTecClickHandler(this, dataListBean, position));
    }

    public interface OnTecItemClickListener {

        void onItemClick(NoFeelTecBean.DataListBean dataListBean, int position);
    }
}
