/*
 * Hosts five sections in one container, R.id.fragment, and switches between them by hiding every
 * tracked fragment and showing the chosen one. A click maps each section view to an index and to a
 * fragment created on first use. It passes the inherited account value under the "gh" argument,
 * then restyles the tab labels and underline views through setIndex. On a first start only the
 * first section is created and shown. After recreation the fragments are fetched back from the
 * saved Bundle by their Tag keys and tracked again in fragmentList. onSaveInstanceState writes
 * them under those same keys through putFragmentIfAdded.
 */
package com.ixtetro.absf.activity.mine.stu;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class StudentMineAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView mHeadView;
    //基本信息
    @BindView(R.id.tv_basic_information)
    TextView tv_basic_information;
    //成绩
    @BindView(R.id.tv_chengji)
    TextView tv_chengji;
    //交易流水
    @BindView(R.id.tv_financial)
    TextView tv_financial;
    //借阅信息
    @BindView(R.id.tv_state_assets)
    TextView tv_state_assets;
    //教务信息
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
     * Cached fragment instances, one per section; each is created on its first click or restored
     * from saved state, and reused afterwards so later clicks show the same object.
     */
    Fragment user_fragment, chengji_fragment, finanical_fragment, gong_fragment, book_fragment;

    /**
     * mTvs and mLineTvs are filled in initActivity in the same order as mIndex values 0 to 4, so
     * index i names both a tab label and its underline; setIndex relies on that pairing.
     */
    TextView[] mTvs = new TextView[5];
    TextView[] mLineTvs = new TextView[5];
    @BindView(R.id.chengji_view)
    View chengji_view;

    /**
     * Index of the selected section, 0 to 4; it starts at 0 to match the first section that
     * initFragment shows.
     */
    int mIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.ab_student_mine_view_detalis;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The view bound as chengji_view is set GONE here, so it cannot receive clicks while it
        // stays hidden.
        chengji_view.setVisibility(View.GONE);
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);

            // The header reads "<name>的详情" only when the application holds a user; otherwise its
            // text is left as it was.
            UserBean userBean = AppApplication.getInstance().getUserBean();
            if (null != userBean) {
                mHeadView.setText(userBean.getName() + "的详情");
            }
        }
        mTvs[0] = tv_basic_information;
        mTvs[1] = tv_chengji;
        mTvs[2] = tv_financial;
        mTvs[3] = tv_state_assets;
        mTvs[4] = tv_educational;
        mLineTvs[0] = basic_information_line;
        mLineTvs[1] = chengji_line;
        mLineTvs[2] = financial_line;
        mLineTvs[3] = state_assets_line;
        mLineTvs[4] = educational_line;
    }

    /**
     * Every click builds a fresh Bundle with the same "gh" value and sets it on the chosen
     * fragment before adding or showing it; for example, a click on financial_view sets mIndex to
     * 2, creates FinancialStuFragment on first use, adds it to R.id.fragment if it is not yet
     * added, then hides the others.
     */
    @OnClick({R.id.basic_information, R.id.chengji_view, R.id.financial_view, R.id.state_assets_view, R.id.educational_view})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("gh", account);
        switch (view.getId()) {
            //基本信息
            case R.id.basic_information:
                mIndex = 0;
                if (user_fragment == null) {
                    LogUtil.i("UserStudentFragment 为空  创建");
                    user_fragment = new UserStudentFragment();
                }
                user_fragment.setArguments(bundle);
                addFragment(user_fragment);
                showFragment(user_fragment);
                break;
            //成绩
            case R.id.chengji_view:
                mIndex = 1;
                if (chengji_fragment == null) {
                    LogUtil.i("ChengjiStuFragment 为空  创建");
                    chengji_fragment = new ChengjiStuFragment();
                }
                chengji_fragment.setArguments(bundle);
                addFragment(chengji_fragment);
                showFragment(chengji_fragment);
                break;
            //交易流水
            case R.id.financial_view:
                mIndex = 2;
                if (finanical_fragment == null) {
                    LogUtil.i("FinancialStuFragment 为空  创建");
                    finanical_fragment = new FinancialStuFragment();
                }
                finanical_fragment.setArguments(bundle);
                addFragment(finanical_fragment);
                showFragment(finanical_fragment);
                break;
            //借阅
            case R.id.state_assets_view:
                mIndex = 3;
                if (book_fragment == null) {
                    LogUtil.i("BookStuFragment 为空  创建");
                    book_fragment = new BookStuFragment();
                }
                book_fragment.setArguments(bundle);
                addFragment(book_fragment);
                showFragment(book_fragment);
                break;
            //教务信息
            case R.id.educational_view:
                mIndex = 4;
                if (gong_fragment == null) {
                    LogUtil.i("GongStuFragment 为空  创建");
                    gong_fragment = new GongStuFragment();
                }
                gong_fragment.setArguments(bundle);
                addFragment(gong_fragment);
                showFragment(gong_fragment);
                break;
        }

        // Runs after the switch so the highlighted label always follows mIndex, whichever branch
        // ran.
        setIndex();
    }

    /**
     * Label i == mIndex gets bold text in ab_txt_222_color and a visible underline; every other
     * label gets normal text in all_585858_color and an INVISIBLE underline, which keeps its space
     * so the row does not shift; null entries are skipped, so unfilled arrays cause no crash.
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
        // On recreation the fragment manager already holds the fragments, so they are looked up by
        // Tag instead of rebuilt; a key that was not saved yields null, addToList skips it, and
        // the next click on that section creates it anew.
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
            // First start: only the first section exists until another one is clicked.
            initFragment();
        }
        setIndex();
    }

    /**
     * Each cached fragment is stored under its Tag; these keys must match the ones onCreate reads,
     * or restored fields stay null.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        putFragmentIfAdded(outState, UserStudentFragment.Tag, user_fragment);
        putFragmentIfAdded(outState, ChengjiStuFragment.Tag, chengji_fragment);
        putFragmentIfAdded(outState, FinancialStuFragment.Tag, finanical_fragment);
        putFragmentIfAdded(outState, BookStuFragment.Tag, book_fragment);
        putFragmentIfAdded(outState, GongStuFragment.Tag, gong_fragment);
    }

    /**
     * Same steps as the first click branch, run once on a first start with account passed as "gh".
     */
    private void initFragment() {
        user_fragment = new UserStudentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gh", account);
        user_fragment.setArguments(bundle);
        addFragment(user_fragment);
        showFragment(user_fragment);
    }


    /**
     * Fragments placed in the container, in add order; showFragment hides every entry except the
     * target, so a fragment missing from this list would stay visible over the chosen one.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Null entries stand for sections never opened before the state was saved and are not tracked.
     */
    private void addToList(Fragment fragment) {
        if (fragment != null) {
            fragmentList.add(fragment);
        }
        LogUtil.i("fragmentList数量" + fragmentList.size());
    }

    /**
     * 添加fragment
     */
    private void addFragment(Fragment fragment) {
        // Only a fragment not yet attached is added and tracked, so repeated clicks on a section
        // reuse the existing instance.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
            //添加到数组
            fragmentList.add(fragment);
        }
    }

    /**
     * 显示fragment
     */
    private void showFragment(Fragment fragment) {
        LogUtil.i("fragmentList數量：" + fragmentList.size());
        // Each hide is committed as its own transaction in list order, and the target's show is
        // committed last.
        for (Fragment cFragment : fragmentList) {
            if (cFragment != fragment) {
                LogUtil.i("隱藏" + fragment);
                getSupportFragmentManager().beginTransaction().hide(cFragment).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

}
