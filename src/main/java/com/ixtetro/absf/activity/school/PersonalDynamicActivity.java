/*
 * Shows another user's profile page, built from two independent requests started together in
 * initActivity. getSocialPerson fills the name, class, counts, sex icon and images, and sets
 * isAttention, which drives the follow button's label. getMessageList replaces allList with that
 * user's posts; the adapter renders them, and a tap opens the video or picture/text detail. The
 * follow button calls setAttention. That method updates isAttention locally and then re-reads the
 * profile, so the counts and the server's own follow state overwrite the local guess.
 */
package com.ixtetro.absf.activity.school;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.widget.CircleImageView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.type.SchoolPicOrTextDetailActivity;
import com.ixtetro.absf.activity.school.type.SchoolVideoDetailActivity;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.school.SocialListObj;
import com.ixtetro.absf.bean.school.SocialRow;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人动态：另一个用户的主页（extra "userId"）。Profile and counts from /zhapp/v1/social/person,
 * the user's posts from /zhapp/v1/social/message/list (otherUserId), follow / unfollow.
 */
public class PersonalDynamicActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.img_background)
    ImageView img_background;
    @BindView(R.id.img_header)
    CircleImageView img_pHeader;
    @BindView(R.id.tv_pName)
    TextView tv_pName;
    @BindView(R.id.tv_attentionCount)
    TextView tv_attentionCount;
    @BindView(R.id.tv_fansCount)
    TextView tv_fansCount;
    @BindView(R.id.tv_operate)
    TextView tv_operate;
    @BindView(R.id.layout_letter)
    LinearLayout layout_letter;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.tv_allNum)
    TextView tv_allNum;
    @BindView(R.id.img_sex)
    ImageView img_sex;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_classes)
    TextView tv_classes;

    /**
     * Comes from the "userId" extra and is sent with all three requests. It stays empty when the
     * extra is missing, which also hides the follow button.
     */
    private String otherUserId = "";
    /**
     * 1 = 已关注
     */
    private int isAttention = 0;
    /**
     * The adapter renders this same list object, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<SocialRow> allList = new ArrayList<>();
    private QuickAdapter<SocialRow> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_personal_dynamic_view;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // A missing extra gives "" rather than null, which keeps the isEmpty and equals checks in
        // initActivity safe to call.
        otherUserId = bundle.getString("userId", "");
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 私信（极光IM）不在此提供
        layout_letter.setVisibility(View.GONE);
        // 自己的主页不显示关注按钮
        if (TextUtils.isEmpty(otherUserId) || otherUserId.equals(user_id)) {
            tv_operate.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden. The choice is made at tap time:
        // isAttention 1 sends an unfollow, and any other value sends a follow.
        tv_operate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAttention(isAttention != 1);
            }
        });

        adapter = new QuickAdapter<SocialRow>(activity, R.layout.item_ab_personal_dynamic_view, allList) {
            @Override
            protected void convert(BaseAdapterHelper helper, SocialRow item) {
                // Every row belongs to the same user, so the publisher name is hidden.
                helper.getView(R.id.tv_publisher).setVisibility(View.GONE);
                helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime() == null ? "" : item.getCreateTime());
                // The counts are numbers joined onto the label, so a post with 3 likes reads "赞
                // 3".
                helper.setText(R.id.tv_praise, "赞 " + item.getPraiseCount());
                helper.setText(R.id.tv_comment, "评论 " + item.getCommentCount());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into allList because the list has no header rows.
                SocialRow row = allList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("messageId", row.getMessageId());
                // 类型"3"为视频
                if ("3".equals(row.getMessageTypeId())) {
                    startActivity(bundle, SchoolVideoDetailActivity.class);
                } else {
                    startActivity(bundle, SchoolPicOrTextDetailActivity.class);
                }
            }
        });

        getSocialPerson();
        getMessageList();
    }

    /**
     * 用户信息：nickname/name, hphoto, bgImage, sex ("1" 男), className, attentionCount, fansCount,
     * messageCount, isAttention (1 = 已关注)
     */
    private void getSocialPerson() {
        setVisiable(true);
        // The loading indicator belongs to this call only; the list request runs alongside it
        // without showing the indicator.
        Http.http.createApi(SchoolApi.class).socialPerson(user_key, "", otherUserId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String str) {
                        setVisiable(false);
                        if (TextUtils.isEmpty(str)) {
                            return;
                        }
                        try {
                            JSONObject obj = JSON.parseObject(str);
                            String name = obj.getString("nickname");
                            // Falls back to "name" when "nickname" is missing or empty. If both
                            // are absent, the text views get "" instead of "null".
                            if (TextUtils.isEmpty(name)) {
                                name = obj.getString("name");
                            }
                            tv_pName.setText(name == null ? "" : name);
                            tv_name.setText(name == null ? "" : name);
                            String className = obj.getString("className");
                            tv_classes.setText(className == null ? "" : className);
                            // fastjson's getIntValue returns 0 for a missing key, so absent counts
                            // show as "0" rather than failing.
                            tv_attentionCount.setText(String.valueOf(obj.getIntValue("attentionCount")));
                            tv_fansCount.setText(String.valueOf(obj.getIntValue("fansCount")));
                            tv_allNum.setText("全部动态(" + obj.getIntValue("messageCount") + ")");
                            // Only the string "1" selects the male icon. Any other value,
                            // including a missing field, shows the female icon.
                            img_sex.setImageResource("1".equals(obj.getString("sex")) ? R.mipmap.img_male : R.mipmap.img_female);
                            // Images are requested only for non-empty URLs, so the layout's
                            // default pictures remain when the server sends none.
                            if (!TextUtils.isEmpty(obj.getString("hphoto"))) {
                                GlideUtil.loadPicture(obj.getString("hphoto"), img_pHeader);
                            }
                            if (!TextUtils.isEmpty(obj.getString("bgImage"))) {
                                GlideUtil.loadPicture(obj.getString("bgImage"), img_background);
                            }
                            // The server's value replaces any local value that setAttention set
                            // earlier, and setOperate relabels the button to match.
                            isAttention = obj.getIntValue("isAttention");
                            setOperate();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void fail(Object o) {
                        setVisiable(false);
                        if (o != null && !CheckUtil.isNull(o.toString())) {
                            showMessage(o);
                        }
                    }
                }));
    }

    private void getMessageList() {
        // Requests one batch, "1" and "50", in the positions where SchoolHotFragment sends its
        // page number and page size. This method runs only once, from initActivity, so no further
        // pages are loaded. The last argument limits the posts to this user.
        Http.http.createApi(SchoolApi.class)
                .getSocialMessageList(user_key, "1", "50", "", "", "", "1", "1", otherUserId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String t) {
                        // The clear runs even for an empty or unparseable response, so the list
                        // ends up empty rather than holding stale rows.
                        allList.clear();
                        if (!TextUtils.isEmpty(t)) {
                            SocialListObj objBean = JsonUtil.fromJson(t, SocialListObj.class);
                            if (objBean != null && objBean.getRows() != null) {
                                allList.addAll(objBean.getRows());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(Object o) {
                        // The loading indicator is not touched here because this request never
                        // showed it.
                        if (o != null && !CheckUtil.isNull(o.toString())) {
                            showMessage(o);
                        }
                    }
                }));
    }

    private void setOperate() {
        // Only the value 1 reads as followed. Any other value offers "+关注".
        tv_operate.setText(isAttention == 1 ? "取消关注" : "+关注");
    }

    //关注 / 取消关注: the next read of the profile shows the new state.
    private void setAttention(final boolean follow) {
        setVisiable(true);
        // The follow flag picks the endpoint: true calls socialAttention and false calls
        // socialAttentionCancel, both with the same arguments.
        SchoolApi api = Http.http.createApi(SchoolApi.class);
        (follow ? api.socialAttention(user_key, "", otherUserId) : api.socialAttentionCancel(user_key, "", otherUserId))
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        // Setting the flag locally relabels the button at once. The
                        // getSocialPerson call that follows then refreshes the fan count and
                        // replaces the flag with the server's value.
                        isAttention = follow ? 1 : 0;
                        setOperate();
                        getSocialPerson();
                    }

                    @Override
                    public void fail(Object o) {
                        setVisiable(false);
                        if (o != null && !CheckUtil.isNull(o.toString())) {
                            showMessage(o);
                        }
                    }
                }));
    }
}
