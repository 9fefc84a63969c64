package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.UserProd;

import java.util.List;

/**
 * Gson 泛型类型令牌：用于反序列化用户产品列表。
 */
final class UserProdListType extends TypeToken<List<UserProd>> {}
