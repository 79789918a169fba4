package standin;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * Endpoints of the Home tab's web modules: the corporate mail service's API that the 邮箱 tile asks
 * for a mailbox's login page (its own JSON {errcode, errmsg, ...}, not the envelope), and that page.
 */
class HomeRoutes {

    static void register(final StandInServer s) {
        final Store st = s.store();
        final Set<String> tokens = new HashSet<String>();
        final Map<String, String> tickets = new HashMap<String, String>();

        // access_token for the configured corpid / corpsecret.
        s.on("/exmail/cgi-bin/gettoken", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject conf = st.data.getAsJsonObject("homeMail");
                JsonObject out = new JsonObject();
                if (!r.get("corpid").equals(StandInServer.str(conf, "corpid"))
                        || !r.get("corpsecret").equals(StandInServer.str(conf, "corpsecret"))) {
                    return mailError(out, 40001, "invalid credential");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                // Tokens are only ever added to this set, so the reported expires_in of 7200
                // seconds is not enforced here: a token stays valid while the server runs, whereas
                // the service's own token lapses after that time.
                tokens.add(token);
                out.addProperty("errcode", 0);
                out.addProperty("errmsg", "ok");
                out.addProperty("access_token", token);
                out.addProperty("expires_in", 7200);
                return Routes.json(out);
            }
        });
        // The login page of the mailbox userid (account@domain); 60111 = no such mailbox.
        s.on("/exmail/cgi-bin/service/get_login_url", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject out = new JsonObject();
                if (!tokens.contains(r.get("access_token"))) {
                    return mailError(out, 40014, "invalid access_token");
                }
                if (!st.data.getAsJsonObject("homeMail").getAsJsonArray("mailboxes")
                        .contains(StandInServer.prim(r.get("userid")))) {
                    return mailError(out, 60111, "userid not found");
                }
                String ticket = UUID.randomUUID().toString().replace("-", "");
                // A ticket lapses only when its page is opened, not after the 300 seconds reported
                // below.
                tickets.put(ticket, r.get("userid"));
                out.addProperty("errcode", 0);
                out.addProperty("errmsg", "ok");
                out.addProperty("login_url", s.root() + "exmail/login?userid=" + r.get("userid") + "&ticket=" + ticket);
                out.addProperty("expires_in", 300);
                return Routes.json(out);
            }
        });
        // The mailbox page of a login_url: once per ticket.
        s.on("/exmail/login", new Route() {
            @Override
            public Object handle(Req r) {
                String box = tickets.remove(r.get("ticket"));
                String body = box != null && box.equals(r.get("userid")) ? "收件箱 " + box : "登录链接已失效";
                return new StandInServer.Raw("text/html;charset=utf-8", ("<html><head><meta charset='utf-8'><title>邮箱"
                        + "</title></head><body><h2>邮箱</h2><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    static StandInServer.Raw mailError(JsonObject out, int code, String msg) {
        out.addProperty("errcode", code);
        out.addProperty("errmsg", msg);
        return Routes.json(out);
    }
}
