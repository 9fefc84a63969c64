/*
 * Handles taps on contact rows. It enforces the SOS count limit, refuses a second pick of the same
 * phone number, toggles the row, and then refreshes the confirm button's state and label from the
 * selected count.
 */
package com.evvitix.android.ui.health.ai.remind;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.utils.quote.contact.ContactEntry;

// Define ListView item click listener
class ContactListItemClickListener implements AdapterView.OnItemClickListener {
    final RemindContactListActivity activity;

    ContactListItemClickListener(RemindContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // In SOS mode, new picks are capped at 5 minus vipList's size. For example, with vipList
        // holding 2, once 3 rows are selected a fourth is refused. Tapping a row that is already
        // selected skips the cap so the row can be cleared.
        if (activity.listType == 1 && activity.contactAdapter.getSelectedItems().size() >= 5 - activity.vipList.size() && !activity.contactAdapter.isPositionSelected(position)) {
            activity.showToast(activity.getString(R.string.tip_sos_contact_max,5));
            return;
        }

        // 不在数组中 选择逻辑
        if (!activity.contactAdapter.isPositionSelected(position)) {
            ContactEntry ce = activity.contactAdapter.getItems().get(position);

            // 是否已存在，检测手机号
            for (ContactEntry tempCe : activity.contactAdapter.getSelectedItems()) {
                // Phone numbers are compared ignoring case. A match with any selected entry ends
                // the tap before the toggle.
                if (ce.phone.equalsIgnoreCase(tempCe.phone)) {
                    activity.showToast(activity.getString(R.string.sos_phone_exists));
                    return;
                }
            }
        }

        // 选择处理逻辑
        View vClick = view.findViewById(R.id.ck_box);
        // performClick flips the row's checkbox view and toggleSelection flips the adapter's
        // record, keeping the two in step.
        vClick.performClick();
        activity.contactAdapter.toggleSelection(position);

        // 选中数据发生了变化 刷新按钮
        if (activity.contactAdapter.getSelectedItems().size() > 0) {
            // With one or more rows selected, button1 is enabled and btn_text shows the count
            // through confirm_add.
            activity.findViewById(R.id.button1).setEnabled(true);
            ((TextView) activity.findViewById(R.id.btn_text)).setTextColor(activity.getResources().getColor(R.color.theme_primary));
            ((TextView) activity.findViewById(R.id.btn_text)).setText(activity.getString(R.string.confirm_add, activity.contactAdapter.getSelectedItems().size()));
        } else {
            // With no rows selected, the button is disabled and the label falls back to the select
            // prompt in the disabled colour.
            activity.findViewById(R.id.button1).setEnabled(false);
            ((TextView) activity.findViewById(R.id.btn_text)).setText(R.string.title_contact_select);
            ((TextView) activity.findViewById(R.id.btn_text)).setTextColor(activity.getResources().getColor(R.color.text_disable));
        }
    }
}
