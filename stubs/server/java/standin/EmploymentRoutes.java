package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import standin.StandInServer.Fail;
import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * 勤工俭学 (qgzx/), 就业系统 (jy/) and the bank-card binding (bankcard/). Their answers are their
 * own JSON, not the envelope: work-study {code 0 = success, msg, data} (the apply answers
 * {status, msg}); employment {Code 1 = success, Message, Data}; bank card a text that says 成功 or
 * 失败.
 */
class EmploymentRoutes {

    /** Resume sections: path name, then pairs of the save call's form field and the record's field. */
    static final String[][] SECTIONS = {
            {"Skills", "name", "Skill", "level", "SkilledDegree"},
            {"Language", "name", "Language", "level", "MasteDegree", "readwritelevel", "ReadWwrite", "listensaylevel", "ListenSay"},
            {"Certificate", "name", "CertificateName", "startyear", "BegingYear", "endyear", "EndYear", "grantdate", "GrantDate",
                    "grantorg", "GrantOrg"},
            {"Education", "name", "SchoolName", "startdate", "BeginDate", "enddate", "EndDate", "studymode", "StudyMode",
                    "studycontent", "TrainContent"},
            {"Social", "name", "ActivityTheme", "address", "ActivityLocation", "content", "ActivityCcontent", "enlightenment",
                    "Enlightenment", "year", "SchoolYear", "date", "ActivityDate"}};

    /** The resume fields that CVEdit sends and MyCV reads back. */
    static final String[] CV_FIELDS = {"Intention", "MonthlyPay", "WorkingPlace", "SpecialHobby", "Letter", "SelfIntroduction",
            "Industry", "ComputerGrade", "Photo", "Height", "Weight", "Marital", "Health"};

