package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.TimeAlbumModel;

import java.util.List;

/**
 * Gson 泛型类型令牌：用于反序列化用户时间相册列表。
 */
final class UserTimeAlbumListType extends TypeToken<List<TimeAlbumModel.UserTimeAlbum>> {}
