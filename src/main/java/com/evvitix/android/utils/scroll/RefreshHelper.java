/*
 * Gives a SwipeRefreshLayout its spinner colours: the first primary and the first accent colour
 * from DeviceConstants, which the spinner cycles through.
 */
package com.evvitix.android.utils.scroll;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvitix.android.utils.colors.DeviceConstants;

/**
 * Common look of the pull-to-refresh layouts: the spinner in the app's colours.
 */
public class RefreshHelper {

    public static void init(Context context, SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeColors(DeviceConstants.colorsPrimary[0], DeviceConstants.colorsAccent[0]);
    }
}
