/*
 * Orders UserAppRmd items by ascending sortId; e.g. 2 against 5 returns -3.
 */
package com.evvitix.android.model;

import java.util.Comparator;

public class AppSortComparator implements Comparator<UserAppRmd> {
    public int compare(UserAppRmd one, UserAppRmd delist) {
        return one.sortId - delist.sortId;
    }
}
