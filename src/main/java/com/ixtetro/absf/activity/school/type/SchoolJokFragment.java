/*
 * Shows a paged feed of school social posts from the server and lets the user like, unlike,
 * delete, block and report them. initFragment builds the list adapter over allList through
 * showData, then getData fetches the current pageNum and merges the rows into allList. Before each
 * fetch, getData reloads the locally stored blocked-post ids into msgSave and drops matching rows.
 * Pull-to-refresh sets pageNum back to 1 and load-more increments it, both after a one-second
 * delay. Two popups are created on demand, an action menu and a report-reason list; each dims the
 * activity window to half opacity while shown, and each of its close paths restores full opacity.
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
 * Implements OnRefreshListener so the pull layout drives both refresh, which reloads page 1, and
 * load-more, which requests the next page.
 */
public class SchoolJokFragment extends BaseFragment implements
		PullToRefreshLayout.OnRefreshListener {

	/**
	 * One-based page index sent with each list request. getData clears allList only when this is
	 * 1. For errors other than the two matched texts, fail() steps it back by one so the next
	 * load-more asks for the same page again.
	 */
	private int pageNum = 1;
	public static final String Tag = "SchoolJokFragment";
	@BindView(R.id.content_view)
	ListView listView;
	/**
	 * Rows behind the list, in server order across pages, with blocked ids removed. Item clicks
	 * and praise clicks index into it by position, so it must stay aligned with the adapter's
	 * rows.
	 */
	private List<SocialRow> allList;
	@BindView(R.id.refresh_view)
	PullToRefreshLayout refresh_view;
	private View parentView;
	private QuickAdapter<SocialRow> adapter;

	/**
	 * Sent as the school argument of every list request.
	 */
	private String schoolnbr;

	@BindView(R.id.tipLayout)
	TipLayout mTipLayout;
	/**
	 * Local store of posts the user has blocked; the block menu entry adds to it and getData reads
	 * from it.
	 */
	private TypeMsgDao msgDao = null;
	/**
	 * Snapshot of the blocked entries, refreshed just before each request and used to filter the
	 * response.
	 */
	List<MsgData> msgSave = null;
	/**
	 * Last parsed list response; onLoadMore checks its rows to decide whether another page exists.
	 */
	private SocialListObj objBean = null;

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_school_type;

	}

	@Override
	public void initFragment(Bundle bundle) {
		// Loads the blocked list once at start, so msgSave is not null before the first response
		// arrives.
		msgDao = TypeMsgDao.getInstances(activity);
		msgSave = msgDao.getMgsListData();
		Log.d(Tag, Tag);
		parentView = getActivity().getWindow().getDecorView();
		refresh_view.setOnRefreshListener(this);
		allList = new ArrayList<>();
		// 列表监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						SchoolPicOrTextDetailActivity.class);
				intent.putExtra("messageId",
						allList.get(position).getMessageId());
				startActivity(intent);
			}
		});

		// showData must run before getData, because the success callback calls adapter.getCount()
		// on the adapter it creates.
		showData();
		getData();
		// Retrying from the error view reissues the request for the current pageNum without
		// resetting it.
		mTipLayout.setOnNetWorkError(new TipLayout.OnNetWorkError() {
			@Override
			public void onErrorWork() {
				getData();
			}
		});
	}

	/**
	 * Requests one page of 10 posts for pageNum. On success it replaces rows on page 1 or appends
	 * them on later pages, strips blocked ids, notifies the adapter and switches the tip layout
	 * between its empty and content views.
	 */
	private void getData() {
		mProgressBar.setVisibility(View.VISIBLE);
		// When getData runs on the UI thread, runOnUiThread runs the block at once, so the
		// snapshot includes any post blocked since the last load before the request is sent.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				msgSave = msgDao.getMgsListData();
				LogUtil.e("--------msgSave------" + msgSave.size());
			}
		});
		// The page size is fixed at 10, and the remaining positional arguments are passed as the
		// constant strings shown. The lifecycle binding ties the subscription to the activity.
		Http.http.createApi(SchoolApi.class)
				.getSocialMessageList(user_key, String.valueOf(pageNum),
						String.valueOf(10), "", "1", schoolnbr, "0", "1", "")
				.compose(activity.bindToLifecycle()).compose(activity.applySchedulers())
				.subscribe(activity.newSubscriber(new CallBack() {

					@Override
					public void success(String t) {
						mProgressBar.setVisibility(View.GONE);
						LogUtil.e(t);
						// An empty response body leaves the list, the page number and the tip
						// layout unchanged.
						if (!TextUtils.isEmpty(t)) {
							objBean = JsonUtil
									.fromJson(t, SocialListObj.class);
							// Clearing only on page 1 makes refresh replace the rows while later
							// pages append. For example, page 1 gives 10 rows and page 2 then
							// brings the total to 20.
							if (pageNum == 1) {
								allList.clear();
							}
							if (objBean != null) {
								if (objBean.getRows() != null) {
									LogUtil.e(objBean.getTotal());
									allList.addAll(objBean.getRows());
								}
							}
							// Every blocked id is checked against the whole list, so rows from
							// earlier pages are filtered again on each load. The cost grows with
							// msgSave.size() times allList.size().
							if (msgSave != null) {
								if (msgSave.size() > 0) {
									for (int i = 0; i < msgSave.size(); i++) {
										String msgId = msgSave.get(i).getMsgId();
										ListIterator<SocialRow> it = allList
												.listIterator();
										while (it.hasNext()) {
											SocialRow nextVal = it.next();
											if (nextVal.getMessageId().equals(msgId)) {
												it.remove();
											}
										}
									}
								}
							}
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
							// The empty view also appears when filtering removes every row, for
							// example when all 10 rows of page 1 are blocked.
							if (adapter.getCount() == 0) {
								mTipLayout.showEmpty();
							} else {
								mTipLayout.showContent();
							}
						}
					}

					@Override
					public void fail(Object error) {
						mProgressBar.setVisibility(View.GONE);
						if ("网络不可用".equals(error.toString())) {
							mTipLayout.showNetError();
						} else if ("请求网络超时".equals(error.toString())) {
							mTipLayout.showDataError();
						} else {
							if (pageNum > 1) {
								pageNum--;
							}
							activity.showMessage(error);
							mTipLayout.showContent();
						}

					}
				}));

	}

	/**
	 * Creates the adapter on the first call and only notifies it on later calls. The adapter's
	 * convert fills each fragment_hot_item row with media, publisher header, counts, comments and
	 * collapsible text.
	 */
	private void showData() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				} else {
					adapter = new QuickAdapter<SocialRow>(activity,
							R.layout.fragment_hot_item, allList) {
						@Override
						protected void convert(final BaseAdapterHelper helper,
								final SocialRow item) {

							// The row's index at bind time. ClickLisenner and the action menu keep
							// it for later lookups in allList.
							final int position = helper.getPosition();
							Log.d("position0", position + "");
							NoScrollGridView noScrollGridView = helper
									.getView(R.id.gridview);
							NormalGSYVideoPlayer player = (NormalGSYVideoPlayer) helper
									.getView(R.id.video);
							// The message type picks the media: "3" shows the video player, "2"
							// shows the image grid, "1" hides both. Any other type id changes
							// neither view's visibility.
							if ("3".equals(item.getMessageTypeId())) {
								noScrollGridView.setVisibility(View.GONE);
								player.setVisibility(View.VISIBLE);
								player.getBackButton().setVisibility(View.GONE);
								// A new listener is set on each bind, replacing the previous one,
								// so fullscreen always opens this row's player.
								player.getFullscreenButton().setOnClickListener(
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												player.startWindowFullscreen(
														getActivity(), true,
														true);
											}
										});
								// A new thumbnail view is created on each bind and filled by Glide
								// from the post's video image.
								ImageView thumb = new ImageView(getActivity());
								thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
								player.setIsTouchWiget(true);
								if (item.getVideo() != null) {
									player.setUp(item.getVideo(), true, "");
								}
								player.setThumbImageView(thumb);
								Glide.with(getActivity())
										.load(item.getVideoImage())
										.into(thumb);

							} else if ("2".equals(item.getMessageTypeId())) {
								noScrollGridView.setVisibility(View.VISIBLE);
								player.setVisibility(View.GONE);
								if (noScrollGridView != null) {
									// Copying into a new list lets the trim to six images leave
									// the item's own image list untouched.
									List<SocialRow.ImagesObjBean> picList = new ArrayList<>();
									if (item.getImagesObj() != null) {
										picList.addAll(item.getImagesObj());
										if (picList.size() > 6) {// 如果大于6则说明只显示前六张，并且第六张最下角显示多少图
											// Removes from the end down to index 6. With 9 images,
											// indices 8, 7 and 6 go, leaving 0 to 5.
											for (int i = picList.size() - 1; i > 5; i--) {
												picList.remove(i);
											}
										}
										if (picList.size() > 0) {
											int picNum = picList.size();
											// The column count and the cell layout both follow the
											// trimmed count: 1 gives one column, 2 gives two, and
											// 3 to 6 give three.
											setGridviewNumColumns(
													noScrollGridView, picNum);// 设置几列
											noScrollGridView
													.setAdapter(new QuickAdapter<SocialRow.ImagesObjBean>(
															activity,
															getLayoutType(picNum),
															picList) {
														@Override
														protected void convert(
																BaseAdapterHelper helpers,
																SocialRow.ImagesObjBean images) {
															ImageView img_fragment_item = helpers
																	.getView(R.id.img_fragment_item);
															GlideUtil
																	.loadPicture(
																			images.getOriginal(),
																			img_fragment_item,
																			R.mipmap.default_pic);
															TextView tv_picNum = helpers
																	.getView(R.id.tv_picNum);

															// Only the sixth cell's count label is set. It shows
															// the untrimmed total, so a post with 9 images shows
															// "9图" there. Other cells keep the label state of
															// their layout.
															if (helpers.getPosition() == 5) {
																if (item.getImagesObj()
																		.size() > 6) {
																	if (tv_picNum != null) {
																		tv_picNum
																				.setVisibility(View.VISIBLE);
																		tv_picNum
																				.setText(item
																						.getImagesObj()
																						.size()
																						+ "图");
																	}
																} else {
																	if (tv_picNum != null) {
																		tv_picNum
																				.setVisibility(View.GONE);
																	}
																}
															}
														}
													});
										}
										noScrollGridView
												.setOnItemClickListener(new AdapterView.OnItemClickListener() {
													@Override
													public void onItemClick(
															AdapterView<?> parent,
															View view,
															int position,
															long id) {
														// The preview uses the item's full image list, not
														// the trimmed six, and starts at the tapped cell.
														// Tapping the sixth cell opens image 6, and the rest
														// can still be reached.
														ArrayList<ThumbViewInfo> infos = new ArrayList<>();
														for (int i = 0; i < item
																.getImagesObj()
																.size(); i++) {
															infos.add(new ThumbViewInfo(
																	item.getImagesObj()
																			.get(i)
																			.getOriginal()));
														}
														GPreviewBuilder
																.from(activity)
																.setData(infos)
																.setCurrentIndex(
																		position)
																.setSingleFling(
																		true)
																.setSaveVisbile(
																		true)
																.setType(
																		GPreviewBuilder.IndicatorType.Dot)
																.start();

													}
												});
									}
								}
							} else if ("1".equals(item.getMessageTypeId())) {
								noScrollGridView.setVisibility(View.GONE);
								player.setVisibility(View.GONE);
							}

							final RoundAttsImageView img_header = helper
									.getView(R.id.img_header);
							// Falls back to the school placeholder when the publisher photo URL is
							// empty.
							if (!TextUtils.isEmpty(item.getPublisherHPhoto())) {
								GlideUtil.loadPicture(
										item.getPublisherHPhoto(), img_header,
										R.mipmap.school);
							} else {
								img_header.setImageResource(R.mipmap.school);
							}
							helper.setText(R.id.tv_name,
									item.getPublisherName());
							helper.setVisible(R.id.tv_time, true);
							helper.setText(R.id.tv_time, DateUtils
									.getStandardDate(item.getCreateTime()));
							// The praise icon shows as liked only when isPraise is exactly 1. The
							// two counts are shown as plain numbers.
							helper.setImageResource(R.id.img_praise,
									item.getIsPraise() == 1 ? R.mipmap.img_zan
											: R.mipmap.img_zan_gray);
							helper.setText(R.id.tv_num1, item.getPraiseCount()
									+ "");
							helper.setText(R.id.tv_num2,
									item.getCommentCount() + "");
							final ImageView img_more = helper
									.getView(R.id.img_more);
							img_more.setVisibility(View.VISIBLE);
							// One listener holding this row and its bind position serves the
							// header and the praise view. ClickLisenner's switch chooses the
							// action from the clicked view's id.
							ClickLisenner clickLisenner = new ClickLisenner(
									item, position);

							img_header.setOnClickListener(clickLisenner);
							// For the user's own post, showTieDialog gets true, which shows the
							// delete entry on a newly built menu.
							img_more.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (item == null)
										return;
									if (item.getUserId().equals(user_id)) {// 是自己
										showTieDialog(true, item, position);
									} else {
										showTieDialog(false, item, position);
									}
								}
							});
							helper.setOnClickListener(R.id.img_praise,
									clickLisenner);
							helper.setOnClickListener(R.id.img_share,
									clickLisenner);
							LinearLayout layout_content = helper
									.getView(R.id.layout_content);
							// Clears the comment container first so a rebound row does not keep
							// comment views from an earlier item.
							layout_content.removeAllViews();
							List<SocialRow.CommentsBean> comments = item
									.getComments();
							if (comments != null) {
								if (comments.size() > 0) {
									// Inflates one line per comment, showing the reply name
									// followed by ": " and then the content.
									for (int i = 0; i < comments.size(); i++) {
										View view = View
												.inflate(
														getActivity(),
														R.layout.fragment_hot_commend_item,
														null);
										TextView tv_name = (TextView) view
												.findViewById(R.id.tv_name);
										TextView tv_content = (TextView) view
												.findViewById(R.id.tv_content);
										tv_name.setText(comments.get(i)
												.getReplyName() + ": ");
										tv_content.setText(comments.get(i)
												.getContent());
										layout_content.addView(view);
									}
								}
							}

							final TextView content = helper
									.getView(R.id.tv_content);
							if (TextUtils.isEmpty(item.getContent())) {
								content.setVisibility(View.GONE);
								helper.setVisible(R.id.tv_openOrClose,
										View.GONE);
							} else {
								// The toggle stays hidden until the text has been laid out and
								// measured. The text starts capped at three lines.
								helper.setVisible(R.id.tv_openOrClose,
										View.GONE);
								content.setVisibility(View.VISIBLE);
								content.setMaxLines(3);
								content.setText(item.getContent());
								// Posting delays the check until after layout, when getLayout() is
								// available. A non-zero ellipsis count on the last visible line
								// means the text was cut, and only then is the "全文" toggle shown.
								content.post(new Runnable() {
									@Override
									public void run() {
										if (content.getLayout() != null
												&& content
														.getLayout()
														.getEllipsisCount(
																content.getLineCount() - 1) > 0) {
											helper.setVisible(
													R.id.tv_openOrClose,
													View.VISIBLE);
											helper.setText(R.id.tv_openOrClose,
													"全文");
											helper.setOnClickListener(
													R.id.tv_openOrClose,
													new View.OnClickListener() {
														@Override
														public void onClick(
																View v) {
															// While the text is still cut, it expands to
															// Integer.MAX_VALUE lines and the label becomes
															// "收起". Once expanded nothing is cut, so the next
															// tap returns it to three lines.
															if (content
																	.getLayout()
																	.getEllipsisCount(
																			content.getLineCount() - 1) > 0) {
																helper.setText(
																		R.id.tv_openOrClose,
																		"收起");
																content.setMaxLines(Integer.MAX_VALUE);
															} else {
																helper.setText(
																		R.id.tv_openOrClose,
																		"全文");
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
					// The ListView gets its adapter only once, on the first showData call.
					listView.setAdapter(adapter);
				}
			}
		});
	}

	private void showDialog(String title, String content,
			final String messageId, final int pos) {
		// The positive button dismisses the dialog before starting the delete. The negative button
		// only dismisses it.
		new SYDialog.Builder(activity).setTitle(title).setContent(content)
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

	private void getDelMessageId(final String messageId, final int pos) {
		// Sends the delete for messageId. On success it hides the progress bar and removes the
		// local row through the adapter. A failure shows its message only when the error text is
		// not empty.
		Http.http.createApi(SchoolApi.class)
				.getMessageDelete(user_key, messageId)
				.compose(bindToLifecycle()).compose(applySchedulers())
				.subscribe(newSubscriber(new CallBack() {
					@Override
					public void success(String t) {
						mProgressBar.setVisibility(View.GONE);
						if (adapter != null) {
							// Removes the row whose message id was deleted, wherever it now sits.
							SocialRow deleted = null;
							for (SocialRow row : allList) {
								if (messageId.equals(row.getMessageId())) {
									deleted = row;
									break;
								}
							}
							if (deleted != null) {
								adapter.remove(deleted);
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

	// 点赞
	private void socialPraise(final SocialRow item, final String id) {
		// On success it marks the row liked and adds one to the count locally, without refetching,
		// so 4 likes become 5. The adapter is then notified.
		Http.http.createApi(SchoolApi.class).getSocialPraise(user_key, id)
				.compose(bindToLifecycle()).compose(applySchedulers())
				.subscribe(newSubscriber(new CallBack() {
					@Override
					public void success(String t) {
						LogUtil.e(t);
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

	// 取消点赞
	private void socialPraiseCancel(final SocialRow item, String id) {
		// Mirrors socialPraise: on success isPraise becomes 0 and the count drops by one, so 5
		// becomes 4.
		Http.http.createApi(SchoolApi.class).getSocialPraiseCancel(user_key, id)
				.compose(bindToLifecycle()).compose(applySchedulers())
				.subscribe(newSubscriber(new CallBack() {
					@Override
					public void success(String t) {
						LogUtil.e(t);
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
	 * Maps the image count to a cell layout: 1 gives pic, 2 gives pic2, and 3 or more give pic3.
	 * Zero or negative counts keep the single-image default. The adapter only calls it with 1 to
	 * 6.
	 */
	private int getLayoutType(int picNum) {
		int i = R.layout.fragment_hot_item_pic;
		if (picNum == 1) {
			i = R.layout.fragment_hot_item_pic;
		} else if (picNum == 2) {
			i = R.layout.fragment_hot_item_pic2;
		} else if (picNum >= 3) {
			i = R.layout.fragment_hot_item_pic3;
		}
		return i;
	}

	/**
	 * Sets the grid columns to match getLayoutType. A size of zero or less leaves the current
	 * column count unchanged.
	 */
	private void setGridviewNumColumns(GridView gridView, int size) {
		if (size == 1) {
			gridView.setNumColumns(1);
		} else if (size == 2) {
			gridView.setNumColumns(2);
		} else if (size >= 3) {
			gridView.setNumColumns(3);
		}
	}

	/**
	 * Holds the bound row and its bind-time position so one instance can handle clicks on several
	 * views in that row.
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
			case R.id.img_praise:// 点赞
				// The like state is read from the captured item, and the id comes from it too. The
				// row updated on success is looked up in allList by the bind-time position.
				if (_item.getIsPraise() == 1) {// 已经点过赞
					socialPraiseCancel(allList.get(_position),
							_item.getMessageId());
				} else {
					socialPraise(allList.get(_position), _item.getMessageId());
				}
				break;
			case R.id.img_header:// 头像的点击，进入个人页面详情
				// Opens the publisher's personal page using the post's userId.
				Intent intent = new Intent(getActivity(),
						PersonalDynamicActivity.class);
				intent.putExtra("userId", _item.getUserId());
				startActivity(intent);
				break;
			case R.id.img_more:
				// Same choice as the row's menu listener: the menu shows the delete entry only
				// when the post's userId matches user_id.
				if (_item == null)
					return;
				if (_item.getUserId().equals(user_id)) {// 是自己
					showTieDialog(true, _item, _position);
				} else {
					showTieDialog(false, _item, _position);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 刷新
	 */
	public void update() {
		// After one second, sets pageNum back to 1, reissues the request and closes the refresh
		// indicator. The indicator closes right after the request is sent, not when the response
		// arrives.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				pageNum = 1;
				getData();
				refresh_view.refreshFinish(PullToRefreshLayout.SUCCEED);// 关闭刷新
				super.handleMessage(msg);
			}
		};
		handler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
		// Same steps as update(), but it closes the indicator of the layout that started the
		// refresh.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				pageNum = 1;
				getData();
				pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);// 关闭刷新

				super.handleMessage(msg);
			}
		};
		handler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
		// If the last response had a null or empty rows list, it shows a toast and stops without
		// changing pageNum; otherwise it requests the next page. For example, after page 3 comes
		// back empty, the next pull shows the toast and pageNum stays 3. Before any response,
		// objBean is null, so the next page is requested.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (objBean != null && (objBean.getRows() == null || objBean.getRows().size() == 0)) {
					ToastUtil.showShortToast(activity, "暂无更多数据啦 ~");
					pullToRefreshLayout
							.loadmoreFinish(PullToRefreshLayout.SUCCEED);// 关闭加载更多
					return;
				} else {
					pageNum++;
					getData();
					pullToRefreshLayout
							.loadmoreFinish(PullToRefreshLayout.SUCCEED);// 关闭加载更多
					super.handleMessage(msg);
				}
			}
		};
		handler.sendEmptyMessageDelayed(0, 1000);
	}

	/**
	 * Action menu built on demand. Its close handlers set it back to null, so the next
	 * showTieDialog builds a new one bound to the tapped item.
	 */
	private ShowHomeNoticeWindow popupWindow = null;
	private View delView = null;

	/**
	 * 显示弹框
	 */
	private void showTieDialog(boolean isZiji, final SocialRow _item,
			final int _position) {
		// With no menu held, a new one is built and its entries are bound to this item. A menu
		// still held is shown again at the bottom with its earlier bindings.
		if (null == popupWindow) {
			popupWindow = new ShowHomeNoticeWindow(activity,
					R.layout.ab_all_fa_tie_dialog, 1048575);
			delView = popupWindow.getView(R.id.view_ziji);
			// The delete entry follows isZiji. The block entry is hidden when the post's userId
			// matches user_id, so users cannot block their own posts.
			if (isZiji) {
				delView.setVisibility(View.VISIBLE);
			} else {
				delView.setVisibility(View.GONE);
			}
			View view_pinbi = popupWindow.getView(R.id.view_pinbi);
			if (_item.getUserId().equals(user_id)) {
				view_pinbi.setVisibility(View.GONE);
			} else {
				view_pinbi.setVisibility(View.VISIBLE);
			}
			popupWindow.getView(R.id.view_ziji).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Delete path: restores opacity, dismisses and clears the menu, then
							// asks for confirmation before the server call.
							if (popupWindow != null) {
								WindowManager.LayoutParams lp = activity
										.getWindow().getAttributes();
								lp.alpha = 1.0f;
								activity.getWindow().setAttributes(lp);

								popupWindow.dismiss();
								popupWindow = null;

								showDialog("提示", "确定要删除帖子吗?",
										_item.getMessageId(), _position);

							}
						}
					});

			popupWindow.getView(R.id.view_pinbi).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (popupWindow != null) {
								WindowManager.LayoutParams lp = activity
										.getWindow().getAttributes();
								lp.alpha = 1.0f;
								activity.getWindow().setAttributes(lp);
								popupWindow.dismiss();

								// Block path: saves the post id with user_key to the local store
								// so later getData calls filter it out, and removes the row from
								// the adapter right away.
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
			popupWindow.getView(R.id.view_jubo).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Report path: closes this menu and opens the reason window for the
							// same item.
							if (popupWindow != null) {
								WindowManager.LayoutParams lp = activity
										.getWindow().getAttributes();
								lp.alpha = 1.0f;
								activity.getWindow().setAttributes(lp);
								popupWindow.dismiss();
								showTypeWindow(_item);
								popupWindow = null;
							}
						}
					});

			popupWindow.getView(R.id.view_cancel).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (popupWindow != null) {
								WindowManager.LayoutParams lp = activity
										.getWindow().getAttributes();
								lp.alpha = 1.0f;
								activity.getWindow().setAttributes(lp);

								popupWindow.dismiss();
								popupWindow = null;
							}
						}
					});
			// dismiss监听
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Handles any dismissal of the menu that is still held: it restores full
					// opacity and clears the field.
					if (popupWindow != null) {
						WindowManager.LayoutParams lp = activity.getWindow()
								.getAttributes();
						lp.alpha = 1.0f;
						activity.getWindow().setAttributes(lp);
						popupWindow.dismiss();

						popupWindow = null;
					}
				}
			});
			// Dims the activity window to half opacity while the menu is shown. Every close
			// handler sets it back to 1.0.
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 0.5f;
			activity.getWindow().setAttributes(lp);
			popupWindow.showAtLocation(activity.findViewById(R.id.all_view),
					Gravity.CENTER, 0, 0);
		} else {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 0.5f;
			activity.getWindow().setAttributes(lp);
			popupWindow.showAtLocation(activity.findViewById(R.id.all_view),
					Gravity.BOTTOM, 0, 0);
		}
	}

	private void getImPeachReport(final String id, String type, String typeId) {
		// Sends a report with the post id, reason text and type id, showing the progress view
		// through setVisiable while it runs. A non-empty response body is shown as a toast.
		setVisiable(true);
		Http.http.createApi(MineApi.class)
				.getImPeachReport(id, type, typeId, user_key)
				.compose(bindToLifecycle()).compose(applySchedulers())
				.subscribe(newSubscriber(new CallBack() {
					@Override
					public void success(String t) {
						setVisiable(false);
						if (!TextUtils.isEmpty(t)) {
							try {
								ToastUtil.showShortToast(activity, t);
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
	 * Reason popup, built on demand like popupWindow and set to null on each close path.
	 */
	private ShowHomeNoticeWindow typeWindow = null;
	private View typeView = null;
	private TextView tv_seqing;
	private TextView tv_neibu;
	private TextView tv_weifa;
	private TextView tv_qi;

	/**
	 * 显示弹框
	 */
	private void showTypeWindow(final SocialRow _item) {
		// Each of the four reason views sends its own label, trimmed, as the reason with type id
		// "1", so editing those labels in the layout changes what is reported.
		if (null == typeWindow) {
			typeWindow = new ShowHomeNoticeWindow(activity,
					R.layout.ab_all_tie_type_dialog, 1048575);
			typeView = typeWindow.getView(R.id.view_ziji);

			tv_seqing = (TextView) typeWindow.getView(R.id.tv_seqing);
			tv_neibu = (TextView) typeWindow.getView(R.id.tv_neibu);
			tv_weifa = (TextView) typeWindow.getView(R.id.tv_weifa);
			tv_qi = (TextView) typeWindow.getView(R.id.tv_qi);

			tv_qi.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (typeWindow != null) {
						WindowManager.LayoutParams lp = activity.getWindow()
								.getAttributes();
						lp.alpha = 1.0f;
						activity.getWindow().setAttributes(lp);

						typeWindow.dismiss();
						typeWindow = null;
						getImPeachReport(_item.getMessageId(), tv_qi.getText()
								.toString().trim(), "1");

					}
				}
			});
			tv_weifa.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (typeWindow != null) {
						WindowManager.LayoutParams lp = activity.getWindow()
								.getAttributes();
						lp.alpha = 1.0f;
						activity.getWindow().setAttributes(lp);

						typeWindow.dismiss();
						typeWindow = null;

						getImPeachReport(_item.getMessageId(), tv_weifa
								.getText().toString().trim(), "1");

					}
				}
			});
			tv_neibu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (typeWindow != null) {
						WindowManager.LayoutParams lp = activity.getWindow()
								.getAttributes();
						lp.alpha = 1.0f;
						activity.getWindow().setAttributes(lp);

						typeWindow.dismiss();
						typeWindow = null;

						getImPeachReport(_item.getMessageId(), tv_neibu
								.getText().toString().trim(), "1");
					}
				}
			});
			tv_seqing.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (typeWindow != null) {
						WindowManager.LayoutParams lp = activity.getWindow()
								.getAttributes();
						lp.alpha = 1.0f;
						activity.getWindow().setAttributes(lp);

						typeWindow.dismiss();
						typeWindow = null;

						getImPeachReport(_item.getMessageId(), tv_seqing
								.getText().toString().trim(), "1");

					}
				}
			});

			typeWindow.getView(R.id.view_cancel).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Cancel closes the reason window without sending a report.
							if (typeWindow != null) {
								WindowManager.LayoutParams lp = activity
										.getWindow().getAttributes();
								lp.alpha = 1.0f;
								activity.getWindow().setAttributes(lp);

								typeWindow.dismiss();
								typeWindow = null;
							}
						}
					});
			// dismiss监听
			typeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
				@Override
				public void onDismiss() {
					// Handles any dismissal of the reason window that is still held: it restores
					// full opacity and clears the field.
					if (typeWindow != null) {
						WindowManager.LayoutParams lp = activity.getWindow()
								.getAttributes();
						lp.alpha = 1.0f;
						activity.getWindow().setAttributes(lp);
						typeWindow.dismiss();

						typeWindow = null;
					}
				}
			});
			// Dims the window while the reason list is shown. Each close path restores full
			// opacity.
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 0.5f;
			activity.getWindow().setAttributes(lp);
			typeWindow.showAtLocation(activity.findViewById(R.id.all_view),
					Gravity.CENTER, 0, 0);
		} else {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			lp.alpha = 0.5f;
			activity.getWindow().setAttributes(lp);
			typeWindow.showAtLocation(activity.findViewById(R.id.all_view),
					Gravity.BOTTOM, 0, 0);
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Dismisses any open popup so neither stays attached to the activity window after the
		// fragment is destroyed.
		if (null != typeWindow) {
			typeWindow.dismiss();
			typeWindow = null;
		}
		if (null != popupWindow) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
