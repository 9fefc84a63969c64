/*
 * Profile tab that shows the current user's avatar, nickname and id from AppDataCache and routes
 * taps on its sections to other screens. Views are bound in onCreateView, and dispatchClick
 * switches on the tapped view's id to launch activities, start the partner lookup or ask for
 * camera permission. The partner entry shows a loading indicator, fetches lovers from the server,
 * and openPartnerPage later dismisses it and picks a screen from the cached lovers data. Results
 * from a scan come back through onActivityResult, and EventBus messages on the main thread refresh
 * the header or re-fetch lovers status.
 */
package com.evvitix.android.ui.mine.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.databinding.ProfileBinding;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.health.sport.moneygame.WalletActivity;
import com.evvitix.android.ui.mine.deviceinfo.SettingsDeviceListActivity;
import com.evvitix.android.ui.mine.healthInfo.HealthInfoActivity;
import com.evvitix.android.ui.mine.lovers.AnotherActivity;
import com.evvitix.android.ui.mine.userinfoset.UserPersonalDataActivity;
import com.evvitix.android.ui.mountain.InviteFriendsActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.AppUtils;
import com.evvitix.android.utils.PictureManager;
import com.yxp.permission.util.lib.PermissionRequester;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 个人资料
 **/
public class MineFragment extends BaseFragment {

    public static int shortTimeout = 10000;
    public static int longTimeout = 20000;

    private TextView nickText, idText;

    /**
     * Re-fetches lovers from the server with SaveLoversCallback, triggered by a lover event; no
     * loading indicator is shown.
     */
    private void subscribeToLoverStatus() {
        ApiRequests.instance.getUserLovers().enqueue(new SaveLoversCallback(this));
    }

    /**
     * Dismisses the loading indicator loadUserInfo showed, then reads cached lovers: a linked
     * partner, present with nonzero loverSts, opens AnotherActivity, otherwise MyPartnerActivity.
     */
    void openPartnerPage() {
        dismissLoading();
        // Each check reads the cache again; any null along the chain, or loverSts equal to 0,
        // falls through to the partner setup page.
        if (AppDataCache.getUserLovers(getActivity()) != null && AppDataCache.getUserLovers(getActivity()).loversUserInfo != null
                && AppDataCache.getUserLovers(getActivity()).loverSts != 0) {
            AnotherActivity.launcher.start(getActivity());
        } else {
            MyPartnerActivity.Companion.start(getActivity());
        }
    }

    private void requestCameraPermission() {
        // Asks for the camera permission; CapturePermissionListener receives the outcome.
        PermissionRequester.getInstance().request(getActivity(), new String[]{"android.permission.CAMERA"}, new CapturePermissionListener(this));
    }

    /**
     * Created in onCreateView and null until then, so initViews and the event handler must only
     * run after it.
     */
    private ProfileBinding binding;

    /**
     * Without an attached activity nothing is bound and no listeners are set.
     */
    private void initViews() {
        if (getActivity() == null) return;

        // Fills the inherited userInfo field, which later clicks such as the share entry read.
        userInfo = AppDataCache.getCurrentUserInfo(getActivity());
        PictureManager.displayImage(userInfo.headImage, binding.avatarView);

        nickText = binding.titleText;
        nickText.setText(userInfo.getDealNick());
        idText = binding.subtitleText;
        // The numeric evvitixId appears as the subtitle and is also saved as the current login
        // type.
        idText.setText(Integer.toString(userInfo.evvitixId));
        AppDataCache.saveEvvitixIdType(getActivity(), userInfo.evvitixId);
        // This fragment is the listener for all eight views; dispatchClick tells them apart by id.
        binding.thirdSection.setOnClickListener(this);
        binding.seventhSection.setOnClickListener(this);
        binding.firstSection.setOnClickListener(this);
        binding.fifthSection.setOnClickListener(this);
        binding.fourthSection.setOnClickListener(this);
        binding.sixthSection.setOnClickListener(this);
        binding.secondSection.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
    }

    private void loadUserInfo() {
        // The loading indicator stays up until openPartnerPage dismisses it.
        showLoading();
        ApiRequests.instance.getUserLovers().enqueue(new LoversUpdateCallback(this));
    }

    @Override
    public void dispatchClick(View v) {
        // The base handling runs before the switch, for every tapped view.
        super.dispatchClick(v);
        Intent intent;
        switch (v.getId()) {
            case R.id.mine_btn_health:
                // Reloads the cached user so health data edited elsewhere is seen; exactly two
                // lifeBehavior entries count as complete, any other count or null as incomplete.
                userInfo = AppDataCache.getCurrentUserInfo(getActivity());
                List<String> lifeBehavior = userInfo.lifeBehavior;
                if (lifeBehavior != null && lifeBehavior.size() == 2) {
                    HealthInfoActivity.launcher.startWithCompleteInfo(getActivity());
                } else {
                    HealthInfoActivity.launcher.startWithIncompleteInfo(getActivity());
                }
                break;
            case R.id.mine_btn_mydetails:
                intent = new Intent(getActivity(), UserPersonalDataActivity.class);
                // Request code 0; onActivityResult only acts on 12333, so this result is ignored
                // here.
                startActivityForResult(intent, 0);
                break;
            case R.id.mine_btn_setting:
                intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_btn_shared:
                // Reads userInfo as last loaded by initViews or the health case, not a fresh cache
                // read.
                if (AppUtils.isChinaUser(userInfo)) {
                    InviteFriendsActivity.Companion.start(getActivity());
                } else {
                    intent = new Intent(getActivity(), SettingsSharedActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mine_btn_mypartner:
                loadUserInfo();
                break;
            case R.id.mine_btn_wallet:
                WalletActivity.launcher.launch(getActivity());
                break;
            case R.id.mine_btn_devices:
                intent = new Intent(getActivity(), SettingsDeviceListActivity.class);
                startActivity(intent);
                break;
            case R.id.scanBtn:
                requestCameraPermission();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //扫描二维码/条码回传
        if (requestCode == 12333 && data != null) {

            Bundle bundle = data.getExtras();
            // An intent without extras ends handling here.
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                LogUtils.a("解析结果=" + result);
                ApiRequests.instance.scanBean(result).enqueue(new ScanResultCallback(this));
            } else if (bundle.getInt("result_type") == 2) {
                Toast.makeText(getActivity(), "解析二维码失败", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initViews, which reads its views.
        binding = ProfileBinding.inflate(inflater);
        initViews();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        switch (msg.type) {
            case EVENT_TYPE_USERINFO_CHANGE:
                // This local shadows the userInfo field, so the field keeps its older value after
                // the header is refreshed.
                UserInfo userInfo = AppDataCache.getCurrentUserInfo(getActivity());
                PictureManager.displayImage(userInfo.headImage, binding.avatarView);
                nickText = binding.titleText;
                // Without a nickname, a phoneId containing "+", or shorter than 11 characters, is
                // shown as is. Any other phoneId is masked, for example 13812345678 becomes
                // 138****5678.
                nickText.setText(TextUtils.isEmpty(userInfo.nick) ? (userInfo.phoneId.contains("+") || userInfo.phoneId.length() < 11 ? userInfo.phoneId : userInfo.phoneId.substring(0, 3) + "****" + userInfo.phoneId.substring(7, 11)) : userInfo.nick);
                idText = binding.subtitleText;
                idText.setText(Integer.toString(userInfo.evvitixId));
                break;
            case EVENT_TYPE_LOVER_EVENT:
                // A lover event only refreshes the cached lovers data from the server.
                subscribeToLoverStatus();
                break;
            default:
                break;
        }
    }

}
