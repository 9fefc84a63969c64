/*
 * Shows a RecyclerView list of command beans, each row with its text, a dot-and-dash rendering of
 * its instruction string and a color chosen by its color type. setItems swaps the whole list and
 * redraws it. Clicks on a row or on its action image go to CmdEditListener or CmdOpenListener with
 * that row's bean. The int array given at construction is only stored and returned.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvitix.android.R;
import com.evvitix.android.model.CMDBean;

import java.util.ArrayList;
import java.util.List;

public final class CmdAdapter extends RecyclerView.Adapter<CmdAdapter.CmdViewHolder> {
    /**
     * Wildcard type so callers can pass lists of any CMDBean subtype; getItems casts it back to
     * List<CMDBean>.
     */
    private List<? extends CMDBean> items;
    private final Context context;
    private final int[] intArray;

    /**
     * 指令列表项的ViewHolder
     */
    public final class CmdViewHolder extends RecyclerView.ViewHolder {
        private final TextView wordTv;
        private final TextView symbolTv;
        private final ImageView bgImage;
        private final ImageView colorImage;
        private final ImageView actionImage;

        public CmdViewHolder(View itemView) {
            super(itemView);
            wordTv = (TextView) itemView.findViewById(R.id.word_tv);
            symbolTv = (TextView) itemView.findViewById(R.id.symbol_tv);
            bgImage = (ImageView) itemView.findViewById(R.id.bg_image);
            colorImage = (ImageView) itemView.findViewById(R.id.color_image);
            actionImage = (ImageView) itemView.findViewById(R.id.action_image);
        }

        public final ImageView getBgImage() {
            return bgImage;
        }

        public final ImageView getColorImage() {
            return colorImage;
        }

        public final TextView getSymbolTv() {
            return symbolTv;
        }

        public final ImageView getActionImage() {
            return actionImage;
        }

        public final TextView getWordTv() {
            return wordTv;
        }
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(CmdAdapter.CmdViewHolder holder, int position) {
        CMDBean bean = this.items.get(position);
        TextView wordTv = holder.getWordTv();
        wordTv.setText(bean.getContent());
        // A new listener is made on each bind so it carries this row's bean, not the bean a
        // recycled holder showed before.
        holder.itemView.setOnClickListener(new CmdEditListener(this, bean));
        int length = bean.getInstruction().length();
        holder.getSymbolTv().setText("");

        // Each '1' becomes a dot and each '2' a dash, and any other character is skipped, so
        // "1201" renders as "·—·".
        for (int i = 0; i < length; ++i) {
            TextView symbolTv;
            String symbol;
            if (bean.getInstruction().charAt(i) == '1') {
                symbolTv = holder.getSymbolTv();
                symbol = "·";
            } else {
                if (bean.getInstruction().charAt(i) != '2') {
                    continue;
                }

                symbolTv = holder.getSymbolTv();
                symbol = "—";
            }

            // append adds to the existing text and never clears it, so the text is cleared before
            // the loop.
            symbolTv.append(symbol);
        }

        // Every known type uses the same blue background and differs only in the color image; a
        // type outside 1 to 4 sets neither image, so a recycled row keeps the images of its
        // earlier bean.
        switch (bean.getColorType()) {
            case 1:
                holder.getBgImage().setImageResource(R.drawable.word_bg_blue);
                holder.getColorImage().setImageResource(R.drawable.word_color_blue);
                break;
            case 2:
                holder.getBgImage().setImageResource(R.drawable.word_bg_blue);
                holder.getColorImage().setImageResource(R.drawable.word_color_orange);
                break;
            case 3:
                holder.getBgImage().setImageResource(R.drawable.word_bg_blue);
                holder.getColorImage().setImageResource(R.drawable.word_color_purple);
                break;
            case 4:
                holder.getBgImage().setImageResource(R.drawable.word_bg_blue);
                holder.getColorImage().setImageResource(R.drawable.word_color_green);
        }

        holder.getActionImage().setOnClickListener(new CmdOpenListener(this, bean));
    }

    /**
     * Stores the given list reference rather than copying it, and refreshes every row because no
     * per-item change is worked out.
     */
    public final void setItems(List<? extends CMDBean> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public final int[] getIntArray() {
        return intArray;
    }

    /**
     * Unchecked cast; the list is whatever was last passed to setItems, or the empty list made by
     * the constructor.
     */
    public final List<CMDBean> getItems() {
        return (List<CMDBean>) items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public CmdAdapter.CmdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only so the row's layout params are resolved.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.item_cmd, parent, false);
        return new CmdAdapter.CmdViewHolder(itemView);
    }

    public CmdAdapter(Context context, int[] intArray) {
        super();
        this.context = context;
        this.intArray = intArray;
        // Starting with an empty list lets getItemCount return 0 before setItems is called.
        this.items = new ArrayList<CMDBean>();
    }
}
