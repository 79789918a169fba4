/*
 * Shows the current user's posts in a pull-to-refresh list, ten per page, and lets the user open,
 * like, delete, hide or report each one. getData fetches a page into allList, drops posts whose
 * ids are stored in the local TypeMsgDao table, and refreshes the one QuickAdapter that showData
 * builds over that same list. Row binding chooses a video player, an image grid or neither by
 * message type, and wires the avatar, like and menu buttons. The menu popup leads to deletion
 * through a confirm dialog, to hiding through the DAO, or to a report-reason popup. pageNum and
 * objBean are shared by getData, onRefresh and onLoadMore to drive paging.
 */
package com.ixtetro.absf.activity.mine;

import android.content.Intent;
import android.os.Bundle;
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

import com.bumptech.glide.Glide;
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
import com.ixtetro.absf.activity.school.type.SchoolPicOrTextDetailActivity;
import com.ixtetro.absf.activity.school.type.SchoolVideoDetailActivity;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.MsgData;
import com.ixtetro.absf.bean.school.SocialListObj;
import com.ixtetro.absf.bean.school.SocialRow;
import com.ixtetro.absf.db.TypeMsgDao;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.previewlibrary.GPreviewBuilder;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.utlis.DateUtils;
import com.ixtetro.absf.widget.HeaderView;
import com.ixtetro.absf.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 我发的贴子
 */
