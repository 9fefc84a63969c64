/*
 * Shows numbered help questions that expand to show their answers. onCreate pairs each entry of
 * the titles string array with the entry at the same index in the details array, giving a list of
 * HelpModel objects. HelpListAdapter shows each model as a group with exactly one child row that
 * holds its content.
 */
package com.evvitix.android.ui.mine.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitix.android.R;
import com.evvitix.android.base.BaseActivity;
import com.evvitix.android.model.HelpModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsHelpActivity extends BaseActivity {

    private ExpandableListView helpList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setLayout(R.layout.activity_settings_help, R.string.settings_help_title);

        // The two arrays are matched by index, so the details array needs at least as many entries
        // as the titles array; any extra details are ignored.
        String[] helpTexts = getResources().getStringArray(R.array.settings_help_titles);
        String[] helpDetail = getResources().getStringArray(R.array.settings_help_details);
        List<HelpModel> helps = new ArrayList<>();
        // The titles array drives the count, for example 5 titles give 5 groups.
        for (int i = 0; i < helpTexts.length; i++) {
            helps.add(new HelpModel(helpTexts[i],helpDetail[i]));
        }
        helpList = (ExpandableListView) findViewById(R.id.help_list);
        helpList.setAdapter(new HelpListAdapter(helps));
    }

    /**
     * Non-static inner class, so the getApplicationContext calls in the view methods resolve to
     * the enclosing activity.
     */
    class HelpListAdapter extends BaseExpandableListAdapter {
        private List<HelpModel> helps;

        public HelpListAdapter(List<HelpModel> helps) {
            this.helps = helps;
        }

        @Override
        public int getGroupCount() {
            return helps.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each question has exactly one child row, which holds its answer text.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return helps.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return helps.get(groupPosition).getHelpContent();
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which matches hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Views are recycled: a view is inflated only when convertView is null, and both the
            // title and the arrow are rewritten below so nothing from an earlier group remains.
            final HelpModel help = (HelpModel) getGroup(groupPosition);
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.item_help_group, null);
            }

            TextView helpTitle = (TextView) convertView.findViewById(R.id.help_title);
            // Numbering starts at one, for example group 0 titled "Login" shows "1. Login".
            helpTitle.setText((groupPosition + 1) + ". " + help.getHelpTitle());

            ImageView ivChoose = (ImageView) convertView.findViewById(R.id.iv_choose);
            // The arrow follows isExpanded, so it flips each time this method is called again for
            // a group that has been expanded or collapsed.
            if (isExpanded) {
                ivChoose.setImageResource(R.drawable.arrow_up);
            } else {
                ivChoose.setImageResource(R.drawable.arrow_down);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Reads the answer through the group model, which gives the same text as getChild.
            final HelpModel help = (HelpModel) getGroup(groupPosition);
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.item_help_child, null);
            }
            TextView helpDetail = (TextView) convertView.findViewById(R.id.help_detail);
            helpDetail.setText(help.getHelpContent());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Answer rows cannot be selected.
            return false;
        }
    }
}
