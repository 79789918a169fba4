/*
 * Shows a grid of FunctionItem cells in a RecyclerView and lets the user reorder and delete them
 * in an edit mode. The list passed to the constructor is kept by reference, so deletes and drag
 * swaps change the caller's own list in place. setState switches edit mode, which cells pick up
 * when they are bound: in edit mode each cell shows a delete badge and cell taps are blocked. Drag
 * events arrive through the ItemTouchHelperAdapter methods, which swap entries and scale the
 * dragged cell.
 */
package com.ixtetro.absf.utlis.editapply;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dream.life.library.glide.GlideUtil;
import com.ixtetro.absf.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FunctionBlockAdapter extends RecyclerView.Adapter<FunctionBlockAdapter.ViewHolder> implements ItemTouchHelperAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<FunctionItem> data = new ArrayList<FunctionItem>();
    private OnItemRemoveListener listener;
    /**
     * Read in onBindViewHolder and inside each cell's click handlers, so changing it alters tap
     * behaviour at once but badges only when cells are bound again.
     */
    private boolean _isEdit= false;
    /**
     * Static, so a single callback is shared by every adapter instance and outlives any of them;
     * it is set through setOnFunBlockLListener.
     */
    public static OnFunBlockLListener onFunBlockLListener;

    /**
     * 构造器
     * @param data List<FunctionItem>不能为空
     */
    public FunctionBlockAdapter(Context context, @NonNull List<FunctionItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // A null argument leaves the empty ArrayList from the field initializer in place instead
        // of being stored.
        if(data != null){
            this.data = data;
        }
    }
    /**
     * 设置item的是否为长按拖拽状态
     * @param _isEdit
     */
    public void setState(boolean _isEdit){
        // Only the flag changes here; cells already on screen keep their old badge state until
        // they are bound again.
        this._isEdit = _isEdit;
    }

    @Override
    public FunctionBlockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FunctionBlockAdapter.ViewHolder(inflater.inflate(R.layout.layout_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, @SuppressLint("RecyclerView") final int index) {
        final FunctionItem fi = data.get(index);
        holder.text.setText(fi.name);
        // For the one name tested here, an empty imageUrl shows a bundled icon; every other item,
        // and this one when it has a URL, loads through GlideUtil with default_pic as the
        // placeholder.
        if("邮箱".equals(fi.name)){
            if(TextUtils.isEmpty(fi.imageUrl)){
                holder.iv.setImageResource(R.mipmap.icon_qq);
            }else{
                GlideUtil.loadPicture(fi.imageUrl, holder.iv, R.mipmap.default_pic);
            }
        }else {
            GlideUtil.loadPicture(fi.imageUrl, holder.iv, R.mipmap.default_pic);
        }
        if(_isEdit){
            holder.btn.setVisibility(View.VISIBLE);
            holder.btn.setImageResource(R.drawable.ic_block_delete);
            holder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is refused while one item remains, so this button never empties the
                    // grid.
                    if(data.size()==1){
                        return;
                    }
                    FunctionItem item = null;
                    // The holder's current position is used, because drag moves don't rebind
                    // cells and the position captured at bind time may be out of date.
                    int pos = holder.getAdapterPosition();
                    if(pos == RecyclerView.NO_POSITION){
                        return;
                    }
                    item = data.remove(pos);
                    if(listener != null){
                        listener.remove(item);
                    }
                    // A full refresh rebinds every cell, which also replaces the index each cell's
                    // tap listener captured before the removal shifted positions.
                    notifyDataSetChanged();
                }
            });
        }else{
            // Hidden with GONE in normal mode, so a recycled cell that was bound in edit mode
            // loses its badge here.
            holder.btn.setVisibility(View.GONE);
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode taps on the cell body do nothing; only the badge reacts.
                if (_isEdit){
                    return;
                }
                if (onFunBlockLListener != null) {
                    onFunBlockLListener.callBack(fi,index);
                }
            }
        });
    }

    /**
     * 根据资源名改变子控件的图片
     * @param resName   图片资源名
     * @param view      子控件
     */
    public void setImage(String resName, ImageView view){
        try{
            // getIdentifier returns 0 when no mipmap with that name exists in this package.
            int idd = this.context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
            view.setImageResource(idd);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Swipe dismissal is not handled; the list stays unchanged.
     */
    @Override
    public void onItemDismiss(RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public void onItemMove(RecyclerView.ViewHolder holder, int fromPosition, int toPosition) {
        // Both indices must lie inside the list, e.g. with 5 items a move from 4 to 5 is ignored;
        // Collections.swap exchanges the two entries in the shared list and notifyItemMoved moves
        // the matching cell.
        if (fromPosition < data.size() && toPosition < data.size()) {
            Collections.swap(data, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder) {
        //改变拖拽时item的状态
        holder.itemView.setScaleX(0.8f);
        holder.itemView.setScaleY(0.8f);
    }

    @Override
    public void onItemClear(RecyclerView.ViewHolder holder) {
        //改变拖拽时item的状态
        holder.itemView.setScaleX(1f);
        holder.itemView.setScaleY(1f);
    }

    /**
     * 删除的接口监听,删除图标的点击响应事件
     */
    public interface OnItemRemoveListener {
        /**
         * Called after the item has already been removed from the list and before the grid
         * refreshes.
         */
        public void remove(FunctionItem item);
    }

    /**
     * 向外提供的专门设置删除事件的接口(被动调用)
     * @param listener
     */
    public void setOnItemRemoveListener(OnItemRemoveListener listener){
        this.listener = listener;
    }

    /**
     * Holds the views of layout_grid_item: layout receives cell taps, iv shows the icon, text the
     * name and btn the delete badge.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout layout;
        private TextView text;
        private ImageView iv, btn;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout)itemView.findViewById(R.id.layout);
            iv = (ImageView)itemView.findViewById(R.id.iv);
            text = (TextView)itemView.findViewById(R.id.text);
            btn = (ImageView)itemView.findViewById(R.id.btn);
        }
    }

    public  static OnFunBlockLListener getOnFunBlockLListener() {
        return onFunBlockLListener;
    }

    /**
     * 设置
     * @param onFunBlockLListener
     */
    public static void setOnFunBlockLListener(OnFunBlockLListener onFunBlockLListener) {
        // Replaces the callback for all instances; passing null makes cell taps do nothing.
        FunctionBlockAdapter.onFunBlockLListener = onFunBlockLListener;
    }

    public interface OnFunBlockLListener {
        void callBack(FunctionItem item, int index);
    }
}
