/*
 * Exercises the Me tab's library loans, book recommendations and profiles, and the teacher's
 * student information management, under Robolectric against the StandIn server. The class runs on
 * a tall screen set by @Config so lists lay out many rows. Screens are reached through fromMeGrid
 * or studentList, which log in, build a fresh MainActivity and follow the started intents with
 * open. tab, pick, waitText and StandIn.waitFor then drive each screen and poll until its
 * asynchronous loads show. Some tests read or change the library data in the store directly, and
 * the listing test restores the catalogue in a finally block.
 */
package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.EditMyApplyActivity;
import com.ixtetro.absf.activity.home.commend.CommendHomeAty;
import com.ixtetro.absf.activity.home.commend.MuseumCommendAty;
import com.ixtetro.absf.activity.mine.MineDetalisAty;
import com.ixtetro.absf.activity.mine.TeacherGuanStuAty;
import com.ixtetro.absf.activity.mine.borrow.MineBorrowAty;
import com.ixtetro.absf.activity.mine.detalis.StudentChaMineAty;
import com.ixtetro.absf.activity.mine.stu.StudentMineAty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.ixtetro.absf.ScreensFromCallersTest.clickText;
import static com.ixtetro.absf.ScreensFromCallersTest.find;
import static com.ixtetro.absf.ScreensFromCallersTest.open;
import static com.ixtetro.absf.ScreensFromCallersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Library loans and recommendations, the teacher's and the student's profile, and the
 * teacher's student information management, each from its entry in the app against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ProfileJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // No reference is kept; tests that need the store call StandIn.start() again and use its
        // store().
        StandIn.start();
    }

    @Test
    public void myLoansShowBorrowedThenReturnedBooksAndPoints() throws Exception {
        MineBorrowAty loans = fromMeGrid("20230001", "stud123", "我的借阅", MineBorrowAty.class);
        // A loan's row holds the book, not the screen's 未还/已还 tabs.
        assertNull(find((View) waitText(loans, "数据结构").getParent(), "未还"));
        waitText(loans, "计算机网络");
        waitText(loans, "阅读积分:36");
        // The unreturned view is shown first, so a returned book is absent until the other tab is
        // opened.
        assertNull(find(loans.getWindow().getDecorView(), "高等数学"));

        // The returned tab swaps the lists: the returned book appears and the unreturned one goes.
        tab(loans, R.id.has_return_view, "2026-10-10");
        assertNotNull(find(loans.getWindow().getDecorView(), "高等数学"));
        assertNull(find(loans.getWindow().getDecorView(), "数据结构"));
    }

    @Test
    public void myRecommendationsByStateThenSearchAndRecommendOnce() throws Exception {
        final MuseumCommendAty list = fromMeGrid("1001", "teach123", "我的荐购", MuseumCommendAty.class);
        // The processed tab shows the handled suggestion, and going back to the pending tab
        // removes it.
        tab(list, R.id.has_return_view, "信号与系统");
        StandIn.click(list.findViewById(R.id.not_return_view));
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(list.getWindow().getDecorView(), "信号与系统") == null;
            }
        });

        StandIn.click(list.findViewById(R.id.commend_view));
        final CommendHomeAty books = open(shadowOf(list).getNextStartedActivity(), CommendHomeAty.class);
        waitText(books, "算法导论");
        ((TextView) books.findViewById(R.id.search_edit)).setText("深入理解");
        StandIn.click(books.findViewById(R.id.ok_tv));
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(books.getWindow().getDecorView(), "算法导论") == null;
            }
        });
        View row = waitText(books, "深入理解计算机系统");
        // Climbs to the list row so the row's own recommend button is tapped.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        StandIn.click(row.findViewById(R.id.commend_view));
        waitText(books, "荐购成功");
        // The library takes one suggestion of a book from a reader.
        StandIn.click(row.findViewById(R.id.commend_view));
        waitText(books, "您已荐购过该书");
        int mineNow = 0;
        // Counts this teacher's pending (state 0) suggestions in the store; exactly one means the
        // second tap added nothing.
        for (JsonElement e : StandIn.start().store().data.getAsJsonObject("library").getAsJsonArray("suggestions")) {
            JsonObject j = e.getAsJsonObject();
            mineNow += "1001".equals(j.get("code").getAsString()) && j.get("state").getAsInt() == 0 ? 1 : 0;
        }
        assertEquals(1, mineNow);
        // Back on the list, the 待处理 tab shows the new suggestion.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        waitText(list, "深入理解计算机系统");
    }

    /** The book listing pages on load-more; a new sort, category or pull starts again at page 1. */
    @Test
    public void recommendationListingRestartsOnANewSortCategoryOrPull() throws Exception {
        JsonArray catalogue = StandIn.start().store().data.getAsJsonObject("library").getAsJsonArray("books");
        // Kept so the finally block can cut the catalogue back to its first size.
        int before = catalogue.size();
        // Twelve more books under B, the category that a new sort shows.
        for (int i = 1; i <= 12; i++) {
            // Each copy differs in name, category B2, ISBN and publication date. For i = 3 the
            // ISBN is "9787000000003" and the day is 03.
            JsonObject b = catalogue.get(0).getAsJsonObject().deepCopy();
            b.addProperty("bibName", "哲学" + i);
            b.addProperty("classifyCode", "B2");
            b.addProperty("isbn", String.format("97870000000%02d", i));
            b.addProperty("pubTime", String.format("2010-01-%02d", i));
            catalogue.add(b);
        }
        try {
            MuseumCommendAty list = fromMeGrid("1001", "teach123", "我的荐购", MuseumCommendAty.class);
            StandIn.click(list.findViewById(R.id.commend_view));
            CommendHomeAty books = open(shadowOf(list).getNextStartedActivity(), CommendHomeAty.class);
            RecyclerView grid = books.findViewById(R.id.pic_recycleview);
            SmartRefreshLayout refresh = books.findViewById(R.id.refreshLayout);
            // Pages hold 10 books. The default listing has 16, so one load-more reaches 16 and a
            // second finds no more data.
            holds(grid, 10);
            more(refresh);
            holds(grid, 16);
            more(refresh);
            assertFalse("no more data", refresh.autoLoadMore());

            // The new sort shows the 12 B-category books: 10 on the first page and 2 more after a
            // load-more.
            StandIn.click(books.findViewById(R.id.zong_view));
            StandIn.click(books.findViewById(R.id.tv_jg));
            holds(grid, 10);
            more(refresh);
            holds(grid, 12);

            StandIn.click(books.findViewById(R.id.category_view));
            clickText(books, "工业技术");
            RecyclerView second = books.findViewById(R.id.second_recycle);
            // A category opens its second-level list of 2 entries; "全部" restores the full first
            // page and empties that list.
            holds(second, 2);
            clickText(books, "全部");
            holds(grid, 10);
            assertEquals(0, second.getAdapter().getItemCount());

            // A pull clears the grid at once and reloads page 1 later, so it is checked empty
            // after 100 ms and back to 10 after 2 s.
            assertTrue(refresh.autoRefresh());
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(0, grid.getChildCount());
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            holds(grid, 10);
        } finally {
            while (catalogue.size() > before) {
                // Removing at index before drops the added books one by one until the size is back
                // to before.
                catalogue.remove(before);
            }
        }
    }

    /** Pulls up for the next page, which the screen asks for a moment later. */
    private static void more(SmartRefreshLayout refresh) {
        // autoLoadMore returns false when no more pages can load, which is what the listing test
        // relies on; idling one second lets the delayed request run.
        assertTrue(refresh.autoLoadMore());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void holds(final RecyclerView list, final int rows) throws Exception {
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // An exact count, so a page loaded twice or not at all keeps the wait going until
                // it fails.
                return list.getAdapter().getItemCount() == rows;
            }
        });
    }

    @Test
    public void teacherProfileShowsBasicFinanceAssetsResearchAndTeachingTabs() throws Exception {
        MineDetalisAty me = fromMeGrid("1001", "teach123", "个人资料", MineDetalisAty.class);
        waitText(me, "430101198506010022");
        waitText(me, "副教授");
        waitText(me, "系主任");
        // Borrowed, returned and not returned, counted from the library's loans.
        waitText(me, "1本");
        assertEquals("0本", ((TextView) me.findViewById(R.id.tv_huan)).getText().toString());

        tab(me, R.id.financial_view, "差旅借款  借款:3000.00  未还:1200.00  ");
        // Newest pay month first.
        waitText(me, "8710.00");
        // The first pay row must carry the latest month.
        View first = ((RecyclerView) me.findViewById(R.id.recycleview)).getChildAt(0);
        assertEquals("202611", ((TextView) first.findViewById(R.id.tv_date)).getText().toString());
        tab(me, R.id.state_assets_view, "ThinkPad X1");
        tab(me, R.id.scientific_view, "图神经网络的高效训练方法研究");
        tab(me, R.id.educational_view, "算法设计与分析");
        // The teaching tab replaces the assets content, so the laptop entry is gone.
        assertNull(find(me.getWindow().getDecorView(), "ThinkPad X1"));
    }

    @Test
    public void studentProfileShowsBasicFinanceLibraryAndDisciplineTabs() throws Exception {
        StudentMineAty me = fromMeGrid("20230001", "stud123", "个人资料", StudentMineAty.class);
        waitText(me, "李同学的详情");
        waitText(me, "计算机2301班");
        waitText(me, "4年");
        // The class's counselor and head teacher, from the teachers' classes.
        waitText(me, "王老师");
        assertEquals("王老师", ((TextView) me.findViewById(R.id.tv_fudao)).getText().toString());

        tab(me, R.id.financial_view, "国家励志奖学金");
        waitText(me, "教材费");
        tab(me, R.id.state_assets_view, "3本");
        waitText(me, "积分:36");
        // "2本" are still out, on the same tab as the reading points.
        assertEquals("2本", ((TextView) me.findViewById(R.id.tv_wei)).getText().toString());
        tab(me, R.id.educational_view, "违反宿舍管理规定");
        assertNull(find(me.getWindow().getDecorView(), "教材费"));
    }

    @Test
    public void teacherFindsAStudentByNameAndOpensTheirScores() throws Exception {
        final TeacherGuanStuAty list = studentList();
        // First the teacher's own class; a student's row holds none of the screen's pickers.
        assertNull(find((View) waitText(list, "张同学").getParent(), "学院"));
        waitText(list, "李同学");
        assertNull(find(list.getWindow().getDecorView(), "赵同学"));

        EditText search = list.findViewById(R.id.search_edit);
        search.setText("李");
        // Fires the field's search action the way the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(list.getWindow().getDecorView(), "张同学") == null;
            }
        });
        clickText(list, "李同学");
        StudentChaMineAty stu = open(shadowOf(list).getNextStartedActivity(), StudentChaMineAty.class);
        waitText(stu, "李同学的详情");
        waitText(stu, "计算机科学与技术");
        tab(stu, R.id.chengji_view, "高等数学");
        // The scores tab shows the mark next to its course.
        assertNotNull(find(stu.getWindow().getDecorView(), "92分"));
    }

    @Test
    public void collegeAndClassPickersFilterTheStudentList() throws Exception {
        final TeacherGuanStuAty list = studentList();
        waitText(list, "张同学");
        // Digits search the student number, other text the name.
        EditText search = list.findViewById(R.id.search_edit);
        search.setText("20230003");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(list, "赵同学");
        assertNull(find(list.getWindow().getDecorView(), "张同学"));
        search.setText("同学");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(list, "张同学");
        // The first college (计算机学院), then its first class.
        pick(list, R.id.yuan_view);
        pick(list, R.id.ban_view);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(list.getWindow().getDecorView(), "赵同学") == null
                        && find(list.getWindow().getDecorView(), "张同学") != null;
            }
        });
        assertEquals("计算机学院", ((TextView) list.findViewById(R.id.yuan_tv)).getText().toString());
    }

    /** Taps the tab (or button) and waits for the text it brings. */
    private static void tab(Activity a, int view, String text) throws Exception {
        // The wait makes sure the tab's data has loaded before the caller inspects it.
        StandIn.click(a.findViewById(view));
        waitText(a, text);
    }

    /** Logs in, opens the Me tab and taps its tile: the screen that the tile starts. */
    static <T extends Activity> T fromMeGrid(String account, String password, String tile, Class<T> screen)
            throws Exception {
        // Logging in before building MainActivity lets it start as that user; rl_personal switches
        // to the Me tab that holds the tile.
        StandIn.login(account, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.rl_personal));
        clickText(main, tile);
        return open(shadowOf(main).getNextStartedActivity(), screen);
    }

    /** The teacher's Home grid: 更多, then the 学生信息管理 module. */
    private static TeacherGuanStuAty studentList() throws Exception {
        // The module sits behind "更多" on the Home grid, so the path goes through
        // EditMyApplyActivity.
        StandIn.login("1001", "teach123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "更多");
        EditMyApplyActivity all = open(shadowOf(main).getNextStartedActivity(), EditMyApplyActivity.class);
        clickText(all, "学生信息管理");
        return open(shadowOf(all).getNextStartedActivity(), TeacherGuanStuAty.class);
    }

    /** Opens the picker of the view and takes its preselected first entry. */
    private static void pick(final Activity a, final int view) throws Exception {
        final PopupWindow[] popup = new PopupWindow[1];
        // Retried until the picker's data has loaded and its popup is showing; then its
        // preselected entry is confirmed.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                StandIn.click(a.findViewById(view));
                popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return popup[0] != null && popup[0].isShowing();
            }
        });
        StandIn.click(popup[0].getContentView().findViewById(R.id.btn_ok));
    }
}
