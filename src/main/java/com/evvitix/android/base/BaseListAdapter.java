/*
 * Generic ListView adapter that keeps its rows in a list and calls notifyDataSetChanged after each
 * change. getView inflates the subclass's layout only when no recycled row is supplied, tags that
 * row with a ViewHolder, and passes the position and holder to bindView. The holder caches child
 * lookups by id, so repeated binds skip findViewById. The mutators create the list when it is
 * null, while getCount and getItem expect it to be set already.
 */
package com.evvitix.android.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 列表 适配器 (万能)
 *
 * @param <T> 泛型  列表数据实体类型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;

    public BaseListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public BaseListAdapter(Context context, List<T> items) {
        this.context = context;
        // Keeps the caller's list object itself, so the mutators below change that same list.
        this.items = items;
    }

    protected List<T> items;

    public void removeItem(int index) {
        // An index at or past the end is ignored and triggers no refresh.
        if (items != null && items.size() > index) {
            items.remove(index);
            this.notifyDataSetChanged();
        }
    }

    public void addItem(T t) {
        // Null items are dropped silently.
        if (t == null) {
            return;
        }
        if (this.items == null) {
            items = new ArrayList<>();
        }
        items.add(t);
        this.notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Appends the whole batch in order and refreshes once.
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }


    public List<T> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void clearItems() {
        // Refreshes only when something was actually removed.
        if (items != null && items.size() > 0) {
            items.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // The position wraps modulo the size, so position 7 over 5 items returns item 2; on an
        // empty list the modulo throws ArithmeticException.
        return items.get(position % items.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private View cachedView;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        cachedView = convertView;
        ViewHolder holder = null;
        if (cachedView == null) {
            cachedView = View.inflate(context, getLayoutId(), null);
            holder = new ViewHolder(cachedView);
            cachedView.setTag(holder);
        } else {
            holder = (ViewHolder) cachedView.getTag();
        }

        bindView(position, holder);

        // The holder's root is the same view that was inflated or recycled above.
        return holder.getRootView();
    }

    public abstract int getLayoutId();

    public abstract void bindView(int position, ViewHolder holder);

    public static class ViewHolder {
        private View rootView;
        HashMap<Integer, View> views = new HashMap<>();

        ViewHolder(View rootView) {
            this.rootView = rootView;
        }

        public View getRootView() {
            return rootView;
        }

        /**
         * A missing id caches null, which reads back the same as "not cached", so a view that does
         * not exist is searched for again on each call.
         */
        public View findView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = rootView.findViewById(id);
                views.put(id, view);
            }
            return view;
        }
    }

}
