/*
 * Shows the detail screen for one social post and the actions on it. The post id arrives in the
 * launch bundle, so onGetBundle must run before initActivity starts the detail and comment
 * requests. setTieData renders the header, the image grid and the expandable text, and stores
 * detailObj; every later click handler relies on that field. Comments load in pages of 10 into the
 * shared rows list, with pull-to-refresh and load-more driving curPageNum. Likes, posting,
 * deleting, hiding and reporting go through lazily built popup windows and server calls; comment
 * likes update the list first and are reverted if the request fails.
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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.tool.EventCenter;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.RoundAttsImageView;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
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
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.utlis.DateUtils;
import com.ixtetro.absf.widget.NoScrollGridView;
import com.ixtetro.absf.widget.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing the refresh listener lets the pull-to-refresh layout call onRefresh and onLoadMore,
 * which drive comment paging.
 */
public class SchoolPicOrTextDetailActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.listview)
    NoScrollListView listView;

    @BindView(R.id.img_icon)
    RoundAttsImageView img_icon;
    @BindView(R.id.img_more)
    ImageView img_more;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_praise)
    ImageView img_praise;
    @BindView(R.id.tv_num1)
    TextView tv_num1;
    @BindView(R.id.tv_num2)
    TextView tv_num2;
    @BindView(R.id.tv_content)
    TextView content;
    @BindView(R.id.tv_openOrClose)
    TextView tv_openOrClose;
    @BindView(R.id.gridview)
    NoScrollGridView gridview;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @BindView(R.id.head_view)
    View head_view;
    /**
     * The post id from the launch bundle, sent with the detail and comment-list requests. Delete,
     * hide and report take the id from detailObj instead.
     */
    private String messageId;
    /**
     * Sent with every comment-list request as a decimal string through String.valueOf.
     */
    private int isShare;

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // Any id used by the requests must be in the bundle under "messageId". initActivity reads
        // this field right away.
        messageId = bundle.getString("messageId");
    }

    @Override
    public int getLayoutId() {
        // An inherited flag is set here as a side effect of the layout lookup, before the layout
        // id is returned.
        isChat = true;
        return R.layout.activity_school_pic_or_text_detail;
    }

    private View parentView;


    @Override
    public void initActivity(Bundle bundle) {
        // The DAO is obtained here. The hide action later adds entries through it, and lazily gets
        // it again if the field is null.
        msgDao = TypeMsgDao.getInstances(activity);
        msgSave = msgDao.getMgsListData();
        parentView = getWindow().getDecorView();

        refresh_view.setOnRefreshListener(this);
        et_comment.addTextChangedListener(textWatcher);

        // The list must exist before getCommentList runs. Its success callback clears or appends
        // to this same instance, and the comment adapter wraps it, so it is never replaced.
        rows = new ArrayList<>();
        // The detail and comment requests run side by side and finish in any order. The first one
        // to succeed or fail hides the progress bar.
        getDetailData();
        getCommentList();
    }

    private void getDetailData() {
        // Shown here and hidden in both callbacks, so a failed load doesn't leave the spinner
        // running.
        mProgressBar.setVisibility(View.VISIBLE);
        // bindToLifecycle ties the subscription to this activity's lifecycle, so the callbacks
        // stop after it ends. The literal 1 is passed to the API unchanged.
        Http.http.createApi(SchoolApi.class)
                .getMessageDetalis(user_key, 1, messageId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        mProgressBar.setVisibility(View.GONE);
                        LogUtil.e(data);
                        // An empty payload leaves the header views as the layout defines them.
                        if (!TextUtils.isEmpty(data)) {
                            setTieData(data);
                        }
                    }

                    @Override
                    public void fail(Object data) {
                        mProgressBar.setVisibility(View.GONE);
                        // The failure text is shown only when CheckUtil finds its string form
                        // non-empty.
                        if (!CheckUtil.isNull(data.toString())) {
                            activity.showMessage(data);
                        }
                    }
                }));
    }

    /**
     * Null until a detail response parses. The OnClick method and the more-menu listener return
     * early while it is null. The praise callbacks, posting and comment reporting all read it.
     */
    private SocialMessagedetailObj detailObj;

    /**
     * Parses the detail JSON and returns without touching any view if parsing yields null.
     */
    private void setTieData(String data) {
        detailObj = JsonUtil.fromJson(data, SocialMessagedetailObj.class);
        if (detailObj == null) return;
        // Only message type "2" shows the image grid. Any other type leaves the grid at its layout
        // visibility.
        if ("2".equals(detailObj.getMessageTypeId())) {
            gridview.setVisibility(View.VISIBLE);
            // 这里是设置图片内容
            final List<SocialMessagedetailObj.ImagesObjBean> images = detailObj.getImagesObj();
            // With a null or empty image list the grid is made visible but gets no adapter.
            if (images != null && images.size() > 0) {
                int size = images.size();
                // The column count and the item layout both come from the image count. For
                // example, 2 images give 2 columns with the pic2 layout, and 5 images give 3
                // columns with the pic3 layout.
                setGridviewNumColumns(gridview, size);
                QuickAdapter<SocialMessagedetailObj.ImagesObjBean> adapter = new QuickAdapter<SocialMessagedetailObj.ImagesObjBean>(activity, getLayoutType(size), images) {
                    @Override
                    protected void convert(BaseAdapterHelper helper, SocialMessagedetailObj.ImagesObjBean item) {
                        // The bound position is captured per cell, so the preview opens at the
                        // image that was tapped.
                        final int position = helper.getPosition();
                        ImageView imageView = (ImageView) helper.getView(R.id.img_fragment_item);
                        if (!TextUtils.isEmpty(item.getOriginal())) {
                            GlideUtil.loadPicture(item.getOriginal(), imageView, R.mipmap.default_pic);
                        }
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The full list of original URLs is rebuilt on each tap, so the
                                // preview can swipe through every image. Tapping the third of five
                                // images opens index 2 of a five-item list.
                                ArrayList<ThumbViewInfo> smallList = new ArrayList<ThumbViewInfo>();
                                for (int i = 0; i < images.size(); i++) {
                                    smallList.add(new ThumbViewInfo(images.get(i).getOriginal()));
                                }
                                GPreviewBuilder.from(activity).setData(smallList)
                                        .setCurrentIndex(position).setSingleFling(true)
                                        .setSaveVisbile(true).setType(GPreviewBuilder.IndicatorType.Dot).start();
                            }
                        });
                    }
                };
                gridview.setAdapter(adapter);
            }
        }
        tv_name.setText(detailObj.getPublisherName());
        tv_time.setVisibility(View.VISIBLE);
        tv_time.setText(DateUtils.getStandardDate(detailObj.getCreateTime()));
        // Only isPraise == 1 shows the coloured icon; any other value shows the grey one.
        img_praise.setImageResource(detailObj.getIsPraise() == 1 ? R.mipmap.img_zan : R.mipmap.img_zan_gray);
        // Counts are turned into strings by concatenation. Calling TextView.setText with an int
        // would treat the value as a string resource id.
        tv_num1.setText("" + detailObj.getPraiseCount());
        tv_num2.setText("" + detailObj.getCommentCount());
        if (!TextUtils.isEmpty(detailObj.getPublisherHPhoto())) {
            GlideUtil.loadPicture(detailObj.getPublisherHPhoto(), img_icon);
        }
        // A post with no text hides the content view.
        if (TextUtils.isEmpty(detailObj.getContent())) {
            content.setVisibility(View.GONE);
        } else {
            content.setText(detailObj.getContent());
            // The check is deferred with post() because getLayout() returns null until the
            // TextView has been laid out.
            content.post(new Runnable() {
                @Override
                public void run() {
                    // Counts the characters cut from the last visible line. A value above zero
                    // means the text was truncated by the view's line limit, so the toggle is
                    // shown; otherwise it stays hidden.
                    int liness = content.getLayout().getEllipsisCount(content.getLineCount() - 1);
                    if (liness > 0) {
                        tv_openOrClose.setVisibility(View.VISIBLE);
                        tv_openOrClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Truncation is checked again on each tap. If text is still cut,
                                // the line limit is lifted to expand it. If nothing is cut, the
                                // view goes back to 3 lines. So successive taps alternate between
                                // expanding and collapsing, and the label text changes to match.
                                int liness = content.getLayout().getEllipsisCount(content.getLineCount() - 1);
                                if (liness > 0) {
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

        // The listener is attached every time detail data is applied. It compares the publisher id
        // with the current user id to decide whether the delete row is offered.
        img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailObj == null) return;
                if (detailObj.getUserId().equals(user_id)) {
                    showTieDialog(true, detailObj);
                } else {
                    showTieDialog(false, detailObj);
                }

            }
        });

    }

    /**
     * Built on first use and reused while non-null. The delete and hide actions null it, so the
     * next open builds a fresh window.
     */
    private ShowHomeNoticeWindow popupWindow = null;
    private View delView = null;

    /**
     * Row visibility for delete and hide is decided only when the window is built. A reused window
     * keeps the settings from that first call. The first show is centred and later shows use
     * bottom gravity.
     */
    private void showTieDialog(boolean isDel, final SocialMessagedetailObj detailObj) {
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_all_fa_tie_dialog, 1048575);
            delView = popupWindow.getView(R.id.view_ziji);
            if (isDel) {
                delView.setVisibility(View.VISIBLE);
            } else {
                delView.setVisibility(View.GONE);
            }
            View pinbiView = popupWindow.getView(R.id.view_pinbi);
            // The hide option is offered only when the post belongs to someone else.
            if (detailObj.getUserId().equals(user_id)) {
                pinbiView.setVisibility(View.GONE);
            } else {
                pinbiView.setVisibility(View.VISIBLE);
            }
            //删除帖子
            popupWindow.getView(R.id.view_ziji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Full opacity is restored before dismissing, because showing the menu dimmed
                    // the window to 0.5. Nulling the field means a later open builds a new window
                    // before the confirmation dialog appears.
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow = null;
                        showDialog("提示", "确定要删除帖子吗?", detailObj.getMessageId());
                    }

                }
            });
            //点击屏蔽
            popupWindow.getView(R.id.view_pinbi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        // The DAO is fetched again if the field was cleared. The hide action needs
                        // it to store the entry.
                        if (msgDao == null) {
                            msgDao = TypeMsgDao.getInstances(activity);
                        }
                        popupWindow = null;
                        // Stores the post id together with user_key as a local entry, then closes
                        // this screen. No server request is made.
                        MsgData msgData = new MsgData();
                        msgData.setMsgId(detailObj.getMessageId());
                        msgData.setUserId(user_key);
                        msgDao.addMsgItem(msgData);
                        finish();
                    }
                }
            });
            //举报
            popupWindow.getView(R.id.view_jubo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Report dismisses the menu but keeps the field, so reopening reuses the
                    // window. The report window then opens with type "1"; comment rows use "2".
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        showTypeWindow(detailObj, "1");
                    }
                }
            });
            //取消
            popupWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel only dismisses. The window stays in the field, so the next open takes
                    // the else branch and shows it at the bottom.
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                    }
                }
            });
            //关闭时恢复透明度
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // PopupWindow also fires this listener for outside taps and back presses.
                    // Restoring alpha here keeps the screen from staying dimmed on those paths.
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                    }
                }
            });
            // Dims the activity window to half opacity while the menu is up. dd_view must exist in
            // the layout as the anchor for showAtLocation.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(activity.findViewById(R.id.dd_view), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(activity.findViewById(R.id.dd_view), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sends the post id, the chosen reason text and the report type. setVisiable is switched on
     * before the request and off in both callbacks. On success the server's returned string is
     * shown as a toast.
     */
    private void getImPeachReport(String messageId, String reportInfoId, final String type) {
        setVisiable(true);
        Http.http.createApi(MineApi.class)
                .getImPeachReport(messageId, reportInfoId, type, user_key)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(data)) {
                            // A toast failure is caught here so it can't reach the subscriber.
                            try {
                                ToastUtil.showShortToast(activity, data);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object data) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(data.toString())) {
                            activity.showMessage(data);
                        }
                    }
                }));
    }

    /**
     * Built lazily like the menu window. Each reason, cancel and the dismiss listener null it, so
     * the next report builds a new window that captures the current item and type.
     */
    private ShowHomeNoticeWindow typeWindow = null;
    private View typeView = null;
    private TextView tv_seqing, tv_neibu, tv_weifa, tv_qi;

    /**
     * Each reason TextView's own trimmed label is sent as reportInfoId, so changing that wording
     * in the layout changes what the server receives. _item and type are captured when the window
     * is built.
     */
    private void showTypeWindow(final SocialMessagedetailObj _item, final String type) {
        if (typeWindow == null) {
            typeWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_all_tie_type_dialog, 1048575);
            typeView = typeWindow.getView(R.id.view_ziji);
            tv_seqing = (TextView) typeWindow.getView(R.id.tv_seqing);
            tv_neibu = (TextView) typeWindow.getView(R.id.tv_neibu);
            tv_weifa = (TextView) typeWindow.getView(R.id.tv_weifa);
            tv_qi = (TextView) typeWindow.getView(R.id.tv_qi);
            tv_qi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        // Closes the window first, then reports with this row's label. The other
                        // three reason rows do the same with their own labels.
                        getImPeachReport(_item.getMessageId(), tv_qi.getText().toString().trim(), type);

                    }
                }
            });
            tv_weifa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_weifa.getText().toString().trim(), type);
                    }
                }
            });
            tv_neibu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_neibu.getText().toString().trim(), type);
                    }
                }
            });
            tv_seqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_seqing.getText().toString().trim(), type);
                    }
                }
            });
            //取消
            typeWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Cancel restores opacity, dismisses and clears the field without sending a
                    // report.
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                    }
                }
            });
            //关闭时恢复透明度
            typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The field is still set when a reason or cancel handler calls dismiss, so
                    // this listener runs once more: it restores alpha and clears the field on
                    // every exit path.
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                    }
                }
            });
            // The same dimming and centre or bottom placement as the menu window, anchored on
            // dd_view.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            typeWindow.showAtLocation(activity.findViewById(R.id.dd_view), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            typeWindow.showAtLocation(activity.findViewById(R.id.dd_view), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing both windows here stops them from staying attached to the destroyed
        // activity's window.
        if (typeWindow != null) {
            typeWindow.dismiss();
            typeWindow = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }

    }

    // 显示提示 选择删除提示
    private void showDialog(String title, String content, final String messageId) {
        // The content parameter hides the TextView field of the same name inside this method.
        // Confirm dismisses the dialog, then calls the delete request; cancel only dismisses.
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
                })
                .show();
    }

    /**
     * On success it posts event code 273 on the default EventBus and finishes. onEventComing in
     * this class also finishes on that code, and other subscribers can react to it. Failure shows
     * the message when non-empty.
     */
    private void getDelMessageId(String messageId) {
        Http.http.createApi(SchoolApi.class)
                .getMessageDelete(user_key, messageId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        mProgressBar.setVisibility(View.GONE);
                        EventBus.getDefault().post(new EventCenter<String>(273, ""));
                        finish();
                    }

                    @Override
                    public void fail(Object data) {
                        mProgressBar.setVisibility(View.GONE);
                        if (!CheckUtil.isNull(data.toString())) {
                            activity.showMessage(data);
                        }

                    }
                }));
    }

    /**
     * Maps the image count to columns: 1 gives 1, 2 gives 2, and 3 or more gives 3. Zero or a
     * negative count leaves the grid unchanged; the only caller passes a positive size.
     */
    private void setGridviewNumColumns(GridView view, int sizeNum) {
        if (sizeNum == 1) {
            view.setNumColumns(1);
        } else if (sizeNum == 2) {
            view.setNumColumns(2);
        } else if (sizeNum >= 3) {
            view.setNumColumns(3);
        }
    }

    /**
     * Uses the same thresholds as setGridviewNumColumns. Any count below 2, including zero, gets
     * the single-image layout.
     */
    private int getLayoutType(int sizeNum) {
        int type = R.layout.fragment_hot_item_pic;
        if (sizeNum == 1) {
            type = R.layout.fragment_hot_item_pic;
        } else if (sizeNum == 2) {
            type = R.layout.fragment_hot_item_pic2;
        } else if (sizeNum >= 3) {
            type = R.layout.fragment_hot_item_pic3;
        }

        return type;
    }


    /**
     * A 1-based page index. Refresh resets it to 1, load-more increments it before requesting, and
     * a failed later page decrements it again.
     */
    private int curPageNum = 1;
    private List<CommentRow> rows;
    private QuickAdapter<CommentRow> adapter;

    /**
     * Requests page curPageNum with a fixed page size of 10 for this post.
     */
    private void getCommentList() {
        Http.http.createApi(SchoolApi.class)
                .socialMessageCommentList(user_key, String.valueOf(curPageNum),
                        String.valueOf(10),
                        messageId, String.valueOf(isShare))
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        mProgressBar.setVisibility(View.GONE);
                        LogUtil.e(data);
                        if (!TextUtils.isEmpty(data)) {
                            CommentListData commentListData = JsonUtil.fromJson(data, CommentListData.class);
                            if (commentListData != null && commentListData.getRows() != null) {
                                // Page 1 replaces the list and later pages append. For example,
                                // loading page 2 adds up to 10 rows after the first 10.
                                if (curPageNum == 1) {
                                    rows.clear();
                                }
                                rows.addAll(commentListData.getRows());
                                showData();
                            }
                        }
                    }

                    @Override
                    public void fail(Object data) {
                        mProgressBar.setVisibility(View.GONE);
                        // Rolls back a failed load-more so the next attempt asks for the same
                        // page. Page 3 failing returns the index to 2, and the next load-more
                        // requests 3 again. A failed page 1 stays at 1.
                        if (curPageNum > 1)
                            curPageNum--;
                        if (!CheckUtil.isNull(data.toString())) {
                            activity.showMessage(data);
                        }
                    }
                }));
    }

    /**
     * Runs on the UI thread. The adapter is created once over the shared rows list, so later
     * clears, appends and edits only need notifyDataSetChanged.
     */
    private void showData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 列表展示
                if (adapter != null) {
                    // The adapter already holds rows, so a refresh only needs
                    // notifyDataSetChanged.
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new QuickAdapter<CommentRow>(activity, R.layout.school_detail_comment_item, rows) {
                        @Override
                        protected void convert(BaseAdapterHelper helper, CommentRow item) {
                            // The bound position is captured so the click listener can index
                            // straight into rows.
                            final int position = helper.getPosition();
                            helper.setText(R.id.tv_name, item.getReplyName());

                            ImageView img_ju = (ImageView) helper.getView(R.id.img_ju);
                            RoundAttsImageView img_header = (RoundAttsImageView) helper.getView(R.id.img_header);
                            if (!TextUtils.isEmpty(item.getReplyHPhoto())) {
                                GlideUtil.loadPicture(item.getReplyHPhoto(), img_header, R.mipmap.school);
                            } else {
                                img_header.setImageResource(R.mipmap.school);
                            }
                            helper.setText(R.id.tv_comment, item.getContent());
                            // A comment's like icon is red only when isPraise is 1.
                            helper.setImageResource(R.id.img_zan, item.getIsPraise() == 1 ? R.mipmap.img_hand_red : R.mipmap.img_hand_gray);
                            helper.setText(R.id.img_praise_count, "" + item.getPraiseCount());
                            helper.setText(R.id.tv_commentTime, DateUtils.getStandardDate(item.getCreateTime()));
                            // One listener instance per bound row handles the avatar, like and
                            // report taps, telling them apart by view id.
                            ClickLisenner clickLisenner = new ClickLisenner(item, position);
                            helper.setOnClickListener(R.id.img_header, clickLisenner);
                            helper.setOnClickListener(R.id.img_zan, clickLisenner);
                            img_ju.setOnClickListener(clickLisenner);

                        }
                    };
                    listView.setAdapter(adapter);
                }
            }
        });

    }

    /**
     * Holds one comment row and its list position. A like tap updates the row and refreshes the
     * list before the request goes out. The failure callbacks reverse that change at the same
     * position.
     */
    private class ClickLisenner implements View.OnClickListener {
        private CommentRow _item;
        private int _position;

        private ClickLisenner(CommentRow details, int position) {
            this._item = details;
            this._position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_header:
                    //头像
                    Intent intent = new Intent(activity, PersonalDynamicActivity.class);
                    // Opens the commenter's personal page, keyed by the commenter's user id.
                    intent.putExtra("userId", _item.getUserId());
                    startActivity(intent);
                    break;
                case R.id.img_zan:
                    //点赞
                    if (_item.getIsPraise() == 1) {
                        // Unliking is applied immediately. A liked comment with 5 likes shows 4
                        // unliked. If the cancel request fails, the row goes back to liked with 5.
                        rows.get(_position).setIsPraise(0);
                        rows.get(_position).setPraiseCount(rows.get(_position).getPraiseCount() - 1);
                        adapter.notifyDataSetChanged();
                        socialCommentPraiseCancel(_item.getMessageCommentId(), _position);
                    } else {
                        // Liking is applied immediately: 5 becomes 6 and liked. If the request
                        // fails, socialCommentPraise reverts the row to 5 and unliked.
                        rows.get(_position).setIsPraise(1);
                        rows.get(_position).setPraiseCount(rows.get(_position).getPraiseCount() + 1);
                        adapter.notifyDataSetChanged();
                        socialCommentPraise(_item.getMessageId(), _item.getMessageCommentId(), _position);
                    }

                    break;
                // A report from a comment row opens the report window with the post detail and
                // type "2".
                case R.id.img_ju:
                    //举报
                    showTypeWindow(detailObj, "2");
                    break;

            }
        }
    }

    /**
     * toggleSoftInput with HIDE_NOT_ALWAYS flips the keyboard's current shown or hidden state. It
     * does not act on the view that is passed in.
     */
    public static void showSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * ButterKnife binds these view ids to this method. The early return below stops any action
     * until the detail has loaded, because every case reads detailObj.
     */
    @OnClick({R.id.img_icon, R.id.img_praise, R.id.img_comment, R.id.img_share, R.id.tv_send})
    public void OnClick(View view) {
        // 详情未加载时忽略点击
        if (detailObj == null) return;
        switch (view.getId()) {
            case R.id.img_praise:
                // Unlike comment likes, a post like is not applied ahead of time. The icon and
                // count change only in the request's success callback.
                if (detailObj.getIsPraise() == 1) {
                    //取消点赞
                    socialPraiseCancel(detailObj.getMessageId());
                } else {
                    //点赞
                    socialPraise(detailObj.getMessageId());
                }
                break;
            case R.id.img_icon:
                Intent intent = new Intent(activity, PersonalDynamicActivity.class);
                intent.putExtra("userId", detailObj.getUserId());
                startActivity(intent);
                break;
            case R.id.tv_send:

                // The text is trimmed first, so input made only of blanks sends nothing.
                String comment = et_comment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) return;
                Post(comment);
                break;

        }
    }

    /**
     * On success marks the post liked and raises the count. A count of 7 becomes 8. A failure
     * changes nothing on screen and only shows the message.
     */
    private void socialPraise(String messageId) {
        Http.http.createApi(SchoolApi.class)
                .getSocialPraise(user_key, messageId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        detailObj.setIsPraise(1);
                        img_praise.setImageResource(R.mipmap.img_zan);
                        detailObj.setPraiseCount(detailObj.getPraiseCount() + 1);
                        tv_num1.setText("" + detailObj.getPraiseCount());

                    }

                    @Override
                    public void fail(Object data) {
                        if (!CheckUtil.isNull(data.toString())) {
                            activity.showMessage(data);
                        }
                    }
                }));
    }

    /**
     * On success marks the post unliked and lowers the count. A count of 8 becomes 7.
     */
    private void socialPraiseCancel(String messageId) {
        Http.http.createApi(SchoolApi.class)
                .getSocialPraiseCancel(user_key, messageId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        LogUtil.e(data);
                        detailObj.setIsPraise(0);
                        img_praise.setImageResource(R.mipmap.img_zan_gray);
                        detailObj.setPraiseCount(detailObj.getPraiseCount() - 1);
                        tv_num1.setText("" + detailObj.getPraiseCount());
                    }

                    @Override
                    public void fail(Object data) {
                        if (!CheckUtil.isNull(data.toString())) {
                            activity.showMessage(data);
                        }
                    }
                }));
    }

    // 评论帖子
    private void Post(String comment) {
        // Sends the post's circle id and message id from detailObj along with the comment text. On
        // success it clears the input, which also resets the input styling through textWatcher,
        // hides the keyboard, and reloads page 1 so the new comment appears.
        Http.http.createApi(SchoolApi.class).
                socialMessageCommentPost(user_key, detailObj.getInterestCircleId(), detailObj.getMessageId(), comment)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        LogUtil.e(data);
                        et_comment.setText("");
                        hideKeyboard();
                        curPageNum = 1;
                        getCommentList();
                    }

                    @Override
                    public void fail(Object data) {
                        if (!CheckUtil.isNull(data.toString())) {
                            activity.showMessage(data);
                        }
                    }
                }));
    }

    // 评论帖子点赞
    private void socialCommentPraise(String messageId, String messageCommentId, final int position) {
        // Success only logs. Failure shows the message and reverses the optimistic like at the
        // captured position.
        Http.http.createApi(SchoolApi.class).
                socialCommentPraise(user_key, messageId, messageCommentId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        LogUtil.e(data);
                    }

                    @Override
                    public void fail(Object data) {
                        if (!CheckUtil.isNull(data.toString())) {
                            activity.showMessage(data);
                        }
                        // The bounds check matters because a refresh may have cleared and refilled
                        // rows while the request was running, leaving fewer rows than the captured
                        // position.
                        if (position < rows.size()) {
                            rows.get(position).setIsPraise(0);
                            rows.get(position).setPraiseCount(rows.get(position).getPraiseCount() - 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }

    // 评论帖子点赞取消
    private void socialCommentPraiseCancel(String messageCommentId, final int position) {
        // Mirrors socialCommentPraise. Failure restores the liked state and adds back the removed
        // like, if the position still exists.
        Http.http.createApi(SchoolApi.class).
                socialCommentPraiseCancel(user_key, messageCommentId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String data) {
                        LogUtil.e(data);
                    }

                    @Override
                    public void fail(Object data) {
                        if (!CheckUtil.isNull(data.toString())) {
                            activity.showMessage(data);
                        }
                        if (position < rows.size()) {
                            rows.get(position).setIsPraise(1);
                            rows.get(position).setPraiseCount(rows.get(position).getPraiseCount() + 1);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }));
    }


    @Override
    public void hideKeyboard() {
        // Hides the keyboard for the comment input, and does nothing when it is already hidden.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the input's window token, so it hides the keyboard attached to this activity's
        // window.
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
    }

    /**
     * A Handler built with no arguments binds to the calling thread's looper and runs the reload
     * after 1 second. The refresh is reported finished as soon as the request is sent, not when
     * its response arrives.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                curPageNum = 1;
                getCommentList();
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * After 1 second it moves to the next page and requests it. The load is reported finished
     * right away. If the request fails, getCommentList's failure path undoes the increment.
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                curPageNum = curPageNum + 1;
                getCommentList();
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Event code 273 is the code getDelMessageId posts after a delete, so this screen closes on
     * that event.
     */
    @Override
    protected void onEventComing(EventCenter eventCenter) {
        super.onEventComing(eventCenter);
        int code = eventCenter.getEventCode();
        if (code == 273) {
            finish();
        }
    }

    /**
     * Returning true asks the base class to register this screen for events, which onEventComing
     * depends on.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Obtained in initActivity and fetched again lazily by the hide action if it is null.
     */
    private TypeMsgDao msgDao = null;
    /**
     * Holds the list read from the DAO when the screen starts.
     */
    List<MsgData> msgSave = null;

    /**
     * Only afterTextChanged does anything. Non-blank trimmed text switches the input border and
     * send-button colour to the highlighted style. Empty or all-space text, including the clear
     * after posting, restores the default style.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.toString().trim().length() > 0) {
                et_comment.setBackground(getResources().getDrawable(R.drawable.color6_border_radius_18));
                tv_send.setTextColor(getResources().getColor(R.color.color6));
            } else {
                et_comment.setBackground(getResources().getDrawable(R.drawable.color_line_border_radius_18));
                tv_send.setTextColor(getResources().getColor(R.color.action_bar_txt_color));
            }
        }
    };
}
