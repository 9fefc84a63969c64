/*
 * List adapter for Morse code entries built on BaseListAdapter, which supplies the item lookup and
 * the view holder; this class names the row layout and fills each row. The entry's type picks the
 * row's icon, its action label and whether a detail line shows. The Morse string, the drawn code
 * view and the open marker are filled the same way for every type.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseListAdapter;
import com.evvitix.android.model.MorseCodeData;
import com.evvitix.android.utils.AppDataCache;
import com.evvitix.android.widget.custom.MorseCodeView;
import com.evvitix.android.widget.custom.view.MorseLayout;

import java.util.List;

public class MorseAdapter extends BaseListAdapter<MorseCodeData> {
    public MorseAdapter(Context context, List<MorseCodeData> list) {
        super(context, list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_morse;
    }

    @Override
    public void bindView(int position, BaseListAdapter.ViewHolder viewHolder) {
        MorseCodeData item = getItem(position);
        // Rows are reused, so both code views are reset to the default state before the type
        // check; type 0 then swaps which one is visible.
        viewHolder.findView(R.id.morsecodeView).setVisibility(View.VISIBLE);
        MorseLayout morseLayout = (MorseLayout) viewHolder.findView(R.id.morselayout);
        morseLayout.setVisibility(View.INVISIBLE);
        int type = item.type;
        if (type != 0) {
            if (type != 1) {
                // Types other than 0, 1 and 2 match no branch, so the icon, labels and detail keep
                // whatever an earlier binding of this view set.
                if (type == 2) {
                    ((ImageView) viewHolder.findView(R.id.morseImg)).setImageResource(R.drawable.morsecode_icon);
                    ((TextView) viewHolder.findView(R.id.morseType)).setText(R.string.morse_code_label);
                    ((TextView) viewHolder.findView(R.id.moreseAction)).setText(R.string.morse_action_open);
                    // Only type 2 shows the detail line, which it fills from moreseDetail.
                    viewHolder.findView(R.id.morseDetail).setVisibility(View.VISIBLE);
                    ((TextView) viewHolder.findView(R.id.morseDetail)).setText(item.moreseDetail);
                }
            } else {
                ((ImageView) viewHolder.findView(R.id.morseImg)).setImageResource(R.drawable.home_loveychat_old);
                ((TextView) viewHolder.findView(R.id.morseType)).setText(R.string.morse_code_label);
                ((TextView) viewHolder.findView(R.id.moreseAction)).setText(R.string.morse_action_practise);
                viewHolder.findView(R.id.morseDetail).setVisibility(View.GONE);
            }
        } else {
            // Type 0 replaces the drawn code with a MorseLayout showing the code from
            // AppDataCache.getSosMorseCode rather than the item's own string.
            viewHolder.findView(R.id.morsecodeView).setVisibility(View.GONE);
            morseLayout.setVisibility(View.VISIBLE);
            morseLayout.setMorseCode(AppDataCache.getSosMorseCode(this.context));
            ((ImageView) viewHolder.findView(R.id.morseImg)).setImageResource(R.drawable.remind_sos);
            ((TextView) viewHolder.findView(R.id.morseType)).setText(R.string.morse_code_label);
            ((TextView) viewHolder.findView(R.id.moreseAction)).setText(R.string.morse_action_edit);
            viewHolder.findView(R.id.morseDetail).setVisibility(View.GONE);
        }
        ((TextView) viewHolder.findView(R.id.morseCode)).setText(item.moreseStr);
        ((TextView) viewHolder.findView(R.id.morseCodeMini)).setText(item.moreseStr);
        // The code view is filled even for type 0, where it stays hidden.
        MorseCodeView morseCodeView = (MorseCodeView) viewHolder.findView(R.id.morsecodeView);
        morseCodeView.setSymColor(this.context.getResources().getColor(R.color.morse_code_font));
        morseCodeView.setMorseCode(this.context, item.moreseStr);
        // The moreseOpen view is visible only while open is false.
        if (item.open) {
            viewHolder.findView(R.id.moreseOpen).setVisibility(View.GONE);
        } else {
            viewHolder.findView(R.id.moreseOpen).setVisibility(View.VISIBLE);
        }
    }
}
