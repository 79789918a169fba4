package com.ixtetro.absf.activity.school.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji表情键盘的ViewPager适配器: the emoji set split into pages of 7 x 4 cells, each page a
 * GridView with {@link EmojiGvAdapter}. The 28th cell of every page is the delete key.
 * <p>
 * A tap reports the emoji string, or "del" for the delete key, to the
 * {@link OnEmojiClickListener}. {@link #setupWithPagerPoint} fills a row of page dots and keeps it
 * in step with the pager.
 */
public class EmojiVpAdapter extends PagerAdapter {

    /** 删除键 */
    public static final String DELETE = "del";
    /** 每页列数 */
    private static final int COLUMNS = 7;
    /** 每页格数, the last one being the delete key */
    private static final int PAGE_SIZE = 28;

    public interface OnEmojiClickListener {
        void onClick(String emoji);
    }

    private final Context mContext;
    /** One array of PAGE_SIZE strings per page, ending with DELETE */
    private final List<String[]> mPages = new ArrayList<>();
    private OnEmojiClickListener mListener;

    public EmojiVpAdapter(Context context) {
        mContext = context;
        List<String> emojis = buildEmojis();
        int perPage = PAGE_SIZE - 1;
        for (int start = 0; start < emojis.size(); start += perPage) {
            String[] page = new String[PAGE_SIZE];
            for (int i = 0; i < perPage; i++) {
                int index = start + i;
                // The last page is padded with empty cells so the delete key stays in place.
                page[i] = index < emojis.size() ? emojis.get(index) : "";
            }
            page[PAGE_SIZE - 1] = DELETE;
            mPages.add(page);
        }
    }

    /**
     * The smileys block U+1F600 to U+1F64F, then a few common gestures and hearts.
     */
    private static List<String> buildEmojis() {
        List<String> list = new ArrayList<>();
        for (int cp = 0x1F600; cp <= 0x1F64F; cp++) {
            list.add(new String(Character.toChars(cp)));
        }
        int[] extra = {0x1F44D, 0x1F44E, 0x1F44F, 0x1F44C, 0x1F64F, 0x1F4AA, 0x1F389, 0x1F339, 0x1F494,
                0x1F525, 0x1F4AF, 0x2764};
        for (int cp : extra) {
            String s = new String(Character.toChars(cp));
            if (!list.contains(s)) {
                list.add(s);
            }
        }
        return list;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        mListener = listener;
    }

    /**
     * Fills pointLayout with one dot per page and highlights the dot of the current page.
     */
    public void setupWithPagerPoint(ViewPager viewPager, final LinearLayout pointLayout) {
        if (pointLayout == null) {
            return;
        }
        pointLayout.removeAllViews();
        final float density = mContext.getResources().getDisplayMetrics().density;
        int size = (int) (6 * density + 0.5f);
        int margin = (int) (4 * density + 0.5f);
        for (int i = 0; i < getCount(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            pointLayout.addView(dot, lp);
        }
        selectPoint(pointLayout, viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectPoint(pointLayout, position);
            }
        });
    }

    private void selectPoint(LinearLayout pointLayout, int position) {
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.parseColor("#888888") : Color.parseColor("#D8D8D8"));
            pointLayout.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GridView gridView = new GridView(mContext);
        gridView.setNumColumns(COLUMNS);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setSelector(android.R.color.transparent);
        gridView.setVerticalScrollBarEnabled(false);
        final EmojiGvAdapter adapter = new EmojiGvAdapter(mContext, mPages.get(position));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                String emoji = adapter.getItem(pos);
                // Padding cells of the last page do nothing.
                if (mListener != null && emoji != null && emoji.length() > 0) {
                    mListener.onClick(emoji);
                }
            }
        });
        container.addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return gridView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
