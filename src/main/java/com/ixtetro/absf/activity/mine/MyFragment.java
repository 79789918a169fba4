/*
 * Builds the personal "mine" screen, with a profile header, post/follow/fan counts and a
 * four-column grid of menu entries whose contents depend on whether the user is a teacher or a
 * student. initFragment picks the user type, fills personalData and then attaches the grid
 * adapter. onResume reloads the profile through getInfo into objBean, which setData then draws,
 * and reloads the counts through getSocialPerson. Choosing a new cover, from the gallery callback
 * or from the camera event in onEventComing, goes through compress and then uploadUserBg, and a
 * successful upload calls getInfo again. Grid clicks are routed purely by each entry's display
 * name, so names in the lists must match the strings checked in the click handler exactly.
 */
package com.ixtetro.absf.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.widget.CircleImageView;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.counselor.ACounselorAty;
import com.ixtetro.absf.activity.home.AllTypeDaAty;
import com.ixtetro.absf.activity.home.AppraisalResultAty;
import com.ixtetro.absf.activity.home.ChooseCurseAty;
import com.ixtetro.absf.activity.home.CountRankingAty;
import com.ixtetro.absf.activity.home.DepartmentCommAty;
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
import com.ixtetro.absf.activity.mine.atten.FansFragment;
import com.ixtetro.absf.activity.mine.borrow.MineBorrowAty;
import com.ixtetro.absf.activity.mine.set.PersonalInfoActivity;
import com.ixtetro.absf.activity.mine.set.SettingActivity;
import com.ixtetro.absf.activity.mine.stu.StudentMineAty;
import com.ixtetro.absf.activity.teacher.AskForManagerAty;
import com.ixtetro.absf.activity.teacher.PayCardBindAty;
import com.ixtetro.absf.activity.teacher.PersonalOnlineAty;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.api.UploadApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.MyAttentionBean;
import com.ixtetro.absf.bean.PersonalBean;
import com.ixtetro.absf.bean.WebHeader;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.bean.personal.MineBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.utlis.editapply.aty.DepartureDetailsAty;
import com.ixtetro.absf.utlis.editapply.aty.PeopleApplyAty;
import com.ixtetro.absf.utlis.editapply.aty.ServiceEvaluationAty;
import com.ixtetro.absf.utlis.editapply.aty.TeacherRetratAty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MyFragment extends BaseFragment {
    /**
     * Simple class name, usable as a log or fragment tag.
     */
    public static final String Tag = MyFragment.class.getSimpleName();
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_header)
    CircleImageView img_header;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.tv_post)
    TextView tv_post;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_fans)
    TextView tv_fans;

    @BindView(R.id.personal_recycle)
    RecyclerView mRecycleView;
    /**
     * Set once in initFragment from the stored user type. It chooses which menu list is built and
     * which profile screen the "个人资料" entry opens. Any type other than 1 or 2 leaves it false, so
     * the student list is shown.
     */
    boolean isTeacher = false;
    /**
     * Filled only in initFragment, before ininaAdapter runs. The adapter is built on this same
     * list, so its order is the grid order.
     */
    List<MineBean> personalData = new ArrayList<>();
    MCommonAdapter<MineBean> adapter = null;
    /**
     * Last profile parsed by getInfo. It stays null until a non-empty response arrives. setData
     * draws it, the header click reads its photo URL, and a failed cover upload reloads the cover
     * from it.
     */
    private PersonalBean objBean = null;
    /**
     * Last counts parsed by getSocialPerson. It is kept only so the three count labels can be
     * filled from it.
     */
    MyAttentionBean attentionBean = null;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Registers a callback with the profile-editing screen so that when it reports a change,
        // this fragment refetches and redraws the profile.
        PersonalInfoActivity.setChange(new PersonalInfoActivity.Change() {
            @Override
            public void change() {
                getInfo();
            }
        });
        // Integer.parseInt throws NumberFormatException if the stored type is null or not a
        // decimal number. Per the note below, 1 means teacher and 2 means student.
        int tpe = Integer.parseInt(AppApplication.getInstance().getUserBean().getUserType());
        // 1 教师, 2 学生
        if (tpe == 1) {
            isTeacher = true;
        } else if (tpe == 2) {
            isTeacher = false;
        }
        // Lets the fans screen ask this fragment to reload its post, follow and fan counts.
        FansFragment.setListener(new FansFragment.refreshAttListener() {
            @Override
            public void refreshData() {
                getSocialPerson();
            }
        });
        FansFragment.setListener(new FansFragment.refreshAttListener() {
            @Override
            public void refreshData() {
                getSocialPerson();
            }
        });
        // Teacher menu. Each entry's name is both the grid label and the key the click handler
        // matches on.
        if (isTeacher) {
            MineBean mineBeanPersonal = new MineBean();
            mineBeanPersonal.setIcon(R.mipmap.icon_search);
            mineBeanPersonal.setName("个人资料");

            MineBean mineBeanOnline = new MineBean();
            mineBeanOnline.setIcon(R.mipmap.icon_intent);
            mineBeanOnline.setName("上网账号");

            MineBean mineBeanDaTong = new MineBean();
            mineBeanDaTong.setIcon(R.mipmap.icon_tong);
            mineBeanDaTong.setName("通讯录");

            MineBean mineBeanChange = new MineBean();
            mineBeanChange.setIcon(R.mipmap.icon_bg);
            mineBeanChange.setName("信息变更");

            MineBean mineBeanBorrow = new MineBean();
            mineBeanBorrow.setIcon(R.mipmap.myjy);
            mineBeanBorrow.setName("我的借阅");

            MineBean mineBeanDepartment = new MineBean();
            mineBeanDepartment.setIcon(R.mipmap.img_department);
            mineBeanDepartment.setName("部门交集");

            MineBean mineBeanRecomound = new MineBean();
            mineBeanRecomound.setIcon(R.mipmap.jw_icon);
            mineBeanRecomound.setName("我的荐购");


            MineBean mineBeanSetp = new MineBean();
            mineBeanSetp.setIcon(R.mipmap.step_icon);
            mineBeanSetp.setName("步数排行");

            // Add order is display order. With four columns, these eight entries fill two full
            // rows.
            personalData.add(mineBeanPersonal);
            personalData.add(mineBeanOnline);
            personalData.add(mineBeanDaTong);
            personalData.add(mineBeanChange);
            personalData.add(mineBeanBorrow);
            personalData.add(mineBeanDepartment);
            personalData.add(mineBeanRecomound);
            personalData.add(mineBeanSetp);
        } else {
            MineBean mineBeanPersonal = new MineBean();
            mineBeanPersonal.setIcon(R.mipmap.bind_card);
            mineBeanPersonal.setName("银行卡管理");

            MineBean mineScoreSearch = new MineBean();
            mineScoreSearch.setIcon(R.mipmap.score);
            mineScoreSearch.setName("成绩查询");

            MineBean mineBeanMine = new MineBean();
            mineBeanMine.setIcon(R.mipmap.icon_personal);
            mineBeanMine.setName("个人资料");

            MineBean mineDepaBean = new MineBean();
            mineDepaBean.setIcon(R.mipmap.img_department);
            mineDepaBean.setName("部门交集");

            MineBean mineDateBean = new MineBean();
            mineDateBean.setIcon(R.mipmap.img_calendar);
            mineDateBean.setName("校历");

            MineBean mineBeanSetp = new MineBean();
            mineBeanSetp.setIcon(R.mipmap.step_icon);
            mineBeanSetp.setName("步数排行");

            MineBean mineBeanBoo = new MineBean();
            mineBeanBoo.setIcon(R.mipmap.myjy);
            mineBeanBoo.setName("我的借阅");
            MineBean mineBeanRecomound = new MineBean();
            mineBeanRecomound.setIcon(R.mipmap.jw_icon);
            mineBeanRecomound.setName("我的荐购");

            personalData.add(mineBeanPersonal);
            personalData.add(mineScoreSearch);
            personalData.add(mineBeanMine);
            personalData.add(mineDepaBean);
            personalData.add(mineDateBean);
            personalData.add(mineBeanSetp);
            personalData.add(mineBeanBoo);
            personalData.add(mineBeanRecomound);
        }
        // Must run after personalData is filled, because the adapter renders whatever the list
        // holds at that point.
        ininaAdapter();

    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so edits made elsewhere (profile, follows, uploads)
        // show up without a manual refresh.
        super.onResume();
        getInfo();
        getSocialPerson();
    }




    /**
     * 上传图片封面
     *
     * @param file
     */
    private void uploadUserBg(File file) {
        // The server reads the cover from the multipart field "bgimage". On success only the
        // profile is refetched, which reloads img_bg from the returned bgImage URL. On failure
        // the error is shown and img_bg goes back to the saved cover (none: cleared).
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("bgimage", file.getName(), photoRequestBody);
        // The request is bound to the hosting activity's lifecycle, so it is dropped when that
        // lifecycle ends, and it runs through the shared scheduler transformer. user_key
        // authenticates the upload.
        Http.http.createApi(UploadApi.class).getUploadBigImage(user_key, photo).compose(activity.bindToLifecycle())
                .compose(BaseActivity.applySchedulers()).subscribe(activity.newSubscriber(new CallBack() {
            @Override
            public void success(String str) {
                LogUtil.e("=========respone========" + str);

                getInfo();

            }

            @Override
            public void fail(Object o) {
                // The error is only shown when its text is non-empty according to CheckUtil.
                if (!CheckUtil.isNull(o.toString())) {
                    activity.showMessage(o);
                }
                GlideUtil.loadPicture(objBean != null ? objBean.getBgImage() : null, img_bg);
            }
        }));
    }

    private void ininaAdapter() {
        // Four columns per row, matching the two rows of four built in initFragment.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        mRecycleView.setLayoutManager(gridLayoutManager);
        // Binds each MineBean to item_ab_personal_view, showing its name and icon resource.
        adapter = new MCommonAdapter<MineBean>(activity, R.layout.item_ab_personal_view, personalData) {

            @Override
            protected void convert(ViewHolder holder, MineBean item2, int position) {
                ImageView img_icon = holder.getView(R.id.item_icon);
                TextView tv_name = holder.getView(R.id.item_name);
                tv_name.setText(item2.getName());
                img_icon.setImageResource(item2.getIcon());
                // A new listener is set on every bind, so a recycled holder always acts for the
                // item it currently shows.
                holder.getView(R.id.item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dispatch is by label, not by position. There are three separate
                        // if-chains, and each one is tested in turn. Within a chain only the first
                        // match runs. Example: "步数排行" matches nothing in the first chain, opens
                        // CountRankingAty in the second, and finds nothing in the third.
                        String name = item2.getName();
                        if (name.equals("辅导员工作")) {
                            activity.startActivity(null, ACounselorAty.class);
                        } else if (name.equals("勤工俭学")) {
                            activity.startActivity(null, RecruitNoticeAty.class);
                        } else if(name.equals("心理咨询")){
                            activity.startActivity(null, PsyChologialCouAty.class);
                        }else if (name.equals("请假")) {
                            activity.startActivity(null, AskForManagerAty.class);
                        } else if (name.equals("迎新")) {
                            UserBean userBean = AppApplication.getInstance().getUserBean();
                            Bundle bundle = new Bundle();
                            // The page URL is a fixed prefix followed by the current user's key.
                            // head_key carries one extra header pair, cfrom=thridApplication, for
                            // the web screen to use.
                            bundle.putString("url", ThridHawkey.MEET_URL_KEY + userBean.getUserKey());
                            WebHeader webHeader = new WebHeader();
                            webHeader.setKey("cfrom");
                            webHeader.setValue("thridApplication");
                            bundle.putParcelable("head_key", webHeader);
                            activity.startActivity(bundle, HomeWebAty.class);
                        } else if (name.equals("报修")) {
                            UserBean userBean = AppApplication.getInstance().getUserBean();
                            Bundle bundle = new Bundle();
                            // Same prefix-plus-user-key URL pattern as above, opened in the
                            // logistics web screen without the extra header.
                            bundle.putString("url", ThridHawkey.LOGISTICS_URL_KEY + userBean.getUserKey());
                            activity.startActivity(bundle, HomeLogisticAty.class);
                        } else if (name.equals("离职交接")) {
                            //离职交接
                            activity.startActivity(null, DepartmentCommAty.class);
                        } else if (name.equals("校历")) {
                            activity.startActivity(null, ImgCalendarAty.class);
                        } else if (name.equals("银行卡管理")) {
                            activity.startActivity(null, PayCardBindAty.class);
                        }else if(name.equals("学生离校")){
                            activity.startActivity(null, StudentLiveAty.class);
                        }

                        // The second chain starts here. It is checked even when the first chain
                        // has already opened a screen.
                        if (name.equals("进修培训")) {
                            //进修培训
                            activity.startActivity(null, TeacherRetratAty.class);
                        } else if (name.equals("硕博申请")) {
                            //硕博申请
                            activity.startActivity(null, PeopleApplyAty.class);
                        } else if (name.equals("服务评测")) {
                            //服务评测
                            activity.startActivity(null, ServiceEvaluationAty.class);
                        } else if (name.equals("步数排行")) {
                            //步数排行
                            activity.startActivity(null, CountRankingAty.class);
                        }
                        //我的荐购
                        else if (name.equals("我的荐购")) {
                            activity.startActivity(null, MuseumCommendAty.class);
                        } else if (name.equals("科研详情")) {
                            activity.startActivity(null, ResearchDetailsAty.class);
                        } else if (name.equals("科研考核结果")) {
                            activity.startActivity(null, AppraisalResultAty.class);
                        } else if (name.equals("教师报到")) {
                            activity.startActivity(null, TeacherDutyAty.class);
                        } else if (name.equals("问卷调查")) {
                            activity.startActivity(null, QuesitionDetalisAty.class);
                        } else if (name.equals("离职管理")) {
                            activity.startActivity(null, DepartureDetailsAty.class);
                        } else if (name.equals("我的借阅")) {
                            activity.startActivity(null, MineBorrowAty.class);
                        }
                        // The third chain. The course-table entry passes a URL built from its
                        // prefix and the current user key to SimpleActivity.
                        if (name.equals("课程表")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", ThridHawkey.COUSER_KEY + AppApplication.getInstance().getUserBean().getUserKey());
                            activity.startActivity(bundle, SimpleActivity.class);
                        } else if (name.equals("监考考试")) {
                            activity.startActivity(null, ProctorTestAty.class);
                        } else if (name.equals("工作量查询")) {
                            activity.startActivity(null, WorkLoadMineAty.class);
                        } else if (name.equals("公选课申报")) {
                            activity.startActivity(null, publiCoursesAty.class);
                        } else if (name.equals("临时调课")) {
                            activity.startActivity(null, SwitchInClassAty.class);
                        } else if (name.equals("成绩查询")) {
                            activity.startActivity(null, QueryScoreResultAty.class);
                        } else if (name.equals("学生请假管理")) {
                            activity.startActivity(null, QueryTeacherAty.class);
                        } else if (name.equals("奖学金")) {
                            activity.startActivity(null, ScholarshipAty.class);
                        }  else if (name.equals("离职确认")) {
                            activity.startActivity(null, DepartureDetailsAty.class);
                        } else if (name.equals("通讯录")) {
                            activity.startActivity(null, QueryTongAty.class);
                        } else if (name.equals("部门交集")) {
                            activity.startActivity(null, DepartmentCommAty.class);
                        }else if (name.equals("学生信息管理")) {
                            activity.startActivity(null, TeacherGuanStuAty.class);
                        } else if (name.equals("教师请假管理")) {
                            activity.startActivity(null, MannagerTeacherAty.class);
                        } else if (name.equals("离校管理")) {
                            //学生离校管理
                            activity.startActivity(null, StudentLiveAty.class);
                        } else if (name.equals("就业管理")) {
                            //  学生就业管理
                            activity.startActivity(null, StudentJiuYeAty.class);
                        }
                        //个人资料
                        else if (name.equals("个人资料")) {
                            // The same label leads to different screens: the teacher profile
                            // detail for teachers and the student profile screen for everyone
                            // else.
                            if (isTeacher) {
                                activity.startActivity(null, MineDetalisAty.class);
                            } else {
                                activity.startActivity(null, StudentMineAty.class);
                            }
                        } else if (name.equals("上网账号")) {
                            activity.startActivity(null, PersonalOnlineAty.class);
                        } else if (name.equals("信息变更")) {
                            activity.startActivity(null, InformationChageAty.class);
                        } else if (name.equals("学生证补办")) {
                            activity.startActivity(null, XueZhengAty.class);
                        } else if (name.equals("选课")) {
                            activity.startActivity(null, ChooseCurseAty.class);
                        } else if (name.equals("考勤")) {
                            activity.startActivity(null, HomekaoQinAty.class);
                        } else if (name.equals("学生证管理")) {
                            activity.startActivity(null, XueGuanZhengAty.class);
                        } else if (name.equals("健康打卡")) {
                            activity.startActivity(null, AllTypeDaAty.class);
                        }else if (name.equals("上网账号管理")) {
                            activity.startActivity(null, MyTeacherInternetAty.class);
                        }
                    }
                });
            }
        };
        mRecycleView.setAdapter(adapter);
    }

    @OnClick({R.id.ll_post, R.id.ll_attention, R.id.ll_fans, R.id.img_edit, R.id.img_camera, R.id.img_header, R.id.view_settings})
    public void onClick(View view) {
        // Shared by every case but only filled in by the follow and fan cases, which start an
        // explicit Intent instead of using the bundle-based helper.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_camera:
                //更换背景
                GalleryFinal.setImageEngine(2);
                GalleryFinal.isCamera = true;
                GalleryFinal.TYPE_WHERE = 1;
                // Asks for images only, with the arguments 1 and 0 passed as given. Results arrive
                // in onSelected.
                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, 1, 0, new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> list) {

                        for (Photo p : list
                                ) {
                            LogUtil.e("----ooK------" + p.toString());
                            // Only items whose MIME type contains "image" are compressed. Index 1
                            // routes the compressed file to the cover upload.
                            if (p.getMimetype().contains("image")) {
                                compress(p.getPath(), 1);
                            }
                        }
                    }
                });
                break;
            case R.id.img_header:
                // The full-screen preview opens only when a profile has been loaded and has an
                // avatar URL. It shows that single image at index 0, with dot indicators and
                // saving enabled.
                if (objBean != null && !TextUtils.isEmpty(objBean.getHphoto())) {
                    ArrayList<ThumbViewInfo> thumbViewInfoList = new ArrayList<>();
                    thumbViewInfoList.add(new ThumbViewInfo(objBean.getHphoto()));
                    GPreviewBuilder.from(activity).setData(thumbViewInfoList).setCurrentIndex(0).setSingleFling(true).setSaveVisbile(true)
                            .setType(GPreviewBuilder.IndicatorType.Dot).start();
                }
                break;
            case R.id.ll_post:
                startActivity(null, MyPostTieAty.class);
                break;
            case R.id.ll_attention:
                // 我的关注
                intent.setClass(getActivity(), AttentionAndFansActivity.class);
                // Both this case and the fans case pass the current user's own id. Type 0 opens
                // the follow list and type 1 opens the fan list.
                intent.putExtra("otherUserId", user_id);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.ll_fans:
                //我的粉丝
                intent.setClass(getActivity(), AttentionAndFansActivity.class);
                intent.putExtra("otherUserId", user_id);
                intent.putExtra("type", 1);
                startActivity(intent);

                break;
            case R.id.img_edit:
                // Editing the profile leads to PersonalInfoActivity, whose change callback
                // registered in initFragment triggers getInfo.
                startActivity(null, PersonalInfoActivity.class);
                break;
            case R.id.view_settings:
                startActivity(null, SettingActivity.class);

                break;
        }

    }

    /**
     * 上传头像
     *
     * @param file
     */
    private void uploadUserPhoto(File file) {
        // The avatar goes up as the multipart field "photoImage", using the file's own name.
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photoImage", file.getName(), photoRequestBody);
        Http.http.createApi(UploadApi.class).sendChangehedimage(user_key, photo).compose(activity.bindToLifecycle())
                .compose(BaseActivity.applySchedulers()).subscribe(activity.newSubscriber(new CallBack() {
            @Override
            public void success(String str) {
                // Refetches the profile so the header shows the avatar URL stored on the server.
                // Failures are ignored and the view is left as it is.
                getInfo();

            }

            @Override
            public void fail(Object o) {

            }
        }));
    }

    /**
     * Does nothing until objBean is set. The nickname is shown when present, otherwise the real
     * name. With no avatar URL the school image is shown. With no cover URL img_bg is left
     * unchanged, so a local preview or an earlier cover stays visible.
     */
    private void setData() {
        if (objBean != null) {

            if (!TextUtils.isEmpty(objBean.getNickname())) {
                tv_name.setText(objBean.getNickname());
            } else {
                tv_name.setText(objBean.getName());
            }
            tv_sign.setText(objBean.getDescInfo());
            if (!TextUtils.isEmpty(objBean.getHphoto())) {
                GlideUtil.loadPicture(objBean.getHphoto(), img_header);
            } else {
                img_header.setImageResource(R.mipmap.school);
            }
            if (!TextUtils.isEmpty(objBean.getBgImage())) {
                GlideUtil.loadPicture(objBean.getBgImage(), img_bg);
            }

        }
    }

    private void getInfo() {
        // Fetches the profile for user_key. Both outcomes hide the progress bar. An empty success
        // body leaves objBean and the header unchanged.
        Http.http.createApi(MineApi.class).getDataCenterInfo(user_key).compose(bindToLifecycle())
                .compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String str) {
                mProgressBar.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(str)) {
                    // setData checks for null, so a body that parses to null leaves the header as
                    // it was.
                    objBean = JsonUtil.fromJson(str, PersonalBean.class);
                    setData();
                }
            }

            @Override
            public void fail(Object o) {
                mProgressBar.setVisibility(View.GONE);
                if (!CheckUtil.isNull(o.toString())) {
                    activity.showMessage(o);
                }
            }
        }));
    }

    /**
     * Compresses the picked image with Luban before it is uploaded. mIndex selects the target: 1
     * uploads it as the cover and 2 as the avatar. Any other value only shows the preview.
     */
    private void compress(String path, int mIndex) {
        Luban.with(activity).load(path)
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is shown in img_bg at once, before the upload
                        // finishes. uploadUserBg either replaces it with the server copy or
                        // restores the old cover.
                        GlideUtil.loadPicture(file.getAbsolutePath(), img_bg);
                        if (mIndex == 1) {//上传封面
                            uploadUserBg(file);
                        } else if (mIndex == 2) {//上传头像
                            uploadUserPhoto(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the exception message, or the exception's toString when the
                        // message is empty or null.
                        activity.showMessage(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
                    }
                }).launch();


    }

    /**
     * 获取帖子数、关注数和粉丝数
     */
    private void getSocialPerson() {
        // Loads post, follow and fan counts for user_id, authorised by user_key, under the same
        // lifecycle binding and schedulers as getInfo.
        Http.http.createApi(SchoolApi.class).getSocialPerson
                (user_key, user_id).compose(bindToLifecycle())
                .compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String str) {
                if (!TextUtils.isEmpty(str)) {
                    attentionBean = JsonUtil.fromJson(str, MyAttentionBean.class);
                    if (attentionBean != null) {
                        // Each count is converted with String.valueOf before display. The labels
                        // keep their old text if the body is empty or parses to null.
                        tv_post.setText(String.valueOf(attentionBean.getMessageCount()));
                        tv_attention.setText(String.valueOf(attentionBean.getAttentionCount()));
                        tv_fans.setText(String.valueOf(attentionBean.getFansCount()));
                    }


                }
            }

            @Override
            public void fail(Object o) {
                // The error text is shown only when it is non-empty. The count labels keep their
                // last values.
                if (!CheckUtil.isNull(o.toString())) {
                    activity.showMessage(o);
                }
            }
        }));

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        // Photos taken with the camera arrive as an event rather than through the select callback.
        // The TYPE_WHERE check accepts them only while a cover pick is pending, and a null photo
        // is ignored.
        if (eventCenter.getEventCode() == GalleryFinal.EVENT_CAMERA_PHOTO) {//选择相册
            if (GalleryFinal.TYPE_WHERE == 1) {
                Photo photo = (Photo) eventCenter.getData();
                if (photo != null) {
                    compress(photo.getPath(), 1);
                }
            }
        }
    }
}
