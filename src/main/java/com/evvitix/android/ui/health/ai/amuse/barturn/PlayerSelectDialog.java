/*
 * Dialog with a grid of players for picking one after a spin, shown over a blurred copy of a given
 * view. The grid adapter keeps the chosen cell, and ConfirmClickListener raises counts from it.
 * repeatMode, set on each show, makes it also raise the count of the player the strip stopped on.
 */
package com.evvitix.android.ui.health.ai.amuse.barturn;

import android.content.Context;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.BarturnGridAdapter;
import com.evvitix.android.base.BaseDialog;
import com.evvitix.android.widget.custom.view.BlurringView;

public class PlayerSelectDialog extends BaseDialog {

    /**
     * Read by ConfirmClickListener: when true, the strip's selected player also gains one.
     */
    boolean repeatMode;
    private GridView gridView;
    private TextView titleView;
    BarturnGridAdapter gridAdapter;
    private BlurringView blurView;
    BarturnActivity barturnActivity;

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.dialog_player_select, null);
    }

    public PlayerSelectDialog(Context context, BarturnActivity barturnActivity) {
        super(context, false, false);
        this.barturnActivity = barturnActivity;
        gridView = (GridView) findViewById2(R.id.grid_view);
        titleView = (TextView) findViewById2(R.id.draw_result);
        gridAdapter = new BarturnGridAdapter(context);
        gridView.setAdapter(gridAdapter);
        // A tap only marks a cell. The counts change when the ok button is pressed.
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        findViewById2(R.id.ok).setOnClickListener(new ConfirmClickListener(this));
        blurView = (BlurringView) findViewById2(R.id.blur_view);
        applyLayout(true, 0, 0);
    }

    /**
     * Any showing instance is dismissed first. The blur then targets the given view and is
     * redrawn, and the mode and title are set before showing, so a reused dialog never keeps an
     * old title or mode.
     */
    public void show3(String title, boolean repeat, View view) {
        dismiss();
        blurView.setBlurredView(view);
        blurView.invalidate();
        repeatMode = repeat;
        titleView.setText(title);
        show2();
    }

}
