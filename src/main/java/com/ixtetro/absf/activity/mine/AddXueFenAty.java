/*
 * Shows a screen with a header whose right-hand text opens XuefenOkAty, and a vertical list below
 * it. initActivity sets up the header, gives the list a LinearLayoutManager, fills mData with
 * three empty strings and binds them through an MCommonAdapter whose convert does nothing, so each
 * row shows the item layout unchanged.
 */
package com.ixtetro.absf.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.huodong.XuefenOkAty;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请学分
 */

public class AddXueFenAty extends BaseActivity {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.xuefen_recycle)
    RecyclerView xuefen_recycle ;
    LinearLayoutManager manager = null ;
    MCommonAdapter<String> adapter = null ;
    @Override
    public int getLayoutId() {
        return R.layout.ab_add_xuefen_layout;
    }
    List<String> mData = new ArrayList<>() ;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The header is set up only when binding found it, and the click handler goes on the text
        // view the header returns from getRightText.
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setRightText("申报", getResources().getColor(R.color.blue));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The opened screen receives type_key as the string "1" in its Bundle.
                    bundle.putString("type_key","1");
                    startActivity(bundle, XuefenOkAty.class);
                }
            });
        }
        manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xuefen_recycle.setLayoutManager(manager);
        // The three placeholder entries fix the row count at three; convert ignores their values.
        mData.add("");
        mData.add("");
        mData.add("");

        adapter = new MCommonAdapter<String>(activity, R.layout.item_ab_mine_xuefen_shen, mData) {
            @Override
            protected void convert(ViewHolder holder, String s, int position) {
            }
        };
        xuefen_recycle.setAdapter(adapter);
    }
}
