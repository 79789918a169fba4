/*
 * Drives the student's work-study, employment, resume and bank-card screens under Robolectric
 * against the in-process StandIn server, then checks both what the screens show and what landed in
 * the server's JSON store. Each test works as account 20230001 and reaches a screen by clicking a
 * home-grid tile or a popup-menu item, then builds every following screen from the intent the
 * previous one started, through next. Server answers arrive asynchronously, so the helpers poll
 * with StandIn.waitFor rather than asserting at once. The store's live JsonObjects are edited
 * directly to seed records or blank the bank card, and are read back for assertions. New ids from
 * newId keep names unique in the store the tests share.
 */
package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.EditMyApplyActivity;
import com.ixtetro.absf.activity.home.announce.ApplyJobAty;
import com.ixtetro.absf.activity.home.announce.DeliveryRecordAty;
import com.ixtetro.absf.activity.home.announce.MyPostAty;
import com.ixtetro.absf.activity.home.announce.PayrollRecordAty;
import com.ixtetro.absf.activity.home.announce.RecruitApplyAty;
import com.ixtetro.absf.activity.home.announce.RecruitDetalisAty;
import com.ixtetro.absf.activity.home.announce.RecruitNoticeAty;
import com.ixtetro.absf.activity.home.jy.AddStuSkillAty;
import com.ixtetro.absf.activity.home.jy.MyResumeViewAty;
import com.ixtetro.absf.activity.home.jy.StudentJiuYeAty;
import com.ixtetro.absf.activity.home.jy.StudentJobDetalisAty;
import com.ixtetro.absf.activity.home.jy.StudentTouYeAty;
import com.ixtetro.absf.activity.teacher.PayCardBindAty;
import com.ixtetro.absf.widget.HeaderView;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.util.GalleryFinal;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import static com.ixtetro.absf.ScreensFromCallersTest.find;
import static com.ixtetro.absf.ScreensFromCallersTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Work-study posts, employment postings, my resume and my bank card, from their entries
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EmploymentJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; later StandIn.start() calls in this class are used only to
        // reach the same server's store.
        StandIn.start();
    }

    /** A new post is listed, its detail applies, and the records show the application and pay. */
    @Test
    public void workStudyPostApplyRecordsAndPay() throws Exception {
        // The store's live object, so records added here are served to the screens and
        // applications posted by the screens can be read back from it.
        JsonObject ws = data("workStudy");
        // Appends a copy of the first post named 档案整理 plus the new id, so the search and the row
        // lookup below can match only this test's post.
        String id = addCopy(ws.getAsJsonArray("posts"), "jobId", "jobName", "档案整理");
        MainActivity main = student();

        RecruitNoticeAty notices = open(main, "勤工俭学", RecruitNoticeAty.class);
        // Waiting for the first post's name makes sure the list has loaded before the search
        // replaces it.
        waitText(notices, "图书馆助理");
        TextView search = notices.findViewById(R.id.search_edit);
        search.setText("档案整理");
        // The search runs through the editor action, the same path the keyboard's search key
        // takes.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.click(row(notices, "档案整理" + id));
        RecruitDetalisAty detail = next(notices, RecruitDetalisAty.class);
        waitFor(detail, R.id.tv_jobName, "档案整理" + id);
        StandIn.click(detail.findViewById(R.id.commit_ll));
        final ApplyJobAty apply = next(detail, ApplyJobAty.class);
        // bank_numbar is filled only when the profile answer arrives, so the form is filled and
        // sent only after that.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(apply, R.id.bank_numbar).length() > 0;
            }
        });
        fill(apply, R.id.edit_economy, "家庭收入一般", R.id.edit_learn, "成绩良好", R.id.edit_work, "无",
                R.id.edit_know, "锻炼能力", R.id.edit_hobby, "书法");
        RecyclerView grid = apply.findViewById(R.id.recycle);
        // Picks the first free-time cell; the materials screen later shows that same cell with the
        // picked image.
        StandIn.click(grid.getChildAt(0));
        StandIn.click(ok(apply));
        finished(apply, "申请成功");
        // The last application in the store is the one just sent, checked by its jobId and by the
        // hobby typed above.
        JsonObject stored = last(ws.getAsJsonArray("applies"));
        assertEquals(id, stored.get("jobId").getAsString());
        assertEquals("书法", stored.get("hobby").getAsString());

        // The notices screen's more button opens a popup, and its delivery-record item starts
        // DeliveryRecordAty.
        DeliveryRecordAty records = fromMenu(notices, R.id.annoce_more, R.id.window_delivering, DeliveryRecordAty.class);
        // The materials button sits inside the row for this post, so it opens this application and
        // no other.
        StandIn.click(row(records, "档案整理" + id).findViewById(R.id.tv_materials));
        RecruitApplyAty materials = next(records, RecruitApplyAty.class);
        waitText(materials, "书法");
        assertEquals("李同学", text(materials, R.id.tv_name));
        assertTrue(text(materials, R.id.user_kai).length() > 0);
        // The free time comes back in the grid: Monday's first slot, as picked.
        RecyclerView shown = materials.findViewById(R.id.recycle);
        assertEquals(R.mipmap.apply_job_release, shadowOf(((ImageView) shown.getChildAt(0)
                .findViewById(R.id.item_choose_img)).getDrawable()).getCreatedFromResId());

        // The posts and payroll screens are reached from the same popup and are checked against
        // texts from the store's data.
        waitText(fromMenu(notices, R.id.annoce_more, R.id.window_post, MyPostAty.class), "岗位期满");
        waitText(fromMenu(notices, R.id.annoce_more, R.id.window_payroll_record, PayrollRecordAty.class), "2026-09");
    }

    /** The post form's rules: an empty field stops the form; with no bound card 确定 opens the card page. */
    @Test
    public void workStudyApplyChecksFieldsAndCard() throws Exception {
        // Logs in without MainActivity; ApplyJobAty is built straight from an intent carrying a
        // bind_id extra.
        StandIn.login("20230001", "stud123");
        JsonObject profile = profile();
        String card = profile.get("yhkh").getAsString();
        int before = data("workStudy").getAsJsonArray("applies").size();
        Intent start = new Intent().putExtra("bind_id", "301");
        ApplyJobAty apply = Robolectric.buildActivity(ApplyJobAty.class, start).setup().get();
        // The form shows the card number held in the profile's yhkh before any tap.
        waitFor(apply, R.id.bank_numbar, card);
        StandIn.click(ok(apply));
        // With every field empty, the first rule checked is the economy field.
        assertEquals("请填写经济情况", ShadowToast.getTextOfLatestToast());

        // Blanks the card in the live profile; the finally block puts it back so later tests still
        // find a bound card.
        profile.addProperty("yhkh", "");
        try {
            // Counts logged answers before the second screen starts; one more answer means its
            // card lookup came back.
            final int answers = answers();
            ApplyJobAty noCard = Robolectric.buildActivity(ApplyJobAty.class, start).setup().get();
            StandIn.waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return answers() > answers;
                }
            });
            // settle lets any further answers already on their way arrive before 确定 is tapped.
            settle();
            StandIn.click(ok(noCard));
            // next asserts that the started screen is the card-binding page.
            next(noCard, PayCardBindAty.class);
        } finally {
            profile.addProperty("yhkh", card);
        }
        // Neither attempt stored an application.
        assertEquals(before, data("workStudy").getAsJsonArray("applies").size());
    }

    /** A posting's detail applies once, and my applications list it read-only. */
    @Test
    public void employmentApplyAndMyApplications() throws Exception {
        JsonObject jy = data("employment");
        // Employment postings use ID and ZWMC, so the copy is named 测试工程师 plus the new id.
        String id = addCopy(jy.getAsJsonArray("jobs"), "ID", "ZWMC", "测试工程师");
        MainActivity main = student();

        // The home grid's 更多 tile opens EditMyApplyActivity, whose 就业管理 tile opens the postings
        // list.
        StudentJiuYeAty jobs = open(open(main, "更多", EditMyApplyActivity.class), "就业管理", StudentJiuYeAty.class);
        StandIn.click(row(jobs, "测试工程师" + id));
        StudentJobDetalisAty detail = next(jobs, StudentJobDetalisAty.class);
        waitText(detail, "示范软件有限公司");
        StandIn.click(detail.findViewById(R.id.rl_btn));
        // finished waits until the detail screen is closing and then checks the toast it left.
        finished(detail, "申请成功，请等待审核");
        // The stored application points at the new posting through ZWID.
        assertEquals(id, last(jy.getAsJsonArray("applies")).get("ZWID").getAsString());
        // The list's own apply button asks again: the system refuses a second application.
        StandIn.click(row(jobs, "测试工程师" + id).findViewById(R.id.item_apply));
        waitText(jobs, "您已投递过该职位");

        // A menu argument of 0 makes fromMenu open the popup from the header's right text instead
        // of a view of that id.
        StudentTouYeAty mine = fromMenu(jobs, 0, R.id.tou_view, StudentTouYeAty.class);
        StandIn.click(row(mine, "测试工程师" + id));
        StudentJobDetalisAty view = next(mine, StudentJobDetalisAty.class);
        waitText(view, "测试工程师" + id);
        // Opened from my applications, the detail hides its apply button.
        assertEquals(View.GONE, view.findViewById(R.id.rl_btn).getVisibility());
    }

    /** A new skill shows in the resume and is deleted; a new photo and hobby are saved with it. */
    @Test
    public void resumeAddSkillPhotoAndSave() throws Exception {
        JsonObject jy = data("employment");
        MainActivity main = student();
        StudentJiuYeAty jobs = open(open(main, "更多", EditMyApplyActivity.class), "就业管理", StudentJiuYeAty.class);
        // The resume is reached from the postings list's header menu.
        final MyResumeViewAty resume = fromMenu(jobs, 0, R.id.my_jianli, MyResumeViewAty.class);
        waitText(resume, "计算机科学与技术");
        // Both texts come from the stored resume, so seeing them means the resume answer has
        // loaded.
        waitText(resume, "健康或良好");

        StandIn.click(resume.findViewById(R.id.job_skill));
        // The skill screen is built by hand from the captured intent so its result can be handed
        // back to the resume at the receiveResult step.
        Intent started = shadowOf(resume).getNextStartedActivity();
        final AddStuSkillAty add = Robolectric.buildActivity(AddStuSkillAty.class, started).setup().get();
        // The new id makes the skill name unique, so the row found later is this one.
        final String skill = "Kotlin" + StandIn.start().store().newId();
        fill(add, R.id.edit_name, skill);
        // A save with only a name is refused until a level is chosen.
        clickOnce(((HeaderView) add.findViewById(R.id.head_view)).getRightText());
        assertEquals("请选择熟练程度", ShadowToast.getTextOfLatestToast());
        // The level picker opens once the level dictionary has arrived; 确定 takes its first item.
        final View shown = popup();
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                StandIn.click(add.findViewById(R.id.property_view));
                return popup() != shown;
            }
        });
        // btn_ok takes the picker's first item, which shows as 精通 and is stored as SkilledDegree
        // 1.
        StandIn.click(popup().findViewById(R.id.btn_ok));
        assertEquals("精通", text(add, R.id.tv_proficiency));
        clickOnce(((HeaderView) add.findViewById(R.id.head_view)).getRightText());
        finished(add, "操作成功");
        // Hands the skill screen's result intent back to the resume as RESULT_OK, which makes the
        // resume show the new skill.
        shadowOf(resume).receiveResult(started, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitText(resume, skill);
        final JsonArray skills = jy.getAsJsonArray("Skills");
        final JsonObject added = last(skills);
        // Joining skill and level gives one string, e.g. Kotlin57/1 for id 57 at the first level.
        assertEquals(skill + "/1", added.get("Skill").getAsString() + "/" + added.get("SkilledDegree").getAsString());
        // The row's delete button removes it at the stand-in and from the list.
        StandIn.click(row(resume, skill).findViewById(R.id.btnDelete));
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the live skills array no longer holds the record and no view in the
                // window shows its name.
                return !skills.contains(added) && find(resume.getWindow().getDecorView(), skill) == null;
            }
        });

        StandIn.click(resume.findViewById(R.id.add_img));
        // The photo tap only has to start a picker; the picked photo is then delivered through
        // GalleryFinal.deliverSelected.
        assertNotNull(shadowOf(resume).getNextStartedActivity());
        // A copy of the sample image in a temporary file is what gets handed over as the picked
        // photo.
        File photo = File.createTempFile("resume", ".png");
        Files.copy(new File("stubs/server/files/avatar1.png").toPath(), photo.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        ArrayList<Photo> picked = new ArrayList<Photo>();
        picked.add(new Photo(photo.getPath(), "image/png"));
        GalleryFinal.deliverSelected(picked);
        final File uploads = StandIn.start().store().uploads;
        // Counts the files in the upload folder first; a higher count means the photo upload
        // reached the server.
        final int count = uploads.list().length;
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return uploads.list().length > count;
            }
        });
        // Lets the upload's answer reach the resume before it is saved, so the save carries the
        // new photo.
        settle();
        String hobby = "围棋" + StandIn.start().store().newId();
        fill(resume, R.id.edit_hobby, hobby);
        StandIn.click(((HeaderView) resume.findViewById(R.id.head_view)).getRightText());
        finished(resume, "简历保存成功");
        // The first stored resume holds the saved hobby and, in Photo, the name of a file in the
        // upload folder.
        JsonObject cv = jy.getAsJsonArray("cvs").get(0).getAsJsonObject();
        assertEquals(hobby, cv.get("SpecialHobby").getAsString());
        assertTrue(new File(StandIn.start().store().uploads, cv.get("Photo").getAsString()).isFile());
    }

    /** The Me grid's 银行卡管理 shows my card, binds a new one, and refuses an empty or bad number. */
    @Test
    public void bankCardBindFromMeGrid() throws Exception {
        MainActivity main = student();
        // Switches to the personal tab, where the 银行卡管理 tile is found.
        StandIn.click(main.findViewById(R.id.rl_personal));
        final PayCardBindAty bind = open(main, "银行卡管理", PayCardBindAty.class);
        JsonObject profile = profile();
        String card = profile.get("yhkh").getAsString();
        // The card field starts with the profile's current number.
        waitFor(bind, R.id.edit_bank, card);

        fill(bind, R.id.edit_bank, "");
        clickOnce(bind.findViewById(R.id.tv_commit));
        // An empty number is refused on the phone with a toast.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        fill(bind, R.id.edit_bank, "123");
        clickOnce(bind.findViewById(R.id.tv_commit));
        // A short number reaches the server, which answers 操作失败 and leaves the stored card as it
        // was.
        waitText(bind, "操作失败");
        assertEquals(card, profile.get("yhkh").getAsString());

        // A full number with a bank name is stored as yhkh and yhmc.
        fill(bind, R.id.edit_bank, "6222020200112233", R.id.edit_bank_name, "中国银行");
        clickOnce(bind.findViewById(R.id.tv_commit));
        finished(bind, "操作成功");
        assertEquals("6222020200112233", profile.get("yhkh").getAsString());
        assertEquals("中国银行", profile.get("yhmc").getAsString());
    }

    // ---- helpers

    private static JsonObject data(String key) throws Exception {
        // Gives the live object under that key in the store's data, not a copy.
        return StandIn.start().store().data.getAsJsonObject(key);
    }

    private static JsonObject profile() throws Exception {
        // Scans the users for account 20230001 and returns its profile object; an AssertionError
        // reports a missing user.
        for (JsonElement u : StandIn.start().store().list("users")) {
            if ("20230001".equals(u.getAsJsonObject().get("account").getAsString())) {
                return u.getAsJsonObject().getAsJsonObject("profile");
            }
        }
        throw new AssertionError("no student");
    }

    /** Adds a copy of the list's first record under a new id, its field named text + id; gives the id. */
    private static String addCopy(JsonArray list, String idField, String field, String text) throws Exception {
        // The id is parsed with Integer.parseInt, so newId must give digits; e.g. id 57 sets
        // idField to 57 and field to text plus 57.
        String id = StandIn.start().store().newId();
        // deepCopy keeps the first record itself unchanged while the copy is edited.
        JsonObject o = list.get(0).getAsJsonObject().deepCopy();
        o.addProperty(idField, Integer.parseInt(id));
        o.addProperty(field, text + id);
        list.add(o);
        return id;
    }

    private static JsonObject last(JsonArray list) {
        // Reads the last element; on an empty array the index is -1 and the get throws.
        return list.get(list.size() - 1).getAsJsonObject();
    }

    private static MainActivity student() throws Exception {
        StandIn.login("20230001", "stud123");
        // Logs in before building MainActivity, so the screen starts with the student's session.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks a grid tile (scrolling the grids to it) and builds the screen it starts. */
    private static <T extends Activity> T open(final Activity from, final String tile, Class<T> screen) throws Exception {
        // A one-slot array lets the polling callback hand the found view out.
        final View[] v = new View[1];
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll may also scroll RecyclerViews, so a tile outside the visible rows is
                // reached over several polls.
                v[0] = tile(from.getWindow().getDecorView(), tile);
                return v[0] != null;
            }
        });
        StandIn.click(v[0]);
        return next(from, screen);
    }

    /** The clickable view that shows text; lists scroll on while none does. */
    private static View tile(View v, String text) {
        // A match must be a shown TextView whose whole text equals the wanted one; the click
        // target is found by walking up its parents.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) {
                    return p;
                }
                // 全部模块 (layout_grid_item): the tile listens on its "layout" view, which has no height.
                if (p.getParent() instanceof RecyclerView && p.findViewById(R.id.layout) != null) {
                    // For this layout the tile's layout view is returned even though no click
                    // listener was met on the way up.
                    return p.findViewById(R.id.layout);
                }
            }
        }
        // Searches children depth first and returns the first match.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = tile(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        if (v instanceof RecyclerView) {
            // Only after no child matched does a RecyclerView scroll down by 100 pixels, so the
            // next search sees new rows.
            v.scrollBy(0, 100);
        }
        return null;
    }

    /** Builds the screen that from started last, from its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started screen can be
        // built once.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", started);
        // The started intent must name the expected screen class, or the test fails here.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Opens the screen's menu (more, or the header's right text when 0) and clicks one item. */
    private static <T extends Activity> T fromMenu(Activity a, int more, int item, Class<T> screen) {
        // A more of 0 picks the header's right text as the menu button.
        StandIn.click(more == 0 ? ((HeaderView) a.findViewById(R.id.head_view)).getRightText() : a.findViewById(more));
        StandIn.click(popup().findViewById(item));
        return next(a, screen);
    }

    private static View popup() {
        // The content of the latest popup window shown in the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The list row that shows text. */
    private static View row(Activity a, String text) throws Exception {
        View v = waitText(a, text);
        // Climbs from the matching text view until its parent is the RecyclerView, giving the
        // whole item view.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** 确定 below the free-time grid (its cells hold views of the same id). */
    private static View ok(ApplyJobAty a) {
        ViewGroup form = (ViewGroup) a.findViewById(R.id.recycle).getParent();
        // The last child of the form that holds the grid is the 确定 button.
        return form.getChildAt(form.getChildCount() - 1);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types into fields: id, text, id, text ... */
    private static void fill(Activity a, Object... idsAndTexts) {
        // Arguments must come in pairs of Integer id and String text, in that order.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
    }

    /** Clicks a button that ignores a second tap within a second (PreventRepeatUtlis). */
    private static void clickOnce(View v) throws Exception {
        // Waits a full second before the tap so the button's repeat guard lets it through.
        Thread.sleep(1000);
        StandIn.click(v);
    }

    /** The Retrofit answers received so far (RequestPrintInterceptor logs each). */
    private static int answers() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each log entry tagged RequestPrintInterceptor counts as one answer.
            n += "RequestPrintInterceptor".equals(item.tag) ? 1 : 0;
        }
        return n;
    }

    /** Lets answers already on their way arrive. */
    private static void settle() throws Exception {
        // A short real-time sleep lets network threads finish, then idling the main looper runs
        // the callbacks they posted.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
    }

    private static void finished(final Activity a, String toast) throws Exception {
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the activity has called finish.
                return a.isFinishing();
            }
        });
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void waitFor(final Activity a, final int id, final String text) throws Exception {
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls until the view's text equals the wanted text exactly.
                return text.equals(text(a, id));
            }
        });
    }
}
