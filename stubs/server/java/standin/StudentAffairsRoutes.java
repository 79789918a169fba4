/*
 * Registers the student-affairs routes on a StandInServer. Each route is an anonymous Route whose
 * handler reads and changes JSON arrays inside the store's studentAffairs object, so a record one
 * route adds (a card request, a reservation, an application, an answer sheet, a praise) is found
 * by the list and check routes that scan the same array. The area object, and in several sections
 * the arrays themselves, are looked up once inside register, and the handlers keep those same
 * instances for as long as they are registered. Handlers reply with a Msg or by throwing Fail, or
 * with a Raw JSON body from envelope: code 200 or 500, code 0 with status true, or code 1 for a
 * missing leaving-school item. The data-center routes reply through Routes.dataCenter. The
 * calendar, card, reservation, scholarship and questionnaire lists are paged by a 1-based page
 * number and a size.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import standin.StandInServer.Fail;
import standin.StandInServer.Msg;
import standin.StandInServer.Raw;
import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * Student affairs: student-card reissue requests and their three reviews, the data center's
 * teacher record and organisations, psychological consultation, scholarships, questionnaires,
 * the leaving-school flow, the school calendar and the step ranking. The campus systems answer in
 * their own JSON: consultation and questionnaires {code 200, msg, data}, scholarships {code 200,
 * message, data}, leaving school {code 0, status, message, data}, the data center {code 1, msg, data}.
 */
class StudentAffairsRoutes {

    static String s(JsonObject o, String f) {
        return StandInServer.str(o, f);
    }

