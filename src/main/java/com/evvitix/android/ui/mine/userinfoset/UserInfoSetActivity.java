/*
 * Hosts one of several single-field profile editors, chosen in onCreate from the userinfo_set_type
 * extra, and wires the small listener classes in this package to its views. Text and sex edits go
 * out as an update request, while avatar edits go through PictureManager: permission request,
 * picker, onResult2 upload, onStatus progress. onTaskResult handles every server reply, reporting
 * success, setting RESULT_OK and usually closing the screen. Player edits read and write the list
 * owned by BarturnActivity.instance at playerPosition, so that instance and index must be valid
 * before any player screen is built.
 */
package com.evvitix.android.ui.mine.userinfoset;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.imsdk.TIMFriendshipManager;
import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.ui.health.ai.amuse.barturn.BarturnActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.colors.TaskCallback;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;
import com.evvitix.android.widget.custom.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserInfoSetActivity extends BaseActivity implements TaskCallback, PictureManager.PictureCallback {

    /**
     * Screen mode from the intent, default 1; it also decides whether onTaskResult closes the
     * screen (mode 5 stays open) and is passed to uploadPhoto.
     */
    private int userInfoSetType;
    /**
     * Created in onCreate for every mode, since onActivityResult forwards to it unconditionally;
     * listeners call configure on it to open the picker.
     */
    PictureManager imagePicker;
    private Uri imageUri;
    /**
     * Assigned only by initPlayerInfoView; PlayerImageLoadListener draws into it.
     */
    CircleImageView avatarView;
    /**
     * Index into the player list, read from the player_position extra; -1 means missing and stops
     * onCreate before any player view is built.
     */
    int playerPosition;
    /**
     * Shared with PlayerImageLoadListener, ProfileTextWatcher and SaveProfileClickListener, which
     * read or change player entries through it.
     */
    BarturnActivity playerActivity;
    /**
     * Tip dialog shown while a picked photo is handed to uploadPhoto; it is only created in
     * onResult2, so onStatus relies on onResult2 having run first.
     */
    private com.qmuiteam.qmui.widget.dialog.QMUITipDialog permissionDialog;

    /**
     * Asks for camera and external storage access together; PermissionResultCallback opens the
     * picker only on its no-argument grant callback.
     */
    final void requestCameraPermission() {
        com.yxp.permission.util.lib.PermissionUtil.getInstance()
                .request(this, new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, new PermissionResultCallback(this));
    }

    /**
     * Sets up mode 3: rows for the current player avatar and name, where tapping the avatar opens
     * the picker and tapping the name opens mode 4 for the same position.
     */
    private void initPlayerInfoView() {
        setTitleRes(R.string.player_modify);
        findViewById(R.id.player_avatar_old_layout).setVisibility(View.VISIBLE);
        findViewById(R.id.player_name_old_layout).setVisibility(View.VISIBLE);
        findViewById(com.tencent.qcloud.tim.uikit.R.id.view_line).setVisibility(View.VISIBLE);
        avatarView = findViewById(R.id.login_avatar_new);
        findViewById(R.id.player_avatar_old_layout).setOnClickListener(new AvatarPickClickListener(this));
        findViewById(R.id.player_name_old_layout).setOnClickListener(new PlayerEditClickListener(this));
        ((TextView) findViewById(R.id.player_name_old)).setText(playerActivity.getPlayerList().get(playerPosition).name);
        // Shows the player's stored imageUrl in the new-avatar view; after an upload,
        // PlayerImageLoadListener redraws that view.
        PictureManager.displayImageWithDefault(playerActivity.getPlayerList().get(playerPosition).imageUrl, avatarView);
    }

    /**
     * Sets up mode 2; the radio group is pre-checked from userInfo.sex, and any value other than 1
     * or 2 leaves both options unchecked.
     */
    private void initSexView() {
        setTitleRes(R.string.userinfo_sex);
        findViewById(R.id.sex_radio_group).setVisibility(View.VISIBLE);
        findViewById(R.id.male_select).setOnClickListener(new SelectMaleClickListener(this));
        findViewById(R.id.female_select).setOnClickListener(new SelectFemaleClickListener(this));

        if (userInfo.sex == 2) {
            ((RadioGroup) findViewById(R.id.sex_radio_group)).check(R.id.female_select);

        } else if (userInfo.sex == 1) {
            ((RadioGroup) findViewById(R.id.sex_radio_group)).check(R.id.male_select);
        }
    }

    /**
     * Sets up mode 5, where the submit control starts the permission request rather than opening
     * the picker, so camera access is asked for first.
     */
    private void initHeadImageView() {
        setTitleText(getString(R.string.title_upload_head_image));
        findViewById(R.id.save_text_layout).setVisibility(View.VISIBLE);
        PictureManager.displayImage(userInfo.headImage, (ImageView) findViewById(R.id.login_avatar));
        findViewById(R.id.submit_text).setVisibility(View.VISIBLE);
        findViewById(R.id.submit_text).setOnClickListener(new PermissionRequestClickListener(this));
        findViewById(R.id.photo_format_hint).setVisibility(View.VISIBLE);
    }

    /**
     * Sets up modes 1 and 4, editing the user's nick when isSelfEdit is true and the player's name
     * otherwise.
     */
    private void initUserNameView(boolean isSelfEdit) {
        setTitleRes(R.string.userinfo_nickname);
        findViewById(R.id.userinfo_input_layout).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.player_save)).setText(R.string.title_save);
        ((TextView) findViewById(R.id.player_save)).setTextColor(getResources().getColor(R.color.text_hit));
        // The player_save label above starts in the same text_hit colour that ProfileTextWatcher
        // uses for the disabled state.
        findViewById(R.id.submit_text).setVisibility(View.VISIBLE);

        ((EditText) findViewById(R.id.userinfo_input)).addTextChangedListener(new ProfileTextWatcher(this, isSelfEdit));
        // The watcher is attached before the current name is filled in below, so that setText
        // fires it once: the text equals the current name, so saving starts disabled and the clear
        // button shows when the name is non-empty.
        findViewById(R.id.clear_text).setOnClickListener(new ClearTextClickListener(this));
        findViewById(R.id.submit_text).setOnClickListener(new SaveProfileClickListener(this, isSelfEdit));
        ((EditText) findViewById(R.id.userinfo_input)).setText(isSelfEdit ? userInfo.nick : playerActivity.getPlayerList().get(playerPosition).name);
        ((EditText) findViewById(R.id.userinfo_input)).setSelection(((EditText) findViewById(R.id.userinfo_input)).length());
    }

    /**
     * Sends a sex update for code 1 or 2 from the select listeners; an unchanged value closes the
     * screen without a request. The code goes out as a string, e.g. 2 becomes "2", and
     * onTaskResult handles the reply and closes the screen on success.
     */
    final void updateSex(int sex) {
        CommonParams params = new CommonParams();
        if (userInfo.sex == sex) {
            finish();

        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("evvitixId", userInfo.evvitixId);
            map.put("sex", String.valueOf(sex));

            params.put("userInfo", map);
            showProgressDialog(R.string.submitting);
            sendRequest(TaskType.TASK_TYPE_UMUpdUser, params, this);
        }
    }

    /**
     * Called by PictureManager with the chosen image; shows a tip dialog and starts the upload,
     * passing the current mode and the user's evvitixId to uploadPhoto, and onStatus later closes
     * this dialog.
     */
    @Override
    public void onResult2(Uri uri, Intent intent) {
        com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder builder = new com.qmuiteam.qmui.widget.dialog.QMUITipDialog.Builder(this);
        builder.setIconType(1);
        permissionDialog = builder.create();
        permissionDialog.show();
        imagePicker.uploadPhoto(uri, userInfoSetType, userInfo.evvitixId, this);
    }

    /**
     * Handles every request reply for this screen. The progress dialog is dismissed first, so a
     * failure reported as a Throwable also clears it before its message is shown.
     */
    @Override
    public void onTaskResult(TaskType type, Object result, boolean success) {
        dismissProgress();

        if (result instanceof Throwable) {
            showTextAndDismiss(((Throwable) result).getMessage());
            return;
        }

        switch (type) {
            case TASK_TYPE_UMUpdUser:
                showErrorAndDismiss(R.string.update_success);
                setResult(Activity.RESULT_OK);
                // Mode 5 stays open after a successful update; every other mode closes with
                // RESULT_OK, which makes a caller such as UserPersonalDataActivity reload the
                // profile.
                if (userInfoSetType != 5) {
                    onBackPressed();
                }
                break;
            case TASK_TYPE_UpdHeadImage:
                JSONObject json = (JSONObject) result;
                // Without headImageUrl in the reply nothing is updated or shown. With it, the
                // cached login user, the on-screen avatar and the IM SDK profile image all get the
                // new URL, and FriendshipCallback only logs the IM result.
                if (json.has("headImageUrl")) {
                    String url = json.optString("headImageUrl");
                    AppDataCache.updateLoginUserInfoField(this, "headImage", url);
                    PictureManager.displayImage(url, (ImageView) findViewById(R.id.login_avatar));
                    showErrorAndDismiss(R.string.update_success);
                    setResult(Activity.RESULT_OK);

                    HashMap<String, Object> profile = new HashMap<>();
                    profile.put("Tag_Profile_IM_Image", url);
                    TIMFriendshipManager.getInstance().modifySelfProfile(profile, new FriendshipCallback(this));
                }
                break;
            case TASK_TYPE_UpdPlayerImage:
                JSONObject data = (JSONObject) result;
                // Both imageId and imageUrl must be present; then the player entry is updated and
                // the image loaded asynchronously, and PlayerImageLoadListener caches the bitmap
                // on that entry. Otherwise the submit control is hidden and a failure message
                // shown.
                if (data.has("imageId") && data.has("imageUrl")) {
                    playerActivity.getPlayerList().get(playerPosition).imageId = data.optInt("imageId");
                    playerActivity.getPlayerList().get(playerPosition).imageUrl = data.optString("imageUrl");

                    ImageLoader.getInstance().loadImage(playerActivity.getPlayerList().get(playerPosition).imageUrl, MyApp.fittedDisplayOptions
                            , new PlayerImageLoadListener(this));
                    setResult(Activity.RESULT_OK);
                    showErrorAndDismiss(R.string.update_success);
                    findViewById(R.id.submit_text).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.submit_text).setVisibility(View.GONE);
                    showErrorAndDismiss(R.string.update_fail);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Upload progress from PictureManager: status 1 swaps the tip dialog for an uploading progress
     * dialog, and any other status reports failure.
     */
    @Override
    public void onStatus(int status, String msg) {
        permissionDialog.dismiss();
        if (status == 1) {
            showProgressDialog(R.string.uploading);
        } else {
            showErrorAndDismiss(R.string.update_fail);
        }
    }

    /**
     * Every result, whatever its request code, is passed on to imagePicker after the base class
     * has seen it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base onCreate already sees it.
        loginRequired = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_set);

        imagePicker = new PictureManager(this, this, 1);
        // Modes 3 and 4, and onResume in mode 3, read the player list through this reference.
        playerActivity = BarturnActivity.instance;
        try {
            // A missing extra gives mode 1, the nick editor; if reading the intent throws, no
            // section is set up.
            userInfoSetType = getIntent().getIntExtra("userinfo_set_type", 1);
        } catch (Exception e) {
            return;
        }
        // 1: nickname, 2: sex, 3: player info, 4: player name, 5: head image
        if (userInfoSetType == 1) {
            initUserNameView(true);
        } else if (userInfoSetType == 2) {
            initSexView();
        } else if (userInfoSetType == 3 || userInfoSetType == 4) {
            try {
                playerPosition = getIntent().getIntExtra("player_position", -1);
            } catch (Exception e) {
                playerPosition = -1;
            }
            // Without a player position neither player section is set up.
            if (playerPosition == -1) {
                return;
            }
            if (userInfoSetType == 3) {
                initPlayerInfoView();
            } else {
                initUserNameView(false);
            }
        } else if (userInfoSetType == 5) {
            initHeadImageView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ImageEncoder.release();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the permission request with the base class's reserveRequestCode leads to the
        // camera, and only if its first result is granted. The photo goes to a new file in the
        // photo dir named by the current time in milliseconds, e.g. 1234567.jpg, and the capture
        // starts with request code 4097, which onActivityResult forwards to imagePicker.
        if (requestCode == reserveRequestCode && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            imageUri = Uri.fromFile(new File(EvvitixFileUtils.getPhotoDir(), System.currentTimeMillis() + ".jpg"));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 4097);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Mode 3 re-reads the player name each time it returns to the front, which picks up a name
        // saved by the mode-4 screen, and marks its own result OK.
        if (userInfoSetType == 3) {
            setResult(Activity.RESULT_OK);
            ((TextView) findViewById(R.id.player_name_old)).setText(playerActivity.getPlayerList().get(playerPosition).name);
        }
    }
}
