/*
 * Dialog that inflates the FrameBaseBinding layout and confirms through its label. It carries a
 * context and a type string, which CmdDialogConfirmListener reads when the label is clicked. The
 * window is styled in onResume, after the dialog exists. That gives it a transparent background,
 * centered gravity, a fixed 282 dp width and no cancel on outside touch.
 */
package com.evvitix.android.ui.love;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.evvitix.android.databinding.FrameBaseBinding;

public class CmdEditDialogFragment extends DialogFragment {
    private FrameBaseBinding binding;

    /**
     * With the no-argument constructor, type stays "add" and context stays null.
     */
    String type = "add";
    Context context;

    /**
     * The system recreates a showing dialog through the constructor without arguments; that copy
     * has no context or type, so onCreate dismisses it and AddCMDActivity shows its own again.
     */
    public CmdEditDialogFragment(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public CmdEditDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FrameBaseBinding.inflate(inflater);
        bindListeners();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        getDialog().setCanceledOnTouchOutside(false);
        // The dp value is converted to pixels with the stored context, and the height follows the
        // content.
        getDialog().getWindow().setLayout(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(this.context, 282), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void bindListeners() {
        // The label is the only view here that gets a click listener.
        binding.label.setOnClickListener(new CmdDialogConfirmListener(this));
    }


}
