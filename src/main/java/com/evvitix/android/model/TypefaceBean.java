/*
 * Model adding a title and a url string to BaseModel.
 */
package com.evvitix.android.model;

import com.evvitix.android.base.BaseModel;

public class TypefaceBean extends BaseModel {

    public String title;
    public String url;
}
