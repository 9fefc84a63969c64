/*
 * Grid adapter that draws one round player portrait per player. It reads the player list live from
 * the current BarturnActivity instance and holds no copy of its own. The selected cell gets a
 * highlight background. Portraits come from a bitmap cached on the player, or are loaded by URL
 * through GridImageLoadListener, which stores the result back on the player for later binds.
 */
package com.evvitix.android.adapter;

import com.evvitix.android.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.ui.health.ai.amuse.barturn.BarturnActivity;
import com.evvitix.android.widget.custom.CircleImageView;

public class BarturnGridAdapter extends BaseAdapter {

    private Context context;
    BarturnActivity activity;
    private int selectedPosition = 0;

    public BarturnGridAdapter(Context context) {
        this.context = context;
        // Takes whatever activity instance is current at construction; both the count and the
        // items read its player list.
        activity = BarturnActivity.instance;
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Redraws the grid so the highlight moves to the new cell.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return activity.getPlayerList().size();
    }

    @Override
    public Object getItem(int position) {
        return activity.getPlayerList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell when one is given, which is why the highlight and the image are
        // reset on every bind below.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_barturn_grid, null);
        }
        PlayerInfo info = (PlayerInfo) getItem(position);
        CircleImageView image = (CircleImageView) convertView.findViewById(R.id.player_iv_headimage);
        if (selectedPosition == position) {
            image.setBackgroundResource(R.drawable.recycleview_item_backg);
        } else {
            image.setBackground(null);
        }
        Bitmap imageBitmap = info.imageBitmap;
        if (imageBitmap != null) {
            image.setImageBitmap(imageBitmap);
        } else {
            // The listener gets this cell's image view and position, so the loaded bitmap can be
            // shown here and cached on the player.
            ImageLoader.getInstance().loadImage(info.imageUrl, MyApp.fittedDisplayOptions, new GridImageLoadListener(this, image, position));
        }
        return convertView;
    }

}
