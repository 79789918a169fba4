package com.ixtetro.absf.jobs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.home.EditMyApplyActivity;
import com.ixtetro.absf.activity.home.DepartmentCommAty;
import com.ixtetro.absf.activity.home.MyTeacherInternetAty;
import com.ixtetro.absf.activity.home.sysytem.TeacherDutyAty;
import com.ixtetro.absf.activity.mine.InformationChageAty;
import com.ixtetro.absf.activity.mine.QueryTongAty;
import com.ixtetro.absf.activity.teacher.PersonalOnlineAty;
import com.ixtetro.absf.utlis.editapply.aty.DepartureDetailsAty;
import com.ixtetro.absf.utlis.editapply.aty.ServiceEvaluationAty;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 18: the staff jobs, each from its Home grid tile as the teacher T1001, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class StaffJobsTest {

    private static StandInServer.Store store;

    @BeforeClass
    public static void server() throws Exception {
        store = StandIn.start().store();
    }

    @Test
    public void serviceEvaluationListsItsRows() throws Exception {
        ServiceEvaluationAty a = fromTile("服务评测", ServiceEvaluationAty.class);
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.setvice_recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void teacherAppliesForNetworkAccount() throws Exception {
        JsonObject profile = user("T1001").getAsJsonObject("profile");
        JsonElement old = profile.remove("wifiPassword");
        try {
            PersonalOnlineAty a = fromTile("上网账号", PersonalOnlineAty.class);
            final View apply = a.findViewById(R.id.view_online);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return apply.getVisibility() == View.VISIBLE;
                }
            });
            assertEquals("T1001", ((TextView) a.findViewById(R.id.edit_user)).getText().toString());
            int before = store.list("staffInternetApplies").size();
            StandIn.click(apply);
            waitText(a, "申请成功，请等待管理员设置");
            assertEquals(before + 1, store.list("staffInternetApplies").size());
        } finally {
            store.list("staffInternetApplies").remove(store.list("staffInternetApplies").size() - 1);
            profile.add("wifiPassword", old);
        }
    }

    @Test
    public void adminSetsTeachersNetworkPasswords() throws Exception {
        JsonObject profile = user("T1001").getAsJsonObject("profile");
        JsonElement old = profile.remove("wifiPassword");
        JsonObject apply = new JsonObject();
        apply.addProperty("userId", "u1001");
        apply.addProperty("createTime", "2026-12-01 08:00:00");
        store.list("staffInternetApplies").add(apply);
        try {
            MyTeacherInternetAty a = fromTile("上网账号管理", MyTeacherInternetAty.class);
            View row = row(waitText(a, "王老师"));
            assertNotNull(find(row, "联系电话: 13900000001"));
            StandIn.click(row.findViewById(R.id.tv_setting));
            View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            ((EditText) popup.findViewById(R.id.eidt_wx_pwd)).setText("wx1001");
            StandIn.click(popup.findViewById(R.id.tv_ok));
            assertEquals("请输入有线密码", ShadowToast.getTextOfLatestToast());
            ((EditText) popup.findViewById(R.id.eidt_yx_pwd)).setText("yx1001");
            StandIn.click(popup.findViewById(R.id.tv_ok));
            waitText(a, "设置成功");
            assertEquals("wx1001,yx1001", profile.get("wifiPassword").getAsString());

            PersonalOnlineAty mine = fromTile("上网账号", PersonalOnlineAty.class);
            waitText(mine, "无线:wx1001,有线:yx1001");
        } finally {
            store.list("staffInternetApplies").remove(apply);
            profile.add("wifiPassword", old);
        }
    }

    @Test
    public void departmentHandoverShowsOwnSystems() throws Exception {
        DepartmentCommAty a = fromTile("部门交集", DepartmentCommAty.class);
        waitText(a, "资产系统");
        assertNotNull(find(a.getWindow().getDecorView(), "笔记本电脑一台未归还"));
    }

    @Test
    public void registrationChecklistLeadsToDepartments() throws Exception {
        TeacherDutyAty a = fromTile("教师报到", TeacherDutyAty.class);
        View row = row(waitText(a, "信息中心"));
        assertNotNull(find(row, "开通校园网上网账号（已开通）"));
        StandIn.click(row.findViewById(R.id.tv_ok));
        assertEquals(PersonalOnlineAty.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        StandIn.click(row(find(a.getWindow().getDecorView(), "人事处")).findViewById(R.id.tv_ren));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(1, info.getIntExtra("index", 0));
        waitText(open(info, InformationChageAty.class), "教师信息变更");
    }

    @Test
    public void departureIsConfirmedAfterLookup() throws Exception {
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
        assertTrue(a.findViewById(R.id.commit_view).isEnabled());
        StandIn.click(a.findViewById(R.id.commit_view));
        StandIn.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitText(a, "离职确认成功");
        assertTrue(a.isFinishing());
        assertEquals(pending - 1, pending("T1005"));
    }

    @Test
    public void departureLookupErrors() throws Exception {
        DepartureDetailsAty a = fromTile("离职确认", DepartureDetailsAty.class);
        StandIn.click(a.findViewById(R.id.tv_search));
        assertEquals("请输入工号或学号", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_search)).setText("T9999");
        StandIn.click(a.findViewById(R.id.tv_search));
        waitText(a, "未找到工号为 T9999 的教职工");
        // A colleague with no departure filed can't be confirmed.
        ((EditText) a.findViewById(R.id.edit_search)).setText("T1002");
        StandIn.click(a.findViewById(R.id.tv_search));
        waitText(a, "张老师");
        assertFalse(a.findViewById(R.id.commit_view).isEnabled());
    }

    @Test
    public void addressBookListsAndSearchesStaff() throws Exception {
        QueryTongAty a = fromTile("通讯录", QueryTongAty.class);
        waitText(a, "张老师");
        assertNotNull(find(a.getWindow().getDecorView(), "13900000003"));
        assertNull("retired staff are left out", find(a.getWindow().getDecorView(), "陈老师"));
        EditText search = a.findViewById(R.id.search_edit);
        search.setText("赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(a, "赵老师");
        assertNull(find(a.getWindow().getDecorView(), "张老师"));
        assertNotNull("no phone", find(a.getWindow().getDecorView(), "   -   "));
    }

    /** Logs in as the teacher and starts the module's screen from Home's "更多" grid. */
    private static <T extends Activity> T fromTile(String tile, Class<T> screen) throws Exception {
        StandIn.login("T1001", "teach123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickText(main, "更多");
        EditMyApplyActivity all = open(shadowOf(main).getNextStartedActivity(), EditMyApplyActivity.class);
        // The grid cell's listener sits on its R.id.layout child.
        StandIn.click(row(find(all.findViewById(R.id.recyclerViewAll), tile)).findViewById(R.id.layout));
        return open(shadowOf(all).getNextStartedActivity(), screen);
    }

    /** Clicks the shown text's nearest clickable ancestor, as a finger on a tile or row. */
    private static void clickText(Activity a, String text) throws Exception {
        View v = waitText(a, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        StandIn.click(v);
    }

    private static <T extends Activity> T open(Intent started, Class<T> screen) {
        assertNotNull("no screen started", started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static int pending(String gh) {
        int n = 0;
        for (JsonElement e : store.list("staffDepartures")) {
            n += e.toString().equals("{\"gh\":\"" + gh + "\",\"status\":\"0\"}") ? 1 : 0;
        }
        return n;
    }

    private static JsonObject user(String account) {
        for (JsonElement e : store.list("users")) {
            if (account.equals(e.getAsJsonObject().get("account").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(account);
    }

    private static void waitFor(Callable<Boolean> cond) throws Exception {
        StandIn.waitFor(cond);
    }

    /** Waits until a view of the screen shows the text (or a toast says it). */
    private static View waitText(final Activity a, final String text) throws Exception {
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(a.getWindow().getDecorView(), text) != null
                        || text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        return find(a.getWindow().getDecorView(), text);
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
