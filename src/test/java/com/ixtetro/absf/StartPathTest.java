/*
 * Drives the app's start path under Robolectric against an in-process StandInServer: the login
 * form's local and server-side refusals, a successful login, the student main screen and its tabs,
 * the teacher's OA tab and personal grid, and an expired session leading back to login. Every test
 * after the first logs in through StandIn.login, which stores the user directly, and then builds
 * MainActivity. Each test clicks through StandIn.click and uses StandIn.waitFor to idle the main
 * looper until the network answers land. The server's state carries over from one test to the
 * next.
 */
package com.ixtetro.absf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.auth.XStduentLoginAty;
import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.bean.login.UserBean;
import com.ixtetro.absf.contance.ThridHawkey;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start path: the launcher's login form, a login against the server stand-in, MainActivity and
 * its five tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * StandIn.start creates the server only when none exists yet and returns the running one on
     * later calls, so starting it here before any test is enough.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @Test
    public void loginFormRefusesThenLogsIn() throws Exception {
        // setup() runs the activity through create, start and resume, so the form's views and
        // click listeners exist before the first click.
        final XStduentLoginAty login = Robolectric.buildActivity(XStduentLoginAty.class).setup().get();
        EditText account = login.findViewById(R.id.et_account);
        EditText password = login.findViewById(R.id.et_password);
        Button button = login.findViewById(R.id.btn_login);

        // An empty account is refused on the device, so the toast is checked right after the
        // click's single looper turn, with no waitFor.
        StandIn.click(button);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        account.setText("20230001");
        password.setText("wrong");
        StandIn.click(button);
        // A wrong password is refused by the server, so the test polls until that answer's toast
        // appears rather than asserting at once.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        password.setText("stud123");
        StandIn.click(button);
        // Success shows as the login screen finishing; only then are the started intent and the
        // user published on AppApplication checked.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserBean user = AppApplication.getInstance().getUserBean();
        // The student account is expected to come back from the server with user type "2".
        assertEquals("2", user.getUserType());
    }

    @Test
    public void studentHomeAndTabs() throws Exception {
        // StandIn.login skips the form: it posts to the login endpoint with OkHttp and stores the
        // user in AppApplication and Hawk before MainActivity is built, so the activity starts
        // already logged in.
        StandIn.login("20230001", "stud123");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final TextView notice = main.findViewById(R.id.tv_content);
        // The notice text and the grid's items come from separate network answers, so each is
        // awaited on its own before the flipper is checked.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "期末考试安排".equals(notice.getText().toString());
            }
        });
        final RecyclerView grid = main.findViewById(R.id.no_reyccle);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
            }
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_flipper).getVisibility());

        // The tabs are clicked one after another and rl_personal comes last; StandIn.click idles
        // the looper after each click so the next click is not debounced.
        int[] tabs = {R.id.rl_school, R.id.rl_logistics, R.id.rl_message, R.id.rl_personal};
        for (int tab : tabs) {
            StandIn.click(main.findViewById(tab));
        }
        // Each fragment's simple name gets a "*" when it is not hidden. The personal tab was
        // clicked last, so MyFragment must be marked and the other three must exist unmarked; the
        // list is the failure message.
        List<String> shown = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown.add(f.getClass().getSimpleName() + (f.isHidden() ? "" : "*"));
        }
        assertTrue(shown.toString(), shown.contains("MyFragment*"));
        assertTrue(shown.toString(), shown.contains("LogisticsFragment"));
        assertTrue(shown.toString(), shown.contains("MessagesFragment"));
        assertTrue(shown.toString(), shown.contains("NewSchoolFragment"));
    }

    @Test
    public void teacherSeesOaTabAndMeGrid() throws Exception {
        // For the teacher, the logistics tab holds a WebView whose URL must be OA_BASE_URL plus
        // "?userkey=" and the login's key. With key k, for example, the expected URL is
        // OA_BASE_URL?userkey=k.
        UserBean teacher = StandIn.login("1001", "teach123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.click(main.findViewById(R.id.rl_logistics));
        final WebView oa = main.findViewById(R.id.webview);
        assertNotNull(oa);
        assertEquals(ThridHawkey.OA_BASE_URL + "?userkey=" + teacher.getUserKey(), shadowOf(oa).getLastLoadedUrl());

        StandIn.click(main.findViewById(R.id.rl_personal));
        final TextView name = main.findViewById(R.id.tv_name);
        // tv_name is filled by a profile answer, so non-empty text shows the personal tab has
        // loaded before the grid's texts are read.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().length() > 0;
            }
        });
        // texts() joins every label under the grid with '|', so contains() finds a label in any
        // row the recycler has laid out.
        assertTrue(texts(main.findViewById(R.id.personal_recycle)).contains("上网账号"));
        assertTrue(texts(main.findViewById(R.id.personal_recycle)).contains("我的荐购"));
    }

    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        StandIn.login("20230001", "stud123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clearing the server's sessions makes the key from the login invalid, so the messages
        // tab's next request is expected to get an expired-session answer, shown as a dialog.
        StandIn.start().store().sessions.clear();
        StandIn.click(main.findViewById(R.id.rl_message));
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null
                        && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        // Confirming the dialog is expected to clear the app's user and start the login screen;
        // the user is awaited before the intent is read.
        StandIn.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppApplication.getInstance().getUserBean() == null;
            }
        });
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(XStduentLoginAty.class.getName(), next.getComponent().getClassName());
    }

    /**
     * A depth-first walk: a TextView adds its text and then '|', and a ViewGroup adds its
     * children's texts in child order. For a layout holding labels "a" and "b" the result is
     * "a|b|".
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
