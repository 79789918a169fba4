/*
 * Shows a searchable, filterable two-column grid of activities, loaded ten at a time from the
 * activity list API. Setup reads a keyword from the launching bundle, loads the category tree for
 * the category selector, and fetches page one. Keyword, category, status and the popup's three
 * toggles are each kept in a string field, and all of them go into every list request. Picking one
 * filter clears the others and restarts from page one. Pull-to-refresh and load-more drive the
 * page counter. A request counter drops responses from superseded requests.
 */
package com.ixtetro.absf.activity.huodong;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.http.JsonUtil;
import com.dream.life.library.utlis.CheckUtil;
import com.dream.life.library.utlis.KeyBoardUtil;
import com.dream.life.library.utlis.ToastUtil;
import com.dream.life.library.widget.TipLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixtetro.absf.R;
import com.ixtetro.absf.api.HuoDongApi;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.bean.HuoDongEnity;
import com.ixtetro.absf.bean.hdong.HDetalisBean;
import com.ixtetro.absf.bean.hdong.ZhuanTiBean;
import com.ixtetro.absf.dialog.ShowHomeNoticeWindow;
import com.ixtetro.absf.utlis.zujian.ShopZujian;
import com.ixtetro.absf.widget.OvalImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen state lives in plain fields that the listeners, popups and callbacks all share, and every
 * list request reads them. Any new filter therefore has to be reset wherever the others are reset,
 * or it will stay active alongside them.
 */
