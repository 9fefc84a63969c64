/*
 * Drives publishing a heartword video to a user's device. onCreate registers the Bluetooth scan
 * listener and sets step 1. setStep records currentStep and posts the UI change to
 * HeartwordPublishStepUpdater. Network work goes through sendRequest and returns in onTaskResult:
 * a credential request leads to an upload under a date-based path. backWithAnimation sends the
 * bind request, and the results lead to a countdown, with a product unbind first when the device
 * is already one of the user's products. A bind timeout and the countdown run on uiHandler, and
 * the Bluetooth callbacks arrive as bus events forwarded to HeartwordPublishConnectCallback.
 */
package com.evvitix.android.ui.love.heartwrod;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.evvitix.android.R;
import com.evvitix.android.adapter.DeviceInfoAdapter;
import com.evvitix.android.base.ApiException;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.base.ViewAnimationListener;
import com.evvitix.android.model.BluetoothCallbackEventBusTransmit;
import com.evvitix.android.model.HeartWordBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.ui.love.heartwrod.publish.CircleProgressBar;
import com.evvitix.android.ui.love.heartwrod.publish.EmailRingLayout;
import com.evvitix.android.ui.love.sweetword.QryLoversScoreDialog;
import com.evvitix.android.utils.AnimationHelper;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DeviceUnbindHelper;
import com.evvitix.android.utils.StorageUtils;
import com.evvitix.android.utils.EvvitixFileUtils;
import com.evvitix.android.utils.colors.OssUploadManager;
import com.evvitix.android.utils.colors.TaskType;
import com.evvitix.android.utils.colors.ThrowableUtils;
import com.evvitix.android.utils.quote.photoalbum.ImageEncoder;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.LoadingDialog;

import app.bluetooth.device.DeviceInfo;
import app.bluetooth.manager.DiscoveryListener;
import app.bluetooth.manager.ManagerListener;
import app.bluetooth.manager.WenBluetoothManager;

import java.util.Calendar;

import org.json.JSONObject;

public class HeartwordPublishActivity extends BaseActivity {

    private HeartWordBean heartWordBean;
    private ListView deviceList;
    private EmailRingLayout ringLayout;
    private ConfirmDialog confirmDialog;
    private QryLoversScoreDialog sweetWordDialog;
    LoadingDialog connectingDialog;
    private String remotePath;
    /**
     * Step texts are loaded from resource arrays, and initAppState shows entry 2 of each.
     */
    String[] stepSubtitles;
    String[] stepTitles;
    Handler uiHandler;
    /**
     * Keeps validateDevice to one request at a time. showBinding and a failed validation clear it,
     * except error code -90, which leaves it set so no further validation is sent.
     */
    private boolean validating = false;
    private UserProd boundProd;
    OssUploadManager ossUploader;
    DeviceInfoAdapter deviceAdapter;
    /**
     * Starts at -1 until onCreate sets step 1. setStep ignores a repeat of the current value, and
     * initAppState writes 6 directly without posting the updater.
     */
    int currentStep = -1;
    WenBluetoothManager deviceManager;
    CircleProgressBar progressBar;
    /**
     * Delay in milliseconds before timeoutTask runs after showBinding, which is 10 s.
     */
    private long timeoutMillis = 10000;
    /**
     * Set on every back press and cleared by restartUpload. While it is set, backWithAnimation
     * sends no bind request.
     */
    boolean cancelled = false;
    private Runnable timeoutTask = new HeartwordPublishStepFiveRunnable(this);
    private OssUploadManager.UploadStateCallback uploadListener = new HeartwordPublishProgressListener(this);
    private AdapterView.OnItemClickListener deviceClickListener = new HeartwordPublishItemClickListener(this);
    ManagerListener deviceCallback = new HeartwordPublishConnectCallback(this);
    DeviceInfo wenDevice;
    private DiscoveryListener deviceListener = new HeartwordPublishScanCallback(this);
    /**
     * Starting value shown in the retry button's countdown text; showSuccess resets it to 3.
     */
    int retryCount = 3;
    Runnable retryTask = new HeartwordPublishCountdownRunnable(this);
    private ConfirmDialog errorDialog;

    /**
     * Runs off the UI thread after success and renames the local media file to the video cache
     * path derived from remotePath, so remotePath must already be set by startUpload.
     */
    public class MediaDownloadThread extends Thread {
        @Override
        public void run() {
            EvvitixFileUtils.renameFile(HeartwordPublishActivity.this.heartWordBean.getMediaUrl(), EvvitixFileUtils.getVideoCachePath(HeartwordPublishActivity.this.remotePath));
        }
    }

