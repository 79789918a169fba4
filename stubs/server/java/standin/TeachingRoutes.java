package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

import standin.StandInServer.Fail;
import standin.StandInServer.Raw;
import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * The teaching area (data/teaching.json): terms, the teachers' lessons and class changes,
 * classrooms, invigilations, scores, research records and appraisals, and the teaching system's
 * course selection (选课). The teaching system (/teaching/xk/..., /teaching/tk/apply) checks
 * webid and the MD5 sign of its callers (every sent field but sign, and the few the app leaves
 * out of its sign, plus websecret: sorted "k=v" pairs, empty values left out, upper case) and
 * answers {code, msg, data} ({code, msg, obj} for /xk/select); its session cookie JSESSIONID
 * comes from /xk/main or a GET of /tk/apply and is asked of /xk/select and the class change.
 * A failure answers code 0 with its msg, as every caller reads it.
 */
class TeachingRoutes {

    static final String[] WEEKDAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void register(final StandInServer s) {
        final Store st = s.store();
        final Set<String> jsessions = new HashSet<String>();

        // 学年学期: isCurrentXNXQ marks the current one.
        s.on("/zhapp/v1/get/xnxq/all", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingTerms")) {
                    JsonObject t = new JsonObject();
                    t.addProperty("xnxqdm", str(e, "xnxqdm"));
                    t.addProperty("xnxqmc", str(e, "xnxqmc"));
                    t.addProperty("isCurrentXNXQ", "true".equals(str(e, "isCurrentXNXQ")));
                    out.add(t);
                }
                return out;
            }
        });
        s.on("/zhapp/v1/get/zc/all", new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray out = new JsonArray();
                for (int i = 1; i <= term(st, r.get("xnxqdm")).get("weeks").getAsInt(); i++) {
                    out.add(i);
                }
                return out;
            }
        });
        // 教学班: the caller's classes of the term.
        s.on("/zhapp/v1/get/jxb/all", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray out = new JsonArray();
                Set<String> seen = new HashSet<String>();
                for (JsonObject l : lessons(st, r.get("xnxqdm"), account(r))) {
                    if (seen.add(str(l, "jxbdm"))) {
                        JsonObject c = new JsonObject();
                        c.addProperty("jxbdm", str(l, "jxbdm"));
                        c.addProperty("jxbmc", str(l, "jxbmc"));
                        out.add(c);
                    }
                }
                return out;
            }
        });
        // 我的课表 (调课): {total, rows} of the caller's lessons of the term by week, class and the
        // search text (course or class name), by date; offset is the page number.
        s.on("/zhapp/v1/course/table/teacher/search", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray out = new JsonArray();
                for (JsonObject l : lessons(st, r.get("xnxqdm"), account(r))) {
                    if (Routes.same(l, "zc", r.get("zc")) && Routes.same(l, "jxbdm", r.get("jxbdm"))
                            && (str(l, "kcmc").contains(r.get("searchText")) || str(l, "jxbmc").contains(r.get("searchText")))) {
                        out.add(l);
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        // 教师课表 of a week: the seven days with their dates and the lessons (and requested class
        // changes) of the teachers whose staff numbers gh lists.
        s.on("/zhapp/v1/course/table/my", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject t = term(st, r.get("xnxqdm"));
                int zc = r.getInt("zc", 0);
                if (zc < 1 || zc > t.get("weeks").getAsInt()) {
                    throw new Fail("周次错误");
                }
                List<String> ghs = Arrays.asList(r.get("gh").split(","));
                JsonArray weeks = new JsonArray();
                for (int d = 1; d <= 7; d++) {
                    JsonObject w = new JsonObject();
                    w.addProperty("xqxh", String.valueOf(d));
                    w.addProperty("xqmc", WEEKDAYS[d - 1]);
                    w.addProperty("rq", date(t, zc, d));
                    weeks.add(w);
                }
                JsonArray table = new JsonArray();
                for (JsonObject l : slots(st)) {
                    if (str(l, "xnxqdm").equals(str(t, "xnxqdm")) && str(l, "zc").equals(String.valueOf(zc))
                            && teaches(st, l, ghs)) {
                        table.add(l);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("userType", "1");
                out.addProperty("dayCourseNum", 12);
                out.add("weeks", weeks);
                out.add("courseTable", table);
                return out;
            }
        });
        // 教师: all teachers whose name holds xm.
        s.on("/zhapp/v1/get/js/all", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingTeachers")) {
                    if (str(e, "jsxm").contains(r.get("xm"))) {
                        out.add(e);
                    }
                }
                return out;
            }
        });

        // 数据中心: buildings and function areas of the classrooms; the classrooms of an area and a
        // building with zt 1 (free) or 0 (a lesson or a requested change there on date rq, periods jcdm).
        s.on("/datacenter/api/teaching/building", new Route() {
            @Override
            public Object handle(Req r) {
                return ok("data", distinct(st, r, "jzwdm", "jzwmc"), "成功");
            }
        });
        s.on("/datacenter/api/teaching/area", new Route() {
            @Override
            public Object handle(Req r) {
                return ok("data", distinct(st, r, "gnqdm", "gnqmc"), "成功");
            }
        });
        s.on("/datacenter/api/teaching/site", new Route() {
            @Override
            public Object handle(Req r) {
                dataCenter(st, r);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingRooms")) {
                    JsonObject room = e.getAsJsonObject().deepCopy();
                    if (Routes.same(room, "gnqdm", r.get("gnqdm")) && Routes.same(room, "jzwdm", r.get("jzwdm"))) {
                        room.addProperty("jcdm", r.get("jcdm"));
                        room.addProperty("zt", roomTaken(st, str(room, "jxcddm"), r.get("rq"), r.get("jcdm"), "") ? "0" : "1");
                        out.add(room);
                    }
                }
                return ok("data", out, "成功");
            }
        });
        // 数据字典: the entries of dictionary zdbz (jwksxz = 考试性质).
        s.on("/datacenter/api/dict/childs", new Route() {
            @Override
            public Object handle(Req r) {
                dataCenter(st, r);
                JsonObject dicts = st.data.getAsJsonObject("teachingDicts");
                if (!dicts.has(r.get("zdbz"))) {
                    throw new Fail("字典不存在");
                }
                JsonObject data = new JsonObject();
                data.add("zdzx", dicts.get(r.get("zdbz")));
                return ok("data", data, "成功");
            }
        });
        // 学生成绩: {total, rows} of the student's scores of the term; offset is the page number.
        s.on("/datacenter/api/student/score", new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingScores")) {
                    if (str(e, "xsbh").equals(r.get("xsbh")) && Routes.same(e.getAsJsonObject(), "xnxqdm", r.get("xnxqdm"))) {
                        out.add(e);
                    }
                }
                return Routes.dataCenter(st, r, Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10)));
            }
        });
        // 监考: the caller's invigilations of the term by exam kind (0 = all) and exam or room name.
        s.on("/zhapp/v1/exam/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String kind = "0".equals(r.get("ksxzdm")) ? "" : r.get("ksxzdm");
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingExams")) {
                    JsonObject x = e.getAsJsonObject().deepCopy();
                    if (str(x, "gh").equals(account(r)) && Routes.same(x, "xnxqdm", r.get("xnxqdm"))
                            && Routes.same(x, "ksxzdm", kind)
                            && (str(x, "ksmc").contains(r.get("ksmc")) || str(x, "kscdmc").contains(r.get("kscdmc")))) {
                        JsonObject k = Routes.find(st.data.getAsJsonObject("teachingDicts").getAsJsonArray("jwksxz"),
                                "zddm", str(x, "ksxzdm"));
                        x.addProperty("ksxz", k == null ? "" : str(k, "zdmc"));
                        out.add(x);
                    }
                }
                return Routes.page(out, 1, Math.max(out.size(), 1));
            }
        });

        // 科研: the profile and the records of staff number sn.
        s.on("/zhapp/v1/ky/user/bysn", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                return research(st, r.get("sn")).get("personal");
            }
        });
        s.on("/zhapp/v1/ky/researchDetails/bysn", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject out = research(st, r.get("sn")).deepCopy();
                out.remove("personal");
                return out;
            }
        });
        // 科研考核结果: each appraisal of gh with the scores of the records dated in its period.
        s.on("/zhapp/v1/ky/khjg/bygh", new Route() {
            @Override
            public Object handle(Req r) {
                dataCenter(st, r);
                JsonObject rec = research(st, r.get("gh"));
                String[][] parts = {{"lwscore", "papers", "publishDate"}, {"zzscore", "writings", "publishTime"},
                        {"zscqscore", "patents", "authorizationDate"}, {"zscqscore", "softwares", "teachingTime"},
                        {"kyxmscore", "schoolVerticalProjects", "itemTime"}, {"kyxmscore", "researchFunds", "appropriateTime"},
                        {"hjscore", "amwards", "awardTime"}, {"yszpscore", "arts", "publishTime"},
                        {"xsjlscore", "topicStudies", "takeTime"}};
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingAppraisals")) {
                    JsonObject a = e.getAsJsonObject().deepCopy();
                    if (!str(a, "gh").equals(r.get("gh"))) {
                        continue;
                    }
                    a.addProperty("xm", str(rec.get("personal"), "name"));
                    Map<String, Double> sums = new TreeMap<String, Double>();
                    double total = 0;
                    for (String[] p : parts) {
                        double sum = sums.containsKey(p[0]) ? sums.get(p[0]) : 0;
                        for (JsonElement i : rec.getAsJsonArray(p[1])) {
                            String day = str(i, p[2]);
                            if (day.compareTo(str(a, "khkssj")) >= 0 && day.compareTo(str(a, "khjssj")) <= 0) {
                                sum += Double.parseDouble(str(i, "score"));
                            }
                        }
                        sums.put(p[0], sum);
                    }
                    for (Map.Entry<String, Double> p : sums.entrySet()) {
                        a.addProperty(p.getKey(), p.getValue());
                        total += p.getValue();
                    }
                    a.addProperty("score", total);
                    out.add(a);
                }
                return out;
            }
        });

        // 临时调课: a GET hands out the session; the POST (its fields in the query) stores a change of
        // one lesson to the chosen week, day, periods, teachers and classroom, when they are free.
        s.on("/teaching/tk/apply", new Route() {
            @Override
            public Object handle(Req r) {
                if ("GET".equals(r.method)) {
                    return session(jsessions, reply(0, "data", null, "请提交调课申请"));
                }
                inSession(jsessions, r);
                signed(st, r);
                JsonObject lesson = Routes.find(st.list("teachingLessons"), "dgksdm", r.get("dgksdm"));
                if (lesson == null || !str(lesson, "gh").equals(account(r)) || !str(lesson, "jxbdm").equals(r.get("jxbdm"))) {
                    throw new Fail("课程不存在");
                }
                JsonObject t = term(st, r.get("xnxqdm"));
                int zc = r.getInt("zc", 0);
                int xq = r.getInt("xq", 0);
                if (zc < 1 || zc > t.get("weeks").getAsInt() || xq < 1 || xq > 7 || r.get("jcdm").isEmpty()) {
                    throw new Fail("上课时间错误");
                }
                JsonObject room = Routes.find(st.list("teachingRooms"), "jxcddm", r.get("jxcddm"));
                if (room == null) {
                    throw new Fail("教学场地不存在");
                }
                String day = date(t, zc, xq);
                if (roomTaken(st, r.get("jxcddm"), day, r.get("jcdm"), r.get("dgksdm"))) {
                    throw new Fail("该场地该时间已被占用");
                }
                List<String> jsdms = Arrays.asList(r.get("teadms").split(","));
                for (JsonObject l : slots(st)) {
                    if (str(l, "pkrq").equals(day) && str(l, "jcdm").equals(r.get("jcdm"))
                            && !(str(l, "dgksdm").equals(r.get("dgksdm")) && !l.has("sqyy"))
                            && !java.util.Collections.disjoint(jsdms, Arrays.asList(str(l, "jsdm").split(",")))) {
                        throw new Fail("任课老师该时间已有课");
                    }
                }
                JsonObject c = lesson.deepCopy();
                for (String f : new String[]{"sqyy", "xq", "jcdm", "zc", "yylxdm", "jxcddm", "oldxq", "oldjc", "oldzc", "oldteadms"}) {
                    c.addProperty(f, r.get(f));
                }
                c.addProperty("id", st.newId());
                c.addProperty("jsdm", r.get("teadms"));
                c.addProperty("jsxm", r.get("teaxms"));
                c.addProperty("jxcdmc", str(room, "jxcdmc"));
                c.addProperty("pkrq", day);
                c.addProperty("status", "待审核");
                c.addProperty("createTime", Routes.now());
                st.list("teachingChanges").add(c);
                return ok("data", null, "调课申请已提交，等待审核");
            }
        });

        registerSelection(s, st, jsessions);
    }

    /** 选课 of the teaching system: the caller is the student of the signed userkey. */
    static void registerSelection(final StandInServer s, final Store st, final Set<String> jsessions) {
        // 课程组 with the credits passed (and now chosen) of the student; without a userkey (the
        // selected-courses screen's first call) only the session.
        s.on("/teaching/xk/main", new Route() {
            @Override
            public Object handle(Req r) {
                if (r.get("userkey").isEmpty()) {
                    return session(jsessions, reply(0, "data", null, "缺少参数 userkey"));
                }
                String xsbh = student(st, r);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingXkGroups")) {
                    JsonObject g = e.getAsJsonObject().deepCopy();
                    double passed = 0;
                    for (JsonElement h : st.list("teachingXkHistory")) {
                        if (str(h, "xsbh").equals(xsbh) && str(h, "kcdldm").equals(str(g, "kcdldm")) && "1".equals(str(h, "kccjzt"))) {
                            passed += Double.parseDouble(str(h, "xf"));
                        }
                    }
                    double chosen = 0;
                    for (JsonObject o : chosen(st, xsbh)) {
                        if (str(o, "kcdldm").equals(str(g, "kcdldm"))) {
                            chosen += Double.parseDouble(str(o, "xf"));
                        }
                    }
                    g.addProperty("yxygxf", num(passed + chosen));
                    g.addProperty("curyxxf", num(chosen));
                    out.add(g);
                }
                return session(jsessions, ok("data", out, "成功"));
            }
        });
        // 课程组的修读情况 (kccjzt 0 未修, 1 已过, 2 未过), paged.
        s.on("/teaching/xk/courses", new Route() {
            @Override
            public Object handle(Req r) {
                String xsbh = student(st, r);
                JsonObject g = group(st, r);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingXkHistory")) {
                    if (str(e, "xsbh").equals(xsbh) && str(e, "kcdldm").equals(str(g, "kcdldm"))) {
                        JsonObject h = g.deepCopy();
                        for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                            h.add(f.getKey(), f.getValue());
                        }
                        out.add(h);
                    }
                }
                return ok("data", Routes.page(out, r.getInt("page", 1), r.getInt("size", 20)).get("rows"), "成功");
            }
        });
        // 限选课 of a group that the student has not chosen, paged.
        s.on("/teaching/xk/limit", new Route() {
            @Override
            public Object handle(Req r) {
                Set<String> mine = new HashSet<String>();
                for (JsonObject o : chosen(st, student(st, r))) {
                    mine.add(str(o, "kcrwdm"));
                }
                JsonObject g = group(st, r);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingXkOffers")) {
                    if (str(e, "kcdldm").equals(str(g, "kcdldm")) && !mine.contains(str(e, "kcrwdm"))) {
                        out.add(offer(st, e.getAsJsonObject()));
                    }
                }
                return ok("data", Routes.page(out, r.getInt("page", 1), r.getInt("size", 20)).get("rows"), "成功");
            }
        });
        // 我的限选课 of a group, each with its selection id xid; paged when page is sent.
        s.on("/teaching/xk/current", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject g = group(st, r);
                JsonArray out = new JsonArray();
                for (JsonObject o : chosen(st, student(st, r))) {
                    if (str(o, "kcdldm").equals(str(g, "kcdldm"))) {
                        out.add(o);
                    }
                }
                return ok("data", Routes.page(out, r.getInt("page", 1), r.getInt("size", 1000)).get("rows"), "成功");
            }
        });
        // 选 (action 1: kcrwdm) or 退 (action -1: xid) a limited elective.
        s.on("/teaching/xk/operate", new Route() {
            @Override
            public Object handle(Req r) {
                String xsbh = student(st, r);
                if ("1".equals(r.get("action"))) {
                    choose(st, xsbh, r.get("kcrwdm"));
                    return ok("data", null, "选课成功");
                }
                if ("-1".equals(r.get("action"))) {
                    drop(st, xsbh, "xid", r.get("xid"));
                    return ok("data", null, "退选成功");
                }
                throw new Fail("action 无效");
            }
        });
        // 公选课, searched by course name (searchKey/searchValue are not signed).
        s.on("/teaching/xk/public", new Route() {
            @Override
            public Object handle(Req r) {
                student(st, r, "searchKey", "searchValue");
                String key = r.get("searchKey").isEmpty() ? "kcmc" : r.get("searchKey");
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("teachingXkOffers")) {
                    if (e.getAsJsonObject().has("public") && str(e, key).contains(r.get("searchValue"))) {
                        out.add(offer(st, e.getAsJsonObject()));
                    }
                }
                return ok("data", out, "成功");
            }
        });
        s.on("/teaching/xk/warn", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject conf = st.data.getAsJsonObject("teachingConf");
                JsonObject w = new JsonObject();
                w.addProperty("xkmc", str(conf, "xkmc"));
                w.addProperty("warn", "公选课每学期限选" + str(conf, "maxPublic") + "门，你已选"
                        + publicChosen(st, student(st, r)).size() + "门");
                JsonArray out = new JsonArray();
                out.add(w);
                return ok("data", out, "成功");
            }
        });
        // 选公选课: at most maxPublic a term.
        s.on("/teaching/xk/detail", new Route() {
            @Override
            public Object handle(Req r) {
                String xsbh = student(st, r);
                int max = st.data.getAsJsonObject("teachingConf").get("maxPublic").getAsInt();
                JsonObject o = Routes.find(st.list("teachingXkOffers"), "kcrwdm", r.get("kcrwdm"));
                if (o != null && o.has("public") && publicChosen(st, xsbh).size() >= max
                        && Routes.find(publicChosen(st, xsbh), "kcrwdm", r.get("kcrwdm")) == null) {
                    throw new Fail("公选课最多可选" + max + "门");
                }
                choose(st, xsbh, r.get("kcrwdm"));
                return ok("data", null, "选课成功");
            }
        });
        s.on("/teaching/xk/mine", new Route() {
            @Override
            public Object handle(Req r) {
                return ok("data", publicChosen(st, student(st, r)), "成功");
            }
        });
        s.on("/teaching/xk/drop", new Route() {
            @Override
            public Object handle(Req r) {
                drop(st, student(st, r), "kcrwdm", r.get("kcrwdm"));
                return ok("data", null, "退选成功");
            }
        });
        // 上课安排 of an offered course.
        s.on("/teaching/xk/calendar", new Route() {
            @Override
            public Object handle(Req r) {
                student(st, r);
                JsonObject o = Routes.find(st.list("teachingXkOffers"), "kcrwdm", r.get("kcrwdm"));
                if (o == null) {
                    throw new Fail("课程不存在");
                }
                JsonArray out = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("schedule")) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    for (String f : new String[]{"kcrwdm", "jxbdm", "jxbmc", "pkrs", "xnxqmc"}) {
                        c.addProperty(f, str(o, f));
                    }
                    c.addProperty("teaxms", str(o, "lcjteaxm"));
                    out.add(c);
                }
                return ok("data", out, "成功");
            }
        });
        // 已选课程 (both kinds), for the session of /xk/main.
        s.on("/teaching/xk/select", new Route() {
            @Override
            public Object handle(Req r) {
                inSession(jsessions, r);
                JsonArray out = new JsonArray();
                for (JsonObject o : chosen(st, student(st, r))) {
                    o.addProperty("xnxqmc1", str(o, "xnxqmc"));
                    out.add(o);
                }
                return ok("obj", out, "成功");
            }
        });
    }

    static String str(JsonElement o, String name) {
        return StandInServer.str(o.getAsJsonObject(), name);
    }

    static String account(Req r) {
        return StandInServer.str(r.user, "account");
    }

    /** {code: 1, msg, key: value} as the campus systems answer. */
    static Raw ok(String key, JsonElement value, String msg) {
        return reply(1, key, value, msg);
    }

    static Raw reply(int code, String key, JsonElement value, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        out.add(key, value);
        return Routes.json(out);
    }

    static Raw session(Set<String> jsessions, Raw raw) {
        String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        jsessions.add(id);
        raw.headers.put("Set-Cookie", "JSESSIONID=" + id + "; Path=/teaching");
        return raw;
    }

    static void inSession(Set<String> jsessions, Req r) {
        for (String c : r.cookie.split(";")) {
            if (c.trim().startsWith("JSESSIONID=") && jsessions.contains(c.trim().substring(11))) {
                return;
            }
        }
        throw new Fail("会话已失效，请重新进入");
    }

    /** Checks webid and the sign of the caller's fields (but sign and the unsigned ones). */
    static void signed(Store st, Req r, String... unsigned) {
        JsonObject conf = st.data.getAsJsonObject("teachingConf");
        if (!r.get("webid").equals(str(conf, "webid"))) {
            throw new Fail("webid 无效");
        }
        Map<String, String> sorted = new TreeMap<String, String>(r.fields);
        sorted.keySet().removeAll(Arrays.asList(unsigned));
        sorted.remove("sign");
        sorted.put("websecret", str(conf, "websecret"));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (!e.getValue().isEmpty()) {
                sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            if (!hex.toString().equals(r.get("sign"))) {
                throw new Fail("签名错误");
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        Routes.needUser(r);
    }

    /** The signed caller's student number. */
    static String student(Store st, Req r, String... unsigned) {
        signed(st, r, unsigned);
        if (!"2".equals(StandInServer.str(r.user, "userType"))) {
            throw new Fail("仅学生可以选课");
        }
        return account(r);
    }

    /** The course group that kcdldm, jhkczdm, jhfxdm and jxjhdm name. */
    static JsonObject group(Store st, Req r) {
        for (JsonElement e : st.list("teachingXkGroups")) {
            JsonObject g = e.getAsJsonObject();
            if (Routes.same(g, "kcdldm", r.get("kcdldm")) && Routes.same(g, "jhkczdm", r.get("jhkczdm"))
                    && Routes.same(g, "jhfxdm", r.get("jhfxdm")) && Routes.same(g, "jxjhdm", r.get("jxjhdm"))) {
                return g;
            }
        }
        throw new Fail("课程组不存在");
    }

    /** An offered course as the lists show it: its group's names, teacher and chosen count. */
    static JsonObject offer(Store st, JsonObject o) {
        JsonObject row = Routes.find(st.list("teachingXkGroups"), "kcdldm", str(o, "kcdldm")).deepCopy();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        row.remove("schedule");
        row.remove("public");
        row.addProperty("teaxm", str(o, "lcjteaxm"));
        int n = 0;
        for (JsonElement e : st.list("teachingXkSelections")) {
            n += str(e, "kcrwdm").equals(str(o, "kcrwdm")) ? 1 : 0;
        }
        row.addProperty("jxbrs", String.valueOf(n));
        return row;
    }

    /** The student's chosen courses (offer rows with the selection id xid). */
    static java.util.List<JsonObject> chosen(Store st, String xsbh) {
        java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : st.list("teachingXkSelections")) {
            if (str(e, "xsbh").equals(xsbh)) {
                JsonObject row = offer(st, Routes.find(st.list("teachingXkOffers"), "kcrwdm", str(e, "kcrwdm")));
                row.addProperty("xid", str(e, "xid"));
                out.add(row);
            }
        }
        return out;
    }

    static JsonArray publicChosen(Store st, String xsbh) {
        JsonArray out = new JsonArray();
        for (JsonObject o : chosen(st, xsbh)) {
            if (Routes.find(st.list("teachingXkOffers"), "kcrwdm", str(o, "kcrwdm")).has("public")) {
                out.add(o);
            }
        }
        return out;
    }

    static void choose(Store st, String xsbh, String kcrwdm) {
        JsonObject o = Routes.find(st.list("teachingXkOffers"), "kcrwdm", kcrwdm);
        if (o == null) {
            throw new Fail("课程不存在");
        }
        for (JsonObject c : chosen(st, xsbh)) {
            if (str(c, "kcrwdm").equals(kcrwdm)) {
                throw new Fail("已选过该课程");
            }
        }
        if (Integer.parseInt(str(offer(st, o), "jxbrs")) >= Integer.parseInt(str(o, "pkrs"))) {
            throw new Fail("该课程人数已满");
        }
        JsonObject sel = new JsonObject();
        sel.addProperty("xid", "XK" + st.newId());
        sel.addProperty("xsbh", xsbh);
        sel.addProperty("kcrwdm", kcrwdm);
        sel.addProperty("createTime", Routes.now());
        st.list("teachingXkSelections").add(sel);
    }

    static void drop(Store st, String xsbh, String field, String value) {
        JsonArray all = st.list("teachingXkSelections");
        for (int i = 0; i < all.size(); i++) {
            if (str(all.get(i), "xsbh").equals(xsbh) && !value.isEmpty() && str(all.get(i), field).equals(value)) {
                all.remove(i);
                return;
            }
        }
        throw new Fail("未选该课程");
    }

    static String num(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    static JsonObject term(Store st, String xnxqdm) {
        JsonObject t = Routes.find(st.list("teachingTerms"), "xnxqdm", xnxqdm);
        if (t == null) {
            throw new Fail("学年学期不存在");
        }
        return t;
    }

    /** The date (yyyy-MM-dd) of day xq (1 = Monday) of week zc of the term. */
    static String date(JsonObject term, int zc, int xq) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).parse(str(term, "startDate")));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        c.add(Calendar.DAY_OF_MONTH, (zc - 1) * 7 + xq - 1);
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(c.getTime());
    }

    /** The lessons of a teacher (staff number) in a term, by date. */
    static java.util.List<JsonObject> lessons(Store st, String xnxqdm, String gh) {
        java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (JsonElement e : st.list("teachingLessons")) {
            if (str(e, "gh").equals(gh) && str(e, "xnxqdm").equals(xnxqdm)) {
                out.add(e.getAsJsonObject());
            }
        }
        java.util.Collections.sort(out, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return (str(a, "pkrq") + str(a, "jcdm")).compareTo(str(b, "pkrq") + str(b, "jcdm"));
            }
        });
        return out;
    }

    /** Lessons and requested class changes: what takes a room and teachers at a date and periods. */
    static java.util.List<JsonObject> slots(Store st) {
        java.util.List<JsonObject> out = new java.util.ArrayList<JsonObject>();
        for (String list : new String[]{"teachingLessons", "teachingChanges"}) {
            for (JsonElement e : st.list(list)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Whether a slot of a teacher of the staff numbers (by their teacher codes) is this one. */
    static boolean teaches(Store st, JsonObject slot, List<String> ghs) {
        for (String jsdm : str(slot, "jsdm").split(",")) {
            JsonObject t = Routes.find(st.list("teachingTeachers"), "jsdm", jsdm);
            if (t != null && ghs.contains(str(t, "gh"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether a lesson or change (not the lesson moved, dgksdm) takes the room at date and periods. */
    static boolean roomTaken(Store st, String jxcddm, String day, String jcdm, String moved) {
        for (JsonObject l : slots(st)) {
            if (str(l, "jxcddm").equals(jxcddm) && str(l, "pkrq").equals(day) && str(l, "jcdm").equals(jcdm)
                    && !(str(l, "dgksdm").equals(moved) && !l.has("sqyy"))) {
                return true;
            }
        }
        return false;
    }

    /** The data center's callers send appId and secretKey as configured. */
    static void dataCenter(Store st, Req r) {
        if (!Routes.dataCenterKeys(st, r)) {
            throw new Fail("appId 或 secretKey 错误");
        }
    }

    /** The classrooms' distinct (code, name) pairs of two fields. */
    static JsonArray distinct(Store st, Req r, String code, String name) {
        dataCenter(st, r);
        JsonArray out = new JsonArray();
        Set<String> seen = new HashSet<String>();
        for (JsonElement e : st.list("teachingRooms")) {
            if (seen.add(str(e, code))) {
                JsonObject o = new JsonObject();
                o.addProperty(code, str(e, code));
                o.addProperty(name, str(e, name));
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject research(Store st, String gh) {
        JsonObject all = st.data.getAsJsonObject("teachingResearch");
        if (!all.has(gh)) {
            throw new Fail("暂无科研信息");
        }
        return all.getAsJsonObject(gh);
    }
}
