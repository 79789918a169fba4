/*
 * Builds a vertical list of people for an activity, with organizers first and then admitted
 * applicants. setData flattens both lists from a MyInforBean.RowsBean into allDto as MyInforData
 * entries, each tagged with a type label. addHDPersonal then inflates one row per entry through
 * getPeopleView, which picks the photo, the gender icon and the label background. The container is
 * cleared at the start of every setData call, so repeated calls replace the rows rather than add
 * to them.
 */
package com.ixtetro.absf.activity.home.event;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.widget.RoundAttsImageView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.hdong.MyInforBean;
import com.ixtetro.absf.bean.hdong.MyInforData;

import java.util.ArrayList;
import java.util.List;

public class MyInforMaFrag extends BaseFragment {


    @BindView(R.id.people_linear)
    LinearLayout people_linear;

    /**
     * Holds the flattened rows of the latest setData call; the list is reused and cleared on each
     * call.
     */
    List<MyInforData> allDto = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.ab_add_myinfor_people_layout_view;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {

    }

    public void setData(MyInforBean.RowsBean bean) {
        // Cleared first so that the container ends up empty when bean is null or has no
        // organizers.
        people_linear.removeAllViews();
        if (allDto.size() > 0) {
            allDto.clear();
        }
        if (bean != null) {
            //组织者数据
            List<MyInforBean.RowsBean.OrganizerBsListBean> organizerBsList = bean.getOrganizerBsList();
            if (organizerBsList != null && organizerBsList.size() > 0) {
                for (int i = 0; i < organizerBsList.size(); i++) {
                    MyInforBean.RowsBean.OrganizerBsListBean organizerBsListBean = organizerBsList.get(i);
                    MyInforData myInforData = new MyInforData();
                    // Gender is stored as text, and getPeopleView later compares it with "1".
                    myInforData.setGender(String.valueOf(organizerBsListBean.getGender()));
                    // A missing organizer photo is stored as empty text, which getPeopleView
                    // treats as having no photo.
                    if (organizerBsListBean.getHphoto() != null)
                        myInforData.setPicth(organizerBsListBean.getHphoto());
                    else
                        myInforData.setPicth("");
                    myInforData.setName(organizerBsListBean.getName());
                    myInforData.setType("组织者");
                    myInforData.setZhuanye(organizerBsListBean.getYxmc() + organizerBsListBean.getZymc());
                    allDto.add(myInforData);
                    // Applicants are appended only once, after the last organizer, so they always
                    // follow every organizer. When there are no organizers, applicants are not
                    // shown at all.
                    if (i == organizerBsList.size() - 1) {
                        List<MyInforBean.RowsBean.ActivityApplyListBean> activityApplyList = bean.getActivityApplyList();
                        if (activityApplyList != null && activityApplyList.size() > 0) {
                            for (int j = 0; j < activityApplyList.size(); j++) {
                                MyInforBean.RowsBean.ActivityApplyListBean activityApplyListBean = activityApplyList.get(j);
                                MyInforData myInforData2 = new MyInforData();
                                myInforData2.setGender(String.valueOf(activityApplyListBean.getGender()));
                                // Applicant photos are not checked for null here; a null still
                                // falls back to the default image because getPeopleView tests it
                                // with TextUtils.isEmpty.
                                myInforData2.setPicth(activityApplyListBean.getHphoto());
                                myInforData2.setName(activityApplyListBean.getName());
                                myInforData2.setType("已录取");
                                myInforData2.setZhuanye(activityApplyListBean.getYxmc() + activityApplyListBean.getZymc());
                                allDto.add(myInforData2);
                                // Rendering happens once, after the last applicant. With an empty
                                // applicant list, the else branch renders the organizers alone.
                                // Example: 2 organizers and 3 applicants give 5 rows, in that
                                // order.
                                if (j == activityApplyList.size() - 1) {
                                    addHDPersonal(allDto);
                                }
                            }

                        } else {
                            addHDPersonal(allDto);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the container's children with one inflated row per entry, in list order.
     */
    public void addHDPersonal(List<MyInforData> peoples) {
        if (people_linear != null) {
            if (people_linear.getChildCount() > 0) {
                people_linear.removeAllViews();
            }
        }
        for (int i = 0; i < peoples.size(); i++) {
            MyInforData children = peoples.get(i);
            people_linear.addView(getPeopleView(children));
        }
    }

    private View getPeopleView(MyInforData data) {
        // Inflated without a parent, because addHDPersonal attaches the row afterwards.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ab_add_myinformation_ll_view, null);
        RoundAttsImageView img_header = view.findViewById(R.id.img_header);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView tv_zhuanye = view.findViewById(R.id.tv_zhuanye);
        // A non-empty photo path is appended to a fixed base address and loaded through GlideUtil.
        // A null or empty path shows the default learner image.
        if (!TextUtils.isEmpty(data.getPicth())) {
            GlideUtil.loadPicture("https://media.example/" + data.getPicth(), img_header);
        } else {
            img_header.setImageResource(R.mipmap.img_learner_service);
        }
        tv_name.setText(data.getName());
        tv_zhuanye.setText(data.getZhuanye());
        ImageView gendr = view.findViewById(R.id.img_gender);
        // "1" selects the male icon, and any other value selects the female icon.
        if (String.valueOf(data.getGender()).equals("1")) {
            gendr.setImageResource(R.mipmap.img_male);
        } else {
            gendr.setImageResource(R.mipmap.img_female);
        }
        TextView tv_type = view.findViewById(R.id.tv_type);
        // Organizer rows get one badge background and every other type gets the other. Both
        // drawables are applied only on API 21 and above, because Context.getDrawable requires
        // that level.
        if (data.getType().equals("组织者")) {
            tv_type.setText(data.getType());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_type.setBackground(activity
                        .getDrawable(R.drawable.ab_huodong_bottom_f4b094));
            }
        } else {
            tv_type.setText(data.getType());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tv_type.setBackground(activity
                        .getDrawable(R.drawable.ab_huodong_bottom_31c96e));
            }
        }
        return view;
    }

}