public class MyPostTieAty extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.head_view)
    HeaderView head_view;
    @BindView(R.id.all_view)
    View all_view;
    /**
     * One-based page number of the next request. Refresh and update reset it to 1, onLoadMore
     * raises it, and a failed later page lowers it again.
     */
    private int pageNum = 1;
    @BindView(R.id.content_view)
    ListView listView;
    /**
     * Created once in showData over allList, so changes to allList appear after
     * notifyDataSetChanged.
     */
    private QuickAdapter<SocialRow> adapter;
    @BindView(R.id.refresh_view)
    PullToRefreshLayout refresh_view;
    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    /**
     * Backing list for the adapter. The list item click and ClickLisenner read rows from it by
     * position.
     */
    private List<SocialRow> allList;
    /**
     * Local store of posts the user chose to hide. msgSave holds the rows read from it, and
     * getData filters each page against them.
     */
    private TypeMsgDao msgDao = null;
    List<MsgData> msgSave = null;
    /**
     * Last page response parsed in getData. onLoadMore compares its total against the pages
     * already requested.
     */
    SocialListObj objBean = null;
    /**
     * Menu popup for a post. It is null while not shown; each button and the dismiss listener set
     * it back to null, so the next showTieDialog builds it again.
     */
    private ShowHomeNoticeWindow popupWindow = null;
    private View delView = null;
    /**
     * Report-reason popup, with the same lifecycle as popupWindow.
     */
    private ShowHomeNoticeWindow typeWindow = null;
    private View typeView = null;
    /**
     * The four report-reason views. The displayed text of the tapped one is sent as the report
     * reason.
     */
    private TextView tv_seqing, tv_neibu, tv_weifa, tv_qi;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        if (head_view != null) {
            xiaomiNotch(head_view);
            head_view.setVisibility(View.VISIBLE);
        }

        // Hidden posts are read once here, and getData reads them again before each request.
        msgDao = TypeMsgDao.getInstances(activity);
        msgSave = msgDao.getMgsListData();

        refresh_view.setOnRefreshListener(this);
        // allList must exist before showData runs, because showData hands this list to the
        // adapter.
        allList = new ArrayList<>();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Type "3" rows open the video detail screen and all other types open the
                // picture/text detail screen. Both receive only the message id.
                if (allList.get(position).getMessageTypeId().equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("messageId", allList.get(position).getMessageId());
                    startActivity(bundle, SchoolVideoDetailActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("messageId", allList.get(position).getMessageId());
                    startActivity(bundle, SchoolPicOrTextDetailActivity.class);
                }
            }
        });
        // showData must run before getData, because the success callback calls adapter.getCount().
        showData();
        getData();
        // The error view's retry reloads whatever page pageNum currently names.
        mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
            @Override
            public void onErrorWork() {
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The progress bar is shown here and hidden again in both callbacks.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // Re-reads the hidden posts so that any hidden since the last load are filtered from this
        // page. When called from the UI thread, runOnUiThread runs the block at once, before the
        // request starts.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //拉去数据
                msgSave = msgDao.getMgsListData();
                LogUtil.e("--------msgSave------" + msgSave.size());
            }
        });
        // The request's page is captured here so the callbacks can compare it with pageNum, which
        // a refresh or load-more may have changed in the meantime.
        final int page = pageNum;
        // Requests page pageNum with a page size of 10 for user_id. The other arguments are passed
        // as fixed values.
        Http.http.createApi(SchoolApi.class)
                .getSocialMessageList(user_key, pageNum + "", 10 + "", "", "", "", "1", "1",user_id)
                .compose(activity.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(activity.<String>newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String s) {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        LogUtil.e(s);
                        // An empty body leaves the list and the tip layout as they were.
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                // A later page that arrives after a refresh is stale and is dropped.
                                if (page > pageNum) {
                                    return;
                                }
                                objBean = JsonUtil.fromJson(s, SocialListObj.class);
                                // Page 1 replaces the list and other pages append. Example: with
                                // page 3 in flight the user refreshes, so pageNum becomes 1; the
                                // page-1 reply clears and refills the list, and a page-3 reply
                                // arriving later is dropped by the guard above.
                                if (page == 1) {
                                    allList.clear();
                                }
                                if (objBean != null && objBean.getRows() != null) {
                                    LogUtil.e(objBean.getTotal());
                                    allList.addAll(objBean.getRows());
                                }
                                //过滤已 加入数据库的数据
                                if (msgSave != null && msgSave.size() > 0) {

                                    for (int i = 0; i < msgSave.size(); i++) {
                                        String msgId = msgSave.get(i).getMsgId();
                                        // A ListIterator is used so that rows can be removed while
                                        // the list is being walked.
                                        ListIterator<SocialRow> iterator = allList.listIterator();
                                        while (iterator.hasNext()) {
                                            if (msgId.equals(iterator.next().getMessageId())) {
                                                iterator.remove();
                                            }
                                        }
                                    }
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                // The empty view appears when nothing is left after filtering,
                                // even if the server returned rows.
                                if (adapter.getCount() == 0 && mTipLayout != null) {
                                    mTipLayout.showEmpty();
                                } else {
                                    if (mTipLayout != null) {
                                        mTipLayout.showContent();
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse or binding exception ends in the data-error view.
                                e.printStackTrace();
                                if (mTipLayout != null) {
                                    mTipLayout.showDataError();
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object json) {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        // Undoes the increment that onLoadMore made, but only when this failed
                        // page is still the latest request; page 1 is never decremented. Example:
                        // pageNum 3 and page 3 fails, so pageNum becomes 2 and the next load-more
                        // asks for page 3 again.
                        if (page > 1 && page == pageNum) {
                            pageNum--;
                        }
                        // Two exact failure texts select the network-error and data-error views.
                        // Any other failure is shown as a message, and the list stays visible.
                        if ("网络不可用".equals(json.toString())) {
                            mTipLayout.showNetError();
                        } else if ("请求网络超时".equals(json.toString())) {
                            mTipLayout.showDataError();
                        } else {
                            activity.showMessage(json);
                            mTipLayout.showContent();
                        }

                    }
                }));
    }

    /**
     * Builds the single row adapter over allList. convert runs on every row bind and sets each
     * view again, because list rows are recycled.
     */
    private void showData() {
        adapter = new QuickAdapter<SocialRow>(activity
                , R.layout.fragment_hot_item
                , allList
        ) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final SocialRow item) {

                // Index of this row in allList at bind time. It is handed to ClickLisenner and the
                // menu handler.
                final int position = helper.getPosition();
                Log.d("position0", position + "");
                NoScrollGridView view = (NoScrollGridView) helper.getView(R.id.gridview);
                // Each row layout holds both an image grid and a video player; the message type
                // decides which one is visible.
                final NormalGSYVideoPlayer player = (NormalGSYVideoPlayer) helper.getView(R.id.video);

                if ("3".equals(item.getMessageTypeId())) {
                    view.setVisibility(View.GONE);
                    player.setVisibility(View.VISIBLE);
                    player.getBackButton().setVisibility(View.GONE);
                    player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            player.startWindowFullscreen(activity, true, true);
                        }
                    });
                    //视频缩略图
                    ImageView imageView = new ImageView(activity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    player.setIsTouchWiget(true);
                    // The video is set up only when its URL is non-null. The thumbnail is still
                    // attached either way.
                    if (item.getVideo() != null) {
                        player.setUp(item.getVideo(),true,"");
                    }
                    player.setThumbImageView(imageView);
                    Glide.with(activity).load(item.getVideoImage()).into(imageView);
                } else if ("2".equals(item.getMessageTypeId())) {
                    view.setVisibility(View.VISIBLE);
                    player.setVisibility(View.GONE);


                    if (view != null) {
                        // Copies the images so that trimming to six leaves the item's own list
                        // intact. Example: with 9 images, the loop removes indices 8, 7 and 6,
                        // leaving six cells.
                        List<SocialRow.ImagesObjBean> imaglist = new ArrayList<SocialRow.ImagesObjBean>();
                        if (item.getImagesObj() != null) {
                            imaglist.addAll(item.getImagesObj());
                            if (imaglist.size() > 6) {
                                for (int i = imaglist.size() - 1; i > 5; i--) {
                                    imaglist.remove(i);
                                }
                            }
                            if (imaglist.size() > 0) {
                                int a = imaglist.size();
                                // The column count and the cell layout both come from the trimmed
                                // count: 1 gives one column, 2 gives two, and 3 to 6 give three.
                                setGridviewNumColumns(view, a);
                                view.setAdapter(new QuickAdapter<SocialRow.ImagesObjBean>(activity
                                        , getLayoutType(a)
                                        , imaglist
                                ) {
                                    @Override
                                    protected void convert(BaseAdapterHelper pichelper, SocialRow.ImagesObjBean imgitem) {

                                        ImageView pic = (ImageView) pichelper.getView(R.id.img_fragment_item);
                                        GlideUtil.loadPicture(imgitem.getOriginal(), pic, R.mipmap.default_pic);
                                        TextView picNum = (TextView) pichelper.getView(R.id.tv_picNum);
                                        // Only the sixth cell can show the count overlay, and only
                                        // when the post has more than six images. Example: 9
                                        // images shows "9图" on cell 5.
                                        if (pichelper.getPosition() == 5) {
                                            if (item.getImagesObj().size() > 6) {
                                                if (picNum != null) {
                                                    picNum.setVisibility(View.VISIBLE);
                                                    picNum.setText(item.getImagesObj().size() + "图");
                                                }
                                            } else {
                                                if (picNum != null) {
                                                    picNum.setVisibility(View.GONE);
                                                }
                                            }
                                        }

                                    }
                                });
                            }

                            // The preview opens the full image list, not the trimmed six, starting
                            // at the tapped cell's index.
                            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    ArrayList<ThumbViewInfo> thumbViewInfos = new ArrayList<ThumbViewInfo>();
                                    // Each preview entry is built from the original image URL.
                                    for (int i = 0; i < item.getImagesObj().size(); i++) {
                                        thumbViewInfos.add(new ThumbViewInfo(item.getImagesObj().get(i).getOriginal()));
                                    }
                                    GPreviewBuilder.from(activity)
                                            .setData(thumbViewInfos)
                                            .setCurrentIndex(position)
                                            .setSingleFling(true)
                                            .setSaveVisbile(true)
                                            .setType(GPreviewBuilder.IndicatorType.Dot)
                                            .start();
                                }
                            });
                        }
                    }
                } else if ("1".equals(item.getMessageTypeId())) {
                    // Type "1" posts are text only, so both the grid and the player are hidden.
                    view.setVisibility(View.GONE);
                    player.setVisibility(View.GONE);
                }


                RoundAttsImageView img_header = (RoundAttsImageView) helper.getView(R.id.img_header);
                // An empty avatar URL falls back to the default school image without a network
                // load.
                if (!TextUtils.isEmpty(item.getPublisherHPhoto())) {
                    GlideUtil.loadPicture(item.getPublisherHPhoto(), img_header, R.mipmap.school);
                } else {
                    img_header.setImageResource(R.mipmap.school);
                }
                helper.setText(R.id.tv_name, item.getPublisherName());
                helper.setVisible(R.id.tv_time, true);
                helper.setText(R.id.tv_time, DateUtils.getStandardDate(item.getCreateTime()));
                // An isPraise value of 1 selects the liked icon; any other value shows the grey
                // one.
                helper.setImageResource(R.id.img_praise, item.getIsPraise() == 1 ? R.mipmap.img_zan : R.mipmap.img_zan_gray);
                helper.setText(R.id.tv_num1, item.getPraiseCount() + "");
                helper.setText(R.id.tv_num2, item.getCommentCount() + "");

                ImageView img_more = (ImageView) helper.getView(R.id.img_more);
                img_more.setVisibility(View.VISIBLE);
                //点击事件
                ClickLisenner itemClickLisenner = new ClickLisenner(item, position);
                img_header.setOnClickListener(itemClickLisenner);
                img_more.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (item == null) {
                            return;
                        }
                        // The menu's delete entry is enabled only when the post's author is the
                        // current user_id.
                        if (item.getUserId().equals(user_id)) {
                            showTieDialog(true, item, position);
                        } else {
                            showTieDialog(false, item, position);
                        }
                    }
                });
                helper.setOnClickListener(R.id.img_praise, itemClickLisenner);
                helper.setOnClickListener(R.id.img_share, itemClickLisenner);
                LinearLayout layout_content = (LinearLayout) helper.getView(R.id.layout_content);
                // The comments container is recycled with the row, so old comment views are
                // cleared before this row's comments are added.
                layout_content.removeAllViews();
                List<SocialRow.CommentsBean> commments = item.getComments();
                if (commments != null && commments.size() > 0) {
                    for (int i = 0; i < commments.size(); i++) {

                        View view1 = View.inflate(activity, R.layout.fragment_hot_commend_item, null);
                        TextView tv_name = (TextView) view1.findViewById(R.id.tv_name);
                        TextView tv_content = (TextView) view1.findViewById(R.id.tv_content);

                        // Each comment is shown as "name: content" in its own inflated view.
                        tv_name.setText(commments.get(i).getReplyName() + ": ");
                        tv_content.setText(commments.get(i).getContent());
                        layout_content.addView(view1);
                    }
                }

                final TextView content = (TextView) helper.getView(R.id.tv_content);
                if (TextUtils.isEmpty(item.getContent())) {
                    content.setVisibility(View.GONE);
                    // The expand/collapse label stays hidden unless the check below finds that the
                    // text was cut.
                    helper.setVisible(R.id.tv_openOrClose, View.GONE);
                } else {
                    helper.setVisible(R.id.tv_openOrClose, View.GONE);
                    content.setVisibility(View.VISIBLE);
                    // Text starts collapsed to three lines.
                    content.setMaxLines(3);
                    content.setText(item.getContent());
                    // Posted so that the check runs after layout, when getLayout() and the line
                    // count are available. The label appears only when the last visible line is
                    // ellipsized.
                    content.post(new Runnable() {
                        @Override
                        public void run() {
                            if (content.getLayout() != null && content.getLayout().getEllipsisCount(content.getLineCount() - 1) > 0) {
                                helper.setVisible(R.id.tv_openOrClose, View.VISIBLE);
                                helper.setText(R.id.tv_openOrClose, "全文");
                                helper.setOnClickListener(R.id.tv_openOrClose, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // If the text is still ellipsized, a tap expands it to
                                        // unlimited lines; otherwise it collapses back to three
                                        // lines. The label follows the state.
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
     * Builds the menu popup when none exists and dims the window to half alpha while it shows. isZ
     * controls the delete entry, and the hide entry shows only for other users' posts. Each button
     * and the dismiss listener restore alpha to 1 and clear popupWindow.
     */
    private void showTieDialog(boolean isZ, final SocialRow _item, final int _position) {
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_all_fa_tie_dialog, 1048575);
            delView = popupWindow.getView(R.id.view_ziji);
            if (isZ) {
                delView.setVisibility(View.VISIBLE);
            } else {
                delView.setVisibility(View.GONE);
            }
            View pinbiView = popupWindow.getView(R.id.view_pinbi);
            // A user can only hide posts written by someone else.
            if (_item.getUserId().equals(user_id)) {
                pinbiView.setVisibility(View.GONE);
            } else {
                pinbiView.setVisibility(View.VISIBLE);
            }

            // The menu closes before the confirm dialog opens. The post is deleted only if that
            // dialog is confirmed.
            popupWindow.getView(R.id.view_ziji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow = null;
                        showDialog("提示", "确定要删除帖子吗?", _item.getMessageId(), _position);
                    }
                }
            });
            // Hiding saves the message id with user_key, so later getData calls filter the post
            // out, and it also removes the row from the adapter at once.
            popupWindow.getView(R.id.view_pinbi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        //屏蔽贴子
                        //数据入库
                        MsgData entity = new MsgData();
                        entity.setMsgId(_item.getMessageId());
                        entity.setUserId(user_key);
                        msgDao.addMsgItem(entity);
                        if (adapter != null) {
                            adapter.remove(_item);
                            adapter.notifyDataSetChanged();
                        }

                        popupWindow = null;
                    }
                }
            });
            // Report closes this menu and opens the reason popup for the same post.
            popupWindow.getView(R.id.view_jubo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        //举报
                        showTypeWindow(_item);
                        popupWindow = null;
                    }
                }
            });
            popupWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (popupWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });

            // Restores the window alpha and clears the field when the popup closes other than
            // through a button. The null check makes it do nothing once a button has already
            // cleared the field.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popupWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });
            //半透明度
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            // A newly built popup is shown centered in the screen root view; the else branch shows
            // an existing one at the bottom.
            popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);
        } else {
            //半透明度
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Sends a report with the message id, reason text and type, showing the loading indicator
     * until either callback runs. On success the server's text is shown as a toast.
     */
    private void getImPeachReport(String messageId, String reason, String type) {
        setVisiable(true);
        Http.http.createApi(MineApi.class).getImPeachReport(messageId, reason, type, user_key)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(this.<String>newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String s) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                ToastUtil.showShortToast(activity, s);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object json) {
                        setVisiable(false);
                        // A failure message is shown only when its text is non-empty.
                        if (!TextUtils.isEmpty(json.toString())) {
                            activity.showMessage(json);
                        }
                    }
                }));
    }

    /**
     * Builds the report-reason popup in the same way as the menu. Each of the four reason views
     * submits its own trimmed label as the reason with type "1", then closes the popup.
     */
    private void showTypeWindow(final SocialRow _item) {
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
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        // The popup is dismissed and cleared before the report request starts.
                        getImPeachReport(_item.getMessageId(), tv_qi.getText().toString().trim(), "1");
                    }
                }
            });
            tv_weifa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_weifa.getText().toString().trim(), "1");
                    }
                }
            });
            tv_neibu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_neibu.getText().toString().trim(), "1");
                    }
                }
            });
            tv_seqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                        getImPeachReport(_item.getMessageId(), tv_seqing.getText().toString().trim(), "1");

                    }
                }
            });


            // Cancel only closes the popup and restores the window alpha.
            typeWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                    }
                }
            });

            // Restores the window when the popup closes by any path other than a button, guarded
            // by the null check.
            typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (typeWindow != null) {
                        //消失的时候恢复window
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha = 1f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow = null;
                    }
                }
            });
            //半透明度
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);
        } else {
            //半透明度
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            activity.getWindow().setAttributes(lp);
            typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_type;
    }

    /**
     * Dismisses any open popup so it does not outlive the activity's window.
     */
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
     * Confirm dialog for deletion. Only the positive button goes on to getDelMessageId.
     */
    private void showDialog(String title, String content, final String messageId, final int _position) {
        new SYDialog.Builder(activity)
                .setTitle(title)
                .setContent(content)
                .setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        getDelMessageId(messageId, _position);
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
     * Deletes the post on the server. On success the first row whose message id matches is removed
     * from the adapter. The progress bar is hidden in both callbacks.
     */
    private void getDelMessageId(final String messageId, final int _position) {
        Http.http.createApi(SchoolApi.class).getMessageDelete(user_key, messageId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(this.<String>newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String s) {
                        mProgressBar.setVisibility(View.GONE);
                        if (adapter != null) {
                            // The row is removed by message id, not by the position captured
                            // when the row was bound.
                            for (SocialRow row : allList) {
                                if (messageId.equals(row.getMessageId())) {
                                    adapter.remove(row);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object json) {
                        mProgressBar.setVisibility(View.GONE);
                        // A failure message is shown only when CheckUtil does not report its text
                        // as null.
                        if (!CheckUtil.isNull(json.toString())) {
                            activity.showMessage(json);
                        }
                    }
                }));
    }

    /**
     * Click handler bound to one row. It keeps the row and its bind-time index: the avatar opens
     * the author's personal page, and the like button toggles the like.
     */
    private class ClickLisenner implements View.OnClickListener {
        private SocialRow _item;
        private int _position;

        private ClickLisenner(SocialRow _item, int _position) {
            this._item = _item;
            this._position = _position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.img_header:
                    Intent per_intent = new Intent(activity, PersonalDynamicActivity.class);
                    // The author's user id is the only extra passed to the personal page.
                    per_intent.putExtra("userId", _item.getUserId());
                    startActivity(per_intent);
                    break;

                case R.id.img_praise:
                    // A liked post (isPraise 1) sends a cancel, any other value sends a like. The
                    // row that gets updated is read from allList by the bind-time index when the
                    // click happens.
                    if (_item.getIsPraise() == 1) {
                        socialPraiseCancel(allList.get(_position), _item.getMessageId());
                    } else {
                        socialPraise(allList.get(_position), _item.getMessageId());
                    }
                    break;

                case R.id.img_comment:

                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Likes the post on the server. On success it updates the row in place and redraws, without
     * reloading the page. Example: a count of 4 becomes 5 and the icon turns to liked.
     */
    private void socialPraise(final SocialRow item, String messageId) {
        Http.http.createApi(SchoolApi.class).getSocialPraise(user_key, messageId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(this.<String>newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String s) {
                        LogUtil.e(s);
                        item.setIsPraise(1);
                        item.setPraiseCount(item.getPraiseCount() + 1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(Object json) {
                        if (!CheckUtil.isNull(json.toString())) {
                            activity.showMessage(json);
                        }
                    }
                }));
    }

    /**
     * Removes the like on the server. On success it sets isPraise to 0 and lowers the count by
     * one, for example from 5 to 4.
     */
    private void socialPraiseCancel(final SocialRow item, String messageId) {
        Http.http.createApi(SchoolApi.class).getSocialPraiseCancel(user_key, messageId)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(this.<String>newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String s) {
                        LogUtil.e(s);
                        item.setIsPraise(0);
                        item.setPraiseCount(item.getPraiseCount() - 1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(Object json) {
                        if (!CheckUtil.isNull(json.toString())) {
                            activity.showMessage(json);
                        }
                    }
                }));
    }

    /**
     * Maps the image count to columns: 1 gives 1, 2 gives 2, and 3 or more give 3. Zero or a
     * negative count leaves the grid as it was; the caller passes only positive counts.
     */
    private void setGridviewNumColumns(GridView view, int size) {
        if (size == 1) {
            view.setNumColumns(1);
        } else if (size == 2) {
            view.setNumColumns(2);
        } else if (size >= 3) {
            view.setNumColumns(3);
        }
    }

    /**
     * Public entry that reloads from page 1 just like a pull-down refresh. The refresh is reported
     * as finished as soon as the request starts.
     */
    public void update() {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                pageNum = 1;
                getData();
                refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);

            }
        });


    }

    //下拉刷新
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Resets paging to page 1 and reloads. The indicator finishes right away instead of
        // waiting for the reply; the page guard in getData drops any later page still in flight.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                pageNum = 1;
                getData();
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

            }
        });
    }

    //加载更多
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Loading stops once the pages requested cover the server total. objBean comes
                // from the most recent successful response; without one, the current page is
                // requested again.
                if (objBean != null && objBean.getTotal() <= pageNum * 10) {
                    ToastUtil.showShortToast(activity, "暂无更多数据啦 ~");
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                } else {
                    if (objBean != null) {
                        pageNum++;
                    }
                    getData();
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
            }
        });
    }

    /**
     * Picks the grid cell layout from the image count: single, two-up or three-up. A count below 1
     * keeps the single layout.
     */
    private int getLayoutType(int size) {
        int layoutType = R.layout.fragment_hot_item_pic;
        if (size == 1) {
            layoutType = R.layout.fragment_hot_item_pic;
        } else if (size == 2) {
            layoutType = R.layout.fragment_hot_item_pic2;
        } else if (size >= 3) {
            layoutType = R.layout.fragment_hot_item_pic3;
        }
        return layoutType;
    }
}
