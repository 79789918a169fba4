/*
 * Serves the staff screens' JSON by registering handlers on the server, all of them working over
 * the shared Store. A network account follows a fixed order of calls: save adds a record, list
 * shows the records without doneTime, and the password call writes wifiPassword into the user's
 * profile and stamps doneTime. The check-in list and later saves read that state back through
 * pendingApply and the profile. OA training and degree applications pass through application(),
 * which returns null when a field is missing or the teacher is unknown, and the handler then
 * answers result("fail"). Data-center answers go through Routes.dataCenter, and the OA and error
 * answers through codeMsg or result; the training list is sent as a JSON string that holds the
 * encoded object.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Msg;
import standin.StandInServer.Raw;
import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * Endpoints of the staff screens: the new teacher's check-in list, the data center's staff
 * records (address book, departments, dictionaries, record changes), handover and departure, the
 * OA's training and degree applications, and the campus network accounts.
 */
class StaffRoutes {

    static void register(final StandInServer s) {
        final Store st = s.store();

        // 教师报到: one row per department; the checked ones tell the caller's own state.
        s.on("/zhapp/v1/teacher/report/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject p = Routes.profile(r.user);
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("staffReport")) {
                    JsonObject item = e.getAsJsonObject();
                    String check = StandInServer.str(item, "check");
                    String state = "";
                    if ("wifi".equals(check)) {
                        state = p.has("wifiPassword") ? "已开通" : pendingApply(st, Routes.uid(r)) != null ? "已申请" : "未申请";
                    } else if ("card".equals(check)) {
                        state = StandInServer.str(p, "yhkh").isEmpty() ? "未绑定" : "已绑定";
                    } else if ("info".equals(check)) {
                        state = Routes.find(st.list("staffInfoChanges"), "teacherId", StandInServer.str(r.user, "account")) == null
                                ? "未提交变更" : "变更待审核";
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("department", StandInServer.str(item, "department"));
                    row.addProperty("content", StandInServer.str(item, "content") + (state.isEmpty() ? "" : "（" + state + "）"));
                    out.add(row);
                }
                return out;
            }
        });

        // 部门交集 (bh empty: the caller; a student gets the library loans not yet returned) /
        // 离职确认 (userType 1, bh: the staff number looked up).
        s.on("/zhapp/v1/office/info", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String gh = r.get("bh").isEmpty() ? StandInServer.str(r.user, "account") : r.get("bh");
                JsonObject t = Routes.find(st.list("staffTeachers"), "gh", gh);
                boolean student = r.get("bh").isEmpty() && "2".equals(StandInServer.str(r.user, "userType"));
                if (t == null && !student) {
                    throw new Fail("未找到工号为 " + gh + " 的教职工");
                }
                JsonObject teacher = new JsonObject();
                for (String f : new String[]{"jsxm", "lxrq", "bmmc", "zw"}) {
                    teacher.add(f, t == null ? null : t.get(f));
                }
                JsonArray handover = new JsonArray();
                for (JsonElement e : st.list("staffHandover")) {
                    JsonObject h = e.getAsJsonObject();
                    if (gh.equals(StandInServer.str(h, "gh"))) {
                        handover.add(handoverRow(StandInServer.str(h, "systemName"), h.getAsJsonArray("detail")));
                    }
                }
                if (student) {
                    JsonArray open = new JsonArray();
                    for (JsonElement e : st.list("libraryLoans")) {
                        JsonObject l = e.getAsJsonObject();
                        if (gh.equals(StandInServer.str(l, "code")) && StandInServer.str(l, "RETURNTIME").isEmpty()) {
                            open.add("《" + StandInServer.str(l, "C200A") + "》未归还");
                        }
                    }
                    handover.add(handoverRow("图书馆", open));
                }
                JsonObject out = new JsonObject();
                out.addProperty("isQuit", pendingDeparture(st, gh) == null ? 0 : 1);
                out.add("teacher", teacher);
                out.add("handover", handover);
                return out;
            }
        });
        // 离职确认: /teacherId/{gh}/status/1 confirms the staff member's filed departure.
        s.onPrefix("/oa/api/departure/confirm/", new Route() {
            @Override
            public Object handle(Req r) {
                Map<String, String> p = Routes.pathParams(r, "/oa/api/departure/confirm/");
                JsonObject d = pendingDeparture(st, p.get("teacherId"));
                if (d == null) {
                    return codeMsg(0, "该教职工没有待确认的离职申请");
                }
                d.addProperty("status", p.get("status"));
                d.addProperty("confirmTime", Routes.now());
                return codeMsg(1, "离职确认成功");
            }
        });

        // 数据中心 (raw {code, msg, data}, appId/secretKey as configured).
        s.on("/datacenter/api/org/superior", new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("staffOrgs")) {
                    if (r.get("sjzzdm").equals(StandInServer.str(e.getAsJsonObject(), "sjzzdm"))) {
                        out.add(org(e.getAsJsonObject()));
                    }
                }
                return Routes.dataCenter(st, r, out);
            }
        });
        s.on("/datacenter/api/dict/tree", new Route() {
            @Override
            public Object handle(Req r) {
                return Routes.dataCenter(st, r, tree(st, "0"));
            }
        });
        s.on("/datacenter/api/dict", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject dicts = st.data.getAsJsonObject("staffDicts");
                if (!dicts.has(r.get("zdbz"))) {
                    return codeMsg(0, "字典不存在: " + r.get("zdbz"));
                }
                JsonObject data = new JsonObject();
                data.add("zdzx", dicts.get(r.get("zdbz")));
                return Routes.dataCenter(st, r, data);
            }
        });
        // 通讯录: by name (jsxm, part of it) or by department (zzdm and its sub-departments),
        // {total, rows} paged by offset (page from 1) and limit.
        s.on("/datacenter/api/teacher/search", new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray all = new JsonArray();
                for (JsonElement e : st.list("staffTeachers")) {
                    JsonObject t = e.getAsJsonObject();
                    JsonObject dept = Routes.find(st.list("staffOrgs"), "zzdm", StandInServer.str(t, "bmdm"));
                    boolean inDept = r.get("zzdm").isEmpty() || r.get("zzdm").equals(StandInServer.str(t, "bmdm"))
                            || dept != null && r.get("zzdm").equals(StandInServer.str(dept, "sjzzdm"));
                    if (inDept && StandInServer.str(t, "jsxm").contains(r.get("jsxm"))) {
                        JsonObject row = new JsonObject();
                        for (String f : new String[]{"gh", "jsxm", "bmmc", "zt"}) {
                            row.add(f, t.get(f));
                        }
                        row.add("lxdhX", t.get("lxdh"));
                        all.add(row);
                    }
                }
                return Routes.dataCenter(st, r, Routes.page(all, r.getInt("offset", 1), r.getInt("limit", 20)));
            }
        });
        s.on("/datacenter/api/teacher/info", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject t = Routes.find(st.list("staffTeachers"), "gh", r.get("gh"));
                if (t == null) {
                    return codeMsg(0, "教职工不存在");
                }
                return Routes.dataCenter(st, r, t);
            }
        });
        // 信息变更: the changed columns (jsonStr) wait for the personnel office's review.
        s.on("/datacenter/api/teacher/info/change", new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray changes;
                try {
                    changes = JsonParser.parseString(r.get("jsonStr")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return codeMsg(0, "jsonStr 不是 JSON 数组");
                }
                if (Routes.find(st.list("staffTeachers"), "gh", r.get("teacherId")) == null || changes.size() == 0) {
                    return codeMsg(0, "没有可提交的变更");
                }
                JsonObject rec = new JsonObject();
                rec.addProperty("id", st.newId());
                rec.addProperty("teacherId", r.get("teacherId"));
                rec.add("changes", changes);
                rec.addProperty("state", "待审核");
                rec.addProperty("createTime", Routes.now());
                st.list("staffInfoChanges").add(rec);
                return codeMsg(1, "success");
            }
        });

        // 进修培训: the teacher's applications, as a JSON string holding {code 0, message, data}.
        s.onPrefix("/oa/api/training/list/", new Route() {
            @Override
            public Object handle(Req r) {
                String gh = Routes.pathParams(r, "/oa/api/training/list/").get("teacherId");
                JsonArray rows = new JsonArray();
                for (JsonObject t : Routes.newestFirst(st.list("staffTrainings"))) {
                    if (StandInServer.str(t, "teacherId").equals(gh)) {
                        rows.add(t);
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("code", 0);
                out.addProperty("message", "");
                out.addProperty("count", rows.size());
                out.add("data", rows);
                return new Raw("application/json;charset=utf-8",
                        StandInServer.GSON.toJson(new JsonPrimitive(out.toString())).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        });
        s.onPrefix("/oa/api/training/apply/", new Route() {
            @Override
            public Object handle(Req r) {
                Map<String, String> p = Routes.pathParams(r, "/oa/api/training/apply/");
                JsonObject t = application(st, p, "company", "fundingUnit", "trainingForm", "plan", "content", "startTime", "endTime");
                if (t == null) {
                    return result("fail");
                }
                JsonObject unit = Routes.find(st.list("staffOrgs"), "zzdm", p.get("fundingUnit"));
                t.addProperty("fundingUnit", unit == null ? p.get("fundingUnit") : StandInServer.str(unit, "zzmc"));
                t.addProperty("trainingForm", dictName(st, "pxxs", p.get("trainingForm")));
                t.addProperty("mainId", Integer.parseInt(t.get("id").getAsString()));
                t.addProperty("wfInstanceFinalState", 0);
                t.addProperty("wfInstanceFinalStateTxt", "审批中");
                st.list("staffTrainings").add(t);
                return result("success");
            }
        });
        // 硕博申请: stored by the OA, listed by the backend (rows in the data center's names).
        s.onPrefix("/oa/api/degree/apply/", new Route() {
            @Override
            public Object handle(Req r) {
                Map<String, String> p = Routes.pathParams(r, "/oa/api/degree/apply/");
                JsonObject a = application(st, p, "school", "major", "trainingLevel", "trainingForm", "reason", "startTime", "endTime");
                if (a == null) {
                    return result("fail");
                }
                st.list("staffDegreeApplies").add(a);
                return result("success");
            }
        });
        s.on("/zhapp/v1/education/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray rows = new JsonArray();
                for (JsonObject a : Routes.newestFirst(st.list("staffDegreeApplies"))) {
                    if (StandInServer.str(a, "teacherId").equals(StandInServer.str(r.user, "account"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", StandInServer.str(a, "id"));
                        row.addProperty("userid", Routes.uid(r));
                        row.addProperty("jsxm", StandInServer.str(r.user, "name"));
                        row.addProperty("sqxx", StandInServer.str(a, "school"));
                        row.addProperty("sqzy", StandInServer.str(a, "major"));
                        row.addProperty("pxccdm", StandInServer.str(a, "trainingLevel"));
                        row.addProperty("pxcc", dictName(st, "trainingLevel", StandInServer.str(a, "trainingLevel")));
                        row.addProperty("pxxsdm", StandInServer.str(a, "trainingForm"));
                        row.addProperty("pxxs", dictName(st, "pxxs", StandInServer.str(a, "trainingForm")));
                        row.addProperty("sqly", StandInServer.str(a, "reason"));
                        row.addProperty("kssj", StandInServer.str(a, "startTime"));
                        row.addProperty("jssj", StandInServer.str(a, "endTime"));
                        rows.add(row);
                    }
                }
                return Routes.page(rows, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });

        // 上网账号: a teacher applies, the network administrators set the passwords
        // ("wireless,wired"), which myselfinfo then gives as wifiPassword.
        s.on("/zhapp/internet/save", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                if (Routes.profile(r.user).has("wifiPassword")) {
                    throw new Fail("上网账号已开通");
                }
                if (pendingApply(st, Routes.uid(r)) != null) {
                    throw new Fail("已申请，请等待管理员设置");
                }
                JsonObject a = Routes.record(r, st);
                a.addProperty("applyType", r.get("applyType"));
                a.addProperty("createTime", Routes.now());
                st.list("staffInternetApplies").add(a);
                return new Msg("申请成功，请等待管理员设置");
            }
        });
        s.on("/zhapp/internet/list", new Route() {
            @Override
            public Object handle(Req r) {
                teacher(r);
                JsonArray rows = new JsonArray();
                for (JsonObject a : Routes.newestFirst(st.list("staffInternetApplies"))) {
                    if (!a.has("doneTime")) {
                        JsonObject u = Routes.byId(st, StandInServer.str(a, "userId"));
                        JsonObject t = Routes.find(st.list("staffTeachers"), "gh", StandInServer.str(u, "account"));
                        JsonObject row = new JsonObject();
                        row.addProperty("userId", StandInServer.str(u, "userId"));
                        row.addProperty("account", StandInServer.str(u, "account"));
                        row.addProperty("name", StandInServer.str(u, "name"));
                        row.addProperty("phone", t == null ? "" : StandInServer.str(t, "lxdh"));
                        rows.add(row);
                    }
                }
                // The caller sends its page number as "offest".
                return Routes.page(rows, r.getInt("offest", 1), r.getInt("limit", 10));
            }
        });
        s.on("/zhapp/internet/save/internet/password", new Route() {
            @Override
            public Object handle(Req r) {
                teacher(r);
                JsonObject a = pendingApply(st, r.get("userId"));
                if (a == null) {
                    throw new Fail("该教师没有待设置的上网申请");
                }
                if (!r.get("password").matches("[^,]+,[^,]+")) {
                    throw new Fail("请输入无线和有线密码");
                }
                Routes.profile(Routes.byId(st, r.get("userId"))).addProperty("wifiPassword", r.get("password"));
                a.addProperty("doneTime", Routes.now());
                a.addProperty("doneBy", Routes.uid(r));
                return new Msg("设置成功");
            }
        });
    }

    /** A 部门交集 row: the system and its open events ({event}); status 1 when nothing is open. */
    static JsonObject handoverRow(String systemName, JsonArray events) {
        JsonArray detail = new JsonArray();
        for (JsonElement d : events) {
            JsonObject ev = new JsonObject();
            ev.add("event", d);
            detail.add(ev);
        }
        JsonObject row = new JsonObject();
        row.addProperty("systemName", systemName);
        row.addProperty("status", detail.size() == 0 ? 1 : 0);
        row.add("detail", detail);
        return row;
    }

    static void teacher(Req r) {
        Routes.needUser(r);
        if (!"1".equals(StandInServer.str(r.user, "userType"))) {
            throw new Fail("无权限");
        }
    }

    static JsonObject pendingApply(Store st, String userId) {
        for (JsonElement e : st.list("staffInternetApplies")) {
            JsonObject a = e.getAsJsonObject();
            if (userId.equals(StandInServer.str(a, "userId")) && !a.has("doneTime")) {
                return a;
            }
        }
        return null;
    }

    static JsonObject pendingDeparture(Store st, String gh) {
        for (JsonElement e : st.list("staffDepartures")) {
            JsonObject d = e.getAsJsonObject();
            if (StandInServer.str(d, "gh").equals(gh) && "0".equals(StandInServer.str(d, "status"))) {
                return d;
            }
        }
        return null;
    }


    /** A new OA application of the teacher (teacherId) with the given fields, or null if one is missing. */
    static JsonObject application(Store st, Map<String, String> p, String... fields) {
        JsonObject a = new JsonObject();
        a.addProperty("id", st.newId());
        a.addProperty("teacherId", p.get("teacherId"));
        for (String f : fields) {
            if (p.get(f) == null || p.get(f).isEmpty()) {
                return null;
            }
            a.addProperty(f, p.get(f));
        }
        a.addProperty("isConfirm", "true".equals(p.get("isConfirm")) ? 1 : 0);
        a.addProperty("createTime", Routes.now());
        return Routes.find(st.list("staffTeachers"), "gh", p.get("teacherId")) == null ? null : a;
    }

    static String dictName(Store st, String dict, String code) {
        JsonObject d = Routes.find(st.data.getAsJsonObject("staffDicts").getAsJsonArray(dict), "zddm", code);
        return d == null ? code : StandInServer.str(d, "zdmc");
    }

    static JsonObject org(JsonObject o) {
        JsonObject row = new JsonObject();
        row.add("zzdm", o.get("zzdm"));
        row.add("zzmc", o.get("zzmc"));
        return row;
    }

    /** The departments under parent, each with its childs. */
    static JsonArray tree(Store st, String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.list("staffOrgs")) {
            if (parent.equals(StandInServer.str(e.getAsJsonObject(), "sjzzdm"))) {
                JsonObject row = org(e.getAsJsonObject());
                row.add("childs", tree(st, StandInServer.str(e.getAsJsonObject(), "zzdm")));
                out.add(row);
            }
        }
        return out;
    }

    static Raw codeMsg(int code, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        return Routes.json(out);
    }

    static Raw result(String result) {
        JsonObject out = new JsonObject();
        out.addProperty("result", result);
        return Routes.json(out);
    }
}
