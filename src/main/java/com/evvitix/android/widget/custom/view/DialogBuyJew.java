/*
 * Shows a non-cancelable AlertDialog whose content is this RelativeLayout, filled with the titles
 * and prices of two ShopsBean entries. Callers go through the static launcher. Its show() builds
 * the view, whose constructor inflates the binding and stores the context, then shows the dialog
 * and passes it to bindShops. bindShops sizes the window and attaches a DialogDismissClick. Only
 * when the list has exactly two items does it also write the texts and attach one listener per
 * item. mContext and binding are set once during construction and read by every later step.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.databinding.AbstractSimpleTextBinding;
import com.evvitix.android.model.ShopsBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DialogBuyJew extends RelativeLayout {

    /**
     * Shared launcher built with a null marker, which only delegates to the private no-arg
     * constructor; it holds no state, so one instance serves every show() call.
     */
    public static final DialogBuyJewLauncher launcher = new DialogBuyJewLauncher(null);

    /**
     * Assigned only in inflateBinding, which every constructor reaches, so it is set on any
     * constructed view; the guards that throw UninitializedPropertyAccessException are not reached
     * in that case.
     */
    private Context mContext;

    private AbstractSimpleTextBinding binding;

    private final String tag = "DialogBuyJew-->";

    /**
     * All other constructors funnel here, so binding and mContext are ready before show() calls
     * bindShops; a null context is rejected before inflation.
     */
    public DialogBuyJew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        inflateBinding(context);

    }

    public static final class DialogBuyJewLauncher {

        private DialogBuyJewLauncher() {
        }

        public DialogBuyJewLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 显示 买珠宝 dialog
         * @param context 上下文
         */
        public final void show(Context context, List<? extends ShopsBean> shops) {
            Intrinsics.checkParameterIsNotNull(context, "context");

            // Mask 6 is 2 | 4, so both bit tests pass: attrs becomes null and defStyleAttr 0.
            DialogBuyJew layout = new DialogBuyJew(context, null, 0, 6, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);
            builder.setCancelable(false);
            // builder.show() creates and displays the dialog in one step, and bindShops runs after
            // it, so the sizing and listeners act on a dialog already on screen;
            // setCancelable(false) stops the back key from closing it.
            AlertDialog dialog = builder.show();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont\u2026tCancelable(false).show()");

            layout.bindShops(dialog, shops);
        }

    }

    public DialogBuyJew(Context context) {
        this(context, null, 0, 6, null);
    }

    // 默认参数构造：mask & 2 时 attrs 取 null，mask & 4 时 defStyleAttr 取 0
    public DialogBuyJew(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static accessor for another instance's mContext; it throws
     * UninitializedPropertyAccessException naming "mContext" when unset, and the throw null after
     * that call only ends the branch.
     */
    public static final Context contextOf(DialogBuyJew receiver) {
        Context context = receiver.mContext;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

    private final void inflateBinding(Context context) {
        this.mContext = context;
        // attachToRoot is true, so the inflated views become children of this layout and the
        // binding wraps views already in place.
        AbstractSimpleTextBinding _binding = AbstractSimpleTextBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkExpressionValueIsNotNull(_binding, "DialogBuyBinding.inflate\u2026rom(context), this, true)");
        binding = _binding;
    }

    public final void bindShops(AlertDialog dialog, List<? extends ShopsBean> shops) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");

        Window window = dialog.getWindow();
        Context context = this.mContext;
        if (context != null) {
            // Width is 320 dp in pixels, e.g. 640 px at density 2.0; -2 is WRAP_CONTENT, so the
            // height follows the content.
            window.setLayout(QMUIDisplayHelper.dp2px(context, 320), -2);

            AbstractSimpleTextBinding currentBinding = this.binding;
            if (currentBinding != null) {
                // Attached before the size check, so entryIcon gets this listener even when the
                // list is null or has the wrong size.
                currentBinding.entryIcon.setOnClickListener(new DialogDismissClick(dialog));

                // Index 0 fills msgType and level, and index 1 fills msgBody and value. With a
                // null list or any size other than two, none of these views or the two item
                // listeners are touched, and the layout's own text remains.
                if (shops != null && shops.size() == 2) {
                    currentBinding = this.binding;
                    if (currentBinding != null) {
                        TextView textView = currentBinding.msgType;
                        Intrinsics.checkExpressionValueIsNotNull(textView, "binding.namtTv1");
                        textView.setText(shops.get(0).getTitle());
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            textView = currentBinding.msgBody;
                            Intrinsics.checkExpressionValueIsNotNull(textView, "binding.namtTv2");
                            textView.setText(shops.get(1).getTitle());
                            // A null price leaves level as laid out; otherwise String.valueOf
                            // renders it, e.g. a price of 99 shows "99".
                            if (shops.get(0).getPrice() != null) {
                                currentBinding = this.binding;
                                if (currentBinding != null) {
                                    textView = currentBinding.level;
                                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.priceTv1");
                                    textView.setText(String.valueOf(shops.get(0)
                                            .getPrice()));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }

                            if (shops.get(1).getPrice() != null) {
                                currentBinding = this.binding;
                                if (currentBinding != null) {
                                    textView = currentBinding.value;
                                    Intrinsics.checkExpressionValueIsNotNull(textView, "binding.priceTv2");
                                    textView.setText(String.valueOf(shops.get(1)
                                            .getPrice()));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }

                            currentBinding = this.binding;
                            if (currentBinding != null) {
                                // date gets BuyFirstShopClick and entryTitle gets
                                // BuySecondShopClick; both receive this view and the same
                                // two-entry list.
                                currentBinding.date.setOnClickListener(new BuyFirstShopClick(this, shops));
                                currentBinding = this.binding;
                                if (currentBinding != null) {
                                    currentBinding.entryTitle.setOnClickListener(new BuySecondShopClick(this, shops));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }
}
