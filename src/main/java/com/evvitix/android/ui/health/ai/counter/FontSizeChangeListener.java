package com.evvitix.android.ui.health.ai.counter;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.RadioView;

/**
 * Applies the chosen font option to the title and saves it for later sessions.
 */
class FontSizeChangeListener implements RadioView.ItemClickListener {
    final TecDetailActivity activity;

    FontSizeChangeListener(TecDetailActivity tecDetailActivity) {
        this.activity = tecDetailActivity;
    }

    /**
     * The text size is the option's value plus 14, so value 0 gives 14 and value 2 gives 16.
     */
    @Override
    public void onItemClick(int index) {
        activity.binding.titleText.setTextSize(index + 14);
        AppDataCache.saveFontValue(MyApp.instance, index);
    }
}
