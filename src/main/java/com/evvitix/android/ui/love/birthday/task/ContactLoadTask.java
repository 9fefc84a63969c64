/*
 * Loads the phone's contact numbers off the main thread and hands a sorted list to a
 * ContactListView. onPreExecute calls the view's onComplete. doInBackground queries the
 * phone-number rows and builds a ContactEntry with a search key and sort letter for each row that
 * has a number, optionally keeping only the first row per display name. onPostExecute removes
 * equal entries, sorts the rest and calls onStart2 followed by onSuccess, or onError2 when the
 * background step returned null.
 */
package com.evvitix.android.ui.love.birthday.task;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import com.evvitix.android.ui.love.birthday.view.ContactListView;
import com.evvitix.android.utils.ChineseHelper;
import com.evvitix.android.utils.quote.contact.ContactEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ContactLoadTask extends AsyncTask<Void, Void, List<ContactEntry>> {
  private Context context;

  private boolean filterDuplicates;

  /**
   * Created only when filterDuplicates is set. It maps each kept display name to its phone number,
   * though only the keys are checked, and it is cleared and nulled once the load ends.
   */
  private ArrayMap<String, String> keyMap;

  private ChineseHelper pinyinHelper;

  private ContactListView view;

  public ContactLoadTask(Context context, ContactListView view, boolean filterDuplicates) {
    this.context = context;
    this.view = view;
    this.filterDuplicates = filterDuplicates;
    this.pinyinHelper = ChineseHelper.getInstance();
    if (filterDuplicates) {
      this.keyMap = new ArrayMap<>();
    }
  }

  /**
   * Builds initials: each character adds the first letter of its pinyin, or "#" when that pinyin
   * does not start with a letter, and the result is lowercased. If the helper returns "zhang" and
   * "san" for a two-character name, the key is "zs".
   */
  private String toPinyinKey(String name) {
    String noLetter = "#";
    if (name == null) {
      return noLetter;
    }
    char[] charArray = name.toCharArray();
    int length = charArray.length;
    String result = "";
    for (int i = 0; i < length; i++) {
      result =
          result + getFirstLetter(
              String.valueOf(charArray[i]));
    }
    return result.toLowerCase(Locale.CHINESE);
  }

  private String getFirstLetter(String name) {
    String noLetter = "#";
    if (name == null) {
      return noLetter;
    }

    String s = this.pinyinHelper.toPinyin(name);
    // Only the first character of the helper's output is used, so that output must be non-empty;
    // substring(0, 1) throws on an empty result.
    s = s.substring(0, 1).toUpperCase(Locale.CHINESE);
    if (s.matches("[A-Z]")) {
      return s.toUpperCase(Locale.CHINESE);
    }
    return noLetter;
  }

  /**
   * Removes later entries equal to an earlier one, keeping the first; step j back after each
   * removal so the next element is not skipped.
   */
  private synchronized List<ContactEntry> removeDuplicates(List<ContactEntry> entries) {
    for (int i = 0; i < entries.size() - 1; i++) {
      int start = i + 1;
      for (int j = start; j < entries.size(); j++) {
        if (entries.get(i).equals(entries.get(j))) {
          entries.remove(j);
          j--;
        }
      }
    }
    return entries;
  }

  @Override
  protected List<ContactEntry> doInBackground(Void... params) {
    List<ContactEntry> contacts = new ArrayList<>();
    try {
      ContentResolver resolver = this.context.getContentResolver();
      Cursor cursor = resolver
          .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] { "display_name", "data1",
              "sort_key" }, null,
              null,
              "sort_key COLLATE LOCALIZED ASC");
      // A null cursor or zero rows gives null, which onPostExecute turns into onError2.
      if (cursor == null || cursor.getCount() == 0) {
        return null;
      }
      int phoneNumberColumn = cursor.getColumnIndex("data1");
      int displayNameColumn = cursor.getColumnIndex("display_name");
      int sortKeyColumn = cursor.getColumnIndex("sort_key");
      if (cursor.getCount() > 0) {
        while (cursor.moveToNext()) {
          String phoneNumber = cursor.getString(phoneNumberColumn);
          // Rows with a null or empty number are skipped, so every entry carries a phone.
          if (!TextUtils.isEmpty(phoneNumber)) {
            String displayName = cursor.getString(displayNameColumn);
            String sortKey = cursor.getString(sortKeyColumn);
            ContactEntry entry = new ContactEntry(displayName, phoneNumber, sortKey);
            // search key: number, name, full pinyin and pinyin initials
            entry.searchKey = phoneNumber;
            if (!entry.searchKey.contains(displayName.toLowerCase())) {
              entry.searchKey = entry.searchKey + displayName;
            }
            String pinyin = this.pinyinHelper.toPinyin(displayName).toLowerCase();
            if (!entry.searchKey.contains(pinyin)) {
              entry.searchKey += pinyin;
            }
            String uniqueKey = toPinyinKey(displayName).toLowerCase();
            if (!entry.searchKey.contains(uniqueKey)) {
              entry.searchKey += uniqueKey;
            }
            entry.sortLetter = getFirstLetter(displayName);
            if (!this.filterDuplicates) {
              contacts.add(entry);
            } else if (!this.keyMap.containsKey(entry.name)) {
              this.keyMap.put(entry.name, entry.phone);
              contacts.add(entry);
            }
          }
        }
      }
      cursor.close();
    } catch (Exception e) {
      Log.e("xbc", e.getLocalizedMessage());
    }
    if (this.keyMap != null) {
      this.keyMap.clear();
      this.keyMap = null;
    }
    return contacts;
  }

  @Override
  protected void onPostExecute(List<ContactEntry> contacts) {
    this.view.onStart2();
    if (contacts != null) {
      removeDuplicates(contacts);
      // Collections.sort uses ContactEntry's natural ordering; removeDuplicates runs first and
      // edits the same list in place.
      Collections.sort(contacts);
      this.view.onSuccess(contacts, false, true);
      return;
    }
    this.view.onError2(-1, "没有权限");
  }

  @Override
  protected void onPreExecute() {
    this.view.onComplete();
  }
}
