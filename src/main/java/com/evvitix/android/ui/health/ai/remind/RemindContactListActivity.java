/*
 * Lets the user pick phone contacts to add to the SOS or VIP list, leaving out numbers already on
 * that list. onCreate reads the mode and the cached list, and once contacts permission is held it
 * runs loadData. loadData builds the views, binds the search, sidebar and list listeners, and
 * starts LoadContactsTask. The task reads phone rows off the main thread and builds a search key
 * from each contact's number, name, pinyin and initials. onPostExecute then removes duplicates,
 * sorts the entries and hands them to the adapter. When a DealUserSos or DealUserVip task
 * succeeds, selectedContacts is returned to the caller as "data".
 */
package com.evvitix.android.ui.health.ai.remind;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.google.gson.Gson;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.UserVip;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.ChineseHelper;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.contact.ContactEntry;
import com.evvitix.android.utils.quote.contact.ContactListAdapter;
import com.evvitix.android.utils.quote.contact.SideBar;
import com.evvitix.android.widget.custom.ConfirmDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class RemindContactListActivity extends BaseActivity {
    ContactListAdapter contactAdapter;
    List<ContactEntry> allContacts;
    List<UserVip> vipList;
    /**
     * Returned to the caller under "data" once a SOS or VIP task succeeds.
     */
    ArrayList<UserVip> selectedContacts;
    int listType;
    ListView listView;
    ImageView clearButton;
    EditText searchEdit;
    private SideBar sideBar;
    private TextView overlayText;
    private ChineseHelper pinyinUtil;

    /**
     * Order matters: initViews creates the views and adapter that bindListeners and the load task
     * then use.
     */
    final void loadData() {
        initViews();
        bindListeners();
        loadContacts();
    }

    private void bindListeners() {
        // 清除搜索框
        clearButton.setOnClickListener(new RemindContactListClearClickListener(this));

        // 搜索框改变监听器
        searchEdit.addTextChangedListener(new RemindContactListSearchWatcher(this));

        // 字母列表拖动监听器
        sideBar.setOnTouchingLetterChangedListener(new RemindContactSideBarListener(this));

        // 列表点击监听器
        listView.setOnItemClickListener(new ContactListItemClickListener(this));

        // 列表触摸监听器
        listView.setOnTouchListener(new ContactListTouchListener(this));
    }

    private void initViews() {
        findViewById(R.id.button1).setVisibility(View.VISIBLE);
        findViewById(R.id.button1).setOnClickListener(new ContactConfirmClickListener(this));
        ((TextView) findViewById(R.id.btn_text)).setText(R.string.str_contact_number);

        sideBar = (SideBar) findViewById(R.id.siderbar);
        overlayText = (TextView) findViewById(R.id.textdialog);
        sideBar.setTextView(overlayText);

        clearButton = (ImageView) findViewById(R.id.search_clear);
        searchEdit = (EditText) findViewById(R.id.query);
        listView = (ListView) findViewById(R.id.country_lvcountry);
        pinyinUtil = ChineseHelper.getInstance();
        contactAdapter = new ContactListAdapter(this);
        listView.setAdapter(contactAdapter);
        allContacts = new ArrayList<>();
        // The confirm button starts disabled and grey.
        findViewById(R.id.button1).setEnabled(false);
        ((TextView) findViewById(R.id.btn_text)).setText(R.string.str_contact_number);
        ((TextView) findViewById(R.id.btn_text)).setTextColor(getResources().getColor(R.color.grey_dark));

        loadingDialog = new ConfirmDialog(RemindContactListActivity.this, true);
        loadingDialog.setOnClickListener2(new ContactListBackClickListener(this));
        loadingDialog.setOnDismissListener(new RemindContactListDismissListener(this));
    }

    private void loadContacts() {
        // The progress dialog stays up until onPostExecute or onTaskResult dismisses it.
        showProgressDialog(R.string.str_data_loading);
        new LoadContactsTask().execute();
    }

    /**
     * Removes later entries equal to an earlier one, as judged by ContactEntry.equals, working in
     * place and returning the same list. After a removal j steps back so the entry that slid into
     * slot j is checked too. For [A, B, A, A], i=0 removes the A at slot 2, rechecks slot 2,
     * removes the next A and leaves [A, B]. The cost is quadratic in the list size.
     */
    private synchronized List<ContactEntry> removeDuplicates(List<ContactEntry> list) {

        List<ContactEntry> newContacts = list;

        for (int i = 0; i < newContacts.size() - 1; ++i) {
            for (int j = i + 1; j < newContacts.size(); ++j) {
                if (newContacts.get(i).equals(newContacts.get(j))) {
                    newContacts.remove(j);
                    --j;
                }
            }
        }
        return newContacts;
    }

    /**
     * 将每个字的首字母拼接为小写字符串
     */
    private String toFullPinyinKey(String src) {

        if (src == null) {
            return "#";
        }

        char[] srcChar;
        srcChar = src.toCharArray();
        String pinyin = "";
        for (char aSrcChar : srcChar) {
            pinyin += getFirstLetter(String.valueOf(aSrcChar));
        }
        return pinyin.toLowerCase(Locale.CHINESE);
    }

    private String toPinyin(String src) {

        if (src == null) {
            return "#";
        }

        // Returns the full pinyin of the whole string in lower case; null input gives "#".
        return pinyinUtil.getPinyin(src).toLowerCase(Locale.CHINESE);
    }

    /**
     * Takes the first character of the pinyin, upper-cased, and maps anything outside A–Z to "#".
     * Any value returned is therefore a single letter A–Z or "#".
     */
    private String getFirstLetter(String src) {
        if (src == null) {
            return "#";
        }
        String pinyin = pinyinUtil.getPinyin(src);
        String firstLetter = pinyin.substring(0, 1).toUpperCase(Locale.CHINESE);
        if (!firstLetter.matches("[A-Z]")) {
            firstLetter = "#";
        } else {
            firstLetter = firstLetter.toUpperCase(Locale.CHINESE);
        }

        return firstLetter;
    }

    /**
     * Lower-cases the keyword and keeps, in allContacts order, each contact whose searchKey
     * contains it. The contains check drops entries equal to one already kept. An empty keyword
     * matches every contact.
     */
    final List<ContactEntry> searchContacts(String keyword) {
        keyword = keyword.toLowerCase();
        List<ContactEntry> contactList = new ArrayList<>();
        for (ContactEntry contact : allContacts) {
            if (contact.searchKey.contains(keyword) && !contactList.contains(contact))
                contactList.add(contact);
        }
        return contactList;
    }

    @Override
    public void onTaskResult(TaskType task, Object result, boolean flag) {
        dismissProgress();
        if (result instanceof Throwable) {
            showToast(((Throwable) result).getMessage());
        } else {
            // Only the SOS and VIP task types return a result. The selection goes back under
            // "data", the key RemindContactActivity reads, and onBackPressed closes this screen.
            switch (task) {
                case TASK_TYPE_DealUserSos:
                case TASK_TYPE_DealUserVip:
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", selectedContacts);
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    onBackPressed();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout(R.layout.activity_country_list, R.string.str_remind_contact_add);

        try {
            // Defaults to VIP (2) here, unlike RemindContactActivity, which defaults to SOS. An
            // unknown mode returns before any loading.
            listType = getIntent().getIntExtra("sos_or_vip", 2);
        } catch (Exception e) {
            return;
        }
        String cache = null;
        switch (listType) {
            case 1:
                setTitleText(getString(R.string.str_remind_sos_add));
                cache = AppDataCache.getValueByKey(this, "sos_contact");
                break;
            case 2:
                setTitleRes(R.string.str_remind_vip_add);
                cache = AppDataCache.getValueByKey(this, "vip_contact");
                break;
            default:
                return;
        }
        if (!TextUtils.isEmpty(cache)) {
            try {
                // The cached list is used only to filter out numbers that are already saved. If
                // parsing fails it falls back to an empty list, so every contact is offered.
                vipList = new Gson().fromJson(cache, new RemindContactListVipListType(this).getType());
            } catch (Exception e) {
                vipList = new ArrayList<UserVip>();
            }
        } else {
            vipList = new ArrayList<UserVip>();
        }

        // Without contacts permission, loading waits for the permission callback; otherwise it
        // starts at once.
        if (!PermissionUtils.isGranted(PermissionConstants.CONTACTS)) {
            PermissionUtils permissionUtils = PermissionUtils.permission(PermissionConstants.CONTACTS);
            permissionUtils.callback(new RemindContactListPermissionCallback(this));
            permissionUtils.request();
        } else {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class LoadContactsTask extends AsyncTask<Void, Void, List<ContactEntry>> {
        final RemindContactListActivity activity = RemindContactListActivity.this;

        @Override
        protected List<ContactEntry> doInBackground(Void... params) {

            List<ContactEntry> contacts = new ArrayList<>();

            try {
                ContentResolver resolver = getApplicationContext().getContentResolver();
                // Queries phone data rows with display name, number and sort_key, ordered by
                // sort_key. A contact with several numbers yields several rows.
                Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, "sort_key"}, null, null, "sort_key COLLATE LOCALIZED ASC");
                // When there are no rows, the dialog is shown through runOnUiThread because this
                // code runs on a background thread, and an empty list is returned.
                if (phoneCursor == null || phoneCursor.getCount() == 0) {
                    runOnUiThread(new ShowDialogRunnable(this));
                    return contacts;
                }

                int phoneNumIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                int contactNameIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                int sortKeyIndex = phoneCursor.getColumnIndex("sort_key");
                if (phoneCursor.getCount() > 0) {
                    while (phoneCursor.moveToNext()) {
                        String phoneNumber = phoneCursor.getString(phoneNumIndex);
                        if (TextUtils.isEmpty(phoneNumber)) continue;
                        String contactName = phoneCursor.getString(contactNameIndex);
                        String sortKey = phoneCursor.getString(sortKeyIndex);
                        boolean flag = false;
                        // Each row is checked against the saved list in a linear scan. A number
                        // equal to any saved vip.phoneId is left out, so contacts already added
                        // are not offered again. The comparison is exact string equality, so
                        // differently formatted numbers count as distinct.
                        for (UserVip vip : vipList) {
                            if (phoneNumber.equals(vip.phoneId)) {
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            ContactEntry contactEntry = new ContactEntry(contactName, phoneNumber, sortKey);
                            // searchKey starts as the number and then gains the name, the full
                            // pinyin and the initials. Each part is appended only if the key does
                            // not already contain it, so a name whose pinyin equals its initials
                            // adds that string only once.
                            contactEntry.searchKey = phoneNumber;

                            if (!contactEntry.searchKey.contains(contactName.toLowerCase())) {
                                contactEntry.searchKey += contactName;
                            }
                            String strr = toPinyin(contactName).toLowerCase();
                            if (!contactEntry.searchKey.contains(strr)) {
                                contactEntry.searchKey += strr;
                            }
                            strr = toFullPinyinKey(contactName).toLowerCase();
                            if (!contactEntry.searchKey.contains(strr)) {
                                contactEntry.searchKey += strr;
                            }
                            LogUtils.d("SearchKey::" + contactEntry.searchKey);
                            contactEntry.sortLetter = getFirstLetter(contactName);
                            contacts.add(contactEntry);
                        }
                    }
                }

                phoneCursor.close();
            } catch (Exception ex) {
                Log.e("xbc", ex.getLocalizedMessage());
            }
            return contacts;
        }

        @Override
        protected void onPostExecute(List<ContactEntry> contacts) {
            // Runs on the main thread. It removes duplicates, sorts by ContactEntry's own
            // ordering, then refills allContacts in place so searchContacts works on the new data.
            contacts = removeDuplicates(contacts);
            Collections.sort(contacts);
            allContacts.clear();
            allContacts.addAll(contacts);
            contactAdapter.setItems(allContacts);
            dismissProgress();
        }
    }
}
