/*
 * Drives the app's leave, health check-in and attendance screens under Robolectric and checks both
 * what they show and what the StandIn server's store holds afterwards. Each test logs in, reaches
 * a screen through tile(), acts on its views, toasts, dialogs and popup windows, then reads store
 * lists such as "leaves", the "leaveOa" instances, "healthTrips…" and "kqRecords". A child
 * screen's result goes back to its caller through receiveResult, so the caller reloads the way it
 * would after a real return. All tests share one store, so they count entries before acting and
 * index the new ones by that count. The trip tests also remove today's trips in finally blocks, so
 * the next test starts from the same data.
 */
package com.ixtetro.absf.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.activity.CaptureActivity;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.AllTypeDaAty;
import com.ixtetro.absf.activity.home.ApplyStudentAty;
import com.ixtetro.absf.activity.home.HealthTeacherAty;
import com.ixtetro.absf.activity.home.HomekaoQinAty;
import com.ixtetro.absf.activity.home.MannagerTeacherAty;
import com.ixtetro.absf.activity.home.OutStuBreakAty;
import com.ixtetro.absf.activity.home.QueryTeacherAty;
import com.ixtetro.absf.activity.home.TeacherLevelDetalisAty;
import com.ixtetro.absf.activity.home.TearcherApplyDetlais;
import com.ixtetro.absf.activity.teacher.ApplyForTeacherAty;
import com.ixtetro.absf.activity.teacher.AskForManagerAty;
import com.ixtetro.absf.adapter.StudentQingjiaAty;
import com.ixtetro.absf.contance.ThridHawkey;
import com.ixtetro.absf.widget.HeaderView;
import com.orhanobut.hawk.Hawk;
import com.oblevex.mediapicker.ui.MediaPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static com.ixtetro.absf.ScreensFromCallersTest.find;
import static com.ixtetro.absf.ScreensFromCallersTest.open;
import static com.ixtetro.absf.ScreensFromCallersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Leave (apply, follow, approve students' and staff leave), the daily health check-in
 * and attendance by QR code, each from its Home tile against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaveJobsTest {

    /**
     * Set once for the whole class; the app's requests and the tests' direct edits both change the
     * same store, so data left by one test is visible to later ones.
     */
    private static StandInServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = StandIn.start();
    }

    @Test
    public void studentAppliesForLeaveFollowsAndDeletesIt() throws Exception {
        StandIn.login("20230001", "stud123");
        AskForManagerAty list = open(tile("请假"), AskForManagerAty.class);
        // Waiting for an existing leave's type shows the list has loaded before the header is
        // tapped.
        waitText(list, "病假");
        StandIn.click(((HeaderView) list.findViewById(R.id.headerview)).getRightLayout());
        // Kept so the form's result can be handed back to this list once the leave is saved.
        Intent started = shadowOf(list).getNextStartedActivity();
        final ApplyForTeacherAty apply = open(started, ApplyForTeacherAty.class);
        // The count before submitting. It proves that the rejected submissions sent nothing, and
        // it is the index where the new leave is expected.
        int before = leaves().size();

        // An empty form is refused first, on its missing leave type.
        submit(apply.findViewById(R.id.tv_comment));
        assertEquals("请选择请假类型~", ShadowToast.getTextOfLatestToast());
        final TextView type = apply.findViewById(R.id.tv_type);
        // Retried because the types arrive asynchronously. Each try opens the popup and confirms
        // its preselected entry, and the loop stops once tv_type shows a value.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The type picker offers the stand-in's leave types once they have arrived.
                StandIn.click(apply.findViewById(R.id.apply_view));
                PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                StandIn.click(types.getContentView().findViewById(R.id.btn_ok));
                return type.getText().length() > 0;
            }
        });
        ((EditText) apply.findViewById(R.id.edit_reason)).setText("回家办理证件");
        // Next year keeps the dates in the future. Only the year, month and day wheels are set,
        // and the time wheels keep their values.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The 5th to the 25th spans 20 days, over the 14-day limit, so the toast below follows.
        pick(apply.findViewById(R.id.tv_startTime), year, 1, 5);
        pick(apply.findViewById(R.id.tv_endTime), year, 1, 25);
        submit(apply.findViewById(R.id.tv_comment));
        assertEquals("请假不能超过14天", ShadowToast.getTextOfLatestToast());
        // The 5th to the 7th counts as 2 leave days, which is what the saved leave must carry.
        pick(apply.findViewById(R.id.tv_endTime), year, 1, 7);
        // Attaching a photo makes the save upload it; its stored path is checked further down.
        addPhoto(apply, (RecyclerView) apply.findViewById(R.id.add_recycle));
        assertEquals(before, leaves().size());
        submit(apply.findViewById(R.id.tv_comment));
        waitText(apply, "申请成功!");
        // A new leave is appended, so it sits at the index equal to the earlier count.
        JsonObject mine = leaves().get(before).getAsJsonObject();
        assertEquals("事假", mine.get("leaveTypeName").getAsString());
        assertEquals(2, mine.get("leaveDays").getAsInt());

        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        // The new leave's row shows it waiting for review; the row is kept for the delete below.
        View row = row(waitText(list, "待审核"));
        StandIn.click(row.findViewById(R.id.content));
        StudentQingjiaAty detail = open(shadowOf(list).getNextStartedActivity(), StudentQingjiaAty.class);
        waitText(detail, "回家办理证件");
        waitText(detail, "班主任:王老师(待审核)");
        String image = mine.get("leaveImages").getAsString();
        assertTrue(image, image.startsWith("student-leave/"));
        // Fetching the stored path under ZHFILE_KEY proves the photo reached file storage as a
        // JPEG, not just its name.
        assertEquals("image/jpeg", new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(ThridHawkey.ZHFILE_KEY + image).build()).execute().header("Content-Type"));

        // Deleting from the row removes the leave from the store, which brings the count back to
        // its earlier value.
        StandIn.click(row.findViewById(R.id.btnDelete));
        waitText(list, "删除成功");
        assertEquals(before, leaves().size());
    }

    @Test
    public void teacherAppliesForLeaveInTheOaAndCancelsIt() throws Exception {
        // A teacher's leave goes to the OA's "leaveOa" instances rather than to the "leaves" list.
        StandIn.login("1001", "teach123");
        AskForManagerAty list = open(tile("请假"), AskForManagerAty.class);
        StandIn.click(((HeaderView) list.findViewById(R.id.headerview)).getRightLayout());
        Intent started = shadowOf(list).getNextStartedActivity();
        final ApplyForTeacherAty apply = open(started, ApplyForTeacherAty.class);
        // A one-slot array lets the anonymous Callable hand the popup back to the test.
        final PopupWindow[] types = new PopupWindow[1];
        // Retried until the holiday types have loaded and the popup is actually showing.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The type window opens once the data center's holiday types have arrived.
                StandIn.click(apply.findViewById(R.id.apply_view));
                types[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return types[0] != null && types[0].isShowing();
            }
        });
        // A press and release on the type wheel come before confirming its entry.
        View wheel = types[0].getContentView().findViewById(R.id.loopView);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        StandIn.click(types[0].getContentView().findViewById(R.id.btn_ok));
        ((EditText) apply.findViewById(R.id.edit_reason)).setText("参加学术会议");
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // The 2nd to the 4th gives 2 actual days.
        pick(apply.findViewById(R.id.tv_startTime), year, 3, 2);
        pick(apply.findViewById(R.id.tv_endTime), year, 3, 4);
        submit(apply.findViewById(R.id.tv_comment));
        StandIn.waitFor(finished(apply));
        // The OA appends new instances, so the test's leave is the last one.
        JsonArray oa = server.store().data.getAsJsonObject("leaveOa").getAsJsonArray("instances");
        final JsonObject mine = oa.get(oa.size() - 1).getAsJsonObject();
        assertEquals("事假", mine.get("holidayType").getAsString());
        assertEquals(2, mine.get("actualDays").getAsInt());

        shadowOf(list).receiveResult(started, Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        View row = row(waitText(list, "审批中"));
        StandIn.click(row.findViewById(R.id.content));
        waitText(open(shadowOf(list).getNextStartedActivity(), TearcherApplyDetlais.class), "参加学术会议");
        StandIn.click(row.findViewById(R.id.btnDelete));
        // JsonObject equality compares members, so this waits until no instance with the same
        // content is left.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !server.store().data.getAsJsonObject("leaveOa").getAsJsonArray("instances").contains(mine);
            }
        });
    }

    @Test
    public void classTeacherRejectsOnlyWithReasonThenApprovesALeave() throws Exception {
        // A pending leave (status 0) is put straight into the store for the class teacher to
        // review.
        JsonObject leave = new JsonObject();
        leave.addProperty("id", Integer.parseInt(server.store().newId()));
        for (String[] f : new String[][]{{"account", "20230001"}, {"userName", "李同学"}, {"leaveTypeName", "公假"},
                {"leaveReason", "参加程序设计竞赛"}, {"startTime", "2026-12-28 08:00"}, {"endTime", "2026-12-29 08:00"},
                {"createTime", "2026-12-16 10:00:00"}, {"bzrName", "王老师"}}) {
            leave.addProperty(f[0], f[1]);
        }
        leave.addProperty("leaveDays", 1);
        leave.addProperty("status", 0);
        // The assertions below read from this same object, so they depend on the server updating
        // the stored entry in place.
        leaves().add(leave);

        StandIn.login("1001", "teach123");
        final QueryTeacherAty query = open(tile("学生请假管理"), QueryTeacherAty.class);
        StandIn.click(row(waitText(query, "参加程序设计竞赛")));
        Intent started = shadowOf(query).getNextStartedActivity();
        ApplyStudentAty check = open(started, ApplyStudentAty.class);
        waitText(check, "公假");
        // Rejecting without a reason is refused with a toast, and nothing changes; approval
        // follows.
        StandIn.click(check.findViewById(R.id.tv_ju));
        assertEquals("请填写拒绝理由", ShadowToast.getTextOfLatestToast());
        StandIn.click(check.findViewById(R.id.tv_ok));
        StandIn.waitFor(finished(check));
        // After approval the leave holds status 3 and checkStatus 1.
        assertEquals(3, leave.get("status").getAsInt());
        assertEquals(1, leave.get("checkStatus").getAsInt());

        shadowOf(query).receiveResult(started, Activity.RESULT_OK, shadowOf(check).getResultIntent());
        // Polled, because the list reloads asynchronously once the result comes back.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View reason = find(query.getWindow().getDecorView(), "参加程序设计竞赛");
                return reason != null && "已通过".equals(
                        ((TextView) row(reason).findViewById(R.id.tv_statusName)).getText().toString());
            }
        });
    }

    @Test
    public void departmentHeadApprovesStaffLeaveInTheOa() throws Exception {
        // An OA leave with one pending step (stepstate "0") whose dealer is the teacher account
        // that logs in below.
        JsonObject w = JsonParser.parseString("{\"teacherId\":\"T1002\",\"teacherName\":\"李老师\",\"holidayType\":\"年休假\","
                + "\"reason\":\"探亲\",\"actualDays\":2,\"startTime\":\"2027-01-10 08:00\",\"endTime\":\"2027-01-12 08:00\","
                + "\"createTime\":\"2026-12-16 11:00:00\",\"steps\":[{\"stepId\":\"1\",\"stepname\":\"部门负责人\","
                + "\"dealTeacherId\":\"1001\",\"firstname\":\"王老师\",\"stepstate\":\"0\"}]}").getAsJsonObject();
        int id = Integer.parseInt(server.store().newId());
        // Both ids take the same fresh value from newId.
        w.addProperty("mainId", id);
        w.addProperty("WfInstanceId", id);
        server.store().data.getAsJsonObject("leaveOa").getAsJsonArray("instances").add(w);

        StandIn.login("1001", "teach123");
        final MannagerTeacherAty todo = open(tile("教师请假管理"), MannagerTeacherAty.class);
        waitText(todo, "发起人：李老师");
        StandIn.click(row(waitText(todo, "2026-12-16 11:00:00")));
        Intent started = shadowOf(todo).getNextStartedActivity();
        TeacherLevelDetalisAty deal = open(started, TeacherLevelDetalisAty.class);
        waitText(deal, "探亲");
        // An empty comment blocks the rejection; approving then marks the step done.
        StandIn.click(deal.findViewById(R.id.tv_ju));
        assertEquals("请填写处理意见", ShadowToast.getTextOfLatestToast());
        StandIn.click(deal.findViewById(R.id.tv_ok));
        StandIn.waitFor(finished(deal));
        // The step's state moves from "0" to "1" once the head approves.
        assertEquals("1", w.getAsJsonArray("steps").get(0).getAsJsonObject().get("stepstate").getAsString());

        // Dealt with, it leaves the to-do list.
        shadowOf(todo).receiveResult(started, Activity.RESULT_OK, shadowOf(deal).getResultIntent());
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(todo.getWindow().getDecorView(), "2026-12-16 11:00:00") == null;
            }
        });
    }

    @Test
    public void studentReportsTodaysHealthWithATrip() throws Exception {
        StandIn.login("20230001", "stud123");
        AllTypeDaAty history = open(tile("健康打卡"), AllTypeDaAty.class);
        // The history screen must show its last stored check-in before the new report is made.
        waitText(history, "打卡时间: 2026-12-10");
        StandIn.click(((HeaderView) history.findViewById(R.id.head_view)).getRightText());
        Intent started = shadowOf(history).getNextStartedActivity();
        OutStuBreakAty report = open(started, OutStuBreakAty.class);
        addTrip(report, "深圳");
        // The count before submitting; the new trip is expected at this index.
        int tripsBefore = server.store().list("healthTripsStu").size();
        // The button is found by its label, and the label's parent takes the click.
        submit((View) find(report.getWindow().getDecorView(), "提交").getParent());
        StandIn.waitFor(finished(report));
        JsonObject saved = server.store().list("healthTripsStu").get(tripsBefore).getAsJsonObject();
        assertEquals("深圳", saved.get("tripFinish").getAsString());

        // The report returns no data; receiveResult alone makes the history reload and show
        // today's entry.
        shadowOf(history).receiveResult(started, Activity.RESULT_OK, null);
        waitText(history, "打卡时间: " + today());
    }

    @Test
    public void teacherReportsTodaysHealthWithATrip() throws Exception {
        StandIn.login("1001", "teach123");
        AllTypeDaAty history = open(tile("健康打卡"), AllTypeDaAty.class);
        waitText(history, "打卡时间: 2026-12-09");
        StandIn.click(((HeaderView) history.findViewById(R.id.head_view)).getRightText());
        Intent started = shadowOf(history).getNextStartedActivity();
        HealthTeacherAty report = open(started, HealthTeacherAty.class);
        waitText(report, "王老师");
        // The remark below is stored on the teacher's report, apart from the trip.
        addTrip(report, "深圳");
        ((EditText) report.findViewById(R.id.edit_remark)).setText("体温正常");
        // A teacher's report writes both a trip to "healthTripsTeacher" and a report to
        // "healthTeacher", and both are checked.
        int tripsBefore = server.store().list("healthTripsTeacher").size();
        submit(report.findViewById(R.id.commit_view));
        StandIn.waitFor(finished(report));
        JsonObject trip = server.store().list("healthTripsTeacher").get(tripsBefore).getAsJsonObject();
        assertEquals("1001", trip.get("teacherNo").getAsString());
        assertEquals("深圳", trip.get("tripFinish").getAsString());
        JsonArray reports = server.store().list("healthTeacher");
        JsonObject saved = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("1001", saved.get("teacherNo").getAsString());
        assertEquals("体温正常", saved.get("remark").getAsString());

        shadowOf(history).receiveResult(started, Activity.RESULT_OK, null);
        waitText(history, "打卡时间: " + today());
    }

    /** A trip added after deleting one of today's stored trips is still sent with the report. */
    @Test
    public void teacherDeletesAStoredTripAndReportsANewOne() throws Exception {
        deleteAStoredTripAndReportANewOne("1001", "teach123", "Teacher", "teacherNo", HealthTeacherAty.class);
    }

    @Test
    public void studentDeletesAStoredTripAndReportsANewOne() throws Exception {
        deleteAStoredTripAndReportANewOne("20230001", "stud123", "Stu", "stuId", OutStuBreakAty.class);
    }

    /**
     * Shared by both roles: role picks the trip list ("Stu" or "Teacher") and who names its
     * account field. Two of today's trips are seeded, one is deleted on the screen and a new one
     * is reported.
     */
    private void deleteAStoredTripAndReportANewOne(String account, String password, String role, String who,
                                                   Class<? extends Activity> screen) throws Exception {
        JsonArray trips = server.store().list("healthTrips" + role);
        try {
            for (String to : new String[]{"上海", "杭州"}) {
                JsonObject t = new JsonObject();
                for (String[] f : new String[][]{{who, account}, {"date", today()}, {"tripOrigin", "广州"},
                        {"tripFinish", to}, {"startTime", today() + " 08:00"}, {"endTime", today() + " 12:00"}}) {
                    t.addProperty(f[0], f[1]);
                }
                t.addProperty("id", Integer.parseInt(server.store().newId()));
                t.addProperty("trafficTools", 1);
                trips.add(t);
            }
            // Counted after seeding. If the list held n entries first, before is n + 2; deleting
            // one leaves n + 1, and reporting the new trip restores n + 2 with it last.
            int before = trips.size();

            StandIn.login(account, password);
            AllTypeDaAty history = open(tile("健康打卡"), AllTypeDaAty.class);
            StandIn.click(((HeaderView) history.findViewById(R.id.head_view)).getRightText());
            Activity report = open(shadowOf(history).getNextStartedActivity(), screen);
            // A stored trip's delete asks for confirmation in a dialog, which the next line
            // accepts.
            StandIn.click(row(waitText(report, "上海")).findViewById(R.id.item_del));
            StandIn.click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
            waitText(report, "删除成功");
            // btn_add appends an empty row, and addTrip fills the last row.
            StandIn.click(report.findViewById(R.id.btn_add));
            addTrip(report, "深圳");
            submit(report.findViewById(R.id.commit_view));
            StandIn.waitFor(finished(report));
            assertEquals(before, trips.size());
            assertEquals("深圳", trips.get(before - 1).getAsJsonObject().get("tripFinish").getAsString());
        } finally {
            // Runs even when an assertion fails, so the seeded trips do not reach other tests.
            dropTodaysTrips(trips);
        }
    }

    /** A new trip keeps its own places when the row above it is deleted and another is added. */
    @Test
    public void studentDeletesANewTripAndReportsTheOthers() throws Exception {
        JsonArray trips = server.store().list("healthTripsStu");
        // Cleared first, so the trips collected below are only the ones this test reports.
        dropTodaysTrips(trips);
        try {
            StandIn.login("20230001", "stud123");
            AllTypeDaAty history = open(tile("健康打卡"), AllTypeDaAty.class);
            StandIn.click(((HeaderView) history.findViewById(R.id.head_view)).getRightText());
            OutStuBreakAty report = open(shadowOf(history).getNextStartedActivity(), OutStuBreakAty.class);
            addTrip(report, "上海");
            StandIn.click(report.findViewById(R.id.btn_add));
            addTrip(report, "杭州");
            // The 上海 row was never saved, so its delete takes no confirmation dialog, unlike a
            // stored trip's.
            StandIn.click(row(find(report.getWindow().getDecorView(), "上海")).findViewById(R.id.item_del));
            StandIn.click(report.findViewById(R.id.btn_add));
            addTrip(report, "深圳");
            submit(report.findViewById(R.id.commit_view));
            StandIn.waitFor(finished(report));
            // Today's destinations are joined in store order, each followed by a space, so the
            // expected string ends with a space.
            StringBuilder sent = new StringBuilder();
            for (JsonElement e : trips) {
                if (today().equals(e.getAsJsonObject().get("date").getAsString())) {
                    sent.append(e.getAsJsonObject().get("tripFinish").getAsString()).append(' ');
                }
            }
            assertEquals("杭州 深圳 ", sent.toString());
        } finally {
            dropTodaysTrips(trips);
        }
    }

    /** Takes out today's trips, which only these tests store. */
    private static void dropTodaysTrips(JsonArray trips) {
        // Walks backwards so a removal does not shift entries still to be visited. Each entry must
        // carry a "date" string.
        for (int i = trips.size() - 1; i >= 0; i--) {
            if (today().equals(trips.get(i).getAsJsonObject().get("date").getAsString())) {
                trips.remove(i);
            }
        }
    }

    @Test
    public void studentChecksInByScanningTheAttendanceCode() throws Exception {
        // The site includes the fresh id so waitText finds this task and no other. The accounts
        // list names the student who may check in.
        JsonObject task = new JsonObject();
        String id = server.store().newId();
        task.addProperty("attendanceId", Integer.parseInt(id));
        task.addProperty("type", "实验课考勤");
        task.addProperty("site", "实验楼B" + id);
        task.addProperty("startTime", "2026-12-17 10:00");
        task.addProperty("status", 1);
        task.addProperty("createTime", "2026-12-17 09:00:00");
        JsonArray accounts = new JsonArray();
        accounts.add("20230001");
        task.add("accounts", accounts);
        server.store().list("kqTasks").add(task);
        // The device id the app reads from Hawk; the record stores it as "ime".
        Hawk.put("ime_key", "imei-0001");

        StandIn.login("20230001", "stud123");
        HomekaoQinAty kq = open(tile("考勤"), HomekaoQinAty.class);
        waitText(kq, "实验楼B" + id);
        // The code is the task id, the type, then longitude and latitude; the record keeps the
        // third field as its longitude.
        scan(kq, id + ",实验课考勤,113.35,23.12");
        waitText(kq, "考勤成功");
        waitText(kq, "已考勤");
        JsonObject done = checkIn(id, "20230001");
        assertNotNull(done);
        assertEquals("imei-0001", done.get("ime").getAsString());
        assertEquals("113.35", done.get("longitude").getAsString());
    }

    @Test
    @Config(qualifiers = "w411dp-h3000dp")
    public void teacherChecksInByTypedCodeAndAnEndedTaskIsRefused() throws Exception {
        Hawk.put("ime_key", "imei-1001");
        HomekaoQinAty kq = StaffJobsTest.fromTile("考勤", HomekaoQinAty.class);
        View row = row(waitText(kq, "教学楼B201 期末考试"));
        waitText(kq, "行政楼第一会议室");
        assertNull(find(kq.getWindow().getDecorView(), "教学楼A303 数据结构"));
        // Before checking in, the row's action button reads "考勤".
        assertEquals("考勤", ((TextView) row.findViewById(R.id.item_apply)).getText().toString());
        scan(kq, "603,监考考勤,113.35,23.12");
        waitText(kq, "考勤成功");
        waitText(kq, "已考勤");
        JsonObject done = checkIn("603", "1001");
        assertEquals("2", done.get("identification").getAsString());

        // Scanning an ended task is refused with a toast, and no record is written for it.
        scan(kq, "604,会议考勤,113.35,23.12");
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "考勤已结束".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(checkIn("604", "1001"));
    }

    /** Types the code into the scanner that the header's 扫一扫 opens and hands its result back. */
    private static void scan(HomekaoQinAty kq, String code) throws Exception {
        // Granted first, so the scanner screen opens without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        StandIn.click(((HeaderView) kq.findViewById(R.id.head_view)).getRightText());
        Intent scan = shadowOf(kq).getNextStartedActivity();
        CaptureActivity scanner = open(scan, CaptureActivity.class);
        // The scanner's layout has an input at child 1 and its confirm button at child 2. The
        // typed code is sent back the way a scan would be.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(1)).setText(code);
        StandIn.click(form.getChildAt(2));
        // The scanner's result goes to the attendance screen as if the scanner had closed.
        shadowOf(kq).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
    }

    /** The stand-in's check-in record of the task and account, or null. */
    private static JsonObject checkIn(String id, String account) {
        // A linear scan that returns the first record whose attendanceId and account both match.
        for (JsonElement e : server.store().list("kqRecords")) {
            JsonObject d = e.getAsJsonObject();
            if (id.equals(d.get("attendanceId").getAsString()) && account.equals(d.get("account").getAsString())) {
                return d;
            }
        }
        return null;
    }

    private static JsonArray leaves() {
        return server.store().list("leaves");
    }

    /** The screen that the Home grid's tile of that name starts. */
    private static Intent tile(String name) throws Exception {
        // A fresh MainActivity each call; the user must already be logged in through StandIn.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View v = waitText(main, name);
        // The tile's label is not clickable itself, so the walk climbs to the first ancestor that
        // has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        StandIn.click(v);
        // The intent the tile started, which open() then turns into the screen.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Opens the date picker of the view and confirms it with its wheels (year, month, day, hour,
     * minute) set to the values given (-1 keeps a wheel's value).
     */
    private static void pick(View opener, int... values) {
        // The dialog's root holds the button bar at child 0, with confirm as its child 2, and the
        // wheel row at child 1. Each wheel's NumberPicker is the first child of its holder.
        StandIn.click(opener);
        Dialog d = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        // Value i sets wheel i, so passing fewer values than wheels leaves the later wheels as
        // they are.
        for (int i = 0; i < values.length; i++) {
            if (values[i] >= 0) {
                ((NumberPicker) ((ViewGroup) wheels.getChildAt(i)).getChildAt(0)).setValue(values[i]);
            }
        }
        StandIn.click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    /** Takes a photo on storage through the form's photo grid and the picker it opens. */
    private static void addPhoto(Activity form, RecyclerView grid) throws Exception {
        // A 4×4 JPEG written under DCIM/Camera gives the media picker one photo to list.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, "IMG_20261215_080000.jpg"));
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The grid's last cell is the one that opens the picker.
        StandIn.click(grid.getChildAt(grid.getChildCount() - 1));
        Activity picker = open(shadowOf(form).getNextStartedActivity(), MediaPickerActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        final GridView cells = (GridView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        // The photo appears at position 1 once the picker's grid has at least two cells; it is
        // then chosen and confirmed with "完成(1/4)".
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cells.getAdapter().getCount() >= 2;
            }
        });
        cells.performItemClick(null, 1, 1);
        StandIn.click(waitText(picker, "完成(1/4)"));
    }

    /** Fills the last trip row of a health report: 广州 to 深圳, now. */
    private static void addTrip(Activity report, String to) throws Exception {
        // Rows are created asynchronously, so this waits for at least one before filling the last.
        final RecyclerView trips = report.findViewById(R.id.add_recycle);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return trips.getChildCount() > 0;
            }
        });
        View trip = trips.getChildAt(trips.getChildCount() - 1);
        ((EditText) trip.findViewById(R.id.tv_st_dian)).setText("广州");
        ((EditText) trip.findViewById(R.id.tv_end_dian)).setText(to);
        // The times are picked on the hour by tapping the fields that show them; the row keeps
        // the minutes.
        pick((View) trip.findViewById(R.id.tv_x_s_time).getParent(), -1, -1, -1, -1, 0);
        pick((View) trip.findViewById(R.id.tv_end_time).getParent(), -1, -1, -1, -1, 0);
        String start = ((TextView) trip.findViewById(R.id.tv_x_s_time)).getText().toString();
        // A start time such as "… 14:00" passes; any minutes other than 00 fail.
        assertTrue(start, start.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:00"));
    }

    private static String today() {
        // Local date as yyyy-MM-dd, the form the seeded trips and the history's "打卡时间: " text use.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date());
    }

    /** Clicks a button that takes one click a second (PreventRepeatUtlis) a moment after the last. */
    private static void submit(View button) throws InterruptedException {
        // 1100 ms is 100 ms past the one-second guard, so the click is not dropped as a repeat.
        Thread.sleep(1100);
        StandIn.click(button);
    }

    private static Callable<Boolean> finished(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Becomes true once the screen calls finish, which each form here does after a
                // successful save.
                return a.isFinishing();
            }
        };
    }

    /** The list row (the RecyclerView's child) holding the view. */
    private static View row(View v) {
        // The view must sit inside a RecyclerView row; the walk stops at the child the
        // RecyclerView owns.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
