package com.ixtetro.absf.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片的九宫格: the picked photos (file paths or urls) as square thumbnails, followed by an
 * "add" tile while fewer than the maximum are chosen.
 * <p>
 * Tapping the add tile calls {@link setOnClicklBlum#callBack} (the screen opens the picker),
 * tapping a thumbnail calls {@link onClickShowcasing#onCallBack} with its position (the screen opens
 * the preview) and the delete badge removes that photo. With setAdd(false) the grid is read-only:
 * no add tile and no delete badges.
 * <p>
 * {@link #setData} and {@link #addItem} append to the photos already shown; {@link #getCount} is the
 * number of photos (the add tile not counted). Cells fill their grid column and are square.
 */
public class ChoosePicAdapter extends RecyclerView.Adapter<ChoosePicAdapter.PicHolder> {

    private static final int TYPE_PIC = 0;
    private static final int TYPE_ADD = 1;
    private static final int PLACEHOLDER_COLOR = Color.parseColor("#EEEEEE");

    /** 添加图片的回调 */
    public interface setOnClicklBlum {
        void callBack(ArrayList<String> data);
    }

    /** 点击图片预览的回调 */
    public interface onClickShowcasing {
        void onCallBack(int position, ArrayList<String> datas);
    }

    private final Context mContext;
    private final ArrayList<String> mData = new ArrayList<>();
    private int mAddImgRes;
    private int mDelImgRes;
    private int mMaxImgCount = 9;
    /** 是否可添加/删除 */
    private boolean isAdd = true;

    private setOnClicklBlum mOnClickBlum;
    private onClickShowcasing mOnClickShowcasing;

    public ChoosePicAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends the given paths. While the grid is editable it stops at the maximum count; a
     * read-only grid shows all it is given.
     */
    public void setData(List<String> data) {
        if (data != null) {
            for (String path : data) {
                if (isAdd && mData.size() >= mMaxImgCount) {
                    break;
                }
                if (path != null) {
                    mData.add(path);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one path, unless an editable grid is full.
     */
    public void addItem(String path) {
        if (path != null && (!isAdd || mData.size() < mMaxImgCount)) {
            mData.add(path);
            notifyDataSetChanged();
        }
    }

    /**
     * The list of paths the grid shows (the live list, in display order).
     */
    public ArrayList<String> getdata() {
        return mData;
    }

    /**
     * 已选图片数
     */
    public int getCount() {
        return mData.size();
    }

    public void setAddImgRes(int addImgRes) {
        mAddImgRes = addImgRes;
        notifyDataSetChanged();
    }

    public void setDelImgRes(int delImgRes) {
        mDelImgRes = delImgRes;
        notifyDataSetChanged();
    }

    public void setMaxImgCount(int maxImgCount) {
        mMaxImgCount = maxImgCount;
        notifyDataSetChanged();
    }

    /**
     * false makes the grid read-only: no add tile, no delete badges.
     */
    public void setAdd(boolean add) {
        isAdd = add;
        notifyDataSetChanged();
    }

    public void setmOnClickBlum(setOnClicklBlum onClickBlum) {
        mOnClickBlum = onClickBlum;
    }

    public void setOnClickShowcasing(onClickShowcasing onClickShowcasing) {
        mOnClickShowcasing = onClickShowcasing;
    }

    private boolean showAddTile() {
        return isAdd && mData.size() < mMaxImgCount;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (showAddTile() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_PIC : TYPE_ADD;
    }

    @Override
    public PicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (4 * density + 0.5f);

        SquareFrameLayout cell = new SquareFrameLayout(context);
        cell.setPadding(padding, padding, padding, padding);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // 删除角标, over the thumbnail's top-right corner
        ImageView delete = new ImageView(context);
        int badge = (int) (20 * density + 0.5f);
        FrameLayout.LayoutParams deleteParams = new FrameLayout.LayoutParams(badge, badge, Gravity.TOP | Gravity.RIGHT);
        cell.addView(delete, deleteParams);
        return new PicHolder(cell, image, delete);
    }

    @Override
    public void onBindViewHolder(final PicHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            Glide.clear(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
            if (mAddImgRes != 0) {
                holder.image.setImageResource(mAddImgRes);
            } else {
                holder.image.setImageDrawable(new ColorDrawable(PLACEHOLDER_COLOR));
            }
            holder.delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickBlum != null) {
                        mOnClickBlum.callBack(mData);
                    }
                }
            });
            return;
        }

        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext)
                .load(mData.get(position))
                .centerCrop()
                .placeholder(new ColorDrawable(PLACEHOLDER_COLOR))
                .into(holder.image);

        if (isAdd && mDelImgRes != 0) {
            holder.delete.setImageResource(mDelImgRes);
            holder.delete.setVisibility(View.VISIBLE);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position, as earlier removals shift the photos.
                    int pos = holder.getAdapterPosition();
                    if (pos != RecyclerView.NO_POSITION && pos < mData.size()) {
                        mData.remove(pos);
                        notifyDataSetChanged();
                    }
                }
            });
        } else {
            holder.delete.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mOnClickShowcasing != null && pos != RecyclerView.NO_POSITION && pos < mData.size()) {
                    mOnClickShowcasing.onCallBack(pos, mData);
                }
            }
        });
    }

    static class PicHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        PicHolder(View itemView, ImageView image, ImageView delete) {
            super(itemView);
            this.image = image;
            this.delete = delete;
        }
    }

    /**
     * A cell as high as it is wide.
     */
    static class SquareFrameLayout extends FrameLayout {

        SquareFrameLayout(Context context) {
            super(context);
        }

        SquareFrameLayout(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
