/*
 * Exercises features that cross screens, services and broadcasts against StandInServer: feedback
 * reached from settings, a photo upload from the media picker, push messages turned into
 * notifications, the step, location and geofence reports, and the report timeline. Most tests log
 * in with StandIn.login and move from screen to screen through open(), which builds the activity
 * the previous screen last started. They then poll the server's store with StandIn.waitFor until
 * the expected record shows up. The helpers at the end read the newest notification, find a user's
 * newest record, open the next screen, wait for a toast and find a view by type.
 */
package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.ScreensFromCallersTest;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.ReportDetalisAty;
import com.ixtetro.absf.activity.huodong.AllHuoDetalisAty;
import com.ixtetro.absf.activity.logistics.NewMainAty;
import com.ixtetro.absf.activity.mine.FeekBackAty;
import com.ixtetro.absf.activity.mine.set.AsForAty;
import com.ixtetro.absf.activity.mine.set.MyTianjiaAty;
import com.ixtetro.absf.activity.mine.set.SettingActivity;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.utlis.StepService;
import com.oblevex.mediapicker.ui.MediaPickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, about and feedback; the photo upload; push routing; the background step,
 * location and geofence reports; the report timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class AppServicesJobsTest {

    /**
     * StandIn.start returns the running server when there is one, so this creates it only on first
     * use.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /** Me → 设置 → 关于我们 → 意见反馈; an empty opinion is refused and sends nothing. */
    @Test
    public void feedbackFromSettingsReachesTheServer() throws Exception {
        // Feedback is reached the way a user gets there, from the personal tab through settings
        // and about; each open() reads the intent the previous screen started last.
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.rl_personal));
        StandIn.click(main.findViewById(R.id.view_settings));
        SettingActivity settings = open(main, SettingActivity.class);
        StandIn.click(settings.findViewById(R.id.as_for_view));
        AsForAty about = open(settings, AsForAty.class);
        StandIn.click(about.findViewById(R.id.as_feeck));
        FeekBackAty feedback = open(about, FeekBackAty.class);

        // The same array is read again after each submit, so the test expects it to grow as the
        // server stores feedback; before holds its size so the refused submit can be shown to add
        // nothing.
        JsonArray sent = StandIn.start().store().list("feedbacks");
        int before = sent.size();
        // clickText finds the submit button by its label; an empty opinion must be refused with a
        // toast and no request.
        ScreensFromCallersTest.clickText(feedback, "提交");
        assertEquals("请填写意见反馈", ShadowToast.getTextOfLatestToast());
        assertEquals(before, sent.size());

        ((EditText) feedback.findViewById(R.id.edit_suggest)).setText("课程表希望能显示教室");
        ScreensFromCallersTest.clickText(feedback, "提交");
        // The accepted submit must show the thanks toast and finish the screen. The newest stored
        // entry must carry the typed text and a version string containing " v".
        waitToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        JsonObject last = sent.get(sent.size() - 1).getAsJsonObject();
        assertEquals("课程表希望能显示教室", last.get("suggestion").getAsString());
        assertTrue(last.get("version").getAsString().contains(" v"));
    }

    /** A photo picked and compressed is uploaded; the screen opened again shows it. */
    @Test
    public void pickedPhotoIsUploadedAndShownAgain() throws Exception {
        final UserBean user = StandIn.login("20230001", "stud123");
        // The picker lists photos from DCIM/Camera on external storage, so an 8x8 JPEG is written
        // there first; the directory is created when missing, and the assert fails only if it
        // cannot be.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        FileOutputStream out = new FileOutputStream(new File(dir, "IMG_20261217_080000.jpg"));
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();

        final MyTianjiaAty screen = Robolectric.buildActivity(MyTianjiaAty.class).setup().get();
        StandIn.click(screen.findViewById(R.id.tianjia_img));
        MediaPickerActivity picker = open(screen, MediaPickerActivity.class);
        final GridView cells = find(picker.getWindow().getDecorView(), GridView.class);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The photo is tapped at position 1, after the picker's first cell, so the grid
                // must hold at least two cells before the tap.
                return cells.getAdapter().getCount() >= 2;
            }
        });
        // one photo at most: a tap returns it
        cells.performItemClick(null, 1, 1);

        final StandInServer server = StandIn.start();
        // The click is repeated on every poll because an early click uploads nothing; the loop
        // ends when the screen finishes after its upload.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // tv_ok sends nothing until the compressed file is there
                StandIn.click(screen.findViewById(R.id.tv_ok));
                return screen.isFinishing();
            }
        });
        // Every photo record is scanned and the last one whose userId matches is kept, so the
        // newest upload wins over any older uploads by the same user.
        JsonObject photo = null;
        for (int i = 0; i < server.store().list("photos").size(); i++) {
            JsonObject p = server.store().list("photos").get(i).getAsJsonObject();
            if (user.getUserId().equals(p.get("userId").getAsString())) {
                photo = p;
            }
        }
        assertNotNull(photo);
        // The stored path begins with "/files/", and cutting that prefix gives the file's name
        // under the server's upload directory; for example "/files/abc.jpg" resolves to
        // uploads/abc.jpg.
        File kept = new File(server.store().uploads, photo.get("path").getAsString().substring("/files/".length()));
        assertTrue(kept.length() > 0);

        // A fresh instance loads the user's photo from the server, and a drawable on tianjia_img
        // shows that the load finished.
        final MyTianjiaAty again = Robolectric.buildActivity(MyTianjiaAty.class).setup().get();
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((android.widget.ImageView) again.findViewById(R.id.tianjia_img)).getDrawable() != null;
            }
        });
    }

    /** Each push kind becomes its notification, whose click opens its screen with its extras. */
    @Test
    public void pushMessagesBecomeNotificationsThatOpenTheirScreens() throws Exception {
        UserBean user = StandIn.login("20230001", "stud123");
        Context app = RuntimeEnvironment.getApplication();
        // push() broadcasts a custom message carrying this JSON as its extras. With systemType
        // "hd", the notification must open AllHuoDetalisAty with the id "9" as type_key.
        Notification shown = push(app, "{\"systemType\":\"hd\",\"title\":\"活动提醒\",\"message\":\"篮球赛明天开始\",\"id\":\"9\"}");
        Intent activity = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(AllHuoDetalisAty.class.getName(), activity.getComponent().getClassName());
        assertEquals("9", activity.getStringExtra("type_key"));
        assertEquals("篮球赛明天开始", shadowOf(shown).getContentText());
        shown = push(app, "{\"title\":\"后勤管理系统\",\"message\":\"报修已受理\",\"url\":\"http%3A%2F%2F127.0.0.1%2Frepair%3Fid%3D5\"}");
        Intent repair = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NewMainAty.class.getName(), repair.getComponent().getClassName());
        assertEquals("http://127.0.0.1/repair?id=5&userkey=" + user.getUserKey(), repair.getStringExtra("url"));

        // an opened finance notice goes straight to its page
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.putExtra("cn.jpush.android.ALERT", "工资已发放");
        opened.putExtra("cn.jpush.android.EXTRA", "{\"systemType\":\"cw\",\"url\":\"http://127.0.0.1/cw\"}");
        // An opened notification starts its screen directly, so the intent is read from the
        // application's started activities, not from a notification. This url has no query, so the
        // key is joined with "?".
        app.sendBroadcast(opened);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent finance = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(NewMainAty.class.getName(), finance.getComponent().getClassName());
        assertEquals("http://127.0.0.1/cw?userkey=" + user.getUserKey(), finance.getStringExtra("url"));
    }

    /**
     * The step count the step service computes from the step counter, the device's position
     * with the student's class, and a geofence exit with that position reach the server.
     */
    @Test
    public void stepsLocationAndGeofenceAreReported() throws Exception {
        final UserBean user = StandIn.login("20230001", "stud123");
        Context app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // A step counter is registered with the shadow SensorManager so that the sensor already
        // exists when the service is created.
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors).addSensor(counter);
        StepService steps = Robolectric.buildService(StepService.class).create().get();
        // The step counter reports a running total: the service gets 5000 and then 5234, and the
        // report is expected to carry the difference, 234.
        for (float total : new float[]{5000, 5234}) {
            steps.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(counter)
                    .setValues(new float[]{total}).setTimestamp(1).build());
        }
        // The GPS fix is simulated before MainActivity starts; the location report and the later
        // geofence report are both expected to carry these coordinates.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.52);
        fix.setLongitude(114.31);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);

        final StandInServer server = StandIn.start();
        // The polled reports go into one array because the anonymous Callables can only write
        // through a final reference.
        final JsonObject[] reports = new JsonObject[3];
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The reports are awaited after MainActivity is built, and the wait ends only when both a
        // step record and a location record exist for this user.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                reports[0] = latest(server, "steps", user);
                reports[1] = latest(server, "locations", user);
                return reports[0] != null && reports[1] != null;
            }
        });
        assertEquals(234, reports[0].get("stepNumber").getAsInt());
        assertEquals("30.52", reports[1].get("latitude").getAsString());
        assertEquals("114.31", reports[1].get("longitude").getAsString());
        // The location record must also carry the bjdm value CS2301 that goes with this student.
        assertEquals("CS2301", reports[1].get("bjdm").getAsString());

        // A geofence broadcast for fence "f1" with event 2 is sent through the activity; the fence
        // report must then carry status "2" and the simulated latitude.
        Intent exit = new Intent(MainActivity.GEOFENCE_BROADCAST_ACTION);
        exit.putExtra("fenceid", "f1");
        exit.putExtra("event", 2);
        main.sendBroadcast(exit);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the newest fence report is read, and the wait ends only when its account
                // matches this user, so older reports in the list do not satisfy it.
                JsonArray all = server.store().list("fenceReports");
                reports[2] = all.size() == 0 ? null : all.get(all.size() - 1).getAsJsonObject();
                return reports[2] != null && user.getAccount().equals(reports[2].get("account").getAsString());
            }
        });
        assertEquals("2", reports[2].get("status").getAsString());
        assertEquals("30.52", reports[2].get("latitude").getAsString());
    }

    /** The report timeline, started by the host: six rows, no line above the first or below the last. */
    @Test
    public void reportTimelineHasSixRows() throws Exception {
        // The activity starts with no extras. The RecyclerView is measured and laid out by hand so
        // that its rows are bound as child views, and the 4000-pixel height is meant to fit all
        // six rows so getChildAt(5) exists.
        ReportDetalisAty report = Robolectric.buildActivity(ReportDetalisAty.class).setup().get();
        RecyclerView rows = report.findViewById(R.id.recycle_view);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals(6, rows.getAdapter().getItemCount());
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.tv_01).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_line).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(5).findViewById(R.id.tv_line).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(5).findViewById(R.id.tv_01).getVisibility());
    }

    /** A custom message as the push service broadcasts it; the notification it posted last. */
    private static Notification push(Context app, String extras) {
        // The message body is empty, so routing in these tests comes only from the EXTRA JSON. The
        // looper is idled so the receiver can post its notification, and the last entry in the
        // shadow's list is taken as the one just posted.
        Intent message = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        message.putExtra("cn.jpush.android.MESSAGE", "");
        message.putExtra("cn.jpush.android.EXTRA", extras);
        app.sendBroadcast(message);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        List<Notification> all = shadowOf((android.app.NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        return all.get(all.size() - 1);
    }

    /**
     * Returns the last record in the named list whose userId matches, or null when there is none,
     * so a waitFor condition can poll until the record exists; the list is re-read on each step.
     */
    private static JsonObject latest(StandInServer server, String list, UserBean user) {
        JsonObject found = null;
        for (int i = 0; i < server.store().list(list).size(); i++) {
            JsonObject o = server.store().list(list).get(i).getAsJsonObject();
            if (user.getUserId().equals(o.get("userId").getAsString())) {
                found = o;
            }
        }
        return found;
    }

    /**
     * Takes the intent that from started most recently and lets ScreensFromCallersTest.open build
     * it as the given screen class.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        return ScreensFromCallersTest.open(shadowOf(from).getNextStartedActivity(), screen);
    }

    /**
     * Polls, within StandIn.waitFor's ten-second limit, for a latest toast with exactly this text.
     */
    private static void waitToast(final String text) throws Exception {
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * A depth-first, pre-order search: the view itself is tested before its children, and the
     * first match in child order wins. It returns null when nothing in the tree has the type.
     */
    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
