/*
 * TypeToken subclass whose type is List<UserAppRmd>, for Gson list deserialization.
 */
package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserAppRmd;

import java.util.List;

final class UserAppRmdListType extends TypeToken<List<UserAppRmd>> {
}
