/*
 * Three spelling forms of a name, each starting as "" so readers need no null checks.
 */
package com.evvitix.android.model;

public class CountrySortToken {
    /**
     * 简拼
     */
    public String simpleSpell = "";

    /**
     * 全拼
     */
    public String wholeSpell = "";

    /**
     * 中文
     */
    public String chName = "";

}
