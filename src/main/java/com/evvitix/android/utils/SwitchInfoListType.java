package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.SwitchInfo;

import java.util.List;

/**
 * Gson 泛型类型令牌：用于反序列化开关信息列表。
 */
final class SwitchInfoListType extends TypeToken<List<SwitchInfo>> {}
