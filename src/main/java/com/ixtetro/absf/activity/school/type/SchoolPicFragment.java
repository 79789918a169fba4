/*
 * Shows a paged, pull-to-refresh list of one school's social posts, fetched from SchoolApi, with
 * posts the user has hidden filtered out by message id using records from TypeMsgDao. initFragment
 * creates the adapter over allList through showData, then getData loads page pageNum. onRefresh
 * and update reset pageNum to 1 and onLoadMore raises it; each successful response clears allList
 * on page 1 before appending its rows. Per-row listeners open the poster's page, toggle praise, or
 * open a menu popup that leads to delete (confirm dialog, then a server delete), hide (stored in
 * the DAO and removed from the adapter) or report (a reason popup, then a report request). While a
 * popup is shown the activity window is dimmed to half alpha, and each of its buttons and its
 * dismiss listener set it back to full.
 */
package com.ixtetro.absf.activity.school.type;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.dream.life.library.adapter.BaseAdapterHelper;
import com.dream.life.library.adapter.QuickAdapter;
import com.dream.life.library.dialog.IDialog;
import com.dream.life.library.dialog.SYDialog;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.RoundAttsImageView;
import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.PersonalDynamicActivity;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.MsgData;
import com.ixtetro.absf.bean.school.SocialListObj;
import com.ixtetro.absf.bean.school.SocialRow;
import com.ixtetro.absf.db.TypeMsgDao;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.utlis.DateUtils;
import com.ixtetro.absf.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;


/**
 * Implements the pull layout's refresh listener, so the layout calls onRefresh for pull-down and
 * onLoadMore for pull-up; both go through the same getData request with a different pageNum.
 */
public class SchoolPicFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener {
    /**
     * Log tag, also logged once when the fragment initialises.
     */
    public static final String Tag = SchoolPicFragment.class.getSimpleName();

    /**
     * Bound by ButterKnife from the fragment layout; initFragment reads all three views, so
     * binding must happen before it runs.
     */
    @BindView(R.id.content_view)
    ListView listView;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    private LinearLayout layout_share;
    private PopupWindow pop_share;
    /**
     * Holds the activity window's decor view, set in initFragment.
     */
    private View parentView;
    /**
     * Backing rows for the list, handed to the adapter in showData. getData clears and appends to
     * it and then notifies the adapter; item clicks, praise and delete read rows from it by
     * position or by message id.
     */
    private List<SocialRow> allList;
    /**
     * Created once in showData; getData and the praise callbacks call notifyDataSetChanged on it
     * after changing rows.
     */
    private QuickAdapter<SocialRow> adapter;
    //当前页码
    private int pageNum = 1;

    /**
     * 数据库
     */
    private TypeMsgDao msgDao = null;

    /**
     * Records of hidden posts, reloaded at the start of each getData so a post hidden since the
     * last load is dropped from the next response.
     */
    List<MsgData> msgSave = null;

    /**
     * Last parsed list response; onLoadMore looks at its rows to decide whether another page is
     * worth requesting.
     */
    private SocialListObj objBean = null;


    /**
     * Menu popup for a post; every close path sets it back to null, so the next open builds a new
     * window bound to the tapped row.
     */
    private ShowHomeNoticeWindow popupWindow = null;
    private View delView = null;
    /**
     * Sent as one of the list query arguments in getData.
     */
    private String schoolnbr;

    /**
     * 举报的内容
     */
    private ShowHomeNoticeWindow typeWindow = null;
    /**
     * Stays null until the report reason popup is built.
     */
    private View typeView = null;

