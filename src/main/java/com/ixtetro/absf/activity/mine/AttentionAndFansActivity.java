/*
 * Hosts a two-page ViewPager, with the attention list at page 0 and the fans list at page 1, two
 * clickable tabs and an indicator bar under each tab. The starting page comes from the intent's
 * int extra "type", which defaults to 0. Tab clicks and page swipes both go through
 * chageViewState, which colours the chosen indicator and whitens the other. The two fragments
 * report their totals back through backAttCount and backfansCount, which store the totals and
 * reset each tab's label.
 */
package com.ixtetro.absf.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.mine.atten.AttentionFragment;
import com.ixtetro.absf.activity.mine.atten.FansFragment;
import com.ixtetro.absf.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注和粉丝页面
 * 0 关注
 * 1 粉丝
 */

public class AttentionAndFansActivity extends BaseActivity implements View.OnClickListener, AttentionFragment.attCountListener
        , FansFragment.fansCountListener {
    @BindView(R.id.ll_left_layout)
    LinearLayout ll_left_layout;
    @BindView(R.id.layout_attention)
    LinearLayout layout_attention;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.view_attention)
    View view_attention;
    @BindView(R.id.layout_fans)
    LinearLayout layout_fans;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.view_fans)
    View view_fans;
    @BindView(R.id.title_view)
    View title_view;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragments;
    private AttentionFragment fragment0;
    private FansFragment fragment1;

    /**
     * tvs and views are indexed by page position, 0 for attention and 1 for fans, which matches
     * the order the fragments are added below.
     */
    private TextView[] tvs;
    private View[] views;
    private int type;//0关注1粉丝

    private int fansCount = 0;//TextView粉丝 显示的数量
    private int attCount = 0;//TextView关注 显示的数量

    /**
     * 初始化界面
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (title_view != null) {
            xiaomiNotch(title_view);
        }
        ll_left_layout.setOnClickListener(this);
        layout_attention.setOnClickListener(this);
        layout_fans.setOnClickListener(this);

        type = getIntent().getIntExtra("type", 0);
        tvs = new TextView[]{tv_attention, tv_fans};
        views = new View[]{view_attention, view_fans};
        fragments = new ArrayList<>();
        fragment0 = new AttentionFragment();
        fragment1 = new FansFragment();
        // Registering this activity as listener lets each fragment report its total through
        // backAttCount or backfansCount.
        fragment0.setListener(this);
        fragment1.setListener(this);
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit of 5 exceeds the two pages, so both fragments stay alive while the user switches
        // between them.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping lands here, so the indicator follows the page even without a tab click.
                chageViewState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(type);
    }

    @Override
    public void onClick(View v) {
        // pos defaults to 0, so a click on layout_attention selects page 0 and only layout_fans
        // picks 1; the back case calls finish and still runs the two calls below with pos 0.
        int pos = 0;
        switch (v.getId()) {
            case R.id.ll_left_layout:
                finish();
                break;
            case R.id.layout_fans:
                pos = 1;
                break;
        }
        // Moving the pager after painting can fire onPageSelected, which paints the same position
        // again.
        chageViewState(pos);
        viewPager.setCurrentItem(pos);
    }

    /**
     * 切换选中标签下方指示条的颜色
     *
     * @param pos
     */
    private void chageViewState(int pos) {
        // Example: pos 1 whitens both bars and then colours views[1] with ab_all_text_color,
        // leaving only the fans bar highlighted.
        views[0].setBackgroundColor(getResources().getColor(R.color.white));
        views[1].setBackgroundColor(getResources().getColor(R.color.white));
        views[pos].setBackgroundColor(getResources().getColor(R.color.ab_all_text_color));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_and_fans;
    }

    @Override
    public void backAttCount(int allCount) {
        // The total is kept in attCount, while the tab label is set to plain text without the
        // number.
        attCount = allCount;
        tv_attention.setText("关注");
    }

    @Override
    public void backfansCount(int allCount) {
        // Same pattern as backAttCount: the total goes to fansCount and the label stays plain
        // text.
        fansCount = allCount;
        tv_fans.setText("粉丝");
    }
}
