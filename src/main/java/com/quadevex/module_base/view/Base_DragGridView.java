/*
 * The GridView permanently holds its own WrapperAdapter, while the caller's adapter is kept as
 * innerAdapter and its change notifications are forwarded through innerObserver. The wrapper
 * appends an add cell while the inner count is below MAX_COUNTNUM, and it keeps the dragged item's
 * cell invisible. dispatchTouchEvent records every touch point, and a long click on an item
 * snapshots that cell into a bitmap and starts a drag. onInterceptTouchEvent and onTouchEvent then
 * send moves to onDragMove, which swaps items as the finger crosses cells, and send up or cancel
 * to stopDrag. dispatchDraw paints the floating bitmap over the children.
 */
package com.quadevex.module_base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.quadevex.module_base.R;
import com.quadevex.module_base.adapter.Base_DragBaseAdapter;
import com.quadevex.module_base.listener.Base_IRefreshListener;
import com.quadevex.module_base.utils.Base_ScreenUtils;

/**
 * 可拖动排序的图片网格。
 * <p>
 * 条目数少于 MAX_COUNTNUM（默认 9）时末尾多一个"添加"格子，没设 adapter 时也有；点它回调
 * listener.refresh(REQUEST_ADD = 100, null)。点其它格子走 setOnItemClickListener 设的监听（位置就是数据位置）。
 * 长按一个格子后拖动，经过别的格子时调用 Base_DragBaseAdapter.moveItem(from, to) 换位，松手结束。
 * 高度按全部内容展开（放在 ScrollView 里不滚动）。没在布局里写 numColumns 时为 4 列。
 */
public class Base_DragGridView extends GridView {

    /**
     * Request code passed to listener.refresh with null data when the add cell is tapped.
     */
    public static final int REQUEST_ADD = 100;

    /**
     * Compared with the inner item count; with 9 and 9 items no add cell is shown, while with 8 it
     * is.
     */
    private int MAX_COUNTNUM = 9;
    private Base_IRefreshListener listener;
    private ListAdapter innerAdapter;
    private final WrapperAdapter wrapper = new WrapperAdapter();
    private OnItemClickListener userItemClickListener;

