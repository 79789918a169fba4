package com.ixtetro.absf.jobs;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.huodong.AllHuoDetalisAty;
import com.ixtetro.absf.activity.huodong.HuoJingDuAty;
import com.ixtetro.absf.activity.huodong.HuoSearchAty;
import com.ixtetro.absf.activity.huodong.XuefenOkAty;
import com.ixtetro.absf.activity.mine.AddXueFenAty;
import com.ixtetro.absf.activity.mine.XueFenAty;
import com.ixtetro.absf.receiver.MyReceiver;
import com.ixtetro.absf.widget.HeaderView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

import static com.ixtetro.absf.jobs.CircleJobsTest.open;
import static com.ixtetro.absf.jobs.CircleJobsTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 21: campus activities (J53-J55). Nothing in the app starts the activity lists or the
 * credits screen: the host starts them; an activity's detail also opens from its push.
 */
@RunWith(RobolectricTestRunner.class)
public class HuodongJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /** J53: the activity list opens an activity in its apply window; the student applies. */
    @Test
    public void browseAndApplyToAnActivity() throws Exception {
        studentStarted();
        HuoSearchAty search = Robolectric.buildActivity(HuoSearchAty.class).setup().get();
        waitText(search, "人工智能主题讲座");
        EditText name = search.findViewById(R.id.edit_name);
        name.setText("歌手");
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        clickText(search, "校园歌手大赛");
        AllHuoDetalisAty detail = open(shadowOf(search).getNextStartedActivity(), AllHuoDetalisAty.class);
        final TextView button = detail.findViewById(R.id.bao_type);
        waitText(detail, "报名");
        assertEquals("校园歌手大赛", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        StandIn.click(detail.findViewById(R.id.bao_detalis));
        // applied: the button waits for the activity to start its sign-in
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "签到".equals(button.getText().toString());
            }
        });
        assertEquals("20230001", applies("1").get(0).getAsJsonObject().get("account").getAsString());
        assertTrue(!detail.findViewById(R.id.bao_detalis).isEnabled());
    }

    /** J53: a pushed activity opens its detail; a signed-in one shows its progress. */
    @Test
    public void pushedActivityShowsProgress() throws Exception {
        studentStarted();
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"systemType\":\"hd\",\"id\":\"3\",\"title\":\"活动提醒\",\"message\":\"请确认活动\"}");
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        Notification n = shown.get(shown.size() - 1);
        AllHuoDetalisAty detail = open(shadowOf(n.contentIntent).getSavedIntent(), AllHuoDetalisAty.class);
        waitText(detail, "人工智能主题讲座");
        waitText(detail, "活动详情");
        StandIn.click(detail.findViewById(R.id.bao_detalis));
        HuoJingDuAty progress = open(shadowOf(detail).getNextStartedActivityForResult().intent, HuoJingDuAty.class);
        waitText(progress, "报名人:李同学");
        // created, times, applied, signed in, ended
        assertEquals(5, ((android.support.v7.widget.RecyclerView) progress.findViewById(R.id.hd_recycleview))
                .getAdapter().getItemCount());
        assertEquals(View.VISIBLE, progress.findViewById(R.id.item_ok).getVisibility());
    }

    /** J55: my credits open the self-report; a report without its description is not sent. */
    @Test
    public void creditsSelfReportNeedsADescription() throws Exception {
        studentStarted();
        XueFenAty credits = Robolectric.buildActivity(XueFenAty.class).setup().get();
        waitText(credits, "1.思想政治");
        StandIn.click(((HeaderView) credits.findViewById(R.id.head_view)).getRightText());
        AddXueFenAty add = open(shadowOf(credits).getNextStartedActivity(), AddXueFenAty.class);
        StandIn.click(((HeaderView) add.findViewById(R.id.head_view)).getRightText());
        XuefenOkAty report = open(shadowOf(add).getNextStartedActivity(), XuefenOkAty.class);
        assertEquals(View.VISIBLE, report.findViewById(R.id.view_shenbao).getVisibility());
        int before = StandIn.start().store().list("huodongCreditClaims").size();
        StandIn.click(report.findViewById(R.id.tv_next));
        assertEquals("请填入活动说明", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandIn.start().store().list("huodongCreditClaims").size());
    }

    /** Logs the student in and starts the app, which caches the student's record (checked by the detail). */
    private static void studentStarted() throws Exception {
        StandIn.login("20230001", "stud123");
        Robolectric.buildActivity(MainActivity.class).setup();
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !RuntimeEnvironment.getApplication().getSharedPreferences("main_txt", Context.MODE_PRIVATE)
                        .getString("xinxi", "").isEmpty();
            }
        });
    }

    private static JsonArray applies(String id) throws Exception {
        for (JsonElement e : StandIn.start().store().list("huodongActivities")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject().getAsJsonArray("applies");
            }
        }
        throw new AssertionError("no activity " + id);
    }

    /** Taps the shown text's nearest clickable ancestor, as a finger on a card. */
    private static void clickText(android.app.Activity a, String text) throws Exception {
        View v = waitText(a, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        StandIn.click(v);
    }
}
