/*
 * Registers route handlers on the StandInServer whose state is the Store's JSON lists and the
 * "leaveOa" object. A student leave gets one approval step for 1 to 3 days, two for 4 to 7, and
 * three otherwise, including zero days. OA staff leaves take their parameters from path segments
 * and answer with the JSON object encoded a second time as a JSON string. Health reports are
 * replaced when the same number reports again on the same day. A check-in is refused when the
 * account already has one for the task, or when the device id has already checked in for it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Msg;
import standin.StandInServer.Raw;
import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * Leave, health check-in and attendance: students' leave requests and their approval chain
 * (class teacher, then director, then secretary as the days grow), the OA's staff leave workflow
 * (answers as a quoted JSON string, parameters as "/key/value" path segments), the daily health
 * reports with their trips, and attendance tasks checked in by QR code.
 */
class LeaveRoutes {

    static final String[] STATUS = {"待审核", "审核中", "已拒绝", "已通过"};
    /** The approval steps of a student's leave: name, status, opinion and time fields. */
    static final String[][] STEPS = {{"bzrName", "checkStatus", "checkOpinion", "bzrTime"},
            {"directorName", "directorStatus", "directorOpinion", "directorTime"},
            {"secretaryName", "secretaryStatus", "secretaryOpinion", "secretaryTime"}};

