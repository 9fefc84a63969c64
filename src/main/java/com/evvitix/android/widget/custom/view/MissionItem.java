/*
 * Renders one task row of a mission list and wires up its click behaviour. The three-argument
 * constructor inflates the row layout into this RelativeLayout and caches its child views.
 * bindTask then fills those views from a MissionBean.TaskInfoListBean. It decides whether the draw
 * button or the progress text shows, whether the arrow is visible, and which listener the whole
 * row gets. Binding a task with id 40001 in the undrawn state may also open a dialog, at most once
 * a day. The static getDrawView and getAppContext accessors give the package's click listener
 * classes, which receive the row itself, access to private state.
 */
package com.evvitix.android.widget.custom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.evvitix.android.R;
import com.evvitix.android.model.MissionBean;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.utils.DateUtils;

public final class MissionItem extends RelativeLayout {

    public static final Companion Companion = new Companion();

    private final String logTag;

    private Context context;

    public RelativeLayout container;

    private ImageView iconImage;

    private TextView nameView;

    private TextView rewardView;

    private TextView drawView;

    private TextView progressView;

    private ImageView arrowImage;

    public View divider;

    /**
     * Set through setListener and returned by getListener; bindTask never calls it.
     */
    private MissionListener listener;

    public MissionItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logTag = "MissionItem-->";
        initViews(context);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private final void initViews(Context context) {
        this.context = context;
        // Inflating with this as root attaches the row's views as children of this layout, so the
        // returned view is this and each lookup searches the row's own views.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mission_row, this);
        this.container = view.findViewById(R.id.container);
        this.iconImage = view.findViewById(R.id.img);
        this.nameView = view.findViewById(R.id.name);
        this.rewardView = view.findViewById(R.id.rewardTv);
        this.drawView = view.findViewById(R.id.drawTv);
        this.progressView = view.findViewById(R.id.progressTv);
        this.arrowImage = view.findViewById(R.id.arrowImg);
        this.divider = view.findViewById(R.id.line);
    }

    /**
     * Shows the dialog at most once per calendar day. The day key is the local date as yyyy-MM-dd,
     * and it is recorded right after launching, so later binds of any such row that day find it
     * set and skip.
     */
    private final void showUndrawDialogIfNeeded() {
        LogUtils.a("mUserInfo.isReturnCashUser=" + AppDataCache.getCurrentUserInfo(this.context).isReturnCashUser);
        String today = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
        boolean needShow = !AppDataCache.isSet365DialogShown(this.context, today);
        LogUtils.a("needShow=" + needShow);
        if (needShow) {
            Dialog365UnDraw.Launcher launcher = Dialog365UnDraw.Launcher;
            launcher.show(this.context, new MissionItemForwarder(this));
            AppDataCache.addSet365DialogShown(this.context, today);
        }
    }

    /**
     * Static accessors give the package's click listener classes read access to the private draw
     * button and context.
     */
    public static final TextView getDrawView(MissionItem item) {
        return item.drawView;
    }

    public static final Context getAppContext(MissionItem item) {
        return item.context;
    }

