/*
 * Exchange shop screen with a title bar that shows the gem count and a "my exchanges" menu, a
 * horizontal snapping row of recommended goods, and a tab pager. initViews builds the title bar
 * and the row, creates the presenter, and then asks it for recommended goods, the exchange number
 * and the first page. showRecommendGoods, showExchangeNumber and setEmptyState fill the row, title
 * bar and pager. onResume requests the exchange number again. The Launcher opens the screen
 * normally, with clear-top, or with clear-top followed by an order detail screen.
 */
package com.evvitix.android.ui.mountain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.FragmentListAdapter;
import com.evvitix.android.adapter.LatelyGoodsAdapter;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.TabPagerBinding;
import com.evvitix.android.model.RecommendGoodBean;
import com.evvitix.android.smell.presenter.ExchangePresenterImpl;
import com.evvitix.android.smell.contract.ExchangeView;
import com.evvitix.android.utils.SnapHelper;

import java.util.ArrayList;
import java.util.List;

import app.widget.titlebar.TitleBarHelper;

public final class ExchangeActivity extends AndiosBaseActivity<TabPagerBinding>
      implements ExchangeView, QMUITabSegment.TypefaceProvider {
   /**
    * Snaps the horizontal recommended-goods row to items once it is attached in initViews.
    */
   private SnapHelper helper = new SnapHelper();
   /**
    * Pages for the pager, filled in setEmptyState and handed to the pager adapter.
    */
   private final ArrayList<Fragment> fragments = new ArrayList<>();
   private ExchangePresenterImpl presenter;
   private LatelyGoodsAdapter redAdapter;
   public static final ExchangeActivity.Launcher Companion = new ExchangeActivity.Launcher();

   /**
    * Tabs are drawn bold both when selected and when not selected.
    */
   @Override
   public boolean isNormalTabBold() {
      return true;
   }

   @Override
   public boolean isSelectedTabBold() {
      return true;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.activity_exchange_place;
   }

   @Override
   protected void initViews() {
      TitleBarHelper titleBar = new TitleBarHelper(this);
      titleBar.setTitleRes(R.string.exchange_shop_title);
      // The subtitle shows 0 until showExchangeNumber rebuilds the title bar with the loaded
      // count.
      titleBar.setSubtitle("0", R.drawable.exchange_gem, this);
      String exchangeText = this.getString(R.string.my_exchanges);
      titleBar.setRightMenuText(exchangeText, R.color.pink, new ExchangeClickListener(this));
      // The presenter must exist before the three load calls at the end of this method.
      this.presenter = new ExchangePresenterImpl(this, this);
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      // Horizontal orientation for the recommended goods row.
      layoutManager.setOrientation(RecyclerView.HORIZONTAL);
      RecyclerView recyclerView = this.dataBinding.recyclerView;
      recyclerView.setLayoutManager(layoutManager);
      this.redAdapter = new LatelyGoodsAdapter(this);
      recyclerView = this.dataBinding.recyclerView;
      recyclerView.setAdapter(this.redAdapter);
      this.helper.attachToRecyclerView(this.dataBinding.recyclerView);
      this.presenter.loadRecommendGoods();
      this.presenter.loadExchangeNumber();
      this.presenter.loadFirstPage();
   }

   @Override
   public void showRecommendGoods(List<? extends RecommendGoodBean> goods) {
      // A null or empty list leaves the adapter's current goods unchanged.
      if (goods != null && !goods.isEmpty()) {
         this.redAdapter.setGoods(goods);
      }

   }

   @Override
   public void setEmptyState(boolean hasGoods) {
      // With goods, the pages are goods then list. Without goods, only the list page is created.
      // The tabs below are added in the same order, so tab i matches page i.
      if (hasGoods) {
         this.fragments.add(new ExchangeGoodsFragment(this.presenter));
         this.fragments.add(new ExchangeListFragment(this.presenter));
      } else {
         this.fragments.add(new ExchangeListFragment(this.presenter));
      }

      ViewPager pager = this.dataBinding.pager;
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      pager.setAdapter(new FragmentListAdapter(fragmentManager, this.fragments));
      pager = this.dataBinding.pager;
      // Always opens on the first page, which is the goods page if it exists, otherwise the list
      // page.
      pager.setCurrentItem(0);
      String goodsTitle = String.valueOf(this.getString(R.string.exchange_tab_goods));
      QMUITabSegment.Tab goodsTab = new QMUITabSegment.Tab(goodsTitle);
      goodsTab.setTextSize(QMUIDisplayHelper.sp2px(this, 14));
      String listTitle = String.valueOf(this.getString(R.string.exchange_tab_items));
      QMUITabSegment.Tab listTab = new QMUITabSegment.Tab(listTitle);
      listTab.setTextSize(QMUIDisplayHelper.sp2px(this, 14));
      // The goods tab is built in both cases but added only when a goods page exists.
      if (hasGoods) {
         this.dataBinding.tabSegment.addTab(goodsTab);
      }

      this.dataBinding.tabSegment.addTab(listTab);
      this.dataBinding.tabSegment.setIndicatorDrawable(QMUIDrawableHelper.getVectorDrawable(this, R.drawable.indicator_device_bottom_check));
      this.dataBinding.tabSegment.setDefaultSelectedColor(this.getResources().getColor(R.color.game_not_begin));
      this.dataBinding.tabSegment.setDefaultNormalColor(this.getResources().getColor(R.color.white));
      this.dataBinding.tabSegment.setIndicatorPosition(false);
      this.dataBinding.tabSegment.setTypefaceProvider(this);
      this.dataBinding.tabSegment.setIndicatorWidthAdjustContent(true);
      this.dataBinding.tabSegment.setHasIndicator(true);
      QMUITabSegment tabLayout = this.dataBinding.tabSegment;
      tabLayout.setMode(QMUITabSegment.MODE_SCROLLABLE);
      // false keeps the tabs added above instead of taking titles from the pager adapter.
      this.dataBinding.tabSegment.setupWithViewPager(this.dataBinding.pager, false);
      this.dataBinding.tabSegment.addOnTabSelectedListener(new ExchangeTabListener(this));
   }

   @Override
   public void showExchangeNumber(String number) {
      // Builds a fresh TitleBarHelper and sets the title, the subtitle with the given number, and
      // the right menu again.
      TitleBarHelper titleBar = new TitleBarHelper(this);
      titleBar.setTitleRes(R.string.exchange_shop_title);
      titleBar.setSubtitle(number, R.drawable.exchange_gem, this);
      String exchangeText = this.getString(R.string.my_exchanges);
      titleBar.setRightMenuText(exchangeText, R.color.pink, new ExchangeMoreClickListener(this));
   }

   @Override
   public Typeface getTypeface() {
      return null;
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Refreshes the gem count each time the screen comes back to the foreground.
      this.presenter.loadExchangeNumber();
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void start(Context context) {
         context.startActivity(new Intent(context, ExchangeActivity.class));
      }

      /**
       * The two starts run in this order, so the order detail for the record opens above the
       * exchange screen.
       */
      public final void startWithRecord(Context context, String record) {
         Intent intent = new Intent(context, ExchangeActivity.class);
         // An existing instance is reused and screens above it are closed.
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         context.startActivity(intent);
         OrderDetailActivity.Companion.start(context, record);
      }

      /**
       * Same as start, but an existing exchange screen is reused and the screens above it are
       * closed.
       */
      public final void startClearTop(Context context) {
         Intent intent = new Intent(context, ExchangeActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         context.startActivity(intent);
      }
   }
}
