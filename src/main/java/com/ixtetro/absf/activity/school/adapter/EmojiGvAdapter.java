/*
 * Feeds an array of emoji strings to a grid, one text cell per string, and reuses inflated cells
 * through a holder kept in each view's tag. Position 27 is drawn as a delete icon instead of an
 * emoji. Since a recycled cell may have shown that icon before, every other position first
 * restores the background and bottom margin recorded when the cell was inflated, then sets its
 * text.
 */
package com.ixtetro.absf.activity.school.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixtetro.absf.R;

/**
 * Emoji表情键盘适配器
 */
public class EmojiGvAdapter extends BaseAdapter {
    private String[] mEmojis;
    private Context mContext;

    public EmojiGvAdapter( Context context, String[] emojis) {
        mContext = context;
        mEmojis = emojis;
    }

    @Override
    public int getCount() {
        // A null array gives an empty grid rather than a crash.
        return mEmojis == null ? 0 : mEmojis.length;
    }

    @Override
    public String getItem(int position) {
        // Returns an empty string for a null array, but getCount is then 0, so the grid asks for
        // no items.
        return mEmojis == null ? "" : mEmojis[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(mContext, R.layout.item_emoji, null);
            holder.emojiTv = (TextView) view.findViewById(R.id.tv_emoji);
            // The original background and margin are saved once per inflated cell, so the normal
            // look can be restored after the cell has been reused as the delete key.
            holder.defaultBackground = holder.emojiTv.getBackground();
            holder.defaultBottomMargin = ((FrameLayout.LayoutParams) holder.emojiTv.getLayoutParams()).bottomMargin;
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // 第27项显示为删除按钮
        if (position == 27) {
            // The text is cleared so only the delete image shows; any emoji stored at index 27 is
            // never displayed.
            holder.emojiTv.setText("");
            holder.emojiTv.setBackgroundResource(R.mipmap.ic_emojis_delete);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.emojiTv.getLayoutParams();
            // 设置删除按钮的底部间距
            params.bottomMargin = (int) mContext.getResources().getDimension(R.dimen.px24dp);
        } else {
            // A recycled view may have been the delete cell, so its saved background and margin
            // are put back before the emoji text is set.
            holder.emojiTv.setBackgroundDrawable(holder.defaultBackground);
            ((FrameLayout.LayoutParams) holder.emojiTv.getLayoutParams()).bottomMargin = holder.defaultBottomMargin;
            holder.emojiTv.setText(getItem(position));
        }

        return view;
    }

    private static class ViewHolder {
        private TextView emojiTv;
        private Drawable defaultBackground;
        private int defaultBottomMargin;
    }
}
