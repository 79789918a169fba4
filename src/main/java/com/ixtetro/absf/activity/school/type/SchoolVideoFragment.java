/*
 * Shows a paged, pull-to-refresh feed of video posts and lets the user praise, hide, report or
 * delete them. getData requests page pageNum (10 rows per page) from SchoolApi, puts the rows in
 * allList and removes any row whose message id the user stored as hidden through TypeMsgDao. The
 * QuickAdapter built once in showData binds each row to a video player, praise and comment counts,
 * inline comments and collapsible text. Row clicks go through ClickLisenner to a profile screen, a
 * praise toggle or a bottom menu whose actions call the server and then update allList and the
 * adapter in place.
 */
package com.ixtetro.absf.activity.school.type;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.dream.life.library.utlis.NetworkUtils;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.RoundAttsImageView;
import com.dream.life.library.widget.TipLayout;
import com.dream.life.library.widget.refresh.PullToRefreshLayout;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.school.PersonalDynamicActivity;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.api.SchoolApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.MsgData;
import com.ixtetro.absf.bean.school.SocialListObj;
import com.ixtetro.absf.bean.school.SocialRow;
import com.ixtetro.absf.db.TypeMsgDao;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.utlis.DateUtils;
import com.ixtetro.absf.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Registered with the refresh layout in initFragment, which then calls onRefresh on pull-down and
 * onLoadMore on pull-up.
 */
public class SchoolVideoFragment extends BaseFragment implements PullToRefreshLayout.OnRefreshListener{
    public final static String Tag = "SchoolVideoFragment";

    @BindView(R.id.content_view)
    ListView listView;

    @BindView(R.id.refresh_view)
    PullToRefreshLayout refresh_view;

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;

    private QuickAdapter<SocialRow> adapter;
    /**
     * Rows in display order across every loaded page: cleared on page 1, appended on later pages,
     * then filtered against hidden ids. Item clicks and praise look rows up here by position.
     */
    private List<SocialRow> allList;
    /**
     * One-based page index sent with a page size of 10. Reset to 1 on refresh, raised by
     * onLoadMore, and lowered again when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Sent unchanged as one of the filter arguments of the list request.
     */
    private String schoolnbr;
    private View parentView;
    //消息对象dao
    private TypeMsgDao msgDao = null;
    /**
     * Hidden-post records read from msgDao. They are reloaded at the start of every getData so
     * that posts hidden since the last load are filtered out too.
     */
    List<MsgData> msgSave = null;
    /**
     * Last parsed page response. onLoadMore reads its raw rows to decide whether another page is
     * worth requesting.
     */
    private SocialListObj objBean = null;
    /**
     * Action menu for one post. Each close path sets it back to null, so the next showTieDialog
     * call builds a new window bound to the clicked item.
     */
    private ShowHomeNoticeWindow popupWindow = null;
    private View delView = null;

