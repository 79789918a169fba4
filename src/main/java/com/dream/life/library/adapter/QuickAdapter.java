/*
 * Backs a ListView or GridView with a List. getView picks a layout id, either the fixed one or a
 * per-position id from MultiItemTypeSupport. It then obtains a reused or new BaseAdapterHelper for
 * that layout and hands the helper and item to the subclass's convert. The adapter keeps the
 * caller's List object itself, and every mutator edits it in place and then calls
 * notifyDataSetChanged, so the reference returned by getData stays current.
 */
package com.dream.life.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 通用适配器：子类只实现 convert(helper, item)。
 * <p>
 * 传入的 List 直接持有（不复制），调用方修改它后 notifyDataSetChanged 即可；
 * add/addAll/set/remove/replaceAll/clear 修改同一个 List 并刷新。
 * 用 MultiItemTypeSupport 构造时每个位置的布局由它决定。
 */
public abstract class QuickAdapter<T> extends BaseAdapter {

    protected final Context context;
    protected int layoutResId;
    protected List<T> data;
    /**
     * When non-null, it overrides layoutResId for every row and drives both the view type count
     * and the per-position type.
     */
    protected MultiItemTypeSupport<T> mMultiItemSupport;

    public QuickAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    public QuickAdapter(Context context, int layoutResId, List<T> data) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /**
     * layoutResId stays 0 with this constructor, so getView must take every layout id from
     * multiItemSupport.
     */
    public QuickAdapter(Context context, List<T> data, MultiItemTypeSupport<T> multiItemSupport) {
        this.context = context;
        this.mMultiItemSupport = multiItemSupport;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions yield null rather than throwing; getView passes that null on to
        // getLayoutId and convert.
        if (position < 0 || position >= data.size()) return null;
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        if (mMultiItemSupport != null) {
            // BaseAdapter needs at least one view type, so a support that returns 0 still reports
            // 1.
            return Math.max(1, mMultiItemSupport.getViewTypeCount());
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiItemSupport != null) {
            return mMultiItemSupport.getItemViewType(position, data.get(position));
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final T item = getItem(position);
        int layoutId = layoutResId;
        if (mMultiItemSupport != null) {
            layoutId = mMultiItemSupport.getLayoutId(position, item);
        }
        // Passing the position lets convert call helper.getPosition() without it throwing.
        final BaseAdapterHelper helper = BaseAdapterHelper.get(context, convertView, parent, layoutId, position);
        convert(helper, item);
        return helper.getView();
    }

    @Override
    public boolean isEnabled(int position) {
        // Any position below the size counts as enabled; for example, with 3 items, positions 0 to
        // 2 are enabled.
        return position < data.size();
    }

    /**
     * 把 item 的数据填到 helper 的 View 上。
     */
    protected abstract void convert(BaseAdapterHelper helper, T item);

    public List<T> getData() {
        return data;
    }

    public Context getContext() {
        return context;
    }

    public void add(T elem) {
        data.add(elem);
        notifyDataSetChanged();
    }

    public void addAll(List<T> elem) {
        if (elem != null) data.addAll(elem);
        notifyDataSetChanged();
    }

    /**
     * indexOf returns -1 when oldElem is absent, and the bounds check in set(int, T) turns that
     * into a no-op.
     */
    public void set(T oldElem, T newElem) {
        set(data.indexOf(oldElem), newElem);
    }

    public void set(int index, T elem) {
        if (index < 0 || index >= data.size()) return;
        data.set(index, elem);
        notifyDataSetChanged();
    }

    public void remove(T elem) {
        data.remove(elem);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        if (index < 0 || index >= data.size()) return;
        data.remove(index);
        notifyDataSetChanged();
    }

    /**
     * 用 elem 的内容替换现有数据（仍是同一个 List 对象）。
     */
    public void replaceAll(List<T> elem) {
        // Clearing first would also empty elem when it is the held list itself, so that case only
        // refreshes.
        if (elem == data) {
            notifyDataSetChanged();
            return;
        }
        data.clear();
        if (elem != null) data.addAll(elem);
        notifyDataSetChanged();
    }

    public boolean contains(T elem) {
        return data.contains(elem);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
