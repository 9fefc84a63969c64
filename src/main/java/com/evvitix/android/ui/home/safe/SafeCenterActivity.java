/*
 * Runs the safety center screen, with find-device, lost-phone and SOS cards, each paired with a
 * tappable picture area. Tapping a picture area stores a type code (1007, 1008 or 1009) in
 * pictureType and asks the ImageLoader to select one picture. When onPictureSelected later
 * receives it, the picture is compressed and saved under that same type. The find-device card
 * turns on Bluetooth, or checks location permission and then shows a DeviceWindow. The other two
 * cards open the lost-phone and SOS reminder screens. updateMask replaces a card's image and hides
 * its mask for a given type code.
 */
package com.evvitix.android.ui.home.safe;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import andios.framework.permission.PermissionUtils;
import app.title.bar.TitleBar;
import ble.sdk.api.core.WenBluetoothManager;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.databinding.SafeCenterBinding;
import com.evvitix.android.http.ApiManager;
import com.evvitix.android.ui.dialog.LocationPermissionDialog;
import com.evvitix.android.ui.home.remind.RemindPhoneloseActivity;
import com.evvitix.android.ui.home.remind.RemindSOSActivity;
import com.evvitix.android.utils.ImageLoader;
import com.evvitix.android.utils.LanguageUtils;
import com.evvitix.android.utils.quote.photoalbum.PhotoAlbumUtils;
import com.evvitix.android.widget.custom.DeviceWindow;

import java.io.IOException;

/**
 * 安全中心
 */

public final class SafeCenterActivity extends AndiosBaseActivity<SafeCenterBinding> implements ImageLoader.OnPictureListener, View.OnClickListener {

    private DeviceWindow mDeviceWindow;//寻找设备

    private ImageLoader mPictureManager;

    /**
     * Shared between onClick and onPictureSelected. It must be set before selectPicture, because
     * the result is saved under whatever value it holds when the picture arrives.
     */
    private int pictureType;
    private final int findDeviceCode = 1007;
    private final int phoneCode = 1008;
    private final int sosCode = 1009;

    private WenBluetoothManager wenBluetoothManager;

    @Override
    public int getLayoutId() {
        return R.layout.safe_center;
    }

    @Override
    public void initViews() {
        new TitleBar(this).setTitle(R.string.global_index_safe_center);

        mPictureManager = new ImageLoader(this, this, 6);
        mPictureManager.setDialogTitle(2131755335);
        mPictureManager.setOnItemClickListener(R.id.native_press, new PictureClickListener(this));

        dataBinding.findPictureLy.setOnClickListener(this);
        dataBinding.phonePictureLy.setOnClickListener(this);
        dataBinding.sosPictureLy.setOnClickListener(this);
        dataBinding.findDeviceLy.setOnClickListener(this);
        dataBinding.phoneLy.setOnClickListener(this);
        dataBinding.sosLy.setOnClickListener(this);

        //设置圆角
        dataBinding.findDeviceLy.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this,12),14,0.6f);
        dataBinding.phoneLy.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this,12),14,0.6f);
        dataBinding.sosLy.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this,12),14,0.6f);

        //提示图片
        ApiManager.instance.getOptionImages().a(new MotionStepCallback(this));

        wenBluetoothManager = WenBluetoothManager.getBluetoothController();
        mDeviceWindow  = new DeviceWindow(this);
    }


    /**
     * Starts a CompressTask for the chosen picture, tagged with the card type the picture belongs
     * to.
     */
    private void startCompressTask(Uri uri, int pictureType) {

        CompressTask task = new CompressTask(this, pictureType, uri);
        task.start();
    }

    /**
     * Codes other than the three card codes return early, so no image changes and no mask is
     * hidden.
     */
    private void updateMask(int pictureType) {

        ImageView mask;
        if (pictureType == findDeviceCode) {
            dataBinding.findImage.setImageResource(R.drawable.find_device_lose);
            mask = dataBinding.findMask;
        } else if(pictureType == phoneCode) {

            dataBinding.phoneImage.setImageResource(R.drawable.find_phone_lose);
            mask = dataBinding.phoneMask;
        }else if(pictureType == sosCode) {

            dataBinding.helpImage.setImageResource(R.drawable.help_call);
            mask = dataBinding.helpMask;
        }else {
            return;
        }
        mask.setVisibility(View.GONE);
    }

    public void findDevice(){

        // When Bluetooth is off, this call only requests enabling it. The user has to tap the card
        // again to go on to the permission check and the device window.
        if(!wenBluetoothManager.isBluetoothEnabled()){
            wenBluetoothManager.enableBluetooth();
        }else {
            boolean locateAccessGranted = PermissionUtils.hasLocationPermission(getActivity());
            // Without location permission, the dialog is shown and the device window stays closed.
            if (!locateAccessGranted) {
                LocationPermissionDialog.show(getActivity());
                return;
            }
            LanguageUtils.prepareFindDevice(mContext);
            mDeviceWindow.show();
        }
    }

    @Override
    public void onPictureSelected(Uri uri, Intent intent) {

        // The quality is read before the branch, so the same value is used whether or not a
        // compress task starts.
        int quality = LanguageUtils.getImageQuality(this);

        // A compress task starts only for a non-null uri. The save below still runs when the uri
        // is null and loads the image with a null path.
        if(uri != null){
            startCompressTask(uri, pictureType);
        }

        try {
            // An IOException from loading or saving is only printed, so the user gets no feedback
            // when the save fails.
            mPictureManager.saveImage(PhotoAlbumUtils.loadImage(uri == null ? null : uri.getPath()), pictureType,quality ,null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPictureFailed(int requestCode, String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Recreates the loader when it is missing, so the picker result is still handed to an
        // ImageLoader instead of being dropped.
        if (mPictureManager == null)
            mPictureManager = new ImageLoader(this, this, 6);
        mPictureManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {

        // A null view produces a null id, so none of the branches below match and the click is
        // ignored.
        Integer id = view != null ? view.getId() : null;
        if (id != null && id == R.id.find_picture_ly) {

            pictureType = findDeviceCode;
            mPictureManager.selectPicture(true, 1);
        } else if (id != null && id == R.id.find_device_ly) {

            findDevice();
        } else if (id != null && id == R.id.phone_picture_ly) {

            pictureType = phoneCode;
            mPictureManager.selectPicture(true, 1);
        } else if (id != null && id == R.id.phone_ly) {

            Intent intent = new Intent(this, RemindPhoneloseActivity.class);
            startActivity(intent);
        } else if (id != null && id == R.id.sos_picture_ly) {

            pictureType = sosCode;
            mPictureManager.selectPicture(true, 1);
        } else if (id != null && id == R.id.sos_ly) {

            Intent intent = new Intent(this, RemindSOSActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPause(){
        super.onPause();

        // Closes the device window whenever the screen leaves the foreground. Because onPause
        // closes the window, it never stays open over another activity.
        mDeviceWindow.dismiss();
    }
}
