/*
 * Shows the "我的提问" screen: a header plus a vertical list whose five rows use the item layout as
 * inflated, since convert fills in nothing. The list is built once in initActivity from five empty
 * strings, and no data is loaded from elsewhere.
 */
package com.ixtetro.absf.activity.huodong;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class MyTiWenAty extends BaseActivity {
    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.my_recycle)
    RecyclerView my_recycle;

    /**
     * Adapter over mData; its convert method leaves each row's views untouched.
     */
    MCommonAdapter<String> mAdapter = null;
    List<String> mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ab_my_tiwen_view_layout;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setText("我的提问");
        }
        // Five empty placeholders give the adapter exactly five rows to inflate.
        for (int i = 0; i < 5; i++) {
            mData.add("");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        my_recycle.setLayoutManager(linearLayoutManager);
        mAdapter = new MCommonAdapter<String>(activity, R.layout.item_ab_add_huodong_xun, mData) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {

            }
        };
        my_recycle.setAdapter(mAdapter);
    }


}
