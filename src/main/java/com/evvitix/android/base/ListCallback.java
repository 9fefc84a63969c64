package com.evvitix.android.base;

import java.util.List;

/**
 * Callback for list requests; onSuccess gets the page, whether more pages exist and whether the
 * page fits in the page size.
 */
public interface ListCallback<T> {

    void onStart2();

    void onError2(int errorCode, String message);

    void onSuccess(List<T> ts, boolean hasMore, boolean withinPageSize);

    void onComplete();
}