    static void register(final StandInServer s) {
        final Store st = s.store();
        final JsonObject area = st.data.getAsJsonObject("studentAffairs");
        registerCards(s, st, area);
        registerConsult(s, st, area);
        registerScholarship(s, st, area);
        registerQuestionnaire(s, area);
        registerLeaving(s, area);

        // 校历: by start date, {total, rows} paged by offset (1-based page) and limit.
        s.on("/zhapp/v1/school/calendar/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                List<JsonObject> rows = Routes.sorted(area.getAsJsonArray("calendar"), "startDate", false);
                return Routes.page(Routes.array(rows), r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        registerSteps(s, st, area);
    }

    // ------------------------------------------------------------------ 学生证补办

    static void registerCards(final StandInServer s, final Store st, final JsonObject area) {
        // A student sees the own requests; a teacher those whose class teacher (c), college office
        // (o) or school (s) reviewer is the caller; classBm and name narrow the list.
        s.on("/zhapp/s/card/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String me = s(r.user, "account");
                boolean student = "2".equals(s(r.user, "userType"));
                JsonArray out = new JsonArray();
                for (JsonObject c : Routes.sorted(area.getAsJsonArray("cards"), "create_time", true)) {
                    boolean mine = student ? me.equals(s(c, "account"))
                            : me.equals(s(c, "c_account")) || me.equals(s(c, "o_account")) || me.equals(s(c, "s_account"));
                    if (mine && Routes.same(c, "class_bm", r.get("classBm")) && s(c, "name").contains(r.get("name"))) {
                        out.add(c);
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        // 申请: the reviewers are the class's class teacher, the college's office and the school.
        s.on("/zhapp/s/card/report", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                if (r.get("name").isEmpty() || r.get("stuNo").isEmpty()) {
                    throw new Fail("未取得学生信息，请稍后再试");
                }
                if (r.get("reason").trim().isEmpty()) {
                    throw new Fail("请填写申请理由");
                }
                JsonObject c = new JsonObject();
                c.addProperty("id", Integer.parseInt(st.newId()));
                c.addProperty("account", s(r.user, "account"));
                c.addProperty("name", r.get("name"));
                c.addProperty("stu_no", Long.parseLong(r.get("stuNo")));
                c.addProperty("org_name", r.get("yxmc"));
                c.addProperty("org_bm", r.get("yxbm"));
                c.addProperty("class_mc", r.get("classMc"));
                c.addProperty("class_bm", r.get("classBm"));
                c.addProperty("date_birth", r.get("dateBirth"));
                c.addProperty("home_address", r.get("homeAddress"));
                c.addProperty("card", r.get("card"));
                c.addProperty("teacher_charge", r.get("teacherCharge"));
                c.addProperty("travel_range", r.get("travelRange"));
                c.addProperty("reason", r.get("reason"));
                c.addProperty("create_time", Routes.now());
                c.addProperty("c_account", classTeacher(st, r.get("classBm")));
                c.addProperty("o_account", s(area.getAsJsonObject("cardOffice"), r.get("yxbm")));
                c.addProperty("s_account", s(area, "cardSchool"));
                for (String stage : new String[]{"c_opinion", "o_opinion", "s_opinion"}) {
                    c.addProperty(stage, "");
                }
                for (String stage : new String[]{"t_status", "x_status", "s_status"}) {
                    c.addProperty(stage, "0");
                }
                area.getAsJsonArray("cards").add(c);
                return new Msg("申请已提交");
            }
        });
        // 审核: the caller's own stage (c, then o, then s, as the list picks it), once, in order.
        s.on("/zhapp/s/card/cApprove", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject c = Routes.find(area.getAsJsonArray("cards"), "id", r.get("id"));
                if (c == null) {
                    throw new Fail("申请不存在");
                }
                String[][] stages = {{"c_account", "t_status", "c_opinion"}, {"o_account", "x_status", "o_opinion"},
                        {"s_account", "s_status", "s_opinion"}};
                for (int i = 0; i < stages.length; i++) {
                    if (s(r.user, "account").equals(s(c, stages[i][0]))) {
                        if (!"0".equals(s(c, stages[i][1]))) {
                            throw new Fail("该申请已审核");
                        }
                        if (i > 0 && !"1".equals(s(c, stages[i - 1][1]))) {
                            throw new Fail("上一级尚未审核通过");
                        }
                        if (!"1".equals(r.get("status")) && !"2".equals(r.get("status"))) {
                            throw new Fail("审核状态错误");
                        }
                        c.addProperty(stages[i][1], r.get("status"));
                        c.addProperty(stages[i][2], r.get("opinion"));
                        return new Msg("1".equals(r.get("status")) ? "审核通过" : "已拒绝");
                    }
                }
                throw new Fail("您不是该申请的审核人");
            }
        });

        // 数据中心: all colleges, the classes of a college.
        s.on("/datacenter/api/org/all", new Route() {
            @Override
            public Object handle(Req r) {
                return Routes.dataCenter(st, r, area.getAsJsonArray("colleges").deepCopy());
            }
        });
        s.on("/datacenter/api/org/retrieve", new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : area.getAsJsonArray("classes")) {
                    if (r.get("zzdm").equals(s(e.getAsJsonObject(), "zzdm"))) {
                        out.add(e);
                    }
                }
                return Routes.dataCenter(st, r, out);
            }
        });
    }

    /** The class teacher of a class: the teacher whose login type is bzr for it. */
    static String classTeacher(Store st, String bjdm) {
        for (JsonElement e : st.list("users")) {
            JsonObject t = e.getAsJsonObject().getAsJsonObject("teacherType");
            if (t != null && t.get("bzr").getAsBoolean() && t.getAsJsonArray("bjdms").contains(StandInServer.prim(bjdm))) {
                return s(e.getAsJsonObject(), "account");
            }
        }
        return "";
    }


    // ------------------------------------------------------------------ 心理咨询

    static void registerConsult(final StandInServer s, final Store st, final JsonObject area) {
        s.on("/consult/api/consultant/list", new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray out = new JsonArray();
                for (JsonElement e : area.getAsJsonArray("consultRooms")) {
                    JsonObject room = e.getAsJsonObject().deepCopy();
                    room.remove("slots");
                    out.add(room);
                }
                return ok200("msg", out);
            }
        });
        // 排班: the room's slots on each of the next seven days; status 0 once someone holds it.
        s.on("/consult/api/consultant/schedule", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject room = Routes.find(area.getAsJsonArray("consultRooms"), "id", r.get("id"));
                if (room == null) {
                    return fail("msg", "咨询室不存在");
                }
                JsonArray days = new JsonArray();
                Calendar c = Calendar.getInstance();
                for (int i = 0; i < 7; i++) {
                    c.add(Calendar.DAY_OF_MONTH, 1);
                    String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
                    JsonArray teachers = new JsonArray();
                    for (JsonElement e : room.getAsJsonArray("slots")) {
                        JsonObject slot = e.getAsJsonObject().deepCopy();
                        slot.addProperty("status", held(area, s(slot, "teacherId"), day, s(slot, "time")) == null ? 1 : 0);
                        teachers.add(slot);
                    }
                    JsonObject d = new JsonObject();
                    d.addProperty("date", day);
                    d.addProperty("week", "日一二三四五六".substring(c.get(Calendar.DAY_OF_WEEK) - 1, c.get(Calendar.DAY_OF_WEEK)));
                    d.add("reservationTeachers", teachers);
                    days.add(d);
                }
                return ok200("msg", days);
            }
        });
        s.on("/consult/api/category/list", new Route() {
            @Override
            public Object handle(Req r) {
                return ok200("msg", area.getAsJsonArray("consultTypes").deepCopy());
            }
        });
        // 预约: a free slot of a consultant, with the self-assessment and the three answers.
        s.on("/consult/api/reservation/apply", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject slot = null;
                String roomName = "";
                for (JsonElement e : area.getAsJsonArray("consultRooms")) {
                    JsonObject found = Routes.find(e.getAsJsonObject().getAsJsonArray("slots"), "teacherId", r.get("teacherId"));
                    if (found != null && found.get("time").getAsString().equals(r.get("time"))) {
                        slot = found;
                        roomName = s(e.getAsJsonObject(), "name");
                    }
                }
                if (slot == null || r.get("day").isEmpty()) {
                    return fail("msg", "该时段不可预约");
                }
                if (held(area, r.get("teacherId"), r.get("day"), r.get("time")) != null) {
                    return fail("msg", "该时段已被预约");
                }
                JsonArray types = new JsonArray();
                for (JsonElement id : r.json.getAsJsonObject().getAsJsonArray("consultationTypeList")) {
                    JsonObject type = Routes.find(area.getAsJsonArray("consultTypes"), "id", id.getAsString());
                    if (type == null) {
                        return fail("msg", "请选择咨询类别");
                    }
                    types.add(s(type, "name"));
                }
                JsonObject v = new JsonObject();
                v.addProperty("id", Integer.parseInt(st.newId()));
                v.addProperty("account", s(r.user, "account"));
                v.addProperty("teacherId", slot.get("teacherId").getAsInt());
                v.addProperty("teacherName", s(slot, "name"));
                v.addProperty("day", r.get("day"));
                v.addProperty("time", r.get("time"));
                v.addProperty("location", roomName);
                v.add("consultationTypeList", types);
                for (String f : new String[]{"physicalConditions", "tremendousInfluence", "wantCounseling"}) {
                    v.addProperty(f, r.get(f));
                }
                v.addProperty("selfScore", r.getInt("selfScore", 0));
                v.addProperty("appointmentStatus", 1);
                v.addProperty("createTime", Routes.now());
                area.getAsJsonArray("reservations").add(v);
                return ok200("msg", null);
            }
        });
        // 记录: type 0 = all the caller's reservations, type 1 = those that took place (预约成功).
        s.on("/consult/api/reservation/records", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray rows = new JsonArray();
                for (JsonObject v : Routes.sorted(area.getAsJsonArray("reservations"), "createTime", true)) {
                    if (s(r.user, "account").equals(s(v, "account"))
                            && (r.getInt("type", 0) == 0 || v.get("appointmentStatus").getAsInt() == 3)) {
                        JsonObject row = v.deepCopy();
                        row.addProperty("initiatorName", s(r.user, "name"));
                        row.addProperty("timeStr", s(v, "day") + " " + s(v, "time"));
                        rows.add(row);
                    }
                }
                return ok200("msg", paged(rows, "totalCount", "dataList", r.getInt("page", 1), r.getInt("size", 10)));
            }
        });
        // 撤销 (1 待审核 -> 5) or 确认回执 (2 待确认 -> 3), on the caller's own reservation.
        s.on("/consult/api/reservation/cancel", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject v = Routes.find(area.getAsJsonArray("reservations"), "id", r.get("id"));
                int from = "5".equals(r.get("status")) ? 1 : "3".equals(r.get("status")) ? 2 : -1;
                if (v == null || !s(r.user, "account").equals(s(v, "account")) || v.get("appointmentStatus").getAsInt() != from) {
                    return fail("msg", "该预约不能进行此操作");
                }
                v.addProperty("appointmentStatus", r.getInt("status", 0));
                return ok200("msg", null);
            }
        });
    }

    /** The reservation that holds a consultant's slot on a day (not cancelled nor failed), or null. */
    static JsonObject held(JsonObject area, String teacherId, String day, String time) {
        for (JsonElement e : area.getAsJsonArray("reservations")) {
            JsonObject v = e.getAsJsonObject();
            int status = v.get("appointmentStatus").getAsInt();
            if (teacherId.equals(s(v, "teacherId")) && day.equals(s(v, "day")) && time.equals(s(v, "time"))
                    && status != 4 && status != 5) {
                return v;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ 奖学金

    static void registerScholarship(final StandInServer s, final Store st, final JsonObject area) {
        final JsonArray prizes = area.getAsJsonArray("scholarships");
        final JsonArray apps = area.getAsJsonArray("applications");
        // Every prize with the caller's application (if any); applyStatus while open and not applied.
        s.on("/scholarship/api/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray rows = new JsonArray();
                for (JsonElement e : prizes) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject a = mine(apps, "prizeId", s(p, "prizeId"), s(r.user, "account"));
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"prizeId", "scholarshipName", "prizeName", "requirement", "endDate"}) {
                        row.add(f, p.get(f));
                    }
                    row.addProperty("applicationId", a == null ? "" : s(a, "applicationId"));
                    row.addProperty("status", a == null ? "NO" : s(a, "status"));
                    row.addProperty("prizeStatus", a == null ? "NO" : s(a, "prizeStatus"));
                    row.addProperty("fileStatus", a == null ? "NO" : s(a, "fileStatus"));
                    row.addProperty("applyStatus", a == null && Routes.today().compareTo(s(p, "endDate")) <= 0);
                    rows.add(row);
                }
                return ok200("message", paged(rows, "total", "list", r.getInt("pageNum", 1), r.getInt("pageSz", 10)));
            }
        });
        s.on("/scholarship/api/apply", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject body = r.json.getAsJsonObject();
                JsonArray reasons = body.has("reasons") ? body.getAsJsonArray("reasons") : new JsonArray();
                for (JsonElement e : reasons) {
                    if (s(e.getAsJsonObject(), "reason").trim().isEmpty()) {
                        return fail("message", "申请理由不能为空");
                    }
                }
                if (reasons.size() == 0 || !body.has("prizeIds") || body.getAsJsonArray("prizeIds").size() == 0) {
                    return fail("message", "请填写申请理由");
                }
                for (JsonElement id : body.getAsJsonArray("prizeIds")) {
                    JsonObject p = Routes.find(prizes, "prizeId", id.getAsString());
                    if (p == null || Routes.today().compareTo(s(p, "endDate")) > 0) {
                        return fail("message", "该奖项不在申请时间内");
                    }
                    if (mine(apps, "prizeId", id.getAsString(), s(r.user, "account")) != null) {
                        return fail("message", "您已申请过该奖项");
                    }
                }
                for (JsonElement id : body.getAsJsonArray("prizeIds")) {
                    JsonObject a = new JsonObject();
                    a.addProperty("applicationId", st.newId());
                    a.addProperty("prizeId", id.getAsLong());
                    a.addProperty("account", s(r.user, "account"));
                    a.add("reasons", reasons.deepCopy());
                    a.addProperty("status", "SUBMIT");
                    a.addProperty("prizeStatus", "NO");
                    a.addProperty("fileStatus", "NO");
                    a.addProperty("evaluation", "");
                    apps.add(a);
                }
                return ok200("message", null);
            }
        });
        // 详情: the caller's application with its prize's requirement and files.
        s.on("/scholarship/api/detail", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject a = Routes.find(apps, "applicationId", r.get("id"));
                if (a == null || !s(r.user, "account").equals(s(a, "account"))) {
                    return fail("message", "申请不存在");
                }
                JsonObject p = Routes.find(prizes, "prizeId", s(a, "prizeId"));
                JsonObject data = new JsonObject();
                data.add("scholarshipName", p.get("scholarshipName"));
                data.add("requirement", p.get("requirement"));
                data.add("files", p.get("files"));
                data.add("evaluation", a.get("evaluation"));
                data.add("reasons", a.get("reasons"));
                return ok200("message", data);
            }
        });
        // 获奖记录: the caller's applications that won.
        s.on("/scholarship/api/awards", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray rows = new JsonArray();
                for (JsonElement e : apps) {
                    JsonObject a = e.getAsJsonObject();
                    if (s(r.user, "account").equals(s(a, "account")) && "WIN".equals(s(a, "prizeStatus"))) {
                        JsonObject p = Routes.find(prizes, "prizeId", s(a, "prizeId"));
                        JsonObject row = new JsonObject();
                        for (String f : new String[]{"scholarshipName", "prizeName", "schoolYear", "money", "year"}) {
                            row.add(f, p.get(f));
                        }
                        rows.add(row);
                    }
                }
                return ok200("message", paged(rows, "total", "list", r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
            }
        });
        s.onPrefix("/scholarship/files/", new Route() {
            @Override
            public Object handle(Req r) {
                String text = s(area.getAsJsonObject("scholarshipFiles"), r.path.substring("/scholarship/files/".length()));
                if (text.isEmpty()) {
                    throw new Fail("文件不存在");
                }
                return new Raw("text/plain;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    /** The account's record whose field equals value (an application of a prize, an answer sheet), or null. */
    static JsonObject mine(JsonArray list, String field, String value, String account) {
        for (JsonElement e : list) {
            JsonObject a = e.getAsJsonObject();
            if (value.equals(s(a, field)) && account.equals(s(a, "account"))) {
                return a;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ 问卷调查

    static void registerQuestionnaire(final StandInServer s, final JsonObject area) {
        final JsonArray all = area.getAsJsonArray("questionnaires");
        final JsonArray answers = area.getAsJsonArray("answers");
        // 待填写: open questionnaires the caller has not answered; 已填写 (review): those answered.
        s.on("/questionnaire/api/list", listOf(all, answers, false));
        s.on("/questionnaire/api/review/list", listOf(all, answers, true));
        // 题目: the questionnaire of the id, or without an id the self-assessment.
        s.on("/questionnaire/api/detail", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject q = questionnaire(all, r.get("id"));
                if (q == null) {
                    return fail("msg", "问卷不存在");
                }
                JsonObject data = new JsonObject();
                data.add("id", q.get("id"));
                data.add("title", q.get("title"));
                data.add("questionList", q.get("questionList"));
                return ok200("msg", data);
            }
        });
        // 提交: once per user, every question answered with options of that question.
        s.on("/questionnaire/api/submit", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject q = questionnaire(all, r.get("id"));
                JsonObject body = r.json.getAsJsonObject();
                if (q == null || !body.has("submitQuestionNaireDto")) {
                    return fail("msg", "问卷不存在");
                }
                if (!q.has("selfAssessment") && mine(answers, "questionnaireId", s(q, "id"), s(r.user, "account")) != null) {
                    return fail("msg", "您已提交过该问卷");
                }
                JsonObject given = new JsonObject();
                for (JsonElement e : body.getAsJsonObject("submitQuestionNaireDto").getAsJsonArray("questionList")) {
                    JsonObject dto = e.getAsJsonObject();
                    JsonArray rows = new JsonArray();
                    for (JsonElement d : dto.getAsJsonArray("sectionDtoList")) {
                        JsonObject sec = d.getAsJsonObject();
                        JsonObject row = new JsonObject();
                        row.add("sectionId", sec.get("id"));
                        row.add("weight", sec.get("weight"));
                        row.add("answerContent", sec.get("text"));
                        rows.add(row);
                    }
                    given.add(s(dto, "questionId"), rows);
                }
                for (JsonElement e : q.getAsJsonArray("questionList")) {
                    JsonArray got = given.getAsJsonArray(s(e.getAsJsonObject(), "id"));
                    if (got == null || got.size() == 0) {
                        return fail("msg", "请完成全部题目");
                    }
                }
                JsonObject a = new JsonObject();
                a.add("questionnaireId", q.get("id"));
                a.addProperty("account", s(r.user, "account"));
                a.add("answers", given);
                a.addProperty("submitTime", Routes.now());
                answers.add(a);
                return ok200("msg", null);
            }
        });
        // 我的答卷: {questionId: [{sectionId, weight, answerContent}]}.
        s.on("/questionnaire/api/answer/detail", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject a = mine(answers, "questionnaireId", r.get("id"), s(r.user, "account"));
                if (a == null) {
                    return fail("msg", "您尚未填写该问卷");
                }
                return ok200("msg", a.get("answers"));
            }
        });
    }

    static Route listOf(final JsonArray all, final JsonArray answers, final boolean answered) {
        return new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray rows = new JsonArray();
                for (JsonElement e : all) {
                    JsonObject q = e.getAsJsonObject();
                    boolean done = mine(answers, "questionnaireId", s(q, "id"), s(r.user, "account")) != null;
                    if (!q.has("selfAssessment") && done == answered
                            && (answered || Routes.today().compareTo(s(q, "endTime")) <= 0)) {
                        int count = 0;
                        for (JsonElement a : answers) {
                            count += s(q, "id").equals(s(a.getAsJsonObject(), "questionnaireId")) ? 1 : 0;
                        }
                        JsonObject row = new JsonObject();
                        for (String f : new String[]{"id", "title", "startTime", "endTime"}) {
                            row.add(f, q.get(f));
                        }
                        row.addProperty("submitCount", count);
                        rows.add(row);
                    }
                }
                return ok200("msg", paged(rows, "totalCount", "dataList", r.getInt("page", 1), r.getInt("size", 10)));
            }
        };
    }

    static JsonObject questionnaire(JsonArray all, String id) {
        for (JsonElement e : all) {
            JsonObject q = e.getAsJsonObject();
            if (id.isEmpty() ? q.has("selfAssessment") : id.equals(s(q, "id"))) {
                return q;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ 学生离校

    static void registerLeaving(final StandInServer s, final JsonObject area) {
        final JsonArray flows = area.getAsJsonArray("leavingFlows");
        // A student's own flows; a teacher's: those of the students of the classes in the login type.
        s.on("/lixiao/api/flow/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray out = new JsonArray();
                for (JsonElement e : flows) {
                    if (canSee(r.user, e.getAsJsonObject())) {
                        JsonObject f = new JsonObject();
                        f.add("flowId", e.getAsJsonObject().get("flowId"));
                        f.add("flowName", e.getAsJsonObject().get("flowName"));
                        out.add(f);
                    }
                }
                return leaving(out);
            }
        });
        s.on("/lixiao/api/flow/steps", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray out = new JsonArray();
                for (JsonElement e : flows) {
                    JsonObject f = e.getAsJsonObject();
                    if (r.get("flowId").equals(s(f, "flowId")) && canSee(r.user, f)) {
                        JsonObject row = new JsonObject();
                        for (String k : new String[]{"flowId", "flowName", "startFlowTime", "flowAudit"}) {
                            row.add(k, f.get(k));
                        }
                        JsonArray items = new JsonArray();
                        for (JsonElement i : f.getAsJsonArray("items")) {
                            JsonObject item = new JsonObject();
                            for (String k : new String[]{"itemId", "itemName", "itemAudit"}) {
                                item.add(k, i.getAsJsonObject().get(k));
                            }
                            items.add(item);
                        }
                        row.add("itemAuditList", items);
                        out.add(row);
                    }
                }
                return leaving(out);
            }
        });
        s.on("/lixiao/api/flow/student", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject f = Routes.find(flows, "flowId", r.get("flowId"));
                JsonObject item = f == null || !canSee(r.user, f) ? null : Routes.find(f.getAsJsonArray("items"), "itemId", r.get("itemId"));
                if (item == null) {
                    return Routes.json(envelope(1, "message", "事项不存在", null));
                }
                JsonObject m = new JsonObject();
                for (String k : new String[]{"itemName", "isMustDeal", "auditDepartment", "auditUserName", "illustration"}) {
                    m.add(k, item.get(k));
                }
                JsonObject data = new JsonObject();
                data.add("flowItemManagement", m);
                data.add("itemAuditDetailVos", item.get("details"));
                data.add("ItemAuditRemarkVo", item.get("remarks"));
                return leaving(data);
            }
        });
    }

    static boolean canSee(JsonObject user, JsonObject flow) {
        JsonObject type = user.getAsJsonObject("teacherType");
        return s(user, "account").equals(s(flow, "account"))
                || type != null && type.getAsJsonArray("bjdms").contains(StandInServer.prim(s(flow, "bjdm")));
    }

    /** {code 0, status true, message, data}. */
    static Raw leaving(JsonElement data) {
        JsonObject out = envelope(0, "message", "成功", data);
        out.addProperty("status", true);
        return Routes.json(out);
    }

    // ------------------------------------------------------------------ 步数排行

    static void registerSteps(final StandInServer s, final Store st, final JsonObject area) {
        // The caller's class (a teacher's: college): today's reports of its users and the
        // classmates of the data, by steps; praises count per person and day.
        s.on("/zhapp/v1/step/class/ranking", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String group = group(st, r.user);
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonElement e : st.list("steps")) {
                    JsonObject step = e.getAsJsonObject();
                    JsonObject u = Routes.find(st.list("users"), "userId", s(step, "userId"));
                    if (Routes.today().equals(s(step, "date")) && u != null && group.equals(group(st, u))) {
                        JsonObject p = Routes.profile(u);
                        JsonObject row = new JsonObject();
                        row.addProperty("stepNumberId", step.get("id").getAsInt());
                        row.addProperty("userNo", s(u, "account"));
                        row.addProperty("userName", s(u, "name"));
                        row.addProperty("hphoto", Routes.url(s, s(p, "hphoto")));
                        row.addProperty("descInfo", s(p, "descInfo"));
                        row.add("stepNumber", step.get("stepNumber"));
                        rows.add(row);
                    }
                }
                for (JsonElement e : area.getAsJsonArray("stepClassmates")) {
                    if (group.equals(s(e.getAsJsonObject(), "group"))) {
                        JsonObject row = e.getAsJsonObject().deepCopy();
                        row.remove("group");
                        row.addProperty("hphoto", Routes.url(s, s(row, "hphoto")));
                        rows.add(row);
                    }
                }
                Collections.sort(rows, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return b.get("stepNumber").getAsInt() - a.get("stepNumber").getAsInt();
                    }
                });
                JsonArray out = new JsonArray();
                for (JsonObject row : rows) {
                    int praises = 0;
                    boolean mine = false;
                    for (JsonElement e : area.getAsJsonArray("stepPraises")) {
                        JsonObject p = e.getAsJsonObject();
                        if (s(row, "userNo").equals(s(p, "userNo")) && Routes.today().equals(s(p, "date"))) {
                            praises++;
                            mine |= s(r.user, "account").equals(s(p, "by"));
                        }
                    }
                    row.addProperty("ranking", out.size() + 1);
                    row.addProperty("praiseNumber", praises);
                    row.addProperty("isSelf", s(r.user, "account").equals(s(row, "userNo")) ? 1 : 0);
                    row.addProperty("isOk", mine ? 1 : 0);
                    out.add(row);
                }
                JsonObject obj = new JsonObject();
                obj.add("studentStepNumbers", out);
                return obj;
            }
        });
        s.on("/zhapp/v1/step/praise", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String owner = stepOwner(st, area, r.get("stepNumberId"));
                if (owner.equals(s(r.user, "account"))) {
                    throw new Fail("不能给自己点赞");
                }
                if (praise(area, owner, s(r.user, "account")) >= 0) {
                    throw new Fail("今天已点过赞");
                }
                JsonObject p = new JsonObject();
                p.addProperty("userNo", owner);
                p.addProperty("date", Routes.today());
                p.addProperty("by", s(r.user, "account"));
                area.getAsJsonArray("stepPraises").add(p);
                return new Msg("点赞成功");
            }
        });
        s.on("/zhapp/v1/step/praise/cancel", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                int i = praise(area, stepOwner(st, area, r.get("stepNumberId")), s(r.user, "account"));
                if (i < 0) {
                    throw new Fail("尚未点赞");
                }
                area.getAsJsonArray("stepPraises").remove(i);
                return new Msg("已取消点赞");
            }
        });
    }

    /** A student's class, a teacher's college (the data center's records). */
    static String group(Store st, JsonObject user) {
        JsonObject stu = Routes.find(st.list("students"), "xsbh", s(user, "account"));
        JsonObject t = Routes.find(st.list("teachers"), "gh", s(user, "account"));
        return stu != null ? s(stu, "bjdm") : t != null ? s(t, "zzdm") : "";
    }

    /** The account whose step record (a user's report or a classmate of the data) has the id. */
    static String stepOwner(Store st, JsonObject area, String id) {
        JsonObject step = Routes.find(st.list("steps"), "id", id);
        if (step != null) {
            return s(step, "account");
        }
        JsonObject mate = Routes.find(area.getAsJsonArray("stepClassmates"), "stepNumberId", id);
        if (mate == null) {
            throw new Fail("步数记录不存在");
        }
        return s(mate, "userNo");
    }

    /** The index of today's praise of owner by the account, or -1. */
    static int praise(JsonObject area, String owner, String by) {
        JsonArray all = area.getAsJsonArray("stepPraises");
        for (int i = 0; i < all.size(); i++) {
            JsonObject p = all.get(i).getAsJsonObject();
            if (owner.equals(s(p, "userNo")) && by.equals(s(p, "by")) && Routes.today().equals(s(p, "date"))) {
                return i;
            }
        }
        return -1;
    }

    // ------------------------------------------------------------------ helpers

    /** A campus system's own answer: {code, msgKey: msg, data (when there is)}. */
    static JsonObject envelope(int code, String msgKey, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty(msgKey, msg);
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    /** {code 200, msg or message, data}. */
    static Raw ok200(String msgKey, JsonElement data) {
        return Routes.json(envelope(200, msgKey, "成功", data));
    }

    /** {countKey: all rows, listKey: the rows of the 1-based page}. */
    static JsonObject paged(JsonArray rows, String countKey, String listKey, int page, int size) {
        JsonObject data = new JsonObject();
        data.addProperty(countKey, rows.size());
        data.add(listKey, Routes.page(rows, page, size).get("rows"));
        return data;
    }

    static Raw fail(String msgKey, String msg) {
        return Routes.json(envelope(500, msgKey, msg, null));
    }

}
