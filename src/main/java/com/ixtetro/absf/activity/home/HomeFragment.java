/*
 * Drives the campus app's home tab: a picture banner, today's course list in a scrolling marquee,
 * a four-column grid of function shortcuts, the newest notice, and buttons that open web pages.
 * Each section is rendered first from JSON strings cached in the "home_txt" preferences by
 * setHuanCunData, then refreshed by its own network request, whose success handler writes the new
 * JSON back to that cache. Banner and notice data only replace what is on screen when nothing was
 * cached; course and grid data replace it at once. Course results reach the screen through handler
 * message 257, not by direct view updates.
 */
package com.ixtetro.absf.activity.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.dream.life.library.base_recyclerview.base.ViewHolder;
import com.dream.life.library.glide.GlideUtil;
import com.dream.life.library.http.JsonResult;
import com.dream.life.library.http.CallBack;
import com.dream.life.library.http.Http;
import com.dream.life.library.utlis.DateUtil;
import com.dream.life.library.utlis.LogUtil;
import com.dream.life.library.widget.refreshlayout.RefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.ixtetro.absf.R;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.dept.SimpleActivity;
import com.ixtetro.absf.activity.home.web.MsgBean;
import com.ixtetro.absf.activity.home.web.SurveyLogisticWebAty;
import com.ixtetro.absf.activity.home.web.gong.GongUtlis;
import com.ixtetro.absf.activity.logistics.NewMainAty;
import com.ixtetro.absf.api.EducatApi;
import com.ixtetro.absf.api.HomeApi;
import com.ixtetro.absf.api.MineApi;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.base.BaseActivity;
import com.ixtetro.absf.base.BaseFragment;
import com.ixtetro.absf.bean.AppControl;
import com.ixtetro.absf.bean.CurriculumHome;
import com.ixtetro.absf.bean.MsgNoticeBean;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.bean.recruit.HomeBanner;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.utlis.PreferenceUtils;
import com.ixtetro.absf.utlis.editapply.FunctionItem;
import com.ixtetro.absf.utlis.editapply.SFUtils;
import com.ixtetro.absf.utlis.editapply.SpaceItemDecoration;
import com.ixtetro.absf.widget.MyAdGallery;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Registers itself with EditMyApplyActivity so that saving an edited shortcut selection calls
 * change() and rebuilds the grid.
 */
