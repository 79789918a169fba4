/*
 * Shows the detail tabs for one student: basic info, grades, finance, book status and staff info,
 * each in its own fragment inside the `R.id.fragment` container. Every tab click builds arguments
 * carrying the `gh` value from the launching bundle. It creates the tab's fragment on first use,
 * attaches it once, then hides every other tracked fragment and shows this one. `setIndex` then
 * restyles the five tab labels and underline views from `mIndex`. Across re-creation, fragments
 * are saved under their `Tag` keys in `onSaveInstanceState` and looked up again in `onCreate`,
 * instead of being rebuilt.
 */
package com.ixtetro.absf.activity.mine.detalis;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.mine.stu.BookStuFragment;
import com.ixtetro.absf.activity.mine.stu.ChengjiStuFragment;
import com.ixtetro.absf.activity.mine.stu.FinancialStuFragment;
import com.ixtetro.absf.activity.mine.stu.GongStuFragment;
import com.ixtetro.absf.activity.mine.stu.UserStudentFragment;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class StudentChaMineAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView mHeadView;


    @BindView(R.id.tv_basic_information)
    TextView tv_basic_information;

    @BindView(R.id.tv_chengji)
    TextView tv_chengji;

    @BindView(R.id.tv_financial)
    TextView tv_financial;

    @BindView(R.id.tv_state_assets)
    TextView tv_state_assets;


    @BindView(R.id.tv_educational)
    TextView tv_educational;

    @BindView(R.id.basic_information_line)
    TextView basic_information_line;

    @BindView(R.id.chengji_line)
    TextView chengji_line;

    @BindView(R.id.financial_line)
    TextView financial_line;

    @BindView(R.id.state_assets_line)
    TextView state_assets_line;

    @BindView(R.id.educational_line)
    TextView educational_line;

    /**
     * `gh` is passed under the key "gh" to every tab fragment, and `title` is prefixed to the
     * header text.
     */
    private String gh = "";
    private String title = "";


    /**
     * One instance per tab, created lazily in `onClick`, or restored in `onCreate`, and reused on
     * later clicks.
     */
    Fragment user_fragment,chengji_fragment,finanical_fragment,book_fragment,gong_fragment;

    @Override
    public int getLayoutId() {
        return R.layout.ab_student_mine_view_detalis;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // There is no default here, so a bundle without "gh" leaves `gh` null and fragments
        // receive a null "gh".
        gh = bundle.getString("gh");
        title = bundle.getString("title", "");
    }

    /**
     * Slot order is the tab order used by `mIndex`: 0 basic info, 1 grades, 2 finance, 3 book
     * status, 4 staff info.
     */
    TextView[] mTvs = new TextView[5];

    /**
     * Underline views in the same slot order as `mTvs`.
     */
    TextView[] mLineTvs = new TextView[5];

    /**
     * Starts at 0, matching `initFragment` showing the basic-info fragment first; it is not saved,
     * so after re-creation the first tab is highlighted again.
     */
    int mIndex = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
            // The header title is only set when a user bean is present; otherwise the layout's own
            // header text stays.
            if (AppApplication.getInstance().getUserBean() != null) {
                mHeadView.setText(title+"的详情");
            }
        }

        // Filling these slots is what lets `setIndex` style views by position, so the order must
        // agree with the `mIndex` values set in `onClick`.
        mTvs[0]= tv_basic_information;
        mTvs[1]= tv_chengji;
        mTvs[2]= tv_financial;
        mTvs[3]= tv_state_assets;
        mTvs[4]= tv_educational;

        mLineTvs[0]= basic_information_line;
        mLineTvs[1]= chengji_line;
        mLineTvs[2]= financial_line;
        mLineTvs[3]= state_assets_line;
        mLineTvs[4]= educational_line;

    }

    @OnClick({R.id.basic_information, R.id.chengji_view,
            R.id.financial_view, R.id.state_assets_view, R.id.educational_view})
    public void onClick(View v) {
        // A new bundle per click; `setArguments` replaces any earlier arguments on a reused
        // fragment.
        Bundle bundle=new Bundle();
        bundle.putString("gh",gh);
        // Each case sets `mIndex`, creates the fragment only if missing, attaches it once via
        // `addFragment`'s `isAdded` guard, then makes it the only visible tracked fragment.
        switch (v.getId()) {
            case R.id.basic_information: //基本信息
                mIndex=0;
                if (user_fragment == null) {
                    LogUtil.i("UserStudentFragment 为空  创建");
                    user_fragment = new UserStudentFragment();
                }
                user_fragment.setArguments(bundle);
                addFragment(user_fragment);
                showFragment(user_fragment);
                break;

            case R.id.chengji_view: //成绩
                mIndex=1;
                if (chengji_fragment == null) {
                    LogUtil.i("ChengjiStuFragment 为空  创建");
                    chengji_fragment = new ChengjiStuFragment();
                }
                chengji_fragment.setArguments(bundle);
                addFragment(chengji_fragment);
                showFragment(chengji_fragment);
                break;

            case R.id.financial_view: //财务
                mIndex=2;
                if (finanical_fragment == null) {
                    LogUtil.i("FinancialStuFragment 为空  创建");
                    finanical_fragment = new FinancialStuFragment();
                }
                finanical_fragment.setArguments(bundle);
                addFragment(finanical_fragment);
                showFragment(finanical_fragment);
                break;
            case R.id.state_assets_view: //图书状态
                mIndex=3;
                if (book_fragment == null) {
                    LogUtil.i("BookStuFragment 为空  创建");
                    book_fragment = new BookStuFragment();
                }
                book_fragment.setArguments(bundle);
                addFragment(book_fragment);
                showFragment(book_fragment);
                break;
            case R.id.educational_view: //教工信息
                mIndex=4;
                if (gong_fragment == null) {
                    LogUtil.i("GongStuFragment 为空  创建");
                    gong_fragment = new GongStuFragment();
                }
                gong_fragment.setArguments(bundle);
                addFragment(gong_fragment);
                showFragment(gong_fragment);
                break;
        }
        // Runs after the switch so the highlighted label follows the `mIndex` just chosen.
        setIndex();
    }

    /**
     * For example, with `mIndex` 2, slot 2 gets the 222 color, bold type and a visible line, while
     * slots 0, 1, 3 and 4 get 585858, normal type and INVISIBLE lines, which keep their layout
     * space. The null checks skip slots not yet filled by `initActivity`.
     */
    private void setIndex() {
        for (int i = 0; i < mTvs.length; i++) {
            if (i == mIndex) {
                if (mTvs[i] != null) {
                    mTvs[mIndex].setTextColor(activity.getResources().getColor(R.color.ab_txt_222_color));
                    mTvs[mIndex].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                if (mLineTvs[i] != null) {
                    mLineTvs[mIndex].setVisibility(View.VISIBLE);
                }
            } else {
                if (mTvs[i] != null) {
                    mTvs[i].setTextColor(activity.getResources().getColor(R.color.all_585858_color));
                    mTvs[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if (mLineTvs[i] != null) {
                    mLineTvs[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // `getFragment` returns null for a `Tag` missing from the bundle, so only fragments saved
        // by `onSaveInstanceState` come back. `addToList` skips the nulls, and the other tabs are
        // created on their first click.
        if (savedInstanceState != null) {
            user_fragment = (UserStudentFragment) getSupportFragmentManager().getFragment(savedInstanceState, UserStudentFragment.Tag);
            chengji_fragment = (ChengjiStuFragment) getSupportFragmentManager().getFragment(savedInstanceState, ChengjiStuFragment.Tag);
            finanical_fragment = (FinancialStuFragment) getSupportFragmentManager().getFragment(savedInstanceState, FinancialStuFragment.Tag);
            book_fragment = (BookStuFragment) getSupportFragmentManager().getFragment(savedInstanceState, BookStuFragment.Tag);
            gong_fragment = (GongStuFragment) getSupportFragmentManager().getFragment(savedInstanceState, GongStuFragment.Tag);

            addToList(user_fragment);
            addToList(chengji_fragment);
            addToList(finanical_fragment);
            addToList(book_fragment);
            addToList(gong_fragment);
        } else {
            // On a fresh start only the basic-info fragment is built and shown; the other tabs
            // wait for a click.
            initFragment();
        }

        setIndex();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each tab fragment is stored under its class's `Tag`, the same key `onCreate` reads back.
        putFragmentIfAdded(outState, UserStudentFragment.Tag, user_fragment);
        putFragmentIfAdded(outState, ChengjiStuFragment.Tag, chengji_fragment);
        putFragmentIfAdded(outState, FinancialStuFragment.Tag, finanical_fragment);
        putFragmentIfAdded(outState, BookStuFragment.Tag, book_fragment);
        putFragmentIfAdded(outState, GongStuFragment.Tag, gong_fragment);
    }

    private void initFragment() {
        user_fragment=new UserStudentFragment();
        Bundle bundle=new Bundle();
        bundle.putString("gh",gh);
        user_fragment.setArguments(bundle);
        addFragment(user_fragment);
        showFragment(user_fragment);
    }

    //fragment管理
    List<Fragment> fragmentList = new ArrayList<Fragment>();

    /**
     * Tracks a restored fragment without a transaction, since the fragment manager has already
     * re-attached it; it is logged after every call, including a null one.
     */
    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
        LogUtil.i("fragmentList数量"+fragmentList.size());
    }

    /**
     * Only a fragment not yet added is committed into `R.id.fragment` and appended to
     * `fragmentList`, so `showFragment` can hide it later.
     */
    private void addFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
            fragmentList.add(fragment);
        }
    }

    /**
     * Every tracked fragment other than the target is hidden, each in its own transaction, before
     * the target is shown; untracked fragments are left as they are.
     */
    private void showFragment(Fragment fragment) {
        LogUtil.i("fragmentList數量："+fragmentList.size());
        for (Fragment fragment1 : fragmentList) {
            if (fragment1 != fragment) {
                LogUtil.i("隱藏" + fragment);
                getSupportFragmentManager().beginTransaction().hide(fragment1).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }


}
