/*
 * Gson TypeToken that captures List<MusicAlbumBean> for deserializing JSON arrays.
 */
package com.evvitix.android.utils;

import com.google.gson.reflect.TypeToken;
import com.evvitix.android.model.MusicAlbumBean;

import java.util.List;

final class MusicAlbumListType extends TypeToken<List<MusicAlbumBean>> {
}