    static void register(final StandInServer s) {
        final Store st = s.store();

        s.on("/zhapp/v1/leave/type", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                return st.list("leaveTypes");
            }
        });
        // 学生请假申请: a new leave waiting for the class teacher of the student's class.
        s.on("/zhapp/v1/leave/report", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject type = Routes.find(st.list("leaveTypes"), "code", r.get("leaveTypeCode"));
                if (type == null) {
                    throw new Fail("请选择请假类型");
                }
                if (r.get("leaveReason").trim().isEmpty() || r.get("startTime").isEmpty() || r.get("endTime").isEmpty()) {
                    throw new Fail("请填写完整的请假信息");
                }
                JsonObject l = new JsonObject();
                l.addProperty("id", Integer.parseInt(st.newId()));
                l.addProperty("account", StandInServer.str(r.user, "account"));
                l.addProperty("userName", StandInServer.str(r.user, "name"));
                l.addProperty("leaveTypeCode", r.get("leaveTypeCode"));
                l.addProperty("leaveTypeName", StandInServer.str(type, "name"));
                for (String f : new String[]{"leaveReason", "startTime", "endTime", "leaveImages"}) {
                    l.addProperty(f, r.get(f));
                }
                l.addProperty("leaveDays", r.getInt("leaveDays", 0));
                l.addProperty("createTime", Routes.now());
                l.addProperty("status", 0);
                JsonObject bzr = classTeacher(st, StandInServer.str(r.user, "account"));
                l.addProperty("bzrName", bzr == null ? "" : StandInServer.str(bzr, "name"));
                st.list("leaves").add(l);
                return new Msg("申请已提交");
            }
        });
        s.on("/zhapp/v1/leave/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray out = new JsonArray();
                for (JsonObject l : Routes.newestFirst(st.list("leaves"))) {
                    if (StandInServer.str(l, "account").equals(StandInServer.str(r.user, "account"))) {
                        out.add(leaveRow(s, l));
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        s.on("/zhapp/v1/leave/delete", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject l = leave(st, r.get("leaveId"));
                if (!StandInServer.str(l, "account").equals(StandInServer.str(r.user, "account"))) {
                    throw new Fail("只能删除自己的请假");
                }
                if (l.get("status").getAsInt() != 0) {
                    throw new Fail("当前状态不可删除");
                }
                st.list("leaves").remove(l);
                return new Msg("删除成功");
            }
        });
        s.on("/zhapp/v1/leave/findLeaveId", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                return leaveRow(s, leave(st, r.get("leaveId")));
            }
        });
        // 学生请假管理: the leaves of the students of the caller's classes, searched by name, type or reason.
        s.on("/zhapp/v1/leave/list/student", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String kw = r.get("searchText").trim();
                JsonArray out = new JsonArray();
                for (JsonObject l : Routes.newestFirst(st.list("leaves"))) {
                    JsonObject bzr = classTeacher(st, StandInServer.str(l, "account"));
                    if (bzr != null && Routes.uid(r).equals(StandInServer.str(bzr, "userId")) && (StandInServer.str(l, "userName").contains(kw)
                            || StandInServer.str(l, "leaveTypeName").contains(kw) || StandInServer.str(l, "leaveReason").contains(kw))) {
                        out.add(leaveRow(s, l));
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        // 审批: the first step not yet decided gets the caller's decision; a refusal ends the leave,
        // the last step's approval passes it.
        s.on("/zhapp/v1/leave/check", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                if (!"1".equals(StandInServer.str(r.user, "userType"))) {
                    throw new Fail("无审批权限");
                }
                JsonObject l = leave(st, r.get("leaveId"));
                int status = l.get("status").getAsInt();
                if (status > 1) {
                    throw new Fail("该请假已审批");
                }
                boolean pass = "1".equals(r.get("checkStatus"));
                if (!pass && r.get("opinion").trim().isEmpty()) {
                    throw new Fail("请填写拒绝理由");
                }
                int days = l.get("leaveDays").getAsInt();
                int steps = days > 0 && days <= 3 ? 1 : days > 3 && days <= 7 ? 2 : 3;
                int step = 0;
                while (l.has(STEPS[step][1])) {
                    step++;
                }
                l.addProperty(STEPS[step][0], StandInServer.str(r.user, "name"));
                l.addProperty(STEPS[step][1], pass ? 1 : 0);
                l.addProperty(STEPS[step][2], r.get("opinion"));
                l.addProperty(STEPS[step][3], Routes.now());
                l.addProperty("status", !pass ? 2 : step == steps - 1 ? 3 : 1);
                return new Msg("审批成功");
            }
        });
        // 上传附件: each file under its part name (image1 ...), stored by systemName; the paths are
        // relative to ZHFILE_KEY (the /zhfile/ files below).
        s.on("/zhfile/file/upload/batch", new Route() {
            @Override
            public Object handle(Req r) {
                String dir = r.get("systemName").replace("\"", "").replaceAll("[^\\w-]", "");
                JsonArray out = new JsonArray();
                for (Map.Entry<String, byte[]> e : r.files.entrySet()) {
                    String path = (dir.isEmpty() ? "files" : dir) + "/" + st.newId() + "_"
                            + new File(r.fileNames.get(e.getKey())).getName();
                    File f = new File(st.uploads, path);
                    try {
                        f.getParentFile().mkdirs();
                        Files.write(f.toPath(), e.getValue());
                    } catch (IOException x) {
                        throw new Fail("上传失败");
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty(e.getKey(), path);
                    out.add(o);
                }
                if (out.size() == 0) {
                    throw new Fail("请选择文件");
                }
                return out;
            }
        });
        s.onPrefix("/zhfile/", new Route() {
            @Override
            public Object handle(Req r) {
                String name = r.path.substring("/zhfile/".length());
                File f = new File(st.uploads, name);
                if (name.contains("..") || !f.isFile()) {
                    throw new Fail("文件不存在");
                }
                try {
                    return new Raw(Routes.fileType(name), Files.readAllBytes(f.toPath()));
                } catch (IOException e) {
                    throw new Fail("文件不存在");
                }
            }
        });
        // 处级干部 (cjgb) of a staff number.
        s.on("/zhapp/v1/datacenter/accountinfo", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject t = Routes.find(staffArray(st), "gh", r.get("account"));
                if (t == null) {
                    throw new Fail("用户不存在");
                }
                JsonObject out = new JsonObject();
                out.addProperty("account", StandInServer.str(t, "gh"));
                out.addProperty("name", StandInServer.str(t, "xm"));
                out.addProperty("cjgb", t.has("cjgb") && t.get("cjgb").getAsBoolean());
                return out;
            }
        });

        registerOa(s, st);
        registerHealth(s, st, "Stu", "stuNo", "stuId");
        registerHealth(s, st, "Teacher", "teacherNo", "teacherNo");
        registerAttendance(s, st);
    }

    /**
     * OA 教师请假: instances {mainId, WfInstanceId, teacherId, ..., steps: [{stepId, stepname,
     * dealTeacherId, firstname, stepstate "0" 待办 / "1" 同意 / "2" 拒绝, createtime, content}]}. The
     * first step is the department's approver, a second one the chosen school leader (fgxld).
     */
    static void registerOa(final StandInServer s, final Store st) {
        final JsonObject oa = st.data.getAsJsonObject("leaveOa");
        s.onPrefix("/oa/api/leave/apply", new Route() {
            @Override
            public Object handle(Req r) {
                Map<String, String> p = Routes.pathParams(r, "/oa/api/leave/apply");
                JsonObject t = Routes.find(staffArray(st), "gh", get(p, "teacherId"));
                JsonObject type = Routes.find(st.data.getAsJsonObject("staffDicts").getAsJsonArray("holidayType"),
                        "zddm", get(p, "holidayType"));
                if (t == null || type == null || get(p, "reason").trim().isEmpty()) {
                    return oaAnswer(0, "参数错误", null);
                }
                JsonObject w = new JsonObject();
                int id = Integer.parseInt(st.newId());
                w.addProperty("mainId", id);
                w.addProperty("WfInstanceId", id);
                w.addProperty("teacherId", StandInServer.str(t, "gh"));
                w.addProperty("teacherName", StandInServer.str(t, "xm"));
                w.addProperty("holidayType", StandInServer.str(type, "zdmc"));
                w.addProperty("reason", get(p, "reason"));
                w.addProperty("actualDays", (int) Double.parseDouble(get(p, "actualDays")));
                w.addProperty("startTime", get(p, "startTime"));
                w.addProperty("endTime", get(p, "endTime"));
                w.addProperty("createTime", Routes.now());
                JsonArray steps = new JsonArray();
                steps.add(step(st, 1, "部门负责人", StandInServer.str(oa, "approver")));
                w.addProperty("fgxldTeacher", "");
                if (!get(p, "fgxld").isEmpty()) {
                    JsonObject leader = step(st, 2, "分管校领导", get(p, "fgxld"));
                    w.addProperty("fgxldTeacher", StandInServer.str(leader, "firstname"));
                    steps.add(leader);
                }
                w.add("steps", steps);
                oa.getAsJsonArray("instances").add(w);
                return oaAnswer(1, "success", null);
            }
        });
        // 我的请假 (TeacherAskList.data).
        s.onPrefix("/oa/api/leave/list", new Route() {
            @Override
            public Object handle(Req r) {
                String teacher = get(Routes.pathParams(r, "/oa/api/leave/list"), "teacherId");
                JsonArray out = new JsonArray();
                for (JsonObject w : Routes.newestFirst(oa.getAsJsonArray("instances"))) {
                    if (teacher.equals(StandInServer.str(w, "teacherId"))) {
                        JsonObject row = w.deepCopy();
                        row.remove("steps");
                        int state = finalState(w);
                        row.addProperty("wfInstanceFinalState", state);
                        row.addProperty("wfInstanceFinalStateTxt", state == 1 ? "已通过" : state == 2 ? "已拒绝" : "审批中");
                        for (JsonElement e : w.getAsJsonArray("steps")) {
                            if ("2".equals(StandInServer.str(e.getAsJsonObject(), "stepstate"))) {
                                row.addProperty("refuseReason", StandInServer.str(e.getAsJsonObject(), "content"));
                            }
                        }
                        out.add(row);
                    }
                }
                return oaAnswer(1, "success", out);
            }
        });
        // 撤销: only while no step has been dealt with.
        s.onPrefix("/oa/api/leave/cancel", new Route() {
            @Override
            public Object handle(Req r) {
                Map<String, String> p = Routes.pathParams(r, "/oa/api/leave/cancel");
                JsonObject w = instance(oa, "mainId", get(p, "mainId"));
                if (w == null || !get(p, "teacherId").equals(StandInServer.str(w, "teacherId"))) {
                    return oaAnswer(0, "请假不存在", null);
                }
                if (!"0".equals(StandInServer.str(w.getAsJsonArray("steps").get(0).getAsJsonObject(), "stepstate"))) {
                    return oaAnswer(0, "isverify", null);
                }
                oa.getAsJsonArray("instances").remove(w);
                return oaAnswer(1, "success", null);
            }
        });
        // 待审批: instances whose current step is the teacher's.
        s.onPrefix("/oa/api/leave/todo", new Route() {
            @Override
            public Object handle(Req r) {
                String teacher = get(Routes.pathParams(r, "/oa/api/leave/todo"), "currTeacherId");
                JsonArray out = new JsonArray();
                for (JsonObject w : Routes.newestFirst(oa.getAsJsonArray("instances"))) {
                    JsonObject now = currentStep(w);
                    if (now != null && teacher.equals(StandInServer.str(now, "dealTeacherId"))) {
                        JsonObject row = new JsonObject();
                        row.addProperty("wfInstanceId", StandInServer.str(w, "WfInstanceId"));
                        row.addProperty("nowStepId", StandInServer.str(now, "stepId"));
                        row.addProperty("wfName", "教师请假");
                        row.addProperty("wfStateTxt", "待" + StandInServer.str(now, "stepname") + "审批");
                        row.addProperty("originatorTxt", StandInServer.str(w, "teacherName"));
                        row.addProperty("originDate", StandInServer.str(w, "createTime"));
                        out.add(row);
                    }
                }
                return oaAnswer(1, "success", out);
            }
        });
        s.onPrefix("/oa/api/workflow/steps", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject w = instance(oa, "WfInstanceId", get(Routes.pathParams(r, "/oa/api/workflow/steps"), "wfInstanceId"));
                return w == null ? oaAnswer(0, "流程不存在", null) : oaDetail(w, false);
            }
        });
        s.onPrefix("/oa/api/workflow/detail", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject w = instance(oa, "WfInstanceId", get(Routes.pathParams(r, "/oa/api/workflow/detail"), "wfInstanceId"));
                return w == null ? oaAnswer(0, "流程不存在", null) : oaDetail(w, true);
            }
        });
        // 审批处理 stepState 1 同意 / 2 拒绝 of the teacher's current step.
        s.onPrefix("/oa/api/workflow/deal", new Route() {
            @Override
            public Object handle(Req r) {
                Map<String, String> p = Routes.pathParams(r, "/oa/api/workflow/deal");
                JsonObject w = instance(oa, "WfInstanceId", get(p, "wfInstanceId"));
                JsonObject now = w == null ? null : currentStep(w);
                if (now == null || !get(p, "stepId").equals(StandInServer.str(now, "stepId"))
                        || !get(p, "dealTeacherId").equals(StandInServer.str(now, "dealTeacherId"))) {
                    return oaAnswer(0, "没有待处理的步骤", null);
                }
                String state = get(p, "stepState");
                if (!"1".equals(state) && !"2".equals(state)) {
                    return oaAnswer(0, "stepState 错误", null);
                }
                now.addProperty("stepstate", state);
                now.addProperty("content", get(p, "dealContent"));
                now.addProperty("createtime", Routes.now() + ".0");
                return oaAnswer(1, "success", null);
            }
        });
    }

    /**
     * 健康打卡 of a role ("Stu" / "Teacher"): reports keyed by the person's number (who) and day,
     * trips keyed by tripWho and day.
     */
    static void registerHealth(final StandInServer s, final Store st, final String role, final String who,
                               final String tripWho) {
        final JsonArray reports = st.list("health" + role);
        final JsonArray trips = st.list("healthTrips" + role);
        s.on("/zhapp/oc/list" + role, new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonObject h : Routes.newestFirst(reports)) {
                    if (r.get(who).equals(StandInServer.str(h, who))) {
                        out.add(h);
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        // The day's report; a day without one gives the person's number alone, which the form sends back.
        s.on("/zhapp/oc/one" + role, new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject h = report(reports, who, r.get(who), r.get("createTime").replace('/', '-'));
                if (h != null) {
                    return h;
                }
                JsonObject blank = new JsonObject();
                blank.addProperty(who, r.get(who));
                return blank;
            }
        });
        Route insert = new Route() {
            @Override
            public Object handle(Req r) {
                if (r.get(who).isEmpty()) {
                    throw new Fail("缺少编号");
                }
                JsonObject old = report(reports, who, r.get(who), Routes.today());
                JsonObject h = new JsonObject();
                for (Map.Entry<String, String> e : r.fields.entrySet()) {
                    h.addProperty(e.getKey(), e.getValue());
                }
                h.addProperty("id", old == null ? Integer.parseInt(st.newId()) : old.get("id").getAsInt());
                h.addProperty("createTime", Routes.now());
                if (old != null) {
                    reports.remove(old);
                }
                reports.add(h);
                return new Msg(old == null ? "添加成功" : "编辑成功");
            }
        };
        s.on("/zhapp/oc/insert" + role, insert);
        if ("Stu".equals(role)) {
            // The older epidemic form (OutBreakAty) sends the student's day report here.
            s.on("/zhapp/oc/insert", insert);
        }
        s.on("/zhapp/oc/insertTrip" + role, new Route() {
            @Override
            public Object handle(Req r) {
                if (r.json == null || !r.json.isJsonArray()) {
                    throw new Fail("行程格式错误");
                }
                for (JsonElement e : r.json.getAsJsonArray()) {
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("id", Integer.parseInt(st.newId()));
                    t.addProperty("date", Routes.today());
                    for (String f : new String[]{"startTime", "endTime"}) {
                        // Shown and sent back as "yyyy-MM-dd HH:mm".
                        String v = StandInServer.str(t, f);
                        t.addProperty(f, v.length() > 16 ? v.substring(0, 16) : v);
                    }
                    trips.add(t);
                }
                return new Msg("保存成功");
            }
        });
        s.on("/zhapp/oc/trip" + role + "List", new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : trips) {
                    JsonObject t = e.getAsJsonObject();
                    if (r.get(tripWho).equals(StandInServer.str(t, tripWho)) && r.get("date").equals(StandInServer.str(t, "date"))) {
                        out.add(t);
                    }
                }
                return out;
            }
        });
        s.on("/zhapp/oc/del" + role, new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject t = Routes.find(trips, "id", r.get("id"));
                if (t == null) {
                    throw new Fail("行程不存在");
                }
                trips.remove(t);
                return new Msg("删除成功");
            }
        });
    }

    /**
     * 考勤: tasks {attendanceId, type, site, startTime, remark, status 1 进行中 / 2 已结束, accounts,
     * createTime}, newest first;
     * a check-in record per task and account keeps the device id (ime) and the position sent.
     */
    static void registerAttendance(final StandInServer s, final Store st) {
        final JsonArray tasks = st.list("kqTasks");
        final JsonArray done = st.list("kqRecords");
        s.on("/zhapp/kq/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String account = StandInServer.str(r.user, "account");
                JsonArray out = new JsonArray();
                for (JsonObject t : Routes.newestFirst(tasks)) {
                    if (t.getAsJsonArray("accounts").contains(StandInServer.prim(account))) {
                        JsonObject row = t.deepCopy();
                        row.remove("accounts");
                        row.add("id", t.get("attendanceId"));
                        row.addProperty("attendanceStatus", record(done, t, account) != null ? "1" : "2");
                        out.add(row);
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        s.on("/zhapp/kq/up", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String account = StandInServer.str(r.user, "account");
                String id = r.get("attendanceId").isEmpty() ? r.get("id") : r.get("attendanceId");
                JsonObject t = Routes.find(tasks, "attendanceId", id);
                if (t == null || !t.getAsJsonArray("accounts").contains(StandInServer.prim(account))) {
                    throw new Fail("不在该考勤名单中");
                }
                if (t.get("status").getAsInt() != 1) {
                    throw new Fail("考勤已结束");
                }
                if (record(done, t, account) != null) {
                    throw new Fail("已考勤");
                }
                for (JsonElement e : done) {
                    JsonObject d = e.getAsJsonObject();
                    if (!r.get("ime").isEmpty() && r.get("ime").equals(StandInServer.str(d, "ime"))
                            && id.equals(StandInServer.str(d, "attendanceId"))) {
                        return new Msg("同一设备只能考勤一个账号");
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("attendanceId", id);
                d.addProperty("account", account);
                for (String f : new String[]{"ime", "longitude", "latitude", "identification"}) {
                    d.addProperty(f, r.get(f));
                }
                d.addProperty("time", Routes.now());
                done.add(d);
                return new Msg("考勤成功");
            }
        });
    }

    static JsonObject record(JsonArray done, JsonObject task, String account) {
        for (JsonElement e : done) {
            JsonObject d = e.getAsJsonObject();
            if (StandInServer.str(task, "attendanceId").equals(StandInServer.str(d, "attendanceId"))
                    && account.equals(StandInServer.str(d, "account"))) {
                return d;
            }
        }
        return null;
    }

    static JsonObject report(JsonArray reports, String who, String number, String day) {
        for (JsonElement e : reports) {
            JsonObject h = e.getAsJsonObject();
            if (number.equals(StandInServer.str(h, who)) && StandInServer.str(h, "createTime").startsWith(day)) {
                return h;
            }
        }
        return null;
    }

    static JsonObject leave(Store st, String id) {
        JsonObject l = Routes.find(st.list("leaves"), "id", id);
        if (l == null) {
            throw new Fail("请假不存在");
        }
        return l;
    }

    /** A leave as the lists and details read it: status name and image URLs added. */
    static JsonObject leaveRow(StandInServer s, JsonObject l) {
        JsonObject row = l.deepCopy();
        row.addProperty("statusName", STATUS[l.get("status").getAsInt()]);
        JsonArray images = new JsonArray();
        for (String p : StandInServer.str(l, "leaveImages").split(",")) {
            if (!p.isEmpty()) {
                images.add(s.root() + "zhfile/" + p);
            }
        }
        row.add("leaveImageArr", images);
        return row;
    }

    /** The class teacher (bzr) user of the student's class, or null. */
    static JsonObject classTeacher(Store st, String account) {
        JsonObject stu = Routes.find(st.list("students"), "xsbh", account);
        for (JsonElement e : st.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (stu != null && u.has("teacherType") && u.getAsJsonObject("teacherType").get("bzr").getAsBoolean()
                    && u.getAsJsonObject("teacherType").getAsJsonArray("bjdms").contains(StandInServer.prim(StandInServer.str(stu, "bjdm")))) {
                return u;
            }
        }
        return null;
    }

    /** The data center's teachers and the OA's other staff. */
    static JsonArray staffArray(Store st) {
        JsonArray all = st.list("teachers").deepCopy();
        all.addAll(st.data.getAsJsonObject("leaveOa").getAsJsonArray("staff"));
        return all;
    }


    static String get(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || "null".equals(v) ? "" : v;
    }

    /** The OA's answer: its JSON {code, message, data} sent as a JSON string. */
    static Raw oaAnswer(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.addProperty("count", data.getAsJsonArray().size());
            o.add("data", data);
        }
        return oaRaw(o);
    }

    static Raw oaRaw(JsonObject o) {
        String text = StandInServer.GSON.toJson(StandInServer.GSON.toJson(o));
        return new Raw("application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** holidyDate and, for the applicant's view, the steps dealt with (dealDate). */
    static Raw oaDetail(JsonObject w, boolean withDeals) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("message", "success");
        JsonObject h = new JsonObject();
        for (String f : new String[]{"teacherName", "holidayType", "startTime", "endTime", "actualDays", "reason"}) {
            h.add(f, w.get(f));
        }
        o.add("holidyDate", h);
        if (withDeals) {
            JsonArray deals = new JsonArray();
            for (JsonElement e : w.getAsJsonArray("steps")) {
                if (!"0".equals(StandInServer.str(e.getAsJsonObject(), "stepstate"))) {
                    deals.add(e);
                }
            }
            o.add("dealDate", deals);
        }
        return oaRaw(o);
    }

    static JsonObject step(Store st, int no, String name, String teacher) {
        JsonObject t = Routes.find(staffArray(st), "gh", teacher);
        JsonObject step = new JsonObject();
        step.addProperty("stepId", String.valueOf(no));
        step.addProperty("stepname", name);
        step.addProperty("dealTeacherId", teacher);
        step.addProperty("firstname", t == null ? "" : StandInServer.str(t, "xm"));
        step.addProperty("stepstate", "0");
        return step;
    }

    static JsonObject instance(JsonObject oa, String field, String value) {
        return Routes.find(oa.getAsJsonArray("instances"), field, value);
    }

    /** The first step still to deal with, or null once refused or all approved. */
    static JsonObject currentStep(JsonObject w) {
        for (JsonElement e : w.getAsJsonArray("steps")) {
            String state = StandInServer.str(e.getAsJsonObject(), "stepstate");
            if ("2".equals(state)) {
                return null;
            }
            if ("0".equals(state)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 0 审批中, 1 已通过, 2 已拒绝. */
    static int finalState(JsonObject w) {
        int state = 1;
        for (JsonElement e : w.getAsJsonArray("steps")) {
            String s = StandInServer.str(e.getAsJsonObject(), "stepstate");
            if ("2".equals(s)) {
                return 2;
            }
            if ("0".equals(s)) {
                state = 0;
            }
        }
        return state;
    }
}
