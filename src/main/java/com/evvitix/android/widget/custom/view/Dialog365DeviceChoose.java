/*
 * Dialog content view that lists the cached UserProd entries for choosing a device. Companion.show
 * builds and shows an AlertDialog holding this view, then calls setupDialog. setupDialog sets the
 * window width and makes the dialog cancelable. It fills a RecyclerView through UserProdAdapter3
 * with the list from AppDataCache. It then gives the dialog, listener, list and adapter to a
 * DeviceChooseClickListener on the title text.
 */
package com.evvitix.android.widget.custom.view;

import com.blankj.utilcode.util.ScreenUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.adapter.UserProdAdapter3;
import com.evvitix.android.databinding.MaxHeightListBinding;
import com.evvitix.android.model.UserProd;
import com.evvitix.android.utils.AppDataCache;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class Dialog365DeviceChoose extends RelativeLayout {
    /**
     * Holds show, the entry point for displaying this dialog; created once in the static block.
     */
    public static final Dialog365DeviceChoose.Companion companion;
    private final String TAG;
    private Context mContext;
    private MaxHeightListBinding binding;

    public Dialog365DeviceChoose(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TAG = "Dialog365DeviceChoose-->";
        initBinding(context);
    }

    // Applies the default arguments selected by mask.
    public Dialog365DeviceChoose(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 sets bits 2 and 4, so attributeSet becomes null and defStyleAttr 0;
        // bit 1 is not read.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void initBinding(Context context) {
        mContext = context;
        // Inflated with attachToRoot true, so the list layout becomes a child of this
        // RelativeLayout.
        MaxHeightListBinding inflated = MaxHeightListBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflated;
    }

    public final void setupDialog(AlertDialog dialog, DeviceChooseListener listener) {
        // The returned value is not used.
        com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
        Window window = dialog.getWindow();
        // Width is QMUIDisplayHelper.dp2px(mContext, 320). Height -2 is WRAP_CONTENT.
        window.setLayout(QMUIDisplayHelper.dp2px(mContext, 320), -2);
        // Overrides the setCancelable(false) given to the builder in show.
        dialog.setCancelable(true);

        RecyclerView recyclerView = binding.maxHeightRecyclerView;
        // A RecyclerView lays out no rows until it has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        UserProdAdapter3 adapter = new UserProdAdapter3(mContext);
        // The same list reference is given to the adapter and to the title click listener.
        ArrayList userProds = AppDataCache.getUserProdList(mContext);
        adapter.setItems(userProds);

        RecyclerView adapterTarget = binding.maxHeightRecyclerView;
        adapterTarget.setAdapter(adapter);

        // The click listener receives the adapter and list so it can work out which UserProd to
        // pass on.
        binding.titleText.setOnClickListener(new DeviceChooseClickListener(dialog, listener, userProds, adapter));
    }

    static {
        companion = new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(Context context, DeviceChooseListener listener) {
            // Mask 6 replaces attributeSet with null and defStyleAttr with 0.
            Dialog365DeviceChoose view = new Dialog365DeviceChoose(context, null, 0, 6, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setView(view);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            // Runs after show, so the dialog's window exists when setupDialog sizes it.
            view.setupDialog(dialog, listener);
        }
    }

    public interface DeviceChooseListener {
        /**
         * Receives the UserProd entry chosen from the list.
         */
        void onDeviceChosen(UserProd userProd);
    }
}
