/*
 * ListView that shows a footer row and asks a listener for more data when scrolling stops on the
 * last row. Scroll events go first to a HeaderScrollListener, which forwards them back to this
 * view. When a load starts, loading is set and onLoadMore is called. The caller must call
 * onLoadFinished to allow the next request, and setHaveMoreData to update the footer or stop
 * further loads.
 */
package com.evvitix.android.widget.custom.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitix.android.R;
import com.evvitix.android.utils.scroll.HeaderScrollListener;

public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * While false, no load is requested; only setHaveMoreData changes it.
	 */
	private boolean hasMore = true;
	/**
	 * Set when a load starts and cleared only by onLoadFinished, so repeated idle scrolls cannot
	 * start overlapping loads.
	 */
	private boolean loading = false;

	private View footerView;
	private ProgressBar progressBar;
	private TextView footerText;

	private OnLoadMoreListener loadMoreListener;
	private SwipeRefreshLayout refreshLayout;
	private HeaderScrollListener scrollListener;

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		footerView = LayoutInflater.from(context).inflate(R.layout.view_loadmore_footer, this, false);
		progressBar = footerView.findViewById(R.id.progress_bar);
		footerText = footerView.findViewById(R.id.loading_text);

		// Added as a non-selectable footer. It still counts in getCount, so the last position
		// belongs to the footer.
		addFooterView(footerView, null, false);
		scrollListener = new HeaderScrollListener(this);
		scrollListener.setExternalScrollListener(this);
		setOnScrollListener(scrollListener);
	}


	public void hideFooter() {
		footerView.setVisibility(View.GONE);
	}


	public void onLoadFinished() {
		loading = false;
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the footer, so this matches only when the footer row itself is
		// visible.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
			// Nothing loads unless a SwipeRefreshLayout was set and it is not refreshing.
			if (refreshLayout != null && !refreshLayout.isRefreshing() && !loading) {
				if (loadMoreListener != null && hasMore) {
					loading = true;
					loadMoreListener.onLoadMore();
				}
			}
		}
	}


	/**
	 * Always makes the footer visible again, undoing hideFooter.
	 */
	public void setHaveMoreData(boolean hasMore) {
		footerView.setVisibility(View.VISIBLE);
		this.hasMore = hasMore;

		if (!hasMore) {
			footerText.setText(R.string.no_more_data);
			progressBar.setVisibility(GONE);
		} else {
			footerText.setText(R.string.loading_more);
			progressBar.setVisibility(View.VISIBLE);
		}
	}


	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}


	/**
	 * Also passes the layout to the header scroll listener. Without this call,
	 * onScrollStateChanged never loads.
	 */
	public void setSwipeRefreshLayout(SwipeRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
		this.scrollListener.setRefreshLayout(refreshLayout);
	}

	public interface OnLoadMoreListener {

		void onLoadMore();
	}

}
