package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.InitModel;

import java.util.List;

/**
 * Gson 泛型类型令牌：用于反序列化配置项列表。
 */
final class ConfigItemListType extends TypeToken<List<InitModel.ConfigItem>> {}
