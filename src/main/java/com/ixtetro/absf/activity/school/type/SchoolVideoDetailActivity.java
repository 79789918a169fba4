/*
 * Shows one social post whose media is a video, with its publisher, text, like count and a paged
 * comment list, and lets the user like the post, like comments, post a comment, and delete, hide
 * or report the post. initActivity starts the detail request and the first comment page request;
 * they run independently and either may finish first. The parsed detail is kept in detailObj,
 * which the click handler, the post-like calls, posting and both popup menus read. Comments gather
 * in rows, which one QuickAdapter wraps, while curPageNum drives paging. Each popup is built on
 * demand, dims the window while shown, and has its field nulled when closed so the next open
 * rebuilds it.
 */
package com.ixtetro.absf.activity.school.type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.RoundAttsImageView;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.PersonalDynamicActivity;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.MsgData;
import com.ixtetro.absf.bean.school.CommentListData;
import com.ixtetro.absf.bean.school.CommentRow;
import com.ixtetro.absf.bean.school.SocialMessagedetailObj;
import com.ixtetro.absf.db.TypeMsgDao;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.utlis.DateUtils;
import com.ixtetro.absf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own pull-to-refresh listener: pulling down reloads comment page 1 and pulling up
 * asks for the next page.
 */
public class SchoolVideoDetailActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.video)
    NormalGSYVideoPlayer player;
    @BindView(R.id.img_praise)
    ImageView img_praise;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.img_icon)
    ImageView img_icon;
    @BindView(R.id.tv_content)
    TextView content;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.listview)
    NoScrollListView listView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @BindView(R.id.tv_openOrClose)
    TextView tv_openOrClose;

    /**
     * 1-based comment page sent to the server, with a fixed page size of 10; only onRefresh, Post,
     * onLoadMore and the failure path of getCommentList change it.
     */
    private int curPageNum = 1;
    private String messageId;
    /**
     * Never assigned in this class, so getCommentList always sends its int default, "0".
     */
    private int isShare;
    /**
     * Every comment loaded so far, page after page in server order. The adapter wraps this same
     * list, so a ClickLisenner position indexes straight into it.
     */
    private List<CommentRow> rows;
    private QuickAdapter<CommentRow> adapter;
    /**
     * Local store that the hide action writes the post id to; fetched in getLayoutId.
     */
    private TypeMsgDao msgDao = null;
    List<MsgData> msgSave = null;
    /**
     * Null until the detail response is parsed; OnClick returns early while it is null.
     */
    private SocialMessagedetailObj detailObj;
    private View parentView;

    /**
     * Menu popup with delete, hide, report and cancel rows. Each way of closing it sets this back
     * to null.
     */
    private ShowHomeNoticeWindow popupWindow = null;
    private View delView = null;

    /**
     * 举报的类型
     */
    private TextView tv_seqing;
    private TextView tv_neibu;
    private TextView tv_weifa;
    private TextView tv_qi;
    /**
     * Popup listing the report reasons; built, shown and cleared the same way as popupWindow.
     */
    private ShowHomeNoticeWindow typeWindow = null;
    private View typeView = null;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Trimmed length decides the style, so "  " counts as empty and keeps the plain border
            // and plain send colour, while " a" switches both to the active style.
            if (s.toString().trim().length() > 0) {
                et_comment.setBackground(getResources().getDrawable(R.drawable.color6_border_radius_18));
                tv_send.setTextColor(getResources().getColor(R.color.color6));
            } else {
                et_comment.setBackground(getResources().getDrawable(R.drawable.color_line_border_radius_18));
                tv_send.setTextColor(getResources().getColor(R.color.action_bar_txt_color));
            }

        }
    };

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // The post id comes from the "messageId" extra and is used by both the detail request and
        // the comment list request; if the key is missing the requests get null.
        messageId = bundle.getString("messageId");

    }


    @Override
    public int getLayoutId() {

        // Besides returning the layout, this hook opens the store of hidden posts and sets window
        // features. requestWindowFeature only works before the window content is set, which is why
        // the no-title and fullscreen calls are made here and not in initActivity.
        msgDao = TypeMsgDao.getInstances(activity);
        msgSave = msgDao.getMgsListData();
        isChat = true;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);//hide statusbar of Phone
        return R.layout.activity_school_video_detail;
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        parentView = getWindow().getDecorView();
        refresh_view.setOnRefreshListener(this);

        et_comment.addTextChangedListener(textWatcher);

        // rows must exist before getCommentList is called, because its success callback clears and
        // appends to this list.
        rows = new ArrayList<>();

        // The detail and the first comment page load in parallel; the comment request needs only
        // messageId, not detailObj.
        getDetailData();

        getCommentList();

    }

    /**
     * 获取详情
     */
    private void getDetailData() {
        // Shown here, then hidden by either detail callback and also by either comment-list
        // callback, so whichever finishes first hides it.
        mProgressBar.setVisibility(View.VISIBLE);
        Http.http.createApi(SchoolApi.class)
                .getMessageDetalis(user_key, 1, messageId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        mProgressBar.setVisibility(View.GONE);
                        LogUtil.e(result);
                        if (!TextUtils.isEmpty(result)) {

                            // From here on the click handlers, the like calls and the menus act on
                            // this parsed object.
                            detailObj = JsonUtil.fromJson(result, SocialMessagedetailObj.class);

                            // The player's own back button is hidden, and its fullscreen button is
                            // wired to open the player in a fullscreen window.
                            player.getBackButton().setVisibility(View.GONE);
                            //全屏按钮监听
                            player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    player.startWindowFullscreen(activity, true, true);
                                }
                            });

                            // A fresh ImageView becomes the player's thumbnail; Glide fills it
                            // further down, after it is attached.
                            ImageView imageView = new ImageView(activity);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                            player.setIsTouchWiget(true);

                            // A value containing "http" is used as the full address; any other
                            // value, including null, is appended to the fixed media prefix. For
                            // example "v/1.mp4" becomes the prefix followed by "v/1.mp4".
                            if (detailObj.getVideo() != null && detailObj.getVideo().contains("http")) {
                                player.setUp(detailObj.getVideo(), true, "");
                            } else {
                                player.setUp("https://media.example/" + detailObj.getVideo(), true, "");
                            }
                            player.setThumbImageView(imageView);

                            // Same address rule for the thumbnail, except that an empty or null
                            // image name also takes the prefix branch.
                            if (!TextUtils.isEmpty(detailObj.getVideoImage()) && detailObj.getVideoImage().contains("http")) {
                                Glide.with(activity).load(detailObj.getVideoImage()).into(imageView);
                            } else {
                                Glide.with(activity).load("https://media.example/" + detailObj.getVideoImage()).into(imageView);
                            }

                            tv_name.setText(detailObj.getPublisherName());
                            // The time text is still filled in, but INVISIBLE hides it while
                            // keeping its space in the layout.
                            tv_time.setVisibility(View.INVISIBLE);
                            tv_time.setText(DateUtils.getStandardDate(detailObj.getCreateTime()));
                            // A value of 1 means the current user already likes the post; any
                            // other value shows the gray icon.
                            img_praise.setImageResource(detailObj.getIsPraise() == 1 ? R.mipmap
                                    .img_zan : R.mipmap.img_zan_gray);
                            // Concatenating with "" passes a String, because setText with a bare
                            // int would treat the count as a resource id.
                            tv_num1.setText("" + detailObj.getPraiseCount());
                            tv_num2.setText("" + detailObj.getCommentCount());

                            Glide.with(activity)
                                    .load(detailObj.getPublisherHPhoto())
                                    .into(img_icon);

                            img_more.setVisibility(View.VISIBLE);
                            // Shown for every post. The menu's delete row appears only when the
                            // post's userId equals the signed-in user's id.
                            img_more.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    if (TextUtils.isEmpty(detailObj.getMessageId())) {
                                        return;
                                    }

                                    if (detailObj == null) {
                                        return;
                                    }
                                    if (detailObj.getUserId().equals(user_id)) {
                                        showTieDialog(true, detailObj);
                                    } else {
                                        showTieDialog(false, detailObj);
                                    }
                                }
                            });

                            // Empty text hides the body view. Otherwise the text is set and the
                            // truncation check is put off until after layout.
                            if (TextUtils.isEmpty(detailObj.getContent())) {
                                content.setVisibility(View.GONE);
                            } else {
                                content.setText(detailObj.getContent());
                                // getLayout() returns null until the view has been laid out, and
                                // posting runs this after the pending layout pass.
                                content.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // A positive ellipsis count on the last shown line means
                                        // the layout's line limit cut the text, so the
                                        // expand/collapse toggle is shown. It stays hidden if the
                                        // text already fits.
                                        int ellipsisCount = content.getLayout().getEllipsisCount
                                                (content.getLineCount() - 1);
                                        if (ellipsisCount > 0) {
                                            //content 显示不全
                                            tv_openOrClose.setVisibility(View.VISIBLE);
                                            tv_openOrClose.setOnClickListener(new View
                                                    .OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The count is checked again on every tap. Example:
                                                    // a five-line text shown at three lines is cut off,
                                                    // so the tap removes the line limit and changes the
                                                    // label. On the next tap nothing is cut off, so the
                                                    // text goes back to three lines and the first label
                                                    // returns.
                                                    int ellipsisCount = content.getLayout()
                                                            .getEllipsisCount(content
                                                                    .getLineCount() - 1);
                                                    if (ellipsisCount > 0) {
                                                        tv_openOrClose.setText("收起");
                                                        content.setMaxLines(Integer.MAX_VALUE);
                                                    } else {
                                                        tv_openOrClose.setText("全文");
                                                        content.setMaxLines(3);
                                                    }
                                                }
                                            });

                                        }

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(error.toString()))
                            activity.showMessage(error);
                    }
                }));
    }

    /**
     * 这条是四个点戳一戳后弹框
     * 删除，屏蔽，举报
     */

    private void showTieDialog(boolean isShow, SocialMessagedetailObj _item) {

        // A window still held is shown again at the bottom. A new one is built, wired and shown
        // centred.
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_all_fa_tie_dialog, 1048575);
            delView = popupWindow.getView(R.id.view_ziji);
            // isShow is true only when the caller found the post's userId equal to the current
            // user's, so the delete row is limited to the author.
            if (isShow) {
                delView.setVisibility(View.VISIBLE);
            } else {
                delView.setVisibility(View.GONE);
            }


            View pinbbiView = popupWindow.getView(R.id.view_pinbi);
            // Uses the same userId test in reverse, so exactly one of the delete and hide rows is
            // visible.
            if (_item.getUserId().equals(user_id)) {
                pinbbiView.setVisibility(View.GONE);
            } else {
                pinbbiView.setVisibility(View.VISIBLE);
            }

            // Each row restores full window alpha before dismissing, because showing the popup
            // dimmed the window to 0.5. Without this the screen would stay dimmed after the menu
            // closes.
            popupWindow.getView(R.id.view_ziji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        popupWindow.dismiss();
                        popupWindow = null;
                        // Delete only asks for confirmation here; showDialog's positive button
                        // makes the actual request.
                        showDialog("提示", "确定要删除帖子吗?", _item.getMessageId());
                    }
                }
            });
            popupWindow.getView(R.id.view_pinbi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (popupWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        popupWindow.dismiss();
                        popupWindow = null;
                        // Hiding is purely local: the post id is saved together with user_key, and
                        // the screen closes at once without a server call.
                        MsgData _data = new MsgData();
                        _data.setMsgId(_item.getMessageId());
                        _data.setUserId(user_key);
                        msgDao.addMsgItem(_data);
                        finish();
                    }
                }
            });
            popupWindow.getView(R.id.view_jubo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (popupWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        popupWindow.dismiss();
                        popupWindow = null;
                        // Report opens the reason popup with report type "1", which is passed
                        // through unchanged to getImPeachReport.
                        showTypeWindow(_item, "1");
                    }
                }
            });
            popupWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            // Handles dismissals that do not go through the rows above. It restores alpha only
            // while the field is still set, and then clears the field.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            // The window is dimmed to half alpha before the popup is shown, and every close path
            // resets it to 1.0.
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // 设置屏幕透明度
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
            popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // 设置屏幕透明度
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
            popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 举报帖子接口
     */
    private void getImPeachReport(String imPeachedObjectId, String imPeachReason, String imPeachType) {
        // Sends the reported object id, the reason text and the type. The loading indicator is
        // turned off in both callbacks.
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getImPeachReport(imPeachedObjectId, imPeachReason, imPeachType, user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        setVisiable(false);
                        // On success the server's response text is shown as a toast; an empty
                        // response shows nothing.
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                ToastUtil.showShortToast(activity, result);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(error.toString()))
                            activity.showMessage(error);
                    }
                }));
    }

    /**
     * 举报标签的点击事件的弹窗。
     */

    private void showTypeWindow(SocialMessagedetailObj _item, String type) {

        // Works like showTieDialog: it is built only when no window is held, and a held one is
        // shown again at the bottom.
        if (typeWindow == null) {
            typeWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_all_tie_type_dialog, 1048575);
            typeView = typeWindow.getView(R.id.view_ziji);
            tv_seqing = (TextView) typeWindow.getView(R.id.tv_seqing);
            tv_neibu = (TextView) typeWindow.getView(R.id.tv_neibu);
            tv_weifa = (TextView) typeWindow.getView(R.id.tv_weifa);
            tv_qi = (TextView) typeWindow.getView(R.id.tv_qi);
            // Each reason row closes the popup, restores alpha and then reports with its own
            // trimmed label text as the reason, so the wording shown on screen is what the server
            // receives.
            tv_qi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_qi.getText().toString().trim(), type);
                    }
                }
            });
            tv_weifa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_weifa.getText().toString().trim(),
                                type);
                    }
                }
            });
            tv_neibu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_neibu.getText().toString().trim(), type);
                    }
                }
            });
            tv_seqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_seqing.getText().toString().trim(),
                                type);
                    }
                }
            });

            // Cancel only closes the popup and restores alpha; no report is sent.
            typeWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        typeWindow.dismiss();
                        typeWindow = null;
                    }
                }
            });
            // Restores alpha for dismissals that do not go through the reason rows or cancel, and
            // clears the field so the next report rebuilds the popup.
            typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
                        // 设置屏幕透明度
                        layoutParams.alpha = 1.0f;
                        activity.getWindow().setAttributes(layoutParams);
                        typeWindow.dismiss();
                        typeWindow = null;
                    }
                }
            });
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // 设置屏幕透明度
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
            typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
            // 设置屏幕透明度
            layoutParams.alpha = 0.5f;
            activity.getWindow().setAttributes(layoutParams);
            typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 获取评论列表
     */
    private void getCommentList() {
        // Asks for page curPageNum with 10 comments per page. The page number and size are sent as
        // strings.
        Http.http.createApi(SchoolApi.class)
                .socialMessageCommentList(user_key, String.valueOf(curPageNum), String.valueOf
                        (10), messageId, String.valueOf(isShare))
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        mProgressBar.setVisibility(View.GONE);
                        LogUtil.e(result);
                        if (!TextUtils.isEmpty(result)) {
                            CommentListData commentListData = JsonUtil.fromJson(result, CommentListData
                                    .class);
                            // A null parse or null rows leaves the list and the adapter untouched.
                            if (commentListData != null && commentListData.getRows() != null) {

                                // Page 1 replaces the list and later pages append to it. For
                                // example, after three pages (30 rows) a refresh clears them and
                                // keeps the 10 new rows; a following load more then appends page
                                // 2.
                                if (curPageNum == 1)
                                    rows.clear();
                                rows.addAll(commentListData.getRows());
                                showData();
                            }
                        }
                    }

                    @Override
                    public void fail(Object error) {
                        mProgressBar.setVisibility(View.GONE);
                        // A failed page is stepped back so the next load more asks for the same
                        // page again. Page 1 never drops below 1. For example, if curPageNum 3
                        // fails it becomes 2, and the next pull-up asks for 3 again.
                        if (curPageNum > 1)
                            curPageNum--;
                        if (!CheckUtil.isNull(error.toString()))
                            activity.showMessage(error);
                    }
                }));
    }

    /**
     * 展示数据
     */
    private void showData() {
        // Runs on the UI thread. The first call creates the adapter over rows; later calls only
        // notify it, since the adapter wraps the same list that getCommentList fills.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new QuickAdapter<CommentRow>(activity, R.layout
                            .school_detail_comment_item, rows) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, CommentRow row) {

                            // The bind-time position is captured so that a like tap updates the
                            // matching entry in rows.
                            int position = helper.getPosition();
                            helper.setText(R.id.tv_name, row.getReplyName());
                            RoundAttsImageView imageView = helper.getView(R.id.img_header);
                            // An empty avatar address goes straight to the default image without a
                            // Glide load.
                            if (!TextUtils.isEmpty(row.getReplyHPhoto())) {
                                GlideUtil.loadPicture(row.getReplyHPhoto(), imageView, R.mipmap.school);
                            } else {
                                imageView.setImageResource(R.mipmap.school);
                            }
                            helper.setText(R.id.tv_comment, row.getContent());
                            // 1 means the current user likes this comment; any other value shows
                            // the gray hand.
                            helper.setImageResource(R.id.img_zan, row.getIsPraise() == 1 ? R.mipmap
                                    .img_hand_red : R.mipmap.
                                    img_hand_gray);
                            helper.setText(R.id.img_praise_count, "" + row.getPraiseCount());
                            helper.setText(R.id.tv_commentTime, DateUtils.getStandardDate(row.getCreateTime()));

                            // A new listener is made on every bind, so a recycled row view always
                            // carries the comment it currently shows.
                            ClickLisenner clickLisenner = new ClickLisenner(row, position);
                            helper.setOnClickListener(R.id.img_header, clickLisenner);
                            helper.setOnClickListener(R.id.img_zan, clickLisenner);
                        }
                    };
                    listView.setAdapter(adapter);
                }

            }
        });

    }

    /**
     * 评论点赞
     */
    private void socialCommentPraise(String messageId, String messageCommentId, final int
            position) {
        // Likes the comment on the server. success only logs, because ClickLisenner has already
        // updated the row.
        Http.http.createApi(SchoolApi.class)
                .socialCommentPraise(user_key, messageId, messageCommentId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        LogUtil.e(result);
                    }

                    @Override
                    public void fail(Object error) {
                        if (!CheckUtil.isNull(error.toString()))
                            activity.showMessage(error);
                        // The bounds check allows for rows having been replaced by a refresh
                        // before the failure arrives. For example, 30 rows reloaded to 10 make
                        // position 25 out of range, so nothing is changed.
                        if (position < rows.size()) {
                            rows.get(position).setIsPraise(0);
                            rows.get(position).setPraiseCount(rows.get(position).getPraiseCount() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * 评论取消点赞
     */
    private void socialCommentPraiseCancel(String messageCommentId, final int position) {
        // Removes the like on the server; on failure it restores the like and adds 1 back to the
        // count.
        Http.http.createApi(SchoolApi.class)
                .socialCommentPraiseCancel(user_key, messageCommentId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        LogUtil.e(result);
                    }

                    @Override
                    public void fail(Object error) {
                        if (!CheckUtil.isNull(error.toString()))
                            activity.showMessage(error);
                        if (position < rows.size()) {
                            rows.get(position).setIsPraise(1);
                            rows.get(position).setPraiseCount(rows.get(position).getPraiseCount() + 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    /**
     * One bound handler for the header actions. Ids that have no case in the switch do nothing.
     */
    @OnClick({R.id.img_icon, R.id.img_praise, R.id.img_comment, R.id.img_share, R.id.tv_send})
    public void OnClick(View view) {

        // Every action needs the loaded post, so taps made before the detail response arrives are
        // ignored.
        if (detailObj == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_icon:
                Intent intent = new Intent(activity, PersonalDynamicActivity.class);
                intent.putExtra("userId", detailObj.getUserId());
                startActivity(intent);
                break;
            case R.id.img_praise:
                // Unlike comment likes, the post's like state and count change only after the
                // server succeeds, so a failure leaves the screen as it was.
                if (detailObj.getIsPraise() == 1) {
                    socialPraiseCancel(detailObj.getMessageId());
                } else {
                    socialPraise(detailObj.getMessageId());
                }
                break;
            case R.id.tv_send:
                // Whitespace-only input is ignored; otherwise the trimmed text is posted.
                String s = et_comment.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                Post(s);
                break;
        }

    }

    /**
     * 去  点赞
     */
    private void socialPraise(String messageId) {
        Http.http.createApi(SchoolApi.class)
                .getSocialPraise(user_key, messageId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        // Runs only after the server accepts. The icon and the count move
                        // together, for example from 5 to 6.
                        detailObj.setIsPraise(1);
                        img_praise.setImageResource(R.mipmap.img_zan);
                        detailObj.setPraiseCount(detailObj.getPraiseCount() + 1);
                        tv_num1.setText("" + detailObj.getPraiseCount());
                    }

                    @Override
                    public void fail(Object error) {
                        if (!CheckUtil.isNull(error.toString()))
                            activity.showMessage(error);
                    }
                }));
    }

    /**
     * 点赞取消
     */
    private void socialPraiseCancel(String messageId) {
        Http.http.createApi(SchoolApi.class)
                .getSocialPraiseCancel(user_key, messageId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        LogUtil.e(result);
                        // The reverse of socialPraise: gray icon and the count minus one, for
                        // example from 6 to 5.
                        detailObj.setIsPraise(0);
                        img_praise.setImageResource(R.mipmap.img_zan_gray);
                        detailObj.setPraiseCount(detailObj.getPraiseCount() - 1);
                        tv_num1.setText("" + detailObj.getPraiseCount());
                    }

                    @Override
                    public void fail(Object error) {
                        if (!CheckUtil.isNull(error.toString()))
                            activity.showMessage(error);
                    }
                }));
    }

    /**
     * 去评论
     */
    private void Post(String comment) {
        // Posts the comment under the post's circle id and message id, both taken from detailObj.
        Http.http.createApi(SchoolApi.class)
                .socialMessageCommentPost(user_key, detailObj.getInterestCircleId(), detailObj
                        .getMessageId(), comment)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        LogUtil.e(result);
                        et_comment.setText("");
                        hideKeyboard();
                        // After a successful post, page 1 is reloaded so the new comment appears
                        // and earlier pages are dropped.
                        curPageNum = 1;
                        getCommentList();
                    }

                    @Override
                    public void fail(Object error) {
                        if (!CheckUtil.isNull(error.toString()))
                            activity.showMessage(error);
                    }
                }));
    }

    /**
     * 弹出dialog提示对话框
     */
    private void showDialog(String title, String content, final String messageId) {
        // Confirmation dialog; only the positive button calls getDelMessageId, and both buttons
        // close the dialog.
        new SYDialog.Builder(activity)
                .setTitle(title)
                .setContent(content)
                .setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        getDelMessageId(messageId);
                    }
                })
                .setNegativeButton("取消", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 删除文章
     */

    private void getDelMessageId(String messageId) {
        Http.http.createApi(SchoolApi.class)
                .getMessageDelete(user_key, messageId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String result) {
                        mProgressBar.setVisibility(View.GONE);
                        // After the server deletes the post, an EventCenter with code 273 and an
                        // empty payload goes to the default EventBus, and then the screen closes.
                        EventBus.getDefault().post(new EventCenter<>(273, ""));
                        finish();
                    }

                    @Override
                    public void fail(Object error) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(error.toString()))
                            activity.showMessage(error);
                    }
                }));
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the comment input, and does nothing when it is already hidden.
        im.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Waits 1000 ms on a Handler and then reloads page 1. refreshFinish is called right after
        // the request starts, not when the response arrives.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                curPageNum = 1;
                getCommentList();
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The page is increased before the request; getCommentList's failure path undoes
                // this if the request fails.
                curPageNum++;
                getCommentList();
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Holds the comment and its list position as they were at bind time, for taps on the avatar
     * and the like hand.
     */
    private class ClickLisenner implements View.OnClickListener {

        private CommentRow _item;
        private int _position;

        private ClickLisenner(CommentRow item, int position) {
            _item = item;
            _position = position;
        }

        @Override
        public void onClick(View v) {
            // Opens the profile screen for the comment author's userId.
            switch (v.getId()) {
                case R.id.img_header:
                    Intent intent = new Intent(activity, PersonalDynamicActivity.class);
                    intent.putExtra("userId", _item.getUserId());
                    startActivity(intent);
                    break;

                // The comment like is updated locally first, then the request is sent. If the
                // request fails, a message is shown and the local change is undone.
                case R.id.img_zan:
                    // The current like state of the bound comment picks between cancelling and
                    // adding the like.
                    if (_item.getIsPraise() == 1) {
                        rows.get(_position).setIsPraise(0);
                        rows.get(_position).setPraiseCount(rows.get(_position).getPraiseCount() - 1);
                        adapter.notifyDataSetChanged();
                        socialCommentPraiseCancel(_item.getMessageCommentId(), _position);
                    } else {
                        rows.get(_position).setIsPraise(1);
                        rows.get(_position).setPraiseCount(rows.get(_position).getPraiseCount() + 1);
                        adapter.notifyDataSetChanged();
                        socialCommentPraise(_item.getMessageId(), _item.getMessageCommentId(), _position);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases every video held by the player manager so that playback stops once the screen
        // is gone.
        GSYVideoManager.releaseAllVideos();

        // Any popup still showing is dismissed so that no window stays attached to the destroyed
        // activity.
        if (typeWindow != null) {
            typeWindow.dismiss();
            typeWindow = null;
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

    }

}
