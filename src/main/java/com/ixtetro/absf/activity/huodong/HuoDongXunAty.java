/*
 * Screen listing items in a refreshable recycler view, with a header whose right-hand text opens a
 * lazily built popup of navigation choices. initActivity sets up the header, seeds five blank
 * entries, attaches the adapter and shows a network error in the tip layout when offline.
 * initListener wires pull-to-refresh, which empties the list and ends the refresh after two
 * seconds, and load-more, which ends right away as successful. While the popup is open the window
 * is dimmed to half opacity, and each close path shown restores full opacity.
 */
package com.ixtetro.absf.activity.huodong;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

//活动下的Aty
public class HuoDongXunAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.recycle_post)
    RecyclerView mPostRecycle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * data is the list the adapter renders; the refresh listener clears it in place and then
     * notifies the adapter.
     */
    MCommonAdapter<String> adapter = null;
    List<String> data = new ArrayList<>();
    /**
     * Built on first use in showWindwow and reused afterwards; dismissed in onDestroy.
     */
    private ShowHomeNoticeWindow popupWindow = null;//弹出框

    @Override
    public int getLayoutId() {
        return R.layout.aty_home_my_post;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("活动咨询");
            // The right-hand text is the only entry point to the popup.
            head_view.setRightText("更多", activity.getResources().getColor(R.color.ab_txt_222_color));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showWindwow();
                }
            });

        }


        // Five blank entries make the adapter render five rows of item_ab_add_huodong_xun.
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");


        initAdapter();


        // Retry handler for the tip layout: while still offline it shows the error again, and once
        // online it does nothing more.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                if (!NetworkUtils.isNetWorkAvailable(activity)) {
                    mTipLayout.showNetError();
                    return;
                }

            }
        });

        // When offline at start, only the error state is shown; the list and adapter are already
        // in place.
        if (!NetworkUtils.isNetWorkAvailable(activity)) {
            mTipLayout.showNetError();
            return;
        }


    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mPostRecycle.setLayoutManager(manager);
        // convert binds nothing, so each row shows its layout as inflated.
        adapter = new MCommonAdapter<String>(activity,
                R.layout.item_ab_add_huodong_xun, data) {
            @Override
            protected void convert(ViewHolder holder, String homeHuodongBean, int position) {


            }
        };
        mPostRecycle.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        super.initListener();

        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // finishLoadMore(0, true, false) ends the load immediately as successful without
                // marking no more data, so load-more stays available.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmartrefresh.finishLoadMore(0,true,false);

                    }
                }, 2);
            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared in place, so the adapter, which was given this same list,
                // sees the change after notifyDataSetChanged; an empty list is left alone.
                if (adapter != null && adapter.getCount() > 0) {
                    data.clear();
                    adapter.notifyDataSetChanged();
                }
                // After two seconds the refresh ends, and the no-more-data flag is reset so
                // load-more can trigger again.
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSmartrefresh.finishRefresh();
                        mSmartrefresh.resetNoMoreData();

                    }
                }, 2000);
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a popup that is still showing from outliving the activity's
        // window, which Android reports as a leaked window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    //点击右侧更多弹框
    private void showWindwow() {
        // The popup and its listeners are built only once; later calls just dim the window and
        // show the existing instance again.
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_teach_type_choo_window,
                    1048575);
            popupWindow.getView(R.id.view_lianxi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (popupWindow != null) {
                        // Each close path resets the window alpha to 1 before dismissing, undoing
                        // the 0.5 dim set when the popup was shown.
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.alpha = 1f;
                        activity.getWindow().setAttributes(params);
                        popupWindow.dismiss();
                        // This option starts HuoDongLixiAty without extras.
                        startActivity(null, HuoDongLixiAty.class);

                    }

                }
            });
            popupWindow.getView(R.id.view_tiwen).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.alpha = 1f;
                        activity.getWindow().setAttributes(params);
                        popupWindow.dismiss();
                        startActivity(null,MyTiWenAty.class);

                    }
                }
            });
            // The cancel option only restores the window and closes the popup.
            popupWindow.getView(R.id.cancel_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.alpha = 1f;
                        activity.getWindow().setAttributes(params);
                        popupWindow.dismiss();

                    }
                }
            });
            // Covers dismissals that bypass the buttons, so the window is restored in that case
            // too.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.alpha = 1f;
                        activity.getWindow().setAttributes(params);
                        popupWindow.dismiss();
                    }
                }
            });
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // Half opacity dims the activity behind the popup while the popup is showing.
            params.alpha = 0.5f;
            activity.getWindow().setAttributes(params);
            // view_content must exist in this activity's layout, since it is the parent view
            // passed to showAtLocation.
            popupWindow.showAtLocation(activity.findViewById(R.id.view_content),
                    Gravity.CENTER, 0, 0);

        } else {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = 0.5f;
            activity.getWindow().setAttributes(params);
            popupWindow.showAtLocation(activity.findViewById(R.id.view_content),
                    Gravity.BOTTOM, 0, 0);
        }


    }
}
