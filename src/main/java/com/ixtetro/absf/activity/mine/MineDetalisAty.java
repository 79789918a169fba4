/*
 * Hosts a five-tab detail screen. Clicking a tab header creates that tab's fragment on first use,
 * adds it to the R.id.fragment container, shows it while hiding the others, and restyles the
 * headers. fragmentList records every fragment added or restored, so showFragment knows what to
 * hide. mIndex names the selected tab for setIndex. On a fresh start the first tab's fragment is
 * shown. On recreation, the fragments saved under their Tag keys are read back and only recorded,
 * not added again.
 */
package com.ixtetro.absf.activity.mine;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.utlis.LogUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.mine.detalis.EducationFragment;
import com.ixtetro.absf.activity.mine.detalis.FinancialFragment;
import com.ixtetro.absf.activity.mine.detalis.MyUserFragment;
import com.ixtetro.absf.activity.mine.detalis.ScientiFicFragment;
import com.ixtetro.absf.activity.mine.detalis.StateAssetFragment;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class MineDetalisAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView mHeadView;

    @BindView(R.id.tv_basic_information)
    TextView tv_basic_information;
    @BindView(R.id.tv_financial)
    TextView tv_financial;
    @BindView(R.id.tv_state_assets)
    TextView tv_state_assets;
    @BindView(R.id.tv_scientific)
    TextView tv_scientific;
    @BindView(R.id.tv_educational)
    TextView tv_educational;

    /**
     * Tab headers in mIndex order: 0 basic information, 1 financial, 2 state assets, 3 scientific,
     * 4 educational. mLineTvs uses the same order, so the two arrays must stay parallel with the
     * mIndex values in onClick.
     */
    TextView mTvs[]=new TextView[5];

    //选中标签下方的指示线
    @BindView(R.id.basic_information_line)
    TextView basic_information_line;
    @BindView(R.id.educational_line)
    TextView educational_line;
    @BindView(R.id.financial_line)
    TextView financial_line;
    @BindView(R.id.scientific_line)
    TextView scientific_line;
    @BindView(R.id.state_assets_line)
    TextView state_assets_line;

    TextView mLineTvs[]=new TextView[5];

    /**
     * Each stays null until its tab is first opened; user_fragment is the exception, created by
     * initFragment. onClick uses null as its signal to create the fragment.
     */
    Fragment user_fragment,finanical_fragment,state_fragment,scientfic_fragment,eduction_fragment;
    /**
     * Starts at the first tab, which matches the fragment initFragment shows.
     */
    int mIndex=0;

    List<Fragment> fragmentList=new ArrayList<>();


    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (mHeadView != null) {
            xiaomiNotch(mHeadView);
        }

        // setIndex reads both arrays by index, so they must be filled here before it runs; a slot
        // left unfilled would be null there.
        mTvs[0]=tv_basic_information;
        mTvs[1]=tv_financial;
        mTvs[2]=tv_state_assets;
        mTvs[3]=tv_scientific;
        mTvs[4]=tv_educational;
        mLineTvs[0]=basic_information_line;
        mLineTvs[1]=financial_line;
        mLineTvs[2]=state_assets_line;
        mLineTvs[3]=scientific_line;
        mLineTvs[4]=educational_line;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_mine_detalis_view;
    }

    @OnClick({R.id.basic_information,R.id.financial_view,R.id.state_assets_view,R.id.scientific_view,R.id.educational_view})
    public void onClick(View v){
        // Picking a tab that is already shown is harmless, because addFragment skips a fragment
        // that is already added. Example: tapping financial twice creates, adds and shows it on
        // the first tap; the second tap only hides the others and shows it again.
        switch (v.getId()){
            //基本信息
            case R.id.basic_information:
                mIndex=0;
                if (user_fragment==null){
                    LogUtil.i("MyUserFragment 为空  创建");
                    user_fragment=new MyUserFragment();
                }
                addFragment(user_fragment);
                showFragment(user_fragment);
                break;
            //财务
            case R.id.financial_view:
                mIndex=1;
                if (finanical_fragment==null){
                    LogUtil.i("FinancialFragment 为空  创建");
                    finanical_fragment=new FinancialFragment();
                }
                addFragment(finanical_fragment);
                showFragment(finanical_fragment);
                break;
            //国有资产
            case R.id.state_assets_view:
                mIndex=2;
                if (state_fragment==null){
                    LogUtil.i("StateAssetFragment 为空  创建");
                    state_fragment=new StateAssetFragment();
                }
                addFragment(state_fragment);
                showFragment(state_fragment);

                break;
            //科研
            case R.id.scientific_view:
                mIndex=3;
                if (scientfic_fragment==null){
                    LogUtil.i("ScientiFicFragment 为空  创建");
                    scientfic_fragment=new ScientiFicFragment();
                }
                addFragment(scientfic_fragment);
                showFragment(scientfic_fragment);
                break;
            //教学
            case R.id.educational_view:
                mIndex=4;
                if (eduction_fragment==null){
                    LogUtil.i("EducationFragment 为空  创建");
                    eduction_fragment=new EducationFragment();
                }
                addFragment(eduction_fragment);
                showFragment(eduction_fragment);
                break;
            default:
                break;
        }
        // Runs after every branch, including default, which leaves mIndex and the styling
        // unchanged.
        setIndex();
    }


    /**
     * 更新标签的选中样式和指示线
     */
    private void setIndex() {
        // Example: with mIndex 2, header 2 turns bold in the dark color and its line becomes
        // visible, while headers 0, 1, 3 and 4 turn normal and their lines INVISIBLE. INVISIBLE
        // keeps each line's space, so the header row does not shift.
        for(int i=0;i<mTvs.length;i++){
            if(i==mIndex){
                mTvs[mIndex].setTextColor(activity.getResources().getColor(R.color.ab_txt_222_color));
                mTvs[mIndex].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mLineTvs[mIndex].setVisibility(View.VISIBLE);
            }else{
                mTvs[i].setTextColor(activity.getResources().getColor(R.color.all_585858_color));
                mTvs[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                mLineTvs[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so only then is the first fragment created. After
        // recreation the fragment manager brings back the saved fragments itself, and creating new
        // ones would stack duplicates in the container.
        if (savedInstanceState == null) {
            initFragment();
        }
        else {
            // Reads back what onSaveInstanceState stored under each Tag. A tab that was never
            // opened had nothing stored and yields null, which addToList skips.
            user_fragment = (MyUserFragment) getSupportFragmentManager().getFragment(savedInstanceState, MyUserFragment.Tag);
            finanical_fragment = (FinancialFragment) getSupportFragmentManager().getFragment(savedInstanceState, FinancialFragment.Tag);
            state_fragment = (StateAssetFragment) getSupportFragmentManager().getFragment(savedInstanceState, StateAssetFragment.Tag);
            scientfic_fragment = (ScientiFicFragment) getSupportFragmentManager().getFragment(savedInstanceState, ScientiFicFragment.Tag);
            eduction_fragment = (EducationFragment) getSupportFragmentManager().getFragment(savedInstanceState, EducationFragment.Tag);

            addToList(user_fragment);
            addToList(finanical_fragment);
            addToList(state_fragment);
            addToList(scientfic_fragment);
            addToList(eduction_fragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the fragments that are not null and already added are expected to be stored,
        // matching the null handling in the restore path.
        super.onSaveInstanceState(outState);
        putFragmentIfAdded(outState, MyUserFragment.Tag, user_fragment);
        putFragmentIfAdded(outState, FinancialFragment.Tag, finanical_fragment);
        putFragmentIfAdded(outState, StateAssetFragment.Tag, state_fragment);
        putFragmentIfAdded(outState, ScientiFicFragment.Tag, scientfic_fragment);
        putFragmentIfAdded(outState, EducationFragment.Tag, eduction_fragment);
    }
    /**
     * 初始化数据
     */
    private void initFragment() {
        user_fragment=new MyUserFragment();
        addFragment(user_fragment);
        showFragment(user_fragment);
        setIndex();
    }

    /**
     * Unlike addFragment, this only records the fragment. It is for fragments the manager already
     * holds after recreation.
     */
    private void addToList(Fragment fragment){
        if (fragment!=null) {
            fragmentList.add(fragment);
        }
        LogUtil.i("fragmentList数量"+ fragmentList.size());
    }
    /****
     *
     * @Description:添加fragment到容器中   如果没有在activity里面就添加到容器中，如果已经添加就不做任何操作
     * @param fragment
     */
    private void addFragment(Fragment fragment) {
        // The isAdded guard keeps one container entry and one list entry per fragment. Each add is
        // its own commit, which is carried out after this method returns.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
            fragmentList.add(fragment);


        }
    }

    /****
     *
     * @Description:显示fragment 隐藏其他的fragment
     * @param fragment
     */
    private void showFragment(Fragment fragment) {
        LogUtil.i("fragmentList數量："+ fragmentList.size());

        // Hides every other fragment in the list and then shows the target. Each step is a
        // separate commit, and the commits are carried out in the order they were made.
        for(Fragment f:fragmentList){
            if (f!=fragment){
                LogUtil.i("隱藏"+fragment);

                getSupportFragmentManager().beginTransaction().hide(f).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

}