   /**
    * Credentials are requested only when storage is available; otherwise the error panel shows the
    * storage-missing text. The reply is handled in onTaskResult under
    * TASK_TYPE_RequestAliCredentials.
    */
   private void requestUploadCredentials() {
        if (StorageUtils.isStorageAvailable()) {
            sendRequest(TaskType.TASK_TYPE_RequestAliCredentials, new CommonParams(), this);
        } else {
            showError(getString(R.string.common_sd_not_found));
        }
    }

    /**
     * Returns to the device picker. It cancels any pending bind timeout, resets the ring and
     * progress bar, refills the list from the cached user products and then starts a scan.
     */
    final void showDeviceList() {
        this.uiHandler.removeCallbacks(this.timeoutTask);
        findViewById(R.id.layPublishResult).setVisibility(View.VISIBLE);
        findViewById(R.id.btnRetry).setVisibility(View.VISIBLE);
        findViewById(R.id.tvPublishResult).setVisibility(View.GONE);
        findViewById(R.id.btnRetry).setEnabled(true);
        this.ringLayout.reset();
        this.progressBar.clearAnimation();
        this.progressBar.setVisibility(View.GONE);
        // The adapter is created the first time the list is shown and reused afterwards. btnScan
        // also uses it, so it must exist before that button is pressed.
        if (this.deviceAdapter == null) {
            this.deviceAdapter = new DeviceInfoAdapter(this);
            this.deviceList.setAdapter(this.deviceAdapter);
        }
        this.deviceAdapter.clearItems();
        for (UserProd userProd : AppDataCache.getUserProdList(this)) {
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setClickNum(999);
            deviceInfo.setMacAddress(userProd.macAddress);
            deviceInfo.setDeviceName(userProd.name);
            deviceInfo.setSerialNumber(userProd.evvitixSn);
            this.deviceAdapter.addOrUpdateItem(deviceInfo);
        }
        this.deviceManager.startScan();
    }

   /**
    * Shows the binding hint with the device name and re-enables validation for the new attempt.
    */
   final void showBinding() {
        this.validating = false;
        findViewById(R.id.layPublishProgress).setVisibility(View.VISIBLE);
        findViewById(R.id.btnUpdateBit).setVisibility(View.GONE);
        findViewById(R.id.layPublishDevice).setVisibility(View.GONE);
        findViewById(R.id.tvBandAnim).setVisibility(View.VISIBLE);
        this.ringLayout.showRing();
        ((TextView) findViewById(R.id.tvBandAnim)).setText(Html.fromHtml(getString(R.string.txt_heartword_bind_ui, new Object[]{this.wenDevice.getName()})));
        // Removing before posting keeps a single pending timeout, so calling this again restarts
        // the 10 s window instead of stacking a second one.
        this.uiHandler.removeCallbacks(this.timeoutTask);
        this.uiHandler.postDelayed(this.timeoutTask, this.timeoutMillis);
    }

