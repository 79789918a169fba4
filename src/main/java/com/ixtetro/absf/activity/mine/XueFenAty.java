/*
 * Displays credit categories as a vertical list in which each row nests one child view per scored
 * item. initActivity makes the header's right-side text open AddXueFenAty, fills mData with seven
 * hard-coded groups, builds the adapter over mData, and only then requests the user's credit data
 * from HuoDongApi. The adapter's convert rebuilds each row's inner LinearLayout from the group's
 * ItemData list through getItemView. The request is bound to the activity's lifecycle.
 */
package com.ixtetro.absf.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.CheckUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.XuefenBean;
import com.ixtetro.absf.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class XueFenAty  extends BaseActivity {

    @BindView(R.id.xf_recycle)
    RecyclerView xf_recycle;

    @BindView(R.id.head_view)
    HeaderView head_view;

    LinearLayoutManager manager = null;
    MCommonAdapter<XuefenBean>adapter = null;
    /**
     * Shared list: initData fills it, and the adapter built in initAdapter renders it.
     */
    List<XuefenBean>mData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.ab_mine_personal_xuefen_view;
    }

    @Override
    public void initActivity(final Bundle savedInstanceState) {
        if (head_view!=null){
            xiaomiNotch(head_view);
            head_view.setRightText("自主申报", getResources().getColor(R.color.blue));
            head_view.getRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    startActivity(null,AddXueFenAty.class);

                }
            });

        }


        // Order matters here. initData fills mData before initAdapter builds the adapter on it, so
        // the seven groups show on first layout without a notify call. The network request starts
        // last.
        initData();
        initAdapter();
        getMyCreditsData();
    }

    private void initAdapter() {
        manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xf_recycle.setLayoutManager(manager);

        adapter =new MCommonAdapter<XuefenBean>(activity,R.layout.item_ab_mine_xuefen_view,mData) {
            @Override
            protected void convert(ViewHolder holder, XuefenBean data, int position) {
                holder.setText(R.id.tv_name,data.getTitle());
                LinearLayout layout = holder.getView(R.id.xue_linear);

                List<XuefenBean.ItemData>item = data.getItemDatas();
                if (item !=null){
                    // A recycled row still holds the child views of its previous group, so the
                    // container is emptied before this group's items are added. For example, a row
                    // reused from group 1 (five items) for group 2 (three items) ends with three
                    // children, not eight.
                    layout.removeAllViews();
                    for (XuefenBean.ItemData datas:item){
                        layout.addView(getItemView(datas));
                    }
                }
            }
        };
        xf_recycle.setAdapter(adapter);
    }

    private void getMyCreditsData(){
        // Sends user_key to getMyCreditsData. bindToLifecycle ties the subscription to this
        // activity's lifecycle, so results are not delivered after the activity ends.
        Http.http.createApi(HuoDongApi.class)
                .getMyCreditsData(user_key)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String data) {

                        if(!TextUtils.isEmpty(data)){

                        }
                    }

                    @Override
                    public void fail(Object message) {
                        // showMessage runs only when CheckUtil.isNull rejects the message's text.
                        if(!CheckUtil.isNull(message.toString())){
                            activity.showMessage(message);
                        }
                    }
                }));
    }

    /**
     * Inflates one child row for a single ItemData, putting its title in item_name and its score
     * in item_fen. The row is returned unattached, and convert adds it to the group's container.
     */
    private View getItemView(XuefenBean.ItemData data) {
        View v = LayoutInflater.from(activity).inflate(R.layout.item_ab_mine_xuefei_view, null);

        TextView item_name = v.findViewById(R.id.item_name);
        TextView item_fen = v.findViewById(R.id.item_fen);

        item_name.setText(data.getItemTitle());
        item_fen.setText(data.getScore());
        return v;
    }

    /**
     * Builds the seven fixed groups in display order. Each XuefenBean pairs a numbered title with
     * an ItemData list of title and score strings; for example, the first group holds five items
     * scored 0.8, 0.8, 1.4, 1.4 and 1.9.
     */
    private void initData() {
        List<XuefenBean.ItemData>itemDatas = new ArrayList<>();
        XuefenBean.ItemData data1 =new XuefenBean.ItemData("主题讲座（非专业）","0.8");
        XuefenBean.ItemData data2 =new XuefenBean.ItemData("参观学习（政治方面）","0.8");
        XuefenBean.ItemData data3 =new XuefenBean.ItemData("党团活动","1.4");
        XuefenBean.ItemData data4 =new XuefenBean.ItemData("招新选拔","1.4");
        XuefenBean.ItemData data5 =new XuefenBean.ItemData("心理健康","1.9");


        itemDatas.add(data1);
        itemDatas.add(data2);
        itemDatas.add(data3);
        itemDatas.add(data4);
        itemDatas.add(data5);

        XuefenBean data6 = new XuefenBean("1.思想政治",itemDatas);



        List<XuefenBean.ItemData>itemDatas1 = new ArrayList<>();

        XuefenBean.ItemData data7 =new XuefenBean.ItemData("晚会典礼","0.8");
        XuefenBean.ItemData data8 =new XuefenBean.ItemData("文体比赛）","0.8");
        XuefenBean.ItemData data9 =new XuefenBean.ItemData("专业竞赛","1.4");

        itemDatas1.add(data7);
        itemDatas1.add(data8);
        itemDatas1.add(data9);

        XuefenBean data10 = new XuefenBean("2.技能竞赛",itemDatas1);


        List<XuefenBean.ItemData>itemDatas2 = new ArrayList<>();

        XuefenBean.ItemData data11 =new XuefenBean.ItemData("公益劳动(发布)","0.8");
        XuefenBean.ItemData data12 =new XuefenBean.ItemData("志愿者服务）","0.8");


        itemDatas2.add(data11);
        itemDatas2.add(data12);


        XuefenBean data13 = new XuefenBean("3.志愿公益服务",itemDatas2);

        List<XuefenBean.ItemData>itemDatas3 = new ArrayList<>();

        XuefenBean.ItemData data14 =new XuefenBean.ItemData("创办企业","0.8");
        XuefenBean.ItemData data15 =new XuefenBean.ItemData("双创讲座）","0.8");
        XuefenBean.ItemData data16 =new XuefenBean.ItemData("专利发明","1.4");


        itemDatas3.add(data14);
        itemDatas3.add(data15);
        itemDatas3.add(data16);


        XuefenBean data17 = new XuefenBean("4.创新创业",itemDatas3);


        List<XuefenBean.ItemData>itemDatas4 = new ArrayList<>();

        XuefenBean.ItemData data18 =new XuefenBean.ItemData("实习兼职","0.8");
        XuefenBean.ItemData data19 =new XuefenBean.ItemData("留学旅行）","0.8");


        itemDatas4.add(data18);
        itemDatas4.add(data19);

        XuefenBean data20 = new XuefenBean("5.社会实践",itemDatas4);


        List<XuefenBean.ItemData>itemDatas5 = new ArrayList<>();


        XuefenBean.ItemData data21 =new XuefenBean.ItemData("各项证书（相关机构认证有效）","0.8");


        itemDatas5.add(data21);


        XuefenBean data22 = new XuefenBean("6.技能特长",itemDatas5);


        List<XuefenBean.ItemData>itemDatas6 = new ArrayList<>();

        XuefenBean.ItemData data23 =new XuefenBean.ItemData("主题讲座（学术）","0.8");
        XuefenBean.ItemData data24 =new XuefenBean.ItemData("参观学习（公司学习）","0.8");
        XuefenBean.ItemData data25 =new XuefenBean.ItemData("交流研讨","0.8");
        XuefenBean.ItemData data26 =new XuefenBean.ItemData("借阅图书","0.8");


        itemDatas6.add(data23);
        itemDatas6.add(data24);
        itemDatas6.add(data25);
        itemDatas6.add(data26);


        XuefenBean data27 = new XuefenBean("7.课外学习",itemDatas6);


        // The order of these adds sets the row order: groups 1 through 7, matching the numbers in
        // their titles.
        mData.add(data6);
        mData.add(data10);
        mData.add(data13);
        mData.add(data17);
        mData.add(data20);
        mData.add(data22);
        mData.add(data27);


    }
}
