/*
 * Shows the WeChat payment result and reacts to it. initViews builds the title bar, creates the
 * WeChat API and hands it the launching intent, so the SDK calls back onReq and onResp on this
 * activity; onNewIntent does the same for any later intent. The two fee rows are filled from
 * MyApp.orderTotalFee and MyApp.orderJewelFee when the views are built. onResp reads the error
 * code: on failure or cancel it finishes with a toast. On success it uses MyApp.lastQuery to
 * choose which screens to flag for refresh, or where to navigate.
 */
package com.evvitix.android.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.evvitix.android.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evvitix.android.databinding.QuadTextBinding;
import com.evvitix.android.base.AndiosBaseActivity;
import com.evvitix.android.base.MyApp;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.ui.MainActivity;
import com.evvitix.android.ui.health.sport.moneygame.BountyDetailActivity;
import com.evvitix.android.ui.health.sport.moneygame.PayApplyActivity;
import com.evvitix.android.ui.mountain.OrderCenterActivity;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.colors.StreamUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.greenrobot.eventbus.EventBus;

import app.widget.titlebar.TitleBarHelper;

public final class WXPayEntryActivity extends AndiosBaseActivity<QuadTextBinding> implements IWXAPIEventHandler {
    public static final Companion companion = new Companion(null);
    /**
     * Created in initViews; onNewIntent uses it, so it relies on initViews having run first.
     */
    private IWXAPI wxApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initViews() {
        TitleBarHelper titleBarHelper = new TitleBarHelper(this);
        titleBarHelper.setTitleRes(R.string.pay_result);
        // Back in the title bar starts the exchange screen with clear-top instead of only closing
        // this screen.
        titleBarHelper.setBackClickListener(new ExchangeClickListener(this));
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
        // Both branches write the same prefixed total; only the row's visibility depends on
        // whether the total is empty.
        if (StreamUtils.isEmpty(MyApp.orderTotalFee)) {
            TextView moneyTv = dataBinding.footerText;
            moneyTv.setVisibility(View.GONE);
            moneyTv = dataBinding.footerText;
            StringBuilder sb = new StringBuilder();
            // A fixed single character is put in front of the amount.
            sb.append((char) 65509);
            sb.append(MyApp.orderTotalFee);
            moneyTv.setText(sb.toString());
        } else {
            TextView moneyTv = dataBinding.footerText;
            moneyTv.setVisibility(View.VISIBLE);
            moneyTv = dataBinding.footerText;
            StringBuilder sb = new StringBuilder();
            sb.append((char) 65509);
            sb.append(MyApp.orderTotalFee);
            moneyTv.setText(sb.toString());
        }
        // The jewel fee row is hidden when empty but its text is still set below.
        if (StreamUtils.isEmpty(MyApp.orderJewelFee)) {
            dataBinding.valueText.setVisibility(View.GONE);
        } else {
            dataBinding.valueText.setVisibility(View.VISIBLE);
        }
        dataBinding.valueText.setText(MyApp.orderJewelFee);
        dataBinding.titleText.setOnClickListener(new ExchangeOrderClickListener(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent just handed to the
        // SDK.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Responses of any type other than 5 are ignored and leave the screen open.
        if (baseResp.getType() != 5) {
            return;
        }
        // Code -2 is handled as cancel and -1 as failure, each finishing with its own toast; 0
        // falls through to the success handling; any other code returns and leaves the screen
        // open.
        int i = baseResp.errCode;
        if (i != -2) {
            if (i == -1) {
                LogUtils.a(new Object[]{"rogue", "pay bad"});
                // finish only schedules the close, so the toast below is still shown.
                finish();
                showToastRes(R.string.pay_failed);
                return;
            } else if (i != 0) {
                return;
            }
        } else {
            LogUtils.a(new Object[]{"rogue", "pay cancle"});
            finish();
            showToastRes(R.string.pay_cancelled);
            return;
        }
        LogUtils.a(new Object[]{"rogue", "pay success"});
        // Sponsor and join set the bounty refresh flag. Create group returns to an existing
        // MainActivity and saves the pending bean if there is one. These three cases then break
        // out to finish.
        switch (MyApp.lastQuery) {
            case "REQ_WECHAT_SPONSOR_GROUP":
                BountyDetailActivity.companion.setREFRESH_SPONSOR(true);
                showToastRes(R.string.pay_succeeded);
                break;
            case "REQ_WECHAT_JOIN_GROUP":
                BountyDetailActivity.companion.setREFRESH_SPONSOR(true);
                showToastRes(R.string.pay_succeeded);
                break;
            case "REQ_WECHAT_CREATE_GROUP": {
                showToastRes(R.string.pay_succeeded);
                Intent intent = new Intent(this, MainActivity.class);
                // Activities above the existing MainActivity are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                if (PayApplyActivity.companion.getPendingBean() != null) {
                    AppDataCache.saveCreateBean(this, PayApplyActivity.companion.getPendingBean());
                }
                break;
            }
            // The shop payment case flags the order center for refresh, posts a success event and
            // returns without finishing, as does an unknown query.
            case "PAY_SHOP_CENTER":
                OrderCenterActivity.companion.setRefreshFlag(true);
                EventBus.getDefault().post(new EventMessage(EventType.EVENT_TYPE_PAY_SHOP_SUCCEED, null));
                showMessageRes(R.string.pay_succeeded);
                return;
            default:
                return;
        }
        finish();
    }

    /**
     * Stateless holder; the public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
