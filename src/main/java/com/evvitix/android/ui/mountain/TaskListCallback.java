/*
 * Collects the open tasks of a mission list into the mountain fragment and refreshes its mission
 * view. Only missions of type 1 are read. Their tasks with state 0 go into a fresh star-item list
 * and into the fragment's task list, and a counter shared with the caller goes up once per task.
 * The counter then sets page count, display count, offset and index to the same value. The refresh
 * runs on success, on empty or null data, and on failure.
 */
package com.evvitix.android.ui.mountain;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.MissionBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;
import retrofit2.Call;

public final class TaskListCallback extends BaseCallback {

    final MountainFragment fragment;

    /**
     * The caller owns this counter and it is never reset here, so counts add up across type-1
     * missions and across calls.
     */
    final Ref.IntRef counter;


    TaskListCallback(MountainFragment fragment, Ref.IntRef counter) {
        this.fragment = fragment;
        this.counter = counter;
    }


    @Override
    public void onSuccess(Object data) {
        // The raw data is cast to List without a check, so a non-list value fails with
        // ClassCastException.
        handleTasks((List) data);
    }

    public void handleTasks(List<? extends MissionBean> t) {
        super.onSuccess(t);
        if (t != null && !t.isEmpty()) {
            int size = t.size();
            for (int i = 0; i < size; i++) {
                if (t.get(i).getType() == 1) {
                    // Each type-1 mission replaces the star list, while the task list keeps
                    // growing.
                    MountainFragment.setStarItems(fragment, new ArrayList());
                    int taskSize = t.get(i).getTaskInfoList().size();
                    for (int index = 0; index < taskSize; index++) {
                        MissionBean.TaskInfoListBean bean = t.get(i).getTaskInfoList().get(index);
                        if (bean.getTaskState() == 0) {
                            MountainFragment.getStarItems(fragment).add(bean);
                            MountainFragment.getTaskList(fragment).add(bean);
                            counter.element++;
                        }
                    }
                    // Example: a counter of 0 and task states 0, 1, 0 leave the counter at 2, so
                    // all four values become 2.
                    MountainFragment.setPageCount(fragment, counter.element);
                    MountainFragment.setDisplayCount(fragment, counter.element);
                    MountainFragment.setOffset(fragment, counter.element);
                    MountainFragment.setIndex(fragment, counter.element);
                }
            }
        }
        MountainFragment.refreshMissions(fragment);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        super.onFailure(call, t);
        MountainFragment.refreshMissions(fragment);
    }


}
