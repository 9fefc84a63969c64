/*
 * Screen of three safety options (find device, phone lost and SOS), each with a picture the user
 * can set and a mask view shown over that picture. On start it wires the click handlers, builds
 * the picture manager and the device dialog, and fetches the stored option images;
 * OptionImageCallback then starts a PhotoLoadThread for each image. Tapping an option image stores
 * its id in mSelectedOptionId and requests camera and storage permission, and the picked image is
 * then shown and uploaded under that id. Deleting removes the image on the server, after which
 * SafeStatusCallback calls resetMask for that same id.
 */
package com.evvitix.android.ui.health.ai.safe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import andios.framework.util.LoginHelper;
import app.bluetooth.manager.WenBluetoothManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.IconGridBinding;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.health.ai.remind.RemindPhoneloseActivity;
import com.evvitix.android.ui.health.ai.remind.RemindSOSActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;
import com.evvitix.android.widget.custom.FindDeviceDialog;
import com.yxp.permission.util.lib.PermissionRequester;
import kotlin.jvm.internal.Intrinsics;
import app.widget.titlebar.TitleBarHelper;

import java.io.IOException;

/**
 * 安全中心
 */
public final class SafeCenterActivity extends AndiosBaseActivity<IconGridBinding> implements PictureManager.PictureCallback,
        View.OnClickListener {

    /**
     * Fixed ids that tie an option to its image view and mask. They are the values sent to the
     * server and compared in MaskUpdateRunnable and resetMask.
     */
    private final int FIND_PHONE_OPTION_ID = 1007;
    private final int PHONE_LOST_OPTION_ID = 1008;
    private final int SOS_OPTION_ID = 1009;
    private int permissionRequestCode = 0x1113;

    private PictureManager mPictureManager;
    private FindDeviceDialog mDeviceWindow;
    /**
     * Option chosen by the last option-image tap. The picker result, the delete button and
     * SafeStatusCallback all read it later, so it must be set before the picker opens.
     */
    private int mSelectedOptionId;
    private WenBluetoothManager wenBluetoothManager;

    /**
     * Static accessors like this one let the helper classes in this package reach the activity's
     * private members.
     */
    public static final PictureManager getPictureManager(SafeCenterActivity activity) {
        return activity.mPictureManager;
    }

    private void startPhotoLoad(Uri photoUri, int id) {
        new PhotoLoadThread(this, id, photoUri).start();
    }

    public static final void resetMaskFor(SafeCenterActivity activity, int optionId) {
        activity.resetMask(optionId);
    }

    public static final void startPhotoLoadFor(SafeCenterActivity activity, Uri photoUri, int optionId) {
        activity.startPhotoLoad(photoUri, optionId);
    }

    public static final int getFindDeviceOptionId(SafeCenterActivity activity) {
        return activity.FIND_PHONE_OPTION_ID;
    }

    public static final int getHelpOptionId(SafeCenterActivity activity) {
        return activity.SOS_OPTION_ID;
    }

    public static final int getPhoneOptionId(SafeCenterActivity activity) {
        return activity.PHONE_LOST_OPTION_ID;
    }

    public static final int getSelectedOptionId(SafeCenterActivity activity) {
        return activity.mSelectedOptionId;
    }

    /**
     * Undoes MaskUpdateRunnable for one option: it restores the option's default drawable and
     * hides its mask with GONE. An unknown id changes nothing.
     */
    private void resetMask(int optionId) {
        ImageView mask;
        if (optionId == FIND_PHONE_OPTION_ID) {
            binding.iconTop.setImageResource(R.drawable.safe_find);
            mask = binding.badgeOne;
            Intrinsics.checkExpressionValueIsNotNull(mask, "dataBinding.findMask");
        } else if (optionId == PHONE_LOST_OPTION_ID) {
            binding.badgeFour.setImageResource(R.drawable.safe_phone);
            mask = binding.badgeSix;
            Intrinsics.checkExpressionValueIsNotNull(mask, "dataBinding.phoneMask");
        } else {
            if (optionId != SOS_OPTION_ID) {
                return;
            }
            binding.badgeTwo.setImageResource(R.drawable.safe_help);
            mask = binding.badgeThree;
            Intrinsics.checkExpressionValueIsNotNull(mask, "dataBinding.helpMask");
        }
        mask.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected void initViews() {
        new TitleBarHelper(this).setTitleRes(R.string.safe_center_title);
        // Built before any click handler is attached, because the delete listener and the
        // permission paths both use it.
        mPictureManager = new PictureManager(this, this, 6);
        mPictureManager.setTitleRes(R.string.amuse_change_card_bg_p11a);
        // The chooser's delete button removes the selected option's image on the server.
        mPictureManager.setButtonListener(R.id.choose_delete, new ConnectClickListener(this));

        binding.badgeTwo.setOnClickListener(this);
        binding.iconTop.setOnClickListener(this);
        binding.badgeSeven.setOnClickListener(this);
        binding.cardTop.setOnClickListener(this);
        binding.cardMiddle.setOnClickListener(this);
        binding.cardBottom.setOnClickListener(this);

        // All three cards get the same 12 dp corner radius and shadow.
        binding.cardTop.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 14, 0.6f);

        binding.cardMiddle.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 14, 0.6f);

        binding.cardBottom.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 12), 14, 0.6f);

        // Loads the saved option images asynchronously; the results arrive in OptionImageCallback.
        ApiRequests.instance.getOptionImages().enqueue(new OptionImageCallback(this));

        wenBluetoothManager = WenBluetoothManager.getInstance();

        mDeviceWindow = new FindDeviceDialog(this);
    }

    public final void requestPhotoPermission() {
        PermissionRequester.getInstance()
                .request(SafeCenterActivity.this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                        new PermissionCallback(this));
    }

    /**
     * The checks run in order. If Bluetooth is off, it asks to enable it and stops; if the user is
     * not logged in, it shows the confirm dialog. Only after both checks pass is the device dialog
     * shown, so after enabling Bluetooth the user must tap again.
     */
    public final void checkBluetoothAndShowDeviceWindow() {
        if (!wenBluetoothManager.isBluetoothEnabled()) {
            wenBluetoothManager.requestEnableBluetooth();
            return;
        }

        if (!LoginHelper.isLoggedIn(getActivity())) {
            MainActivity.showConfirmDialog(getActivity());
            return;
        }

        mDeviceWindow.show2();
    }

    @Override
    public void onStatus(int status, String provider) {
    }

    /**
     * Receives the picked image. When the Uri is non-null it is shown at once through a
     * PhotoLoadThread; the encoded file is then uploaded under mSelectedOptionId with the id type
     * from AppDataCache. An encoding IOException is only printed.
     */
    @Override
    public void onResult2(Uri resultUri, Intent data) {
        int wwid = AppDataCache.getEvvitixIdType(SafeCenterActivity.this);
        if (resultUri != null) {
            startPhotoLoad(resultUri, mSelectedOptionId);
        }
        try {
            mPictureManager.uploadAmuseBackground(ImageEncoder.encode(resultUri != null ? resultUri.getPath() : null), mSelectedOptionId, wwid, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result so the picture manager can finish its pick flow.
        mPictureManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Maps the tapped view id to an action. card_top runs the device check, and phoneLy and sosLy
     * open their reminder screens. badge_two, phoneImg and sosImg set mSelectedOptionId and fall
     * through to the permission request; for example, phoneImg sets 1008 and then requests
     * permission. A null view or any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        Integer id = null;
        if (v != null) {
            id = v.getId();
        }
        if (id == null || id != R.id.badge_two) {
            if (id != null && id == R.id.card_top) {
                checkBluetoothAndShowDeviceWindow();
                return;
            }

            if (id == null || id != R.id.phoneImg) {
                if (id != null && id == R.id.phoneLy) {
                    Intent intent = new Intent(this, RemindPhoneloseActivity.class);
                    startActivity(intent);
                    return;
                }
                if (id == null || id != R.id.sosImg) {
                    if (id == null || id != R.id.sosLy) {
                        return;
                    }
                    Intent intent = new Intent(this, RemindSOSActivity.class);
                    startActivity(intent);
                    return;
                } else {
                    mSelectedOptionId = SOS_OPTION_ID;
                }
            } else {
                mSelectedOptionId = PHONE_LOST_OPTION_ID;
            }
        } else {
            mSelectedOptionId = FIND_PHONE_OPTION_ID;
        }

        requestPhotoPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the device dialog so it is not left showing while the screen is paused.
        mDeviceWindow.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a matching request code with a granted first result configures the picture manager;
        // an empty result array is skipped by the length check.
        if (requestCode == permissionRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mPictureManager.configure(true, 1);
        }
    }

}