public class HomeFragment extends BaseFragment implements EditMyApplyActivity.SaveApplyEditInfoListener {
    public static final String Tag = "HomeFragment";
    @BindView(R.id.no_reyccle)
    RecyclerView noGridView;
    /**
     * Backing list of the shortcut grid; getApplyInfo clears and refills this same instance, and
     * the adapter holds a reference to it.
     */
    private List<FunctionItem> selData;
    private SFUtils sfUtils;
    private MCommonAdapter<FunctionItem> applyAdapter = null;
    /**
     * Kept so the previous spacing decoration can be removed before a new one is added; otherwise
     * each rebuild would add more spacing.
     */
    private SpaceItemDecoration spaceDecoration = null;
    @BindView(R.id.llPointLayout)
    LinearLayout mPointLayout;
    @BindView(R.id.view_banner)
    MyAdGallery view_banner;
    private List<String> pics = new ArrayList<>();
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_day)
    TextView tv_day;
    private String[] days = null;
    @BindView(R.id.tv_xian)
    View tv_xian;
    @BindView(R.id.img_hou)
    ImageView img_hou;
    @BindView(R.id.tv_oa)
    TextView tv_oa;
    @BindView(R.id.refresh_view)
    RefreshLayout mRefreshView;
    @BindView(R.id.tv_table)
    MarqueeView tv_table;
    @BindView(R.id.view_flipper)
    View view_flipper;
    @BindView(R.id.tv_no)
    TextView tv_no;

    @BindView(R.id.cw_msg)
    View cw_msg;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * True until the first time the fragment is hidden; onHiddenChanged uses it to reload from the
     * cache only once.
     */
    boolean isOpen = true;

    AppControl appControl = null;

    List<HomeBanner> mBanners = new ArrayList<>();
    List<CurriculumHome> data = new ArrayList<>();
    /**
     * Marquee lines built from data by getRrollingStr, one per course.
     */
    List<String> infoStrs = new ArrayList<>();

    /**
     * First notice from the last parsed notice list; the notice detail click does nothing while it
     * is null.
     */
    MsgNoticeBean objFrist = null;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initFragment(Bundle bundle) {
        // Index 0 is Monday, so the value from DateUtil.StringData must be 0 to 6 counting from
        // Monday; anything non-numeric or out of range throws, is caught, and leaves tv_day
        // unchanged.
        days = new String[]{"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
        try {
            String string = DateUtil.StringData();
            int day = Integer.parseInt(string);
            String dayData = days[day];
            tv_day.setText(dayData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EditMyApplyActivity.setApplyEditListener(this);
        selData = new ArrayList<>();
        sfUtils = new SFUtils(getActivity());
        if (isTeacher) {
            tv_xian.setVisibility(View.VISIBLE);
            img_hou.setImageResource(R.mipmap.home_h_icon);
        } else {
            tv_xian.setVisibility(View.GONE);
        }
        tv_oa.setText("后勤系统");

        // Cached JSON is drawn before the requests below start, so the page shows the last known
        // content while the network is slow or down.
        setHuanCunData();


        getCourseMyData();
        getHomeBanner();
        getAppModelList();
        getHomeMsg();


        // Pull-down refresh stops the spinner at once and reloads courses, banner and notice; the
        // shortcut grid is not refetched here.
        mRefreshView.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                mRefreshView.setRefreshing(false);
                getCourseMyData();
                getHomeBanner();
                getHomeMsg();
            }

            @Override
            public void onPullUpToRefresh() {
                mRefreshView.setRefreshing(false);
            }
        });


    }

    /**
     * Shows the finance badge when the "cw" value in the "cw_txt" preferences is non-empty;
     * INVISIBLE rather than GONE keeps its layout space. The financial button clears that value.
     */
    public void setSwXian() {
        String cw = activity.getSharedPreferences("cw_txt", Context.MODE_PRIVATE)
                .getString("cw", "");
        if (!TextUtils.isEmpty(cw)) {
            cw_msg.setVisibility(View.VISIBLE);
        } else {
            cw_msg.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil.e("--hidden--" + hidden);
        // Runs on the first hide only, redrawing from the cache; by then successful requests have
        // stored fresh banner and notice JSON that was not drawn while a cached copy existed.
        if (hidden && isOpen) {
            isOpen = false;
            setHuanCunData();
        }
    }

    /**
     * Clears the in-memory banner and course lists and the page dots, then redraws banner, grid
     * and notice from the "banner", "json" and "msg" cache entries; an empty entry skips its
     * section.
     */
    private void setHuanCunData() {
        if (mBanners != null && mBanners.size() > 0) {
            mBanners.clear();
        }
        if (data.size() > 0) {
            data.clear();
        }
        if (mPointLayout != null) {
            mPointLayout.removeAllViews();
        }
        String bannerData = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE)
                .getString("banner", "");
        if (!TextUtils.isEmpty(bannerData))
            setBanner(bannerData);
        String jsonData = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE)
                .getString("json", "");
        if (!TextUtils.isEmpty(jsonData)) {
            setAppData(jsonData);
        }
        String msgData = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE)
                .getString("msg", "");
        if (!TextUtils.isEmpty(msgData)) {
            setHomeMsgData(msgData);
        }
    }

    /**
     * Unlike the other requests, this one is bound to the host activity's lifecycle and uses the
     * activity's subscriber.
     */
    private void getHomeBanner() {
        Http.http.createApi(HomeApi.class)
                .getHomeBanner(user_key)
                .compose(this.activity.<JsonResult>bindToLifecycle())
                .compose(BaseActivity.<JsonResult>applySchedulers())
                .subscribe(this.activity.newSubscriber(new CallBack<String>() {

                    @Override
                    public void success(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            String banner = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE)
                                    .getString("banner", "");
                            // Draws the response only if nothing was cached, because a cached
                            // banner is already on screen; the new JSON is still stored for the
                            // next cache load.
                            if (TextUtils.isEmpty(banner)) {
                                setBanner(result);
                            }
                            activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE).edit().putString("banner", result)
                                    .apply();
                        }
                    }

                    // On failure the cached banner, if any, is drawn again.
                    @Override
                    public void fail(Object errorMessage) {
                        String banner = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE)
                                .getString("banner", "");
                        if (!TextUtils.isEmpty(banner)) {
                            setBanner(banner);
                        }
                    }
                }));
    }

    /**
     * Parses a JSON array of HomeBanner objects into mBanners; any parse error is silently
     * ignored.
     */
    private void setBanner(String json) {
        try {
            mBanners.clear();
            JSONArray jsonArray = JSON.parseArray(json);
            if (null != jsonArray && jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HomeBanner banner = JSON.parseObject(jsonObject.toString(), HomeBanner.class);
                    mBanners.add(banner);
                    // initBanner runs once, after the last element has been added, so the gallery
                    // starts with the full list.
                    if (i == jsonArray.size() - 1) {
                        initBanner();
                    }
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Starts the gallery from the banner picture URLs, or from four bundled images when mBanners
     * is empty. The dot indicators go into mPointLayout, which is emptied first so dots from an
     * earlier start do not stay.
     */
    private void initBanner() {
        if (pics == null) {
            return;
        }
        if (mPointLayout != null) {
            mPointLayout.removeAllViews();
        }
        if (mBanners.size() > 0) {
            String[] strings = new String[mBanners.size()];
            for (int i = 0; i < mBanners.size(); i++) {
                strings[i] = mBanners.get(i).getPictureUrl();
            }
            view_banner.start(activity, strings, null, 3000, mPointLayout, R.drawable.bga_banner_point_disabled,
                    R.drawable.bga_banner_point_enabled);
            view_banner.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The click position indexes mBanners, so it relies on the gallery being
                    // started from that list in the same order; a banner with no link does
                    // nothing.
                    HomeBanner banner = mBanners.get(position);
                    if (null != banner && null != banner.getLink()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", banner.getLink());
                        startActivity(bundle, NewMainAty.class);
                    }

                }
            });
        } else {
            int[] resids = new int[]{R.mipmap.home_banner,
                    R.mipmap.home_banner,
                    R.mipmap.home_banner,
                    R.mipmap.home_banner};
            view_banner.start(activity,
                    null,
                    resids, 3000, mPointLayout, R.drawable.bga_banner_point_disabled,
                    R.drawable.bga_banner_point_enabled);
            // The bundled placeholder images have no target, so clicks on them are ignored.
            view_banner.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                }
            });
        }
    }

    /**
     * Converts dp to pixels, rounding half up by adding 0.5 before truncation; for example 1 dp at
     * density 2.75 gives 2.75 + 0.5 = 3.25, which becomes 3.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    private void initDefault() {
        if (isTeacher) {
            selData.add(new FunctionItem("学生证管理", false, "img_home_more", "#86c751", 14, false, ""));
        } else {
            selData.add(new FunctionItem("学生证补办", false, "img_home_more", "#86c751", 16, false, ""));
        }
        selData.add(new FunctionItem("邮箱", false, "icon_qq", "#86c751", 14, false, ""));
    }

    /**
     * Rebuilds the grid: the items chosen through SFUtils, then a trailing "更多" item, reordered so
     * that any item whose code is "健康打卡" comes first. Other items keep their relative order.
     */
    private void getApplyInfo() {
        selData.clear();
        List<FunctionItem> sf = sfUtils.getSelectFunctionItem();
        selData.addAll(sf);
        selData.add(new FunctionItem("更多", false, "img_home_more", "#86c751", 13, false, ""));


        List<FunctionItem> res = new ArrayList<>();
        List<FunctionItem> sList = new ArrayList<>();

        res.addAll(selData);
        // Move the health check-in item to the front of the list
        if (res.size() > 0) {
            // Matching items are moved from res into sList in order; sList then gets the rest
            // appended. For example [A, 健康打卡, B, 更多] becomes [健康打卡, A, B, 更多].
            for (ListIterator it = res.listIterator(); it.hasNext(); ) {
                FunctionItem item = (FunctionItem) it.next();
                if (item.code.equals("健康打卡")) {
                    sList.add(item);
                    it.remove();
                }
            }

        }
        sList.addAll(res);
        // Refills the existing selData instead of assigning a new list, so the list stays the same
        // object.
        if (null != selData && selData.size() > 0) {
            selData.clear();
        }
        selData.addAll(sList);
        // A new adapter is created on every rebuild and bound to selData.
        applyAdapter = new MCommonAdapter<FunctionItem>(getActivity(), R.layout.my_apply_item, selData) {
            @Override
            protected void convert(com.dream.life.library.base_recyclerview.base.ViewHolder holder,
                                   FunctionItem functionItem, int position) {
                holder.setText(R.id.tv_name, functionItem.name);
                ImageView icon = (ImageView) holder.getView(R.id.img_icon);
                // The "更多" item's imageUrl is used as the name of a mipmap resource in this
                // package; for other items it is loaded as a picture, and "邮箱" falls back to the
                // bundled icon_qq when it has none.
                if (functionItem.name.equals("更多")) {
                    icon.setImageResource(getActivity().getResources().getIdentifier(functionItem.imageUrl, "mipmap", getActivity().getPackageName()));
                } else if ("邮箱".equals(functionItem.name)) {
                    if (TextUtils.isEmpty(functionItem.imageUrl)) {
                        icon.setImageResource(R.mipmap.icon_qq);
                    } else {
                        GlideUtil.loadPicture(functionItem.imageUrl, icon,
                                R.mipmap.default_pic);
                    }
                } else {
                    GlideUtil.loadPicture(functionItem.imageUrl, icon,
                            R.mipmap.default_pic);
                }
                // The "new" badge is shown for a new item while the count stored under its order
                // number is below 5; with the default of 0 it shows, and a stored 5 hides it. The
                // count is only read here.
                if (functionItem.isNew) {
                    boolean is = false;
                    int click = PreferenceUtils.getInt("" + functionItem.order, 0);
                    if (click < 5) {
                        is = true;
                    }
                    if (is) {
                        holder.setVisible(R.id.tv_new, is);
                    } else {
                        holder.setVisible(R.id.tv_new, false);
                    }
                } else {
                    holder.setVisible(R.id.tv_new, false);
                }
                holder.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening the item is handed to GongUtlis together with its grid position
                        // and whether the user is a teacher.
                        GongUtlis.getInstance().onStartAty(functionItem, position, isTeacher);
                    }
                });

            }
        };
        noGridView.setAdapter(applyAdapter);
        noGridView.setNestedScrollingEnabled(false);
        noGridView.setLayoutManager(new GridLayoutManager(activity, 4));
        if (spaceDecoration != null) {
            noGridView.removeItemDecoration(spaceDecoration);
        }
        // Four columns with 1 dp converted to pixels as the spacing.
        spaceDecoration = new SpaceItemDecoration(4, dip2px(activity, 1));
        noGridView.addItemDecoration(spaceDecoration);

        if (null != applyAdapter) {
            applyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles the bound buttons; the userBean read first is used only by the financial case.
     */
    @OnClick({R.id.more_mg, R.id.msg_detalis, R.id.oa_view, R.id.my_curse, R.id.financial_sysytem_view})
    public void onClick(View view) {
        UserBean userBean = AppApplication.getInstance().getUserBean();
        switch (view.getId()) {
            case R.id.more_mg:
                // Asks the host MainActivity to handle the message list; nothing happens before
                // onAttach has set aty.
                if (null != aty) {
                    aty.setMsgData();
                }
                break;
            case R.id.msg_detalis:
                // Needs a notice parsed by setHomeMsgData; only its app type, id and title are
                // passed to the web screen.
                if (objFrist == null) return;
                MsgBean msgBean = new MsgBean();
                msgBean.setAppType(objFrist.getAppType());
                msgBean.setNoticeId(objFrist.getNoticeId());
                msgBean.setTitle(objFrist.getTitle());
                Bundle arg = new Bundle();
                arg.putParcelable("type_key", msgBean);
                activity.startActivity(arg, SurveyLogisticWebAty.class);
                break;
            case R.id.oa_view:
                Bundle bundle = new Bundle();
                // The logistics page URL is the fixed prefix followed by the user key.
                bundle.putString("url", ThridHawkey.LOGISTICS_URL_KEY + user_key);
                startActivity(bundle, HomeLogisticAty.class);
                break;
            case R.id.my_curse:
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(ThridHawkey.COUSER_KEY)
                        .append(AppApplication.getInstance().getUserBean().getUserKey());
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", stringBuffer.toString());
                activity.startActivity(bundle1, SimpleActivity.class);
                break;
            case R.id.financial_sysytem_view:
                // Clears the finance badge flag before navigating, so setSwXian will hide cw_msg
                // from now on even if the page cannot open for lack of a user key.
                activity.getSharedPreferences("cw_txt", Context.MODE_PRIVATE).edit().putString("cw", "").apply();
                if (userBean != null && !TextUtils.isEmpty(userBean.getUserKey())) {
                    Bundle bundle_financial = new Bundle();
                    bundle_financial.putString("url", ThridHawkey.FINANCIAL_KEY + userBean.getUserKey());
                    startActivity(bundle_financial, HomeLogisticAty.class);
                }
                break;
        }
    }

    private MainActivity aty;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast means this fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException.
        aty = (MainActivity) activity;
    }


    /**
     * Called by EditMyApplyActivity after the shortcut selection is saved; rebuilds the grid from
     * SFUtils.
     */
    @Override
    public void change() {
        getApplyInfo();
    }


    //获取主页课表信息
    private void getCourseMyData() {
        // Today's date in yyyy-MM-dd form selects the courses to request.
        String string = DateUtil.parseToString(System.currentTimeMillis(), "yyyy-MM-dd");
        LogUtil.e("---------string---------" + string);
        Http.http.createApi(EducatApi.class)
                .getCourseMyData(user_key, string)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(this.newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String result) {
                        // A non-empty response is cached under "curse" and drawn; on failure the
                        // cached list, if any, is drawn instead.
                        if (!TextUtils.isEmpty(result)) {
                            activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE)
                                    .edit().putString("curse", result).apply();
                            setMyTable(result);
                        }
                    }

                    @Override
                    public void fail(Object errorMessage) {
                        String curse = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE).getString("curse", "");
                        if (!TextUtils.isEmpty(curse)) {
                            setMyTable(curse);
                        }
                    }

                }));
    }

    /**
     * Parses the course array into data and posts message 257 both after the last element and for
     * an empty array, so the handler can show either the marquee or the empty text. A parse error
     * is swallowed and posts nothing, leaving the screen as it was.
     */
    private void setMyTable(String result) {
        data.clear();
        try {
            JSONArray jsonArray = JSON.parseArray(result);
            if (null != jsonArray && jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CurriculumHome curriculumHome = JSON.parseObject(jsonObject.toString(), CurriculumHome.class);
                    data.add(curriculumHome);
                    if (i == jsonArray.size() - 1) {
                        getRrollingStr();
                        mHandler.sendEmptyMessage(257);
                    }
                }
            } else {
                mHandler.sendEmptyMessage(257);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Formats each course as name, two spaces, jcdm followed by "节", two spaces, then jxhjmc. A
     * name longer than six characters is cut to its first seven and gets ".." added, so a
     * ten-character name becomes seven characters plus "..".
     */
    private void getRrollingStr() {
        infoStrs.clear();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                CurriculumHome curriculumHome = data.get(i);
                StringBuffer stringBuffer = new StringBuffer();
                //课程名称
                String kcmc = curriculumHome.getKcmc();
                if (!TextUtils.isEmpty(kcmc) && kcmc.length() > 6) {
                    kcmc = kcmc.substring(0, 7) + "..";
                }
                stringBuffer.append(kcmc + "  " + curriculumHome.getJcdm() + "节  " + curriculumHome.getJxhjmc());
                infoStrs.add(stringBuffer.toString());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping follows the fragment's visible lifetime; the null checks cover the view not
        // being bound yet.
        if (tv_table != null)
            tv_table.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (tv_table != null)
            tv_table.stopFlipping();
    }

    @Override
    protected void onHandlerMessage(Message msg) {
        super.onHandlerMessage(msg);
        switch (msg.what) {
            // Rebuilds the marquee lines from data, then shows the flipper when there are courses,
            // or the tv_no view when there are none.
            case 257:
                if (data != null && data.size() > 0) {
                    getRrollingStr();
                    tv_table.startWithList(infoStrs, R.anim.anim_bottom_in, R.anim.anim_top_out);
                    view_flipper.setVisibility(View.VISIBLE);
                    tv_no.setVisibility(View.GONE);
                } else {
                    view_flipper.setVisibility(View.GONE);
                    tv_no.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the app control settings; success caches them under "json", and failure draws the
     * cached copy, if any.
     */
    private void getAppModelList() {
        Http.http.createApi(MineApi.class)
                .getAppModelList(user_key)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(this.newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE).edit()
                                    .putString("json", result).apply();
                            setAppData(result);
                        }
                    }

                    @Override
                    public void fail(Object errorMessage) {
                        LogUtil.e("-------errorMessage---getAppModelList----" + errorMessage);
                        String json = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE)
                                .getString("json", "");
                        if (!TextUtils.isEmpty(json)) {
                            setAppData(json);
                        }
                    }

                }));
    }

    /**
     * Parses the AppControl object, publishes it to the application instance, then rebuilds the
     * grid; a null result leaves both unchanged, and parse errors are only printed.
     */
    private void setAppData(String result) {
        try {
            appControl = JSON.parseObject(result, AppControl.class);
            if (appControl != null) {
                AppApplication.getInstance().setControl(appControl);
                getApplyInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the notices; like the banner, fresh data is only drawn when no cached copy exists,
     * but it is always cached for the next load.
     */
    private void getHomeMsg() {
        Http.http.createApi(MineApi.class)
                .getNoticeOneData(user_key)
                .compose(this.<JsonResult>bindToLifecycle())
                .compose(this.<JsonResult>applySchedulers())
                .subscribe(this.newSubscriber(new CallBack<String>() {
                    @Override
                    public void success(String result) {
                        if (!TextUtils.isEmpty(result)) {
                            String json = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE)
                                    .getString("msg", "");
                            if (TextUtils.isEmpty(json)) {
                                setHomeMsgData(result);
                            }
                            activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE).edit()
                                    .putString("msg", result).apply();

                        }
                    }

                    @Override
                    public void fail(Object errorMessage) {
                        String json = activity.getSharedPreferences("home_txt", Context.MODE_PRIVATE)
                                .getString("msg", "");
                        if (!TextUtils.isEmpty(json)) {
                            setHomeMsgData(json);
                        }
                    }

                }));
    }

    /**
     * Only the first notice is displayed and kept as objFrist; later elements are parsed but not
     * used. An empty array leaves the previous notice on screen.
     */
    private void setHomeMsgData(String result) {
        try {
            JSONArray jsonArray = JSON.parseArray(result);
            if (null != jsonArray && jsonArray.size() > 0) {
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    MsgNoticeBean bean = JSON.parseObject(jsonObject.toString(), MsgNoticeBean.class);
                    if (i == 0) {
                        objFrist = bean;
                        tv_content.setText(objFrist.getTitle());
                        tv_time.setText(objFrist.getCreateTime());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
