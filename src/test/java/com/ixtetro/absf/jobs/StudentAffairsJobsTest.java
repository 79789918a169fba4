/*
 * Drives the student-affairs screens end to end under Robolectric. Each test logs in through
 * StandIn, builds MainActivity, reaches a module from its Home tile or through the 更多 list, then
 * taps views. It checks both what the app shows (toasts, texts, result intents) and the
 * studentAffairs data in StandIn's store. Screens are chained by helpers: next builds the screen
 * the previous one started, handBack delivers a finished screen's result to its caller, and
 * waitFor polls conditions that depend on asynchronous replies. The tests read and also edit the
 * store's objects directly, so data one test adds stays in the store for the others in the class.
 */
package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.EditMyApplyActivity;
import com.ixtetro.absf.activity.home.CountRankingAty;
import com.ixtetro.absf.activity.home.ImgCalendarAty;
import com.ixtetro.absf.activity.home.card.AddXueZhengApplyAty;
import com.ixtetro.absf.activity.home.card.StudentDetalisAty;
import com.ixtetro.absf.activity.home.card.XueGuanZhengAty;
import com.ixtetro.absf.activity.home.card.XueZhengApplyAty;
import com.ixtetro.absf.activity.home.card.XueZhengAty;
import com.ixtetro.absf.activity.home.psychological.ConsultTitleAty;
import com.ixtetro.absf.activity.home.psychological.DocumentWordAty;
import com.ixtetro.absf.activity.home.psychological.ConsulteDetalisAty;
import com.ixtetro.absf.activity.home.psychological.ConsulteRecordAty;
import com.ixtetro.absf.activity.home.psychological.PsyChologialCouAty;
import com.ixtetro.absf.activity.home.psychological.ReserRecordAty;
import com.ixtetro.absf.activity.home.psychological.ScholarShipApplyAty;
import com.ixtetro.absf.activity.home.psychological.ScholarshipAty;
import com.ixtetro.absf.activity.home.psychological.SchoolShipDetalisAty;
import com.ixtetro.absf.activity.home.psychological.WinningRecordAty;
import com.ixtetro.absf.activity.home.quesition.DefaultQuesitonAty;
import com.ixtetro.absf.activity.home.quesition.FillQuesitonAty;
import com.ixtetro.absf.activity.home.quesition.QuesitionDetalisAty;
import com.ixtetro.absf.activity.home.quesition.QuesitionNewAty;
import com.ixtetro.absf.activity.home.sysytem.ProcessStudentAty;
import com.ixtetro.absf.activity.home.sysytem.StudentLiveAty;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.widget.HeaderView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static com.ixtetro.absf.ScreensFromCallersTest.clickText;
import static com.ixtetro.absf.ScreensFromCallersTest.find;
import static com.ixtetro.absf.ScreensFromCallersTest.open;
import static com.ixtetro.absf.ScreensFromCallersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The student-affairs jobs, each from its Home grid tile, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StudentAffairsJobsTest {

    /**
     * Runs once before any test, so the first login and screen build already find StandIn running.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /**
     * Returns the studentAffairs object of the store. The tests compare an array's size before and
     * after a submit to prove whether a request reached the store, and they read fields of its
     * elements after the app acts to see the update.
     */
    private static JsonObject area() throws Exception {
        return StandIn.start().store().data.getAsJsonObject("studentAffairs");
    }

    /** Logs in and taps the module's tile on the Home grid, or under 更多 when Home does not show it. */
    private static <T extends Activity> T fromTile(String account, String password, String tile, Class<T> screen)
            throws Exception {
        // The login comes before the main screen is built, so the screen starts under this
        // account.
        StandIn.login(account, password);
        return fromTile(Robolectric.buildActivity(MainActivity.class).setup().get(), tile, screen);
    }

    private static <T extends Activity> T fromTile(MainActivity main, String tile, Class<T> screen) throws Exception {
        // Waiting for 更多 shows the Home grid has loaded. Without this wait, a tile that arrives
        // later would be taken as absent.
        waitText(main, "更多");
        // Looks for the tile text in the whole window. If Home does not show it, the flow goes
        // through the 更多 list instead.
        if (find(main.getWindow().getDecorView(), tile) != null) {
            clickText(main, tile);
            return next(main, screen);
        }
        clickText(main, "更多");
        EditMyApplyActivity all = next(main, EditMyApplyActivity.class);
        // On the 更多 list the tap goes to the row's layout view found from the tile text, not to
        // the text itself.
        StandIn.click(inRow(waitText(all, tile), R.id.layout));
        return next(all, screen);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Robolectric removes the intent it hands out, so each started screen can be taken only
        // once. A second call for the same start finds the next one or none.
        return open(shadowOf(from).getNextStartedActivity(), screen);
    }

    /** The result the screen finished with, handed to the screen that started it for a result. */
    private static void handBack(Activity caller, Activity done) {
        // The assertion checks that the screen called finish before its result is read; an
        // unfinished screen fails here.
        assertTrue(done.isFinishing());
        // Robolectric does not route results by itself. Taking the caller's pending for-result
        // intent and calling receiveResult is what runs the caller's onActivityResult, with the
        // code and intent that done set.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(started, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private static void confirmDialog() {
        // Submit flows ask in an AlertDialog before sending. This presses its positive button on
        // the most recent dialog.
        StandIn.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps OK on the option picker (ShopZujian), which takes the option it opened at. */
    private static void pickOption() {
        // The picker is a PopupWindow, so it is found through the application's shadow. The wheel
        // is not turned, which is why the option it opened at is kept.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIn.click(p.getContentView().findViewById(R.id.btn_ok));
    }

    /** Clicks guarded by PreventRepeatUtlis pass only a second after the last one. */
    private static void clickGuarded(View v) throws Exception {
        // The sleep is real time, so each guarded click adds a second to the test. A click sooner
        // than that would be dropped and nothing sent.
        Thread.sleep(1000);
        StandIn.click(v);
    }

    private static void waitFor(Callable<Boolean> c) throws Exception {
        // Used wherever the app's answer comes back asynchronously; a plain assertion right after
        // the click could run before it arrives.
        StandIn.waitFor(c);
    }

    private static Callable<Boolean> finishing(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A screen that finishes after a submit is the sign the request succeeded and the
                // screen closed itself.
                return a.isFinishing();
            }
        };
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void j20StudentAppliesForCardAndTracksIt() throws Exception {
        XueZhengAty list = fromTile("20230001", "stud123", "学生证补办", XueZhengAty.class);
        // The header's right text is the entry to the application form.
        StandIn.click(((HeaderView) list.findViewById(R.id.headerview)).getRightText());
        AddXueZhengApplyAty apply = next(list, AddXueZhengApplyAty.class);
        // Waiting for the class name shows the form has loaded the student's data before fields
        // are filled.
        waitText(apply, "计算机2301班");
        // The new card will be appended, so after the submit it sits at index before.
        int before = area().getAsJsonArray("cards").size();

        // No travel range: the app's message, nothing sent.
        ((EditText) apply.findViewById(R.id.edit_reason)).setText("学生证遗失");
        // The click only opens the confirmation dialog; the check runs after confirmDialog.
        StandIn.click(apply.findViewById(R.id.view_commit));
        confirmDialog();
        assertEquals("请选择乘车区间终点", toast());
        // An unchanged count proves the missing range stopped the request before it was sent.
        assertEquals(before, area().getAsJsonArray("cards").size());

        ((EditText) apply.findViewById(R.id.other_edit)).setText("广州南-长沙南");
        StandIn.click(apply.findViewById(R.id.view_commit));
        confirmDialog();
        // The screen finishing is the signal that the server accepted the request; only then is
        // the new card read.
        waitFor(finishing(apply));
        JsonObject card = area().getAsJsonArray("cards").get(before).getAsJsonObject();
        assertEquals("广州南-长沙南", card.get("travel_range").getAsString());
        assertEquals("1001", card.get("c_account").getAsString());

        // Delivering the form's result lets the list reload and show the new request, found below
        // by its reason text.
        handBack(list, apply);
        clickText(list, "学生证遗失");
        StudentDetalisAty detail = next(list, StudentDetalisAty.class);
        assertEquals("广州南-长沙南", ((TextView) detail.findViewById(R.id.other_edit)).getText().toString());
        // A new request shows as 待审核 in the detail screen.
        assertEquals("待审核", ((TextView) detail.findViewById(R.id.ban_status)).getText().toString());
    }

    /** The reviewer's 学生证管理 list, opened once the login type (class or leader scope) is loaded. */
    private static XueGuanZhengAty cardReviews(String account, String password) throws Exception {
        StandIn.login(account, password);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The review tile is tapped only after AppApplication has a type. Without this wait the
        // tile could be tapped before the login type has loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppApplication.getInstance().getType() != null;
            }
        });
        return fromTile(main, "学生证管理", XueGuanZhengAty.class);
    }

    /** Opens the request with the reason from the reviewer's list and approves it there. */
    private static void approveCard(String account, String password, String reason) throws Exception {
        XueGuanZhengAty list = cardReviews(account, password);
        // The request is opened from the reviewer's list by its reason text, so the reason must be
        // unique among listed requests.
        clickText(list, reason);
        XueZhengApplyAty review = next(list, XueZhengApplyAty.class);
        // Approval is pressed without writing an opinion; unlike rejection in j21, no reason is
        // required.
        StandIn.click(review.findViewById(R.id.tv_ok));
        waitFor(finishing(review));
        assertEquals("审核通过", toast());
    }

    @Test
    public void j21ClassTeacherReviewsCardRequest() throws Exception {
        XueGuanZhengAty list = cardReviews("1001", "teach123");
        // The class teacher's class is picked at once and filters the list.
        waitText(list, "计算机2301班");
        clickText(list, "张同学");
        XueZhengApplyAty review = next(list, XueZhengApplyAty.class);
        // Card 0 is read as a live object, so its fields show the store's state after each
        // request.
        JsonObject card = area().getAsJsonArray("cards").get(0).getAsJsonObject();

        // Rejecting needs a reason: the app's message, nothing sent.
        StandIn.click(review.findViewById(R.id.tv_ju));
        assertEquals("请填写拒绝理由", toast());
        assertEquals("0", card.get("t_status").getAsString());

        ((EditText) review.findViewById(R.id.edit_liyou)).setText("情况属实");
        StandIn.click(review.findViewById(R.id.tv_ok));
        waitFor(finishing(review));
        assertEquals("审核通过", toast());
        // Approval by the class teacher sets t_status to "1" and stores the opinion text. x_status
        // stays "0", so the next level is not touched.
        assertEquals("1", card.get("t_status").getAsString());
        assertEquals("情况属实", card.get("c_opinion").getAsString());
        assertEquals("0", card.get("x_status").getAsString());
    }

    @Test
    public void j21OfficeThenSchoolApproveCardPassedByClassTeacher() throws Exception {
        // A copy of card 0 gets a new id and reason and is appended directly. With t_status "1" it
        // starts as already passed by the class teacher.
        JsonObject card = area().getAsJsonArray("cards").get(0).getAsJsonObject().deepCopy();
        // newId returns a string, while the card's id field is numeric, hence the parse.
        card.addProperty("id", Integer.parseInt(StandIn.start().store().newId()));
        card.addProperty("name", "赵同学");
        card.addProperty("reason", "学生证被盗");
        card.addProperty("t_status", "1");
        card.addProperty("x_status", "0");
        card.addProperty("s_status", "0");
        area().getAsJsonArray("cards").add(card);

        // Account 2001 sets x_status; account 2002 then sets s_status. The second approval is
        // checked only after the first, and s_status stays "0" until then.
        approveCard("2001", "lead123", "学生证被盗");
        assertEquals("1", card.get("x_status").getAsString());
        assertEquals("0", card.get("s_status").getAsString());
        approveCard("2002", "lead123", "学生证被盗");
        assertEquals("1", card.get("s_status").getAsString());
    }

    @Test
    public void j25StudentBooksConsultationWithSelfAssessment() throws Exception {
        final PsyChologialCouAty rooms = fromTile("20230001", "stud123", "心理咨询", PsyChologialCouAty.class);
        // The booking button is found in the row that shows 陈老师.
        StandIn.click(inRow(waitText(rooms, "陈老师"), R.id.item_yuyue_ok));
        ConsultTitleAty form = next(rooms, ConsultTitleAty.class);

        // Submitting before the self-assessment test is done only shows a toast.
        StandIn.click(form.findViewById(R.id.commit_view));
        assertEquals("请填写自我状态评估题", toast());

        StandIn.click(form.findViewById(R.id.dajuan_view));
        DefaultQuesitonAty test = next(form, DefaultQuesitonAty.class);
        // Two answers are picked, and the test screen hands back a score of 6 for this pair, read
        // from its result intent.
        clickText(test, "很好");
        clickText(test, "愉快");
        clickGuarded(test.findViewById(R.id.commit_view));
        waitFor(finishing(test));
        assertEquals(6, shadowOf(test).getResultIntent().getIntExtra("score", -1));
        // The form receives the score only through this delivered result.
        handBack(form, test);

        StandIn.click(form.findViewById(R.id.tv_choose));
        // The type picker is confirmed at its starting option, which the stored
        // consultationTypeList later shows to be 学业压力.
        pickOption();
        ((EditText) form.findViewById(R.id.edit_tremendousInfluence)).setText("期末考试临近");
        ((EditText) form.findViewById(R.id.edit_physicalConditions)).setText("睡眠不足");
        ((EditText) form.findViewById(R.id.edit_wantCounseling)).setText("缓解考试焦虑");
        StandIn.click(form.findViewById(R.id.commit_view));
        waitFor(finishing(form));
        JsonObject booked = null;
        // The booking is found by its wantCounseling text; if several match, the last one wins.
        for (JsonElement e : area().getAsJsonArray("reservations")) {
            if ("缓解考试焦虑".equals(e.getAsJsonObject().get("wantCounseling").getAsString())) {
                booked = e.getAsJsonObject();
            }
        }
        assertNotNull(booked);
        // The booked day must equal the day the schedule passed to the form in its intent.
        assertEquals(form.getIntent().getStringExtra("day"), booked.get("day").getAsString());
        assertEquals("学业压力", booked.getAsJsonArray("consultationTypeList").get(0).getAsString());
        assertEquals(6, booked.get("selfScore").getAsInt());

        // Back on the schedule, the slot is taken.
        handBack(rooms, form);
        // After the result reaches the schedule, it reloads. The first row's item_yuyue_no
        // becoming visible shows the slot is now taken.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView rv = rooms.findViewById(R.id.psycholo_recycle);
                View first = rv.getChildAt(0);
                return first != null && first.findViewById(R.id.item_yuyue_no).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void j25StudentConfirmsReservationAndReadsConsultationRecord() throws Exception {
        PsyChologialCouAty rooms = fromTile("20230001", "stud123", "心理咨询", PsyChologialCouAty.class);
        StandIn.click(rooms.findViewById(R.id.tv_right));
        // The menu opened from tv_right is a PopupWindow, found as the application's latest one.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        StandIn.click(menu.getContentView().findViewById(R.id.tv_resation_ll));
        ConsulteRecordAty records = next(rooms, ConsulteRecordAty.class);
        // Confirming the 待确认 row is followed by a dialog; the row then reads 预约成功 and the store's
        // status becomes 3.
        StandIn.click(inRow(waitText(records, "待确认"), R.id.item_ok_tv));
        confirmDialog();
        waitText(records, "预约成功");
        assertEquals(3, area().getAsJsonArray("reservations").get(0).getAsJsonObject().get("appointmentStatus").getAsInt());

        StandIn.click(rooms.findViewById(R.id.tv_right));
        // Clicks through the menu captured above, so this relies on tv_right showing the same
        // popup window again.
        StandIn.click(menu.getContentView().findViewById(R.id.consulte_view_ll));
        ReserRecordAty done = next(rooms, ReserRecordAty.class);
        StandIn.click(inRow(waitText(done, "吴老师"), R.id.item_view));
        ConsulteDetalisAty detail = next(done, ConsulteDetalisAty.class);
        assertEquals("良好", ((TextView) detail.findViewById(R.id.edit_physicalConditions)).getText().toString());
        assertEquals("无", ((TextView) detail.findViewById(R.id.edit_tremendousInfluence)).getText().toString());
    }

    @Test
    public void j26StudentAppliesForScholarshipAndSeesAwards() throws Exception {
        ScholarshipAty list = fromTile("20230001", "stud123", "奖学金", ScholarshipAty.class);
        StandIn.click(inRow(waitText(list, "国家奖学金"), R.id.item_view));
        ScholarShipApplyAty apply = next(list, ScholarShipApplyAty.class);
        // Waiting for the scholarship's conditions text shows the form has loaded before commit is
        // tried.
        waitText(apply, "学习成绩优异，综合测评排名前5%");
        int before = area().getAsJsonArray("applications").size();

        // A commit with every reason empty shows a toast, and the unchanged count proves nothing
        // was sent.
        clickGuarded(apply.findViewById(R.id.all_text_tv));
        assertEquals("请填写理由不能为空", toast());
        assertEquals(before, area().getAsJsonArray("applications").size());

        RecyclerView reasons = apply.findViewById(R.id.apply_recycleview);
        ((EditText) reasons.getChildAt(0).findViewById(R.id.edit_conent)).setText("综合测评专业第一");
        clickGuarded(apply.findViewById(R.id.all_text_tv));
        waitFor(finishing(apply));
        JsonObject app = area().getAsJsonArray("applications").get(before).getAsJsonObject();
        // A stored status of SUBMIT corresponds to the 已提交 shown in the list after the result is
        // handed back.
        assertEquals("SUBMIT", app.get("status").getAsString());
        assertEquals("综合测评专业第一", app.getAsJsonArray("reasons").get(0).getAsJsonObject().get("reason").getAsString());
        handBack(list, apply);
        waitText(list, "已提交");

        StandIn.click(inRow(waitText(list, "新生奖学金"), R.id.item_view));
        SchoolShipDetalisAty detail = next(list, SchoolShipDetalisAty.class);
        waitText(detail, "成绩优异，同意授予");
        // The rules document downloads from the scholarship system for the reader.
        clickText(detail, "新生奖学金评定细则.txt");
        next(detail, DocumentWordAty.class);
        final File doc = new File(Environment.getExternalStorageDirectory(), "download/freshman-rules.txt");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return doc.isFile();
            }
        });
        // The downloaded bytes, read as UTF-8, must equal the file text kept in scholarshipFiles.
        assertEquals(area().getAsJsonObject("scholarshipFiles").get("freshman-rules.txt").getAsString(),
                new String(Files.readAllBytes(doc.toPath()), StandardCharsets.UTF_8));

        // The list's header right text opens the awards record. It shows 新生奖学金 but not the
        // scholarship just applied for.
        StandIn.click(((HeaderView) list.findViewById(R.id.head_view)).getRightText());
        WinningRecordAty awards = next(list, WinningRecordAty.class);
        waitText(awards, "新生奖学金");
        assertNull(find(awards.getWindow().getDecorView(), "国家奖学金"));
    }

    @Test
    public void j27StudentFillsQuestionnaireAndReviewsAnswers() throws Exception {
        QuesitionDetalisAty list = fromTile("20230001", "stud123", "问卷调查", QuesitionDetalisAty.class);
        clickText(list, "食堂满意度调查");
        FillQuesitonAty fill = next(list, FillQuesitonAty.class);
        // Only the first question is answered, leaving the suggestion question empty.
        clickText(fill, "满意");
        int before = area().getAsJsonArray("answers").size();
        // An unanswered question: the app's message, nothing sent.
        int toasts = ShadowToast.shownToastCount();
        clickGuarded(fill.findViewById(R.id.commit_view));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(before, area().getAsJsonArray("answers").size());

        // The option question's row holds no suggestion box; the suggestion question has its own.
        assertNull(((View) waitText(fill, "1您对食堂饭菜口味的评价").getParent()).findViewById(R.id.edit_suggest));
        ((EditText) inRow(waitText(fill, "2您对食堂的建议"), R.id.edit_suggest)).setText("增加素食窗口");
        // The second commit sends once the suggestion is filled, and one answer is added.
        clickGuarded(fill.findViewById(R.id.commit_view));
        waitFor(finishing(fill));
        assertEquals(before + 1, area().getAsJsonArray("answers").size());

        // After tapping layout_message, the list shows 已有1参与问卷. The same title then opens
        // QuesitionNewAty, which shows the stored answer.
        StandIn.click(list.findViewById(R.id.layout_message));
        waitText(list, "已有1参与问卷");
        clickText(list, "食堂满意度调查");
        QuesitionNewAty review = next(list, QuesitionNewAty.class);
        EditText answer = (EditText) inRow(waitText(review, "2您对食堂的建议"), R.id.edit_suggest);
        // The answer field fills asynchronously, so its text is polled rather than read once.
        waitFor(textIs(answer, "增加素食窗口"));
    }

    @Test
    public void j28StudentFollowsLeavingSchoolFlow() throws Exception {
        StudentLiveAty flow = fromTile("20230001", "stud123", "学生离校", StudentLiveAty.class);
        // The flow screen loads its title, state and the 待办 item before one is opened.
        waitText(flow, "2027届毕业离校");
        waitText(flow, "流程审核中");
        waitText(flow, "待办");
        clickText(flow, "财务结清");
        ProcessStudentAty item = next(flow, ProcessStudentAty.class);
        waitText(item, "财务处");
        waitText(item, "尚欠住宿费 600 元");
        // tv_biban reads 否 for this item.
        assertEquals("否", ((TextView) item.findViewById(R.id.tv_biban)).getText().toString());
    }

    @Test
    public void j30SchoolCalendarListsTermEvents() throws Exception {
        ImgCalendarAty calendar = fromTile("20230001", "stud123", "校历", ImgCalendarAty.class);
        waitText(calendar, "2026-09-01至2026-09-02");
        waitText(calendar, "2027-01-16");
        RecyclerView rows = calendar.findViewById(R.id.calendar_recycle);
        // The adapter count covers all four events, while getChildAt(0) below needs the first row
        // laid out, which the tall screen qualifier leaves room for.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("秋季学期开学", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_bao)).getText().toString());
    }

    @Test
    public void j31StepRankingPraisesAClassmate() throws Exception {
        CountRankingAty ranking = fromTile("20230001", "stud123", "步数排行", CountRankingAty.class);
        waitText(ranking, "12000");
        // The caller's own line: third after two classmates.
        assertEquals("3", ((TextView) ranking.findViewById(R.id.tv_ranking)).getText().toString());
        RecyclerView rows = ranking.findViewById(R.id.rank_recycle);
        View first = rows.getChildAt(0);
        assertEquals("张同学", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        final TextView count = first.findViewById(R.id.tv_number);
        String before = count.getText().toString();

        // Each tap on step_love toggles the praise. The first tap raises the count by one and
        // stores a praise; the second restores the count and removes it. The sizes 1 and 0 assume
        // no praise was stored before.
        StandIn.click(first.findViewById(R.id.step_love));
        waitFor(textIs(count, String.valueOf(Integer.parseInt(before) + 1)));
        assertEquals(1, area().getAsJsonArray("stepPraises").size());
        StandIn.click(first.findViewById(R.id.step_love));
        waitFor(textIs(count, before));
        assertEquals(0, area().getAsJsonArray("stepPraises").size());
    }

    /** The view of the id in the list row of v (its nearest ancestor that holds one). */
    private static View inRow(View v, int id) {
        // findViewById searches a view and its descendants, so the first ancestor that finds the
        // id is taken as the row. If none holds it, the climb runs off the top of the view tree
        // and fails with an exception instead of returning null.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    private static Callable<Boolean> textIs(final TextView v, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The text is compared as a String on each poll, so spans or styling do not
                // matter.
                return text.equals(v.getText().toString());
            }
        };
    }
}
