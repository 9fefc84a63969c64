/*
 * Builds LoveCmdActivity's command list from the server reply and sets up its title bar. It
 * collects each command's color type into an array in list order. The array goes both to a new
 * CmdAdapter and to the add button's CmdAddClickListener. The add button is offered unless the
 * list holds exactly four commands.
 */
package com.evvitix.android.ui.love;

import app.widget.titlebar.TitleBarHelper;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.adapter.CmdAdapter;
import com.evvitix.android.api.BaseCallback;
import com.evvitix.android.model.CMDBean;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CmdListCallback2 extends BaseCallback<List<? extends CMDBean>> {
    CmdListCallback2(LoveCmdActivity loveCmdActivity) {
        this.activity = loveCmdActivity;
    }

    @Override
    public void onSuccess(List<? extends CMDBean> list) {
        super.onSuccess(list);
        // A null list leaves the screen and the title bar unchanged.
        if (list != null) {
            // colors[i] matches the command at position i, so the adapter and AddCMDActivity see
            // the same order.
            int[] colors = new int[list.size()];
            int size = list.size();
            for (int i = 0; i < size; i++) {
                colors[i] = list.get(i).getColorType();
            }
            Context context = this.activity.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            CmdAdapter cmdAdapter = new CmdAdapter(context, colors);
            cmdAdapter.setItems(list);
            RecyclerView recyclerView = (RecyclerView) this.activity.findCachedView(R.id.recyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
            recyclerView.setAdapter(cmdAdapter);
            // For example, with three commands the existing bar gets an add menu and the method
            // returns early.
            if (list.size() != 4) {
                TitleBarHelper bar = LoveCmdActivity.getBar(this.activity);
                String addText = activity.getString(R.string.add);
                Intrinsics.checkExpressionValueIsNotNull(addText, "getString(R.string.add)");
                bar.setRightMenuText(addText, R.color.colorAccent, new CmdAddClickListener(this, colors));
                return;
            }
            // With exactly four commands, a new bar that has only the title replaces the stored
            // one, so no add button is shown.
            TitleBarHelper titleBar = new TitleBarHelper(this.activity);
            titleBar.setTitle(activity.getString(R.string.love_cmd_title));
            LoveCmdActivity.setBar(this.activity, titleBar);
        }
    }

    final LoveCmdActivity activity;
}
