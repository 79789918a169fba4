/*
 * Shows and edits the signed-in user's profile. On every resume it fetches the profile with
 * user_key, fills the bound views, masks the ID and phone numbers, and switches labels between the
 * teacher and student layouts. Nickname and signature edits go through two popup windows that are
 * built on first use and dim the activity window. Confirming a non-empty trimmed value posts it,
 * reloads the profile and notifies the static Change listener. A new avatar comes from the gallery
 * picker or a camera event, is compressed with Luban, previewed, uploaded as multipart and then
 * pushed to the JMessage account.
 */
package com.ixtetro.absf.activity.mine.set;

import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.glide.cache.CachePath;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.CircleImageView;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.api.UploadApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.PersonalBean;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.jiguangim.keyboard.adpater.TextWatcherAdapter;
import com.ixtetro.absf.jiguangim.keyboard.widget.ThreadUtil;
import com.ixtetro.absf.utlis.EmojiExcludeFilter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PersonalInfoActivity extends BaseActivity {

    @BindView(R.id.img_header)
    CircleImageView head_img;
    @BindView(R.id.info_type)
    TextView info_type;
    @BindView(R.id.tv_tell)
    TextView tv_tell;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.id_card)
    TextView id_card;
    @BindView(R.id.tv_xing)
    TextView tv_xing;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.head_view)
    View head_view;
    @BindView(R.id.info_account)
    TextView info_account;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.professional_view)
    View professional_view;

    @BindView(R.id.all_x_type)
    TextView all_x_type;

    @BindView(R.id.tv_zhuanye)
    TextView tv_zhuanye;

    /**
     * JMessage profile of the logged-in user, read in initActivity. getNickName changes its
     * nickname on a worker thread and sends it back through JMessageClient.updateMyInfo.
     */
    UserInfo mMyInfo = null;

    CachePath mCache = null;

    private PersonalBean personalInfo = null;

    /**
     * Set by compress's success callback before the upload starts. uploadUserPhoto's success
     * callback then passes it to JMessageClient.updateUserAvatar.
     */
    private File mCurentFile; //压缩后的头像文件

    /**
     * Nickname popup, created on the first tap of nick_view and reused afterwards. onDestroy
     * dismisses it if it is still showing.
     */
    ShowHomeNoticeWindow poupWindow = null;

    EditText info_edit = null;

    ImageView close_img = null;

    /**
     * Trimmed text of the nickname field. The OK button sends a request only when this is
     * non-empty.
     */
    String nickname = "";

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The header is passed to xiaomiNotch only when the layout actually bound a head_view.
        if (head_view != null) {
            xiaomiNotch(head_view);
        }
        mCache = CachePath.getInstance();
        mMyInfo = JMessageClient.getMyInfo();
        // isTeacher picks the label of the account-number row. setData uses the same flag to
        // choose between the department and class rows.
        if (isTeacher) {
            all_x_type.setText("工号:");
        } else {
            all_x_type.setText("学号:");
        }
    }

    @OnClick({R.id.sign_view, R.id.rl_head, R.id.nick_view, R.id.phone_view})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nick_view://修改昵称
                showWindow();
                break;
            case R.id.sign_view://修改签名
                // The title is stored before the popup opens, but showSignWindow copies it into
                // the popup only when it first builds the window.
                sign_str = "修改签名";
                showSignWindow();
                break;
            case R.id.rl_head://头像
                // These static GalleryFinal settings are shared by every screen that uses the
                // picker. TYPE_WHERE = 2 is what onEventComing later checks before it accepts a
                // camera photo for this screen.
                GalleryFinal.setImageEngine(2);
                GalleryFinal.isCamera = true;
                GalleryFinal.TYPE_WHERE = 2;
                GalleryFinal.selectMedias(activity, GalleryFinal.TYPE_IMAGE, 1, 0, new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> photoList) {
                        // Each returned entry whose MIME type contains "image" starts its own
                        // asynchronous compress-and-upload.
                        for (Photo photo : photoList) {
                            LogUtil.e("----ooK------" + photo.toString());
                            if (photo.getMimetype().contains("image")) {
                                compress(photo.getPath());
                            }
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the fields show server data after a popup edit, an
        // avatar upload or a return from another screen.
        getInfo();
    }

    /**
     * The request is bound to the activity lifecycle and scheduled by applySchedulers. On success
     * the JSON is parsed into personalInfo and setData fills the views. Any exception thrown by
     * setData is caught and printed, so fields set before it stay filled and the later ones keep
     * their old text.
     */
    private void getInfo() {
        Http.http.createApi(MineApi.class)
                .getDataCenterInfo(user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String respone) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!TextUtils.isEmpty(respone)) {
                            personalInfo = JsonUtil.fromJson(respone, PersonalBean.class);
                            try {
                                setData();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object respone) {
                        mProgressBar.setVisibility(View.GONE);
                        // Only a failure payload whose string form is not empty is shown to the
                        // user.
                        if (!CheckUtil.isNull(respone.toString())) {
                            activity.showMessage(respone);
                        }
                    }
                }));
    }

    private void setData() {
        if (personalInfo != null) {
            info_account.setText(personalInfo.getAccount());
            // An empty nickname falls back to the name.
            if (!TextUtils.isEmpty(personalInfo.getNickname())) {
                tv_nickname.setText(personalInfo.getNickname());
            } else {
                tv_nickname.setText(personalInfo.getName());
            }
            // An empty photo URL leaves the current header image in place. This keeps a local
            // preview from compress on screen until the server returns a URL.
            if (!TextUtils.isEmpty(personalInfo.getHphoto())) {
                GlideUtil.loadPicture(personalInfo.getHphoto(), head_img);
            }
            // Masks the ID card as its first 10 characters, then "****", then its last 4. An
            // 18-character value hides characters 11 to 14 and keeps the length at 18. A missing
            // value or one shorter than 10 characters is skipped.
            if (personalInfo.getIdCard() != null && personalInfo.getIdCard().length() >= 10) {
                String idcard = personalInfo.getIdCard().substring(personalInfo.getIdCard().length() - 4, personalInfo.getIdCard().length());
                id_card.setText(personalInfo.getIdCard().substring(0, 10) + "****" + idcard);
            }
            // Phone masking keeps the first 4 and the last 3 characters around "****". For an
            // 11-character value, characters 5 to 8 are hidden and the length stays 11. An empty
            // value leaves the row untouched.
            if (!TextUtils.isEmpty(personalInfo.getPhone())) {
                tv_tell.setText(personalInfo.getPhone().substring(0, 4) + "****" + personalInfo.getPhone().substring(personalInfo.getPhone().length() - 3, personalInfo.getPhone().length()));
            }
            // 0 shows "女" and 1 shows "男". Any other value leaves the previous text.
            switch (personalInfo.getGender()) {
                case 0:
                    tv_xing.setText("女");
                    break;
                case 1:
                    tv_xing.setText("男");
                    break;
            }
            // Teachers get the "部门" label filled from getJsbm, and professional_view is hidden.
            // Students get "班级" from getXsbg, plus the now visible tv_zhuanye row from getXszy.
            if (isTeacher) {
                info_type.setText("部门");
                professional_view.setVisibility(View.GONE);
                tv_info.setText(personalInfo.getJsbm());
            } else {
                info_type.setText("班级");
                professional_view.setVisibility(View.VISIBLE);
                tv_info.setText(personalInfo.getXsbg());
                tv_zhuanye.setText(personalInfo.getXszy());
            }
            tv_sign.setText(personalInfo.getDescInfo());
        }
    }

    @Override
    protected void onDestroy() {
        // Both popups are dismissed here so neither stays showing after the activity is destroyed.
        super.onDestroy();
        if (null != poupWindow && poupWindow.isShowing()) {
            poupWindow.dismiss();
        }
        if (null != signWindow && signWindow.isShowing()) {
            signWindow.dismiss();
        }
    }

    /**
     * 昵称
     */
    private void showWindow() {
        // The window and its listeners are built only once. Later calls just dim the window and
        // show it again, so the field keeps whatever text was last typed.
        if (null == poupWindow) {
            poupWindow = new ShowHomeNoticeWindow(activity, R.layout.popup_window_info_data, 1048575);
            // The background, cancel and OK views each restore full window alpha and dismiss the
            // popup. Only OK goes on to send the nickname.
            poupWindow.getView(R.id.data_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != poupWindow) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        poupWindow.dismiss();
                    }
                }
            });
            poupWindow.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != poupWindow) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        poupWindow.dismiss();
                    }
                }
            });
            poupWindow.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != poupWindow) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        poupWindow.dismiss();
                        // This check runs after dismissal. An empty or all-space entry closes the
                        // popup without a request.
                        if (!TextUtils.isEmpty(nickname)) {
                            getNickName();
                        }
                    }
                }
            });

            info_edit = (EditText) poupWindow.getView(R.id.info_edit);
            close_img = (ImageView) poupWindow.getView(R.id.close_img);
            info_edit.setHint("请修改昵称");
            // setFilters replaces any filters declared in the layout, so EmojiExcludeFilter is the
            // only input filter on this field.
            info_edit.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
            info_edit.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Clearing the value first means an emptied field leaves nickname as "" rather
                    // than the previous text.
                    nickname = "";
                    if (TextUtils.isEmpty(s.toString())) {
                        close_img.setVisibility(View.GONE);
                    } else {
                        // The value is read from the field and trimmed. For example, "  ab "
                        // becomes "ab", and "   " becomes "", which OK then ignores.
                        nickname = info_edit.getText().toString().trim();
                        close_img.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Setting the text to "" fires onTextChanged, which hides this button and empties
            // nickname.
            close_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != info_edit) {
                        info_edit.setText("");
                    }
                }
            });
            // Restores full alpha whichever path dismissed the popup, including dismissals that do
            // not go through the three buttons.
            poupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (null != poupWindow) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        poupWindow.dismiss();
                    }
                }
            });
            // Dims the activity to half alpha while the popup is up. Every dismissal path sets it
            // back to 1.0.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            poupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            poupWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);// 显示PopupWindow
        }
    }

    /**
     * Signature popup. It uses the same layout as the nickname popup but is a separate,
     * independently cached instance.
     */
    ShowHomeNoticeWindow signWindow = null;
    EditText sign_edit = null;

    /**
     * Trimmed signature text, sent by OK only when non-empty.
     */
    String signStr = "";

    /**
     * Title for the signature popup, written into its tv_sign view.
     */
    String sign_str = "";

    /**
     * 签名
     */
    private void showSignWindow() {
        if (null == signWindow) {
            signWindow = new ShowHomeNoticeWindow(activity, R.layout.popup_window_info_data, 1048575);

            // This local tv_sign hides the bound field of the same name. It refers to the title
            // view inside the popup, not the signature row on the screen.
            TextView tv_sign = (TextView) signWindow.getView(R.id.tv_sign);
            tv_sign.setText(sign_str);

            signWindow.getView(R.id.data_view).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != signWindow) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        signWindow.dismiss();
                    }
                }
            });
            signWindow.getView(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != signWindow) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        signWindow.dismiss();
                    }
                }
            });
            signWindow.getView(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != signWindow) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        signWindow.dismiss();
                        if (!TextUtils.isEmpty(signStr)) {
                            getChangeScinfo();
                        }
                    }
                }
            });

            sign_edit = (EditText) signWindow.getView(R.id.info_edit);
            sign_edit.setHint("请修改签名");
            sign_edit.setFilters(new InputFilter[]{new EmojiExcludeFilter()});
            sign_edit.addTextChangedListener(new TextWatcherAdapter() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    // Unlike the nickname popup, this one has no clear button, so only the
                    // emptiness check guards the send.
                    if (TextUtils.isEmpty(s.toString())) {
                        signStr = "";
                    } else {
                        signStr = sign_edit.getText().toString().trim();
                    }
                }
            });
            signWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (null != signWindow) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        activity.getWindow().setAttributes(lp);
                        signWindow.dismiss();
                    }
                }
            });
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            signWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            signWindow.showAtLocation(activity.findViewById(R.id.view_content), Gravity.CENTER, 0, 0);// 显示PopupWindow
        }
    }


    /**
     * 创建用户头像保存的位置
     */
    public String getUserHeadCachePath() {
        // Builds three nested folders under external storage from the yyyy/MM/dd pattern of the
        // current time. The path is returned whether or not creating them succeeded.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + DateUtil.parseToString(System.currentTimeMillis(), "yyyy/MM/dd"));
        if (!file.exists()) {
            if (!file.mkdirs()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file.getAbsolutePath();
    }

    /**
     * Luban compresses in the background and reports back through the listener. onSuccess stores
     * the output, previews it in head_img and starts the upload. onStart and onError are empty, so
     * a failed compression leaves the header unchanged and uploads nothing.
     */
    private void compress(String path) {

        Luban.with(activity)
                .load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        mCurentFile = file;
                        String path = file.getAbsolutePath();
                        LogUtil.e("-------newPath------" + path);
                        GlideUtil.loadPicture(path, head_img);
                        uploadUserPhoto(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    //修改昵称
    private void getNickName() {
        Http.http.createApi(MineApi.class)
                .getChangenNickName(user_key, nickname)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String respone) {
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtil.showShortToast(activity, "修改成功");
                        getInfo();
                        ThreadUtil.runInThread(new Runnable() {
                            @Override
                            public void run() {
                                // This runs on a worker thread and reads nickname when it
                                // executes, not when the request succeeded.
                                mMyInfo.setNickname(nickname);
                                JMessageClient.updateMyInfo(UserInfo.Field.nickname, mMyInfo, new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                    }
                                });
                            }
                        });
                        // The static listener, if one is registered, is told the profile changed.
                        // The signature and avatar paths do the same.
                        if (null != change) {
                            change.change();
                        }
                    }

                    @Override
                    public void fail(Object respone) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(respone.toString())) {
                            activity.showMessage(respone);
                        }
                    }
                }));
    }

    //签名
    private void getChangeScinfo() {
        // Same flow as getNickName but with signStr. No JMessage profile is updated.
        Http.http.createApi(MineApi.class)
                .getChangeScinfo(user_key, signStr)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String respone) {
                        mProgressBar.setVisibility(View.GONE);
                        ToastUtil.showShortToast(activity, "修改成功");
                        getInfo();
                        if (null != change) {
                            change.change();
                        }
                    }

                    @Override
                    public void fail(Object respone) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(respone.toString())) {
                            activity.showMessage(respone);
                        }
                    }
                }));
    }

    /**
     * The compressed file goes into the multipart part "photoImage" under its own file name, with
     * the media type set to multipart/form-data.
     */
    private void uploadUserPhoto(File file) {
        //将要上传的文件封装起来
        RequestBody photo_requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //将要上传的文件设置为需要上传的数据
        MultipartBody.Part UserUploadImage = MultipartBody.Part.createFormData("photoImage", file.getName(), photo_requestFile);
        //发送网络请求
        Http.http.createApi(UploadApi.class)
                .sendChangehedimage(user_key, UserUploadImage)
                .compose(activity.bindToLifecycle())
                .compose(BaseActivity.applySchedulers())
                .subscribe(activity.newSubscriber(new CallBack() {
                    @Override
                    public void success(String respone) {
                        LogUtil.e("=========respone========" + respone);
                        if (null != change) {
                            change.change();
                        }

                        getInfo();
                        // The avatar is pushed to JMessage only after the server upload succeeds,
                        // and any JMessage error is ignored.
                        JMessageClient.updateUserAvatar(mCurentFile, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {

                            }
                        });
                    }

                    // A failed upload shows a message, and getInfo reloads the server photo over
                    // the local preview.
                    @Override
                    public void fail(Object respone) {
                        ToastUtil.showShortToast(activity, "头像上传失败");
                        getInfo();
                    }
                }));
    }

    /**
     * Static, so one listener is shared by all instances of this screen and stays registered until
     * setChange replaces it. It may be null, which is why every caller checks for null first.
     */
    public static Change change;

    public interface Change {
        void change();
    }

    public static Change getChange() {
        return change;
    }

    public static void setChange(Change change) {
        PersonalInfoActivity.change = change;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true subscribes this screen to the event bus so onEventComing receives camera
        // results.
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);

        // A camera photo is accepted only when TYPE_WHERE is still 2, the value onClick sets when
        // the picker is opened from this screen. An event with null data is skipped.
        if (eventCenter.getEventCode() == GalleryFinal.EVENT_CAMERA_PHOTO) {
            if (GalleryFinal.TYPE_WHERE == 2) {
                Photo mPhoto = (Photo) eventCenter.getData();
                if (null != mPhoto) {
                    compress(mPhoto.getPath());
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }
}
