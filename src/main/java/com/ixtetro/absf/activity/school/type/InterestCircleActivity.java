/*
 * Shows one interest circle, chosen by the "interestCircleId" intent extra, as a header filled
 * from a detail request above a paged list of posts from a message-list request. initActivity
 * loads the locally stored blocked-message records and builds the adapter over allList in
 * showData, then fires both requests. The list callback fills allList, drops every row whose
 * message id is among the blocked records, and notifies the adapter. Each bound row gets a
 * ClickLisenner that routes taps to the more menu, the publisher's profile screen, or the praise
 * and cancel-praise calls. The more menu can delete a post (after confirmation and server
 * success), block it (saved through the DAO and removed locally) or report it through a second
 * popup of reasons. Pull-to-refresh resets pageNum to 1 and reloads both requests, while load-more
 * moves to the next page.
 */
package com.ixtetro.absf.activity.school.type;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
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
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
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
import com.ixtetro.absf.bean.school.CircleDetailData;
import com.ixtetro.absf.bean.school.SocialListObj;
import com.ixtetro.absf.bean.school.SocialRow;
import com.ixtetro.absf.bean.school.SocialRow.CommentsBean;
import com.ixtetro.absf.bean.school.SocialRow.ImagesObjBean;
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
 * 兴趣圈详情
 */
public class InterestCircleActivity extends BaseActivity implements OnClickListener, PullToRefreshLayout.OnRefreshListener{

	@BindView(R.id.img_background)
	ImageView img_background;
	@BindView(R.id.img_header)
	ImageView img_header;
	@BindView(R.id.tv_title)
	TextView tv_title;
	@BindView(R.id.tv_joinOrOut)
	TextView tv_joinOrOut;
	@BindView(R.id.tv_desc)
	TextView tv_desc;
	@BindView(R.id.img_back)
	ImageView img_back;
	@BindView(R.id.tv_joinState)
	TextView tv_joinState;
	@BindView(R.id.tv_intreduce)
	TextView tv_intreduce;
	@BindView(R.id.listview)
	ListView listView;
	@BindView(R.id.refresh_view)
	PullToRefreshLayout refresh_view;
	private View parentView;
	
	/**
	 * Sent with the detail, list, join and withdraw requests; getStringExtra yields null when the
	 * extra is absent.
	 */
	private String interestCircleId;
	/**
	 * Built once in showData over allList, so adding rows to allList and notifying this adapter is
	 * how new pages reach the screen.
	 */
	private QuickAdapter<SocialRow> adapter;
	private List<SocialRow> allList;
	/**
	 * 1-based page index for getData; the page size is fixed at 10 there.
	 */
	private int pageNum = 1;
	
	/**
	 * msgSave holds the blocked-message records read from this DAO and is reloaded on every
	 * getData call.
	 */
	private TypeMsgDao msgDao = null;
	List<MsgData> msgSave = null;
	/**
	 * Last parsed page; onLoadMore compares its total with the adapter count to decide whether
	 * another page exists.
	 */
	private SocialListObj objBean = null;

	/**
	 * The more menu; every exit path sets this back to null, so the next tap builds a fresh window
	 * bound to the tapped row.
	 */
	private ShowHomeNoticeWindow popupWindow = null;
	private View delView = null;

	/**
	 * The report-reason popup, opened from the more menu's report entry and cleared to null on
	 * each exit path.
	 */
	private ShowHomeNoticeWindow typeWindow = null;
	private View typeView = null;

	/**
	 * Report reason labels in typeWindow; the trimmed text of the tapped label is sent as the
	 * report reason.
	 */
	private TextView tv_weifa, tv_seqing, tv_neibu,tv_qi;
	private String schoolnbr;
	
	/**
	 * Last detail response; its joined value decides whether the join button withdraws or joins,
	 * and joinIn and joinOut update it locally.
	 */
	private CircleDetailData CircleDto;

	@Override
	public int getLayoutId() {
		return R.layout.activity_interest_circle;
	}

