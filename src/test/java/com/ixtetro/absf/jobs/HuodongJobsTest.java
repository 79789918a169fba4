/*
 * Robolectric tests that drive the campus-activity screens end to end and check what they sent by
 * reading StandIn's store. Each test logs in, through studentStarted or StandIn.login, and builds
 * a screen with Robolectric. It then follows the intent that screen started into the next one,
 * using open or startedForResult. Because the screens load asynchronously, tests wait on shown
 * text with waitText or on store state with StandIn.waitFor. Results of screens started for a
 * result are passed back by hand with returned, and pickYear works on whichever dialog opened
 * last.
 */
package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.huodong.AllHuoDetalisAty;
import com.ixtetro.absf.activity.huodong.AllHuoDongAty;
import com.ixtetro.absf.activity.huodong.ChooseTypeAty;
import com.ixtetro.absf.activity.huodong.AllHuoFinishAty;
import com.ixtetro.absf.activity.huodong.HDJiangLiAty;
import com.ixtetro.absf.activity.huodong.HDongXuefenAty;
import com.ixtetro.absf.activity.huodong.HuoDongFirstAty;
import com.ixtetro.absf.activity.huodong.HuoDongSecondAty;
import com.ixtetro.absf.activity.huodong.HDXinJiangAty;
import com.ixtetro.absf.activity.huodong.HuoJingDuAty;
import com.ixtetro.absf.activity.huodong.HuoSearchAty;
import com.ixtetro.absf.activity.huodong.HuoZhuTiAty;
import com.ixtetro.absf.activity.huodong.XuefenOkAty;
import com.ixtetro.absf.activity.huodong.ZhuBanFangAty;
import com.ixtetro.absf.activity.mine.AddXueFenAty;
import com.ixtetro.absf.activity.mine.MineHuoDongAty;
import com.ixtetro.absf.activity.mine.XueFenAty;
import com.ixtetro.absf.receiver.MyReceiver;
import com.ixtetro.absf.ScreensFromCallersTest;
import com.ixtetro.absf.widget.HeaderView;
import com.oblevex.mediapicker.ui.MediaPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static com.ixtetro.absf.ScreensFromCallersTest.clickText;
import static com.ixtetro.absf.ScreensFromCallersTest.open;
import static com.ixtetro.absf.ScreensFromCallersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Campus activities. Nothing in the app starts the activity lists or the
 * credits screen: the host starts them; an activity's detail also opens from its push.
 */
@RunWith(RobolectricTestRunner.class)
public class HuodongJobsTest {

