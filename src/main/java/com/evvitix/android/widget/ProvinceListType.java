/*
 * A Gson TypeToken that captures the generic type ArrayList<Province>, so Gson can deserialize a
 * list of provinces.
 */
package com.evvitix.android.widget;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class ProvinceListType extends TypeToken<ArrayList<Province>> {
    ProvinceListType(){

    }
}
