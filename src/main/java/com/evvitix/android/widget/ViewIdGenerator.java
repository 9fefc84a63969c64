/*
 * Hands out unique view ids, using the framework's generator from API 17 on and its own atomic
 * counter below that.
 */
package com.evvitix.android.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    @SuppressLint("NewApi")
    public static int generateId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A compare-and-set loop reads the current id, stores the next one, and retries if
            // another thread changed the counter in between, so no id is returned twice. After
            // 16777215 the counter wraps back to 1.
            for (;;) {
                final int result = nextId.get();
                int newValue = result + 1;
                if (newValue > 16777215) { newValue = 1; }
                if (nextId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        } else {
            return View.generateViewId();
        }
    }
}
