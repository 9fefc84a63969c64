/*
 * Paged list loading on top of BaseActivity. loadPage moves the page counter, gets a request model
 * from the subclass, adds page parameters it lacks and sends it through HttpUtils.execute3 with
 * one shared callback. The loading flag blocks overlapping loads until setHasMore or rollbackPage
 * clears it. hasMore decides whether the next load continues or restarts at page 1.
 */
package com.evvitix.android.base;

import com.evvitix.android.model.NetworkModel;
import com.evvitix.android.utils.colors.HttpUtils;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;

import java.util.List;

public abstract class BaseListActivity<T> extends BaseActivity implements ListCallback<T> {
    private boolean hasMore;
    private boolean loading;
    private int currentPage = 1;
    /**
     * With the default, isWithinPageSize is true for every list size, e.g. 20 < Integer.MAX_VALUE.
     */
    private int pageSize = Integer.MAX_VALUE;
    private TaskCallback requestListener = new BaseListRequestCallback(this);

    protected String getRecordsKey() {
        return "records";
    }

    public void rollbackPage() {
        // With more pages, the page step back also clears loading through setHasMore; otherwise
        // only loading is cleared.
        if (isHasMore()) {
            setHasMore(false);
            setCurrentPage(getCurrentPage() - 1);
        } else {
            loading = false;
        }
    }

    protected abstract NetworkModel buildRequestModel();

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public final void loadPage() {
        if (loading) {
            return;
        }

        loading = true;

        // No more pages means a refresh from page 1; otherwise the next page, e.g. 2 becomes 3.
        if (!isHasMore()) {
            currentPage = 1;
        } else {
            ++currentPage;
        }

        onStart2();

        NetworkModel model = buildRequestModel();
        // A null model undoes the page move and clears loading, so later loads can still run.
        if (model != null) {
            // Values the subclass already put in the model are kept.
            if (!model.getParams().containsKey("currentPage")) {
                model.getParams().put("currentPage", getCurrentPage());
            }

            if (!model.getParams().containsKey("pageSize")) {
                model.getParams().put("pageSize", getPageSize());
            }

            HttpUtils.execute3(model.getTaskType(), model.getParams(), requestListener);
        } else {
            if (isHasMore()) {
                --currentPage;
            }
            loading = false;
        }
    }

    public void loadNextPageIfAvailable() {
        if (hasMore) {
            loadPage();
        }
    }

    protected abstract List<T> parseResponse(TaskType taskType, String response);

    protected void onRequestResult(TaskType taskType, Object responseObj) {

    }

    public void setHasMore(boolean hasMore) {
        // Ends the current load, so this must be called after every response for loadPage to run
        // again.
        loading = false;
        this.hasMore = hasMore;
    }

    public boolean isWithinPageSize(int size) {
        return size < getPageSize();
    }

    public void setCurrentPage(int page) {
        this.currentPage = page;
    }
}
