/*
 * Handles taps in the picture-source action sheet owned by a PictureManager. The camera option
 * checks camera access, stores a target file Uri on the manager and launches image capture. The
 * album option opens the gallery picker, and cancel dismisses the sheet. The request codes 4097
 * (camera) and 4096 (album) must match the cases in PictureManager.onActivityResult.
 */
package com.evvitix.android.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.evvitix.android.R;

import java.io.File;

class PickerClickListener implements View.OnClickListener {

    final PictureManager picker;

    PickerClickListener(PictureManager pictureManager) {
        this.picker = pictureManager;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // 拍照
            case R.id.choose_take_photo: {
                if (!AppUtils.canUseCamera()) {
                    // When the camera is not usable, API 23 and later only show a toast asking the
                    // user to enable the permission. Older versions also request CAMERA; in both
                    // cases no capture starts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        Toast.makeText(picker.activity, R.string.can_not_use_camera_pls_enable_permission_manually, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(picker.activity, R.string.app_would_like_to_use_your_camera, Toast.LENGTH_SHORT).show();
                        ActivityCompat.requestPermissions(picker.activity, new String[]{Manifest.permission.CAMERA}, 4097);
                    }
                    return;
                }

                // The file name is the current millisecond timestamp plus .jpg, inside the photo
                // directory.
                File file = new File(EvvitixFileUtils.getPhotoDir(), Long.toString(System.currentTimeMillis()) + ".jpg");
                // The Uri is stored on the manager because onActivityResult reads the captured
                // file from cameraUri, not from the returned intent.
                picker.cameraUri = Uri.fromFile(file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picker.cameraUri);
                picker.activity.startActivityForResult(intent, 4097);
                break;
            }

            // 相册
            case R.id.choose_photo: {
                Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                picker.activity.startActivityForResult(pickIntent, 4096);
                break;
            }

            // 取消
            case R.id.choose_cancel: {
                picker.pickerView.dismiss();
                break;
            }

        }

    }

}
