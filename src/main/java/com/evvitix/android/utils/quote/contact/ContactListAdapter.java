/*
 * List adapter that draws each contact row with an optional section header, name, phone, a short
 * avatar text and a checkbox, and keeps its own list of selected entries. Selection is stored by
 * entry rather than by position, through contains and remove and so through ContactInfo.equals,
 * and it is emptied whenever new items are set. Sections are keyed by the char code of the first
 * character of sortLetter: getSectionForPosition returns that code, and getPositionForSection
 * scans for the first row with the same upper-cased character, so a row shows its header only when
 * it opens its section.
 */
package com.evvitix.android.utils.quote.contact;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.utils.colors.IconResources;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactListAdapter extends BaseListAdapter<ContactEntry> implements SectionIndexer {
    private List<ContactEntry> selectedItems;
    private Context context;

    public ContactListAdapter(Context context) {
        super(context);
        this.context = context;
        selectedItems = new ArrayList<>();
    }

    private boolean isItemSelected(ContactEntry contact) {
        return selectedItems.contains(contact);
    }

    private void deselect(int position) {
        // Because equality is by name, phone and remark, two identical contacts in the list share
        // one selection state.
        if (selectedItems.contains(items.get(position))) {
            selectedItems.remove(items.get(position));
        }
    }

    private void select(int position) {
        if (!selectedItems.contains(items.get(position))) {
            selectedItems.add(items.get(position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contact;
    }

    @Override
    public void bindView(int position, ViewHolder holder) {
        ContactInfo contact = (ContactInfo) getItem(position);
        ContactEntry entry = getItem(position);
        // Example: rows with letters A, A, B give sections 65, 65, 66; rows 0 and 2 are the first
        // rows of their sections and show the header, while row 1 hides it.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.findView(R.id.tv_letter).setVisibility(View.VISIBLE);
            ((TextView) holder.findView(R.id.tv_letter)).setText(entry.sortLetter);
        } else {
            holder.findView(R.id.tv_letter).setVisibility(View.GONE);
        }
        ((TextView) holder.findView(R.id.title)).setText(contact.name);
        ((TextView) holder.findView(R.id.tv_item_contact_skill)).setText(contact.phone);
        ((CheckBox) holder.findView(R.id.ck_box)).setChecked(isItemSelected(entry));

        String value = null;
        if (TextUtils.isEmpty(contact.name)) {
            value = contact.phone.substring(0, 2);
        } else {
            if (contact.name.length() < 2) {
                value = contact.name;
            } else {
                value = contact.name.substring(contact.name.length() - 2, contact.name.length());
            }
        }
        ((TextView) holder.findView(R.id.name_text)).setText(value);
        int index = 0;
        try {
            // The avatar background comes from a character near the end of the phone, taken by its
            // code modulo the icon count, so one number always gets the same background; any
            // failure is logged and index 0 is kept.
            index = contact.phone.charAt(contact.phone.trim().length() - 1) % IconResources.dotIcons.length;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.a("Number Format Error:" + contact.phone);
        }

        holder.findView(R.id.name_text).setBackgroundResource(IconResources.dotIcons[index]);
        // The divider under the row is hidden only for the last row.
        if (position == getCount() - 1) {
            holder.findView(R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.findView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setItems(List<ContactEntry> list) {
        super.setItems(list);
        // Earlier selections belong to the previous list, so they are dropped; clearSelection also
        // refreshes the list when anything had been selected.
        clearSelection();
    }

    public boolean isPositionSelected(int position) {
        return isItemSelected(items.get(position));
    }

    /**
     * Only the selection list changes here and no redraw is requested, so the checkbox reflects it
     * at the next bind.
     */
    public void toggleSelection(int position) {
        if (isItemSelected(items.get(position))) {
            deselect(position);
        } else {
            select(position);
        }

    }

    public void clearSelection() {
        if (selectedItems != null && selectedItems.size() > 0) {
            selectedItems.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * The internal list itself is returned, so changes made by the caller change the selection.
     */
    public List<ContactEntry> getSelectedItems() {
        return selectedItems;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    @Override
    public int getSectionForPosition(int position) {
        return items.get(position).sortLetter.charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (items != null && items.get(i) != null) {
                String sortStr = items.get(i).sortLetter;
                char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        // -1 when no row starts with that section character.
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
