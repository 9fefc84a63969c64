/*
 * Shows exchangeable goods in a two-column paged grid. onAttach keeps the context and makes sure a
 * presenter exists, and onCreateView inflates the binding and builds the list. Loading starts at
 * page 1 with a page size of 20. Pages are requested through ExchangeGoodsPageCallback, which
 * calls the presenter and writes each received list into the goods field.
 */
package com.evvitix.android.ui.mountain;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.evvitix.android.R;
import com.evvitix.android.adapter.ExchangeGoodsAdapter;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.databinding.RecyclerListBinding;
import com.evvitix.android.model.ExchangeGoodsBean;
import com.evvitix.android.smell.contract.ExchangeView;
import com.evvitix.android.smell.presenter.ExchangePresenterImpl;
import com.evvitix.android.utils.GridSpacingItemDecoration;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

public class ExchangeGoodsFragment extends BaseFragment {
    public RecyclerListBinding binding;
    private Context context;
    ExchangeGoodsAdapter adapter;
    private RefreshablePageLoader<ExchangeGoodsBean, ExchangeGoodsBean.DataListBean> pageCallback;
    List<ExchangeGoodsBean.DataListBean> goods = new ArrayList<>();
    /**
     * Set by the one-argument constructor; otherwise onAttach creates it.
     */
    ExchangePresenterImpl repository;

    public ExchangeGoodsFragment() {
    }

    public ExchangeGoodsFragment(ExchangePresenterImpl exchangePresenterImpl) {
        this.repository = exchangePresenterImpl;
    }

    /**
     * Relies on the context set in onAttach, because the 14dp item spacing is converted to pixels
     * with it.
     */
    private final void initRecyclerView() {
        me.leefeng.lfrecyclerview.RecyclerLayoutHelper.setLayoutType(binding.listView, 2);
        pageCallback = new ExchangeGoodsPageCallback(this);
        pageCallback.setAutoLoadMore(true);
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this.context, 14), 2);
        binding.listView.addItemDecoration(gridSpacingItemDecoration);
        binding.listView.setNoDateShow(true, getString(R.string.exchange_goods_empty));
        binding.listView.setNestedScrollingEnabled(true);
        binding.listView.setAutoLoadMore(true);
        binding.listView.setLoadMore(true);
        this.adapter = new ExchangeGoodsAdapter(this.goods, this.context);
        // Binds the list view, adapter and page loader together before the first page is
        // requested.
        RecyclerViewBinder.instance.bind(binding.listView, this.adapter, pageCallback);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        // The adapter is assigned above before this lookup is installed, because
        // FooterSpanSizeLookup reads fragment.adapter when sizing rows.
        gridLayoutManager.setSpanSizeLookup(new FooterSpanSizeLookup(this));
        binding.listView.setLayoutManager(gridLayoutManager);
        pageCallback.setPageSize(20);
        // Starts the first fetch through the presenter's loadMoreExchangeGoods.
        pageCallback.loadPage(1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        // When no presenter was injected, the hosting activity must implement ExchangeView, or
        // this cast throws ClassCastException.
        if (repository == null) repository = new ExchangePresenterImpl((ExchangeView) activity, activity);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = RecyclerListBinding.inflate(layoutInflater);
        initRecyclerView();
        return binding.getRoot();
    }
}
