/*
 * A TypeToken subclass that captures List<HeartWordBean> as the generic type for Gson conversion.
 */
package com.evvitix.android.ui;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.HeartWordBean;

import java.util.List;

class HeartWordListType extends TypeToken < List < HeartWordBean >> {
    HeartWordListType(MainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    final MainActivity activity;
}
