/*
 * Custom row that inflates its binding into itself at construction and then shows an energy count
 * and a localized day label through setDayAndEnergy. All constructors lead to the three-argument
 * one, which stores the context and binding that setDayAndEnergy later reads. Calling that method
 * without them throws an uninitialized-property exception.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.ButtonRowBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Row view showing an energy value and a formatted day label, inflated from
 * ButtonRowBinding into itself.
 */
public final class EnergyNumberItem extends RelativeLayout {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public EnergyNumberItem(Context context) {
        this(context, null, 0);
    }

    public EnergyNumberItem(Context context, AttributeSet attributeSet, int defaultStyleAttr) {
        super(context, attributeSet, defaultStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        initBinding(context);
    }

    // Overload used when default parameter values apply
    public EnergyNumberItem(Context context, AttributeSet attributeSet, int defaultStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Each set bit in mask replaces an argument with its default: bit 2 gives a null attribute
        // set and bit 4 a zero style, so mask 6 ignores both passed values.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defaultStyleAttr);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private Context context;
    private ButtonRowBinding binding;

    private final void initBinding(Context context) {
        this.context = context;
        // attachToRoot is true, so the inflated layout is added to this view and the binding's
        // text views become children of this row.
        ButtonRowBinding inflated = ButtonRowBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "ItemEnergyNumberBinding.…rom(context), this, true)");
        this.binding = inflated;
    }

    /**
     * Energy is written as its plain decimal string, so 35 becomes "35". The day is passed as the
     * only format argument of the invite_day string resource.
     */
    public final void setDayAndEnergy(int day, int energy) {
        ButtonRowBinding currentBinding = this.binding;
        if (this.binding != null) {
            TextView energyText = currentBinding.secondaryText;

            Intrinsics.checkExpressionValueIsNotNull(energyText, "binding.energyTv");
            energyText.setText(String.valueOf(energy));
            currentBinding = this.binding;
            if (this.binding != null) {
                TextView dayText = currentBinding.primaryText;

                Intrinsics.checkExpressionValueIsNotNull(dayText, "binding.dayTv");
                Context currentContext = this.context;
                if (this.context != null) {
                    dayText.setText(currentContext.getString(R.string.invite_day, new Object[]{day}));
                    return;
                }

                // This is reached only when the context was never set, which the constructor path
                // through initBinding does not allow.
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        }

        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
