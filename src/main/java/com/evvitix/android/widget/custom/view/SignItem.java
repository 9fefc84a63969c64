/*
 * Single day cell of a sign-in row, with its ItemSignBinding layout inflated into this
 * RelativeLayout during construction. bindDay compares signDays with weekDay to pick the icon and
 * to decide whether the energy value shows. It then fills the day name and energy text from the
 * bean. Each binding access throws through Intrinsics if initView has not yet set the binding.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.ItemSignBinding;
import com.evvitix.android.model.SignBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignItem extends RelativeLayout {
    private ItemSignBinding binding;
    private Context context;
    private final String logTag = "SignItem-->";
    /**
     * Shared Companion instance built through its marker constructor. The Companion has no members
     * other than its constructors.
     */
    public static final SignItem.Companion companion = new SignItem.Companion((DefaultConstructorMarker)null);

    public final void bindDay(int signDays, int weekDay, SignBean.InfoListBean bean) {
        // A null bean throws here, reported under the parameter name data.
        Intrinsics.checkParameterIsNotNull(bean, "data");
        ImageView iconImage;
        int iconRes;
        // Example: signDays 2 and weekDay 5 take this branch, which shows the success icon and
        // hides the energy text. signDays 5 and weekDay 5 take the else branch.
        if (signDays < weekDay) {
            ItemSignBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView energyTv = binding.energyTv;
            Intrinsics.checkExpressionValueIsNotNull(energyTv, "binding.energyTv");
            energyTv.setVisibility(View.GONE);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            iconImage = binding.iconImage;
            iconRes = R.drawable.mission_icon_signin_successfully;
        } else {
            ItemSignBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView energyTv = binding.energyTv;
            Intrinsics.checkExpressionValueIsNotNull(energyTv, "binding.energyTv");
            energyTv.setVisibility(View.VISIBLE);
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            iconImage = binding.iconImage;
            iconRes = R.drawable.circle_wine_shape;
        }
        // A single setImageResource call serves both branches, which only choose the view and the
        // resource.
        iconImage.setImageResource(iconRes);

        ItemSignBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView dayTv = binding.dayTv;
        Intrinsics.checkExpressionValueIsNotNull(dayTv, "binding.dayTv");
        dayTv.setText(bean.getDayName());
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView energyTv = binding.energyTv;
        Intrinsics.checkExpressionValueIsNotNull(energyTv, "binding.energyTv");
        // The energy text is set in both branches, including when it is hidden.
        energyTv.setText(String.valueOf(bean.getEnergyValue()));
    }

    private final void initView(Context context) {
        this.context = context;
        // Passing true for attachToRoot adds the inflated layout as children of this view, so no
        // separate addView is needed.
        ItemSignBinding binding = ItemSignBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkExpressionValueIsNotNull(binding, "ItemSignBinding.inflate(…rom(context), this, true)");
        this.binding = binding;
    }

    public SignItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.initView(context);
    }

    // Bit 2 of mask drops attrs, bit 4 resets defStyleAttr to 0.
    public SignItem(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 passes null attrs and a defStyleAttr of 0, while mask 0 forwards
        // both unchanged. Other bits are ignored.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
