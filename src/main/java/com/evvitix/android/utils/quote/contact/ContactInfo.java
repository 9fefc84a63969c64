/*
 * Plain contact value of name, phone and remark, with a normalized phone built once in the
 * constructor. equals and hashCode use name, phone and remark only, and equals requires the exact
 * same class, so a ContactInfo never equals a ContactEntry holding the same data.
 */
package com.evvitix.android.utils.quote.contact;

import java.io.Serializable;

public class ContactInfo implements Serializable {
    public String name;// 联系人姓名
    public String phone;// 联系人电话
    public String normalizedPhone;// 去掉横线和空白后的联系人电话
    public String remark;// 联系人备注

    public ContactInfo() {
    }

    public ContactInfo(String name, String phone, String remark) {
        this.name = name;
        this.phone = phone;
        this.remark = remark;
        if (phone != null) {
            // Every hyphen and whitespace character is removed, so "12-34 56" becomes "123456"; a
            // null phone leaves normalizedPhone null.
            this.normalizedPhone = phone.replaceAll("\\-|\\s", "");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ContactInfo other = (ContactInfo) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        if (phone == null) {
            if (other.phone != null) {
                return false;
            }
        } else if (!phone.equals(other.phone)) {
            return false;
        }
        if (remark == null) {
            if (other.remark != null) {
                return false;
            }
        } else if (!remark.equals(other.remark)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hash is built with multiplier 31 over the same fields equals compares, with null counted
        // as 0, so equal contacts hash alike.
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((phone == null) ? 0 : phone.hashCode());
        result = prime * result + ((remark == null) ? 0 : remark.hashCode());
        return result;
    }

}
