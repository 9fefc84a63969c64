/*
 * Input panel fragment that inflates fragment_input_custom as its view. It clears its view cache
 * map whenever that view is destroyed.
 */
package com.evvitix.android.ui.notice.im;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvitix.android.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;

import java.util.HashMap;

public final class CustomInputFragment extends BaseInputFragment {


    public void clearViewCache() {
        if (this.viewCache != null)
            this.viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_input_custom, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the base teardown, so no cached views outlive the destroyed
        // view.
        this.clearViewCache();
    }

    private HashMap viewCache;
}
