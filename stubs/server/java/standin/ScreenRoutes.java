/*
 * Serves the JSON answers of the Me, counselor, welcome and library screens by registering
 * handlers on the server through s.on. All of the handlers read and write the JSON kept in the
 * shared Store, so a nickname, description, photo or feedback saved by one call is what later
 * calls read back. registerLibrary keeps the tokens it has issued in a set of its own, and the
 * request gateway answers 401 to any shc not in that set, so the token call has to come before any
 * request call. Suggestions added by insertJg are counted by ISBN in books(), which gives each
 * book its sumRecommCount. The gateway's answers are built through libError and Routes.json, and
 * the recommendation pages' answers through recommend.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import standin.StandInServer.Fail;
import standin.StandInServer.Msg;
import standin.StandInServer.Raw;
import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * Endpoints of the Me, counselor and library screens: the app's settings, profile edits, the
 * counselor's work reports, the welcome system's login and the library's recommendation system
 * (token, "request" calls, categories, books, search).
 */
class ScreenRoutes {

    /** The library gateway's other calls, by "requestPath/requestName" (after the shc check). */
    static final java.util.Map<String, Route> LIBRARY_REQUESTS = new java.util.HashMap<String, Route>();

    static void register(final StandInServer s) {
        final Store st = s.store();

        // 关于我们: the app's settings record (KongKBean).
        s.on("/zhapp/oc/setting", new Route() {
            @Override
            public Object handle(Req r) {
                return st.data.getAsJsonObject("appSetting").deepCopy();
            }
        });
        // 个人资料 昵称 / 签名: stored in the caller's profile, read back by myselfinfo and social/person.
        s.on("/zhapp/v1/datacenter/changenickname", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String nick = r.get("newnickname").trim();
                if (nick.isEmpty()) {
                    throw new Fail("请输入昵称");
                }
                Routes.profile(r.user).addProperty("nickname", nick);
                return new Msg("修改成功");
            }
        });
        s.on("/zhapp/v1/datacenter/changedescinfo", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                Routes.profile(r.user).addProperty("descInfo", r.get("newinfo").trim());
                return new Msg("修改成功");
            }
        });

        // 辅导员工作: the caller's reports of the given workType, newest first, {total, rows} paged by
        // offset (1-based page number) and limit; rows carry the author's name and photo.
        s.on("/zhapp/v1/instructorwork/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject p = Routes.profile(r.user);
                String nick = StandInServer.str(p, "nickname");
                JsonArray out = new JsonArray();
                for (JsonObject w : Routes.newestFirst(st.list("instructorWorks"))) {
                    if (Routes.uid(r).equals(StandInServer.str(w, "userId"))
                            && Routes.same(w, "workType", r.get("workType"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", StandInServer.str(w, "id"));
                        row.addProperty("name", nick.isEmpty() ? StandInServer.str(r.user, "name") : nick);
                        row.addProperty("imageUrl", Routes.url(s, StandInServer.str(p, "hphoto")));
                        row.addProperty("summary", StandInServer.str(w, "summary"));
                        row.addProperty("content", StandInServer.str(w, "content"));
                        row.addProperty("createTime", StandInServer.str(w, "createTime"));
                        out.add(row);
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });

        // 迎新系统 登录: a session cookie for the user of the key; the welcome pages come from webPage.
        s.on("/welcome/api/login", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String sid = UUID.randomUUID().toString().replace("-", "");
                JsonObject out = new JsonObject();
                out.addProperty("code", 1);
                out.addProperty("msg", "登录成功");
                out.addProperty("account", StandInServer.str(r.user, "account"));
                Raw raw = Routes.json(out);
                raw.headers.put("Set-Cookie", "WELCOME_SESSION=" + sid + "; Path=/welcome; HttpOnly");
                return raw;
            }
        });

        // 意见反馈: kept with the device and version text that the app sends.
        s.on("/zhapp/v1/feedback/report", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                if (r.get("suggestion").trim().isEmpty()) {
                    throw new Fail("请填写意见反馈");
                }
                JsonObject rec = Routes.record(r, st);
                rec.addProperty("version", r.get("version"));
                rec.addProperty("suggestion", r.get("suggestion"));
                rec.addProperty("createTime", Routes.now());
                st.list("feedbacks").add(rec);
                return new Msg("感谢您的反馈");
            }
        });
        // ok画版: the caller's photo ({url}, none before the first upload); an upload replaces it.
        s.on("/zhapp/s/photo/img", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String path = st.save(r, "upload");
                if (path.isEmpty()) {
                    throw new Fail("请选择照片");
                }
                JsonObject rec = Routes.record(r, st);
                rec.addProperty("path", path);
                Routes.replaceWhere(st.list("photos"), rec, "userId");
                return new Msg("上传成功");
            }
        });
        s.on("/zhapp/s/photo/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject out = new JsonObject();
                JsonObject photo = Routes.find(st.list("photos"), "userId", Routes.uid(r));
                if (photo != null) {
                    out.addProperty("url", Routes.url(s, StandInServer.str(photo, "path")));
                }
                return out;
            }
        });

        registerLibrary(s, st);
    }

    /**
     * 图书馆荐购系统. Its answers are its own JSON, not the envelope: the "request" gateway answers
     * {errorCode, errorMsg, data} after GET_TOKEN handed out the shc; the recommendation pages answer
     * {status, returnMsg, result}.
     */
    static void registerLibrary(final StandInServer s, final Store st) {
        final Set<String> tokens = new HashSet<String>();
        s.on("/library/api/token", new Route() {
            @Override
            public Object handle(Req r) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.add(token);
                JsonObject out = new JsonObject();
                out.addProperty("errorCode", 0);
                out.addProperty("errorMsg", "");
                out.addProperty("data", token);
                return Routes.json(out);
            }
        });
        // requestPath=jg: getJgList {code, state, pageindex, pagesize} = the reader's suggestions in
        // that state, newest first; insertJg {c200a, c200f, c210c, c210d, cisbn, code ...} = a new
        // suggestion (state 0 待处理), once per reader and ISBN.
        s.on("/library/api/request", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject out = new JsonObject();
                if (!tokens.contains(r.get("shc"))) {
                    return libError(out, "401", "shc 无效或已过期");
                }
                JsonObject param;
                try {
                    param = JsonParser.parseString(r.get("param")).getAsJsonObject();
                } catch (RuntimeException e) {
                    return libError(out, "400", "param 不是 JSON");
                }
                JsonArray all = st.data.getAsJsonObject("library").getAsJsonArray("suggestions");
                String name = "jg".equals(r.get("requestPath")) ? r.get("requestName") : "";
                if ("getJgList".equals(name)) {
                    JsonArray rows = new JsonArray();
                    for (JsonObject j : Routes.newestFirst(all)) {
                        if (StandInServer.str(j, "code").equals(StandInServer.str(param, "code"))
                                && Routes.same(j, "state", StandInServer.str(param, "state"))) {
                            rows.add(j);
                        }
                    }
                    JsonArray page = Routes.page(rows, intOf(param, "pageindex", 1), intOf(param, "pagesize", 10))
                            .getAsJsonArray("rows");
                    out.addProperty("errorCode", "0");
                    out.addProperty("errorMsg", "");
                    out.addProperty("total", rows.size());
                    out.add("data", page);
                    return Routes.json(out);
                }
                if ("insertJg".equals(name)) {
                    String code = StandInServer.str(param, "code");
                    String isbn = StandInServer.str(param, "cisbn");
                    if (code.isEmpty() || StandInServer.str(param, "c200a").isEmpty()) {
                        return libError(out, "1", "缺少读者证号或书名");
                    }
                    for (JsonElement e : all) {
                        JsonObject j = e.getAsJsonObject();
                        if (code.equals(StandInServer.str(j, "code")) && isbn.equals(StandInServer.str(j, "cisbn"))) {
                            return libError(out, "1", "您已荐购过该书");
                        }
                    }
                    JsonObject j = new JsonObject();
                    j.addProperty("id", "j" + st.newId());
                    j.addProperty("code", code);
                    j.addProperty("state", 0);
                    for (String f : new String[]{"c200a", "c200f", "c210c", "c210d", "cisbn", "sendInType", "reason", "language"}) {
                        j.addProperty(f, StandInServer.str(param, f));
                    }
                    j.addProperty("createTime", Routes.now());
                    all.add(j);
                    out.addProperty("errorCode", "0");
                    out.addProperty("errorMsg", "");
                    out.addProperty("data", "荐购成功");
                    return Routes.json(out);
                }
                Route more = LIBRARY_REQUESTS.get(r.get("requestPath") + "/" + r.get("requestName"));
                if (more != null) {
                    return more.handle(r);
                }
                return libError(out, "404", "不支持的请求 " + r.get("requestPath") + "/" + r.get("requestName"));
            }
        });
        // 一级分类 / 二级分类 (parentType).
        s.on("/library/recommend/api/classify", new Route() {
            @Override
            public Object handle(Req r) {
                return recommend(classifies(st, ""));
            }
        });
        s.on("/library/recommend/api/second", new Route() {
            @Override
            public Object handle(Req r) {
                return recommend(classifies(st, r.get("parentType")));
            }
        });
        // 书目: books under classifyCode ('' = all), sorted by sortKey (pubTime or recommendCount),
        // paged by currentPage / pageSize.
        s.on("/library/recommend/api/books", new Route() {
            @Override
            public Object handle(Req r) {
                String code = r.get("classifyCode").replace("'", "");
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject b : books(st)) {
                    if (StandInServer.str(b, "classifyCode").startsWith(code)) {
                        rows.add(b);
                    }
                }
                final boolean byCount = "recommendCount".equals(r.get("sortKey"));
                Collections.sort(rows, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return byCount ? b.get("sumRecommCount").getAsInt() - a.get("sumRecommCount").getAsInt()
                                : StandInServer.str(b, "pubTime").compareTo(StandInServer.str(a, "pubTime"));
                    }
                });
                return recommend(pageOf(rows, r));
            }
        });
        // 检索: books whose name, author or ISBN hold the keywords, as result.data[0].beans.
        s.on("/library/recommend/api/search", new Route() {
            @Override
            public Object handle(Req r) {
                String kw = r.get("keywords").trim();
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject b : books(st)) {
                    if (!kw.isEmpty() && (StandInServer.str(b, "bibName").contains(kw)
                            || StandInServer.str(b, "author").contains(kw) || StandInServer.str(b, "isbn").equals(kw))) {
                        rows.add(b);
                    }
                }
                JsonObject page = pageOf(rows, r);
                JsonObject facet = new JsonObject();
                facet.add("beans", page.remove("data"));
                JsonArray data = new JsonArray();
                data.add(facet);
                page.add("data", data);
                return recommend(page);
            }
        });
        // 豆瓣最受欢迎: all books by their Douban score.
        s.on("/library/recommend/api/hot", new Route() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = books(st);
                Collections.sort(rows, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Double.compare(b.get("doubanScore").getAsDouble(), a.get("doubanScore").getAsDouble());
                    }
                });
                return recommend(Routes.array(rows));
            }
        });
    }

    static Raw libError(JsonObject out, String code, String msg) {
        out.addProperty("errorCode", code);
        out.addProperty("errorMsg", msg);
        out.add("data", null);
        return Routes.json(out);
    }

    static Raw recommend(JsonElement result) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 1);
        out.addProperty("returnMsg", "");
        out.add("result", result);
        return Routes.json(out);
    }

    static JsonArray classifies(Store st, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.data.getAsJsonObject("library").getAsJsonArray("classifies")) {
            JsonObject c = e.getAsJsonObject();
            if (parent.equals(StandInServer.str(c, "parent"))) {
                JsonObject row = new JsonObject();
                row.addProperty("classifyCode", StandInServer.str(c, "classifyCode"));
                row.addProperty("classifyName", StandInServer.str(c, "classifyName"));
                out.add(row);
            }
        }
        return out;
    }

    /** The catalogue with each book's count of readers' suggestions (by ISBN). */
    static List<JsonObject> books(Store st) {
        JsonObject lib = st.data.getAsJsonObject("library");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : lib.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            int count = 0;
            for (JsonElement j : lib.getAsJsonArray("suggestions")) {
                if (StandInServer.str(b, "isbn").equals(StandInServer.str(j.getAsJsonObject(), "cisbn"))) {
                    count++;
                }
            }
            b.addProperty("sumRecommCount", count);
            out.add(b);
        }
        return out;
    }

    /** {totalRecord, data} of page currentPage (from 1) of pageSize rows. */
    static JsonObject pageOf(List<JsonObject> rows, Req r) {
        JsonArray all = Routes.array(rows);
        JsonObject page = Routes.page(all, r.getInt("currentPage", 1), r.getInt("pageSize", 10));
        JsonObject out = new JsonObject();
        out.addProperty("totalRecord", all.size());
        out.add("data", page.get("rows"));
        return out;
    }

    static int intOf(JsonObject o, String name, int def) {
        try {
            return Integer.parseInt(StandInServer.str(o, name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
