/*
 * Binds Base_Photo items into square grid cells that show a picture, a video badge and a delete
 * button. initView sizes the three child views from a fifth of the screen width once per cell, and
 * setViewValue fills them on each bind: network items are fetched with Glide, gif paths load as
 * animations, and other items show their stored bitmap. Clicks on the delete view go to the
 * registered OnDelItemListener with the bound position.
 */
package com.quadevex.module_base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quadevex.module_base.R;
import com.quadevex.module_base.enity.Base_Photo;
import com.quadevex.module_base.utils.Base_ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class Base_DragNewAdapter extends Base_DragBaseAdapter<Base_Photo> {

    private Context context;
    private ArrayList<String> data = new ArrayList<>();
    private OnDelItemListener onDelItemListener;

    public Base_DragNewAdapter(Context context, List<Base_Photo> list) {
        super(context, list);
        this.context = context;
    }

    /**
     * The same list object is cleared and refilled on each call, so a list returned earlier
     * changes too; it holds paths in grid order.
     */
    public ArrayList<String> getImageList() {
        if (data.size() > 0) {
            data.clear();
        }
        List<Base_Photo> list = getList();
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                data.add(list.get(i).getPath());
            }
        }
        return data;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.layout_item_draggrid;
    }




    @Override
    protected void initView(final Base_DragViewHolder holder) {
        // The picture becomes a square one fifth of the screen wide; the delete and video views
        // keep their params and are pushed right by that width minus 40 pixels.
        holder.addView(R.id.image_item_draggrid, Base_ScreenUtils.getScreenWidth(context) / 5, true);
        holder.addView(R.id.image_item_delete, Base_ScreenUtils.getScreenWidth(context) / 5, false);
        holder.addView(R.id.img_item_video, Base_ScreenUtils.getScreenWidth(context) / 5, false);
    }

    @Override
    protected void setViewValue(final Base_DragViewHolder holder, final int position) {

        final Base_Photo item = getItem(position);

        // Types other than 1 and 2 leave the badge as a recycled cell had it.
        if (item.getType() == 1) {
            holder.getView(R.id.img_item_video).setVisibility(View.GONE);
        } else if (item.getType() == 2) {
            holder.getView(R.id.img_item_video).setVisibility(View.VISIBLE);
        }
        //如果图片是网络图片，则需要下载下来
        if (item.isNetWorkImg()) {
            Glide.with(context)
                    .load(item.getPath())
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            ((ImageView)holder.getView(R.id.image_item_draggrid)).setImageBitmap(resource);
                            // Storing the bitmap and clearing the network flag makes later binds
                            // take the local branch and show the stored bitmap without another
                            // request.
                            item.setBitmap(resource);
                            //图片设置完，将此图片标记为己经下载过的图片
                            item.setNetWorkImg(false);
                        }
                    });

        } else {
            ImageView imageView = (ImageView) holder.getView(R.id.image_item_draggrid);
            // Any path containing the text gif anywhere, not only as an extension, is loaded as an
            // animated gif.
            if (item.getPath().contains("gif")) {
                Glide.with(context)
                        .load(item.getPath())
                        .asGif().into(imageView);
            } else {
                imageView.setImageBitmap(item.getBitmap());
            }
        }

        ImageView imageView = (ImageView) holder.getView(R.id.image_item_delete);
        // The listener is read at click time, so one set after binding still gets clicks; the
        // position is the one captured at bind.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onDelItemListener) {
                    onDelItemListener.callBack(position);
                }
            }
        });
    }

    public interface OnDelItemListener {
        void callBack(int position);
    }

    public OnDelItemListener getOnDelItemListener() {
        return onDelItemListener;
    }

    public void setOnDelItemListener(OnDelItemListener onDelItemListener) {
        this.onDelItemListener = onDelItemListener;
    }
}
