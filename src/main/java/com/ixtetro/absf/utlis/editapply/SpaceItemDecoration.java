package com.ixtetro.absf.utlis.editapply;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距
 * <p>
 * Puts {@code space} pixels between the columns of a {@code spanCount}-column grid (outer edges
 * get none, the gap is shared so every cell keeps the same width) and {@code space} below every
 * row. Items spanning several columns (titles) are handled through the GridLayoutManager span
 * index and size.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount <= 0 ? 1 : spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanIndex;
        int spanSize = 1;
        ViewGroupParams p = new ViewGroupParams(view);
        if (p.grid != null) {
            spanIndex = p.grid.getSpanIndex();
            spanSize = p.grid.getSpanSize();
        } else {
            int position = parent.getChildAdapterPosition(view);
            spanIndex = position < 0 ? 0 : position % spanCount;
        }
        if (spanIndex < 0) {
            spanIndex = 0;
        }
        int lastColumn = spanIndex + spanSize - 1;
        outRect.left = spanIndex * space / spanCount;
        outRect.right = space - (lastColumn + 1) * space / spanCount;
        outRect.top = 0;
        outRect.bottom = space;
    }

    /**
     * The grid layout params of an item view, when it has them.
     */
    private static class ViewGroupParams {
        final GridLayoutManager.LayoutParams grid;

        ViewGroupParams(View view) {
            if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
                grid = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            } else {
                grid = null;
            }
        }
    }
}
