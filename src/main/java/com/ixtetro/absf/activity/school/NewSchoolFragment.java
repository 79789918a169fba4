/*
 * Hosts five school-feed tabs (hot, video, pictures, cross-talk and interest circles) in a
 * ViewPager under a header strip of tab labels and indicator bars. The arrays tvs and views and
 * the fragments list share the same index order, 0 to 4, and mIndex records the selected tab for
 * both tab styling and refreshes. A tab click restyles the header and moves the pager; swiping to
 * a page also restyles it and stops any playing video. After the release-post callback, or on
 * event code 273, only the current tab's fragment is told to update.
 */
package com.ixtetro.absf.activity.school;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.tool.EventCenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.type.ReleasePostActivity;
import com.ixtetro.absf.activity.school.type.SchoolHotFragment;
import com.ixtetro.absf.activity.school.type.SchoolIterstFragment;
import com.ixtetro.absf.activity.school.type.SchoolJokFragment;
import com.ixtetro.absf.activity.school.type.SchoolPicFragment;
import com.ixtetro.absf.activity.school.type.SchoolVideoFragment;
import com.ixtetro.absf.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class NewSchoolFragment extends BaseFragment implements View.OnClickListener {
    public static final String Tag = "NewSchoolFragment";

    @BindView(R.id.img_add)
    ImageView img_add;

    @BindView(R.id.layout_hot)
    LinearLayout layout_hot;
    @BindView(R.id.layout_video)
    LinearLayout layout_video;
    @BindView(R.id.layout_pic)
    LinearLayout layout_pic;
    @BindView(R.id.layout_crossTalk)
    LinearLayout layout_crossTalk;
    @BindView(R.id.layout_interest)
    LinearLayout layout_interest;

    @BindView(R.id.tv_hot)
    TextView tv_hot;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_pic)
    TextView tv_pic;
    @BindView(R.id.tv_crossTalk)
    TextView tv_crossTalk;
    @BindView(R.id.tv_interest)
    TextView tv_interest;

    @BindView(R.id.view_hot)
    View view_hot;
    @BindView(R.id.view_video)
    View view_video;
    @BindView(R.id.view_pic)
    View view_pic;
    @BindView(R.id.view_crossTalk)
    View view_crossTalk;
    @BindView(R.id.view_interest)
    View view_interest;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The label and indicator arrays are indexed like the pager pages, so chageViewState can
     * address a tab by position.
     */
    private TextView[] tvs;
    private View[] views;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private List<Fragment> fragments;
    /**
     * Selected tab, 0 to 4; update uses it to pick which fragment refreshes.
     */
    private int mIndex = 0;
    /**
     * These are kept as typed fields beside the list so update can call each fragment's own update
     * method.
     */
    private SchoolHotFragment fragment0;
    private SchoolVideoFragment fragment1;
    private SchoolPicFragment fragment2;
    private SchoolJokFragment fragment3;
    private SchoolIterstFragment fragment4;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_school;
    }

    /**
     * Opts this fragment into the base class's event bus handling, which is what lets
     * onEventComing receive event 273.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        layout_hot.setOnClickListener(this);
        layout_video.setOnClickListener(this);
        layout_pic.setOnClickListener(this);
        layout_crossTalk.setOnClickListener(this);
        layout_interest.setOnClickListener(this);

        tvs = new TextView[]{tv_hot, tv_video, tv_pic, tv_crossTalk, tv_interest};
        views = new View[]{view_hot, view_video, view_pic, view_crossTalk, view_interest};

        fragments = new ArrayList<>();
        fragment0 = new SchoolHotFragment(); //热点fragment
        fragment1 = new SchoolVideoFragment(); //视频fragment
        fragment2 = new SchoolPicFragment();  //图集Fragment
        fragment3 = new SchoolJokFragment(); //相声Fragment
        fragment4 = new SchoolIterstFragment(); //兴趣圈Fragment
        fragments.add(fragment0);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);

        fragmentPagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {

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
        // A limit of 5 exceeds the four neighbours any page can have, so all five tab fragments
        // stay alive once created and keep their state while the user switches tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                chageViewState(i);
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(null, ReleasePostActivity.class);
            }
        });
        // The callback is registered each time initFragment runs; when ReleasePostActivity calls
        // back, only the visible tab reloads.
        ReleasePostActivity.setRefreshListner(new ReleasePostActivity.RefreshListner() {
            @Override
            public void onCallBack() {
                update();
            }
        });
    }

    /**
     * Refreshes only the fragment at mIndex. Each case checks for null, and an index outside 0 to
     * 4 does nothing.
     */
    private void update() {
        switch (mIndex){
            case 0:
                if(fragment0!=null){
                    fragment0.update();
                }
                break;
            case 1:
                if(fragment1!=null){
                    fragment1.update();
                }
                break;
            case 2:
                if(fragment2!=null){
                    fragment2.update();
                }
                break;
            case 3:
                if(fragment3!=null){
                    fragment3.update();
                }
                break;
            case 4:
                if(fragment4!=null){
                    fragment4.update();
                }
                break;
        }
    }

    /**
     * Resets every label to normal weight and every indicator to white, then gives tab i a bold
     * label and a blue indicator. The label colour is the same before and after, so weight and bar
     * are the only visible cues; for example, i = 2 leaves tv_pic bold above a blue view_pic. It
     * also stores i in mIndex, and an i outside 0 to 4 would throw on the array access.
     */
    private void chageViewState(int i) {
        mIndex = i;
        tvs[0].setTextColor(getResources().getColor(R.color.title_text_33_content));
        tvs[1].setTextColor(getResources().getColor(R.color.title_text_33_content));
        tvs[2].setTextColor(getResources().getColor(R.color.title_text_33_content));
        tvs[3].setTextColor(getResources().getColor(R.color.title_text_33_content));
        tvs[4].setTextColor(getResources().getColor(R.color.title_text_33_content));
        tvs[0].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvs[1].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvs[2].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvs[3].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvs[4].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        views[0].setBackgroundColor(getResources().getColor(R.color.white));
        views[1].setBackgroundColor(getResources().getColor(R.color.white));
        views[2].setBackgroundColor(getResources().getColor(R.color.white));
        views[3].setBackgroundColor(getResources().getColor(R.color.white));
        views[4].setBackgroundColor(getResources().getColor(R.color.white));
        tvs[i].setTextColor(getResources().getColor(R.color.title_text_33_content));
        views[i].setBackgroundColor(getResources().getColor(R.color.blue));
        tvs[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onClick(View v) {
        // Any id not listed, which includes layout_hot, falls to the default and selects tab 0.
        switch (v.getId()) {
            case R.id.layout_video:
                chageViewState(1);
                break;
            case R.id.layout_interest:
                chageViewState(4);
                break;
            case R.id.layout_pic:
                chageViewState(2);
                break;
            case R.id.layout_crossTalk:
                chageViewState(3);
                break;
            default:
                chageViewState(0);
                break;
        }
        // Moving the pager after styling triggers onPageSelected only if the page changes, which
        // repeats the same styling and also stops videos.
        viewPager.setCurrentItem(mIndex);
    }

    @Override
    public void onPause() {
        // Stops any playing video when the fragment leaves the foreground, before the base class
        // pauses.
        GSYVideoManager.releaseAllVideos();
        super.onPause();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Event code 273 triggers the same current-tab refresh as the release callback; every
        // event first goes to the base class handler above.
        if (eventCenter.getEventCode() == 273) {
           update();
        }
    }
}
