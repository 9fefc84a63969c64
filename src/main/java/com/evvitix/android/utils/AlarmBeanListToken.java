/*
 * Captures the generic type List<AlarmBean> so Gson can deserialize that list.
 */
package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.AlarmBean;

import java.util.List;

final class AlarmBeanListToken extends TypeToken<List<AlarmBean>> {

    AlarmBeanListToken() {
    }
}
