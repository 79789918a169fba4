package com.ixtetro.absf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.ixtetro.absf.activity.auth.MainActivity;
import com.ixtetro.absf.activity.auth.XStduentLoginAty;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start path: the launcher's login form, a login against the server stand-in, MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    @Test
    public void loginFormRefusesThenLogsIn() throws Exception {
        final XStduentLoginAty login = Robolectric.buildActivity(XStduentLoginAty.class).setup().get();
        EditText account = login.findViewById(R.id.et_account);
        EditText password = login.findViewById(R.id.et_password);
        Button button = login.findViewById(R.id.btn_login);

        StandIn.click(button);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        account.setText("20230001");
        password.setText("wrong");
        StandIn.click(button);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        password.setText("stud123");
        StandIn.click(button);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