    @Override
    public void initFragment(Bundle savedInstanceState) {
        msgDao = TypeMsgDao.getInstances(activity);
        // First read of hidden posts; getData reads them again before each request.
        msgSave = msgDao.getMgsListData();
        Log.d(Tag, Tag);
        parentView = getActivity().getWindow().getDecorView();
        refresh_view.setOnRefreshListener(this);
        allList = new ArrayList<>();

        // The clicked position is used directly as an index into allList, so the adapter's row
        // order must match allList; the message id is passed to the detail screen in the bundle.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle b = new Bundle();
                b.putString("messageId", allList.get(i).getMessageId());
                startActivity(b, SchoolPicOrTextDetailActivity.class);
            }
        });
        // showData runs before getData so the adapter already exists when the first response
        // arrives.
        showData();
        getData();
        // The network-error tip's retry reloads the current pageNum without changing it.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                getData();
            }
        });
    }


    /**
     * Loads one page of posts into allList, removes hidden posts, refreshes the adapter and
     * switches the tip layout between content, empty and error states.
     */
    private void getData() {
        mProgressBar.setVisibility(View.VISIBLE);

        // runOnUiThread runs the block at once when called on the UI thread, otherwise it is
        // queued; either way it refreshes msgSave from the DAO before the filter below uses it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                msgSave = msgDao.getMgsListData();
                LogUtil.e("--------msgSave------" + msgSave.size());
            }
        });

        // Requests page pageNum with a page size of 10; the other arguments are fixed values plus
        // schoolnbr. bindToLifecycle ties the subscription to the activity's lifecycle.
        Http.http.createApi(SchoolApi.class)
                .getSocialMessageList(user_key, String.valueOf(pageNum), String.valueOf(10),
                        "", "2", schoolnbr, "1", "1", "")
                .compose(activity.<JsonResult>bindToLifecycle())
                .compose(activity.applySchedulers())
                .subscribe(activity.newSubscriber(new CallBack() {
                    @Override
                    public void success(String value) {
                        mProgressBar.setVisibility(View.GONE);
                        LogUtil.e(value);
                        // An empty response body only hides the progress bar; the list and the tip
                        // state are left as they were.
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                objBean = JsonUtil.fromJson(value, SocialListObj.class);
                                // Page 1 replaces the list, so a refresh does not duplicate rows;
                                // later pages append to it.
                                if (pageNum == 1) {
                                    allList.clear();
                                }
                                // A response with no rows adds nothing, but the hidden-post filter
                                // and the empty check below still run.
                                if (objBean != null && objBean.getRows() != null) {
                                    LogUtil.e(objBean.getTotal());
                                    allList.addAll(objBean.getRows());
                                }
                                //----------------------------剔除本地数据库中已屏蔽的数据-----------------------
                                if (msgSave != null && msgSave.size() > 0) {
                                    for (int k = 0; k < msgSave.size(); k++) {
                                        String msgId = msgSave.get(k).getMsgId();
                                        ListIterator<SocialRow> iterator = allList.listIterator();
                                        while (iterator.hasNext()) {
                                            if (iterator.next().getMessageId().equals(msgId)) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                                //----------------------------剔除本地数据库中已屏蔽的数据-----------------------

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }

                                //判断是否有数据
                                if (adapter.getCount() == 0) {
                                    if (mTipLayout != null) {
                                        mTipLayout.showEmpty();
                                    }
                                } else {
                                    if (mTipLayout != null) {
                                        mTipLayout.showContent();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (mTipLayout != null) {
                                    mTipLayout.showDataError();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object value) {
                        mProgressBar.setVisibility(View.GONE);
                        if ("网络不可用".equals(value.toString())) {
                            mTipLayout.showNetError();
                        } else if ("请求网络超时".equals(value.toString())) {
                            mTipLayout.showDataError();
                        } else {
                            // Undoes the load-more increment so the same page is requested next
                            // time. Example: page 3 fails, pageNum goes back to 2, and the next
                            // load-more asks for 3 again. Page 1 is never lowered.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            activity.showMessage(value);
                            mTipLayout.showContent();
                        }
                    }
                }));
    }

    /**
     * 显示数据
     */
    private void showData() {
        // Rows are recycled, so every bind resets each piece of view state it uses: grid shown
        // only when the post has images, video hidden, comments cleared, and the text toggle hidden.
        adapter = new QuickAdapter<SocialRow>(activity, R.layout.fragment_hot_item, allList) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final SocialRow item) {
                // Adapter position of this row; ClickLisenner receives it to find the row in
                // allList when praise is tapped.
                int position = helper.getPosition();
                Log.d("position0", position + "");

                NoScrollGridView mGridView = (NoScrollGridView) helper.getView(R.id.gridview);
                NormalGSYVideoPlayer videoPlayer = (NormalGSYVideoPlayer) helper.getView(R.id.video);
                // With no images the grid is hidden but keeps whatever adapter a previous row left
                // on it, because the grid adapter below is only replaced when the post has at
                // least one image.
                mGridView.setVisibility(item.getImagesObj() != null && item.getImagesObj().size() > 0 ? View.VISIBLE : View.GONE);
                // The video player is always hidden in this list and the image grid is shown
                // only for posts with images.
                videoPlayer.setVisibility(View.GONE);

                if (mGridView != null) {
                    // Trimming works on a copy, so the row's own image list keeps every image for
                    // the count label and the preview.
                    List<SocialRow.ImagesObjBean> tmpImage = new ArrayList<>();
                    if (item.getImagesObj() != null) {
                        tmpImage.addAll(item.getImagesObj());

                        // Keeps the first six images. Example: with 9 images, indices 8, 7 and 6
                        // are removed, leaving 0 to 5.
                        if (tmpImage.size() > 6) {
                            for (int i = tmpImage.size() - 1; i > 5; i--) {
                                tmpImage.remove(i);
                            }
                        }

                        if (tmpImage.size() > 0) {
                            final int size = tmpImage.size();
                            // Column count and cell layout both depend on the trimmed count, from
                            // 1 to 6.
                            setGridviewNumColumns(mGridView, size);
                            mGridView.setAdapter(new QuickAdapter<SocialRow.ImagesObjBean>(activity, getLayoutType(size), tmpImage) {
                                @Override
                                protected void convert(BaseAdapterHelper helper, final SocialRow.ImagesObjBean item2) {
                                    ImageView image_fragment = helper.getView(R.id.img_fragment_item);
                                    GlideUtil.loadPicture(item2.getOriginal(), image_fragment, R.mipmap.default_pic);
                                    TextView tv_picNum = helper.getView(R.id.tv_picNum);
                                    // 第六张图上显示总图片数
                                    if (helper.getPosition() == 5) {
                                        if (item.getImagesObj().size() > 6) {
                                            if (tv_picNum != null) {
                                                tv_picNum.setVisibility(View.VISIBLE);
                                                tv_picNum.setText(item.getImagesObj().size() + "图");
                                            }
                                        } else {
                                            if (tv_picNum != null) {
                                                tv_picNum.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        // The preview gets every image of the post, not just the six shown, and
                        // opens at the tapped cell; the first six entries line up with the grid
                        // cells, so the index maps directly.
                        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ArrayList<ThumbViewInfo> thumbViewInfoList = new ArrayList<>();
                                for (int i = 0; i < item.getImagesObj().size(); i++) {
                                    thumbViewInfoList.add(new ThumbViewInfo(item.getImagesObj().get(i).getOriginal()));
                                }
                                GPreviewBuilder.from(activity)
                                        .setData(thumbViewInfoList)
                                        .setCurrentIndex(position)
                                        .setSingleFling(true)
                                        .setSaveVisbile(true)
                                        .setType(GPreviewBuilder.IndicatorType.Dot)
                                        .start();
                            }

                        });
                    }
                }
                // An empty avatar URL falls back to the default picture, so a recycled row does
                // not keep another poster's avatar.
                RoundAttsImageView headImageView = helper.getView(R.id.img_header);
                if (!TextUtils.isEmpty(item.getPublisherHPhoto())) {
                    GlideUtil.loadPicture(item.getPublisherHPhoto(), headImageView, R.mipmap.school);
                } else {
                    headImageView.setImageResource(R.mipmap.school);
                }
                helper.setText(R.id.tv_name, item.getPublisherName());
                helper.setVisible(R.id.tv_time, true);
                helper.setText(R.id.tv_time, DateUtils.getStandardDate(item.getCreateTime()));
                // A praise flag of 1 shows the filled icon; any other value shows the grey one.
                helper.setImageResource(R.id.img_praise, item.getIsPraise() == 1 ? R.mipmap.img_zan : R.mipmap.img_zan_gray);
                helper.setText(R.id.tv_num1, item.getPraiseCount() + ""); // 点赞
                helper.setText(R.id.tv_num2, item.getCommentCount() + "");
                // A new listener is made on each bind, carrying the row and position being shown,
                // so a recycled view never acts on an earlier row.
                ClickLisenner clickLisenner = new ClickLisenner(item, position);
                ImageView img_more = helper.getView(R.id.img_more);
                img_more.setVisibility(View.VISIBLE);
                headImageView.setOnClickListener(clickLisenner);
                img_more.setOnClickListener(clickLisenner);
                helper.setOnClickListener(R.id.img_praise, clickLisenner);
                helper.setOnClickListener(R.id.img_share, clickLisenner);

                //------------------------------评论------------------------------------
                LinearLayout contentLayout = helper.getView(R.id.layout_content);
                contentLayout.removeAllViews();
                List<SocialRow.CommentsBean> comments = item.getComments();
                if (comments != null && comments.size() > 0) {
                    // One inflated line per comment, showing the reply name followed by a colon
                    // and then the comment text.
                    for (int k = 0; k < comments.size(); k++) {
                        View logView = View.inflate(getActivity(), R.layout.fragment_hot_commend_item, null);
                        TextView tvName = (TextView) logView.findViewById(R.id.tv_name);
                        TextView tvContent = (TextView) logView.findViewById(R.id.tv_content);
                        tvName.setText(comments.get(k).getReplyName() + ": ");
                        tvContent.setText(comments.get(k).getContent());
                        contentLayout.addView(logView);
                    }
                }
                //---------------------------文字全文/收起-----------------------------
                TextView content = helper.getView(R.id.tv_content);
                // Empty text hides both the text view and its expand toggle.
                if (TextUtils.isEmpty(item.getContent())) {
                    content.setVisibility(View.GONE);
                    helper.setVisible(R.id.tv_openOrClose, View.GONE);

                } else {
                    helper.setVisible(R.id.tv_openOrClose, View.GONE);
                    content.setVisibility(View.VISIBLE);
                    // Text is first collapsed to three lines; whether it was cut can only be known
                    // after layout, so the check is posted to run once the view has been laid out.
                    content.setMaxLines(3);
                    content.setText(item.getContent());
                    content.post(new Runnable() {
                        @Override
                        public void run() {
                            // The toggle is shown when the last displayed line was ellipsized.
                            // getLayout can still be null if the view was not laid out, so it is
                            // checked first.
                            if (content.getLayout() != null && (content.getLayout().getEllipsisCount(content.getLineCount() - 1) > 0)) {
                                helper.setVisible(R.id.tv_openOrClose, View.VISIBLE);
                                helper.setText(R.id.tv_openOrClose, "全文");
                                helper.setOnClickListener(R.id.tv_openOrClose, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Each tap reads the current ellipsis state: if the text
                                        // is cut, it expands to unlimited lines and the label
                                        // changes to its collapse text; otherwise it goes back to
                                        // three lines and the expand text.
                                        if (content.getLayout().getEllipsisCount(content.getLineCount() - 1) > 0) {
                                            helper.setText(R.id.tv_openOrClose, "收起");
                                            content.setMaxLines(Integer.MAX_VALUE);
                                        } else {
                                            helper.setText(R.id.tv_openOrClose, "全文");
                                            content.setMaxLines(3);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        };

        listView.setAdapter(adapter);
    }

    /**
     * Handles the avatar, menu and praise taps for one bound row, using the row and list position
     * captured when the row was bound.
     */
    private class ClickLisenner implements View.OnClickListener {
        private SocialRow item = null;
        private int position;

        private ClickLisenner(SocialRow socialRow, int pos) {
            this.item = socialRow;
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the tapped view's id; ids without a case do nothing.
            switch (v.getId()) {
                // Opens the poster's personal page, passing the row's user id.
                case R.id.img_header:
                    Intent intent = new Intent(getActivity(), PersonalDynamicActivity.class);
                    intent.putExtra("userId", item.getUserId());
                    startActivity(intent);
                    break;
                case R.id.img_more:
                    if (item == null) {
                        return;
                    }
                    // Passes true when the post belongs to the logged-in user, which shows the
                    // delete option in the menu.
                    if (item.getUserId().equals(user_id)) {
                        showTieDialog(true, item, position);
                    } else {
                        showTieDialog(false, item, position);
                    }
                    break;
                case R.id.img_praise:
                    // A praise flag of 1 sends a cancel, any other value sends a praise; on
                    // success the callback updates the row taken from allList at the bound
                    // position.
                    if (item.getIsPraise() == 1) {
                        socialPraiseCancel(allList.get(position), item.getMessageId());
                    } else {
                        socialPraise(allList.get(position), item.getMessageId());
                    }
                    break;
            }
        }
    }

    /**
     * b controls whether the delete option is shown. The window is built and wired to this row
     * only when no menu is held; otherwise the held window is shown again without rebuilding it.
     */
    private void showTieDialog(boolean b, final SocialRow item, final int position) {
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_all_fa_tie_dialog, 1048575);
            delView = popupWindow.getView(R.id.view_ziji);
            if (b) {
                delView.setVisibility(View.VISIBLE);
            } else {
                delView.setVisibility(View.GONE);
            }
            View pinbiView = popupWindow.getView(R.id.view_pinbi);
            // The hide option is shown only for other users' posts.
            if (item.getUserId().equals(user_id)) {
                pinbiView.setVisibility(View.GONE);
            } else {
                pinbiView.setVisibility(View.VISIBLE);
            }

            // Delete first restores the window alpha, closes and drops the menu, and then asks for
            // confirmation; the actual delete happens only from the dialog's positive button.
            popupWindow.getView(R.id.view_ziji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow = null;
                        showDialog("提示", "确定要删除帖子吗?", item.getMessageId(), position);
                    }
                }
            });

            // Hide stores the message id with user_key in the DAO, so getData filters the post out
            // of later loads, and removes it from the adapter at once without any server call.
            popupWindow.getView(R.id.view_pinbi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        MsgData msgData = new MsgData();
                        msgData.setMsgId(item.getMessageId());
                        msgData.setUserId(user_key);
                        msgDao.addMsgItem(msgData);
                        if (adapter != null) {
                            adapter.remove(item);
                            adapter.notifyDataSetChanged();
                        }
                        popupWindow = null;
                    }
                }
            });
            // 举报
            popupWindow.getView(R.id.view_jubo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        showTypeWindow(item);
                        popupWindow = null;
                    }
                }
            });
            // 取消
            popupWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            // Covers dismissals that do not go through a button; the null check stops it from
            // repeating work after a button has already set the field to null.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });

            // A new window is dimmed behind and shown centred over the activity's root view.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 举报 帖子
     */
    private void getImPeachReport(String messageId, String reason, String type) {
        setVisiable(true);
        Http.http.createApi(MineApi.class).getImPeachReport(messageId, reason, type, user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String value) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(value)) {
                            try {
                                ToastUtil.showShortToast(activity, value);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object value) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(value.toString())) {
                            activity.showMessage(value);
                        }
                    }
                }));
    }

    /**
     * Reason options in the report popup; each option's displayed text is sent as the report
     * reason.
     */
    private TextView tv_seqing = null;
    private TextView tv_neibu = null;
    private TextView tv_weifa = null;
    private TextView tv_qi = null;

    /**
     * Same build-once pattern as the post menu: the reason popup is wired to the row given when it
     * is first built, and is reused while typeWindow is non-null.
     */
    private void showTypeWindow(final SocialRow item) {

        if (typeWindow == null) {
            typeWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_all_tie_type_dialog, 1048575);
            typeView = typeWindow.getView(R.id.view_ziji);
            tv_seqing = (TextView) typeWindow.getView(R.id.tv_seqing);
            tv_neibu = (TextView) typeWindow.getView(R.id.tv_neibu);
            tv_weifa = (TextView) typeWindow.getView(R.id.tv_weifa);
            tv_qi = (TextView) typeWindow.getView(R.id.tv_qi);

            // Each reason option restores the alpha, closes and drops the popup, then reports the
            // post with its own trimmed label as the reason; the three options below follow the
            // same steps.
            tv_qi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(item.getMessageId(), tv_qi.getText().toString().trim(), "1");
                    }
                }
            });

            tv_weifa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;

                        getImPeachReport(item.getMessageId(), tv_weifa.getText().toString().trim(), "1");
                    }
                }
            });
            tv_neibu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(item.getMessageId(), tv_neibu.getText().toString().trim(), "1");
                    }
                }
            });
            tv_seqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(item.getMessageId(), tv_seqing.getText().toString().trim(), "1");
                    }
                }
            });
            // 取消
            typeWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                    }
                }
            });
            // Restores the alpha for any dismissal that does not go through a button.
            typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (typeWindow != null) {
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                    }
                }
            });

            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (typeWindow != null) {
            typeWindow.dismiss();
            typeWindow = null;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * The positive button dismisses the dialog and then sends the delete; the negative button only
     * dismisses it. pos is passed along, but the delete finds its row by message id.
     */
    private void showDialog(String title, String mes, final String messageId,
                            final int pos) {

        new SYDialog.Builder(activity).setTitle(title).setContent(mes)
                .setPositiveButton("确定", new IDialog.OnClickListener() {

                    @Override
                    public void onClick(final IDialog dialog) {
                        dialog.dismiss();
                        getDelMessageId(messageId, pos);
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
     * 删除朋友圈
     */
    private void getDelMessageId(final String messageId, final int pos) {
        // After the server confirms, the row whose message id matches is removed.
        Http.http.createApi(SchoolApi.class).getMessageDelete(user_key, messageId)
                .compose(bindToLifecycle())
                .compose(applySchedulers()).subscribe(newSubscriber(new CallBack() {
            @Override
            public void success(String value) {
                mProgressBar.setVisibility(View.GONE);
                if (adapter != null) {
                    // The row is matched by message id, not by the saved position, so an earlier
                    // change to the list cannot remove the wrong row. The break stops the loop
                    // right after the remove, so the loop never continues over a list that has
                    // just changed.
                    for (SocialRow row : allList) {
                        if (messageId.equals(row.getMessageId())) {
                            adapter.remove(row);
                            break;
                        }
                    }
                }
            }

            @Override
            public void fail(Object value) {
                mProgressBar.setVisibility(View.GONE);
                // The failure is shown only when CheckUtil does not treat its text as empty.
                if (!CheckUtil.isNull(value.toString())) {
                    activity.showMessage(value);
                }
            }
        }));
    }


    /**
     * On success, updates the row locally instead of reloading the list: the flag becomes 1 and
     * the count goes up by one (for example 4 to 5), then the adapter rebinds.
     */
    private void socialPraise(final SocialRow item, String messageId) {
        Http.http.createApi(SchoolApi.class).getSocialPraise(user_key, messageId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String value) {
                        LogUtil.e(value);
                        item.setIsPraise(1);
                        item.setPraiseCount(item.getPraiseCount() + 1);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void fail(Object value) {
                        if (!CheckUtil.isNull(value.toString())) {
                            activity.showMessage(value);
                        }
                    }
                }));
    }

    /**
     * The opposite local update to socialPraise: the flag becomes 0 and the count goes down by one
     * (for example 5 to 4).
     */
    private void socialPraiseCancel(final SocialRow item, String messageId) {
        Http.http.createApi(SchoolApi.class).getSocialPraiseCancel(user_key, messageId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String value) {
                        LogUtil.e(value);
                        item.setIsPraise(0);
                        item.setPraiseCount(item.getPraiseCount() - 1);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void fail(Object value) {
                        if (!CheckUtil.isNull(value.toString())) {
                            activity.showMessage(value);
                        }
                    }
                }));
    }

    /**
     * size receives the image count. Zero or a negative value leaves the column count
     * unchanged.
     */
    private void setGridviewNumColumns(GridView gridView, int size) {
        // Examples: 1 image gives 1 column, 2 give 2, and 3 to 6 (the most the grid holds after
        // trimming) give 3.
        if (1 == size) {
            gridView.setNumColumns(1);
        } else if (2 == size) {
            gridView.setNumColumns(2);
        } else if (size >= 3) {
            gridView.setNumColumns(3);
        }
    }


    /**
     * After a one-second delay on the calling thread's looper, resets to page 1 and reloads. The
     * refresh is reported finished right after the request starts, not when the response arrives.
     */
    public void update() {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pageNum = 1;
                getData();
                refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Same delayed reload as update, but it reports completion to the layout that started the
        // pull.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pageNum = 1;
                getData();
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // objBean reflects the latest response of any page, including a page-1 refresh. If it
        // exists and had no rows, a toast is shown and nothing is requested; if no response has
        // arrived yet, the next page is still requested.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (objBean != null && (objBean.getRows() == null || objBean.getRows().size() == 0)) {
                    ToastUtil.showShortToast(activity, "暂无更多数据啦 ~");
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    // Raises the page before the request; a generic failure in getData lowers it
                    // again.
                    pageNum++;
                    getData();
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    super.handleMessage(msg);
                }
            }
        }.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 根据图片张数 设置不同的item布局
     *
     * @param size 当前item里面图片的张数
     */
    private int getLayoutType(int size) {
        // Falls back to the single-image layout for 0 or negative sizes. Example: 2 gives the
        // two-image layout, and 3 to 6 share the three-image layout.
        int layout = R.layout.fragment_hot_item_pic;
        switch (size) {
            case 1:
                layout = R.layout.fragment_hot_item_pic;
                break;
            case 2:
                layout = R.layout.fragment_hot_item_pic2;
                break;
            default:
                if (size >= 3) {
                    layout = R.layout.fragment_hot_item_pic3;
                }
                break;
        }
        return layout;
    }

    @Override
    public int getLayoutResId() {
        // Layout resource for the whole fragment, which holds the list, the pull layout and the
        // tip layout.
        return R.layout.fragment_school_type;
    }
}
