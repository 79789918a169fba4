/*
 * Drives real app screens under Robolectric and checks what they show and start. logIn fills the
 * login form, clicks login, waits for that screen to finish and returns the intent it started. The
 * message-list test feeds that intent to MainActivity. The logout test calls logIn only so
 * AppApplication holds a user. The dialog tests read ShadowAlertDialog.getLatestAlertDialog right
 * after each click, so every check sees the dialog that click opened. The back key and the cancel
 * button only dismiss the dialog; only the positive button acts.
 */
package com.ixtetro.absf.library;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetro.absf.R;
import com.ixtetro.absf.StandIn;
import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.auth.XStduentLoginAty;
import com.ixtetro.absf.activity.home.web.SurveyLogisticWebAty;
import com.ixtetro.absf.activity.mine.SaveInformationAty;
import com.ixtetro.absf.activity.mine.set.SettingActivity;
import com.ixtetro.absf.base.AppApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A list fills through MCommonAdapter, and an SYDialog shows and its buttons call back,
 * on the app's own screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAndDialogTest {

    /**
     * Runs once before any test of the class, so all three tests share what StandIn.start sets up.
     */
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    /** Logs the student in through the login screen; returns the intent it starts. */
    static Intent logIn() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be found by id.
        final XStduentLoginAty login = Robolectric.buildActivity(XStduentLoginAty.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText("20230001");
        ((EditText) login.findViewById(R.id.et_password)).setText("stud123");
        StandIn.click(login.findViewById(R.id.btn_login));
        // Login is judged done by the screen finishing, not by a reply; only after that is the
        // started intent read.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // getNextStartedActivity also takes the intent off the shadow's queue, so a second call
        // would not return it again.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void messagesTabListsTheUsersNoticesAndARowOpensIt() throws Exception {
        // Building MainActivity with the login's intent hands it whatever extras login put there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn()).setup().get();
        // The list is only filled after switching to the messages tab.
        StandIn.click(main.findViewById(R.id.rl_message));
        final RecyclerView list = main.findViewById(R.id.msg_recycle);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requiring the child count to equal the item count makes sure every row is laid
                // out before getChildAt reads them; an item count above zero alone could still
                // leave rows missing.
                return list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                        && list.getChildCount() == list.getAdapter().getItemCount();
            }
        });
        // the student's two notices (not the teachers' one), newest first
        assertEquals(2, list.getChildCount());
        assertEquals("期末考试安排", ((TextView) list.getChildAt(0).findViewById(R.id.tv_notice_title)).getText().toString());
        assertEquals("2026-12-01 09:00:00", ((TextView) list.getChildAt(1).findViewById(R.id.tv_notice_time)).getText().toString());

        // Tapping the first row must start the web screen, read as MainActivity's next started
        // intent.
        StandIn.click(list.getChildAt(0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(SurveyLogisticWebAty.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void logoutAsksFirstThenLogsOutOnConfirm() throws Exception {
        // Only the logged-in user it leaves in AppApplication matters here; the returned intent is
        // dropped.
        logIn();
        final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        StandIn.click(setting.findViewById(R.id.login_out_view));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出登录吗？", shadowOf(dialog).getMessage().toString());
        // Back cancels the dialog, and a still-set user bean shows that cancelling does not log
        // out.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertNotNull(AppApplication.getInstance().getUserBean());

        StandIn.click(setting.findViewById(R.id.login_out_view));
        // The second click opens a new dialog, so the latest dialog is fetched again instead of
        // reusing the dismissed one.
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        StandIn.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        // Logout finishes SettingActivity; only after that are the cleared user and the login
        // screen it started checked.
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return setting.isFinishing();
            }
        });
        assertNull(AppApplication.getInstance().getUserBean());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(XStduentLoginAty.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void negativeButtonOnlyDismisses() throws Exception {
        // SaveInformationAty is built without an intent, and its commit button still asks for
        // confirmation.
        SaveInformationAty save = Robolectric.buildActivity(SaveInformationAty.class).setup().get();
        Thread.sleep(1000); // PreventRepeatUtlis drops a click within 1s of any earlier one
        StandIn.click(save.findViewById(R.id.commit_view));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("是否提交信息变更?", shadowOf(dialog).getMessage().toString());
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("取消", cancel.getText().toString());
        StandIn.click(cancel);
        assertFalse(dialog.isShowing());
        // Cancel must leave the screen open as well as close the dialog.
        assertFalse(save.isFinishing());
    }
}
