/*
 * Shows an informational screen: it fills the version text from the application instance and
 * requests getKongCommit from MineApi, putting the returned company name into tv_xian. Two
 * clickable rows open RegisterWebAty and FeekBackAty through one shared click handler.
 */
package com.ixtetro.absf.activity.mine.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.mine.FeekBackAty;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.KongKBean;
import com.ixtetro.absf.widget.HeaderView;

public class AsForAty extends BaseActivity{
  @BindView(R.id.headerview)
    HeaderView headerview;
  @BindView(R.id.tv_version)
    TextView tv_version;
  @BindView(R.id.tv_xian)
    TextView tv_xian;
    @Override
    public int getLayoutId() {
        return R.layout.ab_mine_as_for_aty_view;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        xiaomiNotch(headerview);
        tv_version.setText(AppApplication.getInstance().getlocalName());
        // The request starts once per initActivity call, and its result only touches tv_xian, so
        // the version text above is shown even when the request fails.
        getKongCommit();
    }

    @OnClick({R.id.as_user, R.id.as_feeck})
    public void onCLick(View views){
        // Both ids arrive here from the click listeners set in AsForAty_ViewBinding, and the
        // clicked view's id picks the screen to open; any other id falls to the default branch and
        // does nothing.
        switch (views.getId()){
            case R.id.as_user://用户使用协议
                startActivity(null,RegisterWebAty.class);
                break;
            case R.id.as_feeck://意见反馈
                startActivity(null,FeekBackAty.class);
                break;
            default:
                break;
        }

    }

    private void getKongCommit() {
        // Turned on before the request and turned off again in both success and fail, so each
        // finished call resets it.
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getKongCommit()
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        // An empty body returns early, so JsonUtil never parses empty text and
                        // tv_xian keeps its layout text.
                        if (TextUtils.isEmpty(s)) {
                            return;
                        }
                        KongKBean kongKBean = JsonUtil.fromJson(s, KongKBean.class);
                        // Text is set only when both the parsed bean and its company name are
                        // non-null; for example, a name "ABC" becomes "ABC" followed by the fixed
                        // suffix.
                        if (kongKBean!=null&&kongKBean.getCompanyName()!=null){
                            tv_xian.setText(kongKBean.getCompanyName()+"支持");
                        }


                    }

                    @Override
                    public void fail(Object s) {
                        setVisiable(false);
                        // The message is shown only when the failure's text form is non-empty.
                        if (!TextUtils.isEmpty(s.toString())) {
                            activity.showMessage(s);
                        }
                    }
                }));

    }
}
