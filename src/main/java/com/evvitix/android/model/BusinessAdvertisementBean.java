/*
 * Public-field holder of a tenant id, a state string and that tenant's advertisement item list.
 */
package com.evvitix.android.model;

import java.util.List;

public class BusinessAdvertisementBean {

    public List<BusinessAdvertisementItemBean> businessAdvertisementItemList;

    public String state;

    public int tenantId;
}
