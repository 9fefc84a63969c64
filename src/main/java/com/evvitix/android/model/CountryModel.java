/*
 * Country entry with display name, dial code and sort key; the constructor also derives a dial
 * code without separators.
 */
package com.evvitix.android.model;

import android.graphics.drawable.Drawable;

/**
 * 国家
 */
public class CountryModel {

    public String countryName;//国名
    public String countryNumber;//国家代号
    public String simpleCountryNumber;//去除分割符后的代号
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public Drawable contactPhoto;//头像
    public String countrySortKey;

    public CountryModel(String countryName, String countryNumber,String countrySortKey) {
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;

        if (countryNumber != null) {
            // Removes every hyphen and whitespace character, e.g. "1-242" becomes "1242"; with a
            // null countryNumber, simpleCountryNumber stays null.
            simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
        }
    }
}
