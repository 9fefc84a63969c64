/*
 * RecyclerView adapter for a fixed row of feature cards with no backing data list. Every card uses
 * the item_planet layout, and PlanetViewHolder caches its views. onBindViewHolder fills a card
 * from its position alone, choosing the title, icon, content, description and action strings and a
 * click listener for that slot. The click listeners receive this adapter and read its context
 * through getContext.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.evvitix.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MountainAdapter extends RecyclerView.Adapter<MountainAdapter.PlanetViewHolder> {
    public static final MountainAdapter.Companion companion = new MountainAdapter.Companion((DefaultConstructorMarker)null);
    private final View.OnTouchListener touchListener;
    /**
     * Used to inflate cards, read string resources and, through getContext, start screens from the
     * click listeners.
     */
    private final Context context;

    /**
     * Exposed so click listeners such as ExchangeClickListener can start activities from the
     * adapter's context.
     */
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(MountainAdapter.PlanetViewHolder holder, int position) {
        // Each position picks its own strings, icon and click listener; nothing here depends on
        // stored data.
        switch(position) {
            case 0:
                holder.getNameText().setText(this.context.getString(R.string.f6_mission));
                holder.getIconView().setImageResource(R.drawable.icon_mission);
                holder.getContentText().setText(this.context.getString(R.string.hongbi1));
                holder.getDescText().setText(this.context.getString(R.string.page2_shuoming_1));
                holder.getActionText().setText(this.context.getString(R.string.f9_gobackrank_clicktoview));
                // Clicks anywhere on the card container go to MissionClickListener, together with
                // this adapter and the card's position.
                holder.getContainer().setOnClickListener(new MissionClickListener(this, position));
                // The first card gets a start margin of 21 dp. The params are set
                // back so the layout applies the change.
                ViewGroup.LayoutParams layoutParams = holder.getContainer().getLayoutParams();
                // Only RecyclerView layout params get the start margin; any other params type
                // leaves the margin unchanged.
                if (layoutParams instanceof RecyclerView.LayoutParams) {
                    ((RecyclerView.LayoutParams) layoutParams).setMarginStart(QMUIDisplayHelper.dp2px(this.context, 21));
                    holder.getContainer().setLayoutParams(layoutParams);
                }
                break;
            case 1:
                holder.getNameText().setText(this.context.getString(R.string.f7_exchange));
                holder.getIconView().setImageResource(R.drawable.icon_exchange);
                holder.getContentText().setText(this.context.getString(R.string.hongbi2));
                holder.getDescText().setText(this.context.getString(R.string.exchange_title));
                holder.getActionText().setText(this.context.getString(R.string.comeinto_planet));
                // Clicking the exchange card opens ExchangeActivity through ExchangeClickListener.
                holder.getContainer().setOnClickListener(new ExchangeClickListener(this, position));

                break;
            case 2:
                holder.getNameText().setText(this.context.getString(R.string.f8_paihang));
                holder.getIconView().setImageResource(R.drawable.icon_paihang);
                holder.getContentText().setText(this.context.getString(R.string.hongbi3));
                holder.getDescText().setText(this.context.getString(R.string.otherapp_rank_txt));
                holder.getActionText().setText(this.context.getString(R.string.comeinto_planet));
                // The ranking card hands clicks to ToolClickListener, together with this adapter
                // and the position.
                holder.getContainer().setOnClickListener(new ToolClickListener(this, position));
                break;
            // This card is drawn as inactive: content and action text at half opacity, no visible
            // description, and a click listener that does nothing.
            case 3:
                holder.getNameText().setText(this.context.getString(R.string.f11_paihang));
                holder.getIconView().setImageResource(R.drawable.icon_pablic);
                holder.getContentText().setText(this.context.getString(R.string.jun));
                // The description keeps its space but is not drawn.
                holder.getDescText().setVisibility(View.INVISIBLE);
                holder.getContentText().setAlpha(0.5F);
                holder.getActionText().setAlpha(0.5F);
                holder.getActionText().setText(this.context.getString(R.string.comeinto_planet));
                holder.getContainer().setOnClickListener(NoOpClickListener.INSTANCE);
        }

    }

    @Override
    public int getItemCount() {
        // The card count is fixed at three rather than taken from any data source.
        return 3;
    }

    @Override
    public MountainAdapter.PlanetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent without being attached, so it receives
        // RecyclerView layout params, which the first card's margin change depends on.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_planet, parent, false);
        return new MountainAdapter.PlanetViewHolder(view);
    }

    public MountainAdapter(Context context, View.OnTouchListener touchListener) {
        this.context = context;
        this.touchListener = touchListener;
    }

    /**
     * The six card views are looked up once when the holder is created, so each bind only sets
     * text, images and listeners.
     */
    public final class PlanetViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final ImageView iconView;
        private final TextView contentText;
        private final TextView descText;
        private final TextView actionText;
        private final LinearLayout container;

        public final TextView getNameText() {
            return this.nameText;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getContentText() {
            return this.contentText;
        }

        public final TextView getDescText() {
            return this.descText;
        }

        public final TextView getActionText() {
            return this.actionText;
        }

        public final LinearLayout getContainer() {
            return this.container;
        }

        public PlanetViewHolder(View itemView) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.nameTv);
            this.iconView = (ImageView) itemView.findViewById(R.id.iconImg);
            this.contentText = (TextView) itemView.findViewById(R.id.contentTv);
            this.descText = (TextView) itemView.findViewById(R.id.descTv);
            this.actionText = (TextView) itemView.findViewById(R.id.actionTv);
            this.container = (LinearLayout) itemView.findViewById(R.id.container);
        }
    }

    /**
     * Holds no state or methods. The public constructor takes a marker argument only to reach the
     * private one and is called with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
