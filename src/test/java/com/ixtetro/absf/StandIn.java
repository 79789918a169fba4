package com.ixtetro.absf;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.Callable;

import com.ixtetro.absf.base.AppApplication;
import com.ixtetro.absf.bean.login.UserBean;
import com.orhanobut.hawk.Hawk;

import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

/**
 * Test helper: starts the server stand-in in-process on the port of the absf.server setting, and
 * runs the main looper until the app's network answers have arrived.
 */
public final class StandIn {

    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer start() throws IOException {
        if (server == null) {
            String root = System.getProperty("absf.server", "http://127.0.0.1:18080/");
            File data = new File(System.getProperty("absf.server.dir", "stubs/server"), "data.json");
            server = new StandInServer(data).start(URI.create(root).getPort());
        }
        return server;
    }

    /** Logs in at the stand-in as the login screen does, and publishes the user to the app. */
    public static UserBean login(String account, String password) throws IOException {
        start();
        okhttp3.RequestBody form = new okhttp3.FormBody.Builder()
                .add("account", account).add("password", password).build();
        okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.root() + "zhapp/v1/login/uservalid").post(form).build()).execute();
        com.google.gson.JsonObject env = com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject();
        UserBean user = new com.google.gson.Gson().fromJson(env.get("obj"), UserBean.class);
        AppApplication.getInstance().setUserBean(user);
        Hawk.put("login_user", user);
        return user;
    }

    /** Clicks like a user: ButterKnife's debouncing re-enables clicks on the next main-loop turn. */
    public static void click(android.view.View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until cond holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting; last toast: "
                        + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }
}
