/*
 * Strip adapter showing player portraits, with the activity's player list repeated many times so
 * the same players come round again while scrolling. Each row maps to a player by taking its
 * position modulo the list size. Images come from the player's cached bitmap or are loaded by URL
 * through RecyclerImageLoadListener. A click listener installed on every row at creation forwards
 * taps with the holder's stored position.
 */
package com.evvitix.android.adapter;

import com.evvitix.android.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.base.MyApp;
import com.evvitix.android.model.PlayerInfo;
import com.evvitix.android.ui.health.ai.amuse.barturn.BarturnActivity;
import com.evvitix.android.widget.custom.CircleImageView;

public class BarturnRecyclerAdapter extends RecyclerView.Adapter<BarturnRecyclerAdapter.BarturnViewHolder>{

    private Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    BarturnActivity activity;

    public interface OnItemViewListener{
        void onItemView(View view);
    }
    /**
     * Given the row view whose position equals the activity's selected position, each time that
     * row is bound.
     */
    private OnItemViewListener itemViewListener;

    public BarturnRecyclerAdapter(Context context) {
        this.context = context;
        activity = BarturnActivity.instance;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(BarturnViewHolder holder, int position) {
        // An empty list returns early, which also keeps the modulo below from dividing by zero.
        if (activity.getPlayerList().size() == 0) {
            return;
        }
        // With 3 players, row 7 shows player 7 % 3 = 1.
        PlayerInfo info = activity.getPlayerList().get(position % activity.getPlayerList().size());
        if (position == activity.getSelectedPosition() && itemViewListener !=null) {
            itemViewListener.onItemView(holder.itemView);
        }
        Bitmap imageBitmap = info.imageBitmap;
        if (imageBitmap != null) {
            holder.image.setImageBitmap(imageBitmap);
        } else {
            ImageLoader.getInstance().loadImage(info.imageUrl, MyApp.fittedDisplayOptions, new RecyclerImageLoadListener(this, holder, position));
        }
        // Stored for BarturnItemClickListener, which reads it when the row is tapped.
        holder.position = position;
        // Shows the strip position, not the player index.
        holder.text.setText(""+position);
    }

    // The player list is repeated so the strip can keep scrolling
    @Override
    public int getItemCount() {
        // With 3 players there are 60 rows; an empty list gives none.
        return activity.getPlayerList().size() * 20;
    }

    @Override
    public BarturnViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = View.inflate(context, R.layout.list_item_barturn_strip, null);
        // The item listener is captured here, so a listener set after a holder is created does not
        // reach that holder.
        BarturnViewHolder barturnViewHolder = new BarturnViewHolder(view, itemClickListener);
        barturnViewHolder.image = (CircleImageView) view.findViewById(R.id.player_iv_headimage);
        barturnViewHolder.text = (TextView)view.findViewById(R.id.player_tv_number);
        return barturnViewHolder;
    }



    public class BarturnViewHolder extends RecyclerView.ViewHolder {
        public int position ;
        public CircleImageView image;
        public TextView text;

        public BarturnViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
            super(itemView);
            itemView.setOnClickListener(new BarturnItemClickListener(this, BarturnRecyclerAdapter.this, listener));
        }
    }



}