public class HuoSearchAty extends BaseActivity {
    @BindView(R.id.view_ll)
    LinearLayout view_ll;
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.back_img)
    ImageView back_img;
    @BindView(R.id.add_recycle)
    RecyclerView add_recycle;
    /**
     * Backing list handed to the adapter. A page-one response clears it, and every later page is
     * appended to it.
     */
    List<HDetalisBean.RowsBean> mData = new ArrayList<>();
    MCommonAdapter<HDetalisBean.RowsBean> adapter = null;

    @BindView(R.id.tipLayout)
    TipLayout mTiplayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartrefresh;
    /**
     * Category filter sent as "typeId". It is empty when no category is chosen, and getTypeId
     * fills it from the category selector's choice.
     */
    String typeId = "";


    @BindView(R.id.tv_catory)
    TextView tv_catory;
    @BindView(R.id.huo_view)
    View huo_view;

    /**
     * Keyword sent as "name". It is seeded from the bundle's "type_key", kept in step with the
     * search box by the text watcher, and blanked by every other filter selector.
     */
    String ddchooseStr = "";

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;

    /**
     * Status labels in the order the status selector shows them. initData fills it.
     */
    List<String> mStatsDto = new ArrayList<>();
    OptionsPickerView pvOptions = null;
    /**
     * First-level categories from getAtyAcListData. They are appended on each successful load, and
     * getTypeId searches them by name.
     */
    List<HuoDongEnity.RowsBean> mHDNeis = new ArrayList<>();
    HuoDongEnity dongEnity = null;
    /**
     * Category selector labels. "全部" comes first, then each category name in the order of mHDNeis.
     */
    List<String> mHDneisStr = new ArrayList<>();
    /**
     * Parallel lists for the two-level option picker: a first-level entry per category and, per
     * category that has children, a list of subclass names.
     */
    private ArrayList<ZhuanTiBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Created lazily by showWindwow. refershData nulls it, so the next open builds a fresh one.
     */
    private ShowHomeNoticeWindow popupWindow = null;
    private ImageView img_new, img_hot;
    LinearLayout new_view, hot_view;
    private ImageView yuan_img;
    /**
     * Status code sent to the API. It is empty for all, and "1" to "4" otherwise, as mapped in the
     * status selector.
     */
    private String status = "";
    /**
     * Ordering toggles: "1" when on, empty when off.
     */
    private String newest = "";
    private String hottest = "";
    /**
     * Three-state toggle. Empty means unset, and it flips between "1" and "2" once tapped. Only
     * the other selectors put it back to empty.
     */
    private String InOurospital = "";

    @Override
    public int getLayoutId() {
        return R.layout.ab_aty_huodong_search_ll_view;
    }

    @Override
    public void onGetBundle(Bundle bundle) {
        super.onGetBundle(bundle);
        // An empty default keeps ddchooseStr non-null when the caller passes no keyword.
        ddchooseStr = bundle.getString("type_key", "");
    }

    @Override
    public void initListener() {
        super.initListener();
        // Typing only records the keyword. No request is sent until the keyboard's search action
        // or another refresh.
        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                    ddchooseStr = "";
                } else {
                    ddchooseStr = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a fresh page-one query. Returning true
                // consumes it, and other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refershData();
                    return true;
                }
                return false;
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // After a one-second delay, it decides whether another page exists by comparing
                // the loaded row count with the total from the last response.
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        // With a total of 23, three pages give 10, 20, then 23 rows. At 23 the
                        // footer is finished with no-more-data set, and no request is sent.
                        if (adapter != null && mTopHData != null && adapter.getCount() == mTopHData.getTotal()) {
                            mSmartrefresh.finishLoadMore(1, true, true);
                        } else {
                            // The page number goes up before the request. If the request fails,
                            // getTypeData's fail handler steps it back so the same page is
                            // retried.
                            offest++;
                            getTypeData();
                            if (adapter != null) adapter.notifyDataSetChanged();
                            // The third argument is false, so load-more stays enabled for further
                            // pages.
                            mSmartrefresh.finishLoadMore(1, true, false);
                        }
                    }
                }, 1000L);

            }
        });
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Rows are cleared at once so stale items vanish during the two-second delay,
                // before page one is requested again.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.clear();
                }
                mSmartrefresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        offest = 1;
                        getTypeData();
                        if (adapter != null) adapter.notifyDataSetChanged();
                        mSmartrefresh.finishRefresh();
                        // Re-enables load-more in case an earlier load reached the total.
                        mSmartrefresh.resetNoMoreData();

                    }
                }, 2000L);
            }
        });
    }

    /**
     * Posts the user key and the given keyword to the insert endpoint. The response body is not
     * used, and only a failure reaches the user as a message.
     */
    private void getZhappAtyInsert(String id) {
        Http.http.createApi(HuoDongApi.class)
                .getZhappAtyInsert(user_key, id)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                               @Override
                               public void success(String data) {

                                   if (TextUtils.isEmpty(data)) {
                                   } else {

                                   }
                               }

                               @Override
                               public void fail(Object data) {
                                   // Only a non-empty error text is shown.
                                   if (!CheckUtil.isNull(data.toString()))
                                       activity.showMessage(data);
                               }

                           }
                ));
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Adjusts the top layout for notched screens when the container was bound.
        if (view_ll != null)
            xiaomiNotch(view_ll);
        // Putting the bundle keyword in the box also fires the text watcher, which writes the same
        // value back to ddchooseStr.
        edit_name.setText(ddchooseStr);
        // Status labels and the adapter are prepared first, so the first list response can be
        // shown. The category load and the list load then run in parallel.
        initData();
        initAdater();
        status = "";
        getAtyAcListData();
        // The keyword is sent to the insert endpoint only when the screen was opened with one.
        if (!TextUtils.isEmpty(ddchooseStr)) {
            getZhappAtyInsert(ddchooseStr);
        }
        getTypeData();
    }

    private void initAdater() {
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(HuoSearchAty.this.activity, 2);
        add_recycle.setLayoutManager(manager);
        adapter = new MCommonAdapter<HDetalisBean.RowsBean>(activity, R.layout.item_huodong_frag_remen_layout, mData) {
            @Override
            protected void convert(final ViewHolder holder, final HDetalisBean.RowsBean oo, final int position) {
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The row's id is passed as a string under "type_key", the same bundle key
                        // this screen reads its keyword from.
                        bundle.putString("type_key", String.valueOf(oo.getId()));
                        HuoSearchAty.this.startActivity(bundle, AllHuoDetalisAty.class);
                    }
                });

                TextView status = (TextView) holder.getView(R.id.tv_status);
                // Codes 1 to 4 match the values the status picker sends. Any other code clears the
                // label.
                switch (oo.getStatus()) {
                    case "1":
                        status.setText("报名中");
                        break;
                    case "2":
                        status.setText("等待中");
                        break;
                    case "3":
                        status.setText("进行中");
                        break;
                    case "4":
                        status.setText("已结束");
                        break;
                    default:
                        status.setText("");
                        break;
                }

                TextView tv_date = (TextView) holder.getView(R.id.tv_date);
                // Shows sign-ups over capacity, for example 12 and 30 give "12/30".
                holder.setText(R.id.tv_sign, oo.getSignUpNum() + "/" + oo.getNumber());

                String imgStr = oo.getBanner();
                OvalImageView pic_img = (OvalImageView) holder.getView(R.id.pic_img);
                // Loads the banner with its top corners rounded by 10.
                GlideUtil.loadTopFillet(HuoSearchAty.this.activity, imgStr, pic_img, 10);
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                if (!TextUtils.isEmpty(oo.getName())) {
                    tv_title.setText(oo.getName());
                }
                if (!TextUtils.isEmpty(oo.getTypeSubclassName())) {
                    tv_content.setText(oo.getTypeSubclassName());
                }
                // Start and end times are joined with "至", whatever their formats.
                tv_date.setText(oo.getActivityStartTime() + "至" + oo.getActivityEndTime());
            }
        };
        add_recycle.setAdapter(adapter);
        tv_status.setText("全部");
    }


    /**
     * Labels are added in the order that maps to status codes: position 0 is all (empty code), and
     * positions 1 to 4 give "1" to "4".
     */
    private void initData() {
        mStatsDto.add("全部");
        mStatsDto.add("报名中");
        mStatsDto.add("等待中");
        mStatsDto.add("进行中");
        mStatsDto.add("已结束");

    }

    //类别
    private void initOptionPicker() {
        // Builds the two-level picker from options1Items and options2Items. It must run only after
        // getAtyAcListData has filled them.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both parallel lists. options2Items holds an entry only for
                // categories with children, so the indexes match only when every category has
                // some.
                String tx1 = options1Items.get(options1).getPickerViewText();
                String tx2 =
                        options2Items.get(options1).get(option2);
                // A second-level text containing "占" is refused: the picker is reopened and the
                // text is shown as a toast. Any other choice is accepted with no further action.
                if (tx2.contains("占")) {
                    pvOptions.show();
                    ToastUtil.showShortToast(activity, tx2);
                    return;
                }

            }

        }).setTitleText("上课时间").setTitleColor(getResources().getColor(R.color.ab_all_text_color))
                .isRestoreItem(true)
                .isCenterLabel(true)
                .build();

        pvOptions.setPicker(options1Items, options2Items);

    }

    /**
     * Concatenates the ids of every category whose name equals tx1. One match gives that id, and
     * no match gives an empty string, which the request treats as no category.
     */
    private String getTypeId(String tx1) {
        StringBuffer sf = new StringBuffer();
        for (int i = 0; i < mHDNeis.size(); i++) {
            HuoDongEnity.RowsBean cbean = mHDNeis.get(i);
            if (cbean.getCategoriesName().equals(tx1)) {
                sf.append(cbean.getId());
            }
        }
        return sf.toString();
    }

    /**
     * Fetches the category tree once. It builds both the selector labels and the picker's two
     * levels in a single pass over the categories.
     */
    private void getAtyAcListData() {
        Http.http.createApi(HuoDongApi.class)
                .getAtyAcList()
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                               @Override
                               public void success(String data) {
                                   if (TextUtils.isEmpty(data)) {
                                   } else {
                                       // Parsed with JsonUtil here, while the activity list uses
                                       // fastjson directly.
                                       dongEnity = JsonUtil.fromJson(data, HuoDongEnity.class);
                                       // 1级
                                       if (dongEnity != null && dongEnity.getRows() != null)
                                           mHDNeis.addAll(dongEnity.getRows());
                                       // Labels are rebuilt from scratch, with "全部" always at
                                       // index 0. This is why the selectors test for that string
                                       // before using getTypeId.
                                       mHDneisStr.clear();
                                       mHDneisStr.add("全部");
                                       for (int i = 0; i < mHDNeis.size(); i++) {
                                           HuoDongEnity.RowsBean chilBean = mHDNeis.get(i);
                                           mHDneisStr.add(chilBean.getCategoriesName());

                                           ZhuanTiBean zhBean = new ZhuanTiBean();
                                           zhBean.setId(chilBean.getId());
                                           zhBean.setCategoriesName(chilBean.getCategoriesName());
                                           options1Items.add(zhBean);

                                           //2级
                                           ArrayList<String> options2Item = new ArrayList<>();

                                           // 拿到2级数据
                                           if (chilBean != null && chilBean.getChilds() != null && chilBean.getChilds().size() > 0) {
                                               List<HuoDongEnity.RowsBean.ChildsBean> twoItem = chilBean.getChilds();
                                               for (int j = 0; j < twoItem.size(); j++) {
                                                   HuoDongEnity.RowsBean.ChildsBean cBean = twoItem.get(j);
                                                   options2Item.add(cBean.getSubclassName());
                                               }
                                               options2Items.add(options2Item);
                                           }
                                           // The picker is built once, at the last category, after
                                           // all levels exist. With zero categories it is never
                                           // built and pvOptions stays null.
                                           if (i == mHDNeis.size() - 1)
                                               initOptionPicker();
                                       }
                                   }
                               }

                               @Override
                               public void fail(Object data) {
                                   if (!CheckUtil.isNull(data.toString()))
                                       activity.showMessage(data);
                               }

                           }
                ));
    }

    @OnClick({R.id.back_img, R.id.tv_catory, R.id.tv_status, R.id.tv_shaixuan})
    public void onClick(View view) {
        // The keyboard is hidden before any popup or selector opens, so it doesn't cover them.
        KeyBoardUtil.hideSoftKeyboard(activity);
        switch (view.getId()) {
            case R.id.back_img://取消按钮
                finish();
                break;
            case R.id.tv_catory:
                // Opens the category list only once labels exist. Before the category load
                // succeeds, mHDneisStr is empty and the tap does nothing.
                if (mHDneisStr.size() > 0)
                    ShopZujian.getInstance().onShowWindow("选择活动类型", activity, 0, mHDneisStr, huo_view, new ShopZujian.OnClickListener() {
                        @Override
                        public void onCallBacK(String chooseStr) {
                            // Choosing a category clears the keyword, status and popup toggles and
                            // goes back to page one, so only the category filter is sent.
                            offest = 1;
                            ddchooseStr = "";
                            edit_name.setText("");
                            status = "";
                            tv_status.setText("全部");
                            newest = "";
                            hottest = "";
                            InOurospital = "";
                            if ("全部".equals(chooseStr)) {
                                typeId = "";
                                tv_catory.setText("全部");
                            } else {
                                tv_catory.setText(chooseStr);
                                typeId = getTypeId(chooseStr);
                            }
                            // Re-enables load-more, which may have been disabled by the previous
                            // filter reaching its total.
                            mSmartrefresh.resetNoMoreData();
                            getTypeData();

                        }
                    });
                break;
            case R.id.tv_status:
                if (mStatsDto.size() > 0)
                    ShopZujian.getInstance().onShowWindow("选择活动状态", activity, 0, mStatsDto, huo_view, new ShopZujian.OnClickListener() {
                        @Override
                        public void onCallBacK(String chooseStr) {
                            // Choosing a status clears the keyword, category and popup toggles and
                            // restarts from page one.
                            offest = 1;

                            ddchooseStr = "";
                            edit_name.setText("");
                            newest = "";
                            typeId = "";
                            tv_catory.setText("全部");
                            hottest = "";
                            InOurospital = "";
                            // Maps the label to its code, for example "进行中" gives "3". A label not
                            // listed leaves status as it was.
                            if ("全部".equals(chooseStr)) {
                                status = "";
                            } else if ("报名中".equals(chooseStr)) {
                                status = "1";
                            } else if ("等待中".equals(chooseStr)) {
                                status = "2";
                            } else if ("进行中".equals(chooseStr)) {
                                status = "3";
                            } else if ("已结束".equals(chooseStr)) {
                                status = "4";
                            }
                            tv_status.setText(chooseStr);
                            mSmartrefresh.resetNoMoreData();
                            getTypeData();
                        }
                    });
                break;
            case R.id.tv_shaixuan:
                showWindwow();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (pvOptions != null) {
            if (pvOptions.isShowing()) {
                pvOptions.dismiss();
                pvOptions = null;
            }
        }
    }

    /**
     * The first call builds the popup, wires its toggles and shows it centered. Later calls
     * re-show the same instance at the bottom. Both paths dim the window to half opacity, and
     * closing restores full opacity.
     */
    private void showWindwow() {
        if (popupWindow == null) {
            popupWindow = new ShowHomeNoticeWindow(activity, R.layout.ab_teacher_huo_search_show, 1048575);
            // 点击事件
            View view = popupWindow.getConentView();
            // The cancel button restores the window's opacity before dismissing, so the screen
            // does not stay dimmed.
            view.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
                        lp2.alpha = 1f;
                        activity.getWindow().setAttributes(lp2);
                        popupWindow.dismiss();
                    }
                }
            });
            // Restores full opacity however the popup closes, including outside touches.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (popupWindow != null) {
                        WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
                        lp2.alpha = 1f;
                        activity.getWindow().setAttributes(lp2);
                        popupWindow.dismiss();
                    }
                }
            });

            img_new = (ImageView) popupWindow.getView(R.id.img_new);
            img_hot = (ImageView) popupWindow.getView(R.id.img_hot);

            yuan_img = (ImageView) popupWindow.getView(R.id.yuan_img);
            new_view = (LinearLayout) popupWindow.getView(R.id.new_view);
            hot_view = (LinearLayout) popupWindow.getView(R.id.hot_view);


            // The icon shows the toggle's state at the time the popup is built: the released icon
            // only when the value is "1".
            if ("".equals(InOurospital)) {
                yuan_img.setImageResource(R.mipmap.apply_job_nor);
            } else if ("2".equals(InOurospital)) {
                yuan_img.setImageResource(R.mipmap.apply_job_nor);
            } else if ("1".equals(InOurospital)) {
                yuan_img.setImageResource(R.mipmap.apply_job_release);
            }
            // The toggle clears every other filter. It then goes from empty or "2" to "1", or from
            // "1" to "2", and reloads. For example, three taps give "1", "2", "1".
            yuan_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offest = 1;
                    ddchooseStr = "";
                    edit_name.setText("");
                    status = "";
                    tv_status.setText("全部");
                    newest = "";
                    typeId = "";
                    tv_catory.setText("全部");
                    hottest = "";
                    if ("".equals(InOurospital)) {
                        InOurospital = "1";
                        yuan_img.setImageResource(R.mipmap.apply_job_release);
                    } else if ("2".equals(InOurospital)) {
                        InOurospital = "1";
                        yuan_img.setImageResource(R.mipmap.apply_job_release);
                    } else if ("1".equals(InOurospital)) {
                        InOurospital = "2";
                        yuan_img.setImageResource(R.mipmap.apply_job_nor);
                    }
                    // refershData also dismisses and nulls the popup, so the icons are rebuilt
                    // from the field values when it is next opened.
                    refershData();

                }
            });

            // The newest icon shows chosen whenever newest is non-empty.
            if ("".equals(newest)) {
                img_new.setImageResource(R.mipmap.item_nor);
            } else {
                img_new.setImageResource(R.mipmap.item_choose);
            }
            // Turning newest on clears hottest and the other filters. Tapping it again turns it
            // off, with every filter empty.
            new_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offest = 1;
                    ddchooseStr = "";
                    edit_name.setText("");
                    status = "";
                    tv_status.setText("全部");
                    typeId = "";
                    tv_catory.setText("全部");
                    hottest = "";
                    InOurospital = "";
                    if ("".equals(newest)) {
                        newest = "1";
                        img_new.setImageResource(R.mipmap.item_choose);
                    } else {
                        newest = "";
                        img_new.setImageResource(R.mipmap.item_nor);
                    }
                    refershData();

                }
            });

            if ("".equals(hottest)) {
                img_hot.setImageResource(R.mipmap.item_nor);
            } else {
                img_hot.setImageResource(R.mipmap.item_choose);
            }
            // Works like the newest toggle, except it clears newest instead of hottest.
            hot_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    offest = 1;
                    ddchooseStr = "";
                    edit_name.setText("");
                    status = "";
                    tv_status.setText("全部");
                    newest = "";
                    typeId = "";
                    tv_catory.setText("全部");
                    InOurospital = "";
                    if ("".equals(hottest)) {
                        hottest = "1";
                        img_hot.setImageResource(R.mipmap.item_choose);
                    } else {
                        hottest = "";
                        img_hot.setImageResource(R.mipmap.item_nor);
                    }
                    refershData();
                }
            });

            // Dims the activity behind the popup. Both dismiss paths set the opacity back to 1.
            WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
            lp2.alpha = 0.5f;
            activity.getWindow().setAttributes(lp2);
            popupWindow.showAtLocation(activity.findViewById(R.id.huo_view), Gravity.CENTER, 0, 0);
        } else {
            WindowManager.LayoutParams lp2 = activity.getWindow().getAttributes();
            lp2.alpha = 0.5f;
            activity.getWindow().setAttributes(lp2);
            popupWindow.showAtLocation(activity.findViewById(R.id.huo_view), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Closes and drops the filter popup if it is showing, then restarts paging from page one with
     * load-more re-enabled.
     */
    private void refershData() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        offest = 1;
        mSmartrefresh.resetNoMoreData();
        getTypeData();
    }

    /**
     * Holds the most recent parsed page. The load-more check uses its total.
     */
    HDetalisBean mTopHData = null;
    /**
     * One-based page number sent as "offest". A page-one response replaces the rows, and later
     * pages append to them.
     */
    int offest = 1;
    /**
     * Counts list requests, so a callback can tell whether a newer request has started since its
     * own.
     */
    private int typeReq = 0;

    private void getTypeData() {
        // Turns the loading indicator on. A stale success returns before turning it off, which
        // leaves that to the latest request.
        setVisiable(true);
        // Captures this request's number. After a filter change, the response from a slower
        // earlier request is dropped.
        final int req = ++typeReq;
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("userkey", user_key);
        map.put("newest", newest);
        map.put("hottest", hottest);
        // Each request asks for a page of 10 rows, at the current page number.
        map.put("offest", offest);
        map.put("limit", 10);
        map.put("name", ddchooseStr);
        map.put("typeId", typeId);
        // The sign-in filter is always sent empty from this screen.
        map.put("isSignIn", "");
        map.put("InOurospital", InOurospital);

        Http.http.createApi(HuoDongApi.class)
                .getActivityList(map)
                .compose(bindToLifecycle())
                .compose(applySchedulers())
                .subscribe(newSubscriber(new CallBack() {
                               @Override
                               public void success(String data) {
                                   // Drops the response if another request has started since this
                                   // one.
                                   if (req != typeReq) {
                                       return;
                                   }
                                   setVisiable(false);
                                   // Page one replaces the rows, so switching filters never mixes
                                   // old and new results.
                                   if (offest == 1) {
                                       mData.clear();
                                   }
                                   // An empty body leaves the grid, the adapter and the tip layout
                                   // as they were, apart from the page-one clear.
                                   if (TextUtils.isEmpty(data)) {
                                   } else {
                                       try {
                                           mTopHData = JSON.parseObject(data, HDetalisBean.class);
                                           if (mTopHData != null && mTopHData.getRows() != null) {
                                               mData.addAll(mTopHData.getRows());

                                           }
                                           if (adapter != null) {
                                               adapter.notifyDataSetChanged();
                                           }
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                       // Shows the empty view when no rows are loaded after this
                                       // response, and the grid otherwise.
                                       if (adapter != null && adapter.getCount() == 0) {
                                           if (mTiplayout != null)
                                               mTiplayout.showEmpty();
                                       } else {
                                           if (mTiplayout != null)
                                               mTiplayout.showContent();
                                       }
                                   }
                               }

                               @Override
                               public void fail(Object data) {
                                   setVisiable(false);
                                   // Steps back the page number bumped by load-more, but only for
                                   // the latest request and only past page one. For example, a
                                   // failed page 3 leaves offest at 2, so the next load retries
                                   // page 3.
                                   if (req == typeReq && offest > 1)
                                       offest--;
                                   if (!CheckUtil.isNull(data.toString()))
                                       activity.showMessage(data);
                               }

                           }
                ));
    }
}
