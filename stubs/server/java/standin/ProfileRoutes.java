package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * Endpoints of the profile screens (teacher: basic, finance, assets, research, teaching; student:
 * basic, scores, finance, library, discipline), the teacher's student list with its college and
 * class pickers, and the library's loans and reader points. Data: data/profile.json.
 */
class ProfileRoutes {

    static void register(final StandInServer s) {
        final Store st = s.store();
        // More students for the teacher's list, kept beside the data file's one.
        st.list("students").addAll(st.list("profileStudentRecords"));

        // 数据中心 lists of one person: {path, id field sent, section of the teacher's / student's record}.
        String[][] sections = {
                {"teacher/title", "gh", "titles"},
                {"teacher/post", "gh", "posts"},
                {"teacher/finance/borrowing", "gh", "borrowing"},
                {"teacher/finance/wage", "gh", "wages"},
                {"teacher/equipment", "gh", "equipment"},
                {"teacher/teaching", "gh", "teaching"},
                {"student/finance/payment", "xh", "payments"},
                {"student/finance/issue", "gh", "issues"},
                {"student/finance/arrears", "sn", "arrears"},
                {"student/discipline", "sn", "discipline"}};
        for (final String[] t : sections) {
            final boolean teacher = t[0].startsWith("teacher/");
            s.on("/datacenter/api/" + t[0], new Route() {
                @Override
                public Object handle(Req r) {
                    // 缴费 is asked for one 会计年度 (kjnd); the others send no kjnd.
                    JsonArray rows = new JsonArray();
                    for (JsonElement e : section(st, teacher ? "profileTeachers" : "profileStudents",
                            teacher ? "gh" : "xsbh", r.get(t[1]), t[2])) {
                        if (Routes.same(e.getAsJsonObject(), "kjnd", r.get("kjnd"))) {
                            rows.add(e);
                        }
                    }
                    return Routes.dataCenter(st, r, rows);
                }
            });
        }
        // 借书证: borrowed, returned and not returned counts of the reader's loans.
        s.on("/datacenter/api/library/reader", new Route() {
            @Override
            public Object handle(Req r) {
                int all = 0;
                int back = 0;
                for (JsonElement e : st.list("libraryLoans")) {
                    JsonObject l = e.getAsJsonObject();
                    if (r.get("sn").equals(StandInServer.str(l, "code"))) {
                        all++;
                        back += StandInServer.str(l, "RETURNTIME").isEmpty() ? 0 : 1;
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("jyzsl", String.valueOf(all));
                out.addProperty("yfhsl", String.valueOf(back));
                out.addProperty("wfhsl", String.valueOf(all - back));
                return Routes.dataCenter(st, r, out);
            }
        });
        // 图书积分 {xm, jf}.
        s.on("/datacenter/api/student/library/score", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject reader = Routes.find(st.list("libraryReaders"), "code", r.get("sn"));
                JsonObject out = new JsonObject();
                if (reader != null) {
                    out.addProperty("xm", StandInServer.str(reader, "name"));
                    out.add("jf", reader.get("points"));
                }
                return Routes.dataCenter(st, r, reader == null ? null : out);
            }
        });

        // 科研 项目经费 (envelope, no userkey): the teacher's projects by sn.
        s.on("/zhapp/v1/ky/project/funds/bysn", new Route() {
            @Override
            public Object handle(Req r) {
                return section(st, "profileTeachers", "gh", r.get("sn"), "funds");
            }
        });
        // 班级信息: the names of the counselor (fdy) and head teacher (bzr) of the student's class.
        s.on("/zhapp/v1/xg/xs/bjxx/sn", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject stu = Routes.find(st.list("students"), "xsbh", r.get("sn"));
                if (stu == null) {
                    throw new StandInServer.Fail("学生不存在");
                }
                JsonObject out = new JsonObject();
                for (JsonElement e : st.list("users")) {
                    JsonObject u = e.getAsJsonObject();
                    JsonObject type = u.has("teacherType") ? u.getAsJsonObject("teacherType") : new JsonObject();
                    if (type.has("bjdms") && type.getAsJsonArray("bjdms").contains(stu.get("bjdm"))) {
                        for (String role : new String[]{"fdy", "bzr"}) {
                            if (type.get(role).getAsBoolean()) {
                                out.addProperty(role, StandInServer.str(u, "name"));
                            }
                        }
                    }
                }
                return out;
            }
        });
        // 学工 学生列表: the students of the classes bjdm (comma-separated), of the college sent
        // as zydm, of student number xh or with xm in the name; {total, rows} paged by offset
        // (1-based page) and limit.
        s.on("/zhapp/v1/xg/xs/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                List<String> classes = Arrays.asList(r.get("bjdm").split(","));
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("students")) {
                    JsonObject x = e.getAsJsonObject();
                    if ((r.get("bjdm").isEmpty() || classes.contains(StandInServer.str(x, "bjdm")))
                            && Routes.same(x, "zzdm", r.get("zydm")) && Routes.same(x, "xsbh", r.get("xh"))
                            && StandInServer.str(x, "xsxm").contains(r.get("xm"))) {
                        out.add(copyAs(new JsonObject(), x, "xh", "xsbh", "xm", "xsxm", "xb", "xb", "zzmm", "zzmm",
                                "xy", "zzmc", "zy", "zymc", "nj", "rxnf", "bj", "bjmc", "xz", "xz", "pycc", "pyccmc"));
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });

        // 图书馆 "request" calls: 借阅记录 (lthistory) and 读者信息 (reader).
        ScreenRoutes.LIBRARY_REQUESTS.put("lthistory/getAllBorrow_pageData", new Route() {
            @Override
            public Object handle(Req r) {
                // {code, state (0 未还, 1 已还), pageindex, pagesize}, in the data's order.
                JsonObject param = JsonParser.parseString(r.get("param")).getAsJsonObject();
                boolean returned = "1".equals(StandInServer.str(param, "state"));
                JsonArray rows = new JsonArray();
                for (JsonElement e : st.list("libraryLoans")) {
                    JsonObject l = e.getAsJsonObject();
                    if (StandInServer.str(l, "code").equals(StandInServer.str(param, "code"))
                            && StandInServer.str(l, "RETURNTIME").isEmpty() != returned) {
                        rows.add(l);
                    }
                }
                return library(Routes.page(rows, ScreenRoutes.intOf(param, "pageindex", 1),
                        ScreenRoutes.intOf(param, "pagesize", 10)).get("rows"));
            }
        });
        ScreenRoutes.LIBRARY_REQUESTS.put("reader/getSingleByBarcodeOrCardnum", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject param = JsonParser.parseString(r.get("param")).getAsJsonObject();
                JsonObject reader = Routes.find(st.list("libraryReaders"), "code", StandInServer.str(param, "user"));
                if (reader == null) {
                    return ScreenRoutes.libError(new JsonObject(), "1", "读者不存在");
                }
                JsonObject out = new JsonObject();
                out.addProperty("NAME", StandInServer.str(reader, "name"));
                out.add("POINTS", reader.get("points"));
                return library(out);
            }
        });
    }

    /** Copies fields of from into to under other names, given as (new name, name in from) pairs. */
    static JsonObject copyAs(JsonObject to, JsonObject from, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            to.addProperty(pairs[i], StandInServer.str(from, pairs[i + 1]));
        }
        return to;
    }

    /** A section (list) of the area record whose key equals id; empty when there is none. */
    static JsonArray section(Store st, String area, String key, String id, String name) {
        JsonObject p = Routes.find(st.list(area), key, id);
        return p != null && p.has(name) ? p.getAsJsonArray(name).deepCopy() : new JsonArray();
    }


    /** The library gateway's {errorCode "0", errorMsg, data}. */
    static StandInServer.Raw library(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("errorCode", "0");
        out.addProperty("errorMsg", "");
        out.add("data", data);
        return Routes.json(out);
    }
}
