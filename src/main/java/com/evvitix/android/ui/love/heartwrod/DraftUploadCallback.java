/*
 * When the cover view reports status 2, stores the result path on the matching saved draft and on
 * the current heart word, stamps the word with type, user and times, and opens
 * HeartwordPublishActivity with the word as a serializable extra; other statuses are ignored.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.content.Intent;
import android.os.Bundle;

import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.ui.love.heartwrod.view.HeartwordCoverView;
import com.evvitix.android.utils.AppDataCache;

class DraftUploadCallback implements HeartwordCoverView.StatusListener {
    final HeartwordActivity activity;

    DraftUploadCallback(HeartwordActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onStatus(int status, String resultPath) {
        if (status == 2) {
            activity.coverView.dismiss();
            HeartWordBean heartWord = activity.homeView.getHeartwrodItem();
            if (activity.draftList.size() > 0) {
                for (int k = 0; k < activity.draftList.size(); k++) {
                    // Drafts are matched by hwId; only the first match is updated and saved, and
                    // an empty list or no match leaves saved drafts untouched.
                    if (activity.draftList.get(k).getHwId() == heartWord.getHwId()) {
                        activity.draftList.get(k).setMediaUrl(resultPath);
                        AppDataCache.saveHeartWordDraft(activity, activity.draftList.get(k));
                        break;
                    }
                }
            }
            heartWord.setType(1);
            heartWord.setUserInfo(activity.userInfo);
            // Bind and create times each take their own currentTimeMillis reading, so they can
            // differ by a few milliseconds.
            heartWord.setBindTime(System.currentTimeMillis());
            heartWord.setMediaUrl(resultPath);
            heartWord.setCreateTime(System.currentTimeMillis());
            Intent intent = new Intent(activity, HeartwordPublishActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("heartword_bean", heartWord);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