    /**
     * Can be called again on the same view for another task, so each branch sets visibility
     * explicitly. A taskState other than -1, 0 or 1 leaves the draw button and progress text as
     * the previous bind left them.
     */
    public final void bindTask(int type, MissionBean.TaskInfoListBean data) {
        int taskState = data.getTaskState();
        // State -1 shows progress instead of the button; state 0 enables the button for claiming;
        // state 1 shows it disabled with the done text.
        if (taskState != -1) {
            if (taskState != 0) {
                if (taskState == 1) {
                    this.drawView.setEnabled(false);
                    this.drawView.setText(this.context.getString(R.string.draw_reward_done));
                    this.drawView.setVisibility(View.VISIBLE);
                    this.progressView.setVisibility(View.GONE);
                }
            } else {
                this.drawView.setEnabled(true);
                this.drawView.setText(this.context.getString(R.string.withdraw_draw));
                this.drawView.setVisibility(View.VISIBLE);
                this.progressView.setVisibility(View.GONE);
            }
        } else {
            this.drawView.setVisibility(View.GONE);
            this.progressView.setVisibility(View.VISIBLE);
        }

        // The row type sets the arrow. Type 1 shows it only when the task has a nonzero jump type,
        // type 2 hides it, and type 3 forces both arrow and progress visible. Any other type keeps
        // the arrow visibility from before.
        switch (type) {
            case 1:
                this.arrowImage.setVisibility(View.INVISIBLE);
                if (data.getJumpType() != 0) {
                    this.arrowImage.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                this.arrowImage.setVisibility(View.INVISIBLE);
                break;
            case 3:
                this.arrowImage.setVisibility(View.VISIBLE);
                this.progressView.setVisibility(View.VISIBLE);
                break;
        }

        // A null progress hides the progress text even after state -1 or type 3 made it visible.
        if (data.getProgress() != null) {
            this.progressView.setText(data.getProgress());
        } else {
            this.progressView.setVisibility(View.GONE);
        }

        // For example, a reward of 50 shows as "+50".
        this.rewardView.setText("+" + data.getReward());
        this.nameView.setText(data.getName());

        // The same icon stands in while the image loads and after a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon1)
                .error(R.drawable.icon1);
        RequestBuilder<Drawable> builder = Glide.with(this.getContext()).load(data.getIcon()).apply(options);
        builder.into(this.iconImage);

        // Clearing first keeps a listener from an earlier bind off a task that matches none of the
        // checks below. The checks run in order and each match replaces the previous listener. So
        // a task id match overrides a jump type match, and jump type 13 overrides both.
        this.container.setOnClickListener(null);
        if (data.getJumpType() == 1) {
            this.container.setOnClickListener(new JumpType1ClickListener(this));
        }

        if (data.getJumpType() == 2) {
            this.container.setOnClickListener(new OpenActivityClickListener(this));
        }

        if (data.getJumpType() == 10) {
            this.container.setOnClickListener(new OpenAccountSecurityListener(this));
        }

        if (data.getJumpType() == 9) {
            this.container.setOnClickListener(new OpenGeneralFragmentListener(this));
        }

        if (data.getJumpType() == 11) {
            this.container.setOnClickListener(new OpenSleepSettingListener(this));
        }

        if (data.getId() == 30002) {
            this.container.setOnClickListener(new OpenPersonalDataListener(this));
        }

        if (data.getId() == 30001) {
            this.container.setOnClickListener(new OpenInviteFriendsListener(this));
        }

        if (data.getId() == 30003) {
            this.container.setOnClickListener(new OpenHealthInfoListener(this));
        }

        if (data.getId() == 30004) {
            this.container.setOnClickListener(new OpenGeneralFragmentAltListener(this));
        }

        if (data.getId() == 30006) {
            this.container.setOnClickListener(new MissionTypeOneClick(this));
        }

        // Only task id 40001 in state 0 triggers the dialog check, and it happens during binding,
        // not on click.
        if (data.getId() == 40001 && data.getTaskState() == 0) {
            LogUtils.a("ID_365_ACTIVITY STATUS_UNDRAW");
            this.showUndrawDialogIfNeeded();
        }

        if (data.getJumpType() == 13) {
            this.container.setOnClickListener(new MissionTypeEightClick(this));
        }

        // A new listener on each bind ties the draw button to the task just bound.
        this.drawView.setOnClickListener(new MissionTaskClick(this, data));
    }

    public final RelativeLayout getContainer() {
        return this.container;
    }

    /**
     * The divider view is exposed as the row's line through getLine and setLine.
     */
    public final View getLine() {
        return this.divider;
    }

    public final MissionListener getListener() {
        return this.listener;
    }

    public final void setContainer(RelativeLayout container) {
        this.container = container;
    }

    public final void setLine(View line) {
        this.divider = line;
    }

    public final void setListener(MissionListener listener) {
        this.listener = listener;
    }

    public interface MissionListener {
        void onMissionClick();
    }
}
