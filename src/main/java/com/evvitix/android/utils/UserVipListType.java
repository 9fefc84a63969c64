package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserVip;

import java.util.List;

/**
 * Gson 泛型类型令牌：用于反序列化 VIP 用户列表。
 */
final class UserVipListType extends TypeToken<List<UserVip>> {}
