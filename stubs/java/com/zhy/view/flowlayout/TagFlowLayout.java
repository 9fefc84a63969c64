// Stand-in for com.zhy:flowlayout-lib (TagFlowLayout), not served by the registry: a flow layout of tags, each click toggles its selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    /**
     * Starts at 1, and this stub never reads a layout attribute for it. The library instead takes
     * max_select from the XML attributes and defaults to -1, meaning no limit. So a tag layout
     * that never calls setMaxSelectCount keeps only one tag selected here: a click on a second tag
     * unselects the first.
     */
    private int selectedMax = 1;
    private final Set<Integer> selectedViews = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        selectedViews.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /** A max of -1 means any number of tags may be selected. */
    public void setMaxSelectCount(int count) {
        if (selectedViews.size() > count && count >= 0) {
            selectedViews.clear();
        }
        selectedMax = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedViews);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        HashSet<Integer> preChecked = tagAdapter.getPreCheckedList();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
            addView(tagView);
            if (preChecked.contains(i) || tagAdapter.setSelected(i, tagAdapter.getItem(i))) {
                setChildChecked(i, tagView);
            }
            final int position = i;
            tagView.setOnClickListener(v -> {
                doSelect(v, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
        selectedViews.addAll(preChecked);
    }

    private void setChildChecked(int position, View view) {
        view.setSelected(true);
        tagAdapter.onSelected(position, view);
    }

    private void setChildUnChecked(int position, View view) {
        view.setSelected(false);
        tagAdapter.unSelected(position, view);
    }

    private void doSelect(View child, int position) {
        if (!child.isSelected()) {
            if (selectedMax == 1 && selectedViews.size() == 1) {
                Integer pre = selectedViews.iterator().next();
                setChildUnChecked(pre, getChildAt(pre));
                selectedViews.remove(pre);
            } else if (selectedMax > 0 && selectedViews.size() >= selectedMax) {
                return;
            }
            setChildChecked(position, child);
            selectedViews.add(position);
        } else {
            setChildUnChecked(position, child);
            selectedViews.remove(position);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selectedViews));
        }
    }

    @Override
    public void onChanged() {
        selectedViews.clear();
        changeAdapter();
    }
}