	/**
	 * Wires the controls, then loads the header and the first page of posts.
	 */
	@Override
	public void initActivity(Bundle bundle) {
		// Reads the blocked records once here; getData reads them again before each page request.
		msgDao = TypeMsgDao.getInstances(activity);
		msgSave = msgDao.getMgsListData();

		refresh_view.setOnRefreshListener(this);
		img_back.setOnClickListener(this);
		tv_joinOrOut.setOnClickListener(this);
		
		parentView = getWindow().getDecorView();
		interestCircleId = getIntent().getStringExtra("interestCircleId");
		
		allList = new ArrayList<>();
		// Position indexes allList directly; type "3" opens the video detail screen, any other
		// type opens the picture/text detail screen, both passing the message id.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (allList.get(position).getMessageTypeId().equals("3")) {//视频详情
					Intent intent = new Intent(activity, SchoolVideoDetailActivity.class);
					intent.putExtra("messageId", allList.get(position).getMessageId());
					startActivity(intent);
				} else {
					Intent intent = new Intent(activity, SchoolPicOrTextDetailActivity.class);
					intent.putExtra("messageId", allList.get(position).getMessageId());
					startActivity(intent);
				}
			}
		});
		
		// showData runs before getData so the adapter already exists when the list callback calls
		// notifyDataSetChanged; without it that notify is skipped by the null check.
		getdetailData();
		
		showData();
		getData();
	}
	
	//获取详情
	private void getdetailData() {
		// Parses the response into CircleDetailData and fills images, title, join state, counts
		// and introduction. For example a userCount of 12 and messageCount of 30 yields "12名成员
		// 30篇帖子".
		Http.http.createApi(SchoolApi.class)
		.socialInterestCircleDetail(user_key, interestCircleId)
		.compose(bindToLifecycle())
		.compose(BaseActivity.applySchedulers())
		.subscribe(newSubscriber(new CallBack() {
			@Override
			public void success(String response) {
				LogUtil.e(response);
				if (!TextUtils.isEmpty(response)) {
					CircleDto = JsonUtil.fromJson(response, CircleDetailData.class);
					if (CircleDto != null) {
						GlideUtil.loadPicture(CircleDto.getBackgroundImage(), img_background);
						GlideUtil.loadPicture(CircleDto.getTipImage(), img_header);
						tv_title.setText(CircleDto.getInterestCircleName());
						// Only the exact value "joined" shows the member badge and the gray
						// withdraw button; any other value, including null, shows the red join
						// button.
						if ("joined".equals(CircleDto.getJoined())) {
							tv_joinState.setVisibility(View.VISIBLE);
							tv_joinOrOut.setText("取消加入");
							tv_joinOrOut.setBackground(getResources().getDrawable(R.drawable.gray_color7_radius_12_layout));
						}else {
							tv_joinState.setVisibility(View.GONE);
							tv_joinOrOut.setText("+加入");
							tv_joinOrOut.setBackground(getResources().getDrawable(R.drawable.red_radius_12_layout));
						}
						tv_intreduce.setText(CircleDto.getUserCount()+"名成员 "+CircleDto.getMessageCount()+"篇帖子");
						tv_desc.setText(CircleDto.getIntroduce());

					}

				}
			}

			@Override
			public void fail(Object error) {
				// Errors are shown only when their text passes CheckUtil.isNull; the header keeps
				// whatever it showed before.
				if (!CheckUtil.isNull(error.toString())) {
					activity.showMessage(error);
				}
			}
		}));

	}
		
	/**
	 * Requests page pageNum of the circle's posts, ten per page, and merges it into allList after
	 * filtering out blocked messages.
	 */
	private void getData() {
		mProgressBar.setVisibility(View.VISIBLE);
		// When called on the UI thread, as it is from initActivity and the refresh handlers,
		// runOnUiThread runs this block at once, so msgSave is fresh before the request is sent.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				msgSave = msgDao.getMgsListData();
				LogUtil.e("--------msgSave------" + msgSave.size());
			}
		});
		Http.http.createApi(SchoolApi.class)
				.getSocialMessageList(user_key, String.valueOf(pageNum), String.valueOf(10), interestCircleId, "",
						schoolnbr, "1","1","")
				.compose(activity.bindToLifecycle())
				.compose(BaseActivity.applySchedulers())
				.subscribe(activity.newSubscriber(new CallBack() {
					@Override
					public void success(String response) {
						mProgressBar.setVisibility(View.GONE);
						LogUtil.e(response);
						if (!TextUtils.isEmpty(response)) {
							objBean = JsonUtil.fromJson(response, SocialListObj.class);

							// Page 1 replaces the list so a refresh does not duplicate rows; later
							// pages are appended.
							if (pageNum == 1)
								allList.clear();

							if (objBean != null && objBean.getRows() != null) {
								LogUtil.e(objBean.getTotal());
								allList.addAll(objBean.getRows());
							}

							// For each blocked id the whole list is scanned and matches are
							// removed through the iterator, which avoids the
							// ConcurrentModificationException a for-each removal would throw. With
							// blocked ids {a} and rows [a, b], the list becomes [b]; earlier pages
							// are filtered again as well.
							if (msgSave != null && msgSave.size() > 0) {
								for (int i = 0; i < msgSave.size(); i++) {
									String msgId = msgSave.get(i).getMsgId();
									for (ListIterator<SocialRow> iterator = allList.listIterator(); iterator
											.hasNext();) {
										SocialRow personOne = iterator.next();
										if (msgId.equals(personOne.getMessageId())) {
											iterator.remove();
										}
									}
								}
							}

							if (adapter != null)
								adapter.notifyDataSetChanged();

						}

					}

					@Override
					public void fail(Object error) {
						mProgressBar.setVisibility(View.GONE);
						// Rolls back the increment made by onLoadMore, so the next load-more asks
						// for the same page again; page 1 is never lowered to 0.
						if (pageNum > 1)
							pageNum--;
						if (!CheckUtil.isNull(error.toString())) {
							activity.showMessage(error);
						}
					}
				}));
	}

	// 帖子UI
	private void showData() {
		// Binds one post row; type "3" shows the video player, "2" the image grid, "1" hides both,
		// followed by the avatar, counts, comments and collapsible text.
		adapter = new QuickAdapter<SocialRow>(activity, R.layout.fragment_hot_item2, allList) {
			@Override
			protected void convert(BaseAdapterHelper helper, SocialRow item) {
				// Captured for ClickLisenner, whose praise case reads allList at this position.
				int position = helper.getPosition();
				final RoundAttsImageView img_header = helper.getView(R.id.img_header);
				final NoScrollGridView gridview = helper.getView(R.id.gridview);
				final NormalGSYVideoPlayer video = helper.getView(R.id.video);

				if ("3".equals(item.getMessageTypeId())) {
					gridview.setVisibility(View.GONE);
					video.setVisibility(View.VISIBLE);

					// A new thumbnail ImageView is made on each bind and loaded with Glide from
					// the video image URL; setUp is only called when a video URL exists.
					video.getBackButton().setVisibility(View.GONE);
					// The fullscreen button opens the player in a window-level fullscreen with the
					// action bar and status bar hidden flags set to true.
					video.getFullscreenButton().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// 横竖屏切换监听
							video.startWindowFullscreen(context, true, true);
						}
					});
					ImageView imageView = new ImageView(context);
					imageView.setScaleType(ScaleType.CENTER_INSIDE);

					video.setIsTouchWiget(true);

					if (item.getVideo() != null) {
						video.setUp(item.getVideo(), true, "");
					}

					video.setThumbImageView(imageView);

					Glide.with(context).load(item.getVideoImage()).into(imageView);
				} else if ("2".equals(item.getMessageTypeId())) {

					helper.setVisible(R.id.gridview, View.VISIBLE);
					helper.setVisible(R.id.video, View.GONE);
					GridView picGridView = helper.getView(R.id.gridview);
					
					if (picGridView!=null) {
						// Works on a copy so the row's own image list keeps every entry for the
						// preview and the count badge.
						List<ImagesObjBean> strList = new ArrayList<>();
						
						if (item.getImagesObj()!=null) {
							strList.addAll(item.getImagesObj());
							// Trims to six by removing from the end down to index 6; nine images
							// lose indices 8, 7 and 6 and leave six.
							if (strList.size()>6) {
								for (int i = strList.size()-1;i>5;i--){
									strList.remove(i);
								}
							}
							
							// An empty image list hides the grid, as a null list does.
							if (strList.size()>0) {
								int nums = strList.size();
								// Column count and cell layout follow the image count: one image
								// gets one column, two get two, three or more get three.
								setGridviewNumColumns(picGridView, nums);
								picGridView.setAdapter(new QuickAdapter<ImagesObjBean>(activity,getLayoutType(nums),strList) {
									
									@Override
									protected void convert(BaseAdapterHelper helper, ImagesObjBean bean) {
										int position2 = helper.getPosition();
										
										ImageView img_view = helper.getView(R.id.img_fragment_item);
										TextView tv_picNum = helper.getView(R.id.tv_picNum);
										if (!TextUtils.isEmpty(bean.getOriginal())) {
											GlideUtil.loadPicture(bean.getOriginal(),img_view);
										}
										
										// Only the sixth cell touches the count badge: with nine
										// original images it shows "9图", with six or fewer it is
										// hidden.
										if (position2 == 5) {
											if (item.getImagesObj().size()>6) {
												if (tv_picNum != null) {
													tv_picNum.setVisibility(View.VISIBLE);
													tv_picNum.setText(item.getImagesObj().size()+"图");
												}
											}else {
												if (tv_picNum != null) {
													tv_picNum.setVisibility(View.GONE);
												}
											}
										}
										
									}
								});
							} else {
								picGridView.setVisibility(View.GONE);
							}

							// The preview gets every original image, not only the six shown; the
							// first six cells match the first six entries, so the tapped position
							// opens the same image.
							picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
									final ArrayList<ThumbViewInfo> list = new ArrayList<>();
									for (int i = 0; i < item.getImagesObj().size(); i++) {
										list.add(new ThumbViewInfo(item.getImagesObj().get(i).getOriginal()));
									}
									GPreviewBuilder.from(activity).setData(list)
											.setCurrentIndex(position)
											.setSingleFling(true).setSaveVisbile(true).setType(GPreviewBuilder.IndicatorType.Dot)
											.start();
								}
							});

						}else {
							// A null image list hides the grid, as does an empty one above.
							picGridView.setVisibility(View.GONE);
						}

					}

				} else if ("1".equals(item.getMessageTypeId())) {

					helper.setVisible(R.id.gridview, View.GONE);
					helper.setVisible(R.id.video, View.GONE);
				}
				// Falls back to the school icon both as Glide placeholder and when the post has no
				// avatar URL.
				if (!TextUtils.isEmpty(item.getPublisherHPhoto())) {
					GlideUtil.loadPicture(item.getPublisherHPhoto(), img_header, R.mipmap.school);
				} else {
					img_header.setImageResource(R.mipmap.school);
				}

				final ImageView img_more = helper.getView(R.id.img_more);
				img_more.setVisibility(View.VISIBLE);

				helper.setText(R.id.tv_name, item.getPublisherName());

				helper.setVisible(R.id.tv_time, true);
				helper.setText(R.id.tv_time, DateUtils.getStandardDate(item.getCreateTime()));

				// An isPraise of 1 shows the filled icon; any other value shows the gray one.
				helper.setImageResource(R.id.img_praise,
						item.getIsPraise() == 1 ? R.mipmap.img_zan : R.mipmap.img_zan_gray);
				helper.setText(R.id.tv_num1, item.getPraiseCount() + "");
				helper.setText(R.id.tv_num2, item.getCommentCount() + "");

				// The listener keeps the item and the list position as they were at bind time.
				// Praise acts on that position; delete matches the row by message id.
				ClickLisenner lisenner = new ClickLisenner(item, position);

				img_more.setOnClickListener(lisenner);
				helper.setOnClickListener(R.id.img_header, lisenner);
				helper.setOnClickListener(R.id.img_praise, lisenner);
				helper.setOnClickListener(R.id.img_share, lisenner);
				
				// Rows are recycled, so old comment views are removed first; without this,
				// comments from a previously bound post would pile up under this one.
				LinearLayout layout_content = (LinearLayout) helper.getView().findViewById(R.id.layout_content);
				layout_content.removeAllViews();
				List<CommentsBean> comments = item.getComments();
				if (comments != null && comments.size() > 0) {

					for (int i = 0; i < comments.size(); i++) {
						View contentView = View.inflate(context, R.layout.fragment_hot_commend_item, null);
						TextView tv_name = (TextView) contentView.findViewById(R.id.tv_name);
						TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);

						tv_name.setText(comments.get(i).getReplyName() + ": ");
						tv_content.setText(comments.get(i).getContent());

						layout_content.addView(contentView);
					}
				}

				// Text starts limited to three lines with the toggle hidden, so a recycled row
				// never keeps a toggle from another post.
				final TextView content = (TextView) helper.getView(R.id.tv_content);
				if (TextUtils.isEmpty(item.getContent())){
					content.setVisibility(View.GONE);
					helper.setVisible(R.id.tv_openOrClose,View.INVISIBLE);
				}else {
					helper.setVisible(R.id.tv_openOrClose,View.INVISIBLE);
					content.setVisibility(View.VISIBLE);
					content.setMaxLines(3);
					content.setText(item.getContent());
					// Posted so it runs after layout; before that getLayout is null and the
					// ellipsis count cannot be read.
					content.post(new Runnable() {
						@Override
						public void run() {
							if (content.getLayout()==null)
								return;
							// The last visible line reports how many characters were cut; a count
							// above zero means the text overflows three lines and the "全文" toggle
							// is shown.
							int ellipsisCount = content.getLayout().getEllipsisCount(content.getLineCount() - 1);//隐藏的行数
							if (content.getLayout() != null && ellipsisCount > 0) {
								helper.setVisible(R.id.tv_openOrClose,View.VISIBLE);
								helper.setText(R.id.tv_openOrClose,"全文");
								helper.setOnClickListener(R.id.tv_openOrClose, new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// Still ellipsized means the text is collapsed, so it
										// expands to unlimited lines and shows "收起"; otherwise it
										// collapses back to three lines and "全文".
										int hiddenCount = content.getLayout().getEllipsisCount(content.getLineCount() - 1);//隐藏的行数
										if (hiddenCount > 0){
											helper.setText(R.id.tv_openOrClose,"收起");
											content.setMaxLines(Integer.MAX_VALUE);
										}else {
											helper.setText(R.id.tv_openOrClose,"全文");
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
	 * Opens the more menu for one post; isvisiView shows the delete entry and the block entry is
	 * hidden for the user's own posts.
	 */
	private void showTieDialog(boolean isvisiView, SocialRow _item, int _position) {

		// The window and its listeners are built only when the field is null; because every exit
		// path nulls it, the listeners capture the row of the latest tap.
		if (popupWindow == null) {
			popupWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_all_fa_tie_dialog, 1048575);
			delView = popupWindow.getView(R.id.view_ziji);
			if (isvisiView) {
				delView.setVisibility(View.VISIBLE);
			} else {
				delView.setVisibility(View.GONE);
			}

			View pinbiView = popupWindow.getView(R.id.view_pinbi);
			if (_item.getUserId().equals(user_id)) {
				pinbiView.setVisibility(View.GONE);
			} else {
				pinbiView.setVisibility(View.VISIBLE);
			}

			// Delete first restores full window brightness and closes the menu, then asks for
			// confirmation before any request is made.
			popupWindow.getView(R.id.view_ziji).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (popupWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						popupWindow.dismiss();
						popupWindow = null;

						showDialog("提示", "确定要删除帖子吗?", _item.getMessageId(), _position);
					}
				}
			});

			// Block stores the message id with user_key through the DAO and removes the row now;
			// later getData calls drop it again because msgSave is reloaded each time.
			popupWindow.getView(R.id.view_pinbi).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (popupWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						popupWindow.dismiss();

						// 屏蔽文字消息操作
						MsgData msgData = new MsgData();
						msgData.setMsgId(_item.getMessageId());
						msgData.setUserId(user_key);

						msgDao.addMsgItem(msgData);
						if (adapter != null) {
							adapter.remove(_item);
							adapter.notifyDataSetChanged();
						}
						popupWindow = null;
					}
				}
			});

			// Report closes this menu and opens the reason popup for the same row.
			popupWindow.getView(R.id.view_jubo).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (popupWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						popupWindow.dismiss();

						showTypeWindow(_item);
						popupWindow = null;

					}

				}
			});

			popupWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (popupWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						popupWindow.dismiss();
						popupWindow = null;
					}

				}
			});

			// Button handlers call dismiss before clearing the field, so this listener also runs
			// for them; it restores brightness for dismissals made any other way too.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					if (popupWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						popupWindow.dismiss();
						popupWindow = null;
					}

				}
			});
			// Dims the activity to half brightness while the menu is shown; each exit path sets it
			// back to 1.0.
			LayoutParams params = activity.getWindow().getAttributes();
			params.alpha = 0.5f;
			activity.getWindow().setAttributes(params);

			popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);

		} else {
			LayoutParams params = activity.getWindow().getAttributes();
			params.alpha = 0.5f;
			activity.getWindow().setAttributes(params);

			popupWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Sends a report with the message id, the reason text and type "1", then shows the server's
	 * reply text as a toast; setVisiable brackets the request.
	 */
	private void getImPeachReport(String _msgId, String _report_resour, String _report_type) {

		setVisiable(true);
		Http.http.createApi(MineApi.class)
				.getImPeachReport(_msgId, _report_resour, _report_type, user_key)
				.compose(bindToLifecycle())
				.compose(BaseActivity.applySchedulers())
				.subscribe(newSubscriber(new CallBack() {
					@Override
					public void success(String response) {
						setVisiable(false);
						if (!TextUtils.isEmpty(response)) {
							try {
								ToastUtil.showShortToast(activity, response);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}

					@Override
					public void fail(Object error) {
						setVisiable(false);
						if (!TextUtils.isEmpty(error.toString())) {
							activity.showMessage(error);
						}
					}
				}));
	}

	/**
	 * Shows the report reasons for one post; each of the four labels sends its own text as the
	 * reason, and every exit path restores brightness and nulls the field.
	 */
	private void showTypeWindow(SocialRow _item) {

		if (typeWindow == null) {

			typeWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_all_tie_type_dialog, 1048575);
			typeView = typeWindow.getView(R.id.view_ziji);

			tv_seqing = (TextView) typeWindow.getView(R.id.tv_seqing);
			tv_neibu = (TextView) typeWindow.getView(R.id.tv_neibu);
			tv_weifa = (TextView) typeWindow.getView(R.id.tv_weifa);
			tv_qi = (TextView) typeWindow.getView(R.id.tv_qi);

			tv_qi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (typeWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						typeWindow.dismiss();
						typeWindow = null;

						getImPeachReport(_item.getMessageId(), tv_qi.getText().toString().trim(), "1");
					}
				}
			});
			
			tv_weifa.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (typeWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						typeWindow.dismiss();
						typeWindow = null;

						getImPeachReport(_item.getMessageId(), tv_weifa.getText().toString().trim(), "1");
					}
				}
			});

			tv_neibu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (typeWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						typeWindow.dismiss();
						typeWindow = null;

						getImPeachReport(_item.getMessageId(), tv_neibu.getText().toString().trim(), "1");
					}

				}
			});


			tv_seqing.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (typeWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						typeWindow.dismiss();
						typeWindow = null;

						getImPeachReport(_item.getMessageId(), tv_seqing.getText().toString().trim(), "1");

					}

				}
			});

			// Cancel closes the popup without sending a report.
			typeWindow.getView(R.id.view_cancel).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (typeWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						typeWindow.dismiss();
						typeWindow = null;
					}
				}
			});

			// Covers dismissals that do not go through the reason or cancel entries.
			typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					if (typeWindow != null) {
						LayoutParams params = activity.getWindow().getAttributes();
						params.alpha = 1.0f;
						activity.getWindow().setAttributes(params);
						typeWindow.dismiss();
						typeWindow = null;
					}

				}
			});
			// Dims the activity to half brightness while the reasons are shown.
			LayoutParams params = activity.getWindow().getAttributes();
			params.alpha = 0.5f;
			activity.getWindow().setAttributes(params);

			typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.CENTER, 0, 0);

		} else {
			LayoutParams params = activity.getWindow().getAttributes();
			params.alpha = 0.5f;
			activity.getWindow().setAttributes(params);

			typeWindow.showAtLocation(activity.findViewById(R.id.all_view), Gravity.BOTTOM, 0, 0);
		}
	}

	/**
	 * Confirmation dialog; only the positive button sends the delete request, the negative one
	 * just closes it.
	 */
	private void showDialog(String title, String msg, final String messageId, final int pos) {
		new SYDialog.Builder(activity).setTitle(title).setContent(msg)
		.setPositiveButton("确定", new IDialog.OnClickListener() {
			@Override
			public void onClick(IDialog dialog) {
				dialog.dismiss();
				getDelMessageId(messageId, pos);
			}

		}).setNegativeButton("取消", new IDialog.OnClickListener() {
			@Override
			public void onClick(IDialog dialog) {
				dialog.dismiss();
			}
		}).show();
	}

	// 删除帖子
	private void getDelMessageId(final String _msgId, final int _pos) {
		// Sends the delete request; the row stays on screen unless the server call succeeds.
		Http.http. createApi(SchoolApi.class)
		.getMessageDelete(user_key, _msgId)
		.compose(bindToLifecycle())
		.compose(BaseActivity.applySchedulers())
		.subscribe(newSubscriber(new CallBack() {
			@Override
			public void success(String response) {
				mProgressBar.setVisibility(View.GONE);
				if (adapter != null) {
					// Removes the row whose message id was deleted, and only after the server
					// accepts the delete.
					for (SocialRow row : allList) {
						// The loop stops at the first match, so at most one row is removed per
						// delete.
						if (_msgId.equals(row.getMessageId())) {
							adapter.remove(row);
							break;
						}
					}
				}

			}

			@Override
			public void fail(Object error) {
				mProgressBar.setVisibility(View.GONE);
				if (!CheckUtil.isNull(error.toString())) {
					activity.showMessage(error);
				}
			}
		}));
	}

	
	// 喜欢
	private void socialPraise(final SocialRow item, String id) {
		// On success marks the row praised and raises its count locally, for example 4 to 5, then
		// redraws without refetching the page.
		Http.http. createApi(SchoolApi.class).
		getSocialPraise(user_key, id)
		.compose(bindToLifecycle())
		.compose(BaseActivity.applySchedulers())
		.subscribe(newSubscriber(new CallBack() {
			@Override
			public void success(String response) {
				LogUtil.e(response);
				item.setIsPraise(1);
				item.setPraiseCount(item.getPraiseCount() + 1);

				adapter.notifyDataSetChanged();
			}

			@Override
			public void fail(Object error) {
				if (!CheckUtil.isNull(error.toString())) {
					activity.showMessage(error);
				}
			}
		}));
	}

	// 取消喜欢
	private void socialPraiseCancel(final SocialRow item, String id) {
		// On success clears the praised flag and lowers the count locally, for example 5 to 4,
		// then redraws.
		Http.http.createApi(SchoolApi.class)
		.getSocialPraiseCancel(user_key, id)
		.compose(bindToLifecycle())
		.compose(BaseActivity.applySchedulers())
		.subscribe(newSubscriber(new CallBack() {
			@Override
			public void success(String response) {
				LogUtil.e(response);
				item.setIsPraise(0);
				item.setPraiseCount(item.getPraiseCount() - 1);

				adapter.notifyDataSetChanged();

			}

			@Override
			public void fail(Object error) {
				if (!CheckUtil.isNull(error.toString())) {
					activity.showMessage(error);
				}
			}
		}));
	}
	
	/**
	 * Counts of zero or less leave the column setting unchanged; showData only calls this with a
	 * positive count.
	 */
	private void setGridviewNumColumns(GridView gridView,int nums) {
		if (nums == 1) {
			gridView.setNumColumns(1);
		} else if (nums == 2) {
			gridView.setNumColumns(2);
		} else if (nums >= 3) {
			gridView.setNumColumns(3);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.tv_joinOrOut:
			// Taps before the detail response arrives are ignored, since the join state is not
			// known yet.
			if (CircleDto == null) return;
			if ("joined".equals(CircleDto.getJoined())){
				joinOut();
			}else {
				joinIn();
			}
			break;
		}
		
	}

	//退出社区
	private void joinOut() {
		// Withdraws from the circle; a non-empty reply flips the local state to "unJoined" and the
		// button to red "+加入" without reloading the detail, so the member count text is left as it
		// was.
		Http.http. createApi(SchoolApi.class).socialInterestCircleWithdraw(user_key, interestCircleId)
		.compose(bindToLifecycle())
		.compose(BaseActivity.applySchedulers())
		.subscribe(newSubscriber(new CallBack() {
			@Override
			public void success(String response) {
				LogUtil.e(response);
				if (!TextUtils.isEmpty(response)){
					ToastUtil.showShortToast(activity,"退出成功");
					CircleDto.setJoined("unJoined");
					tv_joinState.setVisibility(View.GONE);
					tv_joinOrOut.setText("+加入");
					tv_joinOrOut.setBackground(getResources().getDrawable(R.drawable.red_radius_12_layout));
				}

			}

			@Override
			public void fail(Object error) {
				if (!CheckUtil.isNull(error.toString())) {
					activity.showMessage(error);
				}
			}
		}));
	}

	//加入社区
	private void joinIn() {
		// Joins the circle; a non-empty reply flips the local state to "joined", shows the member
		// badge and switches the button to gray "取消加入", without reloading the detail.
		Http.http. createApi(SchoolApi.class).socialInterestCircleJoin(user_key, interestCircleId)
		.compose(bindToLifecycle())
		.compose(BaseActivity.applySchedulers())
		.subscribe(newSubscriber(new CallBack() {
			@Override
			public void success(String response) {
				LogUtil.e(response);
				if (!TextUtils.isEmpty(response)){
					ToastUtil.showShortToast(activity,"加入成功");
					CircleDto.setJoined("joined");
					tv_joinState.setVisibility(View.VISIBLE);
					tv_joinOrOut.setText("取消加入");
					tv_joinOrOut.setBackground(getResources().getDrawable(R.drawable.gray_color7_radius_12_layout));
				}

			}

			@Override
			public void fail(Object error) {
				if (!CheckUtil.isNull(error.toString())) {
					activity.showMessage(error);
				}
			}
		}));
	}
	
	/**
	 * After a one-second delay resets to page 1 and reloads both the header and the posts; the
	 * refresh is reported finished right away, before either response arrives.
	 */
	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {

		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				pageNum = 1;
				getdetailData();
				getData();
				pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
			}
		}.sendEmptyMessageDelayed(0, 1000);


	}

	/**
	 * After a one-second delay either reports no more data or requests the next page. With a total
	 * of 25 and 20 rows shown, pageNum goes from 2 to 3 and getData runs.
	 */
	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {

		new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (objBean != null && objBean.getTotal() == adapter.getCount() && adapter != null) {
					ToastUtil.showShortToast(activity, "暂无更多数据啦~");
					pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
				} else {
					pageNum++;
					getData();
					pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
				}
			}
		}.sendEmptyMessageDelayed(0, 1000);

	}
	
	/**
	 * Releases every video player and closes any open popup so none outlives the activity's
	 * window.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		GSYVideoManager.releaseAllVideos();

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
	 * Picks the image cell layout by count in the same steps as setGridviewNumColumns: one, two,
	 * or three and more.
	 */
	private int getLayoutType(int nums) {
		int textPosType = R.layout.fragment_hot_item_pic;
		if (nums == 1) {
		textPosType = R.layout.fragment_hot_item_pic;
		} else if (nums == 2) {
		textPosType = R.layout.fragment_hot_item_pic2;
		} else if (nums >= 3) {
		textPosType = R.layout.fragment_hot_item_pic3;
		}
		return textPosType;
	}
	
    /**
     * Per-row click handler that keeps the row and its position from bind time; one instance
     * serves the more button, avatar, praise icon and share icon of a row.
     */
    private class ClickLisenner implements OnClickListener {

        private SocialRow _item;
        private int _position;

        private ClickLisenner(SocialRow row, int position) {
            this._item = row;
            this._position = position;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.img_back://返回
                	finish();
                    break;

                case R.id.img_more://更多
                	if (_item == null)
                        return;

                    // A post by the current user opens the menu with the delete entry visible;
                    // others open it without.
                    if (_item.getUserId().equals(user_id)) {
                        showTieDialog(true, _item, _position);
                    } else {
                        showTieDialog(false, _item, _position);
                    }

                    break;

                case R.id.img_header://头像 点击进入个人主页

                    if (_item == null)
                        return;

                    // Tapping one's own avatar does nothing; any other publisher's id is passed to
                    // PersonalDynamicActivity.
                    if (!TextUtils.isEmpty(_item.getUserId()) && _item.getUserId().equals(user_id)){
                        return;
                    }else {//他人进入个人动态
                        Intent intent = new Intent(activity,PersonalDynamicActivity.class);
                        intent.putExtra("userId",_item.getUserId());
                        startActivity(intent);
                    }
                    break;

                case R.id.img_praise://点赞

                    // The current praised flag picks cancel or praise; the row passed for the
                    // local count update is read from allList at the bind-time position.
                    if (_item.getIsPraise() == 1) {
                            socialPraiseCancel(allList.get(_position),_item.getMessageId());
                    } else {
                            socialPraise(allList.get(_position), _item.getMessageId());
                    }

                    break;
            }

        }
    }

}
