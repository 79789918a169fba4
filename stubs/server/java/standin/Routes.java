package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import standin.StandInServer.Fail;
import standin.StandInServer.Msg;
import standin.StandInServer.Raw;
import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;
import standin.StandInServer.Unauthorized;

/**
 * The stand-in's endpoints: each reads and changes the data of the Store.
 */
class Routes {

    static void register(final StandInServer s) {
        final Store st = s.store();

        // 登录: account + password against the users of the data file.
        s.on("/zhapp/v1/login/uservalid", new Route() {
            @Override
            public Object handle(Req r) {
                String account = r.get("account");
                if (account.isEmpty() || r.get("password").isEmpty()) {
                    throw new Fail("请输入账号和密码");
                }
                for (JsonElement e : st.list("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (account.equals(StandInServer.str(u, "account"))) {
                        if (!r.get("password").equals(StandInServer.str(u, "password"))) {
                            throw new Fail("密码错误");
                        }
                        return publicUser(u, st.login(u));
                    }
                }
                throw new Fail("账号不存在");
            }
        });
        s.on("/zhapp/v1/login/applogout", new Route() {
            @Override
            public Object handle(Req r) {
                if (st.sessions.remove(r.get("token")) == null) {
                    throw new Unauthorized();
                }
                return new Msg("退出成功");
            }
        });
        // 教师的业务角色 / 学生是否新生: looked up by staff or student number.
        s.on("/zhapp/v1/xg/user/type", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject u = byAccount(st, r.get("sn"));
                return u.has("teacherType") ? u.get("teacherType") : new JsonObject();
            }
        });
        s.on("/zhapp/v1/welcomenew/isnew", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject u = byAccount(st, r.get("sn"));
                return u.has("isNew") && u.get("isNew").getAsBoolean();
            }
        });
        // 系统配置: the hosts of the campus systems, all on this server.
        s.on("/zhapp/v1/app/configure", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonObject conf = new JsonObject();
                for (java.util.Map.Entry<String, JsonElement> e : st.data.getAsJsonObject("configure").entrySet()) {
                    String v = e.getValue().getAsString();
                    conf.addProperty(e.getKey(), v.startsWith("/") ? s.root() + v.substring(1) : v);
                }
                JsonObject obj = new JsonObject();
                obj.add("cofigure", conf);
                return obj;
            }
        });
        s.on("/zhapp/v1/step/report", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonObject step = record(r, st);
                step.addProperty("stepNumber", r.getInt("stepNumber", 0));
                step.addProperty("date", today());
                replaceWhere(st.list("steps"), step, "userId", "date");
                return new Msg("上报成功");
            }
        });
        s.on("/zhapp/v1/location/report", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonObject loc = record(r, st);
                loc.addProperty("longitude", r.get("longitude"));
                loc.addProperty("latitude", r.get("latitude"));
                loc.addProperty("detailedLocation", r.get("detailedLocation"));
                st.list("locations").add(loc);
                return new Msg("上报成功");
            }
        });
        s.on("/zhapp/gf/list", new Route() {
            @Override
            public Object handle(Req r) {
                return st.list("fences");
            }
        });
        s.on("/zhapp/gf/save", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject rec = new JsonObject();
                for (java.util.Map.Entry<String, String> e : r.fields.entrySet()) {
                    rec.addProperty(e.getKey(), e.getValue());
                }
                rec.addProperty("time", now());
                st.list("fenceReports").add(rec);
                return new Msg("保存成功");
            }
        });
        s.on("/zhapp/v1/app/banner/list", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                return forUser(st.list("banners"), r.user, s);
            }
        });
        // 今日课程: the caller's courses on the weekday of the given date.
        s.on("/zhapp/v1/course/table/my/date", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                String weekday = weekday(r.get("date"));
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("courses")) {
                    JsonObject c = e.getAsJsonObject();
                    if (StandInServer.str(c, "account").equals(StandInServer.str(r.user, "account"))
                            && StandInServer.str(c, "xq").equals(weekday)) {
                        out.add(c);
                    }
                }
                return out;
            }
        });
        s.on("/zhapp/v1/notice/new/one", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonArray all = forUser(st.list("notices"), r.user, s);
                JsonArray out = new JsonArray();
                if (all.size() > 0) {
                    out.add(all.get(all.size() - 1));
                }
                return out;
            }
        });
        s.on("/zhapp/v1/notice/new", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonArray all = forUser(st.list("notices"), r.user, s);
                JsonArray out = new JsonArray();
                for (int i = all.size() - 1; i >= 0; i--) {
                    out.add(all.get(i));
                }
                return out;
            }
        });
        s.on("/zhapp/v1/notice/get", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                for (JsonElement e : forUser(st.list("notices"), r.user, s)) {
                    JsonObject n = e.getAsJsonObject();
                    if (StandInServer.str(n, "noticeId").equals(r.get("noticeId"))) {
                        JsonArray readers = n.has("readBy") ? n.getAsJsonArray("readBy") : new JsonArray();
                        readers.add(StandInServer.str(r.user, "userId"));
                        n.add("readBy", readers);
                        return n;
                    }
                }
                throw new Fail("通知不存在");
            }
        });
        // 首页模块: the modules of the caller's user type.
        s.on("/zhapp/v1/app/model/list", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonObject control = new JsonObject();
                JsonArray models = new JsonArray();
                int type = Integer.parseInt(StandInServer.str(r.user, "userType"));
                for (JsonElement e : st.list("models")) {
                    if (e.getAsJsonObject().get("userType").getAsInt() == type) {
                        models.add(e);
                    }
                }
                control.add("modelList", models);
                return control;
            }
        });
        // 上传的文件
        s.onPrefix("/files/", new Route() {
            @Override
            public Object handle(Req r) {
                java.io.File f = new java.io.File(st.uploads, r.path.substring("/files/".length()));
                try {
                    return new Raw("application/octet-stream", java.nio.file.Files.readAllBytes(f.toPath()));
                } catch (java.io.IOException e) {
                    throw new Fail("文件不存在");
                }
            }
        });
        // The campus systems' web pages (OA, logistics, course table ...): a page naming the system
        // and the signed-in user.
        s.onPrefix("/web/", new Route() {
            @Override
            public Object handle(Req r) {
                String system = r.path.substring("/web/".length());
                JsonObject u = null;
                for (java.util.Map.Entry<String, String> e : r.fields.entrySet()) {
                    if (st.sessions.containsKey(e.getValue())) {
                        u = st.sessions.get(e.getValue());
                    }
                }
                String who = u == null ? "访客" : StandInServer.str(u, "name");
                String html = "<html><head><meta charset='utf-8'><title>" + system + "</title></head><body><h2>"
                        + system + "</h2><p>" + who + "</p></body></html>";
                return new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    static JsonObject publicUser(JsonObject u, String key) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"userId", "account", "name", "userType"}) {
            out.add(f, u.get(f));
        }
        out.addProperty("userKey", key);
        return out;
    }

    static void needUser(Req r) {
        if (r.user == null) {
            throw new Unauthorized();
        }
    }

    static JsonObject byAccount(Store st, String account) {
        for (JsonElement e : st.list("users")) {
            if (account.equals(StandInServer.str(e.getAsJsonObject(), "account"))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("用户不存在");
    }

    /** Records whose userType is empty or the caller's; relative image/url paths get this server's root. */
    static JsonArray forUser(JsonArray all, JsonObject user, StandInServer s) {
        JsonArray out = new JsonArray();
        String type = StandInServer.str(user, "userType");
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            String t = StandInServer.str(o, "userType");
            if (t.isEmpty() || t.equals(type)) {
                JsonObject copy = o.deepCopy();
                for (String f : new String[]{"image", "url", "imgUrl"}) {
                    String v = StandInServer.str(copy, f);
                    if (v.startsWith("/")) {
                        copy.addProperty(f, s.root() + v.substring(1));
                    }
                }
                out.add(copy);
            }
        }
        return out;
    }

    static JsonObject record(Req r, Store st) {
        JsonObject rec = new JsonObject();
        rec.addProperty("id", st.newId());
        rec.addProperty("userId", StandInServer.str(r.user, "userId"));
        rec.addProperty("account", StandInServer.str(r.user, "account"));
        return rec;
    }

    static void replaceWhere(JsonArray list, JsonObject rec, String... keys) {
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            boolean same = true;
            for (String k : keys) {
                same &= StandInServer.str(o, k).equals(StandInServer.str(rec, k));
            }
            if (same) {
                list.set(i, rec);
                return;
            }
        }
        list.add(rec);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** 1 = Monday ... 7 = Sunday, as the course table counts. */
    static String weekday(String date) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
        } catch (java.text.ParseException e) {
            throw new Fail("日期格式错误");
        }
        int d = c.get(Calendar.DAY_OF_WEEK) - 1;
        return String.valueOf(d == 0 ? 7 : d);
    }
}
