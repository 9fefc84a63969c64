/*
 * Shows the logged-in user's profile (avatar, nick, sex, marital status, birthday) and lets each
 * row be changed. Avatar, nick and sex open UserInfoSetActivity with request code 1; on RESULT_OK,
 * refreshUserInfo reloads userInfo from AppDataCache and posts a user-info-change event. Marital
 * status and birthday are picked in TimePickerPopup instances created in onCreate; the marital
 * choice is sent as an update here, and onTaskResult then posts the same event and reloads
 * userInfo.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;
import com.evvitix.android.widget.TimePickerPopup;
import com.evvitix.android.widget.custom.CircleImageView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class UserPersonalDataActivity extends BaseActivity {
    /**
     * Created in onCreate with mode 2; its listener sends maritalSts updates.
     */
    private TimePickerPopup maritalPicker;
    /**
     * Created in onCreate with mode 1 and a BirthdayPickListener; onClick opens it from the
     * birthday row with the birthday string.
     */
    private TimePickerPopup sexPicker;

    /**
     * Eight digits once onCreate has run, taken either from userInfo.birthday or built from
     * today's date; onCreate parses its year and month from it.
     */
    String birthday;
    TextView nickView;
    TextView birthdayView;
    TextView sexView;
    ImageView qrCodeView;
    TextView birthdayHintView;

    /**
     * Redraws avatar, name, sex and marital status from the cached user info. Calls after an edit
     * (isInitial false) post a user-info-change event first; the initial call from onCreate does
     * not.
     */
    private void refreshUserInfo(boolean isInitial) {
        if (!isInitial) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_USERINFO_CHANGE));
        }
        userInfo = AppDataCache.getCurrentUserInfo(this);
        PictureManager.displayImage(userInfo.headImage, (CircleImageView) findViewById(R.id.tx_img));

        if (TextUtils.isEmpty(userInfo.nick)) {
            // A number with "+", or shorter than 11 characters, is shown in full; otherwise it is
            // masked as the first three and digits 7 to 10, e.g. 13812345678 becomes 138****5678.
            if (userInfo.phoneId.contains("+") || userInfo.phoneId.length() < 11) {
                nickView.setText(userInfo.phoneId);

            } else {
                nickView.setText(userInfo.phoneId.substring(0, 3) + "****" + userInfo.phoneId.substring(7, 11));
            }
        } else {
            nickView.setText(userInfo.nick);
        }

        // Sex codes 1 and 2 pick a label; any other code clears it.
        if (userInfo.sex == 1) {
            sexView.setText(R.string.userinfo_sex_male);

        } else if (userInfo.sex == 2) {
            sexView.setText(R.string.userinfo_sex_female);

        } else {
            sexView.setText(null);
        }

        // Codes 0 to 3 pick a label; any other code leaves the previous text in place.
        if (userInfo.maritalSts == 0) {
            ((TextView) findViewById(R.id.marital_status)).setText(R.string.marital_secret);

        } else if (userInfo.maritalSts == 1) {
            ((TextView) findViewById(R.id.marital_status)).setText(R.string.marital_single);

        } else if (userInfo.maritalSts == 2) {
            ((TextView) findViewById(R.id.marital_status)).setText(R.string.marital_married);

        } else if (userInfo.maritalSts == 3) {
            ((TextView) findViewById(R.id.marital_status)).setText(R.string.marital_remarried);
        }
    }

    /**
     * Handles the marital-status update sent from onCreate's picker listener; no progress dialog
     * is shown for that request, so none is dismissed here.
     */
    @Override
    public void onTaskResult(TaskType type, Object result, boolean success) {
        if (result instanceof Throwable) {
            showTextAndDismiss(((Throwable) result).getMessage());
            return;
        }

        switch (type) {
            case TASK_TYPE_UMUpdUser:
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_USERINFO_CHANGE));
                // userInfo is reloaded from the cache but the rows are not redrawn; the marital
                // label was already set by the picker listener.
                userInfo = AppDataCache.getCurrentUserInfo(this);
                showErrorAndDismiss(R.string.update_success);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results with request code 1, used by all three UserInfoSetActivity
        // launches, trigger a refresh.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            refreshUserInfo(false);
        }
    }

    /**
     * Avatar, nick and sex rows open UserInfoSetActivity in modes 5, 1 and 2; the marital and
     * birthday rows open the pickers instead.
     */
    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.avatar_layout:
                intent = new Intent(this, UserInfoSetActivity.class)
                        .putExtra("userinfo_set_type", 5);
                startActivityForResult(intent, 1);
                break;
            case R.id.nick_layout:
                intent = new Intent(this, UserInfoSetActivity.class)
                        .putExtra("userinfo_set_type", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.sex_layout:
                intent = new Intent(this, UserInfoSetActivity.class)
                        .putExtra("userinfo_set_type", 2);
                startActivityForResult(intent, 1);
                break;
            case R.id.married_layout:
                maritalPicker.showWithSelected(userInfo.maritalSts);
                break;
            case R.id.birthdate_layout:
                sexPicker.showWithDate(birthday);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base onCreate already sees it.
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setLayout(R.layout.personal_data, R.string.title_profile);
        // This class never calls setResult again, so its caller always receives result code 255.
        setResult(255);

        nickView = findViewById(R.id.nick);
        qrCodeView = findViewById(R.id.zxing_qrcode);
        sexView = findViewById(R.id.sex);
        birthdayView = findViewById(R.id.tx_tv_birthday);
        birthdayHintView = (TextView) findViewById(R.id.tx_tv_birthday);
        // A missing head image is replaced with a fixed default URL before display.
        if (userInfo.headImage == null) {
            userInfo.headImage = "http://img-server.example/default/headpic.png";
        }
        PictureManager.displayImage(userInfo.headImage, (CircleImageView) findViewById(R.id.tx_img));

        // birthday is kept as yyyyMMdd; without one, today's date is used
        int year, month, day;
        // Only an 8-digit value is taken as yyyyMMdd; e.g. on 5 March 2024 the default is
        // "20240305".
        if (!TextUtils.isEmpty(userInfo.birthday) && userInfo.birthday.length() == 8 && TextUtils.isDigitsOnly(userInfo.birthday)) {
            birthday = userInfo.birthday;
        } else {
            year = Calendar.getInstance().get(Calendar.YEAR);
            month = Calendar.getInstance().get(Calendar.MONTH) +1;
            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
            String monthStr = String.format("%02d", month);
            String dayStr = String.format("%02d", day);
            birthday = year + monthStr + dayStr;
        }

        // The QR code view is only loaded when the user has a QR code value, with the bitmap
        // handed to QrCodeLoadTarget.
        if (!TextUtils.isEmpty(userInfo.userQrCode)) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
            requestBuilder.load(userInfo.headImage);
            requestBuilder.into(new QrCodeLoadTarget(this));
        }

        // E.g. "19900715" gives year 1990 and month 7, shown below as 1990 and "07"; with no
        // stored birthday the row shows the marital_secret text instead. A stored value that is
        // not 8 digits falls back to today, so today's year and month are shown.
        year = Integer.parseInt(birthday.substring(0,4));
        month = Integer.parseInt(birthday.substring(4,6));

        ((TextView) findViewById(R.id.tx_tv_birthday)).setText(TextUtils.isEmpty(userInfo.birthday) ?
                getString(R.string.marital_secret) : getString(R.string.user_info_birthday, String.valueOf(year),
                String.format("%02d", month)));

        sexPicker = new TimePickerPopup(this, 1);
        sexPicker.setOnPickListener(new BirthdayPickListener(this));
        maritalPicker = new TimePickerPopup(this, 2);
        maritalPicker.setOnPickListener((selectedIndex, option2, option3) -> {
            CommonParams params = new CommonParams();
            // Picker indices start at 0, so index 0 sends 1 (single), 1 sends 2 (married) and 2
            // sends 3 (remarried).
            int status = selectedIndex + 1;

            // The label is updated right away, before any reply arrives.
            if (status == 0 || status == 1) {
                ((TextView) findViewById(R.id.marital_status)).setText(R.string.marital_single);

            } else if (status == 2) {
                ((TextView) findViewById(R.id.marital_status)).setText(R.string.marital_married);

            } else if (status == 3) {
                ((TextView) findViewById(R.id.marital_status)).setText(R.string.marital_remarried);
            }

            Map<String, Object> map = new HashMap<>();
            map.put("evvitixId", userInfo.evvitixId);
            // maritalSts goes out as an int, while the sex update in UserInfoSetActivity sends a
            // string.
            map.put("maritalSts", status);

            params.put("userInfo", map);
            sendRequest(TaskType.TASK_TYPE_UMUpdUser, params, this);
        });

        // All five rows route to this activity's onClick.
        findViewById(R.id.nick_layout).setOnClickListener(this);
        findViewById(R.id.sex_layout).setOnClickListener(this);
        findViewById(R.id.married_layout).setOnClickListener(this);
        findViewById(R.id.birthdate_layout).setOnClickListener(this);
        findViewById(R.id.avatar_layout).setOnClickListener(this);

        // Initial draw, so no change event is posted.
        refreshUserInfo(true);
    }

    @Override
    protected void onDestroy() {
        // Besides releasing ImageEncoder, this screen also clears selectedPhotos, which
        // UserInfoSetActivity.onDestroy does not.
        super.onDestroy();
        ImageEncoder.release();
        ImageEncoder.selectedPhotos.clear();
    }
}
