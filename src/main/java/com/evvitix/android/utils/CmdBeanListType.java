/*
 * Gson TypeToken that captures List<CMDBean> for deserializing JSON arrays.
 */
package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.CMDBean;

import java.util.List;

final class CmdBeanListType extends TypeToken<List<CMDBean>> {
}
