/*
 * Loads the saved option backgrounds that the server returns onto the cards. A null or empty list
 * does nothing, and entries with an empty store path are skipped. Every other path is parsed as a
 * URI and handed to loadPhotoAsync together with its option id.
 */
package com.evvitix.android.ui.health.ai.amuse;

import android.net.Uri;

import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.OptionImgBean;
import com.evvitix.android.utils.common.lang.text.StringUtils;

import java.util.List;

class OptionImgCallback extends BaseCallback<List<OptionImgBean>> {

    final AmuseActivity activity;

    OptionImgCallback(AmuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<OptionImgBean> result) {
        super.onSuccess(result);
        if (result == null || result.size() <= 0) {
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            String storePath = result.get(i).getStorePath();
            int optionId = result.get(i).getOptionId();
            if (StringUtils.isEmpty(storePath)) {
                continue;
            }
            // Option ids outside 1001 to 1005 pass through here and are then ignored by
            // ImageMaskRunnable.
            activity.loadPhotoAsync(Uri.parse(storePath), optionId);
        }
    }
}
