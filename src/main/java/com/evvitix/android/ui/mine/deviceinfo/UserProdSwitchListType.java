/*
 * Gson TypeToken subclass that keeps the List<UserProdSwitch> type argument at runtime for
 * deserializing; the activity field is only stored.
 */
package com.evvitix.android.ui.mine.deviceinfo;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserProdSwitch;

import java.util.List;

class UserProdSwitchListType extends TypeToken<List<UserProdSwitch>> {

    final DeviceConfirmBindActivity activity;

    UserProdSwitchListType(DeviceConfirmBindActivity activity) {
        this.activity = activity;
    }
}
