/*
 * Contact that the contact list sorts, searches and checks: it adds a search key, a section letter
 * and a checked flag to the base contact, and shows the phone in place of an empty name.
 */
package com.evvitix.android.utils.quote.contact;

import com.evvitix.android.utils.common.lang.text.StringUtils;

import java.io.Serializable;

public class ContactEntry extends ContactInfo implements
        Comparable<ContactEntry>, Serializable {
    /** Number, name, full pinyin and initials run together, searched by the contact lists. */
    public String searchKey;
    public String sortLetter; // 分类排序的首字母
    private boolean checked;

    public ContactEntry(String name, String phone, String remark) {
        super(name, phone, remark);
    }

    @Override
    public int compareTo(ContactEntry another) {
        // Order is "@" first, then other letters by String compareTo, then "#" last; equal letters
        // return 0, so names within one section are not ordered by this method.
        if (sortLetter.equals(another.sortLetter)) {
            return 0;
        } else if (sortLetter.equals("@")
                || another.sortLetter.equals("#")) {
            return -1;
        } else if (sortLetter.equals("#")
                || another.sortLetter.equals("@")) {
            return 1;
        } else {
            return sortLetter.compareTo(another.sortLetter);
        }
    }

    public String getDisplayName() {
        return StringUtils.isEmpty(this.name) ? this.phone : this.name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

}
