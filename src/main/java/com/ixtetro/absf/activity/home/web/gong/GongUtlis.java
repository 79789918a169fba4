/*
 * Opens the screen that matches a menu item tapped by the user, starting it from whichever
 * activity is currently on top. onStartAty checks first for the "更多" entry, then for an item that
 * carries its own url, and finally matches the item's name against fixed labels, each mapped to an
 * activity class and sometimes a Bundle. The "邮箱" item is handled in two chained network steps.
 * getGoYouXiang fetches an access token, and its callback passes that token to getData, which asks
 * for a login url and opens it in NewMainAty. Both callbacks switch to the UI thread before they
 * parse the reply or start anything.
 */
package com.ixtetro.absf.activity.home.web.gong;

import android.os.Bundle;
import android.text.TextUtils;

import com.dream.life.library.http.AllBaseUrlInfo;
import com.dream.life.library.utlis.AppManagerUtil;
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.ixtetro.absf.activity.counselor.ACounselorAty;
import com.ixtetro.absf.activity.home.AllTypeDaAty;
import com.ixtetro.absf.activity.home.AppraisalResultAty;
import com.ixtetro.absf.activity.home.ChooseCurseAty;
import com.ixtetro.absf.activity.home.CountRankingAty;
import com.ixtetro.absf.activity.home.DepartmentCommAty;
import com.ixtetro.absf.activity.home.EditMyApplyActivity;
import com.ixtetro.absf.activity.home.HomeLogisticAty;
import com.ixtetro.absf.activity.home.HomeWebAty;
import com.ixtetro.absf.activity.home.HomekaoQinAty;
import com.ixtetro.absf.activity.home.ImgCalendarAty;
import com.ixtetro.absf.activity.home.MannagerTeacherAty;
import com.ixtetro.absf.activity.home.MyTeacherInternetAty;
import com.ixtetro.absf.activity.home.QueryTeacherAty;
import com.ixtetro.absf.activity.home.ResearchDetailsAty;
import com.ixtetro.absf.activity.home.announce.RecruitNoticeAty;
import com.ixtetro.absf.activity.home.card.XueGuanZhengAty;
import com.ixtetro.absf.activity.home.card.XueZhengAty;
import com.ixtetro.absf.activity.home.commend.MuseumCommendAty;
import com.ixtetro.absf.activity.home.dept.ProctorTestAty;
import com.ixtetro.absf.activity.home.dept.QueryScoreResultAty;
import com.ixtetro.absf.activity.home.dept.SimpleActivity;
import com.ixtetro.absf.activity.home.dept.SwitchInClassAty;
import com.ixtetro.absf.activity.home.dept.publiCoursesAty;
import com.ixtetro.absf.activity.home.jy.StudentJiuYeAty;
import com.ixtetro.absf.activity.home.psychological.PsyChologialCouAty;
import com.ixtetro.absf.activity.home.psychological.ScholarshipAty;
import com.ixtetro.absf.activity.home.quesition.QuesitionDetalisAty;
import com.ixtetro.absf.activity.home.sysytem.StudentLiveAty;
import com.ixtetro.absf.activity.home.sysytem.TeacherDutyAty;
import com.ixtetro.absf.activity.logistics.NewMainAty;
import com.ixtetro.absf.activity.mine.InformationChageAty;
import com.ixtetro.absf.activity.mine.MineDetalisAty;
import com.ixtetro.absf.activity.mine.QueryTongAty;
import com.ixtetro.absf.activity.mine.TeacherGuanStuAty;
import com.ixtetro.absf.activity.mine.WorkLoadMineAty;
import com.ixtetro.absf.activity.mine.borrow.MineBorrowAty;
import com.ixtetro.absf.activity.mine.stu.StudentMineAty;
import com.ixtetro.absf.activity.teacher.AskForManagerAty;
import com.ixtetro.absf.activity.teacher.PayCardBindAty;
import com.ixtetro.absf.activity.teacher.PersonalOnlineAty;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.WebHeader;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.net.NetHttpUtlis;
import com.ixtetro.absf.net.OnEvnentListener;
import com.ixtetro.absf.utlis.editapply.FunctionItem;
import com.ixtetro.absf.utlis.editapply.aty.DepartureDetailsAty;
import com.ixtetro.absf.utlis.editapply.aty.PeopleApplyAty;
import com.ixtetro.absf.utlis.editapply.aty.ServiceEvaluationAty;
import com.ixtetro.absf.utlis.editapply.aty.TeacherRetratAty;

