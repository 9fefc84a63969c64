/*
 * Public-field description of one advertisement resource: type, resource URL, link URL, sort key
 * and state.
 */
package com.evvitix.android.model;

public class BusinessAdvertisementItemBean {

    public int resourceType;

    public String resourceUrl;

    public int sort;

    public String state;

    public String url;
}
