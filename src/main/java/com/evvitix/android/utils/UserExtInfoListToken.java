/*
 * Captures the generic type List<UserExtInfo> at runtime so Gson can deserialize that list.
 */
package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserExtInfo;

import java.util.List;

final class UserExtInfoListToken extends TypeToken<List<UserExtInfo>> {

    UserExtInfoListToken() {
    }
}
