/*
 * Supplies exchange goods page by page for ExchangeListFragment. Each request goes through the
 * fragment's repository, with this loader as the callback, and the items it returns become the
 * fragment's goods list.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.model.ExchangeGoodsBean;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.List;

class ExchangeGoodsLoader extends RefreshablePageLoader<ExchangeGoodsBean, ExchangeGoodsBean.DataListBean> {
   final ExchangeListFragment fragment;

   ExchangeGoodsLoader(ExchangeListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public List<ExchangeGoodsBean.DataListBean> extractItems(ExchangeGoodsBean k) {
      // A null response or null list keeps the previous goods, so the last loaded list is returned
      // again instead of null.
      if (k != null && k.getDataList() != null) {
         this.fragment.goods = k.getDataList();
      }

      return this.fragment.goods;
   }

   @Override
   public void loadPage(int page) {
      this.fragment.repository.loadExchangeGoods(page, this);
   }
}
