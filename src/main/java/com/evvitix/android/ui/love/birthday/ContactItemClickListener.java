/*
 * Turns a tap on a contact row into a new birthday entry: it reads the tapped contact from the
 * activity's adapter, copies name and phone into a fresh model and opens the edit screen with it.
 */
package com.evvitix.android.ui.love.birthday;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.quote.contact.ContactEntry;

import java.io.Serializable;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
  final FriendBirthdayChoiceActivity activity;

  ContactItemClickListener(FriendBirthdayChoiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position indexes the activity's own adapter, so the list must be backed by that adapter.
    ContactEntry entry = activity.adapter.getItem(position);

    MemorialModel model = new MemorialModel();
    model.setContent(entry.name);
    // Type 0 is the value the edit screen treats as a birthday when choosing its titles and
    // labels.
    model.setType(0);
    model.setPhoneId(entry.phone);
    LogUtils.a("手机号码：" + entry.phone);
    ActivityNavigator.startActivityWithParams((Activity) activity, MemorialBitrhdayEditActivity.class, (Serializable) model, -1);
  }
}
