/*
 * Orders UserEvvitixPasswordBean items by settedTime, ascending. It compares with relational
 * operators, so no difference is computed, and equal times give 0.
 */
package com.evvitix.android.model;

import java.util.Comparator;

public class MorsePasswordSortComparator implements Comparator<UserEvvitixPasswordBean> {

    @Override
    public int compare(UserEvvitixPasswordBean o1, UserEvvitixPasswordBean o2) {
        if (o1.settedTime > o2.settedTime) {
            return 1;
        } else if (o1.settedTime < o2.settedTime) {
            return -1;
        }
        return 0;
    }
}
