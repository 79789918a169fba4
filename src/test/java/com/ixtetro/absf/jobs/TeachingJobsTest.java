/*
 * Runs the teaching screens end to end under Robolectric, each from its Home tile after a StandIn
 * login. Helpers drive the app: tile and open climb from a text to something clickable, next
 * checks which screen was started and builds it, press, choose and pick work dialogs and wheel
 * popups, and result delivers a picker's choice to its caller. Results are checked both on screen
 * and in StandIn's store lists teachingXkSelections and teachingChanges. The selection tests drop
 * or remove what they add, so the seeded counts the other tests expect stay as they were.
 */
package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.ScreensFromCallersTest;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.AppraisalResultAty;
import com.ixtetro.absf.activity.home.CalendarCourseAty;
import com.ixtetro.absf.activity.home.ChooseAllSelectAty;
import com.ixtetro.absf.activity.home.ChooseCurseAty;
import com.ixtetro.absf.activity.home.ChooseCurseDetalisAty;
import com.ixtetro.absf.activity.home.ChooseSelectAty;
import com.ixtetro.absf.activity.home.EducationalBuildAty;
import com.ixtetro.absf.activity.home.MyChooseAty;
import com.ixtetro.absf.activity.home.ResearchDetailsAty;
import com.ixtetro.absf.activity.home.EditMyApplyActivity;
import com.ixtetro.absf.activity.home.StudentLimitAty;
import com.ixtetro.absf.activity.home.StudentMyLimitAty;
import com.ixtetro.absf.activity.home.dept.AddApplicationCoursAty;
import com.ixtetro.absf.activity.home.dept.ApplayForCuserAty;
import com.ixtetro.absf.activity.home.dept.EducationChooseAty;
import com.ixtetro.absf.activity.home.dept.ProctorTestAty;
import com.ixtetro.absf.activity.home.dept.QueryScoreResultAty;
import com.ixtetro.absf.activity.home.dept.SwitchInClassAty;
import com.ixtetro.absf.activity.home.dept.publiCoursesAty;
import com.ixtetro.absf.activity.mine.WorkLoadMineAty;
import com.ixtetro.absf.widget.HeaderView;
import com.weigan.loopview.LoopView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.ixtetro.absf.ScreensFromCallersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The teaching jobs, each from its Home tile against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class TeachingJobsTest {

    /**
     * Runs once before any test, so each tile call finds StandIn running before its login.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /** Public electives: search, choose one (signed), see its timetable, drop it again. */
    @Test
    public void studentChoosesAndDropsAPublicElective() throws Exception {
        ChooseCurseAty groups = tile("20230001", "stud123", "选课", ChooseCurseAty.class);
        waitText(groups, "公共选修课");
        // Tapping tv_choose in the 公共选修课 row opens the public elective list.
        inRow(groups, "公共选修课", R.id.tv_choose);
        ChooseCurseDetalisAty list = next(groups, ChooseCurseDetalisAty.class);
        // The seed holds one chosen public elective, shown both in the limit line and in the 已选课程
        // count.
        waitText(list, "公选课每学期限选2门，你已选1门");
        waitText(list, "已选课程(1)");
        waitText(list, "中国传统文化");
        ((EditText) list.findViewById(R.id.search_edit)).setText("摄影");
        StandIn.click(list.findViewById(R.id.tv_search));
        // A search for 摄影 is done once 中国传统文化 has left the list.
        StandIn.waitFor(gone(list, "中国传统文化"));
        inRow(list, "摄影艺术欣赏", R.id.tv_choose);
        // Choosing asks for confirmation; the count of two and one stored selection for GX0201
        // prove it was sent.
        press("确定");
        waitText(list, "已选课程(2)");
        assertEquals(1, selections("20230001", "GX0201"));

        // Tapping the course name opens its timetable, which shows the classroom.
        inRow(list, "摄影艺术欣赏", R.id.tv_kcmc);
        waitText(next(list, CalendarCourseAty.class), "教学楼B201");

        StandIn.click(((HeaderView) list.findViewById(R.id.head_view)).getRightText());
        MyChooseAty mine = next(list, MyChooseAty.class);
        inRow(mine, "摄影艺术欣赏", R.id.tv_choose);
        press("确定");
        waitText(mine, "退选成功");
        // After the drop the course is gone from mine and the store holds no selection for it,
        // leaving the seed as it was.
        assertNull(find(mine, "摄影艺术欣赏"));
        assertEquals(0, selections("20230001", "GX0201"));
    }

    /** Limited electives of a group: choose one, it shows in mine and in all selected (session), drop it. */
    @Test
    public void studentChoosesAndDropsALimitedElective() throws Exception {
        ChooseCurseAty groups = tile("20230001", "stud123", "选课", ChooseCurseAty.class);
        // With id 0 the whole 专业必修课 row is tapped, which opens the history of that group,
        // including a failed course.
        inRow(groups, "专业必修课", 0);
        ChooseSelectAty history = next(groups, ChooseSelectAty.class);
        waitText(history, "离散数学");
        waitText(history, "未过");

        inRow(groups, "专业选修课", R.id.tv_choose);
        StudentLimitAty limit = next(groups, StudentLimitAty.class);
        inRow(limit, "软件测试", 0);
        press("确定");
        waitText(limit, "我的限选课(1)");
        // A chosen limited elective leaves the list of ones still open.
        StandIn.waitFor(gone(limit, "软件测试"));

        // The groups screen's header opens the all-selected screen, which shows the new course
        // beside one already chosen.
        StandIn.click(((HeaderView) groups.findViewById(R.id.head_view)).getRightText());
        ChooseAllSelectAty all = next(groups, ChooseAllSelectAty.class);
        waitText(all, "软件测试");
        waitText(all, "创新创业基础");

        StandIn.click(((HeaderView) limit.findViewById(R.id.head_view)).getRightText());
        StudentMyLimitAty mine = next(limit, StudentMyLimitAty.class);
        inRow(mine, "软件测试", 0);
        press("确定");
        waitText(mine, "退选成功");
        // After the drop, the limit screen, still running, lists 软件测试 again.
        waitText(limit, "软件测试");
        assertEquals(0, selections("20230001", "RW0101"));
    }

    /** The teaching system's rules: a full course and more public electives than allowed. */
    @Test
    public void courseSelectionRefusesAFullCourseAndAThirdPublicElective() throws Exception {
        ChooseCurseAty groups = tile("20230001", "stud123", "选课", ChooseCurseAty.class);
        inRow(groups, "专业选修课", R.id.tv_choose);
        StudentLimitAty limit = next(groups, StudentLimitAty.class);
        inRow(limit, "软件项目管理", 0);
        press("确定");
        // The full course is refused with the server's message and nothing stored.
        waitText(limit, "该课程人数已满");
        assertEquals(0, selections("20230001", "RW0103"));

        inRow(groups, "公共选修课", R.id.tv_choose);
        ChooseCurseDetalisAty list = next(groups, ChooseCurseDetalisAty.class);
        inRow(list, "中国传统文化", R.id.tv_choose);
        press("确定");
        // Choosing 中国传统文化 raises the count to two, the limit, so the next choice must be refused.
        waitText(list, "已选课程(2)");
        inRow(list, "摄影艺术欣赏", R.id.tv_choose);
        press("确定");
        waitText(list, "公选课最多可选2门");
        assertEquals(0, selections("20230001", "GX0201"));
        // The second public elective chosen here is taken back, for the other tests.
        StandIn.start().store().list("teachingXkSelections").remove(last("teachingXkSelections"));
    }

    /** The teacher's lessons, one moved to a free time, with a second teacher, to a free classroom, with a reason. */
    @Test
    public void teacherRequestsATemporaryClassChange() throws Exception {
        SwitchInClassAty lessons = tile("1001", "teach123", "临时调课", SwitchInClassAty.class);
        waitText(lessons, "2025-03-10");
        // The apply button of the 2025-03-10 lesson opens the change form.
        inRow(lessons, "2025-03-10", R.id.item_apply_tv);
        final ApplayForCuserAty apply = next(lessons, ApplayForCuserAty.class);
        StandIn.click(apply.findViewById(R.id.choose_view));
        EducationChooseAty teachers = next(apply, EducationChooseAty.class);
        // Tapping two rows marks both teachers before confirming.
        inRow(teachers, "王老师", R.id.item_ll);
        inRow(teachers, "李老师", R.id.item_ll);
        // The screen's own 确定 (its rows hold views of the same id).
        ViewGroup screen = (ViewGroup) teachers.findViewById(R.id.type_recycleview).getParent();
        // Only the direct children of the list's parent are checked, so a row's view of the same
        // id is never clicked.
        for (int i = 0; i < screen.getChildCount(); i++) {
            if (screen.getChildAt(i).getId() == R.id.ok_tvll) {
                StandIn.click(screen.getChildAt(i));
            }
        }
        // The teacher picker's choice reaches the form as a RESULT_OK result, shown as the joined
        // names.
        result(apply, teachers);
        waitText(apply, "王老师,李老师");
        // shangke_view is clicked on each poll until a dialog shows, since the first clicks can
        // come before the form is ready to open it.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                StandIn.click(apply.findViewById(R.id.shangke_view));
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The time dialog holds more than one wheel. The second one is turned to row 2, and the
        // form then shows 星期一第0304节.
        pick((LoopView) views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), LoopView.class).get(1), 2);
        press("确定");
        waitText(apply, "星期一第0304节");

        StandIn.click(apply.findViewById(R.id.area_view));
        EducationalBuildAty rooms = next(apply, EducationalBuildAty.class);
        // Waiting for 不可用 shows the room list has loaded with its availability before a free room
        // is tapped.
        waitText(rooms, "不可用");
        inRow(rooms, "教学楼A102", R.id.tv_ky);
        result(apply, rooms);
        waitText(apply, "教学楼A102");

        StandIn.click(apply.findViewById(R.id.affair_view));
        // The reason-type popup is confirmed at row 0.
        choose(0);
        int before = StandIn.start().store().list("teachingChanges").size();
        StandIn.click(apply.findViewById(R.id.tv_commit));
        // A commit without a reason shows this toast, and nothing is sent.
        assertEquals("请填写事由原因~", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.edit_sqyy)).setText("外出参加学术会议");
        Thread.sleep(1000); // PreventRepeatUtlis takes one commit a second
        StandIn.click(apply.findViewById(R.id.tv_commit));
        // The success text and the finishing form together show the request was accepted.
        waitText(apply, "调课申请已提交，等待审核");
        assertTrue(apply.isFinishing());
        JsonObject change = last("teachingChanges").getAsJsonObject();
        assertEquals(before + 1, StandIn.start().store().list("teachingChanges").size());
        // The five stored fields are joined into one string, so a failure shows every value at
        // once.
        assertEquals("0304|A102|01|外出参加学术会议|JS1001,JS1002", change.get("jcdm").getAsString() + "|"
                + change.get("jxcddm").getAsString() + "|" + change.get("yylxdm").getAsString() + "|"
                + change.get("sqyy").getAsString() + "|" + change.get("jsdm").getAsString());
    }

    /** The declaration list opens the application form. */
    @Test
    public void teacherOpensThePublicElectiveDeclaration() throws Exception {
        publiCoursesAty courses = tile("1001", "teach123", "公选课申报", publiCoursesAty.class);
        // The declaration list holds four items.
        assertEquals(4, ((RecyclerView) courses.findViewById(R.id.add_recycle)).getAdapter().getItemCount());
        StandIn.click(((HeaderView) courses.findViewById(R.id.head_view)).getRightText());
        // The header's right text opens the application form, which next checks by class.
        next(courses, AddApplicationCoursAty.class);
    }

    /** The current term's invigilations, then by exam kind. */
    @Test
    public void teacherSeesInvigilationsByKind() throws Exception {
        ProctorTestAty exams = tile("1001", "teach123", "监考考试", ProctorTestAty.class);
        // The current term shows two invigilations; exams of other terms stay hidden.
        waitText(exams, "数据结构期末考试");
        waitText(exams, "高等数学补考");
        assertNull(find(exams, "程序设计期末考试"));
        assertNull(find(exams, "计算机网络期末考试"));
        StandIn.click(exams.findViewById(R.id.kaoshi_view));
        // Row 2 of the exam-kind popup selects 补考, which drops the final exam from the list.
        choose(2);
        waitText(exams, "补考");
        StandIn.waitFor(gone(exams, "数据结构期末考试"));
        waitText(exams, "高等数学补考");
    }

    /** The student's scores of the current term, then of another term, paged by five. */
    @Test
    public void studentQueriesScoresByTerm() throws Exception {
        QueryScoreResultAty scores = tile("20230001", "stud123", "成绩查询", QueryScoreResultAty.class);
        // The current term's scores show first.
        waitText(scores, "76分");
        waitText(scores, "线性代数");
        StandIn.click(((HeaderView) scores.findViewById(R.id.head_view)).getRightText());
        // The header's term picker at row 0 selects another term, whose scores replace 线性代数. 计算机导论
        // is not shown.
        choose(0);
        waitText(scores, "92分");
        StandIn.waitFor(gone(scores, "线性代数"));
        waitText(scores, "体育");
        assertNull(find(scores, "计算机导论"));
    }

    /** The workload screen shows its rows. */
    @Test
    public void teacherOpensTheWorkload() throws Exception {
        WorkLoadMineAty work = tile("1001", "teach123", "工作量查询", WorkLoadMineAty.class);
        // The adapter holds eight workload rows.
        assertEquals(8, ((RecyclerView) work.findViewById(R.id.work_recycle)).getAdapter().getItemCount());
    }

    /** The research profile and records, and the appraisals scored from the records of their year. */
    @Test
    public void teacherSeesResearchDetailsAndAppraisals() throws Exception {
        // The research screens are reached from the 更多 list, which stays open so both entries are
        // opened from it.
        EditMyApplyActivity all = tile("1001", "teach123", "更多", EditMyApplyActivity.class);
        ResearchDetailsAty research = open(all, "科研详情", ResearchDetailsAty.class);
        waitText(research, "副教授");
        waitText(research, "基于图神经网络的课程推荐方法");
        waitText(research, "一种课程表冲突检测方法");
        AppraisalResultAty appraisals = open(all, "科研考核结果", AppraisalResultAty.class);
        waitText(appraisals, "2024年度科研考核");
        // The appraisal screen shows the year's appraisal with its scores.
        waitText(appraisals, "129.0分");
        waitText(appraisals, "8.0分");
    }

    /** Logs in, opens the main screen and taps the Home tile: the screen the tile starts. */
    private static <T extends Activity> T tile(String account, String password, String name, Class<T> screen)
            throws Exception {
        StandIn.login(account, password);
        // The login comes before the main screen is built, so the screen starts under this
        // account.
        return open(Robolectric.buildActivity(MainActivity.class).setup().get(), name, screen);
    }

    /** Taps the text's clickable ancestor (a tile): the screen it starts. */
    private static <T extends Activity> T open(Activity from, String name, Class<T> screen) throws Exception {
        // The search climbs until a view has a click listener or is a list row, the direct child
        // of a RecyclerView. It then clicks the first view in that subtree with a listener, the
        // subtree's own top first. For example, text in a row whose row has no listener but whose
        // button does: the climb stops at the row and the button is clicked.
        View v = waitText(from, name);
        while (!v.hasOnClickListeners() && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        for (View c : views(v, View.class)) {
            if (c.hasOnClickListeners()) {
                StandIn.click(c);
                return next(from, screen);
            }
        }
        // Reached when the subtree has no view with a listener.
        throw new AssertionError("nothing to tap at " + name);
    }

    /** The screen the caller started last, built from the caller's intent. */
    private static <T extends Activity> T next(Activity caller, Class<T> screen) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        // The started class is checked before building, so a wrong screen fails here with both
        // names shown. setup() runs the screen's lifecycle up to resumed.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static Callable<Boolean> gone(final Activity a, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polled by StandIn.waitFor until the text has left the screen.
                return find(a, text) == null;
            }
        };
    }

    /** Clicks the view of the id in the list row showing the text (id 0: the row). */
    private static void inRow(Activity a, String text, int id) throws Exception {
        View row = waitText(a, text);
        // The climb ends at the direct child of a RecyclerView. Text outside any list runs off the
        // top of the tree and fails.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        StandIn.click(id == 0 ? row : row.findViewById(id));
    }

    /** Hands the picker's result back to the screen that started it for a result. */
    private static void result(Activity caller, Activity picker) {
        // The result code passed is always RESULT_OK, whatever code the picker set; only its
        // result intent is taken from it.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Turns a wheel to the row, as a tap on the row under its centre line. */
    private static void pick(LoopView wheel, int index) {
        // The position is set first. The down and up at the centre then make the wheel's touch
        // handling take the row at its centre line as chosen.
        wheel.setCurrentPosition(index);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            wheel.onTouchEvent(MotionEvent.obtain(0, 0, action, wheel.getWidth() / 2f, wheel.getHeight() / 2f, 0));
        }
    }

    /** Picks the row of the shown one-wheel popup and presses its OK. */
    private static void choose(int index) {
        // The one-wheel popup is a PopupWindow, found as the application's latest one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pick((LoopView) popup.findViewById(R.id.loopView), index);
        StandIn.click(popup.findViewById(R.id.btn_ok));
    }

    /** Presses the latest dialog's button of the text. */
    private static void press(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Every TextView of the dialog is searched breadth first, buttons included, and the
        // shallowest one whose text matches is clicked. contentEquals compares the characters, so
        // a styled CharSequence still matches.
        for (View v : views(d.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(((TextView) v).getText())) {
                StandIn.click(v);
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    static View find(Activity a, String text) {
        // Searches the screen's whole window, dialogs excluded.
        return ScreensFromCallersTest.find(a.getWindow().getDecorView(), text);
    }

    /** The views of a type under root, breadth first. */
    static List<View> views(View root, Class<?> type) {
        // The root itself is included. Passing View.class returns every view, which open uses to
        // find the first one with a listener.
        List<View> out = new ArrayList<View>();
        ArrayDeque<View> queue = new ArrayDeque<View>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (type.isInstance(v)) {
                out.add(v);
            }
            // Only ViewGroups have children; the check in the loop condition stops the cast on any
            // other view.
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                queue.add(((ViewGroup) v).getChildAt(i));
            }
        }
        return out;
    }

    private static int selections(String xsbh, String kcrwdm) throws Exception {
        int n = 0;
        for (JsonElement e : StandIn.start().store().list("teachingXkSelections")) {
            JsonObject s = e.getAsJsonObject();
            // An entry counts only when both the student number and the course task code match, so
            // the result is the number of times that student holds that course.
            n += xsbh.equals(s.get("xsbh").getAsString()) && kcrwdm.equals(s.get("kcrwdm").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static JsonElement last(String list) throws Exception {
        // The list is looked up twice; on an empty list there is no last element and the call
        // fails.
        return StandIn.start().store().list(list).get(StandIn.start().store().list(list).size() - 1);
    }
}
