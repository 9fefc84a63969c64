/*
 * Shows a 320 dp wide AlertDialog that lists HomeBountyBean entries, one inflated item_game_chose
 * row per entry inside contentLayout. The launcher builds the view, whose constructor inflates the
 * binding and stores the context, and shows the dialog as non-cancelable. It then calls bindGames,
 * which makes the dialog cancelable again and gives iconImage a DismissClickListener. bindGames
 * then fills each row with step count, start date, status, total money and originator. Each row
 * gets a ChoseGameClickListener holding this view, the whole list, the row's index and the dialog.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvitix.android.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.databinding.IconLayoutBinding;
import com.evvitix.android.model.HomeBountyBean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DialogChoseGame extends RelativeLayout {

    /**
     * Stateless launcher created with a null marker; show() is reached through this field.
     */
    public static final DialogChoseGameLauncher Companion = new DialogChoseGameLauncher(null);

    /**
     * Set in inflateBinding during construction; bindGames re-reads it for every row, and each of
     * those reads has a throwing branch that a constructed view does not reach.
     */
    private Context mContext;

    private IconLayoutBinding binding;

    private final String tag = "DialogChoseGame-->";

    public DialogChoseGame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");

        inflateBinding(context);
    }

    public static final class DialogChoseGameLauncher {

        private DialogChoseGameLauncher() {
        }

        public DialogChoseGameLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 显示 bounty选择比赛
         * @param context 上下文
         */
        public final void show(Context context,
                List<? extends HomeBountyBean> datas) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            // The list must be non-null here; an empty list yields a dialog with no rows.
            Intrinsics.checkParameterIsNotNull(datas, "datas");

            DialogChoseGame layout = new DialogChoseGame(context, null, 0, 6, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(layout);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            Intrinsics.checkExpressionValueIsNotNull(dialog, "AlertDialog.Builder(cont\u2026tCancelable(false).show()");

            layout.bindGames(dialog, datas);
        }

    }

    // 默认参数构造：mask & 2 时 attrs 取 null，mask & 4 时 defStyleAttr 取 0
    public DialogChoseGame(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Static accessor for an instance's mContext, throwing UninitializedPropertyAccessException
     * when unset, which a constructed view never is.
     */
    public static final Context contextOf(DialogChoseGame receiver) {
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
        // attachToRoot true adds the inflated layout under this RelativeLayout.
        IconLayoutBinding _binding = IconLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkExpressionValueIsNotNull(_binding, "DialogChoseBountyBinding\u2026rom(context), this, true)");
        binding = _binding;
    }

    public final void bindGames(AlertDialog dialog,
            List<? extends HomeBountyBean> datas) {
        Intrinsics.checkParameterIsNotNull(dialog, "dialog");
        Intrinsics.checkParameterIsNotNull(datas, "datas");

        Window window = dialog.getWindow();
        Context context = this.mContext;
        if (context != null) {
            window.setLayout(QMUIDisplayHelper.dp2px(context, 320), -2);
            // Overrides the builder's setCancelable(false), so the dialog ends up cancelable and
            // the back key can close it.
            dialog.setCancelable(true);

            // Attached once, before any row, so the dialog has it even for an empty list.
            binding.iconImage.setOnClickListener(new DismissClickListener(dialog));

            // Size is read once; rows are made for indexes 0 to size-1 in list order.
            int size = datas.size();

            for(int index = 0; index < size; ++index) {
                Context itemContext = this.mContext;
                if (itemContext != null) {
                    // Inflated without a parent, so the row is attached only by the addView call
                    // below.
                    View itemView = LayoutInflater.from(itemContext)
                            .inflate(R.layout.item_game_chose, null);
                    // Inserting at index puts row i at child position i, so rows keep list order
                    // and sit ahead of any children contentLayout already declares.
                    binding.contentLayout.addView(itemView, index);
                    HomeBountyBean bean = datas.get(index);
                    View foundView = itemView.findViewById(R.id.groupTv);
                    Intrinsics.checkExpressionValueIsNotNull(foundView, "findViewById<TextView>(R.id.groupTv)");
                    TextView groupView = (TextView)foundView;
                    // The label is built as stepNum, then steps_day, then " - ", then the start
                    // date formatted with "MMdd", then steps_date_suffix; e.g. stepNum 8000 makes
                    // the label begin with "8000".
                    StringBuilder builder = (new StringBuilder()).append(bean.getStepNum());
                    itemContext = this.mContext;
                    if (itemContext != null) {
                        StringBuilder dateBuilder = builder.append(itemContext.getString(R.string.steps_day))
                                .append(" - ");
                        String startDate = com.evvitix.android.utils.DateUtils.formatDate(bean.getStartDate(), "MMdd");
                        builder = dateBuilder.append(startDate);
                        itemContext = this.mContext;
                        if (itemContext != null) {
                            String suffix = itemContext.getString(R.string.steps_date_suffix);
                            groupView.setText(builder.append(suffix).toString());
                            // Only states 1 and 0 change statusTv: 1 enables it with game_join,
                            // and 0 disables it with not_started. Any other state leaves the
                            // layout's enabled flag and text.
                            if (bean.getState() == 1) {
                                foundView = itemView.findViewById(R.id.statusTv);
                                Intrinsics.checkExpressionValueIsNotNull(foundView, "findViewById<TextView>(R.id.statusTv)");
                                ((TextView)foundView).setEnabled(true);
                                foundView = itemView.findViewById(R.id.statusTv);
                                Intrinsics.checkExpressionValueIsNotNull(foundView, "findViewById<TextView>(R.id.statusTv)");
                                TextView statusView = (TextView)foundView;
                                Context statusContext = this.mContext;
                                if (statusContext != null) {
                                    String statusText = statusContext.getString(R.string.game_join);
                                    statusView.setText(statusText);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                    throw null;
                                }
                            } else if (bean.getState() == 0) {
                                foundView = itemView.findViewById(R.id.statusTv);
                                Intrinsics.checkExpressionValueIsNotNull(foundView, "findViewById<TextView>(R.id.statusTv)");
                                ((TextView)foundView).setEnabled(false);
                                foundView = itemView.findViewById(R.id.statusTv);
                                Intrinsics.checkExpressionValueIsNotNull(foundView, "findViewById<TextView>(R.id.statusTv)");
                                TextView statusView = (TextView)foundView;
                                Context statusContext = this.mContext;
                                if (statusContext != null) {
                                    String statusText = statusContext.getString(R.string.not_started);
                                    statusView.setText(statusText);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                    throw null;
                                }
                            }

                            // Lookups run within itemView, so each row writes only its own
                            // TextViews even though every row uses the same ids.
                            foundView = itemView.findViewById(R.id.bountyTv);
                            Intrinsics.checkExpressionValueIsNotNull(foundView, "findViewById<TextView>(R.id.bountyTv)");
                            TextView bountyView = (TextView)foundView;
                            // Bounty text is the yuan sign followed by getTotalMoney() as
                            // StringBuilder renders it, e.g. 200 gives "￥200".
                            builder = (new StringBuilder()).append("￥");
                            bountyView.setText(builder.append(bean.getTotalMoney())
                                    .toString());
                            foundView = itemView.findViewById(R.id.captainTv);
                            Intrinsics.checkExpressionValueIsNotNull(foundView, "findViewById<TextView>(R.id.captainTv)");
                            String originator = String.valueOf(bean.getOriginator());
                            ((TextView)foundView).setText(originator);
                            // Each row's listener is built with its own index value; the list and
                            // the dialog are shared by all rows.
                            itemView.setOnClickListener(new ChoseGameClickListener(this, datas, index, dialog));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mContext");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mContext");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
    }

}
