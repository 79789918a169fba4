package com.ixtetro.absf.utlis.editapply;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 拖拽排序 ItemTouchHelper over a DefaultItemCallback.
 */
public class DefaultItemTouchHelper extends ItemTouchHelper {

    private final DefaultItemCallback itemTouchCallback;

    public DefaultItemTouchHelper(DefaultItemCallback callback) {
        super(callback);
        this.itemTouchCallback = callback;
    }

}
