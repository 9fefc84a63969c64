/*
 * Supplies one text tag per SKU option to a flow layout, showing each option's spec value.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.GoodDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * sku的流失布局
 */

public class SkuFlowAdapter extends TagAdapter<GoodDetailBean.JewelSkuInfoListBean> {


    private Context context;
    /**
     * The same list that was passed to TagAdapter; getView reads each label from it by position.
     */
    private List<GoodDetailBean.JewelSkuInfoListBean> skuList;

    public SkuFlowAdapter(List<GoodDetailBean.JewelSkuInfoListBean> datas, Context context) {
        super(datas);
        this.context = context;
        this.skuList = datas;
    }

    @Override
    public View getView(FlowLayout parent, int position, GoodDetailBean.JewelSkuInfoListBean goodsSkuList) {
        // Inflates a new TextView for each tag with attachToRoot false, so the view is returned
        // unattached to the parent.
        TextView descView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_flow_type1,
                parent, false);
        // Concatenating with an empty string turns any spec value into text; a null value shows as
        // the word null.
        descView.setText("" + skuList.get(position).getSpecValue());
        return descView;
    }
    @Override
    public void onSelected(int position, View view) {
        // Passes straight through to TagAdapter's default handling; unSelected below does the
        // same.
        super.onSelected(position, view);
    }
    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
    }

}
