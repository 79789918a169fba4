/*
 * Resolves the app's launcher activity through the package manager and builds it with Robolectric.
 * When the account property is set, it fills the login form, clicks login and polls for the
 * activity that login starts, then builds that activity instead. After letting the main looper
 * idle, it walks the decor view to print visible texts and hints, then draws the decor view into a
 * bitmap saved as a PNG. main runs the same test through JUnitCore, exiting 0 on success and 1
 * otherwise.
 */
package com.ixtetro.absf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here, at the manifest's launcher activity, against the
 * server stand-in named by the absf.server setting, and shows the screen as a user sees it: its
 * visible texts on standard output and a picture in target/screen.png. With -Daccount and
 * -Dpassword it fills the login form and logs in first, then shows the screen that follows.
 * Run: mvn -q test -Dtest=AppLauncher -Dabsf.server=http://127.0.0.1:8080/ [-Daccount=.. -Dpassword=..]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppLauncher {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // The package filter limits the query to this app's own activities. found.get(0) below
        // needs at least one match; an empty result throws IndexOutOfBoundsException.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup() runs the activity through create, start and resume, so its views exist for
        // findViewById.
        Activity screen = Robolectric.buildActivity(launcher, main).setup().get();

        String account = System.getProperty("account");
        if (account != null) {
            ((EditText) screen.findViewById(R.id.et_account)).setText(account);
            ((EditText) screen.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
            StandIn.click(screen.findViewById(R.id.btn_login));
            Intent next = null;
            // Polls up to 250 times, 20 ms apart, for about five seconds of wall time. Each round
            // idles the main looper so callbacks posted by the login work can run, and the loop
            // stops once a started activity is seen.
            for (int i = 0; i < 250 && next == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
                next = shadowOf(screen).getNextStartedActivity();
            }
            // If no screen started within the polling window, the latest toast text is printed
            // instead (null if none was shown), and the login screen is the one pictured.
            if (next == null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            } else {
                // The next screen is built from the very intent that was started, so its extras
                // reach it.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            }
        }
        // A further 100 rounds of 20 ms, about two seconds, let data loaded after the screen opens
        // reach the views before printing and drawing.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        System.out.println("screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode on the class
        // is what lets draw produce real pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream throws.
        File out = new File("target/screen.png");
        FileOutputStream stream = new FileOutputStream(out);
        picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        stream.close();
        System.out.println("picture: " + out.getAbsolutePath());
    }

    /**
     * Depth-first walk that prints one line per visible TextView with content, adding two spaces
     * of indent per level. An invisible or gone view stops the walk for its whole subtree. An
     * empty TextView prints its hint in parentheses, so hint h prints (h); with neither text nor
     * hint, nothing is printed.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (shown.length() > 0) {
                System.out.println(indent + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