    static void register(final StandInServer s) {
        final Store st = s.store();
        final JsonObject ws = st.data.getAsJsonObject("workStudy");
        final JsonObject jy = st.data.getAsJsonObject("employment");

        // 岗位列表: {page, size, jobName}; canApply 1 while the deadline has not passed and the caller
        // has not applied.
        s.on("/qgzx/api/post/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray rows = new JsonArray();
                for (JsonElement e : ws.getAsJsonArray("posts")) {
                    JsonObject p = e.getAsJsonObject();
                    if (StandInServer.str(p, "jobName").contains(r.get("jobName").trim())) {
                        JsonObject row = pick(p, "jobId", "jobName", "unitName", "unitDesp");
                        row.addProperty("endTime", StandInServer.str(p, "appliDeadline"));
                        row.addProperty("canApply", canApply(ws, p, r) == null ? 1 : 0);
                        rows.add(row);
                    }
                }
                return qg(list(Routes.page(rows, r.getInt("page", 1), r.getInt("size", 10))));
            }
        });
        s.on("/qgzx/api/post/detail", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject p = Routes.find(ws.getAsJsonArray("posts"), "jobId", r.get("id"));
                if (p == null) {
                    return fail("code", 1, "msg", "岗位不存在");
                }
                return qg(p);
            }
        });
        // 岗位申请 (JSON): stored as 待审核; the bank name is the caller's bound card's.
        s.on("/qgzx/api/post/apply", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject p = Routes.find(ws.getAsJsonArray("posts"), "jobId", r.get("jobId"));
                String why = p == null ? "岗位不存在" : canApply(ws, p, r);
                if (why == null && r.get("bankNo").isEmpty()) {
                    why = "请先绑定银行卡";
                }
                if (why != null) {
                    return fail("status", false, "msg", why);
                }
                JsonObject a = new JsonObject();
                a.addProperty("applyId", Integer.parseInt(st.newId()));
                a.add("jobId", p.get("jobId"));
                a.addProperty("account", StandInServer.str(r.user, "account"));
                for (String f : new String[]{"bankNo", "bankAddress", "economy", "learn", "work", "know", "hobby", "spareTime"}) {
                    a.addProperty(f, r.get(f));
                }
                if (r.get("bankAddress").isEmpty()) {
                    a.addProperty("bankAddress", StandInServer.str(Routes.profile(r.user), "yhmc"));
                }
                for (String f : new String[]{"fistAutidResult", "schoolFirstAuditResult", "schoolFinalResult"}) {
                    a.addProperty(f, "待审核");
                }
                a.addProperty("interview", "否");
                a.addProperty("createTime", Routes.now());
                ws.getAsJsonArray("applies").add(a);
                JsonObject out = new JsonObject();
                out.addProperty("status", true);
                out.addProperty("msg", "申请成功");
                return Routes.json(out);
            }
        });
        // 投递反馈: the caller's applications, newest first; 我的岗位: those the unit took on.
        s.on("/qgzx/api/apply/feedback", new Route() {
            @Override
            public Object handle(Req r) {
                return qg(list(Routes.page(applies(ws, r, false, "fistAutidResult", "schoolFirstAuditResult",
                        "schoolFinalResult", "interview", "interTime", "interAdd"), r.getInt("page", 1), r.getInt("size", 10))));
            }
        });
        s.on("/qgzx/api/post/mine", new Route() {
            @Override
            public Object handle(Req r) {
                return qg(list(Routes.page(applies(ws, r, true, "reason", "startTime", "endTime"),
                        r.getInt("page", 1), r.getInt("size", 10))));
            }
        });
        // 投递材料: one of the caller's applications with the student's data-center record.
        s.on("/qgzx/api/apply/submit", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject a = Routes.find(ws.getAsJsonArray("applies"), "applyId", r.get("applyId"));
                String account = StandInServer.str(r.user, "account");
                if (a == null || !account.equals(StandInServer.str(a, "account"))) {
                    return fail("status", false, "msg", "申请不存在");
                }
                JsonObject stu = Routes.find(st.list("students"), "xsbh", account);
                JsonObject d = pick(a, "bankNo", "bankAddress", "economy", "learn", "work", "know", "hobby", "spareTime");
                String[] from = {"xsxm", "xb", "mzmc", "zzmc", "bjmc", "csrq", "lxdh", "yx"};
                String[] to = {"stuName", "gender", "nation", "college", "classes", "birthday", "mobile", "email"};
                for (int i = 0; stu != null && i < from.length; i++) {
                    d.addProperty(to[i], StandInServer.str(stu, from[i]));
                }
                JsonObject out = qgBody(d);
                out.addProperty("status", true);
                return Routes.json(out);
            }
        });
        // 补贴与工作记录 (GET ?userkey=): the caller's subsidies and paid work.
        s.on("/qgzx/api/work/history", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String account = StandInServer.str(r.user, "account");
                JsonObject d = new JsonObject();
                JsonArray sub = new JsonArray();
                for (JsonElement e : ws.getAsJsonArray("subsidies")) {
                    if (account.equals(StandInServer.str(e.getAsJsonObject(), "account"))) {
                        sub.add(pick(e.getAsJsonObject(), "name", "amount", "subsidyDate"));
                    }
                }
                JsonArray work = new JsonArray();
                for (JsonObject pay : pays(ws, account)) {
                    JsonObject w = pick(pay, "jobName", "actualPayment");
                    w.addProperty("workTime", StandInServer.str(pay, "month"));
                    work.add(w);
                }
                d.add("subsidize", sub);
                d.add("historyWork", work);
                return qg(d);
            }
        });
        // 薪酬发放记录 (JSON {page, size, sn}): newest month first.
        s.on("/qgzx/api/pay/list", new Route() {
            @Override
            public Object handle(Req r) {
                JsonArray rows = new JsonArray();
                for (JsonObject pay : pays(ws, r.get("sn"))) {
                    rows.add(pay);
                }
                return qg(list(Routes.page(rows, r.getInt("page", 1), r.getInt("size", 10))));
            }
        });

        // 银行卡绑定 (GET ?s=api/abaPush/in_up_banks&userkey&YHZH&YHZHDM&YHMC): the caller's card.
        s.on("/bankcard/", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject out = new JsonObject();
                if (!"api/abaPush/in_up_banks".equals(r.get("s")) || !r.get("YHZH").matches("\\d{12,19}")) {
                    out.addProperty("msg", "绑定失败：银行卡号应为12至19位数字");
                } else {
                    Routes.profile(r.user).addProperty("yhkh", r.get("YHZH"));
                    Routes.profile(r.user).addProperty("yhmc", r.get("YHMC"));
                    out.addProperty("msg", "绑定成功");
                }
                return Routes.json(out);
            }
        });

        registerJy(s, st, jy);
    }

    static void registerJy(final StandInServer s, final Store st, final JsonObject jy) {
        // 招聘职位 (jqGrid paging: page, rows, sidx, sord, keyword on the title or the company).
        s.on("/jy/api/Job/List", new Jy() {
            @Override
            JsonObject answer(Req r) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonElement e : jy.getAsJsonArray("jobs")) {
                    JsonObject j = e.getAsJsonObject();
                    if ((StandInServer.str(j, "ZWMC") + StandInServer.str(j, "DWMC")).contains(r.get("keyword").trim())) {
                        rows.add(j);
                    }
                }
                return grid(rows, r);
            }
        });
        s.on("/jy/api/Job/Detail", new Jy() {
            @Override
            JsonObject answer(Req r) {
                return jyOk(job(jy, r.get("zwid")));
            }
        });
        // 投递: once per student and job, for a student who has a resume.
        s.on("/jy/api/Student/Apply", new Jy() {
            @Override
            JsonObject answer(Req r) {
                JsonObject j = job(jy, r.get("zwid"));
                cv(jy, r.get("xh"));
                for (JsonElement e : jy.getAsJsonArray("applies")) {
                    JsonObject a = e.getAsJsonObject();
                    if (Routes.same(a, "xh", r.get("xh")) && Routes.same(a, "ZWID", r.get("zwid"))) {
                        throw new Fail("您已投递过该职位");
                    }
                }
                JsonObject a = new JsonObject();
                a.addProperty("xh", r.get("xh"));
                a.add("ZWID", j.get("ID"));
                a.addProperty("TDSJ", Routes.now().replace(' ', 'T'));
                jy.getAsJsonArray("applies").add(a);
                return jyOk(null);
            }
        });
        // 我的投递: the student's applications with their jobs.
        s.on("/jy/api/Student/ApplyList", new Jy() {
            @Override
            JsonObject answer(Req r) {
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonElement e : jy.getAsJsonArray("applies")) {
                    JsonObject a = e.getAsJsonObject();
                    if (StandInServer.str(a, "xh").equals(r.get("xh"))) {
                        JsonObject row = pick(job(jy, StandInServer.str(a, "ZWID")), "DWMC", "ZWMC", "GZDD", "ZPRS", "XL", "LXR", "LXDH");
                        row.add("DZYJ", job(jy, StandInServer.str(a, "ZWID")).get("DZYX"));
                        row.add("ZWID", a.get("ZWID"));
                        row.add("TDSJ", a.get("TDSJ"));
                        rows.add(row);
                    }
                }
                return grid(rows, r);
            }
        });
        s.on("/jy/api/Student/MyCV", new Jy() {
            @Override
            JsonObject answer(Req r) {
                return jyOk(cv(jy, r.get("xh")));
            }
        });
        // 简历保存 (JSON): the resume of the given ID.
        s.on("/jy/api/Student/CVEdit", new Jy() {
            @Override
            JsonObject answer(Req r) {
                JsonObject cv = Routes.find(jy.getAsJsonArray("cvs"), "ID", r.get("ID"));
                if (cv == null) {
                    throw new Fail("简历不存在");
                }
                for (String f : CV_FIELDS) {
                    cv.addProperty(f, r.get(f));
                }
                cv.addProperty("ModifyTime", Routes.now().replace(' ', 'T'));
                JsonObject out = jyOk(null);
                out.addProperty("Message", "简历保存成功");
                return out;
            }
        });
        // 字典 (lxdm): {data: [{text, value}]}.
        s.on("/jy/api/Student/Dic", new Jy() {
            @Override
            JsonObject answer(Req r) {
                JsonElement items = jy.getAsJsonObject("dic").get(r.get("lxdm"));
                if (items == null) {
                    throw new Fail("字典不存在");
                }
                JsonObject out = jyOk(null);
                out.remove("Data");
                out.add("data", items);
                return out;
            }
        });
        for (final String[] sec : SECTIONS) {
            final JsonArray all = jy.getAsJsonArray(sec[0]);
            s.on("/jy/api/Student/" + sec[0], new Jy() {
                @Override
                JsonObject answer(Req r) {
                    JsonArray rows = new JsonArray();
                    for (JsonElement e : all) {
                        if (StandInServer.str(e.getAsJsonObject(), "xh").equals(r.get("xh"))) {
                            rows.add(e);
                        }
                    }
                    return jyOk(rows);
                }
            });
            // id 0 adds a record to the student's resume; another id changes that record of theirs.
            s.on("/jy/api/Student/" + sec[0] + "Save", new Jy() {
                @Override
                JsonObject answer(Req r) {
                    JsonObject rec;
                    if ("0".equals(r.get("id"))) {
                        rec = new JsonObject();
                        rec.addProperty("ID", Integer.parseInt(st.newId()));
                        rec.add("StuID", cv(jy, r.get("xh")).get("StuID"));
                        rec.addProperty("xh", r.get("xh"));
                        all.add(rec);
                    } else {
                        rec = Routes.find(all, "ID", r.get("id"));
                        if (rec == null || !StandInServer.str(rec, "xh").equals(r.get("xh"))) {
                            throw new Fail("记录不存在");
                        }
                    }
                    for (int i = 1; i < sec.length; i += 2) {
                        rec.addProperty(sec[i + 1], r.get(sec[i]));
                    }
                    return jyOk(null);
                }
            });
            s.on("/jy/api/Student/" + sec[0] + "Del", new Jy() {
                @Override
                JsonObject answer(Req r) {
                    if (!all.remove(Routes.find(all, "ID", r.get("id")))) {
                        throw new Fail("记录不存在");
                    }
                    return jyOk(null);
                }
            });
        }
        // 照片上传 (multipart "file"): Data is the name under jy/files/, where it is served.
        s.on("/jy/api/Student/ImgFormUpload", new Jy() {
            @Override
            JsonObject answer(Req r) {
                byte[] img = r.files.get("file");
                if (img == null) {
                    throw new Fail("请选择图片");
                }
                String name = "jy" + st.newId() + ".jpg";
                try {
                    Files.write(new File(st.uploads, name).toPath(), img);
                } catch (IOException e) {
                    throw new Fail("保存失败");
                }
                JsonObject out = jyOk(null);
                out.addProperty("Data", name);
                return out;
            }
        });
        s.onPrefix("/jy/files/", new Route() {
            @Override
            public Object handle(Req r) {
                r.path = r.path.substring("/jy".length());
                return s.prefixRoutes.get("/files/").handle(r);
            }
        });
    }

    /** An employment-system route: a refusal (Fail) answers {Code 0, Message}. */
    abstract static class Jy implements Route {
        @Override
        public Object handle(Req r) {
            try {
                return Routes.json(answer(r));
            } catch (Fail f) {
                return fail("Code", 0, "Message", f.getMessage());
            }
        }

        abstract JsonObject answer(Req r);
    }

    /** null when the caller may apply for the post, else why not. */
    static String canApply(JsonObject ws, JsonObject post, Req r) {
        if (StandInServer.str(post, "appliDeadline").compareTo(Routes.today()) < 0) {
            return "报名已截止";
        }
        for (JsonElement e : ws.getAsJsonArray("applies")) {
            JsonObject a = e.getAsJsonObject();
            if (Routes.same(a, "jobId", StandInServer.str(post, "jobId"))
                    && Routes.same(a, "account", StandInServer.str(r.user, "account"))) {
                return "您已申请过该岗位";
            }
        }
        return null;
    }

    /** The caller's applications (only those taken on when hired), newest first, with their posts. */
    static JsonArray applies(JsonObject ws, Req r, boolean hired, String... fields) {
        Routes.needUser(r);
        JsonArray rows = new JsonArray();
        for (JsonObject a : Routes.newestFirst(ws.getAsJsonArray("applies"))) {
            if (Routes.same(a, "account", StandInServer.str(r.user, "account"))
                    && (!hired || "通过".equals(StandInServer.str(a, "schoolFinalResult")))) {
                JsonObject row = pick(Routes.find(ws.getAsJsonArray("posts"), "jobId", StandInServer.str(a, "jobId")),
                        "jobName", "unitName");
                row.add("jobId", a.get("jobId"));
                row.add("applyId", a.get("applyId"));
                for (String f : fields) {
                    row.addProperty(f, StandInServer.str(a, f));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** The student's pay records, newest month first, with the post's name and unit. */
    static List<JsonObject> pays(JsonObject ws, String account) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : ws.getAsJsonArray("pays")) {
            JsonObject pay = e.getAsJsonObject();
            if (!account.isEmpty() && account.equals(StandInServer.str(pay, "account"))) {
                JsonObject row = pick(Routes.find(ws.getAsJsonArray("posts"), "jobId", StandInServer.str(pay, "jobId")),
                        "jobName", "unitName");
                for (String f : new String[]{"month", "startTime", "endTime", "actualPayment", "auditTime"}) {
                    row.addProperty(f, StandInServer.str(pay, f));
                }
                out.add(row);
            }
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return StandInServer.str(b, "month").compareTo(StandInServer.str(a, "month"));
            }
        });
        return out;
    }

    static JsonObject job(JsonObject jy, String id) {
        JsonObject j = Routes.find(jy.getAsJsonArray("jobs"), "ID", id);
        if (j == null) {
            throw new Fail("职位不存在");
        }
        return j;
    }

    static JsonObject cv(JsonObject jy, String xh) {
        JsonObject cv = Routes.find(jy.getAsJsonArray("cvs"), "xh", xh);
        if (cv == null) {
            throw new Fail("请先完善简历");
        }
        return cv;
    }

    /** A copy of the given fields of o (none when o is null). */
    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (o != null && o.has(f)) {
                out.add(f, o.get(f));
            }
        }
        return out;
    }

    /** Routes.page's {total, rows} as the work-study lists' {total, list}. */
    static JsonObject list(JsonObject page) {
        page.add("list", page.remove("rows"));
        return page;
    }

    static JsonObject qgBody(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "");
        out.add("data", data);
        return out;
    }

    static StandInServer.Raw qg(JsonElement data) {
        return Routes.json(qgBody(data));
    }

    /** A refusal in a system's own words: {codeKey: code, msgKey: msg}. */
    static StandInServer.Raw fail(String codeKey, Object code, String msgKey, String msg) {
        JsonObject out = new JsonObject();
        out.add(codeKey, StandInServer.GSON.toJsonTree(code));
        out.addProperty(msgKey, msg);
        return Routes.json(out);
    }

    static JsonObject jyOk(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("Code", 1);
        out.addProperty("Message", "");
        out.add("Data", data);
        return out;
    }

    /** jqGrid paging: rows sorted by sidx (sord DESC or ASC), {records, total pages, rows}. */
    static JsonObject grid(List<JsonObject> rows, Req r) {
        final String by = r.get("sidx");
        final int sign = "DESC".equalsIgnoreCase(r.get("sord")) ? -1 : 1;
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                String x = StandInServer.str(a, by);
                String y = StandInServer.str(b, by);
                return sign * (x.length() != y.length() && x.matches("\\d+") && y.matches("\\d+")
                        ? x.length() - y.length() : x.compareTo(y));
            }
        });
        JsonArray all = Routes.array(rows);
        int size = Math.max(r.getInt("rows", 10), 1);
        JsonObject page = Routes.page(all, r.getInt("page", 1), size);
        JsonObject d = new JsonObject();
        d.addProperty("records", all.size());
        d.addProperty("total", (all.size() + size - 1) / size);
        d.add("rows", page.get("rows"));
        return jyOk(d);
    }
}
