/*
 * Lets the user pick a friend for a birthday memorial, either from the phone contacts or by typing
 * a name. Contacts are loaded by ContactLoadTask once READ_CONTACTS is granted, and names already
 * used by existing birthday memorials arrive as launch params to pre-check matching entries.
 * Confirming a typed name opens MemorialBitrhdayEditActivity with a new type-0 memorial. The
 * screen closes itself when a memorial submit succeeds.
 */
package com.evvitix.android.ui.love.birthday;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.evvitix.android.R;
import com.evvitix.android.adapter.ContactAdapter2;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.model.MemorialModel;
import com.evvitix.android.ui.love.birthday.task.ContactLoadTask;
import com.evvitix.android.ui.love.birthday.view.ContactListView;
import com.evvitix.android.ui.love.birthday.weight.NameInputWindow;
import com.evvitix.android.utils.ActivityNavigator;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.common.lang.text.StringUtils;
import com.evvitix.android.utils.quote.contact.ContactEntry;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FriendBirthdayChoiceActivity extends BaseActivity implements ContactListView {

    ListView listView;

    ContactAdapter2 adapter;

    /**
     * Names passed in by the caller; MemorialBirthdayActivity sends the contents of memorials that
     * have user type 0 and type 0.
     */
    private ArrayList<String> selectedNames;

    private NameInputWindow inputWindow;

    private AdapterView.OnItemClickListener itemClickListener = new ContactItemClickListener(this);

    @Override
    public void onComplete() {
        dismissProgress();
    }

    @Override
    public void onError2(int errorCode, String message) {
        showToast(message);
    }

    /**
     * Each entry is checked exactly when its name is in selectedNames. For example, with ["Ann"],
     * an entry "Ann" is checked and "Bo" is not. The adapter list is replaced, never appended,
     * whatever isLoadMore says.
     */
    @Override
    public void onSuccess(List<ContactEntry> list, boolean isLoadMore, boolean isLastPage) {
        for (ContactEntry contactEntry : list) {
            contactEntry.setChecked(this.selectedNames.contains(contactEntry.name));
        }
        this.adapter.setItems(list);
    }

    @Override
    public void onStart2() {
        showProgressDialog(R.string.wait);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // btn_settings sits in the name input window. cancel is this activity's own button, wired
        // by the view binding, and it opens that window.
        if (id != R.id.btn_settings) {
            if (id == R.id.cancel) {
                this.inputWindow.show2();
            }
        } else {
            EditText editText = (EditText) this.inputWindow.findViewById2(R.id.et_nick_name);
            String trimmedText = AppUtils.getTrimmedText(editText);
            // An empty name keeps the window open and shows the field's hint text as the toast.
            if (StringUtils.isEmpty(trimmedText)) {
                showToast(editText.getHint().toString());
                return;
            }
            MemorialModel memorialModel = new MemorialModel(trimmedText);
            memorialModel.setType(0);
            // Request code -1 is passed, so no result is expected back from the edit screen.
            ActivityNavigator.startActivityWithParams((Activity) this, MemorialBitrhdayEditActivity.class, (Serializable) memorialModel, -1);
            this.inputWindow.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setLayout(R.layout.activity_memorial_birthday_choice, R.string.setting_friends_birthday);
        // Without the permission, initialisation waits: the request is made and onCreate returns
        // before initAppState.
        if (!PermissionUtils.isGranted("android.permission.READ_CONTACTS")) {
            PermissionUtils contactsPermission = PermissionUtils.permissionGroup(PermissionConstants.CONTACTS);
            contactsPermission.callback(new PermissionCallback(this));
            contactsPermission.request();
            return;
        }
        initAppState();
    }

    /**
     * Not private, so it can run from outside onCreate once contacts can be read; onCreate calls
     * it only when the permission is already held.
     */
    final void initAppState() {
        this.selectedNames = (ArrayList<String>) ActivityNavigator.getSerialParams(this);
        this.adapter = new ContactAdapter2(this);
        this.adapter.setOnItemClickListener(this.itemClickListener);
        this.listView.setAdapter(this.adapter);
        this.inputWindow = new NameInputWindow(this, 1);
        this.inputWindow.findViewById2(R.id.btn_settings).setOnClickListener(this);
        // Runs on the shared thread pool, with this activity passed as the ContactListView whose
        // onStart2, onSuccess, onError2 and onComplete handle progress and results.
        new ContactLoadTask(this, this, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage.type == EventType.EVENT_TYPE_MEMORIALMODEL_SUBMIT_SUCCESS) {
            finish();
        }
    }
}