    final void showConnectedState() {
        this.ringLayout.hideRing();
        findViewById(R.id.layPublishProgress).setVisibility(View.VISIBLE);
        findViewById(R.id.btnUpdateBit).setVisibility(View.VISIBLE);
        findViewById(R.id.layPublishDevice).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvPublishDeviceName)).setText(this.wenDevice.getName());
        findViewById(R.id.tvBandAnim).setVisibility(View.GONE);
    }

   /**
    * Marks the publish as done. It resets the countdown, shows the result text only when a bound
    * product was found, and deletes the local draft. It then broadcasts success, which also closes
    * the preview screen, and starts the cache rename.
    */
   final void showSuccess() {
        this.retryCount = 3;
        findViewById(R.id.btnRetry).setEnabled(false);
        findViewById(R.id.layPublishProgress).setVisibility(View.VISIBLE);
        findViewById(R.id.tvPublishResult).setVisibility(this.boundProd == null ? 8 : 0);
        ((TextView) findViewById(R.id.tvPublishResult)).setText(Html.fromHtml(getString(R.string.txt_heartword_result_success, new Object[]{this.wenDevice.getName()})));
        this.ringLayout.collapse();
        AnimationHelper.fadeView(this.progressBar, 1.0f, 0.0f, null, 100);
        AppDataCache.removeHeartWordDraft(this, this.heartWordBean.getHwId());
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_HEARTWORD_SUCCESS));
        new MediaDownloadThread().start();
    }

    /**
     * Retries the upload after a cancel. It clears cancelled, asks for fresh credentials and
     * resets progress to 0, while the hint fades out and the progress bar fades in over 100 ms.
     */
    final void restartUpload() {
        this.cancelled = false;
        requestUploadCredentials();
        findViewById(R.id.layPublishProgress).setVisibility(View.VISIBLE);
        this.ringLayout.expand();
        this.progressBar.setProgress(0);
        View view = findViewById(R.id.tvBandAnim);
        AnimationHelper.fadeView(view, 1.0f, 0.0f, new HeartwordPublishAnimationEndListener(this, view), 100);
        CircleProgressBar progressBar = this.progressBar;
        AnimationHelper.fadeView(progressBar, 0.0f, 1.0f, new ViewAnimationListener(progressBar), 100);
    }

    private void initBluetooth() {
        this.deviceManager = WenBluetoothManager.getInstance();
        this.deviceManager.setScanListener(this.deviceListener);
        this.deviceManager.setScanTime(3600);
    }

    private void initViews() {
        this.uiHandler = new Handler();
        this.deviceList = (ListView) findViewById(R.id.lstPublishDevice);
        this.deviceList.setOnItemClickListener(this.deviceClickListener);
        this.ringLayout = (EmailRingLayout) findViewById(R.id.pubRingLayout);
        findViewById(R.id.btnScan).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnUpdateBit).setOnClickListener(this);
        findViewById(R.id.btnRetry).setOnClickListener(this);
        findViewById(R.id.btnSweetWord).setOnClickListener(this);
        this.connectingDialog = new LoadingDialog(this);
        this.progressBar = (CircleProgressBar) findViewById(R.id.cpbProgress);
        this.stepTitles = getResources().getStringArray(R.array.pubStepTitle);
        this.stepSubtitles = getResources().getStringArray(R.array.pubStepSubTitle);
    }

    /**
     * The confirm dialog's button goes to HeartwordPublishClickListener, and closing the error
     * dialog goes to HeartwordPublishDismissListener.
     */
    private void initDialogs() {
        this.confirmDialog = new ConfirmDialog(this, false);
        this.confirmDialog.setOnClickListener2(new HeartwordPublishClickListener(this));
        this.errorDialog = new ConfirmDialog(this, false);
        this.errorDialog.setOnDismissListener(new HeartwordPublishDismissListener(this));
        this.sweetWordDialog = new QryLoversScoreDialog(this, 5);
    }

    /**
     * Sends at most one ValidateWenDevice request per attempt and cancels the bind timeout because
     * a reply is now awaited. A successful reply moves step 2 to step 3 in onTaskResult.
     */
    final void validateDevice() {
        if (!this.validating) {
            this.validating = true;
            this.uiHandler.removeCallbacks(this.timeoutTask);
            TaskType taskType = TaskType.TASK_TYPE_ValidateWenDevice;
            CommonParams.Builder builder = new CommonParams.Builder();
            builder.add("evvitixSn", this.wenDevice.getSerialNumber());
            sendRequest(taskType, builder.build(), this);
        }
    }

    /**
     * Needs a configured OSS URL; without one a toast is shown and nothing is uploaded. The remote
     * path joins the date, the user's id and the current millis, and is kept for the bind request
     * and the cache rename.
     */
    private void startUpload(OSSFederationToken token) {
        if (TextUtils.isEmpty(AppDataCache.getOssUrl(this))) {
            showToastRes(R.string.txt_credit_no_bucket);
            return;
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence +1; for example 15 March gives
        // "2024/3/15/<id>_<millis>.mp4".
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        this.ossUploader = new OssUploadManager(this, token);
        this.ossUploader.setListener(this.uploadListener);
        this.remotePath = year + "/" + month + "/" + day + "/" + userInfo.evvitixId + "_" + System.currentTimeMillis() + ".mp4";
        this.ossUploader.uploadFile(this.remotePath, this.heartWordBean.getMediaUrl());
    }

    /**
     * Leaves the publish flow: the bind timeout and the scan stop and the screen closes.
     */
    final void cancelPublish() {
        this.uiHandler.removeCallbacks(this.timeoutTask);
        this.deviceManager.stopScan();
        finish();
    }

    /**
     * Posts the change through runOnUiThread, so it can be called from any thread.
     */
    private void setUploading(boolean uploading) {
        runOnUiThread(new PublishStateUpdater(this, uploading));
    }

    /**
     * 显示更新错误，并闪烁
     *
     * @param msg 错误提示
     */
  /** The scan callback reports scanning on / off; the scan spinner shows while it runs. */
  void setScanning(boolean scanning) {
    findViewById(R.id.pb_scan).setVisibility(scanning ? View.VISIBLE : View.GONE);
  }

  /**
   * Shows the failure layout with msg as the hint, hides the progress bar, brings back
   * btnUpdateBit for a retry and starts the ring burst.
   */
  void showError(String msg) {
        findViewById(R.id.layPublishProgress).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.layPublishTitle)).setText(R.string.txt_device_update_failed);
        ((TextView) findViewById(R.id.layPublishSubTitle)).setText("");
        findViewById(R.id.tvBandAnim).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tvBandAnim)).setText(msg);
        this.progressBar.clearAnimation();
        this.progressBar.setVisibility(View.GONE);
        findViewById(R.id.btnUpdateBit).setVisibility(View.VISIBLE);
        this.ringLayout.startBurst();
    }

    /**
     * Builds the bind request from the bean, the device serial and remotePath, so startUpload must
     * have set remotePath first. It is skipped entirely once the user has pressed back.
     */
    public void backWithAnimation() {
        try {
            if (!this.cancelled) {
                CommonParams params = new CommonParams();
                params.put("evvitixId", userInfo.evvitixId);
                params.put("evvitixSn", this.wenDevice.getSerialNumber());
                params.put("heartWord", this.heartWordBean.getHeartWord());
                params.put("bindTime", this.heartWordBean.getCreateTime());
                params.put("city", this.heartWordBean.getCity());
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(this.heartWordBean.getMediaUrl());
                // The string read here is parsed as a long and divided by 1000, so 15300 becomes
                // 15. A null or non-numeric value throws and ends in the catch below.
                String duration = media.extractMetadata(9);
                params.put("mediaType", "mp4");
                params.put("mediaStorePath", this.remotePath);
                params.put("mediaLength", Long.parseLong(duration) / 1000);
                params.put("firstImg", ImageEncoder.encode(this.heartWordBean.getFirstImgUrl()));
                params.put("firstImgFormat", 17);
                sendRequest(TaskType.TASK_TYPE_HeartWordBind, params, this);
            }
        } catch (Exception e) {
            showToast("上传失败！请重试");
            EvvitixFileUtils.ignoreException(e);
        }
    }

    /**
     * A call with the current step does nothing; for example, setStep(3) at step 3 posts no
     * update.
     */
    final void setStep(int step) {
        if (this.currentStep != step) {
            this.currentStep = step;
            runOnUiThread(new HeartwordPublishStepUpdater(this, step));
        }
    }

    /**
     * Starts the upload stage. It shows the step-2 titles, hides the hint, resets progress to 0
     * and requests credentials, which lead to startUpload.
     */
    public void initAppState() {
        this.currentStep = 6;
        ((TextView) findViewById(R.id.layPublishTitle)).setText(this.stepTitles[2]);
        ((TextView) findViewById(R.id.layPublishSubTitle)).setText(this.stepSubtitles[2]);
        findViewById(R.id.tvBandAnim).setVisibility(View.GONE);
        this.ringLayout.stopBurst();
        this.progressBar.setProgress(0);
        this.progressBar.setVisibility(View.VISIBLE);
        findViewById(R.id.btnUpdateBit).setVisibility(View.GONE);
        requestUploadCredentials();
    }

    @Override
    public void onTaskResult(TaskType type, Object object, boolean isFromCache) {
        dismissProgress();
        if (object instanceof Throwable) {
            ((TextView) findViewById(R.id.layPublishTitle)).setText(R.string.txt_device_update_failed);
            if (type == TaskType.TASK_TYPE_ValidateWenDevice) {
                this.validating = false;
                if (object instanceof ApiException) {
                    ApiException apiException = (ApiException) object;
                    // Code -90 keeps validating true, which blocks further validateDevice calls,
                    // and shows the offline notice in the error dialog.
                    if (apiException.getCode() == -90) {
                        this.validating = true;
                        this.errorDialog.showToast(getString(R.string.txt_offline_header));
                    } else if (apiException.getCode() == -10001) {
                        ((TextView) findViewById(R.id.layPublishSubTitle)).setText(R.string.common_sd_not_found);
                    }
                } else {
                    ((TextView) findViewById(R.id.layPublishSubTitle)).setText(((Throwable) object).getMessage());
                }
            } else if (type == TaskType.TASK_TYPE_RequestAliCredentials) {
                // A failed credential request shows the error panel; failures of other task types
                // only change the title.
                showError(getString(R.string.txt_report_no_media));
            }
        } else {
            switch (type) {
                case TASK_TYPE_HeartWordBind:
                    // After binding, the device is disconnected. If its serial matches one of the
                    // user's cached products, that product is unbound and the countdown is left to
                    // the DealUserProd branch below.
                    this.boundProd = AppDataCache.findUserProd(this, this.wenDevice.getSerialNumber());
                    this.deviceManager.disconnectDevice(this.wenDevice);
                    if (this.boundProd != null) {
                        DeviceUnbindHelper.unbindProduct(this, this, this.boundProd);
                        return;
                    }
                    ((TextView) findViewById(R.id.btnRetry)).setText(getString(R.string.txt_heartword_bind_count_down, new Object[]{this.retryCount}));
                    // retryTask first runs one second later, and HeartwordPublishCountdownRunnable
                    // continues the countdown from there.
                    this.uiHandler.postDelayed(this.retryTask, 1000);
                    return;
                case TASK_TYPE_ValidateWenDevice:
                    // A validation reply advances the flow only while still at step 2; a reply
                    // arriving after the step has changed is ignored.
                    if (this.currentStep == 2) {
                        setStep(3);
                        return;
                    }
                    return;
                case TASK_TYPE_RequestAliCredentials:
                    try {
                        JSONObject credentials = (JSONObject) object;
                        // The token starts empty and is filled from the reply. getString throws on
                        // a missing accessKeyId and lands in the catch, while the other fields
                        // fall back to empty strings through optString.
                        OSSFederationToken token = new OSSFederationToken(null, null, null, 0L);
                        token.setTempAk(credentials.getString("accessKeyId"));
                        token.setTempSk(credentials.optString("accessKeySecret"));
                        token.setSecurityToken(credentials.optString("securityToken"));
                        token.setExpirationInGMTFormat(credentials.optString("expiration"));
                        startUpload(token);
                        return;
                    } catch (Exception e) {
                        showError(getString(R.string.txt_report_no_media));
                        com.blankj.utilcode.util.LogUtils.a("Exception::" + ThrowableUtils.getStackTraceText(e));
                        return;
                    }
                case TASK_TYPE_DealUserProd:
                    dismissProgress();
                    // The unbound product is dropped from the local cache and success is
                    // broadcast. Then the same countdown as the direct bind path starts, with a
                    // toast about the repeated binding.
                    AppDataCache.removeUserProd(this, this.boundProd);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_HEARTWORD_SUCCESS));
                    ((TextView) findViewById(R.id.btnRetry)).setText(getString(R.string.txt_heartword_bind_count_down, new Object[]{this.retryCount}));
                    this.uiHandler.postDelayed(this.retryTask, 1000);
                    showToastRes(R.string.txt_heartword_bind_repetition);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                return;
            case R.id.btnSweetWord:
                this.sweetWordDialog.showDialog();
                return;
            case R.id.btnUpdateBit:
                // At step 5 this button restarts from step 2; at any other step it restarts the
                // upload through initAppState.
                if (this.currentStep == 5) {
                    setStep(2);
                    return;
                } else {
                    initAppState();
                    return;
                }
            case R.id.btnScan:
                // Relies on deviceAdapter having been created by showDeviceList.
                this.deviceAdapter.clearItems();
                this.deviceManager.startScan();
                return;
            case R.id.btnRetry:
                // Fills the confirm dialog's texts, and the action on its button was set in
                // initDialogs.
                this.confirmDialog.setAllTexts("", getString(R.string.tips_delete_device), getString(com.tencent.qcloud.tim.uikit.R.string.cancel), getString(R.string.txt_publish));
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        // Every back press marks the publish as cancelled. Past step 1, an upload running at step
        // 3 is cancelled and the flow returns to step 1, except at step 4, where back is ignored.
        // Only at step 1 or earlier does the scan stop and the screen close.
        this.cancelled = true;
        if (this.currentStep > 1) {
            if (this.currentStep == 3 && this.ossUploader != null && this.ossUploader.isUploading()) {
                this.ossUploader.cancelUpload();
            }
            if (this.currentStep != 4) {
                setStep(1);
                return;
            }
            return;
        }
        this.deviceManager.stopScan();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayoutWithVisibility(R.layout.activity_heartword_publish, -1, false);
        this.heartWordBean = (HeartWordBean) getIntent().getSerializableExtra("heartword_bean");
        initBluetooth();
        initViews();
        initDialogs();
        setStep(1);
    }

    @Override
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        super.onEventMainThread(event);
        com.blankj.utilcode.util.LogUtils.a("HeartwordPublishActivity.java onEventMainThread");
        // Bluetooth callbacks come in as bus events and are passed to deviceCallback.
        BluetoothCallbackEventBusTransmit.handleBluetoothCallbackEvent(event, this.deviceCallback);
    }
}
