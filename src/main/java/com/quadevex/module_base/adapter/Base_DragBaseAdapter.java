/*
 * Base adapter for a list-backed grid that can remove and reorder items in place. getView inflates
 * the subclass's layout once per recycled view, wraps it in a Base_DragViewHolder, lets the
 * subclass register child views through initView and keeps the holder as the view tag; every bind
 * then calls setViewValue with the position. The list given to the constructor is held by
 * reference, and removeItem and moveItem change that same list and then call notifyDataSetChanged
 * so the view redraws.
 */
package com.quadevex.module_base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class Base_DragBaseAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;

    public Base_DragBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Base_DragViewHolder holder;
        // Only a fresh view is inflated and passed to initView; a recycled view already carries
        // its holder in the tag, so sizing done in initView happens once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            holder = new Base_DragViewHolder(convertView);
            initView(holder);
            convertView.setTag(holder);
        } else {
            holder = (Base_DragViewHolder) convertView.getTag();
        }

        setViewValue(holder, position);
        return convertView;
    }

    protected abstract void setViewValue(Base_DragViewHolder holder, int position);

    protected abstract int getLayoutId();

    protected abstract void initView(Base_DragViewHolder holder);


    public void removeItem(int i) {
        list.remove(i);
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return list;
    }

    /**
     * 将start位置的项移动到end位置
     *
     * @param start
     * @param end
     */
    public void moveItem(int start, int end) {
        // The copy is rebuilt while getItem keeps reading the unchanged list, so each shift uses
        // original items. Example with [A,B,C,D], start 0, end 2: A is put at index 2, then index
        // 0 takes B and index 1 takes the saved C, giving [B,C,A,D]; start 3, end 1 gives
        // [A,D,B,C]. When start equals end the order is unchanged.
        List<Object> tem = new ArrayList<Object>();
        if (start < end) {
            tem.clear();
            for (T item : list) {
                tem.add(item);
            }
            Object endItem = tem.get(end);

            tem.remove(end);
            tem.add(end, getItem(start));

            for (int j = start + 1; j <= end; j++) {
                tem.remove(j - 1);
                if (j != end) {
                    tem.add(j - 1, getItem(j));
                } else {
                    tem.add(j - 1, endItem);
                }
            }
        } else {
            tem.clear();
            for (T item : list) {
                tem.add(item);
            }
            Object endItem = tem.get(end);

            tem.remove(end);
            tem.add(end, getItem(start));

            for (int j = start - 1; j >= end; j--) {
                tem.remove(j + 1);
                if (j != start) {
                    tem.add(j + 1, getItem(j));
                } else {
                    tem.add(j + 1, endItem);
                }
            }
        }

        // The contents are replaced rather than the reference, so callers holding the list see the
        // new order.
        list.clear();
        list.addAll((List<T>) tem);
        notifyDataSetChanged();
    }


}
