package com.ixtetro.absf.utlis.editapply;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dream.life.library.glide.GlideUtil;
import com.ixtetro.absf.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部模块 (EditMyApplyActivity 下方的网格)
 * <p>
 * Title items are full-width header rows (built in code); the others use layout_grid_item like
 * FunctionBlockAdapter. Outside edit mode a tap opens the module (onFunLListener). In edit mode
 * each cell shows a button: "+" for a module that is not selected (OnItemAddListener.add decides;
 * it marks the item selected when it accepts it) or the delete icon for a selected one (the item
 * is unmarked and onRemoveListener gets its name).
 */
public class FunctionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final LayoutInflater inflater;
    private List<FunctionItem> data = new ArrayList<FunctionItem>();
    private boolean isEdit = false;

    private OnItemAddListener listener;
    private onRemoveListener removeListener;
    private onFunLListener funListener;

    /**
     * @param data the list is kept, not copied (null gives an empty list)
     */
    public FunctionAdapter(Context context, List<FunctionItem> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        if (data != null) {
            this.data = data;
        }
    }

    /**
     * 编辑状态; takes effect on the next bind (notify the adapter after it).
     */
    public void setState(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public int getItemViewType(int position) {
        FunctionItem item = data.get(position);
        return item != null && item.isTitle ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            TextView title = new TextView(context);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            title.setLayoutParams(lp);
            int pad = dp(12);
            title.setPadding(pad, dp(10), pad, dp(10));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTextColor(Color.parseColor("#333333"));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setBackgroundColor(Color.WHITE);
            return new TitleViewHolder(title);
        }
        return new FunViewHolder(inflater.inflate(R.layout.layout_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FunctionItem fi = data.get(position);
        if (viewHolder instanceof TitleViewHolder) {
            ((TitleViewHolder) viewHolder).text.setText(fi.name);
            return;
        }
        final FunViewHolder holder = (FunViewHolder) viewHolder;
        if (holder.text != null) {
            holder.text.setText(fi.name);
        }
        if (holder.iv != null) {
            if ("邮箱".equals(fi.name) && TextUtils.isEmpty(fi.imageUrl)) {
                holder.iv.setImageResource(R.mipmap.icon_qq);
            } else {
                GlideUtil.loadPicture(fi.imageUrl, holder.iv, R.mipmap.default_pic);
            }
        }
        if (holder.btn != null) {
            if (isEdit) {
                holder.btn.setVisibility(View.VISIBLE);
                if (fi.isSelect) {
                    holder.btn.setImageResource(R.drawable.ic_block_delete);
                } else {
                    holder.btn.setImageDrawable(new PlusDrawable(dp(18)));
                }
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (fi.isSelect) {
                            fi.isSelect = false;
                            if (removeListener != null) {
                                removeListener.callBack(fi.name);
                            }
                        } else if (listener != null) {
                            // the listener marks the item selected when it takes it
                            listener.add(fi);
                        }
                        if (pos != RecyclerView.NO_POSITION) {
                            notifyItemChanged(pos);
                        } else {
                            notifyDataSetChanged();
                        }
                    }
                });
            } else {
                holder.btn.setVisibility(View.GONE);
                holder.btn.setOnClickListener(null);
            }
        }
        View clickView = holder.layout != null ? holder.layout : holder.itemView;
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit) {
                    return;
                }
                if (funListener != null) {
                    funListener.callBack(fi, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 监听
    ///////////////////////////////////////////////////////////////////////////

    public interface OnItemAddListener {
        /**
         * @return true when the item was added to the selection
         */
        boolean add(FunctionItem item);
    }

    public void setOnItemAddListener(OnItemAddListener listener) {
        this.listener = listener;
    }

    public interface onRemoveListener {
        void callBack(String name);
    }

    public void setOnRemoveListener(onRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    public interface onFunLListener {
        void callBack(FunctionItem item, int position);
    }

    public void setOnFunListener(onFunLListener funListener) {
        this.funListener = funListener;
    }

    ///////////////////////////////////////////////////////////////////////////
    // ViewHolder
    ///////////////////////////////////////////////////////////////////////////

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        TitleViewHolder(TextView itemView) {
            super(itemView);
            text = itemView;
        }
    }

    static class FunViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout layout;
        final TextView text;
        final ImageView iv;
        final ImageView btn;

        FunViewHolder(View itemView) {
            super(itemView);
            View l = itemView.findViewById(R.id.layout);
            layout = l instanceof LinearLayout ? (LinearLayout) l : null;
            text = (TextView) itemView.findViewById(R.id.text);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            btn = (ImageView) itemView.findViewById(R.id.btn);
        }
    }

    /**
     * "+" 按钮 (绿色圆形)
     */
    static class PlusDrawable extends Drawable {
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        PlusDrawable(int size) {
            this.size = size;
            circle.setColor(Color.parseColor("#86c751"));
            line.setColor(Color.WHITE);
            line.setStrokeWidth(Math.max(2, size / 9f));
            line.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float r = Math.min(b.width(), b.height()) / 2f;
            canvas.drawCircle(cx, cy, r, circle);
            float arm = r * 0.5f;
            canvas.drawLine(cx - arm, cy, cx + arm, cy, line);
            canvas.drawLine(cx, cy - arm, cx, cy + arm, line);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            circle.setAlpha(alpha);
            line.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circle.setColorFilter(colorFilter);
            line.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
