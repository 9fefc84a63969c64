/*
 * Shows a paged, refreshable list of system notices and lets the user delete a notice or act on it
 * through push-info requests. onCreateView inflates ContentPageBinding and calls initView.
 * initView reads the cached notices from AppDataCache, builds a NoticeFragmentListLoader as the
 * page loader, creates NoticeAdapter2 over the cached list, binds both to the recycler view and
 * triggers a refresh. Deleting goes through two dialogs: the operation window's delete button
 * fills deleteWindow, and that dialog's confirm button sends operation 3 for clickBean and reloads
 * page 1. Static accessors let other classes in the package, such as CallClickListener, read and
 * set the fragment's private state. Main-thread EventBus messages reload page 1, mark all notices
 * read or re-fetch lover info.
 */
package com.evvitix.android.ui.notice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.R;
import com.evvitix.android.adapter.NoticeAdapter2;
import com.evvitix.android.api.ApiRequests;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.base.BaseFragment;
import com.evvitix.android.base.CommonParams;
import com.evvitix.android.base.EventMessage;
import com.evvitix.android.base.EventType;
import com.evvitix.android.databinding.ContentPageBinding;
import com.evvitix.android.model.AllNoticeBean;
import com.evvitix.android.model.PushInfo;
import com.evvitix.android.model.UserInfo;
import com.evvitix.android.ui.love.sweetword.LoverAddMenuView;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.RecyclerViewBinder;
import com.evvitix.android.widget.RefreshablePageLoader;
import com.evvitix.android.widget.custom.ConfirmDialog;
import com.evvitix.android.widget.custom.OperationWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import me.leefeng.lfrecyclerview.LFRecyclerView;

/**
 * Also handles clicks on the operation window's delete button and the delete dialog's button_2;
 * initView registers this fragment as their listener, and onClick tells them apart by view id.
 */
public final class AllNoticeFragment extends BaseFragment implements View.OnClickListener {



    /**
     * Factory's constructor is private, so code outside this class uses this instance; each
     * create() returns a new fragment.
     */
    public static final Factory factory = new Factory();

    /**
     * Notices per page, handed to the loader in initView and exposed through getPageSize.
     */
    private final int pageSize=20;



    /**
     * Set in onCreateView before initView runs; each later read checks it for null and throws if
     * it is unset.
     */
    private ContentPageBinding dataBinding;
    /**
     * Popup built in initView; its delete button leads to deleteWindow through onClick.
     */
    OperationWindow operationWindow;
    /**
     * Confirmation dialog whose button_2 sends the delete operation for clickBean and reloads page
     * 1.
     */
    private ConfirmDialog deleteWindow;
    /**
     * Menu dialog built in initDialogs, with clicks going to an ItemClickListener holding this
     * fragment.
     */
    private LoverAddMenuView confirmWindow;
    /**
     * Dialog whose button_2 starts a phone call to loverPhoneId through CallClickListener.
     */
    private ConfirmDialog alertWindow;

    /**
     * Loader that fetches notice pages; loadPage(1) reloads from the first page after a delete and
     * after some events.
     */
    private RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> callback;
    /**
     * Not assigned in this class; reads go through the static getters, which throw while these are
     * null.
     */
    private String loverPhoneId;
    private String loverEvvitixId;
    NoticeAdapter2 adapter;
    private Context context;
    /**
     * The row last acted on, written through setClickPosition and setClickBean; onClick reads
     * clickBean when a delete is confirmed.
     */
    int clickPosition;
    AllNoticeBean.DataListBean clickBean;

    private HashMap cache;

    /**
     * Each getter below for an object field throws an uninitialized-property exception instead of
     * returning null, so callers must run after the field is set, which for the adapter and loader
     * means after initView.
     */
    public static final NoticeAdapter2 getAdapter(AllNoticeFragment fragment) {
        NoticeAdapter2 adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return adapter;
    }

    public static final void setClickPosition(AllNoticeFragment fragment, int position) {
        fragment.clickPosition = position;
    }

    public static final void setClickBean(AllNoticeFragment fragment, AllNoticeBean.DataListBean bean) {
        fragment.clickBean = bean;
    }

    /**
     * Goes through sendPushOperation, so callers in the package get the same skip rule for an
     * already-set state 2.
     */
    public static final void performPushOperation(AllNoticeFragment fragment, AllNoticeBean.DataListBean bean, int operType) {
        fragment.sendPushOperation(bean, operType);
    }

