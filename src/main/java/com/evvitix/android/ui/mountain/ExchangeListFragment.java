/*
 * Shows exchange goods in a two-column grid that loads more pages as the user scrolls. The system
 * calls onAttach before onCreateView, so context and repository are set before setupRecyclerView
 * uses them. setupRecyclerView builds a loader, spacing, an empty-list message, an adapter over
 * the goods list, and a grid layout whose span lookup reads this fragment's adapter. It then
 * requests the first page. The loader writes each loaded list back into goods, so the fragment,
 * adapter and loader share that field.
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
import com.evvitix.android.databinding.RefreshListBinding2;
import com.evvitix.android.model.ExchangeGoodsBean;
import com.evvitix.android.smell.contract.ExchangeView;
import com.evvitix.android.smell.presenter.ExchangePresenterImpl;
import com.evvitix.android.utils.GridSpacingItemDecoration;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;

import java.util.ArrayList;
import java.util.List;

public class ExchangeListFragment extends BaseFragment {
    /**
     * Public so other code can reach the inflated views; it is null until onCreateView runs.
     */
    public RefreshListBinding2 binding;
    private Context context;
    ExchangeGoodsAdapter adapter;
    ExchangePresenterImpl repository;
    /**
     * Starts empty so the adapter has a list before the first page arrives.
     */
    List<ExchangeGoodsBean.DataListBean> goods = new ArrayList<>();
    private RefreshablePageLoader<ExchangeGoodsBean, ExchangeGoodsBean.DataListBean> loader;

    /**
     * Used by the system when it re-creates this fragment.
     */
    public ExchangeListFragment() {
    }

    /**
     * The repository is passed in by the caller.
     */
    public ExchangeListFragment(ExchangePresenterImpl repository) {
        this.repository = repository;
    }

    private void setupRecyclerView() {
        me.leefeng.lfrecyclerview.RecyclerLayoutHelper.setLayoutType(binding.recyclerView, 2);
        loader = new ExchangeGoodsLoader(this);
        loader.setAutoLoadMore(true);
        // Spacing is 14dp converted to pixels for the current screen, for a grid of 2 columns
        // matching the layout manager below.
        GridSpacingItemDecoration d = new GridSpacingItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 14), 2);
        binding.recyclerView.addItemDecoration(d);
        binding.recyclerView.setNoDateShow(true, getString(R.string.exchange_goods_empty));
        binding.recyclerView.setNestedScrollingEnabled(true);
        binding.recyclerView.setAutoLoadMore(true);
        binding.recyclerView.setLoadMore(true);
        adapter = new ExchangeGoodsAdapter(goods, context);
        // Ties the recycler view, adapter and loader together so refresh and load-more requests
        // reach the loader.
        RecyclerViewBinder.instance.bind(binding.recyclerView, adapter, loader);
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        // The lookup reads adapter.getItemCount(), so the adapter must be created before the grid
        // is laid out.
        manager.setSpanSizeLookup(new ExchangeSpanSizeLookup(this));
        binding.recyclerView.setLayoutManager(manager);
        loader.setPageSize(20);
        // Pages are numbered from 1, and the page size is set before this first request.
        loader.loadPage(1);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        // A fragment re-created by the system has no repository passed in; it loads through its own.
        if (repository == null) repository = new ExchangePresenterImpl((ExchangeView) context, context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RefreshListBinding2.inflate(inflater);
        setupRecyclerView();
        return binding.getRoot();
    }
}
