/*
 * Backs a sectioned country list. Each row shows a country name and number. A header made of the
 * row's sortLetters plus a suffix string appears only on the first row of each section. getView
 * asks getSectionForPosition for the row's section key and getPositionForSection for the row where
 * that section starts, and shows the header only when the two agree. In letter mode the key is the
 * first character of sortLetters; in numeric mode it is sortLetters parsed to an int by AppUtils.
 * The rows of a section must sit next to each other for that section to get a single header.
 */
package com.evvitix.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.model.CountrySortModel;
import com.evvitix.android.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrySortAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<CountrySortModel> models;
    /**
     * Chooses how sortLetters becomes a section key: a parsed integer when true, the first
     * character when false.
     */
    private boolean numeric;
    /**
     * Resource text appended to every header label, read once at construction.
     */
    private String suffix;

    public static class CountryViewHolder {
        public TextView letterView;
        public TextView nameView;
        public TextView numberView;
    }

    public CountrySortAdapter(Context context, List<CountrySortModel> list, boolean numeric) {
        List<CountrySortModel> items;
        this.context = context;
        // A null list is replaced by an empty one, so getCount and the lookups always have a list
        // to read.
        if (list == null) {
            items = new ArrayList<>();
        } else {
            items = list;
        }
        this.models = items;
        this.suffix = context.getResources().getString(R.string.num_section);
        this.numeric = numeric;
    }

    /**
     * Swaps in a new list, with null turned into an empty list, and tells the attached view to
     * redraw.
     */
    public void setData(List<CountrySortModel> list) {
        List<CountrySortModel> items;
        if (list == null) {
            items = new ArrayList<>();
        } else {
            items = list;
        }
        this.models = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.models.size();
    }

    @Override
    public Object getItem(int position) {
        return this.models.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        if (!this.numeric) {
            // the '*' section always starts at the top
            if (section != 42) {
                for (int i = 0; i < getCount(); i++) {
                    // Linear scan for the first row whose upper-cased first sort character equals
                    // the section code. For example, section 66 ('B') matches the first row whose
                    // sortLetters starts with 'B' or 'b'.
                    if (this.models.get(i).sortLetters.toUpperCase(Locale.CHINESE).charAt(0) == section) {
                        return i;
                    }
                }
                // No row carries that letter.
                return -1;
            }
            return 0;
        }
        for (int i = 0; i < getCount(); i++) {
            if (section == AppUtils.parseIntOrDefault(this.models.get(i).sortLetters)) {
                return i;
            }
        }
        // Falls back to row 0 when no row's parsed sortLetters equals the section.
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (this.numeric) {
            return AppUtils.parseIntOrDefault(this.models.get(position).sortLetters);
        }
        // Letter mode returns the raw first character as the section code, without upper-casing
        // it.
        return this.models.get(position).sortLetters.charAt(0);
    }

    @Override
    public Object[] getSections() {
        // No section label array is supplied; only the position-to-section and section-to-position
        // lookups are implemented.
        return null;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        CountryViewHolder viewHolder;
        CountrySortModel countrySortModel = this.models.get(position);
        // Inflates a new row and caches its three TextViews in a holder stored as the view's tag.
        // Recycled views reuse that holder instead of looking the views up again.
        if (view == null) {
            CountryViewHolder newHolder = new CountryViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.list_item_country2, (ViewGroup) null);
            newHolder.letterView = (TextView) view.findViewById(R.id.title_layout_catalog);
            newHolder.nameView = (TextView) view.findViewById(R.id.title_layout_name);
            newHolder.numberView = (TextView) view.findViewById(R.id.number_layout_name);
            view.setTag(newHolder);
            viewHolder = newHolder;
        } else {
            viewHolder = (CountryViewHolder) view.getTag();
        }
        // For example, rows with sortLetters "A", "A", "B" give sections 65, 65, 66.
        // getPositionForSection(65) is 0, so row 0 shows "A" plus the suffix and row 1 hides its
        // header, while row 2 starts section 66 and shows "B".
        if (position == getPositionForSection(getSectionForPosition(position))) {
            viewHolder.letterView.setVisibility(View.VISIBLE);
            viewHolder.letterView.setText(countrySortModel.sortLetters + this.suffix);
        } else {
            viewHolder.letterView.setVisibility(View.GONE);
        }
        viewHolder.nameView.setText(this.models.get(position).countryName);
        viewHolder.numberView.setText(this.models.get(position).countryNumber);
        return view;
    }
}
