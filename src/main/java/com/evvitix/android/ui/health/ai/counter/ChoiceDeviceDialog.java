/*
 * Shows a centered dialog that lists the caller's devices in a vertical RecyclerView and reports
 * the one the user marks. Tapping a row's conRemark child marks it through the adapter, emptyText
 * confirms and emptyIcon cancels. confirm hands the first checked entry's product, the selectable
 * flag and that entry's offline number to the SelectListener, then dismisses. setOnSelectListener
 * must be called before the user confirms, or confirm does nothing. The window's size,
 * transparency and gravity are set again on each onResume.
 */
package com.evvitix.android.ui.health.ai.counter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.adapter.TecChoiceDeviceAdapter;
import com.evvitix.android.databinding.RecyclerListBaseBinding;
import com.evvitix.android.model.TecChoiceDeviceBean;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.GridSpacingItemDecoration;

import java.util.List;

public class ChoiceDeviceDialog extends DialogFragment {
    /**
     * Passed to the adapter and to the listener; it also decides whether the cancel icon is shown.
     */
    private boolean selectable;
    private SelectListener selectListener;
    private List<TecChoiceDeviceBean> devices;
    /**
     * Created in onCreateView; initViews reads it, so initViews must run after the inflate.
     */
    private RecyclerListBaseBinding binding;
    /**
     * Set only by the three-argument constructor; initViews and onResume use it for the adapter
     * and for the dp-to-pixel conversions.
     */
    private Context context;

    public interface SelectListener {
        void onSelect(UserProd device, boolean selectable, int offlineNumber);
    }

    /**
     * The system recreates a showing dialog through the constructor without arguments; that copy
     * has no context, list or listener, so onCreate dismisses it and the user opens the list again.
     */
    public ChoiceDeviceDialog(Context context, List<TecChoiceDeviceBean> deviceList, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
        this.devices = deviceList;
    }

    public ChoiceDeviceDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    /**
     * Without a listener the dialog stays open and nothing is reported. If no entry is checked,
     * the dialog also stays open.
     */
    final void confirm() {
        if (selectListener == null) {
            return;
        }
        if (devices.size() > 0) {
            // The loop stops at the first checked entry: with entries 1 and 3 checked, only entry
            // 1 is reported.
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).isCheck()) {
                    selectListener.onSelect(devices.get(i).getUserProd(), this.selectable, devices.get(i).getOfflineNumber());
                    ChoiceDeviceDialog.this.dismiss();
                    break;
                }
            }
        }
    }

    private void initViews() {
        // The cancel icon is visible only in selectable mode.
        if (selectable) {
            binding.emptyIcon.setVisibility(View.VISIBLE);
        } else {
            binding.emptyIcon.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.itemList.setLayoutManager(layoutManager);
        // Adds 12 dp of spacing around items in a single column.
        GridSpacingItemDecoration divider = new GridSpacingItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 12), 1);
        binding.itemList.addItemDecoration(divider);
        TecChoiceDeviceAdapter adapter = new TecChoiceDeviceAdapter(context, devices,selectable);
        binding.itemList.setAdapter(adapter);
        binding.emptyIcon.setOnClickListener(new CancelClickListener(this));
        binding.emptyText.setOnClickListener(new ConfirmClickListener(this));
        adapter.setOnItemChildClickListener(new ItemChildClickListener(this));
    }

    public void setOnSelectListener(SelectListener selectListener){
        this.selectListener = selectListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RecyclerListBaseBinding.inflate(inflater);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        getDialog().setCanceledOnTouchOutside(true);
        // Fixes the window at 294 by 310 dp, converted to pixels with the stored context.
        getDialog().getWindow().setLayout(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 294), com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 310));
    }
}
