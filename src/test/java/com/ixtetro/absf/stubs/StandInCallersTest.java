/*
 * Tests HomekaoQinAty, AddStuSocialSkillAty, OutBreakAty and MyTianjiaAty by driving real views
 * with clicks and made-up touch events. Results are read from view text, the latest toast and
 * Robolectric's captured log. Before each test, logIn posts the credentials straight to the login
 * endpoint and maps the reply's obj member to a UserBean stored on AppApplication, so every screen
 * opens as that user. Requests are counted by scanning ShadowLog for the app's request-log prefix,
 * and waiting checks are passed to StandIn.waitFor. The helpers collect, first and find search the
 * view tree depth-first.
 */
package com.ixtetro.absf.stubs;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.zxing.activity.CaptureActivity;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.home.HomekaoQinAty;
import com.ixtetro.absf.activity.home.OutBreakAty;
import com.ixtetro.absf.activity.home.jy.AddStuSocialSkillAty;
import com.ixtetro.absf.activity.mine.set.MyTianjiaAty;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.widget.HeaderView;
import com.oblevex.mediapicker.entity.Photo;
import com.oblevex.mediapicker.ui.MediaPickerActivity;
import com.oblevex.mediapicker.util.GalleryFinal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.weigan.loopview.LoopView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own screens driving the library stand-ins (pull-to-refresh, options picker,
 * city picker, QR scanner, Luban) under Robolectric, against the server stand-in. The tests check
 * that the requests went out (the app's request log) and, where the stand-in refuses, the toast.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInCallersTest {

    @Before
    public void logIn() throws Exception {
        StandIn.start();
        // The absf.server property overrides the root. It must end with a slash, because the path
        // is appended straight onto it.
        String root = System.getProperty("absf.server", "http://127.0.0.1:18080/");
        // setDoOutput is set before getOutputStream so the connection sends the form body as a
        // POST.
        HttpURLConnection c = (HttpURLConnection) new URL(root + "zhapp/v1/login/uservalid").openConnection();
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        out.write("account=20230001&password=stud123".getBytes(StandardCharsets.UTF_8));
        out.close();
        // getInputStream throws on an error status, so a refused login fails setup before any test
        // runs.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // Only the obj member is mapped; a reply without it gives Gson a null element and so
        // stores a null user.
        UserBean user = new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("obj"), UserBean.class);
        AppApplication.getInstance().setUserBean(user);
    }

    /** SmartRefreshLayout: a pull down and a pull up on 考勤 each call the screen's listener; the pull down asks for the list again. */
    @Test
    public void kaoQinPullsRefreshAndLoadMore() throws Exception {
        HomekaoQinAty aty = Robolectric.buildActivity(HomekaoQinAty.class).setup().get();
        // The first list request goes out when the screen opens; waiting for it ties the later
        // count of 2 to the refresh.
        waitForRequests("/zhapp/kq/list", 1);
        SmartRefreshLayout refresh = aty.findViewById(R.id.refreshLayout);
        // The status labels are read straight from the first header and footer views found inside
        // the layout.
        TextView header = first(refresh, ClassicsHeader.class);
        TextView footer = first(refresh, ClassicsFooter.class);

        // A positive dy drags downward, so this is the pull down.
        pull(refresh, 600);
        assertEquals("正在刷新...", header.getText().toString());
        // Moving the main looper's clock 2 s forward lets the refresh complete, after which the
        // header must show its idle label again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForRequests("/zhapp/kq/list", 2);
        assertEquals("下拉可以刷新", header.getText().toString());

        // At the list's end; every row of the stand-in's total is shown, so the listener asks for no more.
        final RecyclerView list = aty.findViewById(R.id.recycle_post);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        // Scrolling to the last row puts the list at its end, where a pull up reaches the
        // load-more listener.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        pull(refresh, -600);
        assertEquals("正在加载...", footer.getText().toString());
        // 10 ms of looper time is enough for the footer to switch from loading to its no-more-data
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("没有更多数据了", footer.getText().toString());
    }

    /** CaptureActivity: the typed code goes back to 考勤, which sends the attendance with the code's id. */
    @Test
    public void kaoQinScansCodeAndSendsAttendance() throws Exception {
        // Camera and storage permissions are granted before the screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        HomekaoQinAty aty = Robolectric.buildActivity(HomekaoQinAty.class).setup().get();
        waitForRequests("/zhapp/kq/list", 1);
        // Toasts shown while the screen opened are cleared, so the later wait only sees toasts
        // from the upload.
        ShadowToast.reset();

        // The header's right text starts the scanner for a result.
        StandIn.click(((HeaderView) aty.findViewById(R.id.head_view)).getRightText());
        Intent intent = shadowOf(aty).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), intent.getComponent().getClassName());
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        View root = capture.findViewById(android.R.id.content);
        first(root, EditText.class).setText("A7,教学楼A101,114.36,30.54");
        StandIn.click(find(root, "确定"));
        assertTrue(capture.isFinishing());
        // The scanner's result is passed into 考勤 by hand, with the request intent so the two can
        // be matched.
        shadowOf(aty).receiveResult(intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        waitForRequests("/zhapp/kq/up", 1);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A7 is no attendance task of this student's.
                return "不在该考勤名单中".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // lastLog takes the latest log line naming the upload path; that line must carry
        // attendanceId.
        assertTrue(lastLog("/zhapp/kq/up").contains("attendanceId"));
    }

    /** OptionsPickerView: tapping a year on the wheel and 确定 shows it in the form. */
    @Test
    public void skillFormPicksSchoolYear() {
        AddStuSocialSkillAty aty = Robolectric.buildActivity(AddStuSocialSkillAty.class).setup().get();
        StandIn.click(aty.findViewById(R.id.xue_view));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Two rows below the first wheel's centre; the form is then expected to show 2012.
        tapRow(wheels(dialog).get(0), 2);
        StandIn.click(find(dialog.getWindow().getDecorView(), "确定"));
        assertFalse(dialog.isShowing());
        assertEquals("2012", ((TextView) aty.findViewById(R.id.tv_xue)).getText().toString());
    }

    /** CityPickerView: province, then district, then 确定 set the address line of the daily report. */
    @Test
    public void outBreakPicksAddress() {
        OutBreakAty aty = Robolectric.buildActivity(OutBreakAty.class).setup().get();
        TextView address = aty.findViewById(R.id.tv_address);
        StandIn.click(address);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<LoopView> wheels = wheels(dialog);

        // Row 1 on the first (province) wheel, then row 1 on the third (district) wheel; the
        // second wheel is left as it is.
        tapRow(wheels.get(0), 1);
        tapRow(wheels.get(2), 1);
        StandIn.click(find(dialog.getWindow().getDecorView(), "确定"));
        // The expected line joins province, city and district with no separator.
        assertEquals("北京市北京市海淀区", address.getText().toString());
    }

    /** Luban: a picked photo is compressed before 确定 uploads it. */
    @Test
    public void tianjiaCompressesPickedPhotoBeforeUpload() throws Exception {
        MyTianjiaAty aty = Robolectric.buildActivity(MyTianjiaAty.class).setup().get();
        StandIn.click(aty.findViewById(R.id.tianjia_img));
        Intent picker = shadowOf(aty).getNextStartedActivity();
        assertEquals(MediaPickerActivity.class.getName(), picker.getComponent().getClassName());
        final File photo = bigPhoto();
        ArrayList<Photo> picked = new ArrayList<Photo>();
        picked.add(new Photo(photo.getPath(), "image/jpeg"));
        // The picker activity is never built; the selection goes straight to
        // GalleryFinal.deliverSelected.
        GalleryFinal.deliverSelected(picked);

        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return lastLog("-------newPath------") != null;
            }
        });
        // The compressed file's path is whatever follows the marker in the app's log line.
        String compressed = lastLog("-------newPath------").substring("-------newPath------".length());
        // The assertion message is the path, so a failure names the file.
        assertTrue(compressed, new File(compressed).length() < photo.length());

        StandIn.click(aty.findViewById(R.id.tv_ok));
        waitForRequests("/zhapp/s/photo/img", 1);
    }

    // ---- helpers

    /** A finger down on the layout, moved by dy pixels, and lifted. */
    private static void pull(View view, int dy) {
        // All events share the down time t. Ten moves 10 ms apart each add a tenth of dy; dy 600
        // gives offsets of 60, 120 and so on up to 600 px. The up comes at t+120 at the full
        // offset.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        dispatch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            dispatch(view, MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        dispatch(view, MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling runs whatever the layout posted in response to the gesture.
        ShadowLooper.idleMainLooper();
    }

    /** A tap on the wheel the given number of rows below its centre line. */
    private static void tapRow(LoopView wheel, int rowsDown) {
        // Row height assumes seven rows fill the wheel; a 700 px wheel gives 100 px rows, so
        // rowsDown 2 taps at 350 + 200 = 550.
        float row = (wheel.getHeight() / 7f);
        float y = wheel.getHeight() / 2f + rowsDown * row;
        long t = SystemClock.uptimeMillis();
        dispatch(wheel, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
        // The up comes 50 ms later at the same point, so the wheel gets a tap, not a drag.
        dispatch(wheel, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static void dispatch(View view, MotionEvent e) {
        view.dispatchTouchEvent(e);
        // Each event is recycled after dispatch and never read again.
        e.recycle();
    }

    private static ArrayList<LoopView> wheels(Dialog dialog) {
        ArrayList<LoopView> out = new ArrayList<LoopView>();
        collect(dialog.getWindow().getDecorView(), LoopView.class, out);
        return out;
    }

    private static <T extends View> T first(View root, Class<T> type) {
        ArrayList<T> out = new ArrayList<T>();
        collect(root, type, out);
        // Throws IndexOutOfBoundsException when no view of that type exists.
        return out.get(0);
    }

    private static <T extends View> void collect(View view, Class<T> type, ArrayList<T> out) {
        // A view is added before its children, so out ends up in depth-first pre-order.
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    private static View find(View root, String text) {
        ArrayList<TextView> all = new ArrayList<TextView>();
        collect(root, TextView.class, all);
        for (TextView v : all) {
            // contentEquals compares against any CharSequence, so styled text matches as well; the
            // first exact match in tree order wins.
            if (text.contentEquals(v.getText())) {
                return v;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The app logs each request it sends (RequestLogInterceptor) as "json-----请求-url----<url>...". */
    private static int requests(String path) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // A line counts only if it has both the request prefix and the path, and the path may
            // appear anywhere in it.
            if (item.msg != null && item.msg.startsWith("json-----请求-url----") && item.msg.contains(path)) {
                n++;
            }
        }
        return n;
    }

    /** The last log line containing part, or null. */
    private static String lastLog(String part) {
        String last = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(part)) {
                // Keeps overwriting, so the latest matching line is returned.
                last = item.msg;
            }
        }
        return last;
    }

    private static void waitForRequests(final String path, final int count) throws Exception {
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At least count, not exactly, so extra requests still satisfy the check.
                return requests(path) >= count;
            }
        });
    }

    /** A noisy 1200 x 900 PNG, well over Luban's 100 KB keep-as-is limit. */
    private static File bigPhoto() throws Exception {
        BufferedImage image = new BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB);
        // The fixed seed 3 gives the same image on every run; random pixels keep PNG from
        // shrinking the file.
        Random random = new Random(3);
        for (int y = 0; y < 900; y++) {
            for (int x = 0; x < 1200; x++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        // Written to the app's files directory, so the file's path can go into the Photo handed to
        // GalleryFinal.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
