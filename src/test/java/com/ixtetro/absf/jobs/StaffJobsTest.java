/*
 * Robolectric tests that log in through StandIn, open Home's "更多" grid and tap a module tile
 * through fromTile, then drive each screen's views and check both what it shows and what lands in
 * the shared store. The store is fetched once in server() and shared by every test. Tests that add
 * records to its lists take them out again in finally blocks, so later tests see the starting
 * counts. Helpers wrap the option popup (pick), the date picker (date, fillDates) and the
 * throttled submit button (commit). Where a screen fills asynchronously, StandIn.waitFor polls a
 * condition, and row climbs from a found text view to its list row.
 */
package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.counselor.ACounselorAty;
import com.ixtetro.absf.activity.home.DepartmentCommAty;
import com.ixtetro.absf.activity.home.EditMyApplyActivity;
import com.ixtetro.absf.activity.home.MyTeacherInternetAty;
import com.ixtetro.absf.activity.home.sysytem.TeacherDutyAty;
import com.ixtetro.absf.activity.mine.InformationChageAty;
import com.ixtetro.absf.activity.mine.QueryTongAty;
import com.ixtetro.absf.activity.mine.SaveInformationAty;
import com.ixtetro.absf.activity.teacher.PersonalOnlineAty;
import com.ixtetro.absf.utlis.editapply.aty.ApplyPeopleTrainingAty;
import com.ixtetro.absf.utlis.editapply.aty.ApplyTrainingAty;
import com.ixtetro.absf.utlis.editapply.aty.DepartureDetailsAty;
import com.ixtetro.absf.utlis.editapply.aty.PeopleApplyAty;
import com.ixtetro.absf.utlis.editapply.aty.ServiceEvaluationAty;
import com.ixtetro.absf.utlis.editapply.aty.TeacherRetratAty;
import com.ixtetro.absf.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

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
 * The staff jobs, each from its tile in Home's "更多" grid as the teacher 1001, against
 * the server stand-in. The screen is tall so that the lists are laid out whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StaffJobsTest {

    /**
     * The shared store of the server started in server(); tests read and change its named lists
     * ("users", "staffInternetApplies" and others) directly, so a record a test adds must be
     * removed before it ends or other tests' counts shift.
     */
    private static StandInServer.Store store;

    /**
     * Runs once before any test, so all tests in the class share one server and one store.
     */
    @BeforeClass
    public static void server() throws Exception {
        store = StandIn.start().store();
    }

    @Test
    public void serviceEvaluationListsItsRows() throws Exception {
        ServiceEvaluationAty a = fromTile("服务评测", ServiceEvaluationAty.class);
        // Checks the adapter's item count rather than laid-out views, so the number holds however
        // many rows fit on the screen.
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.setvice_recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void teacherAppliesForNetworkAccount() throws Exception {
        // With wifiPassword removed from 1001's profile, the test expects the apply view to become
        // visible; remove returns the old element so finally can put it back.
        JsonObject profile = user("1001").getAsJsonObject("profile");
        JsonElement old = profile.remove("wifiPassword");
        // The list length before the click, so exactly one new apply can be checked and then
        // trimmed off.
        int before = store.list("staffInternetApplies").size();
        try {
            PersonalOnlineAty a = fromTile("上网账号", PersonalOnlineAty.class);
            final View apply = a.findViewById(R.id.view_online);
            // The apply view shows only after the screen's data has loaded, so its visibility is
            // polled rather than asserted at once.
            StandIn.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return apply.getVisibility() == View.VISIBLE;
                }
            });
            // The user field is expected to be prefilled with the logged-in account.
            assertEquals("1001", ((TextView) a.findViewById(R.id.edit_user)).getText().toString());
            StandIn.click(apply);
            waitText(a, "申请成功，请等待管理员设置");
            assertEquals(before + 1, store.list("staffInternetApplies").size());
        } finally {
            // Removing at index before again and again trims everything appended during the test,
            // even more than one row, so the list ends at its starting length.
            while (store.list("staffInternetApplies").size() > before) {
                store.list("staffInternetApplies").remove(before);
            }
            profile.add("wifiPassword", old);
        }
    }

    @Test
    public void adminSetsTeachersNetworkPasswords() throws Exception {
        // 2001's user record has no profile yet: the password set by the admin is kept on it.
        JsonObject other = user("2001");
        // An apply record is appended so the admin list has an entry to set; finally removes this
        // same object from the list.
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", "u3001");
        apply.addProperty("createTime", "2026-12-01 08:00:00");
        store.list("staffInternetApplies").add(apply);
        try {
            MyTeacherInternetAty a = fromTile("上网账号管理", MyTeacherInternetAty.class);
            View row = row(waitText(a, "何主任"));
            StandIn.click(row.findViewById(R.id.tv_setting));
            // The popup is read as the application's latest popup window, so it must be fetched
            // right after the click that opens it.
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.eidt_wx_pwd)).setText("wx2001");
            // With only the wireless field filled, the ok click is refused with a toast, and the
            // user record still has no profile, showing nothing was saved.
            StandIn.click(popup.findViewById(R.id.tv_ok));
            assertEquals("请输入有线密码", ShadowToast.getTextOfLatestToast());
            assertFalse(other.has("profile"));
            ((EditText) popup.findViewById(R.id.eidt_yx_pwd)).setText("yx2001");
            StandIn.click(popup.findViewById(R.id.tv_ok));
            // With both fields filled the save succeeds; logging in as 2001 next shows both
            // passwords joined on one line of their own screen.
            waitText(a, "设置成功");

            // This fromTile logs in again, so anything after it in this test runs as 2001.
            PersonalOnlineAty theirs = fromTile("2001", "lead123", "上网账号", PersonalOnlineAty.class);
            waitText(theirs, "无线:wx2001,有线:yx2001");
        } finally {
            store.list("staffInternetApplies").remove(apply);
            // Removes the profile the save created, restoring the record's starting state.
            other.remove("profile");
        }
    }

    @Test
    public void departmentHandoverShowsOwnSystems() throws Exception {
        DepartmentCommAty a = fromTile("部门交集", DepartmentCommAty.class);
        // waitText blocks until the text appears; find then checks a detail in the already loaded
        // screen without waiting.
        waitText(a, "资产系统");
        assertNotNull(find(a.getWindow().getDecorView(), "笔记本电脑一台未归还"));
    }

    @Test
    public void departmentHandoverOfAStudentShowsTheirOpenLoans() throws Exception {
        // A student account opens the screen through ProfileJobsTest's Me grid; the screen then
        // lists that student's open loans.
        DepartmentCommAty a = ProfileJobsTest.fromMeGrid("20230001", "stud123", "部门交集", DepartmentCommAty.class);
        waitText(a, "《数据结构》未归还");
        assertNotNull(find(a.getWindow().getDecorView(), "图书馆"));
        // Only the loan expected as open may appear; the other title must not be listed.
        assertNull(find(a.getWindow().getDecorView(), "《高等数学》未归还"));
    }

    @Test
    public void registrationChecklistLeadsToDepartments() throws Exception {
        TeacherDutyAty a = fromTile("教师报到", TeacherDutyAty.class);
        // row climbs from the department name to its list row, so the checks and the click stay
        // inside that department's row.
        View row = row(waitText(a, "信息中心"));
        assertNotNull(find(row, "开通校园网上网账号（已开通）"));
        StandIn.click(row.findViewById(R.id.tv_ok));
        // getNextStartedActivity consumes the recorded intent, so the next call sees only
        // activities started after this one.
        assertEquals(PersonalOnlineAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Each department row shows only its own button.
        assertNull(find(row(find(a.getWindow().getDecorView(), "财务处")), "人事"));
        // The personnel office row carries the tv_ren button, which starts the information change
        // screen.
        StandIn.click(row(find(a.getWindow().getDecorView(), "人事处")).findViewById(R.id.tv_ren));
        Intent info = shadowOf(a).getNextStartedActivity();
        // The started intent must carry index 1; opening it then shows the change screen's title.
        assertEquals(1, info.getIntExtra("index", 0));
        waitText(open(info, InformationChageAty.class), "教师信息变更");
    }

    @Test
    public void departureIsConfirmedAfterLookup() throws Exception {
        // A filed departure with status "0" is appended; pending counts such records for T1005,
        // and the confirmation must take one out of that count.
        JsonObject filed = new JsonObject();
        filed.addProperty("gh", "T1005");
        filed.addProperty("status", "0");
        store.list("staffDepartures").add(filed);
        int pending = pending("T1005");
        DepartureDetailsAty a = fromTile("离职管理", DepartureDetailsAty.class);
        ((EditText) a.findViewById(R.id.edit_search)).setText("T1005");
        StandIn.click(a.findViewById(R.id.tv_search));
        waitText(a, "赵老师");
        assertNotNull(find(a.getWindow().getDecorView(), "教务处  科员"));
        assertNotNull(find(a.getWindow().getDecorView(), "《算法导论》未归还"));
        final View commit = a.findViewById(R.id.commit_view);
        // The lookup found a filed departure for T1005, so confirming is allowed.
        assertTrue(commit.isEnabled());
        // A number typed after the lookup is not sent until it is looked up in turn.
        ((EditText) a.findViewById(R.id.edit_search)).setText("T1002");
        // Editing the search text disables the commit; only a fresh lookup of the typed number
        // enables it again.
        assertFalse(commit.isEnabled());
        ((EditText) a.findViewById(R.id.edit_search)).setText("T1005");
        StandIn.click(a.findViewById(R.id.tv_search));
        // The second lookup enables the commit asynchronously, so it is polled before the click.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return commit.isEnabled();
            }
        });
        StandIn.click(commit);
        // The commit opens an alert; its positive button sends the confirmation.
        StandIn.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitText(a, "离职确认成功");
        // A successful confirmation closes the screen.
        assertTrue(a.isFinishing());
        assertEquals(pending - 1, pending("T1005"));
    }

    @Test
    public void departureLookupErrors() throws Exception {
        // The "离职确认" tile opens the same screen as "离职管理".
        DepartureDetailsAty a = fromTile("离职确认", DepartureDetailsAty.class);
        // An empty search is refused with a toast.
        StandIn.click(a.findViewById(R.id.tv_search));
        assertEquals("请输入工号或学号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_search)).setText("T9999");
        StandIn.click(a.findViewById(R.id.tv_search));
        // An unknown number is reported on the screen with the number in the message.
        waitText(a, "未找到工号为 T9999 的教职工");
        // A colleague with no departure filed can't be confirmed.
        ((EditText) a.findViewById(R.id.edit_search)).setText("T1002");
        StandIn.click(a.findViewById(R.id.tv_search));
        waitText(a, "张老师");
        // The colleague is found, but with no departure filed the commit stays disabled.
        assertFalse(a.findViewById(R.id.commit_view).isEnabled());
    }

    @Test
    public void addressBookListsAndSearchesStaff() throws Exception {
        QueryTongAty a = fromTile("通讯录", QueryTongAty.class);
        waitText(a, "张老师");
        assertNotNull(find(a.getWindow().getDecorView(), "13900000003"));
        // Staff marked as retired must not appear in the full list.
        assertNull("retired staff are left out", find(a.getWindow().getDecorView(), "陈老师"));
        EditText search = a.findViewById(R.id.search_edit);
        search.setText("赵");
        // The search runs on the keyboard's search action, not on text change, so onEditorAction
        // is called directly.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(a, "赵老师");
        assertNull(find(a.getWindow().getDecorView(), "张老师"));
        // A staff member with no phone shows the spaced dash text in place of a number.
        assertNotNull("no phone", find(a.getWindow().getDecorView(), "   -   "));
        // A department (the first: 计算机学院) lists its staff and its sub-departments' staff.
        search.setText("");
        // pick opens the department popup and takes its first option.
        pick(a.findViewById(R.id.tong_view));
        waitText(a, "张老师");
        assertNotNull(find(a.getWindow().getDecorView(), "王老师"));
        assertNull(find(a.getWindow().getDecorView(), "赵老师"));
    }

    /**
     * Report content long enough to be shortened in the list; the test expects its first 35
     * characters followed by "...".
     */
    private static final String LONG_REPORT = "本周完成了新生入学教育、班级干部选举、宿舍安全检查、心理健康普查和奖助学金材料的初审工作";

    @Test
    public void counselorWeeklyReportsPageOnLoadMore() throws Exception {
        // Marks where the ten added reports start, so finally trims only them.
        int before = store.list("instructorWorks").size();
        // Ten weekly reports (workType "1") for u1001, numbered 1 to 10 in their summaries, the
        // tenth with the long content.
        for (int i = 1; i <= 10; i++) {
            JsonObject w = new JsonObject();
            w.addProperty("id", "wt" + i);
            w.addProperty("userId", "u1001");
            w.addProperty("workType", "1");
            w.addProperty("summary", "第" + i + "周工作周报");
            w.addProperty("content", i == 10 ? LONG_REPORT : "第" + i + "周");
            // %02d pads the day to two digits, so i = 3 gives "03" and i = 10 gives "10".
            w.addProperty("createTime", String.format("2026-09-%02d 17:00:00", i));
            store.list("instructorWorks").add(w);
        }
        try {
            ACounselorAty a = fromTile("辅导员工作", ACounselorAty.class);
            // The report's pictures (MoreFragment gives every row the same) show without the row's 全文/收起.
            final ViewGroup pictures = row(waitText(a, "第15周工作周报")).findViewById(R.id.grid_view);
            StandIn.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return pictures.getChildCount() > 0;
                }
            });
            // The row's 全文/收起 text must not be inside the picture grid.
            assertNull(find(pictures, "全文"));
            assertNull("monthly reports are not in the weekly list", find(a.getWindow().getDecorView(), "11月工作月报"));
            assertNull(find(a.getWindow().getDecorView(), "第2周工作周报"));
            // autoLoadMore returns true when it starts loading; the main looper is then idled a
            // second so the load can run.
            assertTrue(((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            final RecyclerView list = a.findViewById(R.id.weekly_recycle);
            // Polled until the adapter holds exactly 12 rows after the next page arrives.
            StandIn.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return list.getAdapter().getItemCount() == 12;
                }
            });
            // Scrolling to the last position binds the oldest report so its text can be found.
            list.scrollToPosition(11);
            waitText(a, "第1周工作周报");
            // Scrolled back, the long report's shortened text wraps to its full height in whichever
            // row it is bound to.
            list.scrollToPosition(0);
            // The shortened text is the first 35 characters plus "..."; checked after scrolling
            // away and back, so the row it is bound to may be a reused one.
            View shortened = row(waitText(a, LONG_REPORT.substring(0, 35) + "..."));
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, shortened.findViewById(R.id.content_view).getLayoutParams().height);
        } finally {
            while (store.list("instructorWorks").size() > before) {
                store.list("instructorWorks").remove(before);
            }
        }
    }

    @Test
    public void furtherTrainingIsAppliedForAndListed() throws Exception {
        // The list first shows an existing training with its organizer and form.
        TeacherRetratAty list = fromTile("进修培训", TeacherRetratAty.class);
        waitText(list, "教育部高校教师培训中心");
        assertNotNull(find(list.getWindow().getDecorView(), "培训形式：线上"));
        // The header's right layout opens the new application form; the intent is kept so the
        // form's result can be handed back to the list.
        StandIn.click(((HeaderView) list.findViewById(R.id.head_view)).getRightLayout());
        Intent started = shadowOf(list).getNextStartedActivity();
        ApplyTrainingAty form = open(started, ApplyTrainingAty.class);
        waitText(form, "王老师");
        // The nanoTime suffix makes the company name unique, so the new row can be found among
        // records added by other tests or runs.
        String company = "进修单位" + System.nanoTime();
        ((EditText) form.findViewById(R.id.edit_company)).setText(company);
        pick(form.findViewById(R.id.source_tor_view));
        pick(form.findViewById(R.id.traing_view));
        // The funding source shows the first option taken by pick.
        assertEquals("计算机学院", ((TextView) form.findViewById(R.id.tv_source)).getText().toString());
        fillDates(form);
        // A slash and quotes in the text reach the list and the record whole.
        ((EditText) form.findViewById(R.id.edit_plan)).setText("寒假/暑假研修");
        ((EditText) form.findViewById(R.id.edit_content)).setText("\"人工智能\"课程建设");
        // commit waits a second before clicking, because the button ignores quick repeats.
        commit(form);
        waitText(form, "提交成功");
        // A successful submit finishes the form.
        assertTrue(form.isFinishing());
        // The form's result is handed to the list explicitly with receiveResult; after that the
        // list is expected to show the new row.
        shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        View row = row(waitText(list, company));
        assertNotNull(find(row, "审批中"));
        assertNotNull(find(row, "培训形式：脱产"));
        // Clicking a row opens the same form class, filled from the record and with its fields
        // disabled.
        StandIn.click(row);
        ApplyTrainingAty view = open(shadowOf(list).getNextStartedActivity(), ApplyTrainingAty.class);
        assertEquals(company, ((TextView) view.findViewById(R.id.edit_company)).getText().toString());
        assertEquals("寒假/暑假研修", ((TextView) view.findViewById(R.id.edit_plan)).getText().toString());
        assertEquals("\"人工智能\"课程建设", ((TextView) view.findViewById(R.id.edit_content)).getText().toString());
        assertFalse(view.findViewById(R.id.edit_company).isEnabled());
    }

    @Test
    public void degreeStudyIsAppliedForAndShown() throws Exception {
        PeopleApplyAty list = fromTile("硕博申请", PeopleApplyAty.class);
        StandIn.click(((HeaderView) list.findViewById(R.id.head_view)).getRightLayout());
        Intent started = shadowOf(list).getNextStartedActivity();
        ApplyPeopleTrainingAty form = open(started, ApplyPeopleTrainingAty.class);
        waitText(form, "王老师");
        // Unique school name, for the same reason as the training company above.
        String school = "示范大学" + System.nanoTime();
        ((EditText) form.findViewById(R.id.edit_school)).setText(school);
        ((EditText) form.findViewById(R.id.edit_zhuan)).setText("软件工程");
        pick(form.findViewById(R.id.ceng_view));
        pick(form.findViewById(R.id.traing_view));
        fillDates(form);
        ((EditText) form.findViewById(R.id.edit_reason)).setText("提升科研能力");
        commit(form);
        waitText(form, "提交成功");
        shadowOf(list).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        View row = row(waitText(list, school));
        // The level picked first in the form shows in the list row.
        assertNotNull(find(row, "硕士研究生"));
        StandIn.click(row);
        ApplyPeopleTrainingAty view = open(shadowOf(list).getNextStartedActivity(), ApplyPeopleTrainingAty.class);
        assertEquals("提升科研能力", ((TextView) view.findViewById(R.id.edit_reason)).getText().toString());
        assertFalse(view.findViewById(R.id.edit_reason).isEnabled());
    }

    @Test
    public void applicationFormsCheckTheirFieldsBeforeSending() throws Exception {
        // The count before, so refused attempts can be shown to have sent nothing.
        int trainings = store.list("staffTrainings").size();
        TeacherRetratAty list = fromTile("进修培训", TeacherRetratAty.class);
        StandIn.click(((HeaderView) list.findViewById(R.id.head_view)).getRightLayout());
        ApplyTrainingAty form = open(shadowOf(list).getNextStartedActivity(), ApplyTrainingAty.class);
        waitText(form, "王老师");
        // An empty form is refused first for the company, then, once that is filled, for the
        // funding source.
        commit(form);
        assertEquals("请输入培训单位", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_company)).setText("某单位");
        commit(form);
        assertEquals("请选择经费来源单位", ShadowToast.getTextOfLatestToast());
        // An end date that is not after the start is refused and not shown.
        date(form.findViewById(R.id.tv_start), 0);
        date(form.findViewById(R.id.tv_end), 0);
        assertEquals("结束时间要大于起始时间", ShadowToast.getTextOfLatestToast());
        // The end field keeps its placeholder after the refused date.
        assertEquals("请选择", ((TextView) form.findViewById(R.id.tv_end)).getText().toString());
        assertEquals(trainings, store.list("staffTrainings").size());

        PeopleApplyAty degrees = fromTile("硕博申请", PeopleApplyAty.class);
        StandIn.click(((HeaderView) degrees.findViewById(R.id.head_view)).getRightLayout());
        ApplyPeopleTrainingAty apply = open(shadowOf(degrees).getNextStartedActivity(), ApplyPeopleTrainingAty.class);
        // The degree form is checked the same way: an empty submit is first refused for the
        // school.
        commit(apply);
        assertEquals("请填写申请学校", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void informationChangeGoesToReview() throws Exception {
        // The list length before, so the new change record can be read at index before.
        int before = store.list("staffInfoChanges").size();
        InformationChageAty a = fromTile("信息变更", InformationChageAty.class);
        final EditText email = a.findViewById(R.id.edit_emailAddress);
        // The form fills from the server asynchronously; waiting for the original email ensures
        // the later change is compared against it.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "wang@example.edu".equals(email.getText().toString());
            }
        });
        // With nothing changed, the next button is refused with a toast.
        StandIn.click(a.findViewById(R.id.next_view));
        assertEquals("当前暂无修改", ShadowToast.getTextOfLatestToast());
        email.setText("wang.t1001@example.edu");
        StandIn.click(a.findViewById(R.id.next_view));
        // One changed field leads to the save screen, which lists the field with its value before
        // and after.
        Intent started = shadowOf(a).getNextStartedActivity();
        SaveInformationAty save = open(started, SaveInformationAty.class);
        View row = row(waitText(save, "邮箱"));
        assertNotNull(find(row, "变更前:wang@example.edu"));
        assertNotNull(find(row, "变更后:wang.t1001@example.edu"));
        commit(save);
        // The save asks for confirmation in an alert; its positive button sends the change.
        StandIn.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitText(save, "操作成功，等待管理员审核");
        assertEquals(before + 1, store.list("staffInfoChanges").size());
        // The record at index before is the one just sent; its changes are checked as JSON text.
        JsonObject sent = store.list("staffInfoChanges").get(before).getAsJsonObject();
        assertEquals("1001", sent.get("teacherId").getAsString());
        assertTrue(sent.get("changes").toString().contains("wang.t1001@example.edu"));
        // Handing the save screen's result back to the change form is expected to close that form
        // too.
        shadowOf(a).receiveResult(started, shadowOf(save).getResultCode(), shadowOf(save).getResultIntent());
        assertTrue(a.isFinishing());
    }

    /** Opens the field's option popup (shown on the handler's next turn) and takes its first option. */
    private static void pick(final View field) throws Exception {
        // A one-element array lets the anonymous Callable store the popup it found, since a
        // captured local must be effectively final.
        final PopupWindow[] popup = new PopupWindow[1];
        // The options arrive from the data center; until then a tap opens nothing.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll clicks again and idles up to two seconds, since a tap before the
                // options arrive opens nothing; the latest popup is read anew each time.
                StandIn.click(field);
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return popup[0] != null && popup[0].isShowing();
            }
        });
        // btn_ok confirms the popup's current choice, which is its first option when nothing was
        // moved.
        StandIn.click(popup[0].getContentView().findViewById(R.id.btn_ok));
    }

    /** Picks today (years = 0) or the same day so many years on in the field's date picker. */
    private static void date(View field, int years) throws Exception {
        StandIn.click(field);
        // The picker is read from the latest dialog, so it must be fetched right after the click
        // that opens it.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first NumberPicker found depth-first is used as the year column.
        NumberPicker year = first(picker, NumberPicker.class);
        // Adds years to the shown value; years = 2 moves the picker two values on.
        year.setValue(year.getValue() + years);
        // The dialog is confirmed by its button text.
        StandIn.click(find(picker, "确定"));
    }

    /** A start a year on, picked first, then an end a year after it. */
    private static void fillDates(Activity form) throws Exception {
        // Start is set first: the end is checked against it, and two years on is a year after the
        // start.
        date(form.findViewById(R.id.tv_start), 1);
        date(form.findViewById(R.id.tv_end), 2);
    }

    /** A submit button that ignores clicks less than a second apart (by the wall clock): a second later. */
    private static void commit(Activity a) throws InterruptedException {
        // Sleeps a real second, because the button measures time by the wall clock, which idling
        // the looper does not move.
        Thread.sleep(1000);
        // SaveInformationAty's submit has the id commit_view; the other forms use tv_commit.
        StandIn.click(a.findViewById(a instanceof SaveInformationAty ? R.id.commit_view : R.id.tv_commit));
    }

    /**
     * Depth-first search: returns v itself if it matches, else the first match among its children
     * in order, else null.
     */
    private static <V extends View> V first(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        // The loop condition checks instanceof on every pass, so a leaf view ends the search at
        // once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V f = first(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Logs in (as the teacher 1001 unless named) and starts the module's screen from Home's "更多" grid. */
    static <T extends Activity> T fromTile(String tile, Class<T> screen) throws Exception {
        // Package-private, so other tests in this package can open screens the same way as 1001.
        return fromTile("1001", "teach123", tile, screen);
    }

    private static <T extends Activity> T fromTile(String account, String password, String tile, Class<T> screen)
            throws Exception {
        // Login must come first, so that MainActivity starts signed in.
        StandIn.login(account, password);
        // setup drives the activity through create, start and resume so its views exist.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "更多");
        EditMyApplyActivity all = open(shadowOf(main).getNextStartedActivity(), EditMyApplyActivity.class);
        // The click goes to the tile's row rather than its text, because the row holds the click
        // handling.
        StandIn.click(row(find(all.findViewById(R.id.recyclerViewAll), tile)));
        return open(shadowOf(all).getNextStartedActivity(), screen);
    }

    /**
     * Counts staffDepartures records with this gh and status "0"; e.g. two T1005 records, one with
     * status "1", give 1.
     */
    private static int pending(String gh) {
        int n = 0;
        for (JsonElement e : store.list("staffDepartures")) {
            JsonObject d = e.getAsJsonObject();
            n += gh.equals(d.get("gh").getAsString()) && "0".equals(d.get("status").getAsString()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Scans "users" for the account; when none matches, the test fails with an AssertionError
     * naming the account.
     */
    private static JsonObject user(String account) {
        for (JsonElement e : store.list("users")) {
            if (account.equals(e.getAsJsonObject().get("account").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(account);
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
