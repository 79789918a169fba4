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
                // An expired key logs out too: the app logs out after a 401 with the key it had.
                st.sessions.remove(r.get("token"));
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
                for (java.util.Map.Entry<String, String> e : r.fields.entrySet()) {
                    if (!"userkey".equals(e.getKey())) {
                        loc.addProperty(e.getKey(), e.getValue());
                    }
                }
                st.list("locations").add(loc);
                return new Msg("上报成功");
            }
        });
        // 电子围栏: {rows: [{fencePlaces: [{latitude, longitude}] ...}]} as MainActivity reads it.
        s.on("/zhapp/gf/list", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject obj = new JsonObject();
                obj.addProperty("total", st.list("fences").size());
                obj.add("rows", st.list("fences").deepCopy());
                return obj;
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
                // HomeBanner {pictureUrl, link}: a banner without a page has no link at all.
                JsonArray out = new JsonArray();
                for (JsonElement e : forUser(st.list("banners"), r.user, s)) {
                    JsonObject b = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("title", StandInServer.str(b, "title"));
                    row.addProperty("pictureUrl", StandInServer.str(b, "image"));
                    if (!StandInServer.str(b, "url").isEmpty()) {
                        row.addProperty("link", StandInServer.str(b, "url"));
                    }
                    out.add(row);
                }
                return out;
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
                        // The reader is kept on the data's notice; forUser's rows are copies.
                        JsonObject kept = find(st.list("notices"), "noticeId", r.get("noticeId"));
                        JsonArray readers = kept.has("readBy") ? kept.getAsJsonArray("readBy") : new JsonArray();
                        if (!readers.contains(StandInServer.prim(uid(r)))) {
                            readers.add(uid(r));
                        }
                        kept.add("readBy", readers);
                        return n;
                    }
                }
                throw new Fail("通知不存在");
            }
        });
        // 首页模块: the modules of the caller's user type; a module's own page (url) on this server.
        s.on("/zhapp/v1/app/model/list", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonObject control = new JsonObject();
                control.add("modelList", forUser(st.list("models"), r.user, s));
                return control;
            }
        });
        // 文件: what the app uploaded, then the data file's own files (files/ beside data.json).
        s.onPrefix("/files/", new Route() {
            @Override
            public Object handle(Req r) {
                String name = r.path.substring("/files/".length());
                if (name.contains("..")) {
                    throw new Fail("文件不存在");
                }
                java.io.File f = new java.io.File(st.uploads, name);
                if (!f.isFile()) {
                    f = new java.io.File(st.files, name);
                }
                try {
                    return new Raw(fileType(name), java.nio.file.Files.readAllBytes(f.toPath()));
                } catch (java.io.IOException e) {
                    throw new Fail("文件不存在");
                }
            }
        });

        // 个人资料: the data center's record of the caller and the app's own profile fields.
        s.on("/zhapp/v1/datacenter/myselfinfo", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonObject u = r.user;
                JsonObject p = profile(u);
                JsonObject out = new JsonObject();
                out.addProperty("account", StandInServer.str(u, "account"));
                out.addProperty("name", StandInServer.str(u, "name"));
                JsonObject dc = "1".equals(StandInServer.str(u, "userType"))
                        ? find(st.list("teachers"), "gh", StandInServer.str(u, "account"))
                        : find(st.list("students"), "xsbh", StandInServer.str(u, "account"));
                if (dc != null) {
                    out.addProperty("name", StandInServer.str(dc, dc.has("xm") ? "xm" : "xsxm"));
                    out.addProperty("gender", "男".equals(StandInServer.str(dc, "xb")) ? 1 : 0);
                    out.addProperty("idCard", StandInServer.str(dc, "sfzh"));
                    out.addProperty("phone", StandInServer.str(dc, "lxdh"));
                    out.addProperty("birthday", StandInServer.str(dc, "csrq"));
                    out.addProperty("mz", StandInServer.str(dc, "mzmc"));
                    out.addProperty("nativePlace", StandInServer.str(dc, "jg"));
                    out.addProperty("zzmm", StandInServer.str(dc, "zzmm"));
                    if (dc.has("gh")) {
                        out.addProperty("jsbm", StandInServer.str(dc, "zzmc"));
                    } else {
                        out.addProperty("xsbg", StandInServer.str(dc, "zzmc"));
                        out.addProperty("xszy", StandInServer.str(dc, "zymc"));
                    }
                }
                for (String f : new String[]{"nickname", "descInfo", "yhkh", "yhmc"}) {
                    out.addProperty(f, StandInServer.str(p, f));
                }
                // No password yet (null): the network account is not set up.
                out.add("wifiPassword", p.get("wifiPassword"));
                out.addProperty("hphoto", url(s, StandInServer.str(p, "hphoto")));
                out.addProperty("bgImage", url(s, StandInServer.str(p, "bgImage")));
                return out;
            }
        });
        // 数据中心 学生基本信息 (raw JSON {code, msg, data}): appId/secretKey as configured, xsbh.
        s.on("/datacenter/api/student/info", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject out = new JsonObject();
                JsonObject rec = find(st.list("students"), "xsbh", r.get("xsbh"));
                if (!dataCenterKeys(st, r)) {
                    out.addProperty("code", 0);
                    out.addProperty("msg", "appId 或 secretKey 错误");
                } else if (rec == null) {
                    out.addProperty("code", 0);
                    out.addProperty("msg", "学生不存在");
                } else {
                    out.addProperty("code", 1);
                    out.addProperty("msg", "成功");
                    out.add("data", rec);
                }
                return json(out);
            }
        });

        // 校园圈 帖子: filtered by type, circle, publisher and school; newest first; offset is the
        // 1-based page number, as every caller sends it, limit the page size.
        s.on("/zhapp/v1/social/message/list", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonArray out = new JsonArray();
                for (JsonObject m : newestFirst(st.list("posts"))) {
                    JsonObject p = profile(byId(st, StandInServer.str(m, "userId")));
                    if (same(m, "messageTypeId", r.get("messageTypeId"))
                            && same(m, "interestCircleId", r.get("interestCircleId"))
                            && same(m, "userId", r.get("otherUserId"))
                            && same(p, "schoolCode", r.get("schoolnbr"))) {
                        out.add(socialRow(s, st, m, r.user));
                    }
                }
                return page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        s.on("/zhapp/v1/social/praise", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonArray by = post(st, r.get("messageId")).getAsJsonArray("praisedBy");
                if (!by.contains(StandInServer.prim(uid(r)))) {
                    by.add(uid(r));
                }
                return new Msg("点赞成功");
            }
        });
        s.on("/zhapp/v1/social/praise/cancel", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                post(st, r.get("messageId")).getAsJsonArray("praisedBy").remove(StandInServer.prim(uid(r)));
                return new Msg("已取消点赞");
            }
        });
        // 社交资料: the given user's (or the caller's) counts, and whether the caller follows them.
        s.on("/zhapp/v1/social/person", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                String id = r.get("otherUserId").isEmpty() ? uid(r) : r.get("otherUserId");
                JsonObject u = byId(st, id);
                JsonObject p = profile(u);
                int posts = 0;
                int praises = 0;
                int comments = 0;
                for (JsonElement e : st.list("posts")) {
                    JsonObject m = e.getAsJsonObject();
                    if (id.equals(StandInServer.str(m, "userId"))) {
                        posts++;
                        praises += m.getAsJsonArray("praisedBy").size();
                        comments += m.getAsJsonArray("comments").size();
                    }
                }
                int fans = 0;
                int attention = 0;
                boolean followed = false;
                for (JsonElement e : st.list("follows")) {
                    JsonObject f = e.getAsJsonObject();
                    if (id.equals(StandInServer.str(f, "attentionUserId"))) {
                        fans++;
                        followed |= uid(r).equals(StandInServer.str(f, "userId"));
                    }
                    if (id.equals(StandInServer.str(f, "userId"))) {
                        attention++;
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("userId", id);
                out.addProperty("username", StandInServer.str(u, "name"));
                out.addProperty("name", StandInServer.str(u, "name"));
                JsonObject student = find(st.list("students"), "xsbh", StandInServer.str(u, "account"));
                out.addProperty("className", student == null ? "" : StandInServer.str(student, "bjmc"));
                out.addProperty("bgImage", url(s, StandInServer.str(p, "bgImage")));
                out.addProperty("nickname", StandInServer.str(p, "nickname"));
                out.addProperty("sex", "");
                out.addProperty("hphoto", url(s, StandInServer.str(p, "hphoto")));
                out.addProperty("schoolname", StandInServer.str(st.data.getAsJsonObject("school"), "name"));
                out.addProperty("descinfo", StandInServer.str(p, "descInfo"));
                out.addProperty("userbgimage", url(s, StandInServer.str(p, "bgImage")));
                // String counts where SocialPersonData has Strings (an int would come back "3.0"
                // after the app's Object round trip); ints where both beans have ints.
                out.addProperty("messageCount", String.valueOf(posts));
                out.addProperty("praiseCount", String.valueOf(praises));
                out.addProperty("messageCommentCount", String.valueOf(comments));
                out.addProperty("isAttention", followed ? 1 : 0);
                out.addProperty("fansCount", fans);
                out.addProperty("attentionCount", attention);
                return out;
            }
        });
        s.on("/zhapp/v1/social/attention", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                String other = byId(st, r.get("attentionUserId")).get("userId").getAsString();
                if (other.equals(uid(r))) {
                    throw new Fail("不能关注自己");
                }
                JsonObject f = new JsonObject();
                f.addProperty("userId", uid(r));
                f.addProperty("attentionUserId", other);
                replaceWhere(st.list("follows"), f, "userId", "attentionUserId");
                return new Msg("关注成功");
            }
        });
        s.on("/zhapp/v1/social/attention/cancel", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonArray follows = st.list("follows");
                for (int i = follows.size() - 1; i >= 0; i--) {
                    JsonObject f = follows.get(i).getAsJsonObject();
                    if (uid(r).equals(StandInServer.str(f, "userId"))
                            && r.get("attentionUserId").equals(StandInServer.str(f, "attentionUserId"))) {
                        follows.remove(i);
                    }
                }
                return new Msg("已取消关注");
            }
        });

        // 兴趣圈: hot = open circles by members then posts; joined = the caller's circles.
        s.on("/zhapp/v1/social/interest/circle/hot", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                java.util.List<JsonObject> rows = new java.util.ArrayList<JsonObject>();
                for (JsonElement e : st.list("circles")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("isOpen").getAsInt() == 1 && c.get("status").getAsInt() == 1) {
                        rows.add(circleRow(s, st, c));
                    }
                }
                java.util.Collections.sort(rows, new java.util.Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        int d = b.get("userCount").getAsInt() - a.get("userCount").getAsInt();
                        return d != 0 ? d : b.get("messageCount").getAsInt() - a.get("messageCount").getAsInt();
                    }
                });
                return page(array(rows), r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        s.on("/zhapp/v1/social/interest/circle/joined", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("circles")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.getAsJsonArray("members").contains(StandInServer.prim(uid(r)))) {
                        out.add(circleRow(s, st, c));
                    }
                }
                return page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        s.on("/zhapp/v1/social/interest/circle/join", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                JsonArray members = circle(st, r.get("interestCircleId")).getAsJsonArray("members");
                if (!members.contains(StandInServer.prim(uid(r)))) {
                    members.add(uid(r));
                }
                return new Msg("加入成功");
            }
        });
        s.on("/zhapp/v1/social/interest/circle/withdraw", new Route() {
            @Override
            public Object handle(Req r) {
                needUser(r);
                circle(st, r.get("interestCircleId")).getAsJsonArray("members").remove(StandInServer.prim(uid(r)));
                return new Msg("已退出");
            }
        });
    }

    static String uid(Req r) {
        return StandInServer.str(r.user, "userId");
    }

    static JsonObject byId(Store st, String userId) {
        JsonObject u = find(st.list("users"), "userId", userId);
        if (u == null) {
            throw new Fail("用户不存在");
        }
        return u;
    }

    static JsonObject profile(JsonObject user) {
        if (!user.has("profile")) {
            user.add("profile", new JsonObject());
        }
        return user.getAsJsonObject("profile");
    }

    /** The first record whose field equals value, or null. */
    static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) {
            if (value.equals(StandInServer.str(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** An empty filter matches everything. */
    static boolean same(JsonObject o, String field, String filter) {
        return filter.isEmpty() || filter.equals(StandInServer.str(o, field));
    }

    /** A relative path of the data ("/files/a.png") as a URL on this server. */
    static String url(StandInServer s, String v) {
        return v.startsWith("/") ? s.root() + v.substring(1) : v;
    }

    static String fileType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    /** A JSON body sent as it is (the campus systems' own answers, not the envelope). */
    static Raw json(JsonObject o) {
        return new Raw("application/json;charset=utf-8", StandInServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    /** Whether the caller sent the appId and secretKey that the data center is configured with. */
    static boolean dataCenterKeys(Store st, Req r) {
        JsonObject conf = st.data.getAsJsonObject("configure");
        return r.get("appId").equals(StandInServer.str(conf, "APP_ID_KEY"))
                && r.get("secretKey").equals(StandInServer.str(conf, "SECRET_KEY"));
    }

    /** The data center's own JSON {code, msg, data}, after its appId / secretKey check. */
    static Raw dataCenter(Store st, Req r, JsonElement data) {
        JsonObject out = new JsonObject();
        boolean ok = dataCenterKeys(st, r);
        out.addProperty("code", ok ? 1 : 0);
        out.addProperty("msg", ok ? "成功" : "appId 或 secretKey 错误");
        out.add("data", ok ? data : null);
        return Routes.json(out);
    }

    /** "/k1/v1/k2/v2..." after the prefix as a map, each value percent-decoded. */
    static java.util.Map<String, String> pathParams(Req r, String prefix) {
        String[] segs = r.rawPath.substring(prefix.length()).replaceFirst("^/", "").split("/", -1);
        java.util.Map<String, String> p = new java.util.LinkedHashMap<String, String>();
        for (int i = 0; i + 1 < segs.length; i += 2) {
            p.put(segs[i], java.net.URLDecoder.decode(segs[i + 1].replace("+", "%2B"), java.nio.charset.StandardCharsets.UTF_8));
        }
        return p;
    }

    /** {total, rows} with the rows of 1-based page pageNo of the given size. */
    static JsonObject page(JsonArray all, int pageNo, int size) {
        JsonArray rows = new JsonArray();
        int from = (Math.max(pageNo, 1) - 1) * Math.max(size, 1);
        for (int i = from; i < all.size() && i < from + Math.max(size, 1); i++) {
            rows.add(all.get(i));
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("total", all.size());
        obj.add("rows", rows);
        return obj;
    }

    static java.util.List<JsonObject> newestFirst(JsonArray list) {
        return sorted(list, "createTime", true);
    }

    /** The list's objects ordered by a text field. */
    static java.util.List<JsonObject> sorted(JsonArray list, final String field, final boolean descending) {
        java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : list) {
            out.add(e.getAsJsonObject());
        }
        java.util.Collections.sort(out, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int d = StandInServer.str(a, field).compareTo(StandInServer.str(b, field));
                return descending ? -d : d;
            }
        });
        return out;
    }

    static JsonArray array(java.util.List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject o : rows) {
            out.add(o);
        }
        return out;
    }

    static JsonObject post(Store st, String messageId) {
        JsonObject m = find(st.list("posts"), "messageId", messageId);
        if (m == null) {
            throw new Fail("帖子不存在");
        }
        return m;
    }

    static JsonObject circle(Store st, String id) {
        JsonObject c = find(st.list("circles"), "interestCircleId", id);
        if (c == null) {
            throw new Fail("兴趣圈不存在");
        }
        return c;
    }

    /** A post as the lists show it (SocialRow): publisher, images, the caller's praise, counts. */
    static JsonObject socialRow(StandInServer s, Store st, JsonObject m, JsonObject caller) {
        JsonObject publisher = byId(st, StandInServer.str(m, "userId"));
        JsonObject p = profile(publisher);
        JsonObject row = new JsonObject();
        for (String f : new String[]{"messageId", "messageTypeId", "userId", "interestCircleId", "content", "createTime"}) {
            row.addProperty(f, StandInServer.str(m, f));
        }
        String nick = StandInServer.str(p, "nickname");
        row.addProperty("publisherName", nick.isEmpty() ? StandInServer.str(publisher, "name") : nick);
        row.addProperty("publisherHPhoto", url(s, StandInServer.str(p, "hphoto")));
        row.addProperty("video", url(s, StandInServer.str(m, "video")));
        row.addProperty("videoImage", url(s, StandInServer.str(m, "videoImage")));
        JsonArray praised = m.getAsJsonArray("praisedBy");
        row.addProperty("isPraise", praised.contains(StandInServer.prim(StandInServer.str(caller, "userId"))) ? 1 : 0);
        row.addProperty("praiseCount", praised.size());
        JsonArray comments = m.getAsJsonArray("comments");
        row.addProperty("commentCount", comments.size());
        JsonArray images = new JsonArray();
        for (JsonElement e : m.getAsJsonArray("images")) {
            JsonObject img = new JsonObject();
            img.addProperty("original", url(s, e.getAsString()));
            img.addProperty("thumbnail", url(s, e.getAsString()));
            images.add(img);
        }
        row.add("imagesObj", images);
        JsonArray shown = new JsonArray();
        for (int i = Math.max(0, comments.size() - 3); i < comments.size(); i++) {
            JsonObject c = comments.get(i).getAsJsonObject();
            JsonObject replier = byId(st, StandInServer.str(c, "userId"));
            String rn = StandInServer.str(profile(replier), "nickname");
            JsonObject sc = new JsonObject();
            sc.addProperty("replyName", rn.isEmpty() ? StandInServer.str(replier, "name") : rn);
            sc.addProperty("content", StandInServer.str(c, "content"));
            shown.add(sc);
        }
        row.add("comments", shown);
        return row;
    }

    /** A circle as the lists show it (CircleHotRow): member and post counts, image URLs. */
    static JsonObject circleRow(StandInServer s, Store st, JsonObject c) {
        JsonObject row = c.deepCopy();
        row.add("userCount", new com.google.gson.JsonPrimitive(row.remove("members").getAsJsonArray().size()));
        int posts = 0;
        for (JsonElement e : st.list("posts")) {
            if (StandInServer.str(c, "interestCircleId").equals(StandInServer.str(e.getAsJsonObject(), "interestCircleId"))) {
                posts++;
            }
        }
        row.addProperty("messageCount", posts);
        for (String f : new String[]{"tipImage", "backgroundImage"}) {
            String v = StandInServer.str(c, f);
            row.addProperty(f + "File", v);
            row.addProperty(f, url(s, v));
        }
        return row;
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
