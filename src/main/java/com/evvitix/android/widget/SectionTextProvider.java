/*
 * Supplies a label string for a pair of int values.
 */
package com.evvitix.android.widget;

public interface SectionTextProvider {
    public String getLabel(int first, int second);
}
