/*
 * Holds one inflated RecyclerView row and caches its child views by id, so repeated binds skip
 * findViewById. Setters apply a value only when the child exists and return the holder for
 * chaining.
 */
package com.dream.life.library.base_recyclerview.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * RecyclerView 通用 ViewHolder：缓存子 View，提供链式 setXxx(viewId, value)。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds only successful lookups; an id not present in the layout is searched again on every
     * call.
     */
    private final SparseArray<View> mViews;
    private final View mConvertView;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    /**
     * 按 id 找子 View（结果缓存），找不到时为 null。
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            if (view != null) {
                mViews.put(viewId, view);
            }
        }
        // The cast is unchecked. Asking for a type the view is not fails with ClassCastException
        // at the caller's assignment.
        return (T) view;
    }

    /**
     * 条目根 View。
     */
    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        if (tv != null) tv.setText(text);
        return this;
    }

    public ViewHolder setText(int viewId, String text) {
        return setText(viewId, (CharSequence) text);
    }

    /**
     * true 显示，false 变 GONE。
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        // false uses GONE rather than INVISIBLE, so the view's layout space is freed too.
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) view.setOnClickListener(listener);
        return this;
    }

}
