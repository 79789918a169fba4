/*
 * Serves as the per-row holder for ListView and GridView adapters. It inflates a row layout and
 * stores itself as that row's tag. On later passes, get() pulls the helper back from a recycled
 * row when the layout id matches. Child views are looked up once by id and kept in a sparse cache.
 * Each setter finds the child, applies the value only if the child exists, and returns the helper
 * so calls chain.
 */
package com.dream.life.library.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


/**
 * ListView 条目的 ViewHolder：缓存子 View，并提供链式的 setXxx(viewId, value)。
 * 由 QuickAdapter 创建，作为条目根 View 的 tag 复用；布局不同的 convertView 不复用。
 */
public class BaseAdapterHelper {

    /**
     * Child views keyed by id. Only successful lookups are stored, so an id missing from the
     * layout is searched again on every call.
     */
    private final SparseArray<View> views;
    private final View convertView;
    /**
     * Compared in get() to decide whether a recycled row can be reused for the requested layout.
     */
    private final int layoutId;
    /**
     * Package-private so get() can overwrite it on reuse; -1 marks a helper obtained without a
     * position.
     */
    int position;

    protected BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<View>();
        // attachToRoot is false, so the parent supplies layout params while the list view itself
        // attaches the row.
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Must be set here, because get() recognizes reusable rows only through this tag.
        this.convertView.setTag(this);
    }

    /**
     * 复用 convertView（布局相同）或新建一个。
     */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        return get(context, convertView, parent, layoutId, -1);
    }

    static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        // A recycled row from another layout, or one without a helper tag, falls through to a
        // fresh inflate. For example, a row inflated from layout A that is passed in for layout B
        // gets a new helper.
        if (convertView != null && convertView.getTag() instanceof BaseAdapterHelper) {
            BaseAdapterHelper existing = (BaseAdapterHelper) convertView.getTag();
            if (existing.layoutId == layoutId) {
                existing.position = position;
                return existing;
            }
        }
        return new BaseAdapterHelper(context, parent, layoutId, position);
    }

    /**
     * 按 id 找子 View（结果缓存），找不到时为 null。
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    /**
     * 条目根 View。
     */
    public View getView() {
        return convertView;
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * 本条目在适配器中的位置。
     */
    public int getPosition() {
        // Only the package-level get() sets a real position. The public get() passes -1, so
        // calling this after using it throws.
        if (position == -1) {
            throw new IllegalStateException("Use BaseAdapterHelper constructor with position if you need to retrieve the position.");
        }
        return position;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        if (view != null) view.setText(value);
        return this;
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        return setText(viewId, (CharSequence) value);
    }

    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        if (view != null) view.setImageResource(imageResId);
        return this;
    }

    /**
     * true 显示，false 变 GONE。
     */
    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 直接设置 View.VISIBLE / INVISIBLE / GONE。
     */
    public BaseAdapterHelper setVisible(int viewId, int visibility) {
        View view = getView(viewId);
        if (view != null) view.setVisibility(visibility);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) view.setOnClickListener(listener);
        return this;
    }

}
