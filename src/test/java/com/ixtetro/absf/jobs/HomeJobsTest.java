/*
 * Tests the Home dashboard, the Messages tab, the web-based modules and push handling by building
 * MainActivity and the screens it starts under Robolectric, against the StandIn server. The server
 * is started once for the class. Before each test the DAOs' static databases are cleared and a
 * deep copy of the store's models list is kept; after each test that copy is put back and the
 * student's isNew flag is set to true, because tests swap modules and change users in the live
 * store. Web screens are checked through shadow WebViews: the last loaded URL or data, the
 * WebViewClient's override answers, and the WebChromeClient's file chooser, whose result must
 * reach the page's ValueCallback.
 */
package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.dream.life.library.base_recyclerview.MCommonAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.EditMyApplyActivity;
import com.ixtetro.absf.activity.home.HomeLogisticAty;
import com.ixtetro.absf.activity.home.HomeWebAty;
import com.ixtetro.absf.activity.home.web.SurveyLogisticWebAty;
import com.ixtetro.absf.activity.logistics.NewMainAty;
import com.ixtetro.absf.bean.WebHeader;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.db.SelectLoginDao;
import com.ixtetro.absf.db.TypeLoginDao;
import com.ixtetro.absf.receiver.MyReceiver;
import com.ixtetro.absf.utlis.editapply.FunctionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static com.ixtetro.absf.ScreensFromCallersTest.clickText;
import static com.ixtetro.absf.ScreensFromCallersTest.loadedUrl;
import static com.ixtetro.absf.ScreensFromCallersTest.open;
import static com.ixtetro.absf.ScreensFromCallersTest.waitText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home dashboard, the Messages tab, the logistics/OA and generic web
 * modules and the welcome system, from the app's screens against the server stand-in. (The
 * grid's editor is InfrastructureCallersTest's.) Tests that change the stand-in's module list or
 * users put them back afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Shared by every test; its store is read and edited directly.
     */
    private static StandInServer server;
    /**
     * Deep copy of the module list taken before each test and restored after it.
     */
    private JsonArray models;

    @BeforeClass
    public static void start() throws Exception {
        server = StandIn.start();
    }

    @Before
    public void keepModels() {
        // A fresh install's local stores: the DAOs are static and would keep an earlier test's.
        TypeLoginDao.myDataBase = null;
        SelectLoginDao.myDataBase = null;
        // deepCopy keeps the saved list untouched while tests reorder the live one.
        models = server.store().list("models").deepCopy();
    }

    @After
    public void restoreModels() {
        // Replacing the models entry with the saved copy undoes any swap done during the test.
        server.store().data.add("models", models);
        // Set back to true after every test, whichever test changed it.
        user("20230001").addProperty("isNew", true);
    }

    /** Today's course shows once (also after a pull-down), the notice line opens the notice. */
    @Test
    public void homeShowsTodaysCourseAndOpensTheLatestNotice() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewGroup courses = main.findViewById(R.id.tv_table);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; minus one gives 0 for Sunday, which is
        // mapped to 7. So xq counts Monday 1 to Sunday 7, e.g. Wednesday 4 becomes 3.
        int d = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        JsonObject today = null;
        // If several of the student's courses match today, the last one found is used.
        for (JsonElement e : server.store().list("courses")) {
            JsonObject c = e.getAsJsonObject();
            if ("20230001".equals(c.get("account").getAsString())
                    && c.get("xq").getAsString().equals(String.valueOf(d == 0 ? 7 : d))) {
                today = c;
            }
        }
        // The course name, the period code followed by 节, and the teaching-place name, joined by
        // two spaces.
        String line = today.get("kcmc").getAsString() + "  " + today.get("jcdm").getAsString() + "节  "
                + today.get("jxhjmc").getAsString();
        waitText(main, line);
        assertEquals(1, courses.getChildCount());

        final View shown = courses.getChildAt(0);
        // Reads the refresh layout's private listener by reflection and calls onRefresh directly,
        // as a pull-down would.
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener)
                field(SwipeRefreshLayout.class, main.findViewById(R.id.refresh_view), "mListener");
        pull.onRefresh();
        // A new first child shows that the list was rebuilt; exactly one child then means no
        // duplicate was added.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return courses.getChildCount() > 0 && courses.getChildAt(0) != shown;
            }
        });
        assertEquals(1, courses.getChildCount());
        assertEquals(line, ((TextView) courses.getChildAt(0)).getText().toString());

        waitText(main, "期末考试安排");
        // The notice line opens the latest notice in SurveyLogisticWebAty.
        StandIn.click(main.findViewById(R.id.msg_detalis));
        assertNoticeShows(open(shadowOf(main).getNextStartedActivity(), SurveyLogisticWebAty.class),
                "期末考试于1月8日开始");
    }

    /** 更多 opens the Messages tab with the user's notices, newest first; a row is read. */
    @Test
    public void messagesTabListsTheUsersNoticesAndReadsOne() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.more_mg));
        final RecyclerView list = main.findViewById(R.id.msg_recycle);
        waitText(main, "寒假放假安排");
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_notice_title)).getText().toString());
        }
        // The list's toString is the failure message; 期末考试安排 must be present and come before
        // 寒假放假安排.
        assertTrue(titles.toString(), titles.indexOf("期末考试安排") >= 0
                && titles.indexOf("期末考试安排") < titles.indexOf("寒假放假安排"));
        // A notice not meant for this user is not listed.
        assertFalse(titles.contains("教职工大会通知"));

        clickText(main, "寒假放假安排");
        assertNoticeShows(open(shadowOf(main).getNextStartedActivity(), SurveyLogisticWebAty.class),
                "学校定于1月18日起放寒假。");
        JsonObject notice = find(server.store().list("notices"), "noticeId", "n1");
        // Reading the row records the reader's id, u2001, in the notice's readBy list.
        assertTrue(notice.getAsJsonArray("readBy").toString().contains("u2001"));
    }

    /** The students' logistics tab: its page, the CAS login swap, a photo picked for the page. */
    @Test
    public void logisticsTabSwapsTheCasLoginAndHandsAPickedPhotoToThePage() throws Exception {
        UserBean user = StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.rl_logistics));
        WebView web = main.findViewById(R.id.webview);
        // The logistics page is the LOGISTICS_URL_KEY constant followed by the user's key.
        String home = ThridHawkey.LOGISTICS_URL_KEY + user.getUserKey();
        assertEquals(home, shadowOf(web).getLastLoadedUrl());

        String repair = server.root() + "logistics/mobile/repair.html";
        // A page under the server root is left to the WebView (false), and nothing is reloaded.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, repair));
        assertEquals(home, shadowOf(web).getLastLoadedUrl());
        web.loadUrl(repair);
        // A CAS login URL is taken over (true), and the WebView goes back to the home page instead
        // of following it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "http://login.campus.example/zhxycas/login?service=" + repair));
        assertEquals(home, shadowOf(web).getLastLoadedUrl());

        List<Uri[]> answers = new ArrayList<Uri[]>();
        Intent pick = pickFromAlbum(main, web, answers);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked image reaches the page's callback as a one-element array.
        assertArrayEquals(new Uri[]{photo}, answers.get(0));
    }

    /** The teachers' OA tab gets the chooser's result through its own fragment; a cancel answers null. */
    @Test
    public void oaTabAnswersACancelledChooser() throws Exception {
        // A teacher account, whose tab holds the OA page.
        StandIn.login("1001", "teach123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.rl_logistics));
        List<Uri[]> answers = new ArrayList<Uri[]>();
        Intent pick = pickFromAlbum(main, (WebView) main.findViewById(R.id.webview), answers);
        // A cancelled pick with no data gives the callback exactly one answer, null.
        shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
    }

    /** The page asks for a file; 从相册选择 in the chooser starts the album for a result. */
    private static Intent pickFromAlbum(MainActivity main, WebView web, final List<Uri[]> answers) {
        // The page's request is simulated by calling the chrome client's onShowFileChooser with
        // null parameters.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                answers.add(value);
            }
        }, null);
        // Item 1 of the chooser dialog is the album choice.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        // The album is started for a result, and its intent must be ACTION_PICK.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        return pick;
    }

    /** A module with a page of its own (the students' 校园新闻) and the e-mail tile (the teacher's mailbox) open web pages. */
    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    public void moduleUrlAndMailTileOpenTheirPages() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(home, "更多");
        EditMyApplyActivity all = open(shadowOf(home).getNextStartedActivity(), EditMyApplyActivity.class);
        clickText(all, "校园新闻");
        // This module's own URL, news/index.html under the server root, is what NewMainAty loads.
        assertEquals(server.root() + "news/index.html",
                loadedUrl(open(shadowOf(all).getNextStartedActivity(), NewMainAty.class)));

        UserBean teacher = StandIn.login("1001", "teach123");
        // Moves 邮箱 into 工作量查询's place so it falls among the eleven modules the grid shows.
        swap(model("工作量查询", 1), model("邮箱", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "邮箱");
        final Intent[] mailbox = new Intent[1];
        final MainActivity host = main;
        // The mailbox screen is started only after a server answer, so the started intent is
        // polled for.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                mailbox[0] = shadowOf(host).getNextStartedActivity();
                return mailbox[0] != null;
            }
        });
        String url = loadedUrl(open(mailbox[0], NewMainAty.class));
        // The mailbox URL carries the teacher's account at mail.example as userid.
        assertTrue(url, url.startsWith(server.root() + "exmail/login?userid=" + teacher.getAccount() + "@mail.example&"));
    }

    /** A finance push marks 财务系统; 财务系统 opens the finance page, and back on Home the mark is gone. */
    @Test
    public void financePushMarksFinanceUntilItsPageIsOpened() throws Exception {
        UserBean user = StandIn.login("20230001", "stud123");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        View mark = main.findViewById(R.id.cw_msg);
        // A JPush notification-received intent whose extra JSON sets systemType cw.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push.putExtra("cn.jpush.android.ALERT", "工资已发放");
        push.putExtra("cn.jpush.android.EXTRA", "{\"systemType\":\"cw\"}");
        // Delivered straight to MyReceiver, which makes the finance mark visible on the running
        // Home screen.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        assertEquals(View.VISIBLE, mark.getVisibility());

        StandIn.click(main.findViewById(R.id.financial_sysytem_view));
        HomeLogisticAty finance = open(shadowOf(main).getNextStartedActivity(), HomeLogisticAty.class);
        assertEquals(ThridHawkey.FINANCIAL_KEY + user.getUserKey(),
                shadowOf((WebView) finance.findViewById(R.id.webview)).getLastLoadedUrl());
        // Pausing and resuming Home runs its resume step, which hides the mark once the finance
        // page has been opened.
        home.pause().resume();
        assertEquals(View.INVISIBLE, mark.getVisibility());
    }

    /** 迎新 is hidden from a student who is not new; the welcome login's cookie goes with its page. */
    @Test
    public void welcomeIsOnlyForNewStudentsAndCarriesItsLoginCookie() throws Exception {
        // Set before login so the grid is built for a student who is not new; restored in
        // restoreModels.
        user("20230001").addProperty("isNew", false);
        UserBean user = StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = main.findViewById(R.id.no_reyccle);
        // 更多 in the adapter's items means the grid has loaded.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(grid).contains("更多");
            }
        });
        assertFalse(names(grid).toString(), names(grid).contains("迎新"));
        assertTrue(names(grid).contains("报修"));

        // Opened as the 迎新 tile opens it.
        CookieSyncManager.createInstance(main);
        // Built the way the 迎新 tile builds it, with the meet URL and a cfrom header.
        Intent intent = new Intent(main, HomeWebAty.class);
        intent.putExtra("url", ThridHawkey.MEET_URL_KEY + user.getUserKey());
        WebHeader head = new WebHeader();
        head.setKey("cfrom");
        head.setValue("thridApplication");
        intent.putExtra("head_key", head);
        String login = ThridHawkey.LOGIN_URL_KEY + user.getUserKey();
        // The screen loads the login URL rather than the meet URL it was given.
        assertEquals(login, loadedUrl(Robolectric.buildActivity(HomeWebAty.class, intent).setup().get()));
        // After that load, the login URL has a WELCOME_SESSION cookie.
        assertTrue(CookieManager.getInstance().getCookie(login).startsWith("WELCOME_SESSION="));
    }

    /** Branches: a PDF link leaves the repair page for a viewer; a user without a mailbox is told so. */
    @Test
    public void repairPdfGoesToAViewerAndNoMailboxIsSaid() throws Exception {
        UserBean user = StandIn.login("20230001", "stud123");
        // Moves 邮箱 into 勤工俭学's place among the userType 2 modules, so it shows in the grid.
        swap(model("勤工俭学", 2), model("邮箱", 2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "报修");
        HomeLogisticAty repair = open(shadowOf(main).getNextStartedActivity(), HomeLogisticAty.class);
        WebView web = repair.findViewById(R.id.webview);
        assertEquals(ThridHawkey.LOGISTICS_URL_KEY + user.getUserKey(), shadowOf(web).getLastLoadedUrl());
        String pdf = server.root() + "logistics/files/guide.pdf";
        // A PDF link is taken over (true) and handed to an ACTION_VIEW intent carrying the same
        // URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pdf));
        Intent viewer = shadowOf(repair).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(pdf, viewer.getDataString());
        // Closes the repair screen before the next tap on Home.
        repair.finish();

        clickText(main, "邮箱");
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refusal is shown only after a server answer, so the toast is polled for.
                return "请联系信息中心老师开通邮箱".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // No screen is started for a user without a mailbox.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static void assertNoticeShows(SurveyLogisticWebAty detail, String text) throws Exception {
        final WebView web = detail.findViewById(R.id.webView);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the notice screen has called loadDataWithBaseURL, then looks for the
                // text in the data it passed.
                return shadowOf(web).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(text));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(RecyclerView grid) {
        List<String> out = new ArrayList<String>();
        // Before the grid has an adapter the list is empty.
        if (grid.getAdapter() != null) {
            // The cast assumes the grid's adapter is an MCommonAdapter of FunctionItem.
            for (FunctionItem item : ((MCommonAdapter<FunctionItem>) grid.getAdapter()).getDatas()) {
                out.add(item.name);
            }
        }
        return out;
    }

    private static JsonObject user(String account) {
        return find(server.store().list("users"), "account", account);
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            // The first record whose field equals the value; an AssertionError carrying the value
            // reports no match.
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(value);
    }

    private static JsonObject model(String code, int userType) {
        for (JsonElement e : server.store().list("models")) {
            JsonObject m = e.getAsJsonObject();
            // A module must match both its code and its userType.
            if (code.equals(m.get("code").getAsString()) && m.get("userType").getAsInt() == userType) {
                return m;
            }
        }
        throw new AssertionError(code);
    }

    /** Swaps two modules' places in the server's list (the grid shows the first eleven). */
    private static void swap(JsonObject a, JsonObject b) {
        JsonArray list = server.store().list("models");
        // Positions are found by identity, so a and b must be the very objects taken from the live
        // list, as model returns them.
        int i = indexOf(list, a);
        int j = indexOf(list, b);
        list.set(i, b);
        list.set(j, a);
    }

    private static int indexOf(JsonArray list, JsonObject o) {
        for (int i = 0; i < list.size(); i++) {
            // Compares references, not contents, so an equal copy is not found and gives -1.
            if (list.get(i) == o) {
                return i;
            }
        }
        return -1;
    }

    private static Object field(Class<?> type, Object target, String name) throws Exception {
        // getDeclaredField searches only the given class, so type must be the class that declares
        // the field; setAccessible opens a private field.
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
