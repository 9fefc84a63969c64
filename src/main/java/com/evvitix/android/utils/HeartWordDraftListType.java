package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.HeartWordDraftBean;

import java.util.List;

/**
 * Gson 泛型类型令牌：用于反序列化心语草稿列表。
 */
final class HeartWordDraftListType extends TypeToken<List<HeartWordDraftBean>> {}
