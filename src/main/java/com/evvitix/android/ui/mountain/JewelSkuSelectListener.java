/*
 * Keeps the good detail screen in step with the SKU tag chosen in a TagFlowLayout. With a
 * selection, the first position in the set picks an entry of the jewel SKU list. That entry's spec
 * and value ids, name, pictures, prices and description replace the screen's. With no selection,
 * the ids become -1, the selected flag is cleared, and the good's own pictures, prices and first
 * detail value are restored. The buy click reads the flag and ids through GoodDetailActivity's
 * matching getters.
 */
package com.evvitix.android.ui.mountain;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.model.GoodDetailBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class JewelSkuSelectListener implements TagFlowLayout.OnSelectListener {
    final GoodDetailActivity activity;
    final GoodDetailBean bean;

    JewelSkuSelectListener(GoodDetailActivity activity, GoodDetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // Only the first element in the set's iteration order is used, and it is looked up again
        // for each field below.
        if (selectPosSet != null && selectPosSet.size() > 0) {
            GoodDetailActivity.setSelectedSpecId(activity,
                    bean.getJewelSkuInfoList().get(CollectionsKt.elementAt(selectPosSet, 0)).getSpecId());
            GoodDetailActivity.setSelectedValueId(activity,
                    bean.getJewelSkuInfoList().get(CollectionsKt.elementAt(selectPosSet, 0)).getValueId());
            GoodDetailActivity.setSkuSelected(activity, true);
            activity.dataBinding.bottomText.setText(
                    bean.getJewelSkuInfoList().get(CollectionsKt.elementAt(selectPosSet, 0)).getSpecName());
            GoodDetailActivity.showPicBanner(activity,
                    bean.getJewelSkuInfoList().get(CollectionsKt.elementAt(selectPosSet, 0)).getJewelPicList());
            GoodDetailActivity.setPrice(activity,
                    bean.getJewelSkuInfoList().get(CollectionsKt.elementAt(selectPosSet, 0)).getJewelCjPrice(),
                    bean.getJewelSkuInfoList().get(CollectionsKt.elementAt(selectPosSet, 0)).getJewelRmbPrice());
            GoodDetailActivity.loadWebContent(activity,
                    bean.getJewelSkuInfoList().get(CollectionsKt.elementAt(selectPosSet, 0)).getJewelDesc());
        } else {
            // A null or empty set means nothing is chosen; -1 marks both ids as unset.
            LogUtils.a("you have no choice Sku!!!");
            GoodDetailActivity.setSelectedSpecId(activity, -1);
            GoodDetailActivity.setSelectedValueId(activity, -1);
            GoodDetailActivity.setSkuSelected(activity, false);
            GoodDetailActivity.showPicBanner(activity, bean.getJewelPicList());
            GoodDetailActivity.setPrice(activity,
                    bean.getJewelCjPrice(),
                    bean.getJewelRmbPrice());
            // The description falls back to the first value of the first detail entry. It loads
            // only when the list and that entry are non-null and both lists are non-empty;
            // otherwise the web content stays as it was.
            if (bean.getDetailInfoList() != null && !bean.getDetailInfoList().isEmpty()
                    && bean.getDetailInfoList().get(0) != null
                    && !bean.getDetailInfoList().get(0).getDetailValue().isEmpty()) {
                GoodDetailActivity.loadWebContent(activity, bean.getDetailInfoList().get(0).getDetailValue().get(0));
            }
        }
    }
}
