/*
 * Home-screen bounty game cell that inflates its binding at construction and is then filled in by
 * bindData. A null bean shows the empty image, hides the action row and gives the cell a
 * BountyGameSearchClickListener. A non-null bean shows its step count and a status of not started
 * or join, then gives the cell a BountyItemClickListener that holds the full list and that bean.
 * initBinding sets context and binding once; bindData and contextOf read them back and throw an
 * uninitialized-property exception if they are absent.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.databinding.RelativeItemBinding;
import com.evvitix.android.model.HomeBountyBean;
import com.evvitix.android.utils.AppDataCache;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ItemMainBountyGame extends RelativeLayout {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String logTag;
    private Context context;
    private RelativeItemBinding binding;

    // Overload used when default parameter values apply
    public ItemMainBountyGame(Context context, AttributeSet attributeSet, int defaultStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps in a null attribute set and bit 4 a zero style. The two-argument
        // constructor passes 4 and keeps attrs; the one-argument constructor passes 6 and drops
        // both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defaultStyleAttr);
    }

    /**
     * Gives code outside the class the stored context, and throws rather than returning null when
     * it was never set.
     */
    public static final Context contextOf(ItemMainBountyGame game) {
        Context gameContext = game.context;
        if (gameContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        return gameContext;
    }

    private final void initBinding(Context context) {
        this.context = context;
        // Inflates with this view as parent and attachToRoot true, so the layout becomes this
        // cell's content.
        RelativeItemBinding inflated = RelativeItemBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "ItemMainBountyGameBindin…rom(context), this, true)");
        this.binding = inflated;
    }

    /**
     * A null homeBountyBean means an empty slot. datas must not be null and is only handed on to
     * the click listener.
     */
    public final void bindData(HomeBountyBean homeBountyBean, List<? extends HomeBountyBean> datas) {
        Intrinsics.checkParameterIsNotNull(datas, "datas");
        RelativeItemBinding currentBinding;
        Context currentContext;
        // Every binding access below checks the field for null again and throws, instead of
        // reusing an earlier local.
        if (homeBountyBean == null) {
            this.setOnClickListener(new BountyGameSearchClickListener(this));
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ImageView emptyImg = currentBinding.icon;
            Intrinsics.checkExpressionValueIsNotNull(emptyImg, "binding.emptyImg");
            // For an empty slot the placeholder image is shown and the message row hidden; the
            // bean branch does the reverse.
            emptyImg.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            LinearLayout msgLy = currentBinding.actions;
            Intrinsics.checkExpressionValueIsNotNull(msgLy, "binding.msgLy");
            msgLy.setVisibility(View.GONE);
        } else {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ImageView emptyImg = currentBinding.icon;
            Intrinsics.checkExpressionValueIsNotNull(emptyImg, "binding.emptyImg");
            emptyImg.setVisibility(View.GONE);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            LinearLayout msgLy = currentBinding.actions;
            Intrinsics.checkExpressionValueIsNotNull(msgLy, "binding.msgLy");
            msgLy.setVisibility(View.VISIBLE);
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView nameText = currentBinding.primaryText;
            Intrinsics.checkExpressionValueIsNotNull(nameText, "binding.name");
            // The name is the step number followed directly by the steps_group text, so step 5
            // gives "5" plus that text with no separator.
            StringBuilder builder = (new StringBuilder()).append(homeBountyBean.getStepNum());
            currentContext = this.context;
            if (currentContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }

            nameText.setText(builder.append(currentContext.getString(R.string.steps_group)).toString());
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView statusText = currentBinding.secondaryText;
            Intrinsics.checkExpressionValueIsNotNull(statusText, "binding.statusTv");
            // State 0 means not started: the status text is disabled and shows not_started. Any
            // other state enables it and shows game_join, so state 2 gives an enabled join label.
            statusText.setEnabled(homeBountyBean.getState() != 0);
            TextView statusView;
            if (homeBountyBean.getState() == 0) {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                statusView = currentBinding.secondaryText;
                Intrinsics.checkExpressionValueIsNotNull(statusView, "binding.statusTv");
                currentContext = this.context;
                if (currentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }

                statusView.setText(currentContext.getString(R.string.not_started));
            } else {
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                statusView = currentBinding.secondaryText;
                Intrinsics.checkExpressionValueIsNotNull(statusView, "binding.statusTv");
                currentContext = this.context;
                if (currentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }

                statusView.setText(currentContext.getString(R.string.game_join));
            }

            // Set only after the labels are filled in; the listener captures both the whole list
            // and this bean.
            this.setOnClickListener(new BountyItemClickListener(this, datas, homeBountyBean));
        }

        // Runs on both branches, so a missing context throws here even for an empty slot.
        currentContext = this.context;
        if (currentContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }

        AppDataCache.isNonChineseLanguage(currentContext);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Main constructor: it rejects a null context, sets the log tag, then inflates the layout so
     * that binding and context are ready before any bindData call.
     */
    public ItemMainBountyGame(Context context, AttributeSet attributeSet, int defaultStyleAttr) {
        super(context, attributeSet, defaultStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.logTag = "ItemMainBountyGame-->";
        this.initBinding(context);
    }

    public ItemMainBountyGame(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public ItemMainBountyGame(Context context) {
        this(context, null, 0, 6, (DefaultConstructorMarker) null);
    }

}