    /**
     * Drag state; dragPosition follows the dragged item's current slot and is updated after every
     * swap.
     */
    private boolean dragging;
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    private float dragX;
    private float dragY;
    private float touchOffsetX;
    private float touchOffsetY;
    private float lastTouchX;
    private float lastTouchY;
    private final Paint dragPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * GridView observes only the wrapper, so inner adapter changes must be re-sent through it or
     * the grid would not refresh.
     */
    private final DataSetObserver innerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            wrapper.notifyDataSetInvalidated();
        }
    };

    public Base_DragGridView(Context context) {
        this(context, null);
    }

    public Base_DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public Base_DragGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Looks up the attribute by the Android namespace; 4 columns are set only when the layout
        // gave none, so a layout value wins.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "numColumns") == null) {
            setNumColumns(4);
        }
        // Alpha 200 of 255 draws the floating copy slightly transparent.
        dragPaint.setAlpha(200);
        // The wrapper is installed here so the add cell appears even before setAdapter is ever
        // called.
        super.setAdapter(wrapper);
        // super is used because this class's override only stores the caller's listener; this
        // internal listener does the dispatching.
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (wrapper.isAddPosition(position)) {
                    if (listener != null) {
                        listener.refresh(REQUEST_ADD, null);
                    }
                } else if (userItemClickListener != null) {
                    // The add cell is always last, so positions below it equal data positions in
                    // the inner adapter.
                    userItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        super.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning false leaves the long press unhandled on the add cell or when the
                // adapter cannot move items.
                if (wrapper.isAddPosition(position) || !(innerAdapter instanceof Base_DragBaseAdapter)) {
                    return false;
                }
                startDrag(view, position);
                return true;
            }
        });
    }

    public void setListener(Base_IRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 最多几个条目；达到后不再显示"添加"格子。
     */
    public void setMAX_COUNTNUM(int max) {
        this.MAX_COUNTNUM = max;
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // DataSetObservable throws IllegalStateException for an observer that is not registered,
        // which is ignored here.
        if (innerAdapter != null) {
            try {
                innerAdapter.unregisterDataSetObserver(innerObserver);
            } catch (IllegalStateException ignored) {
            }
        }
        innerAdapter = adapter;
        if (innerAdapter != null) {
            innerAdapter.registerDataSetObserver(innerObserver);
        }
        // Re-setting the same wrapper makes GridView reload and show the new inner data.
        super.setAdapter(wrapper);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Only stored, never passed to super, so taps on the add cell never reach this listener.
        this.userItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size lets GridView measure every row; the >> 2 keeps the value
        // (536870911) inside the size bits of a MeasureSpec, whose top 2 bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    // ---------------------------------------------------------------- drag

    private void startDrag(View view, int position) {
        // A cell that has not been laid out has zero size, and createBitmap rejects zero
        // dimensions.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return;
        dragBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(dragBitmap));
        dragPosition = position;
        // lastTouch holds the long-press point from dispatchTouchEvent. Example: touch (150,80) on
        // a cell at left 120 and top 60 gives an offset of (30,20), so the copy stays under the
        // same spot of the finger.
        touchOffsetX = lastTouchX - view.getLeft();
        touchOffsetY = lastTouchY - view.getTop();
        dragX = lastTouchX;
        dragY = lastTouchY;
        dragging = true;
        // The real cell is hidden so that only the floating copy shows; hiddenPosition keeps it
        // hidden when views are rebound.
        view.setVisibility(INVISIBLE);
        wrapper.hiddenPosition = position;
        if (getParent() != null) {
            // Stops a scrolling parent from taking the move events during the drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        invalidate();
    }

    private void onDragMove(float x, float y) {
        dragX = x;
        dragY = y;
        // pointToPosition returns INVALID_POSITION over gaps between cells or outside the grid,
        // which skips the swap.
        int target = pointToPosition((int) x, (int) y);
        if (target != INVALID_POSITION && target != dragPosition && !wrapper.isAddPosition(target)
                && innerAdapter instanceof Base_DragBaseAdapter) {
            ((Base_DragBaseAdapter<?>) innerAdapter).moveItem(dragPosition, target);
            // Example: a drag from slot 2 over slot 5 moves the item to 5; dragPosition and the
            // hidden slot both become 5, so the next swap starts from there.
            dragPosition = target;
            wrapper.hiddenPosition = target;
        }
        invalidate();
    }

    private void stopDrag() {
        dragging = false;
        dragPosition = INVALID_POSITION;
        wrapper.hiddenPosition = INVALID_POSITION;
        // Recycling frees the pixel memory; dispatchDraw also checks isRecycled before drawing.
        if (dragBitmap != null) {
            dragBitmap.recycle();
            dragBitmap = null;
        }
        // The rebind makes getView set the previously hidden cell back to visible.
        wrapper.notifyDataSetChanged();
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Recorded before super runs so that the long-click handler, triggered during dispatch,
        // reads this touch point.
        lastTouchX = ev.getX();
        lastTouchY = ev.getY();
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once dragging, the grid takes every event away from its child views.
        if (dragging) return true;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragging) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    onDragMove(ev.getX(), ev.getY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    stopDrag();
                    break;
            }
            // All events are consumed during a drag, so GridView's own scrolling and click
            // handling does not run.
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragging && dragBitmap != null && !dragBitmap.isRecycled()) {
            // Drawn after the children so the copy floats above them.
            canvas.drawBitmap(dragBitmap, dragX - touchOffsetX, dragY - touchOffsetY, dragPaint);
        }
    }

    // ---------------------------------------------------------------- wrapper

    private View buildAddView(ViewGroup parent) {
        Context context = getContext();
        // The plus square is a fifth of the screen width, whatever the column count.
        int size = Base_ScreenUtils.getScreenWidth(context) / 5;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        FrameLayout cell = new FrameLayout(context);
        cell.setPadding(pad, pad, pad, pad);
        TextView plus = new TextView(context);
        plus.setText("+");
        plus.setGravity(Gravity.CENTER);
        plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        plus.setTextColor(Color.parseColor("#AAAAAA"));
        plus.setBackgroundResource(R.drawable.base_drag_add_bg);
        plus.setContentDescription(context.getString(R.string.base_add_picture));
        cell.addView(plus, new FrameLayout.LayoutParams(size, size));
        // The tag lets getView recognise and reuse a recycled add cell.
        cell.setTag(WrapperAdapter.ADD_TAG);
        return cell;
    }

    private class WrapperAdapter extends BaseAdapter {
        static final String ADD_TAG = "base_drag_add";
        int hiddenPosition = INVALID_POSITION;

        int innerCount() {
            return innerAdapter == null ? 0 : innerAdapter.getCount();
        }

        boolean showAdd() {
            return innerCount() < MAX_COUNTNUM;
        }

        boolean isAddPosition(int position) {
            // The add slot sits at index innerCount. Example: with 3 items and a limit of 9 the
            // count is 4, and position 3 is the add cell.
            return showAdd() && position == innerCount();
        }

        @Override
        public int getCount() {
            return innerCount() + (showAdd() ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            if (isAddPosition(position)) return null;
            return innerAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            if (isAddPosition(position)) return -1;
            return innerAdapter.getItemId(position);
        }

        @Override
        public int getViewTypeCount() {
            // One extra view type, the last index, is reserved for the add cell, so recycled item
            // views and add views are not mixed.
            return (innerAdapter == null ? 1 : innerAdapter.getViewTypeCount()) + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (isAddPosition(position)) return getViewTypeCount() - 1;
            int t = innerAdapter.getItemViewType(position);
            // Negative inner types become IGNORE_ITEM_VIEW_TYPE, so those views are not recycled.
            return t < 0 ? IGNORE_ITEM_VIEW_TYPE : t;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (isAddPosition(position)) {
                // Reuses a recycled view only if it carries the add tag; otherwise a new add cell
                // is built.
                if (convertView != null && ADD_TAG.equals(convertView.getTag())) {
                    return convertView;
                }
                return buildAddView(parent);
            }
            View v = innerAdapter.getView(position, convertView, parent);
            // Visibility is set on every bind because a recycled view keeps the state it had at
            // its previous position.
            v.setVisibility(position == hiddenPosition ? INVISIBLE : VISIBLE);
            return v;
        }
    }
}