    /**
     * Report-reason picker opened from the action menu. It follows the same build, dim and
     * clear-on-close cycle as popupWindow.
     */
    private ShowHomeNoticeWindow typeWindow =null;
    private View  typeView=null;
    private PopupWindow pop_share;
    private LinearLayout layout_share;
    /**
     * Report reason labels. The trimmed text of the one tapped is sent as the report title.
     */
    private TextView tv_seqing,tv_neibu,tv_weifa,tv_qi;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_school_type;
    }

    @Override
    public void initFragment(Bundle bundle) {
        // The DAO and the hidden list are loaded before anything is fetched, so the first page can
        // already be filtered.
        msgDao = TypeMsgDao.getInstances(activity);
        msgSave = msgDao.getMgsListData();

        parentView=getActivity().getWindow().getDecorView();

        refresh_view.setOnRefreshListener(this);

        allList = new ArrayList<>();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), SchoolVideoDetailActivity.class);
                // Uses the ListView position directly as an index into allList, so the two must
                // stay aligned.
                intent.putExtra("messageId",allList.get(position).getMessageId());
                startActivity(intent);
            }
        });

        // Builds the adapter before the first request, because the success callback of getData
        // reads adapter.getCount.
        showData();

        if (mTipLayout != null) {
            // The retry action of the tip layout repeats the same network check as startup: fetch
            // when online, otherwise show the network error again.
            mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
                @Override
                public void onErrorWork() {
                    if (NetworkUtils.isNetWorkAvailable(activity)) {
                        getData();
                    } else {
                        if (mTipLayout != null)
                            mTipLayout.showNetError();
                    }
                }
            });
        }
        if (NetworkUtils.isNetWorkAvailable(activity)) {
            getData();
        } else {
            if (mTipLayout != null)
                mTipLayout.showNetError();
        }
    }

    private void getData() {
        // Progress stays visible until success or fail hides it. An empty response body hides it
        // without changing the list.
        mProgressBar.setVisibility(View.VISIBLE);

        // Activity.runOnUiThread runs the block at once when called on the UI thread, so msgSave
        // is refreshed before the request below is built.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                msgSave = msgDao.getMgsListData();
                LogUtil.e("--------msgSave------"+msgSave.size());
            }
        });

        // Requests page pageNum with a page size of 10. The remaining fixed arguments are passed
        // through as they are. The call is bound to the activity lifecycle, and
        // BaseActivity.applySchedulers sets the threads the callbacks run on.
        Http.http.createApi(SchoolApi.class).getSocialMessageList(user_key, String.valueOf(pageNum), String.valueOf(10), "", "3", schoolnbr, "0", "1", "")
                .compose(activity.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(activity.newSubscriber(new CallBack() {
                    @Override
                    public void success(final String s) {
                        mProgressBar.setVisibility(View.GONE);
                        LogUtil.e(s);
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                objBean = JsonUtil.fromJson(s,SocialListObj.class);

                                // Page 1 replaces the list and later pages append to it. For
                                // example, page 1 with 10 rows gives 10 rows, then page 2 with 10
                                // rows gives 20.
                                if(pageNum==1){
                                    allList.clear();
                                }
                                if(objBean!=null&& objBean.getRows()!=null){
                                    LogUtil.e(objBean.getTotal());
                                    allList.addAll(objBean.getRows());
                                }

                                //去除不显示的数据
                                if (msgSave!=null && msgSave.size()>0){
                                    // For each stored hidden id, scans the whole list, earlier
                                    // pages included, and removes every row with that id through
                                    // the iterator. Two hidden ids and 20 rows cost 40
                                    // comparisons. A row with a null message id throws here and
                                    // ends in the data-error tip below.
                                    for (int j = 0; j <msgSave.size() ; j++) {
                                        String msgId = msgSave.get(j).getMsgId();
                                        ListIterator<SocialRow> iterator = allList.listIterator();
                                        while (iterator.hasNext()) {
                                            SocialRow row = iterator.next();
                                            if (row.getMessageId().equals(msgId))
                                                iterator.remove();
                                        }
                                    }
                                }

                                // Notifies only after filtering, so the list never shows rows that
                                // were just removed.
                                if(adapter!=null){
                                    adapter.notifyDataSetChanged();
                                }

                                // The choice uses the count after filtering. A first page of 3
                                // rows that are all hidden therefore shows the empty tip.
                                if (adapter.getCount() == 0) {
                                    if (mTipLayout != null)
                                        mTipLayout.showEmpty();
                                } else {
                                    if (mTipLayout != null)
                                        mTipLayout.showContent();
                                }
                            } catch (Exception e) {
                                // Parsing or filtering errors show the data-error tip instead of
                                // the list.
                                e.printStackTrace();
                                if (mTipLayout != null)
                                    mTipLayout.showDataError();
                            }
                        }
                    }

                    @Override
                    public void fail(Object body) {
                        // A failed page keeps the current list and tip state; only the message is
                        // shown. A failed later page is requested again on the next load-more.
                        mProgressBar.setVisibility(View.GONE);
                        if (pageNum > 1)
                            pageNum--;
                        if (!CheckUtil.isNull(body.toString()))
                            activity.showMessage(body);
                    }
                }));
    }

    private void showData() {
        // On the first call, builds the adapter over allList and attaches it to the ListView. On
        // later calls it only refreshes the existing adapter.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adapter!=null){
                    adapter.notifyDataSetChanged();
                    return;
                }

                // Binds each SocialRow into the shared post item layout. Rows are recycled, so
                // every view that a row can change is reset here.
                adapter = new QuickAdapter<SocialRow>(activity, R.layout.fragment_hot_item, allList) {
                    @Override
                    protected void convert(final BaseAdapterHelper helper, final SocialRow item) {
                        // Position is captured at bind time. ClickLisenner later uses it to index
                        // allList for praise.
                        final int position = helper.getPosition();

                        RoundAttsImageView imageView = (RoundAttsImageView) helper.getView(R.id.img_header);
                        NoScrollGridView gridView = (NoScrollGridView)helper.getView(R.id.gridview);
                        final NormalGSYVideoPlayer videoPlayer = (NormalGSYVideoPlayer)helper.getView(R.id.video);

                        // The shared layout can show an image grid or a video. This list always
                        // shows the video player.
                        gridView.setVisibility(View.GONE);
                        videoPlayer.setVisibility(View.VISIBLE);

                        // An empty header photo URL falls back to the default image. A failed load
                        // uses the same image as its placeholder.
                        if(!TextUtils.isEmpty(item.getPublisherHPhoto())){
                            GlideUtil.loadPicture(item.getPublisherHPhoto(), imageView,R.mipmap.school);
                        }else {
                            imageView.setImageResource(R.mipmap.school);
                        }

                        helper.setText(R.id.tv_name, item.getPublisherName());

                        helper.setVisible(R.id.tv_time,true);
                        helper.setText(R.id.tv_time, DateUtils.getStandardDate(item.getCreateTime()));
                        // A praise flag of 1 shows the filled icon and any other value shows the
                        // gray one. Counts are shown as plain numbers.
                        helper.setImageResource(R.id.img_praise,item.getIsPraise()==1?R.mipmap.img_zan:R.mipmap.img_zan_gray);
                        helper.setText(R.id.tv_num1,""+item.getPraiseCount());
                        helper.setText(R.id.tv_num2,""+item.getCommentCount());

                        ImageView img_more = (ImageView) helper.getView(R.id.img_more);
                        // One listener per bind is shared by the header, more, praise and share
                        // views. onClick chooses the action by the clicked view id.
                        ClickLisenner clickLisenner = new ClickLisenner(item, position);
                        img_more.setVisibility(View.VISIBLE);
                        img_more.setOnClickListener(clickLisenner);

                        helper.setOnClickListener(R.id.img_header, clickLisenner);
                        helper.setOnClickListener(R.id.img_praise, clickLisenner);
                        helper.setOnClickListener(R.id.img_share, clickLisenner);

                        // The inline player in the list has no back action, so its back button is
                        // hidden.
                        videoPlayer.getBackButton().setVisibility(View.GONE);

                        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the same player instance in fullscreen from the activity.
                                videoPlayer.startWindowFullscreen(getActivity(), true, true);
                            }
                        });

                        // A new thumbnail view is made on every bind and filled by Glide from the
                        // post's video image URL.
                        ImageView imageView2 = new ImageView(getActivity());
                        imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        //设置触摸显示效果
                        videoPlayer.setIsTouchWiget(true);

                        if (item.getVideo()!=null){
                            // Loads the post's video URL into the player only when the post has
                            // one.
                            videoPlayer.setUp(item.getVideo(),true,"");
                        }

                        //设置播放显示的view，为一个imageview
                        videoPlayer.setThumbImageView(imageView2);;
                        Glide.with(getActivity())
                                .load(item.getVideoImage())
                                .into(imageView2);

                        LinearLayout layout_content = (LinearLayout) helper.getView(R.id.layout_content);
                        // Clears the comments left from the row this view showed before. Without
                        // this, comments from recycled rows would pile up.
                        layout_content.removeAllViews();

                        List<SocialRow.CommentsBean> comments = item.getComments();
                        if (comments != null && comments.size() > 0){
                            // Adds one inflated line per comment in "name: content" form, in the
                            // order of the comments list.
                            for (int i = 0; i < comments.size(); i++) {
                                View view = View.inflate(getActivity(), R.layout.fragment_hot_commend_item, null);

                                TextView textView_name = (TextView) view.findViewById(R.id.tv_name);
                                TextView textView_content = (TextView) view.findViewById(R.id.tv_content);

                                textView_name.setText(comments.get(i).getReplyName() + ": ");
                                textView_content.setText(comments.get(i).getContent());

                                layout_content.addView(view);
                            }
                        }

                        final TextView tv_content = (TextView) helper.getView(R.id.tv_content);
                        // Empty text hides both the body and the toggle. Otherwise the body starts
                        // at 3 lines, with the toggle hidden until the text has been measured.
                        if (TextUtils.isEmpty(item.getContent())) {
                            tv_content.setVisibility(View.GONE);
                            helper.setVisible(R.id.tv_openOrClose, View.GONE);
                        } else {
                            helper.setVisible(R.id.tv_openOrClose, View.GONE);
                            tv_content.setVisibility(View.VISIBLE);
                            tv_content.setMaxLines(3);
                            tv_content.setText(item.getContent());

                            // The TextView layout exists only after measuring, so the truncation
                            // check runs in a posted runnable. Ellipsized characters on the last
                            // visible line mean the text did not fit in 3 lines.
                            tv_content.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tv_content.getLayout() != null && tv_content.getLayout().getEllipsisCount(tv_content.getLineCount() - 1) > 0) {
                                        helper.setVisible(R.id.tv_openOrClose, View.VISIBLE);
                                        helper.setText(R.id.tv_openOrClose, "全文");
                                        helper.setOnClickListener(R.id.tv_openOrClose, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Toggles on the current state. For example, a
                                                // 5-line post is ellipsized at 3 lines, so a tap
                                                // expands it. Once expanded, the ellipsis count is
                                                // 0, so the next tap collapses it back to 3 lines.
                                                if (tv_content.getLayout().getEllipsisCount(tv_content.getLineCount() - 1) > 0) {
                                                    helper.setText(R.id.tv_openOrClose, "收起");
                                                    tv_content.setMaxLines(Integer.MAX_VALUE);
                                                } else {
                                                    helper.setText(R.id.tv_openOrClose, "全文");
                                                    tv_content.setMaxLines(3);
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
        });
    }

    /**
     * Holds the row and the position captured when it was bound. The more and praise actions use
     * both.
     */
    private class ClickLisenner implements View.OnClickListener {
        private SocialRow _item;
        private int _position;

        private ClickLisenner(SocialRow item, int position) {
            this._item = item;
            this._position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_header:
                    // Opens the publisher's page, keyed by the row's user id.
                    Intent intent = new Intent(getActivity(), PersonalDynamicActivity.class);
                    intent.putExtra("userId",_item.getUserId());
                    startActivity(intent);
                    break;
                case R.id.img_more:
                    // The menu shows the delete entry only when the post's user id equals the
                    // current user id.
                    if(_item==null)
                        return;
                    if (_item.getUserId().equals(user_id)){
                        showTieDialog(true, _item, _position);
                    }else {
                        showTieDialog(false,_item, _position);
                    }
                    break;
                case R.id.img_praise:
                    // Cancels praise when it is set and adds praise otherwise. The row passed on
                    // is the allList element, so the success callback updates the row the list is
                    // drawing.
                    if (_item.getIsPraise() == 1) {
                        socialPraiseCancel(allList.get(_position),_item.getMessageId());
                    } else {
                        socialPraise(allList.get(_position),_item.getMessageId());
                    }
                    break;
            }
        }
    }

    /**
     * 弹出底部框
     */
    private void showTieDialog(final boolean flag, final SocialRow _item, final int _position){
        // The flag and item are applied only while the window is being built. When a window still
        // exists, it is simply shown again at the bottom.
        if(popupWindow==null){
            popupWindow = new ShowHomeNoticeWindow(activity,R.layout.ab_all_fa_tie_dialog,1048575);

            delView = popupWindow.getView(R.id.view_ziji);
            // The delete entry is shown only for the user's own post.
            if (flag) {
                delView.setVisibility(View.VISIBLE);
            } else {
                delView.setVisibility(View.GONE);
            }

            View pinbiView = popupWindow.getView(R.id.view_pinbi);
            // The hide entry is the opposite: it is shown only for other users' posts.
            if (_item.getUserId().equals(user_id)){
                pinbiView.setVisibility(View.GONE);
            }else {
                pinbiView.setVisibility(View.VISIBLE);
            }

            // Each entry first restores the window alpha to 1.0, undoing the dimming applied when
            // the menu opened, and then closes the menu.
            popupWindow.getView(R.id.view_ziji).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow=null;

                        // Deleting needs a confirmation. The server call runs only from the
                        // positive button of showDialog.
                        showDialog("提示","确定要删除帖子吗?",_item.getMessageId(),_position);
                    }
                }
            });

            popupWindow.getView(R.id.view_pinbi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();

                        //添加不显示标识
                        MsgData msgData = new MsgData();
                        msgData.setMsgId(_item.getMessageId());
                        msgData.setUserId(user_key);
                        msgDao.addMsgItem(msgData);
                        if (adapter != null) {
                            adapter.remove(_item);
                            adapter.notifyDataSetChanged();
                        }
                        popupWindow=null;
                    }
                }
            });

            popupWindow.getView(R.id.view_jubo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        // Moves from the action menu to the reason picker for the same post.
                        showTypeWindow(_item);
                        popupWindow=null;
                    }
                }
            });

            popupWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow=null;
                    }
                }
            });

            // Covers closing without an entry, such as touching outside. The null check means it
            // does nothing when a button handler has already closed and cleared the menu.
            popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(popupWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        popupWindow.dismiss();
                        popupWindow=null;
                    }
                }
            });
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            // Dims the activity window to half alpha while the menu is open. Every close path sets
            // it back to 1.0.
            lp.alpha=0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha=0.5f;
            activity.getWindow().setAttributes(lp);
            popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 举报
     */
    private void getImPeachReport(String messageId, String title, String type) {
        // Shows the busy state for the report request. Success shows the response body as a short
        // toast, and any failure message goes to the activity.
        setVisiable(true);
        Http.http.createApi(MineApi.class).getImPeachReport(messageId, title, type ,user_key)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String body) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                ToastUtil.showShortToast(activity,body);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void fail(Object body) {
                        setVisiable(false);
                        if (!TextUtils.isEmpty(body.toString()))
                            activity.showMessage(body);
                    }
                }));
    }

    /**
     * Reason picker. Each of the four labels sends the post's message id, the label's trimmed text
     * and the same type argument. The field references to the labels keep their text readable
     * after typeWindow is cleared.
     */
    private void showTypeWindow( final SocialRow _item) {
        if(typeWindow==null){
            typeWindow = new ShowHomeNoticeWindow(activity,R.layout.ab_all_tie_type_dialog,1048575);

            typeView = typeWindow.getView(R.id.view_ziji);
            tv_seqing = (TextView) typeWindow.getView(R.id.tv_seqing);

            tv_neibu = (TextView) typeWindow.getView(R.id.tv_neibu);
            tv_weifa = (TextView) typeWindow.getView(R.id.tv_weifa);
            tv_qi = (TextView) typeWindow.getView(R.id.tv_qi);

            tv_qi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(typeWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow=null;
                        // Clears the window before sending, so one tap sends a single report even
                        // if the handler runs again.
                        getImPeachReport(_item.getMessageId(), tv_qi.getText().toString().trim(), "1");


                    }
                }
            });

            tv_weifa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(typeWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow=null;

                        getImPeachReport(_item.getMessageId(), tv_weifa.getText().toString().trim(), "1");
                    }
                }
            });
            tv_neibu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(typeWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow=null;

                        getImPeachReport(_item.getMessageId(), tv_neibu.getText().toString().trim(), "1");
                    }
                }
            });
            tv_seqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(typeWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow=null;

                        getImPeachReport(_item.getMessageId(), tv_seqing.getText().toString().trim(), "1");
                    }
                }
            });

            // Cancel only restores alpha and closes the picker. No report is sent.
            typeWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(typeWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow=null;
                    }
                }
            });
            // Same re-entry guard as the action menu's dismiss listener, for closing by an outside
            // touch.
            typeWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if(typeWindow!=null){
                        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                        lp.alpha=1.0f;
                        activity.getWindow().setAttributes(lp);
                        typeWindow.dismiss();
                        typeWindow=null;
                    }
                }
            });
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha=0.5f;
            activity.getWindow().setAttributes(lp);
            // Dims the window and centers the picker on the activity's all_view, just as the
            // action menu does on first open.
            typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha=0.5f;
            activity.getWindow().setAttributes(lp);
            typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Closes both popups when the fragment is destroyed, so neither stays on the activity
        // window without it.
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

    private void showDialog(String title, String content, final String messageId, final int pos){
        // Confirmation dialog. Only the positive button goes on to the delete request, and the
        // negative button just closes it.
        new SYDialog.Builder(activity)
                .setTitle(title)
                .setContent(content)
                .setPositiveButton("确定", new IDialog.OnClickListener() {
                    @Override
                    public void onClick(IDialog dialog) {
                        dialog.dismiss();
                        getDelMessageId(messageId,pos);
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
     * Deletes a post on the server. On success the row whose message id matches is removed,
     * without reloading the page.
     */
    private void getDelMessageId(final String messageId,final int pos){
        // Sends the delete for the current user key and message id. Rows change only when the
        // server reports success.
        Http.http.createApi(SchoolApi.class).getMessageDelete(user_key, messageId)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        mProgressBar.setVisibility(View.GONE);
                        if (adapter!=null){
                            // Matching by id rather than by position still removes the right row
                            // after hides or page loads have shifted the list. Only the first
                            // match is removed.
                            for (int i = 0; i < allList.size(); i++) {
                                if (messageId.equals(allList.get(i).getMessageId())) {
                                    adapter.remove(i);
                                    break;
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(Object body) {
                        mProgressBar.setVisibility(View.GONE);
                        // A failed delete leaves the list as it is and only shows the error text.
                        if (!CheckUtil.isNull(body.toString()))
                            activity.showMessage(body);
                    }
                }));
    }

    /**
     * 点赞
     */
    private void socialPraise(final SocialRow item, final String messageID) {
        // Marks the post as praised on the server. Success updates only the local row, so no page
        // reload is needed.
        Http.http.createApi(SchoolApi.class).getSocialPraise(user_key, messageID)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        LogUtil.e(s);
                        item.setIsPraise(1);
                        // The local count is raised by one to mirror the server. A row showing 4
                        // shows 5 after the refresh.
                        item.setPraiseCount(item.getPraiseCount() + 1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(Object body) {
                        if (!CheckUtil.isNull(body.toString()))
                            activity.showMessage(body);
                    }
                }));
    }

    /**
     * 点赞取消
     */
    private void socialPraiseCancel(final SocialRow item, final String messageID) {
        // Removes the praise on the server. Success undoes the local flag and count.
        Http.http.createApi(SchoolApi.class).getSocialPraiseCancel(user_key, messageID)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                    @Override
                    public void success(String s) {
                        LogUtil.e(s);
                        item.setIsPraise(0);
                        // A row showing 5 shows 4 after the refresh. A failure leaves the flag and
                        // count unchanged.
                        item.setPraiseCount(item.getPraiseCount() - 1);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void fail(Object body) {
                        if (!CheckUtil.isNull(body.toString()))
                            activity.showMessage(body);
                    }
                }));
    }

    /**
     * 手动刷新
     */
    public void update() {
        // The no-argument Handler uses the looper of the calling thread, so this must be called
        // from a thread with a looper. After one second it reloads page 1 and marks the refresh
        // finished at once, without waiting for the response.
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

    /**
     * 下拉刷新操作
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Same one-second delayed reload of page 1 as update. The spinner is closed as soon as the
        // request has been sent.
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

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Stops paging when the last response had no rows, without changing pageNum. The
                // check reads the raw server rows, so a page whose rows were all hidden still lets
                // the next page load.
                if (objBean != null && (objBean.getRows() == null || objBean.getRows().size() == 0)){
                    ToastUtil.showShortToast(activity,"暂无更多数据啦 ~");
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    return;
                }
                // Requests the next page. If that request fails, fail lowers pageNum back to this
                // value.
                pageNum++;
                getData();
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                super.handleMessage(msg);
            }

        }.sendEmptyMessageDelayed(0, 1000);
    }
}
