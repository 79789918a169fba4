/*
 * Adapts a list to ListView or GridView with one item layout. getView gets a ViewHolder from
 * ViewHolder.get, passing the context, convertView, parent, layout id and position. It then calls
 * the subclass's convert with that holder and the item, and returns the holder's convert view.
 * Subclasses only implement convert.
 */
package com.ixtetro.absf.utlis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 通用适配器: one layout for every item, filled in convert.
 * <p>
 * The list passed in is kept (not copied), so changes to it show after notifyDataSetChanged.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        // A null list is replaced with a fresh empty list, so getCount returns 0 instead of
        // throwing; getDatas then returns that list.
        this.mDatas = mDatas == null ? new ArrayList<T>() : mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position throws from List.get.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder = getViewHolder(position, convertView, parent);
        // convert runs on every getView call, so all of an item's binding belongs there.
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    /**
     * 填充item
     */
    public abstract void convert(ViewHolder helper, T item);

    private ViewHolder getViewHolder(int position, View convertView, ViewGroup parent) {
        return ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
    }

    public List<T> getDatas() {
        return mDatas;
    }

}
