/*
 * Opens screens from the places the app opens them: a banner, Home tiles, Me-tab rows, a push
 * receiver and a circle row. Each test checks that the screen shows the data StandIn's server
 * returns or sends an action back to it. Every test logs in first, builds MainActivity or calls
 * the receiver, clicks the caller's view, and builds the started screen with open. The public
 * helpers are also used elsewhere: open and find are imported by InfrastructureCallersTest.
 * waitText and loadedUrl poll through StandIn.waitFor, while find matches exact text on visible
 * views only.
 */
package com.ixtetro.absf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.counselor.ACounselorAty;
import com.ixtetro.absf.activity.counselor.AddNewTypeAty;
import com.ixtetro.absf.activity.home.HomeWebAty;
import com.ixtetro.absf.activity.home.commend.CommendHomeAty;
import com.ixtetro.absf.activity.home.commend.MuseumCommendAty;
import com.ixtetro.absf.activity.home.dept.SimpleActivity;
import com.ixtetro.absf.activity.home.web.SurveyLogisticWebAty;
import com.ixtetro.absf.activity.logistics.NewMainAty;
import com.ixtetro.absf.activity.message.NoticeMsgAty;
import com.ixtetro.absf.activity.mine.set.AsForAty;
import com.ixtetro.absf.activity.mine.set.PersonalInfoActivity;
import com.ixtetro.absf.activity.mine.set.SettingActivity;
import com.ixtetro.absf.activity.school.PersonalDynamicActivity;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.receiver.MyReceiver;
import com.ixtetro.absf.widget.HeaderView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens the sources lacked, each opened from its real caller with the caller's extras,
 * showing the server stand-in's data and sending their actions to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensFromCallersTest {

    @BeforeClass
    public static void server() throws Exception {
        // One server serves the whole class; each test logs in on its own.
        StandIn.start();
    }

    @Test
    public void studentHomeOpensBannerCourseTableAndWelcomePages() throws Exception {
        // The returned user is kept because the expected web URLs end in its user key.
        UserBean user = StandIn.login("20230001", "stud123");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewGroup banner = main.findViewById(R.id.view_banner);
        final Intent[] page = new Intent[1];
        // Only the server's banner with a link opens a page; the others ignore the click.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll clicks the banner's children in turn until one starts an activity, and
                // page[0] carries that intent out of the Callable. Polls that start nothing simply
                // repeat, so banners that load later still get clicked.
                for (int i = 0; i < banner.getChildCount() && page[0] == null; i++) {
                    StandIn.click(banner.getChildAt(i));
                    page[0] = shadowOf(main).getNextStartedActivity();
                }
                return page[0] != null;
            }
        });
        NewMainAty web = open(page[0], NewMainAty.class);
        // The expected address is the server root plus news/index.html, read from the WebView's
        // last loadUrl.
        assertEquals(StandIn.start().root() + "news/index.html", loadedUrl(web));

        // outsideLists does not look inside lists or grids, where tiles may reuse my_curse, so it
        // returns the view in the fixed layout.
        StandIn.click(outsideLists(main.getWindow().getDecorView(), R.id.my_curse));
        SimpleActivity course = open(shadowOf(main).getNextStartedActivity(), SimpleActivity.class);
        // The course URL is ThridHawkey.COUSER_KEY followed by the logged-in user's key, so it
        // differs per account.
        assertEquals(ThridHawkey.COUSER_KEY + user.getUserKey(), loadedUrl(course));
        assertNotNull(find(course.getWindow().getDecorView(), "课程表"));

        // On a device the WebView's start-up allows CookieSyncManager.getInstance(), which
        // HomeWebAty calls; Robolectric's shadow wants createInstance first.
        CookieSyncManager.createInstance(main);
        clickText(main, "迎新");
        HomeWebAty welcome = open(shadowOf(main).getNextStartedActivity(), HomeWebAty.class);
        assertEquals(ThridHawkey.LOGIN_URL_KEY + user.getUserKey(), loadedUrl(welcome));
    }

    @Test
    public void meTabOpensProfileAndAbout() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rl_personal switches to the Me tab before its views are clicked.
        StandIn.click(main.findViewById(R.id.rl_personal));

        StandIn.click(main.findViewById(R.id.img_edit));
        PersonalInfoActivity info = open(shadowOf(main).getNextStartedActivity(), PersonalInfoActivity.class);
        waitText(info, "小李");
        waitText(info, "计算机科学与技术");
        // A new nickname shows on the next read; the second round puts the data's one back.
        for (String nick : new String[]{"摄影小李", "小李"}) {
            StandIn.click(info.findViewById(R.id.nick_view));
            // The nickname editor is a PopupWindow, taken as the application's latest popup.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((EditText) popup.getContentView().findViewById(R.id.info_edit)).setText(nick);
            StandIn.click(popup.getContentView().findViewById(R.id.tv_ok));
            // Waiting for the new name before the next round means each round starts from a
            // settled screen.
            waitText(info, nick);
        }

        StandIn.click(main.findViewById(R.id.view_settings));
        SettingActivity settings = open(shadowOf(main).getNextStartedActivity(), SettingActivity.class);
        StandIn.click(settings.findViewById(R.id.as_for_view));
        AsForAty about = open(shadowOf(settings).getNextStartedActivity(), AsForAty.class);
        waitText(about, "示范大学信息中心支持");
    }

    @Test
    public void myRecommendationsListAndRecommendABook() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.rl_personal));
        clickText(main, "我的荐购");
        // The intent is kept so the list can be rebuilt later from the same extras.
        Intent mine = shadowOf(main).getNextStartedActivity();
        MuseumCommendAty list = open(mine, MuseumCommendAty.class);
        waitText(list, "深入理解计算机系统");
        assertNull(find(list.getWindow().getDecorView(), "算法导论"));

        StandIn.click(list.findViewById(R.id.commend_view));
        CommendHomeAty books = open(shadowOf(list).getNextStartedActivity(), CommendHomeAty.class);
        View title = waitText(books, "算法导论");
        View row = title;
        // Climbs to the RecyclerView's direct child, the book's row. findViewById on that row then
        // picks this book's commend_view, not another row's.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        StandIn.click(row.findViewById(R.id.commend_view));
        waitText(books, "荐购成功");

        // A fresh MuseumCommendAty built from a copy of the saved intent reloads the list, which
        // must now include the recommended book.
        waitText(open(new Intent(mine), MuseumCommendAty.class), "算法导论");
    }

    @Test
    public void teacherCounselorWorkListsReportsAndAddsWeekly() throws Exception {
        // A teacher account is used, because this path starts from the 辅导员工作 tile on its Home
        // screen.
        StandIn.login("1001", "teach123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "辅导员工作");
        ACounselorAty work = open(shadowOf(main).getNextStartedActivity(), ACounselorAty.class);
        waitText(work, "第15周工作周报");
        // The HeaderView's right layout is the click target that starts AddNewTypeAty.
        StandIn.click(((HeaderView) work.findViewById(R.id.headerview)).getRightLayout());
        AddNewTypeAty add = open(shadowOf(work).getNextStartedActivity(), AddNewTypeAty.class);
        assertNotNull(find(add.getWindow().getDecorView(), "新增周报"));
    }

    @Test
    public void pushOpensNoticesAndANoticeShowsItsText() throws Exception {
        StandIn.login("20230001", "stud123");
        // The intent carries the action, alert text and JSON extra of an opened JPush
        // notification, with messageType 数据中心. Calling onReceive directly hands it to MyReceiver,
        // and the test expects a NoticeMsgAty started from the application context.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.ALERT", "您有新的通知公告");
        push.putExtra("cn.jpush.android.EXTRA", "{\"messageType\":\"数据中心\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        NoticeMsgAty notices = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                NoticeMsgAty.class);
        waitText(notices, "寒假放假安排");
        assertNull(find(notices.getWindow().getDecorView(), "教职工大会通知"));

        clickText(notices, "期末考试安排");
        final SurveyLogisticWebAty detail = open(shadowOf(notices).getNextStartedActivity(), SurveyLogisticWebAty.class);
        final WebView webView = detail.findViewById(R.id.webView);
        // The notice body is loaded as data with a base URL rather than as a URL, so the poll
        // waits on that record of the WebView shadow and then checks its HTML.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(webView).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("期末考试于1月8日开始"));
    }

    @Test
    public void circleHotRowOpensPublisherPageAndFollowChanges() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.rl_school));
        View post = waitText(main, "篮球赛精彩瞬间");
        View row = post;
        // Climbs to the row that is the AbsListView's direct child, so tv_publisher below belongs
        // to this post.
        while (!(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        StandIn.click(row.findViewById(R.id.tv_publisher));
        PersonalDynamicActivity page = open(shadowOf(main).getNextStartedActivity(), PersonalDynamicActivity.class);
        waitText(page, "篮球赛精彩瞬间");
        assertNull(find(page.getWindow().getDecorView(), "今天的晚霞"));
        final TextView follow = page.findViewById(R.id.tv_operate);
        final TextView fans = page.findViewById(R.id.tv_fansCount);
        // 取消关注 together with one fan shows the user already follows the publisher.
        waitText(page, "取消关注");
        assertEquals("1", fans.getText().toString());

        // Each click flips the follow state: first to +关注 with 0 fans, then back to 1 fan, so the
        // test leaves the data as it found it.
        StandIn.click(follow);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "0".equals(fans.getText().toString()) && "+关注".equals(follow.getText().toString());
            }
        });
        StandIn.click(follow);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "1".equals(fans.getText().toString());
            }
        });
    }

    /** Builds the screen the caller started, from the caller's intent. */
    public static <T extends Activity> T open(Intent started, Class<T> screen) {
        // Fails when nothing was started or another screen was. Otherwise it builds the screen
        // from the same intent, so it receives the caller's extras.
        assertNotNull("no screen started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    public static String loadedUrl(Activity a) throws Exception {
        // The screen must have a view with id webView; this waits until it has had any loadUrl,
        // then returns the last URL.
        final WebView webView = a.findViewById(R.id.webView);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(webView).getLastLoadedUrl() != null;
            }
        });
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Waits until a view of the screen shows the text (or a toast says it). */
    public static View waitText(final Activity a, final String text) throws Exception {
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A toast with exactly this text also ends the wait, for messages shown only as a
                // toast; in that case the returned view is null.
                return find(a.getWindow().getDecorView(), text) != null
                        || text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        return find(a.getWindow().getDecorView(), text);
    }

    /** Clicks the shown text's nearest clickable ancestor, as a finger on a tile or row. */
    public static void clickText(Activity a, String text) throws Exception {
        View v = waitText(a, text);
        // Climbs from the text to its first ancestor that has a click listener. If none exists,
        // getParent eventually leaves the view tree and the cast throws.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        StandIn.click(v);
    }

    /** The view of the id that is not inside a list row (grid tiles may reuse ids). */
    static View outsideLists(View v, int id) {
        // Depth-first, returning the first match. It never looks inside a RecyclerView or
        // AbsListView, though such a list is itself returned when it carries the id.
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView) && !(v instanceof AbsListView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = outsideLists(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    public static View find(View v, String text) {
        // An invisible or gone view hides its whole subtree. The match must be exact, the first
        // matching TextView in depth-first order wins, and null means none was found.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
