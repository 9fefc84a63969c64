/*
 * Page loader for ExchangeGoodsFragment that requests pages from the fragment's presenter and
 * keeps the latest received list in the fragment's goods field.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.model.ExchangeGoodsBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.List;

class ExchangeGoodsPageCallback extends RefreshablePageLoader<ExchangeGoodsBean, ExchangeGoodsBean.DataListBean> {
    final ExchangeGoodsFragment fragment;

    ExchangeGoodsPageCallback(ExchangeGoodsFragment exchangeGoodsFragment) {
        this.fragment = exchangeGoodsFragment;
    }

    @Override
    public List<ExchangeGoodsBean.DataListBean> extractItems(ExchangeGoodsBean exchangeGoodsBean) {
        // A null bean or a null data list leaves goods as it was, so a reply without a list
        // returns the previous goods instead of null.
        if (!(exchangeGoodsBean == null || exchangeGoodsBean.getDataList() == null)) {
            this.fragment.goods = exchangeGoodsBean.getDataList();
        }
        return this.fragment.goods;
    }

    @Override
    public void loadPage(int page) {
        this.fragment.repository.loadMoreExchangeGoods(page, this);
    }
}
