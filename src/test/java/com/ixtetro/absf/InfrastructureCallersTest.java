/*
 * Drives three user flows against the server that StandIn starts once for the class, each
 * beginning with its own login and a fresh MainActivity. The first edits the Home grid through the
 * editor and checks the result survives a new MainActivity. The second opens a circle post's
 * second picture in the preview, and the third picks a leave date in the health report. Screens
 * opened by a click are built from the intent the caller started, via ScreensFromCallersTest.open,
 * so extras travel as on a device. Private helpers read grid cell texts after a frame, find cells
 * by text, synthesise a drag from raw touch events and walk view trees by type.
 */
package com.ixtetro.absf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.AllTypeDaAty;
import com.ixtetro.absf.activity.home.EditMyApplyActivity;
import com.ixtetro.absf.activity.home.OutStuBreakAty;
import com.ixtetro.absf.activity.school.NewSchoolFragment;
import com.ixtetro.absf.activity.school.type.SchoolPicFragment;
import com.ixtetro.absf.previewlibrary.GPreviewActivity;
import com.ixtetro.absf.previewlibrary.ZoomImageView;
import com.ixtetro.absf.previewlibrary.enitity.ThumbViewInfo;
import com.ixtetro.absf.widget.HeaderView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static com.ixtetro.absf.ScreensFromCallersTest.find;
import static com.ixtetro.absf.ScreensFromCallersTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens' paths through the infrastructure the app's screens share — the Home grid's editor
 * (FunctionAdapter, DefaultItemTouchHelper), the circle's picture preview (GPreviewBuilder,
 * GPreviewActivity), a date picked in CustomDatePicker, HeaderView's back arrow and right text.
 * A tall screen lets every grid cell lay out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InfrastructureCallersTest {

    @BeforeClass
    public static void server() throws Exception {
        // Started once for the class; each test then calls StandIn.login itself.
        StandIn.start();
    }

    /** 更多 opens the editor; a module is refused at the limit, removed, added and moved; 完成 saves it for the user. */
    @Test
    public void homeGridEditedThroughMoreIsSavedForTheUser() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView home = main.findViewById(R.id.no_reyccle);
        // Waits for 更多, the last cell expected below, so the grid's data has arrived before the
        // list is read.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(home, R.id.tv_name).contains("更多");
            }
        });
        List<String> before = names(home, R.id.tv_name);
        // Eleven modules plus 更多; the editor refuses a twelfth module below, so this starting set
        // is already at the limit.
        assertEquals(Arrays.asList("健康打卡", "请假", "迎新", "报修", "课程表", "成绩查询", "选课", "考勤",
                "学生证补办", "奖学金", "勤工俭学", "更多"), before);

        StandIn.click(cell(home, R.id.tv_name, "更多").findViewById(R.id.ll_layout));
        EditMyApplyActivity edit = open(shadowOf(main).getNextStartedActivity(), EditMyApplyActivity.class);
        RecyclerView mine = edit.findViewById(R.id.recyclerViewExist);
        RecyclerView all = edit.findViewById(R.id.recyclerViewAll);
        // layout_right switches the editor into edit mode, and its label turning to 完成 confirms
        // it; the same view is tapped again later to save.
        StandIn.click(edit.findViewById(R.id.layout_right));
        assertEquals("完成", ((TextView) edit.findViewById(R.id.tv_edit)).getText().toString());

        // eleven chosen: 心理咨询 is refused
        tapButton(all, "心理咨询");
        // The toast, together with the unchanged chosen list, shows the add was refused.
        assertEquals("选中的模块不能超过11个", ShadowToast.getTextOfLatestToast());
        assertFalse(names(mine, R.id.text).contains("心理咨询"));

        // Removing 选课 frees a slot, so the retried 心理咨询 is appended at the end of the chosen list.
        tapButton(all, "选课");
        tapButton(all, "心理咨询");
        List<String> chosen = names(mine, R.id.text);
        assertEquals(Arrays.asList("健康打卡", "请假", "迎新", "报修", "课程表", "成绩查询", "考勤",
                "学生证补办", "奖学金", "勤工俭学", "心理咨询"), chosen);

        // a long press on 心理咨询 and a drag onto 勤工俭学 swaps them
        drag(mine, cell(mine, R.id.text, "心理咨询"), cell(mine, R.id.text, "勤工俭学"));
        assertEquals(Arrays.asList("健康打卡", "请假", "迎新", "报修", "课程表", "成绩查询", "考勤",
                "学生证补办", "奖学金", "心理咨询", "勤工俭学"), names(mine, R.id.text));

        // The second tap on layout_right is the 完成 that saves. Home's grid is then expected to
        // show the edited list followed by 更多.
        StandIn.click(edit.findViewById(R.id.layout_right));
        List<String> expected = new ArrayList<String>(names(mine, R.id.text));
        expected.add("更多");
        frame();
        assertEquals(expected, names(home, R.id.tv_name));

        // kept for the user: the next start shows it again
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView home2 = again.findViewById(R.id.no_reyccle);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(home2, R.id.tv_name).contains("更多");
            }
        });
        // Matching here shows the edited order outlived the first MainActivity instance.
        assertEquals(expected, names(home2, R.id.tv_name));
    }

    /** 校园圈 图集: tapping the second picture of the post opens the preview at it, with the post's pictures. */
    @Test
    public void circlePictureOpensThePreviewAtThatPicture() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rl_school and then layout_pic switch to the circle tab and its picture tab; picturesTab
        // then finds that child fragment.
        StandIn.click(main.findViewById(R.id.rl_school));
        StandIn.click(main.findViewById(R.id.layout_pic));
        final View tab = picturesTab(main).getView();
        // A one-element array lets the anonymous Callable hand the found view out, since a
        // captured local must be final.
        final View[] post = new View[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                post[0] = find(tab, "今天的晚霞");
                return post[0] != null;
            }
        });
        View row = post[0];
        // Climbs from the title to the row that is the AbsListView's direct child, where that
        // post's own gridview lives. A title outside any list would run off the top of the tree
        // and throw.
        while (!(row.getParent() instanceof AbsListView)) {
            row = (View) row.getParent();
        }
        GridView pictures = row.findViewById(R.id.gridview);
        assertEquals(2, pictures.getAdapter().getCount());
        // performItemClick calls the grid's item-click listener directly with position 1, the
        // second picture, without a touch.
        pictures.performItemClick(pictures.getChildAt(1), 1, pictures.getItemIdAtPosition(1));
        // Idles the main looper so anything the click posted has run before the started intent is
        // read.
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(main).getNextStartedActivity();
        GPreviewActivity preview = open(started, GPreviewActivity.class);
        List<String> urls = new ArrayList<String>();
        // The picture list travels in the started intent as the imagePaths parcelable extra; each
        // ThumbViewInfo's URL is collected for comparison.
        for (ThumbViewInfo info : started.<ThumbViewInfo>getParcelableArrayListExtra("imagePaths")) {
            urls.add(info.getUrl());
        }
        String root = StandIn.start().root();
        assertEquals(Arrays.asList(root + "files/post1.png", root + "files/post2.png"), urls);
        ViewPager pager = first(preview.getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, pager.getAdapter().getCount());
        // Current item 1 shows the preview opened at the tapped picture rather than the first one.
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(find(preview.getWindow().getDecorView(), "保存"));

        // a tap on the picture closes the preview
        StandIn.click(first(pager, ZoomImageView.class));
        assertTrue(preview.isFinishing());
    }

    /**
     * 健康打卡: the history's right text 打卡 opens the day's report; the leave date picked in
     * CustomDatePicker fills its field (取消 leaves it) and is filled in again when the report is
     * opened again; HeaderView's back arrow closes each screen.
     */
    @Test
    public void healthReportTakesThePickedLeaveDate() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView home = main.findViewById(R.id.no_reyccle);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return names(home, R.id.tv_name).contains("健康打卡");
            }
        });
        StandIn.click(cell(home, R.id.tv_name, "健康打卡").findViewById(R.id.ll_layout));
        AllTypeDaAty history = open(shadowOf(main).getNextStartedActivity(), AllTypeDaAty.class);
        HeaderView bar = history.findViewById(R.id.head_view);
        // The history screen's HeaderView right text is 打卡; clicking it starts the report.
        assertEquals("打卡", bar.getRightText().getText().toString());
        StandIn.click(bar.getRightText());
        OutStuBreakAty report = open(shadowOf(history).getNextStartedActivity(), OutStuBreakAty.class);

        TextView leave = report.findViewById(R.id.tv_lixiao);
        String shown = leave.getText().toString();
        // pickDate returns the dialog so each call can check that it closed. 取消 comes first and
        // must leave the field's text as it was.
        Dialog picker = pickDate(report, 2027, 1, 20, "取消");
        assertFalse(picker.isShowing());
        assertEquals(shown, leave.getText().toString());
        // With 确定, the wheels set to year 2027, month 1 and day 20 come back as 2027-01-20, with
        // month and day zero-padded.
        picker = pickDate(report, 2027, 1, 20, "确定");
        assertFalse(picker.isShowing());
        assertEquals("2027-01-20", leave.getText().toString());

        // Back closes the report, and the same right text then opens a fresh OutStuBreakAty. Its
        // field showing 2027-01-20 proves the pick was kept beyond the first report instance.
        StandIn.click(back(report.<HeaderView>findViewById(R.id.head_view)));
        assertTrue(report.isFinishing());
        StandIn.click(bar.getRightText());
        OutStuBreakAty next = open(shadowOf(history).getNextStartedActivity(), OutStuBreakAty.class);
        assertEquals("2027-01-20", ((TextView) next.findViewById(R.id.tv_lixiao)).getText().toString());

        // The history's own back arrow finishes it as well.
        StandIn.click(back(bar));
        assertTrue(history.isFinishing());
    }

    // ---- helpers

    private static void waitFor(Callable<Boolean> cond) throws Exception {
        // Runs the condition through StandIn.waitFor, then a frame, so a RecyclerView whose data
        // the condition saw has bound and laid out its holders before the caller reads them.
        StandIn.waitFor(cond);
        frame();
    }

    /** Lets a frame run (RecyclerView rebinds and lays out on it). */
    private static void frame() {
        // Idles the main looper across 50 ms of looper time, running the layout and frame
        // callbacks due in that span.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    /** The texts of the grid's cells, in adapter order. */
    private static List<String> names(RecyclerView grid, int textId) {
        // A frame runs first so pending adapter changes are bound before holders are looked up.
        frame();
        List<String> out = new ArrayList<String>();
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            // A position with no bound holder (off screen or not yet laid out) adds null instead
            // of being skipped, so list indexes still match adapter positions. The tall screen in
            // the class config keeps every cell laid out.
            out.add(h == null ? null : ((TextView) h.itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    private static View cell(RecyclerView grid, int textId, String name) {
        // indexOf takes the first cell with that text; on a miss, the assertion message lists
        // every name the grid shows.
        int i = names(grid, textId).indexOf(name);
        assertTrue(name + " not in " + names(grid, textId), i >= 0);
        return grid.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the +/delete button of the editor's cell. */
    private static void tapButton(RecyclerView grid, String name) {
        StandIn.click(cell(grid, R.id.text, name).findViewById(R.id.btn));
        // A frame lets both editor grids rebind after the tap.
        frame();
    }

    /** A long press on one cell, a move onto the other and a lift, as a finger drags it. */
    private static void drag(RecyclerView grid, View from, View to) {
        // Every event reuses t as its down time, which ties them into one gesture.
        long t = SystemClock.uptimeMillis();
        // The centre is computed from getLeft and getTop, which are relative to the grid, matching
        // the coordinates the grid's dispatchTouchEvent receives.
        float x = from.getLeft() + from.getWidth() / 2f;
        float y = from.getTop() + from.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding for 700 ms of looper time is longer than the default 500 ms long-press timeout,
        // so the press turns into a drag.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        // a little past the other cell, as ItemTouchHelper swaps once the dragged cell crosses it
        float dx = (to.getLeft() - from.getLeft()) * 1.2f;
        float dy = (to.getTop() - from.getTop()) * 1.2f;
        // Four equal steps, each followed by a frame, give a gradual move. For example, cells 100
        // px apart give dx 120 and steps of 30 px.
        for (int i = 1; i <= 4; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x + dx * i / 4, y + dy * i / 4, 0));
            frame();
        }
        // The lift lands at the final point, and 500 ms then lets the drop and the adapter's move
        // settle.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                x + dx, y + dy, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /**
     * Searches only two levels: NewSchoolFragment among the activity's fragments, then
     * SchoolPicFragment among its children. Finding neither fails the test.
     */
    private static SchoolPicFragment picturesTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewSchoolFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof SchoolPicFragment) {
                        return (SchoolPicFragment) c;
                    }
                }
            }
        }
        throw new AssertionError("no 图集 tab");
    }

    /** Opens the report's 离校时间 picker, turns its year, month and day wheels and taps the button. */
    private static Dialog pickDate(Activity report, int year, int month, int day, String button) {
        // Taps view_lixiao, then takes the latest dialog shadow as the picker it opened.
        StandIn.click(report.findViewById(R.id.view_lixiao));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Wheels are collected in tree order, and the first three are set as year, month and day.
        List<NumberPicker> wheels = all(picker.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(year);
        wheels.get(1).setValue(month);
        wheels.get(2).setValue(day);
        // The button is found by its visible text, so 取消 and 确定 follow the same path.
        StandIn.click(find(picker.getWindow().getDecorView(), button));
        return picker;
    }

    /** HeaderView's back arrow: the first child it adds. */
    private static View back(HeaderView bar) {
        return bar.getChildAt(0);
    }

    /**
     * Returns the first depth-first match; an empty result fails with the type's simple name.
     */
    private static <T extends View> T first(View v, Class<T> type) {
        List<T> found = all(v, type);
        assertFalse("no " + type.getSimpleName(), found.isEmpty());
        return found.get(0);
    }

    /**
     * Collects v itself when it matches, then every descendant in depth-first pre-order. Unlike
     * find, it does not skip invisible views.
     */
    private static <T extends View> List<T> all(View v, Class<T> type) {
        List<T> out = new ArrayList<T>();
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) v).getChildAt(i), type));
            }
        }
        return out;
    }
}