    /**
     * Runs once before any test in the class, so StandIn is started before the first login.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /** The searched list opens an activity in its apply window; the student applies. */
    @Test
    public void browseAndApplyToAnActivity() throws Exception {
        // The detail screen reads the student's cached record, so login and the app start must
        // come first.
        studentStarted();
        HuoSearchAty search = Robolectric.buildActivity(HuoSearchAty.class).setup().get();
        // Waiting for a known item makes sure the list has loaded before the search field is used.
        waitText(search, "人工智能主题讲座");
        EditText name = search.findViewById(R.id.edit_name);
        name.setText("歌手");
        // Setting the text alone does not search; firing IME_ACTION_SEARCH acts like the
        // keyboard's search key and runs the query.
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        clickText(search, "校园歌手大赛");
        // getNextStartedActivity gives the intent the tapped row started, and open builds that
        // screen from it.
        AllHuoDetalisAty detail = open(shadowOf(search).getNextStartedActivity(), AllHuoDetalisAty.class);
        final TextView button = detail.findViewById(R.id.bao_type);
        // The apply label appears only once the detail has loaded, so the name is read after it
        // shows.
        waitText(detail, "报名");
        assertEquals("校园歌手大赛", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the apply button sends the application, which the wait below observes on the
        // button's label.
        StandIn.click(detail.findViewById(R.id.bao_detalis));
        // applied: the button waits for the activity to start its sign-in
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "签到".equals(button.getText().toString());
            }
        });
        // The store's first applicant for activity 1 must be the account studentStarted logged in
        // with.
        assertEquals("20230001", activity("1").getAsJsonArray("applies").get(0).getAsJsonObject()
                .get("account").getAsString());
        // The button stays disabled after applying, so a second tap cannot send a second
        // application.
        assertTrue(!detail.findViewById(R.id.bao_detalis).isEnabled());
        // it is now among my activities (with the data's two); its subject's list holds it and the
        // subject's other one
        assertEquals(3, listed(Robolectric.buildActivity(MineHuoDongAty.class).setup().get()));
        // type_key "1" picks the subject whose list is counted; listed waits until that list holds
        // at least one row.
        Intent subject = new Intent(RuntimeEnvironment.getApplication(), HuoZhuTiAty.class).putExtra("type_key", "1");
        assertEquals(2, listed(Robolectric.buildActivity(HuoZhuTiAty.class, subject).setup().get()));
    }

    /** A pushed activity opens its detail; a signed-in one shows its progress. */
    @Test
    public void pushedActivityShowsProgress() throws Exception {
        studentStarted();
        // The action and the JSON extra take the form of a push message; systemType "hd" with id
        // "3" names an activity.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"systemType\":\"hd\",\"id\":\"3\",\"title\":\"活动提醒\",\"message\":\"请确认活动\"}");
        // onReceive is called directly instead of through a broadcast, so the notification is
        // posted before the next line reads it.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // The last notification in the list is taken as the one this push produced.
        Notification n = shown.get(shown.size() - 1);
        // getSavedIntent unwraps the PendingIntent behind the notification so the detail can be
        // built from it.
        AllHuoDetalisAty detail = open(shadowOf(n.contentIntent).getSavedIntent(), AllHuoDetalisAty.class);
        waitText(detail, "人工智能主题讲座");
        waitText(detail, "活动详情");
        StandIn.click(detail.findViewById(R.id.bao_detalis));
        // The detail starts the progress screen for a result, so only
        // getNextStartedActivityForResult returns its intent.
        HuoJingDuAty progress = open(shadowOf(detail).getNextStartedActivityForResult().intent, HuoJingDuAty.class);
        waitText(progress, "报名人:李同学");
        // created, times, applied, signed in, ended
        assertEquals(5, ((android.support.v7.widget.RecyclerView) progress.findViewById(R.id.hd_recycleview))
                .getAdapter().getItemCount());
        // The item_ok view being visible marks this student's application as signed in.
        assertEquals(View.VISIBLE, progress.findViewById(R.id.item_ok).getVisibility());
    }

    /** During an applied activity, 签到 sends the sign-in with the device's position. */
    @Test
    public void signInDuringTheActivityKeepsThePosition() throws Exception {
        studentStarted();
        // A GPS fix is simulated before the detail opens, so the sign-in reads these coordinates
        // as the device's position.
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // type_key "2" opens activity 2 directly, without going through a list or a push.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), AllHuoDetalisAty.class).putExtra("type_key", "2");
        AllHuoDetalisAty detail = open(push, AllHuoDetalisAty.class);
        // The button reads 签到 only when activity 2 is applied for and running, so the tap below
        // signs in rather than applies.
        waitText(detail, "签到");
        StandIn.click(detail.findViewById(R.id.bao_detalis));
        // The applicant record is fetched once, and the wait below polls that same object.
        final JsonObject applied = activity("2").getAsJsonArray("applies").get(0).getAsJsonObject();
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both conditions are needed: the position must be recorded and signInTime must be
                // non-empty.
                return applied.has("latitude") && !applied.get("signInTime").getAsString().isEmpty();
            }
        });
        // The coordinates are stored as strings equal to the simulated fix.
        assertEquals("23.13", applied.get("latitude").getAsString());
        assertEquals("113.26", applied.get("longitude").getAsString());
    }

    /** A teacher's own activities open with the end-time editor; a new end time is kept. */
    @Test
    public void teacherMovesAnActivitysEndTime() throws Exception {
        // Account 1001 is a teacher, so MineHuoDongAty lists that teacher's own activities.
        StandIn.login("1001", "teach123");
        MineHuoDongAty mine = Robolectric.buildActivity(MineHuoDongAty.class).setup().get();
        clickText(mine, "社区志愿者服务日");
        // The list starts the detail for a result, hence getNextStartedActivityForResult.
        AllHuoDetalisAty detail = open(shadowOf(mine).getNextStartedActivityForResult().intent, AllHuoDetalisAty.class);
        waitText(detail, "社区志愿者服务日");
        // bao_detalis_ll is the end-time editor; it becomes shown only after the detail loads, so
        // the test polls isShown before tapping.
        final View editor = detail.findViewById(R.id.bao_detalis_ll);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return editor.isShown();
            }
        });
        StandIn.click(editor);
        // Confirming this first dialog opens the date picker, which pickYear then finds as the
        // latest dialog.
        StandIn.click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        int year = 2029;
        // The offset is taken from the current year and pickYear adds it back, so the wheel lands
        // on exactly 2029 whatever year it is.
        pickYear(year - Calendar.getInstance().get(Calendar.YEAR));
        waitText(detail, "修改成功");
        // The stored end time must begin with the picked year followed by "-".
        assertTrue(activity("2").get("activityEndTime").getAsString().startsWith(year + "-"));

        // a time after the current end is kept too
        StandIn.click(editor);
        StandIn.click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // No toast is awaited here; the wait polls the store until the end time begins with 2031.
        pickYear(2031 - Calendar.getInstance().get(Calendar.YEAR));
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return activity("2").get("activityEndTime").getAsString().startsWith("2031-");
            }
        });
    }

    /**
     * Launching an activity goes through its four steps, each checking its fields in order:
     * sponsor and organizers come from the stand-in's lists, a cover from the picker, four dates,
     * the introduction, admission, credit rule and a newly added award; the stand-in then holds
     * the new activity.
     */
    @Test
    public void launchAnActivityStepByStep() throws Exception {
        // Puts a named photo on the device so the media picker has one to offer for the cover.
        CircleJobsTest.photoOnDevice("IMG_20261215_183000.jpg");
        StandIn.login("1001", "teach123");
        AllHuoDongAty launch = Robolectric.buildActivity(AllHuoDongAty.class).setup().get();
        StandIn.click(launch.findViewById(R.id.next_view));
        // Each tap on next with a field missing shows one toast, so the asserted toasts fix the
        // order of the checks: name, organizer, type.
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());
        // The suffix nanoTime % 1000, from 0 to 999, varies the name between runs, so the final
        // check matches this run's record.
        String name = "程序设计竞赛" + System.nanoTime() % 1000;
        ((EditText) launch.findViewById(R.id.edit_hd_ming)).setText(name);
        // startedForResult taps zhu_view and builds the sponsor list it opened.
        ZhuBanFangAty sponsors = startedForResult(launch, R.id.zhu_view, ZhuBanFangAty.class);
        clickText(sponsors, "学生会");
        // Without passing the result back, tv_zhu would stay empty and the organizer check would
        // never be reached.
        returned(launch, sponsors);
        assertEquals("学生会", ((TextView) launch.findViewById(R.id.tv_zhu)).getText().toString());
        StandIn.click(launch.findViewById(R.id.next_view));
        assertEquals("请选择组织者", ShadowToast.getTextOfLatestToast());
        ChooseTypeAty people = startedForResult(launch, R.id.view_zuzhi, ChooseTypeAty.class);
        clickText(people, "李同学");
        // Organizers are confirmed with tv_ok after being picked, unlike the sponsor, which
        // returns on a single tap.
        StandIn.click(people.findViewById(R.id.tv_ok));
        returned(launch, people);
        assertEquals("李同学", ((TextView) launch.findViewById(R.id.tv_zuzhi)).getText().toString());
        StandIn.click(launch.findViewById(R.id.next_view));
        assertEquals("请选择活动类型", ShadowToast.getTextOfLatestToast());
        // waitText returns the view carrying the type label, and clicking it selects that type.
        StandIn.click(waitText(launch, "党团活动"));

        // With every field set, next_view now starts the first step instead of showing a toast.
        HuoDongFirstAty first = startedForResult(launch, R.id.next_view, HuoDongFirstAty.class);
        StandIn.click(first.findViewById(R.id.tv_next));
        assertEquals("请上传至少一张封面", ShadowToast.getTextOfLatestToast());
        // The first child of recycle_add is the add tile; tapping it opens the media picker.
        StandIn.click(((android.view.ViewGroup) first.findViewById(R.id.recycle_add)).getChildAt(0));
        CircleJobsTest.pickPhotos(open(shadowOf(first).getNextStartedActivity(), MediaPickerActivity.class), 1, 1, "完成(1/7)");
        StandIn.click(first.findViewById(R.id.tv_next));
        assertEquals("请选择报名开始时间", ShadowToast.getTextOfLatestToast());
        // Each date is picked by tapping the field that shows it.
        int[] dates = {R.id.tv_x_s_time, R.id.tv_end_time, R.id.tv_huo_start_time, R.id.tv_huo_end_time};
        // Field i is set i + 1 years ahead, so the four dates run one year apart in order, for
        // example i=0 gives this year plus 1 and i=3 gives this year plus 4.
        for (int i = 0; i < dates.length; i++) {
            // The tap goes to the row holding the field, which opens the date dialog that pickYear
            // fills.
            StandIn.click((View) first.findViewById(dates[i]).getParent());
            pickYear(i + 1);
        }
        HuoDongSecondAty second = startedForResult(first, R.id.tv_next, HuoDongSecondAty.class);
        StandIn.click(second.findViewById(R.id.tv_next));
        assertEquals("请填写活动介绍", ShadowToast.getTextOfLatestToast());
        ((EditText) second.findViewById(R.id.edit_introduce)).setText("面向全校的程序设计比赛");

        final AllHuoFinishAty last = startedForResult(second, R.id.tv_next, AllHuoFinishAty.class);
        StandIn.click(last.findViewById(R.id.tv_next));
        assertEquals("请选择录取方式", ShadowToast.getTextOfLatestToast());
        // The admission choice opens a popup window rather than a screen; its btn_ok confirms the
        // choice.
        StandIn.click(last.findViewById(R.id.view_luqu));
        StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_ok));
        ((EditText) last.findViewById(R.id.edit_number)).setText("40");
        StandIn.click(last.findViewById(R.id.tv_next));
        assertEquals("请设置活动学分标识", ShadowToast.getTextOfLatestToast());
        // Credit types return on tv_ok, and returned fills the credit field on the last step.
        HDongXuefenAty credits = startedForResult(last, R.id.view_xuef, HDongXuefenAty.class);
        clickText(credits, "志愿者服务");
        StandIn.click(credits.findViewById(R.id.tv_ok));
        returned(last, credits);
        // the award step: a new award is added to the list
        HDJiangLiAty awards = startedForResult(last, R.id.view_jx, HDJiangLiAty.class);
        waitText(awards, "一等奖");
        HDXinJiangAty award = startedForResult(awards, R.id.tv_next, HDXinJiangAty.class);
        // Counting the awards first lets the test show that the save adds exactly one.
        int before = StandIn.start().store().list("huodongAwards").size();
        // Saving with an empty name is refused with a toast, before the award's fields are filled.
        StandIn.click(award.findViewById(R.id.tv_bao));
        assertEquals("请为奖项设置一个名称", ShadowToast.getTextOfLatestToast());
        ((EditText) award.findViewById(R.id.edit_mc)).setText("最佳创意奖");
        ((EditText) award.findViewById(R.id.edit_ping)).setText("奖杯");
        ((EditText) award.findViewById(R.id.edit_p_number)).setText("2");
        StandIn.click(award.findViewById(R.id.tv_bao));
        waitText(award, "操作成功");
        assertEquals(before + 1, StandIn.start().store().list("huodongAwards").size());
        returned(awards, award);
        // The award list is chosen from after the new award comes back; 证书 is picked and confirmed
        // with tv_ok.
        clickText(awards, "证书");
        StandIn.click(awards.findViewById(R.id.tv_ok));
        returned(last, awards);
        StandIn.click(last.findViewById(R.id.tv_next));
        // The last step finishes only once the launch is submitted, so the store is read after
        // that.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return last.isFinishing();
            }
        });
        // The new activity is taken as the last record in huodongActivities.
        JsonObject made = StandIn.start().store().list("huodongActivities").get(
                StandIn.start().store().list("huodongActivities").size() - 1).getAsJsonObject();
        assertEquals(name, made.get("name").getAsString());
        assertEquals("学生会", made.get("organizers").getAsString());
        // A banner path under /files/ shows the picked cover was uploaded and its path stored.
        assertTrue(made.get("banner").getAsString().startsWith("/files/"));
    }

    /** My credits open the self-report; it is sent only with its description (and photos). */
    @Test
    public void creditsSelfReportNeedsADescription() throws Exception {
        XuefenOkAty report = selfReport();
        // view_shenbao is the self-report part, shown on this screen when it is opened from my
        // credits.
        assertEquals(View.VISIBLE, report.findViewById(R.id.view_shenbao).getVisibility());
        // The count is read first, so the rejected tap can be shown to add no claim.
        final int before = StandIn.start().store().list("huodongCreditClaims").size();
        StandIn.click(report.findViewById(R.id.tv_next));
        assertEquals("请填入活动说明", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandIn.start().store().list("huodongCreditClaims").size());

        // with its description and three certificates it is sent
        ((EditText) report.findViewById(R.id.edit_introduce)).setText("参加全国大学生程序设计竞赛获二等奖");
        // Three photos with distinct names are placed on the device, one for each i from 1 to 3.
        for (int i = 1; i <= 3; i++) {
            CircleJobsTest.photoOnDevice("IMG_2026121" + i + "_100000.jpg");
        }
        // The first child of recycle_add is the add tile; tapping it opens the picker for the
        // certificates.
        StandIn.click(((android.view.ViewGroup) report.findViewById(R.id.recycle_add)).getChildAt(0));
        CircleJobsTest.pickPhotos(open(shadowOf(report).getNextStartedActivity(), MediaPickerActivity.class), 1, 3, "完成(3/6)");
        StandIn.click(report.findViewById(R.id.tv_next));
        waitText(report, "确认成功");
        assertEquals(before + 1, StandIn.start().store().list("huodongCreditClaims").size());
    }

    /** A self-report with its description and no photos is sent as well. */
    @Test
    public void creditsSelfReportWithoutPhotosIsSent() throws Exception {
        XuefenOkAty report = selfReport();
        // The claim count is read first, so the send below can be shown to add exactly one claim.
        int before = StandIn.start().store().list("huodongCreditClaims").size();
        ((EditText) report.findViewById(R.id.edit_introduce)).setText("参加校运会志愿服务");
        // With only the description filled the report is still sent, and 确认成功 is shown once it is.
        StandIn.click(report.findViewById(R.id.tv_next));
        waitText(report, "确认成功");
        assertEquals(before + 1, StandIn.start().store().list("huodongCreditClaims").size());
    }

    /** The student's self-report, opened from my credits through 添加. */
    private static XuefenOkAty selfReport() throws Exception {
        studentStarted();
        XueFenAty credits = Robolectric.buildActivity(XueFenAty.class).setup().get();
        // Waits until the credit list has loaded, so the header's right-hand text is ready to tap.
        waitText(credits, "1.思想政治");
        StandIn.click(((HeaderView) credits.findViewById(R.id.head_view)).getRightText());
        AddXueFenAty add = open(shadowOf(credits).getNextStartedActivity(), AddXueFenAty.class);
        // The same header tap on the add screen opens the report form itself.
        StandIn.click(((HeaderView) add.findViewById(R.id.head_view)).getRightText());
        XuefenOkAty report = open(shadowOf(add).getNextStartedActivity(), XuefenOkAty.class);
        return report;
    }

    /** Taps the view and builds the screen it started for a result. */
    private static <T extends Activity> T startedForResult(Activity from, int view, Class<T> screen) {
        StandIn.click(from.findViewById(view));
        // Only screens started for a result are found here; a plain startActivity would not show
        // up through this call.
        return open(shadowOf(from).getNextStartedActivityForResult().intent, screen);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returned(Activity to, Activity done) {
        // The finished screen's own starting intent is passed as the request, so the shadow can
        // match it to the request code the caller used.
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** Opens a date field's picker, moves its year wheel the given years ahead and confirms. */
    /** In the open date picker, moves the year wheel the given years ahead and confirms. */
    private static void pickYear(int years) throws Exception {
        // The newest dialog is taken to be the date picker just opened; its decor view holds the
        // wheels.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The first NumberPicker found is taken as the year wheel and set to the absolute year,
        // the current year plus years.
        CircleJobsTest.first(dialog, NumberPicker.class).setValue(Calendar.getInstance().get(Calendar.YEAR) + years);
        // The dialog's 确定 button is looked up by its text and tapped to confirm the date.
        StandIn.click(ScreensFromCallersTest.find(dialog, "确定"));
    }

    /** The number of activities the screen's list holds once loaded. */
    private static int listed(final Activity a) throws Exception {
        // Every list screen used with this helper shows its items in ask_for_recycle.
        final android.support.v7.widget.RecyclerView list = a.findViewById(R.id.ask_for_recycle);
        // The count is read only after the adapter holds at least one item, so an unloaded list is
        // never counted as zero.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        return list.getAdapter().getItemCount();
    }

    /** Logs the student in and starts the app, which caches the student's record (checked by the detail). */
    private static void studentStarted() throws Exception {
        StandIn.login("20230001", "stud123");
        // setup runs MainActivity through its start-up, which fetches and caches the student's
        // record.
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The record is cached under "xinxi" in the "main_txt" preferences; a non-empty
                // value means it is there.
                return !RuntimeEnvironment.getApplication().getSharedPreferences("main_txt", Context.MODE_PRIVATE)
                        .getString("xinxi", "").isEmpty();
            }
        });
    }

    /**
     * Finds an activity in the store by its id, comparing the id as a string.
     */
    private static JsonObject activity(String id) throws Exception {
        for (JsonElement e : StandIn.start().store().list("huodongActivities")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        // An unknown id fails the test with that id instead of returning null.
        throw new AssertionError("no activity " + id);
    }
}