    public static final RefreshablePageLoader getCallback(AllNoticeFragment fragment) {
        RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> object = fragment.callback;
        if (object == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        return object;
    }

    public static final AllNoticeBean.DataListBean getClickBean(AllNoticeFragment fragment) {
        AllNoticeBean.DataListBean object = fragment.clickBean;
        if (object == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickBean");
            throw null;
        }
        return object;
    }

    /**
     * Unlike the object getters, this one, getUserInfo and getPageSize return the value with no
     * null check.
     */
    public static final int getClickPosition(AllNoticeFragment fragment) {
        return fragment.clickPosition;
    }

    public static final ContentPageBinding getDataBinding(AllNoticeFragment fragment) {
        ContentPageBinding object = fragment.dataBinding;
        if (object == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        return object;
    }

    public static final ConfirmDialog getAlertWindow(AllNoticeFragment fragment) {
        ConfirmDialog object = fragment.alertWindow;
        if (object == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertWindow");
            throw null;
        }
        return object;
    }

    public static final Context getHostContext(AllNoticeFragment fragment) {
        Context object = fragment.context;
        if (object == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        return object;
    }

    public static final String getLoverPhoneId(AllNoticeFragment fragment) {
        String object = fragment.loverPhoneId;
        if (object == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoverPhoneid");
            throw null;
        }
        return object;
    }

    public static final String getLoverEvvitixId(AllNoticeFragment fragment) {
        String object = fragment.loverEvvitixId;
        if (object == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoverWenwenid");
            throw null;
        }
        return object;
    }

    public static final OperationWindow getOperationWindow(AllNoticeFragment fragment) {
        OperationWindow object = fragment.operationWindow;
        if (object == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOperationWindow");
            throw null;
        }
        return object;
    }

    public static final UserInfo getUserInfo(AllNoticeFragment fragment) {
        return fragment.userInfo;
    }

    public static final int getPageSize(AllNoticeFragment fragment) {
        return fragment.pageSize;
    }


    /**
     * The request is skipped only when the row's state already equals operType and operType is 2:
     * state 2 with operType 2 is skipped, state 1 with operType 2 is sent, and operType 3 is sent
     * whatever the state.
     */
    private final void sendPushOperation(AllNoticeBean.DataListBean dataListBean, int operType) {

        // 状态已是 2 时不再重复提交
        if ((dataListBean.getState() != operType) || (operType != 2)) {

            registeCallback(dataListBean, operType);

        }
    }

    /**
     * Sends a single-entry dealPushInfo request; PushInfoCallback only logs the result, so the
     * list on screen is not changed by this method.
     */
    private final void registeCallback(AllNoticeBean.DataListBean dataListBean, int operType) {
        ArrayList sendList = new ArrayList();

        // The entry pairs the row's recId with the new state, which equals operType; operType 3
        // for recId r gives [{recId: r, state: 3}].
        Map map = new HashMap();
        map.put("recId", dataListBean.getRecId());
        map.put("state", operType);
        sendList.add(map);
        Map<String, Object> params = new CommonParams();
        params.put("operType", operType);
        params.put("pushInfoList", sendList);

        ApiRequests.instance.dealPushInfo(operType, sendList).enqueue(new PushInfoCallback());

    }

    /**
     * Needs an attached activity, which it stores again as context; then builds alertWindow and
     * confirmWindow, each with a listener that holds this fragment. initView calls it once the
     * loader exists.
     */
    private final void initDialogs() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        context = activity;
        Context alertContext = this.context;
        if (alertContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        alertWindow = new ConfirmDialog(alertContext, false);
        ConfirmDialog alertDialog = this.alertWindow;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAlertWindow");
            throw null;
        }
        alertDialog.setOnClickListener2(new CallClickListener(this));
        Context confirmContext = this.context;
        if (confirmContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        confirmWindow = new LoverAddMenuView(confirmContext);
        BaseDialog confirmDialog = this.confirmWindow;
        if (confirmDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfirmWindow");
            throw null;
        }
        confirmDialog.setOnClickListener2(new ItemClickListener(this));
    }

    /**
     * The loader is built from the cached bean first, then the adapter gets the cached bean's data
     * list, and binder.bind ties recycler view, adapter and loader together before onRefresh, so
     * the refresh result goes into the bound adapter.
     */
    private final void initView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        context = activity;
        ContentPageBinding binding = this.dataBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        me.leefeng.lfrecyclerview.RecyclerLayoutHelper.setLayoutType(binding.recyclerView, 1);
        Context cacheContext = this.context;
        if (cacheContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        // Cached notices are used to fill the list before the network answers; the checks below
        // throw if the cache returns null or a bean with a null data list.
        AllNoticeBean cachedBeans = AppDataCache.getSysNoticeData(cacheContext);
        Context operationContext = getContext();
        this.operationWindow = new OperationWindow(operationContext);
        BaseDialog operationDialog = this.operationWindow;
        if (operationDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOperationWindow");
            throw null;
        }
        // Popup delete button; its click reaches onClick, which closes the popup and fills
        // deleteWindow.
        View deleteItem = operationDialog.findViewById2(R.id.operationwindow_btn_delete);
        if (deleteItem == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        deleteItem.setOnClickListener(this);
        Context deleteContext = getContext();
        this.deleteWindow = new ConfirmDialog(deleteContext, false);
        BaseDialog deleteDialog = this.deleteWindow;
        if (deleteDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deleteWindow");
            throw null;
        }
        // Confirm button of deleteWindow, handled in onClick's button_2 case.
        View confirmButton = deleteDialog.findViewById2(com.evvitix.android.R.id.button_2);
        if (confirmButton == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        confirmButton.setOnClickListener(this);
        ContentPageBinding listBinding = this.dataBinding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        LFRecyclerView recyclerView = listBinding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "dataBinding.recyclerView");
        Intrinsics.checkExpressionValueIsNotNull(cachedBeans, "beans");

        List dataListBeans = cachedBeans.getDataList();

        Intrinsics.checkExpressionValueIsNotNull(dataListBeans, "beans.dataList");
        callback = new NoticeFragmentListLoader(this, cachedBeans, recyclerView, dataListBeans);
        this.initDialogs();
        RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> pageLoader = this.callback;
        if (pageLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Set on the loader before binding and before onRefresh.
        pageLoader.setPageSize(pageSize);
        ContentPageBinding refreshBinding = this.dataBinding;
        if (refreshBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        refreshBinding.recyclerView.setRefresh(true);
        List<AllNoticeBean.DataListBean> weekList = cachedBeans.getDataList();
        Intrinsics.checkExpressionValueIsNotNull(weekList, "beans.dataList");
        FragmentActivity adapterActivity = getActivity();
        if (adapterActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(adapterActivity, "activity!!");
        NoticeAdapterListener adapterListener = new NoticeAdapterListener(this);
        adapter = new NoticeAdapter2(weekList, adapterActivity, adapterListener);
        RecyclerViewBinder binder = RecyclerViewBinder.instance;
        ContentPageBinding bindBinding = this.dataBinding;
        if (bindBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        LFRecyclerView bindRecyclerView = bindBinding.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(bindRecyclerView, "dataBinding.recyclerView");
        NoticeAdapter2 noticeAdapter = this.adapter;
        if (noticeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> callback = this.callback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Must come after the adapter and loader both exist, since bind takes both.
        binder.bind(bindRecyclerView, noticeAdapter, callback);
        RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> refreshLoader = this.callback;
        if (refreshLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        // Starts the first request; the cached rows below are shown with no wait for its answer.
        refreshLoader.onRefresh();
        ContentPageBinding titleBinding = this.dataBinding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        titleBinding.titleBar.setOnClickListener(new FragmentBirthdayClickListener(this));
        ContentPageBinding contentBinding = this.dataBinding;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        contentBinding.contentLayout.setOnClickListener(new FragmentScheduleClickListener(this));
        // With cached rows, footerLayout is hidden and the cached bean goes to the loader's
        // onSuccess; with an empty cache the footer keeps its layout visibility and only the
        // refresh result fills the list.
        if (cachedBeans.getDataList().size() > 0) {
            ContentPageBinding emptyBinding = this.dataBinding;
            if (emptyBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
                throw null;
            }
            LinearLayout emptyView = emptyBinding.footerLayout;
            Intrinsics.checkExpressionValueIsNotNull(emptyView, "dataBinding.footerLayout");
            emptyView.setVisibility(View.GONE);
            RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> dataLoader = this.callback;
            if (dataLoader == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
            dataLoader.onSuccess(cachedBeans);
        }
    }

    /**
     * Only the two buttons registered in initView are handled; any other id falls to default and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        switch (v.getId()) {
            // Confirmed delete: close the dialog, send operation 3 for clickBean, reload page 1;
            // clickBean must have been set through setClickBean first or this throws.
            case com.evvitix.android.R.id.button_2: {
                BaseDialog baseDialog = this.deleteWindow;
                if (baseDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteWindow");
                    throw null;
                }
                baseDialog.dismiss();

                ArrayList pushList = new ArrayList();
                PushInfo.PushInfoItem pushInfo = new PushInfo.PushInfoItem();
                AllNoticeBean.DataListBean bean = clickBean;
                if (bean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clickBean");
                    throw null;
                }
                pushInfo.recId = bean.getRecId();
                pushList.add(pushInfo);
                Map<String, Object> param = new CommonParams();
                param.put("operType", 3);
                param.put("pushInfoList", pushList);
                AllNoticeBean.DataListBean operateBean = clickBean;
                if (operateBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("clickBean");
                    throw null;
                }
                // sendPushOperation never skips operType 3, so the delete request is always
                // enqueued.
                sendPushOperation(operateBean, 3);
                RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> refreshableCallback = callback;
                if (refreshableCallback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callback");
                    throw null;
                }
                // Page 1 is reloaded right after the request is enqueued, without waiting for its
                // result.
                refreshableCallback.loadPage(1);
                break;
            }
            // Though written between the cases, default is chosen only when no case label matches.
            default: {
                break;
            }
            // First step of a delete: close the popup and fill deleteWindow with the confirm
            // message and cancel and ok labels; the request is sent only when button_2 is pressed.
            case R.id.operationwindow_btn_delete: {
                BaseDialog operationDialog = this.operationWindow;
                if (operationDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mOperationWindow");
                    throw null;
                }
                operationDialog.dismiss();
                ConfirmDialog dialog = deleteWindow;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deleteWindow");
                    throw null;
                }
                String string= getString(R.string.notice_delete_confirm);

                dialog.setTextsWithButtonVisibility("",string, getString(R.string.cancel), getString(R.string.ok), true);
                break;
            }
        }
    }

    /**
     * dataBinding is stored before initView runs because initView reads it at once; the title text
     * is hidden and the binding's root is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        ContentPageBinding binding = ContentPageBinding.inflate(inflater);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ContentPageBinding.inflate(inflater)");
        dataBinding = binding;
        ContentPageBinding titleBinding = this.dataBinding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        TextView title = titleBinding.titleText;
        Intrinsics.checkExpressionValueIsNotNull(title, "dataBinding.titleText");
        title.setVisibility(View.GONE);
        this.initView();
        ViewDataBinding rootBinding = this.dataBinding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataBinding");
            throw null;
        }
        return rootBinding.getRoot();
    }

    /**
     * After the base teardown, tryLazyLoad clears cache if it exists.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tryLazyLoad();
    }

    /**
     * Runs on the main thread, so loader and UI calls happen there; a null event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EventMessage event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        EventType type = event.type;
        if (type == null) {
            return;
        }
        RefreshablePageLoader<AllNoticeBean, AllNoticeBean.DataListBean> refreshableCallback;
        switch (type) {
            // Any event type not listed below returns with no reload.
            default:{
                return;
            }
            case EVENT_TYPE_READ_All_SYS_NOTICE_PUSH_INFO:{
                loadPushInfo();
                return;
            }
            case EVENT_TYPE_CONFIRMBIND:{
                ApiRequests.instance.getUserLovers().enqueue(new FragmentLoverInfoCallback(this));
                return;
            }
            // These two labels have no statements, so they leave the switch and reach the page-1
            // reload below.
            case EVENT_TYPE_RECEIVER_NOTIFICATION:
            case EVENT_TYPE_UPLOAD_SLEEP_DATA_SUCCEED:
        }

        refreshableCallback = callback;
        if (refreshableCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callback");
            throw null;
        }
        refreshableCallback.loadPage((1));
    }

    /**
     * Clears cache only when it is non-null.
     */
    public void tryLazyLoad() {
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Requires userInfo to be non-null, or reading evvitixId throws.
     */
    public final void loadPushInfo() {
        // Result goes to FragmentRefreshCallback, which is given this fragment.
        ApiRequests.instance.readAllSysNoticePushInfo(userInfo.evvitixId).enqueue(new FragmentRefreshCallback(this));
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * Returns a new fragment on each call.
         */
        public final AllNoticeFragment create() {
            return new com.evvitix.android.ui.notice.AllNoticeFragment();
        }
    }
}