import org.json.JSONObject;

/**
 * Keeps no per-call state: every method works only on its arguments and the current user, so the
 * one shared instance from getInstance is enough.
 */
public class GongUtlis {
    /**
     * volatile is needed for the double-checked locking below, so a thread that skips the lock
     * never sees a reference to a half-built object.
     */
    private  static volatile GongUtlis   sInstance = null;
    public static GongUtlis getInstance() {
        // The outer check avoids taking the lock on every call once the instance exists; the inner
        // check stops two threads that both passed the outer check from each creating one.
        if (sInstance == null) {
            synchronized (GongUtlis.class) {
                if (sInstance == null) {
                    sInstance = new GongUtlis();
                }
            }
        }
        return sInstance;
    }

    /**
     * Routing order matters: "更多" wins even over an item url, any non-empty url wins over the
     * name, and only then are the label chains tried; isTeacher is read only for "个人资料".
     */
    public void onStartAty(FunctionItem item,int num, boolean isTeacher) {
        // Routing uses the activity at the top of the app's stack, cast to BaseActivity for its
        // startActivity(Bundle, Class) helper; with no activity, nothing happens.
        BaseActivity aty = (BaseActivity) AppManagerUtil.getInstance().getPopActivity();
        if (aty == null) {
            return;
        }
        // item.name must not be null, because every branch calls equals on it.
        String name = item.name;
        if (name.equals("更多")) {
            aty.startActivity(null, EditMyApplyActivity.class);
            return;
        }else {
            // An item with its own url is always opened as a web page
            if (!TextUtils.isEmpty(item.url)){
                Bundle bun = new Bundle();
                // The target activity reads the page address under the "url" key; the same key is
                // used for every web target in this class.
                bun.putString("url", item.url);
                aty.startActivity(bun, NewMainAty.class);
                return;
            }
            // The name is checked against three separate if/else chains that are not linked to
            // each other, so a name matched here is still compared against the later chains. Each
            // label appears in only one chain, so at most one screen opens, and an unknown name
            // opens none.
            if (name.equals("辅导员工作")) {
                aty.startActivity(null, ACounselorAty.class);
            } else if (name.equals("勤工俭学")) {
                aty.startActivity(null, RecruitNoticeAty.class);
            } else if (name.equals("心理咨询")) {
                aty.startActivity(null, PsyChologialCouAty.class);
            } else if (name.equals("请假")) {
                aty.startActivity(null, AskForManagerAty.class);
            } else if (name.equals("迎新")) {
                // The page address is a base constant followed by the user's key, so a key "k1"
                // gives the constant with "k1" appended.
                UserBean us = AppApplication.getInstance().getUserBean();
                Bundle bun = new Bundle();
                bun.putString("url",ThridHawkey.MEET_URL_KEY + us.getUserKey());
                // A single header pair, cfrom = thridApplication, is sent along as a Parcelable
                // under "head_key" for HomeWebAty to use with the page request.
                WebHeader headerKey = new WebHeader();
                headerKey.setKey("cfrom");
                headerKey.setValue("thridApplication");
                bun.putParcelable("head_key", headerKey);
                aty.startActivity(bun, HomeWebAty.class);
            } else if (name.equals("报修")) {
                UserBean us = AppApplication.getInstance().getUserBean();
                Bundle bun = new Bundle();
                bun.putString("url",ThridHawkey.LOGISTICS_URL_KEY + us.getUserKey());
                aty.startActivity(bun, HomeLogisticAty.class);
            } else if (name.equals("离职交接")) {
                aty.startActivity(null, DepartmentCommAty.class);
            } else if (name.equals("校历")) {
                aty.startActivity(null, ImgCalendarAty.class);
            } else if (name.equals("银行卡管理")) {
                aty.startActivity(null, PayCardBindAty.class);
            } else if (name.equals("学生离校")) {
                aty.startActivity(null, StudentLiveAty.class);
            }
            // Second chain, reached whatever the first chain matched.
            if (name.equals("进修培训")) {
                aty.startActivity(null, TeacherRetratAty.class);
            } else if (name.equals("硕博申请")) {
                aty.startActivity(null, PeopleApplyAty.class);
            } else if (name.equals("服务评测")) {
                aty.startActivity(null, ServiceEvaluationAty.class);
            } else if (name.equals("步数排行")) {
                aty.startActivity(null, CountRankingAty.class);
            } else if (name.equals("我的荐购")) {
                aty.startActivity(null, MuseumCommendAty.class);
            } else if (name.equals("科研详情")) {
                aty.startActivity(null, ResearchDetailsAty.class);
            } else if (name.equals("科研考核结果")) {
                aty.startActivity(null, AppraisalResultAty.class);
            } else if (name.equals("教师报到")) {
                aty.startActivity(null, TeacherDutyAty.class);
            } else if (name.equals("问卷调查")) {
                aty.startActivity(null, QuesitionDetalisAty.class);
            }else if (name.equals("离职管理")) {
                aty.startActivity(null, DepartureDetailsAty.class);
            }else if (name.equals("我的借阅")) {
                aty.startActivity(null, MineBorrowAty.class);
            }
            // Third chain; "课程表" builds its url from a base constant plus the user key, the same
            // way as "迎新", but opens SimpleActivity.
            if (name.equals("课程表")) {
                Bundle bun = new Bundle();
                bun.putString("url", ThridHawkey.COUSER_KEY + AppApplication.getInstance().getUserBean().getUserKey());
                aty.startActivity(bun, SimpleActivity.class);
            } else if (name.equals("监考考试")) {
                aty.startActivity(null, ProctorTestAty.class);
            } else if (name.equals("工作量查询")) {
                aty.startActivity(null, WorkLoadMineAty.class);
            } else if (name.equals("公选课申报")) {
                aty.startActivity(null, publiCoursesAty.class);
            } else if (name.equals("临时调课")) {
                aty.startActivity(null, SwitchInClassAty.class);
            } else if (name.equals("成绩查询")) {
                aty.startActivity(null, QueryScoreResultAty.class);
            } else if (name.equals("学生请假管理")) {
                aty.startActivity(null, QueryTeacherAty.class);
            } else if (name.equals("奖学金")) {
                aty.startActivity(null, ScholarshipAty.class);
            } else if (name.equals("离职确认")) {
                // "离职确认" opens the same screen as "离职管理" in the second chain, and "部门交集" below
                // shares DepartmentCommAty with "离职交接".
                aty.startActivity(null, DepartureDetailsAty.class);
            } else if (name.equals("通讯录")) {
                aty.startActivity(null, QueryTongAty.class);
            } else if (name.equals("部门交集")) {
                aty.startActivity(null, DepartmentCommAty.class);
            } else if (name.equals("学生信息管理")) {
                aty.startActivity(null, TeacherGuanStuAty.class);
            }else if (name.equals("教师请假管理")) {
                aty.startActivity(null, MannagerTeacherAty.class);
            }else if (name.equals("离校管理")) {
                aty.startActivity(null, StudentLiveAty.class);
            }else if (name.equals("就业管理")) {
                aty.startActivity(null, StudentJiuYeAty.class);
            }else if (name.equals("个人资料")) {
                // This label is the only one whose target depends on the caller's role.
                if (isTeacher) {
                    aty.startActivity(null, MineDetalisAty.class);
                } else {
                    aty.startActivity(null, StudentMineAty.class);
                }
            }else if (name.equals("上网账号")) {
                aty.startActivity(null, PersonalOnlineAty.class);
            }else if (name.equals("信息变更")) {
                aty.startActivity(null, InformationChageAty.class);
            }else if (name.equals("学生证补办")) {
                aty.startActivity(null, XueZhengAty.class);
            }else if (name.equals("选课")) {
                  aty.startActivity(null, ChooseCurseAty.class);
            }
            else if (name.equals("考勤")) {
                aty.startActivity(null, HomekaoQinAty.class);
            }else if (name.equals("学生证管理")) {
                aty.startActivity(null, XueGuanZhengAty.class);
            }else if (name.equals("健康打卡")) {
                aty.startActivity(null, AllTypeDaAty.class);
            }else if (name.equals("上网账号管理")) {
                aty.startActivity(null, MyTeacherInternetAty.class);
            }else if (name.equals("邮箱")) {
               // This returns at once; the mailbox opens later, and only if both network replies
               // succeed.
               getGoYouXiang(aty);
            }
        }

    }
// Fetches a mail service access token, then asks for the user's mailbox login url
private  void getGoYouXiang(final BaseActivity aty){
    // With no network this returns silently, so the tap shows no feedback.
    if (NetworkUtils.isNetWorkAvailable(aty)) {
        // The token request is the server root plus a fixed path, with the corp id and secret as
        // query values.
        String urls = AllBaseUrlInfo.serverRoot() + "exmail/cgi-bin/gettoken?"
                + "corpid=" + "YOUR_CORP_ID"
                + "&corpsecret=" + "YOUR_CORP_SECRET";
        // The listener is called back asynchronously; runOnUiThread moves the parsing and the next
        // step onto the main thread.
        NetHttpUtlis.getInstance(aty).onGetData(urls, new OnEvnentListener() {
            @Override
            public void onSuccess(final String decode_contents) {
                aty.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user is read when the reply arrives, not when the item was tapped;
                        // with no user the token is dropped.
                        UserBean userBean = AppApplication.getInstance().getUserBean();
                        if (userBean != null) {
                            try {
                                JSONObject json = new JSONObject(decode_contents);
                                // The chain continues only when errcode is present and equals 0
                                // and access_token is present; any other reply ends the flow with
                                // no message.
                                if(json.has("errcode")){
                                    int code = json.optInt("errcode");
                                    if (code == 0) {
                                        if(json.has("access_token")){
                                            String token = json.optString("access_token");
                                            // The mailbox user id is the account followed by a
                                            // fixed domain suffix, so account "t01" becomes "t01"
                                            // plus that suffix.
                                            getData(token, userBean.getAccount() + "@mail.example", aty);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Malformed JSON is caught and only printed, so the user sees
                                // nothing.
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            // A failed token request is ignored, so the mailbox simply does not open.
            @Override
            public void onFile(String info) {
            }
        });
    }
}

    /**
     * Second step of the mailbox flow: it trades the token and mailbox id for a login url and
     * shows that url in the same web activity used for items that carry their own url.
     */
    private void getData(String token, String name, final BaseActivity aty) {
        if (NetworkUtils.isNetWorkAvailable(aty)) {
            // The token and name are appended as they are, as the access_token and userid query
            // values.
            String urls = AllBaseUrlInfo.serverRoot() + "exmail/cgi-bin/service/get_login_url?" + "access_token=" + token + "&userid=" + name;
            NetHttpUtlis.getInstance(aty).onGetData(urls, new OnEvnentListener() {
                @Override
                public void onSuccess(final String decode_contents) {
                    aty.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject json = new JSONObject(decode_contents);
                                if(json.has("errcode")){
                                    int code = json.optInt("errcode");
                                    if (code == 0) {
                                        // A success code without login_url is dropped without a
                                        // message.
                                        if(json.has("login_url")){
                                            String loginUrl = json.optString("login_url");
                                            Bundle bun = new Bundle();
                                            bun.putString("url", loginUrl);
                                            aty.startActivity(bun, NewMainAty.class);
                                        }
                                    }else if (code== 60111){
                                        ToastUtil.showShortToast(aty,"请联系信息中心老师开通邮箱");
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }

                // As with the token step, a failed login-url request opens nothing and shows
                // nothing.
                @Override
                public void onFile(String info) {
                }
            });
        }
    }
}
