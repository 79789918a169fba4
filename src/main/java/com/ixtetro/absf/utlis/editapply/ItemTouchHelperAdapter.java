/*
 * Callbacks a drag-and-drop touch handler calls on an adapter: moving an item between positions,
 * swipe dismissal, and entering and leaving the dragged state.
 */
package com.ixtetro.absf.utlis.editapply;

import android.support.v7.widget.RecyclerView;

public interface ItemTouchHelperAdapter {

    /**
     * 当Item移动的时候被调用
     */
    void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int toPosition);

    void onItemDismiss(RecyclerView.ViewHolder viewHolder);
    /**
     * 当选择Item的时候被调用
     */
    void onItemSelect(RecyclerView.ViewHolder holder);

    /**
     * 当完成拖拽或者是滑动后操作后被调用.
     */
    void onItemClear(RecyclerView.ViewHolder holder);
}
