/*
 * Shows a two-step form for adding (operType 1) or editing (operType 2) a counter record passed in
 * the launching Intent. Step 1 takes a name and a note, and step 2 picks one of two preset images
 * or a custom photo from the camera. The step field drives showTypeLayout, and it also drives the
 * overridden finish and back handling, so closing at step 2 returns to step 1 instead of leaving.
 * A captured or picked photo reaches onResult2, which stores imageUri and selects the custom type.
 * submitRecord then copies the inputs into the record, encodes the photo or sets a preset index,
 * and sends it with operType.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.api.SimpleRequestCallback;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.EditFormBinding2;
import com.evvitix.android.model.BaseRequestBean;
import com.evvitix.android.model.NoFeelTecBean;
import com.evvitix.android.model.UploadCountBean;
import com.evvitix.android.utils.BitmapUtils;
import com.evvitix.android.utils.PictureManager;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.common.lang.text.StringUtils;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;

import java.io.File;
import java.io.IOException;

import app.widget.titlebar.TitleBarHelper;

public class AddTecActivity extends AndiosBaseActivity<EditFormBinding2> implements View.OnClickListener, PictureManager.PictureCallback {
    /**
     * Request code used when WRITE_EXTERNAL_STORAGE still has to be asked for;
     * onRequestPermissionsResult matches it before it launches the camera.
     */
    protected int permissionRequestCode = 0x1113;

    PictureManager imagePicker;
    private UploadCountBean record;

    /**
     * Image choices: 1 and 2 are the preset images sent as imageIndex, and 3 is a custom photo
     * sent as an encoded string.
     */
    private int imageTypeOne = 1;
    private int imageTypeTwo = 2;
    private int imageTypeCustom = 3;

    /**
     * Current form step: 1 shows the name and note row, 2 shows the image row. finish and
     * onBackPressed both read it.
     */
    int step = 1;
    private int imageType = imageTypeOne;
    /**
     * Last photo chosen, set only in onResult2 and encoded by submitRecord. It stays set after a
     * preset is selected, so the custom choice can be reselected without taking a new photo.
     */
    private Uri imageUri = null;
    /**
     * Output file of the pending camera capture, set just before the camera Intent starts and read
     * when the result arrives.
     */
    private Uri cameraUri = null;
    private int operType = 1;  //操作要求 1添加  2 修改

    boolean isEmpty = false;

    /**
     * Existing custom image, loaded with Glide in edit mode when the record's imageIndex is 3.
     */
    private String customImg = null;
    private RequestOptions glideOptions = new RequestOptions()
            .placeholder(R.drawable.default_avatar_74)
            .centerCrop();


    @Override
    public int getLayoutId() {
        return R.layout.activity_add_tec;
    }

    @Override
    public void initViews() {
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.setTitle("");
        titleBarHelper.setDividerVisible(false);

        // Extras are read before bindRecord, which needs record, operType and customImg.
        isEmpty = getIntent().getBooleanExtra("isEmpty", false);
        operType = getIntent().getIntExtra("operType", 1);
        record = (UploadCountBean) getIntent().getSerializableExtra("record");
        customImg = getIntent().getStringExtra("customImg");

        // Any operType other than 1 gets the edit labels.
        if (operType == 1) {
            binding.firstLabel.setText(R.string.inputName);
            binding.secondLabel.setText(R.string.chooseTecTitle);
        } else {
            binding.firstLabel.setText(R.string.mark);
            binding.secondLabel.setText(R.string.chooseTecTitle2);
        }

        imagePicker = new PictureManager(this, this, 7);
        binding.valueLabel.setOnClickListener(this);
        binding.secondLabel.setOnClickListener(this);
        binding.secondContainer.setOnClickListener(this);
        binding.thirdContainer.setOnClickListener(this);
        binding.firstContainer.setOnClickListener(this);

        binding.secondInput.addTextChangedListener(titleWatcher);
        // Edit data is filled in before the first layout is shown, and the form always opens at
        // step 1.
        bindRecord(record, operType);
        showTypeLayout(step);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results are handled here rather than by the picker, because the photo is at
        // cameraUri and not in data. A cancelled capture has a result other than RESULT_OK, so it
        // falls through to the picker.
        if (requestCode == 4097 && resultCode == RESULT_OK && cameraUri != null) {
            onResult2(cameraUri, data);
            return;
        }
        // All other results go to the picker, which is created first in the same way as in
        // initViews if it is missing.
        if (imagePicker == null) {
            imagePicker = new PictureManager(this, this, 7);
        }
        imagePicker.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStatus(int requestCode, String message) {

    }

    @Override
    public void onResult2(Uri uri, Intent finalData) {
        LogUtils.d("uri==" + uri);
        imageUri = uri;
        // Resolves the URI to a file path and decodes it for the preview. Selecting the custom
        // type also shows firstIcon and hides the preset icons.
        String path = FileUtil.getPath(context, uri);
        Bitmap bm = BitmapUtils.loadBitmap(path);
        binding.avatarImage.setImageBitmap(bm);
        showImageType(imageTypeCustom);
    }

    @Override
    public void finish() {
        // At step 2 finish only steps back, so code that must close the screen sets step to 1
        // first, as the submit callback does. Any other step value does nothing.
        if (step == 1) {
            super.finish();
        } else if (step == 2) {
            step = 1;
            showTypeLayout(step);
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as finish: back at step 2 shows the first row again instead of leaving.
        if (step == 1) {
            super.onBackPressed();
        } else if (step == 2) {
            step = 1;
            showTypeLayout(step);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.valueLabel:
                submitRecord(record);
                break;
            case R.id.secondContainer:
                // If a photo was already taken and a preset is selected, tapping only reselects
                // that photo. With no photo yet, or with custom already selected, a new capture
                // starts.
                if (imageUri != null && imageType != imageTypeCustom) {
                    showImageType(imageTypeCustom);
                } else {
                    requestImagePermission();
                }

                break;
            case R.id.thirdContainer:
                showImageType(imageTypeTwo);
                break;
            case R.id.firstContainer:
                showImageType(imageTypeOne);
                break;
            case R.id.secondLabel:
                // Step 2 opens only once a name is entered. The check does not trim, so a name
                // made of spaces passes here.
                boolean exit = exitWithAnimation();
                if (exit) {
                    ToastUtil.toastShortMessage("请输入计数器名称");
                    return;
                }

                step = 2;
                showTypeLayout(step);

                break;
            default:
                break;
        }
    }

    /**
     * Asks for camera and read-storage permission. Once both are granted, the camera starts with a
     * new file in the photo directory as its output, but only if write storage is already granted.
     * Otherwise write storage is requested and onRequestPermissionsResult starts the camera. The
     * denial callbacks are empty, so a refusal leaves the form as it was.
     */
    private void requestImagePermission() {
        com.yxp.permission.util.lib.PermissionUtil.getInstance().request(
                this,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE},

                new com.yxp.permission.util.lib.callback.PermissionResultCallBack() {
                    @Override
                    public void onPermissionGranted() {
                        // The name is the current time in milliseconds, so each capture gets a
                        // separate file.
                        File imagePath = new File(EvvitixFileUtils.getPhotoDir(), System.currentTimeMillis() + ".jpg");

                        if (ContextCompat.checkSelfPermission(AddTecActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                == PackageManager.PERMISSION_GRANTED) {
                            // The local imageUri shadows the field. Only cameraUri is stored here;
                            // the field is set in onResult2 when the photo comes back.
                            Uri imageUri = cameraUri = Uri.fromFile(imagePath);
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            //指定照片保存路径（SD卡）

                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                            // 4097 is the request code for the camera capture. The result arrives
                            // through onActivityResult, which shows the captured file.
                            startActivityForResult(intent, 4097);
                        } else {
                            androidx.core.app.ActivityCompat.requestPermissions(AddTecActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    permissionRequestCode);
                        }
                    }

                    @Override
                    public void onPermissionGranted(String... permissions) {
                    }

                    @Override
                    public void onPermissionDenied(String... permissions) {
                    }

                    @Override
                    public void onRationalShow(String... permissions) {
                    }
                });
    }

    // true when the counter name input is empty
    private boolean exitWithAnimation() {
        String inputName = binding.secondInput.getText().toString();
        if (StringUtils.isEmpty(inputName))
            return true;
        else
            return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // The camera starts only if the first result is a grant. An empty result array, as
            // from a cancelled dialog, does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                File imagePath = new File(EvvitixFileUtils.getPhotoDir(), System.currentTimeMillis() + ".jpg");

                Uri imageUri;
                imageUri = cameraUri = Uri.fromFile(imagePath);

                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //指定照片保存路径（SD卡）

                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(intent, 4097);
            }
        }


    }

    /**
     * Copies the name and note into the record and sets its image, then sends it. It needs a
     * non-null record, which openAddTec always supplies. Each failure shows a toast and returns
     * before any request is made.
     */
    private void submitRecord(UploadCountBean record) {
        //提交到后端
        String title = binding.secondInput.getText().toString();
        record.setTitle(title);
        String contentStr = binding.firstInput.getText().toString();
        record.setContent(contentStr);

        // For a custom image the index is cleared and the photo is encoded from its file path. If
        // no new photo was taken, no image string is set, so the record keeps whatever it already
        // had.
        if (imageType == imageTypeCustom) {
            record.setImageIndex(null);
            if (imageUri != null) {
                try {
                    record.setImageStr(ImageEncoder.encode(imageUri.getPath()));
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtil.toastShortMessage("操作失败");
                    return;
                }
            }
        } else {
            // Maps type 1 to index 1 and type 2 to index 2. Any other type stops the submit.
            int index;
            if (imageType == imageTypeOne)
                index = 1;
            else if (imageType == imageTypeTwo)
                index = 2;
            else {
                ToastUtil.toastShortMessage("操作失败");
                return;
            }

            record.setImageIndex(index);
        }

        LogUtils.d("bean==" + record.toString());

        // operType tells the server whether to add (1) or update (2) the record.
        ApiRequests.instance.operateCount(userInfo.evvitixId, operType, record)
                .enqueue(new com.evvitix.android.api.RequestCallback<NoFeelTecBean.DataListBean>(this, false) {
                    @Override
                    public void onSuccess(String resultMsg, NoFeelTecBean.DataListBean bean) {
                        ToastUtil.toastShortMessage(resultMsg);
                        com.evvitix.android.utils.BluetoothEventDispatcher.postEvent(EventType.EVENT_TYPE_NO_FEEL_ADD_SUCCEED, null);
                        // After the save event is posted, the list screen refreshes through
                        // EventBus. Back at step 1, so finish() closes the form (as AddTecCallback).
                        step = 1;
                        finish();
                    }
                });

    }

    /**
     * In edit mode with a record, fills in the name and note and selects the image. An index of 3
     * with a customImg loads that image; any other index goes to showImageType, which ignores
     * values outside 1 to 3. Submit is then enabled only if the name is not blank.
     */
    private void bindRecord(UploadCountBean record, int operType) {
        if (operType == 2 && record != null) {
            binding.secondInput.setText(record.getTitle());
            binding.firstInput.setText(record.getContent());

            if (record.getImageIndex() == 3 && !StringUtils.isEmpty(customImg)) {
                showImageType(imageTypeCustom);
                Glide.with(context).load(customImg).apply(glideOptions).into(binding.avatarImage);
            } else {
                showImageType(record.getImageIndex());
            }

        }

        // Uses the same trimmed check as titleWatcher, so the button starts in the state the
        // watcher would give it.
        if (TextUtils.isEmpty(binding.secondInput.getText().toString().trim())) {
            binding.valueLabel.setEnabled(false);
        } else {
            binding.valueLabel.setEnabled(true);
        }

    }

    /**
     * Stores the type and toggles the check icons. Type 1 shows secondIcon and type 2 shows
     * thirdIcon, and both hide firstIcon; type 3 shows only firstIcon. Any other value, such as an
     * imageIndex of 0, returns with imageType and the icons unchanged.
     */
    private void showImageType(int type) {
        if (type == imageTypeOne) {
            imageType = type;
            binding.secondIcon.setVisibility(View.VISIBLE);
            binding.thirdIcon.setVisibility(View.GONE);
        } else if (type == imageTypeTwo) {
            imageType = type;
            binding.secondIcon.setVisibility(View.GONE);
            binding.thirdIcon.setVisibility(View.VISIBLE);
        } else {
            if (type == imageTypeCustom) {
                imageType = type;
                binding.secondIcon.setVisibility(View.GONE);
                binding.thirdIcon.setVisibility(View.GONE);
                binding.firstIcon.setVisibility(View.VISIBLE);
            }
            return;
        }

        binding.firstIcon.setVisibility(View.GONE);
    }

    /**
     * Toggles the two rows. Any step other than 1 or 2 leaves both rows as they are.
     */
    private void showTypeLayout(int step) {
        if (step == 1) {
            binding.firstRow.setVisibility(View.VISIBLE);
            binding.secondRow.setVisibility(View.GONE);

        } else if (step == 2) {
            binding.firstRow.setVisibility(View.GONE);
            binding.secondRow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on every edit of the name; a name made only of whitespace keeps submit disabled.
     */
    private TextWatcher titleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(binding.secondInput.getText().toString().trim())) {
                binding.valueLabel.setEnabled(false);
            } else {
                binding.valueLabel.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

}
