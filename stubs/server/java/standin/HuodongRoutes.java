package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import standin.StandInServer.Fail;
import standin.StandInServer.Msg;
import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * 校园活动: browsing, applying, signing in and confirming (with credits), launching an activity
 * with its pickers (people, organizers, addresses, subjects, awards, credit rules) and the server
 * time of the countdown. (The data center's organisation units are served by StaffRoutes and StudentAffairsRoutes.)
 * An activity's status follows the clock: 1 报名中, 2 等待中, 3 进行中, 4 已结束.
 */
class HuodongRoutes {

    static void register(final StandInServer s) {
        final Store st = s.store();

        // 服务器时间 (AllHuoDetalisAty's countdown): {sysTime2}.
        s.on("/activity/api/time", new Route() {
            @Override
            public Object handle(Req r) {
                JsonObject o = new JsonObject();
                o.addProperty("sysTime2", Routes.now());
                return Routes.json(o);
            }
        });
        s.on("/zhapp/activity/ac/list", list(st, "huodongCategories", true));
        s.on("/zhapp/activity/ad/listAddress", list(st, "huodongAddresses", false));
        s.on("/zhapp/activity/ac/subject/list", list(st, "huodongSubjects", false));
        s.on("/zhapp/activity/listCreditsType", list(st, "huodongCreditsTypes", false));
        // 活动列表: status, name (part of it), typeId, InOurospital (1 = open to the caller's
        // college, 2 = the others); newest/hottest sort; offest is the 1-based page.
        s.on("/zhapp/activity/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                java.util.List<JsonObject> rows = new java.util.ArrayList<JsonObject>();
                String college = college(st, r.user);
                for (JsonObject a : Routes.newestFirst(st.list("huodongActivities"))) {
                    boolean own = StandInServer.str(a, "scopeDepartments").isEmpty()
                            || StandInServer.str(a, "scopeDepartments").equals(college);
                    if (r.get("status").isEmpty() || r.get("status").equals(status(a))) {
                        if (StandInServer.str(a, "name").contains(r.get("name"))
                                && Routes.same(a, "typeId", r.get("typeId"))
                                && (r.get("InOurospital").isEmpty() || own == "1".equals(r.get("InOurospital")))) {
                            rows.add(a);
                        }
                    }
                }
                if ("1".equals(r.get("hottest"))) {
                    java.util.Collections.sort(rows, new java.util.Comparator<JsonObject>() {
                        @Override
                        public int compare(JsonObject a, JsonObject b) {
                            return b.getAsJsonArray("applies").size() - a.getAsJsonArray("applies").size();
                        }
                    });
                }
                return Routes.page(rows(s, st, rows), r.getInt("offest", 1), r.getInt("limit", 10));
            }
        });
        // 搜索记录
        s.on("/zhapp/activity/hs/insert", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject h = Routes.record(r, st);
                h.addProperty("name", r.get("name"));
                h.addProperty("createTime", Routes.now());
                st.list("huodongSearches").add(h);
                return new Msg("保存成功");
            }
        });
        s.on("/zhapp/activity/ac/subject", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                return listed(s, st, r, "subject", r.get("subjectId"));
            }
        });
        // 我的活动: a student's applications (a plain array), a teacher's launched activities.
        s.on("/zhapp/activity/myActivity", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                return listed(s, st, r, "applies", Routes.uid(r)).get("rows");
            }
        });
        s.on("/zhapp/activity/listMyActivities", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                return listed(s, st, r, "userId", Routes.uid(r));
            }
        });
        // 活动详情 (MyInforBean): {rows: [the activity as the caller sees it]}.
        s.on("/zhapp/activity/information", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject a = activity(st, r.get("activityId"));
                JsonObject row = rows(s, st, java.util.Collections.singletonList(a)).get(0).getAsJsonObject();
                for (String f : new String[]{"activitySite", "introduce", "instructions", "isSignIn", "createTime",
                        "applyStartTime", "applyEndTime", "scopeDepartments", "enrollmentYear", "admissions"}) {
                    row.add(f, a.get(f));
                }
                JsonArray images = a.getAsJsonArray("images");
                for (int i = 0; i < images.size() && i < 6; i++) {
                    row.addProperty("activityImg" + (i + 1), Routes.url(s, images.get(i).getAsString()));
                }
                JsonObject mine = apply(a, Routes.uid(r));
                row.addProperty("activityApplyStatus", mine == null ? "0" : StandInServer.str(mine, "status"));
                row.addProperty("signInTime", mine == null ? "" : StandInServer.str(mine, "signInTime"));
                JsonArray organizers = new JsonArray();
                for (JsonElement e : a.getAsJsonArray("organizerBs")) {
                    JsonObject u = Routes.find(st.list("users"), "account", e.getAsString());
                    if (u != null) {
                        organizers.add(person(s, st, u));
                    }
                }
                row.add("organizerBsList", organizers);
                JsonArray people = new JsonArray();
                for (JsonElement e : a.getAsJsonArray("applies")) {
                    JsonObject p = person(s, st, Routes.byId(st, StandInServer.str(e.getAsJsonObject(), "userId")));
                    p.add("createTime", e.getAsJsonObject().get("createTime"));
                    p.add("signInTime", e.getAsJsonObject().get("signInTime"));
                    people.add(p);
                }
                row.add("activityApplyList", people);
                JsonArray labels = new JsonArray();
                JsonObject label = new JsonObject();
                label.addProperty("subclassName", subclass(st, a));
                labels.add(label);
                row.add("labelList", labels);
                JsonObject out = new JsonObject();
                JsonArray rows = new JsonArray();
                rows.add(row);
                out.add("rows", rows);
                return out;
            }
        });
        s.on("/zhapp/activity/apply", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject a = activity(st, r.get("activityId"));
                if (apply(a, Routes.uid(r)) != null) {
                    throw new Fail("您已报名该活动");
                }
                if (!"1".equals(status(a))) {
                    throw new Fail("当前不在报名时间内");
                }
                if (a.getAsJsonArray("applies").size() >= a.get("number").getAsInt()) {
                    throw new Fail("报名人数已满");
                }
                JsonObject ap = Routes.record(r, st);
                ap.addProperty("createTime", Routes.now());
                ap.addProperty("signInTime", "");
                ap.addProperty("status", "1");
                a.getAsJsonArray("applies").add(ap);
                return new Msg("报名成功");
            }
        });
        s.on("/zhapp/activity/signIn", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject a = activity(st, r.get("activityId"));
                JsonObject ap = apply(a, Routes.uid(r));
                if (ap == null) {
                    throw new Fail("您未报名该活动");
                }
                if (!"3".equals(status(a))) {
                    throw new Fail("活动未在进行中");
                }
                if (StandInServer.str(ap, "signInTime").isEmpty()) {
                    ap.addProperty("signInTime", Routes.now());
                }
                return new Msg("签到成功");
            }
        });
        // 签到位置, kept with the caller's application.
        s.on("/zhapp/activity/dimension", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject ap = apply(activity(st, r.get("activityId")), Routes.uid(r));
                if (ap == null) {
                    throw new Fail("您未报名该活动");
                }
                for (String f : new String[]{"longitude", "latitude", "detailedAddress"}) {
                    ap.addProperty(f, r.get(f));
                }
                return new Msg("上传成功");
            }
        });
        // 修改结束时间: the activity's launcher only.
        s.on("/zhapp/activity/up/EndTime", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject a = activity(st, r.get("activityId"));
                if (!Routes.uid(r).equals(StandInServer.str(a, "userId"))) {
                    throw new Fail("只有活动发起人可以修改");
                }
                if (r.get("activityEndTime").compareTo(StandInServer.str(a, "activityStartTime")) <= 0) {
                    throw new Fail("结束时间必须晚于开始时间");
                }
                a.addProperty("activityEndTime", r.get("activityEndTime"));
                return new Msg("修改成功");
            }
        });
        // 活动确认 / 学分申报 (multipart): with an activityId the caller's signed-in application is
        // confirmed and its credits counted; without, a claim of credits is stored for review.
        s.on("/zhapp/activity/apply/confirm", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String file = st.save(r, "upload");
                JsonObject claim = Routes.record(r, st);
                claim.addProperty("activityId", r.get("activityId"));
                claim.addProperty("state", r.get("state"));
                claim.addProperty("file", file);
                claim.addProperty("createTime", Routes.now());
                if (r.get("activityId").isEmpty()) {
                    st.list("huodongCreditClaims").add(claim);
                    return new Msg("申报成功");
                }
                JsonObject ap = apply(activity(st, r.get("activityId")), Routes.uid(r));
                if (ap == null || StandInServer.str(ap, "signInTime").isEmpty()) {
                    throw new Fail("未签到的活动不能确认");
                }
                ap.addProperty("status", "2");
                ap.add("confirm", claim);
                return new Msg("确认成功");
            }
        });
        // 我的学分: the credits of the caller's confirmed activities. (The screen shows its own table.)
        s.on("/zhapp/activity/myCredits", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray rows = new JsonArray();
                double total = 0;
                for (JsonElement e : st.list("huodongActivities")) {
                    JsonObject a = e.getAsJsonObject();
                    JsonObject ap = apply(a, Routes.uid(r));
                    if (ap != null && "2".equals(StandInServer.str(ap, "status"))) {
                        JsonObject row = new JsonObject();
                        row.add("activityId", a.get("id"));
                        row.add("name", a.get("name"));
                        row.add("credits", a.get("credits"));
                        rows.add(row);
                        total += Double.parseDouble(StandInServer.str(a, "credits"));
                    }
                }
                JsonObject out = new JsonObject();
                out.addProperty("total", total);
                out.add("rows", rows);
                return out;
            }
        });

        // 发起活动: people (status 4 = teachers as advisers, else students), organizers, awards, credit rules.
        s.on("/zhapp/activity/listPersonnel", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                boolean teachers = "4".equals(r.get("status"));
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list(teachers ? "teachers" : "students")) {
                    JsonObject p = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("account", StandInServer.str(p, teachers ? "gh" : "xsbh"));
                    row.addProperty("name", StandInServer.str(p, teachers ? "xm" : "xsxm"));
                    row.addProperty("yxmc", StandInServer.str(p, "zzmc"));
                    if ((row.get("name").getAsString() + row.get("account").getAsString()).contains(r.get("search"))) {
                        out.add(row);
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        s.on("/zhapp/activity/listOrganizers", named(st, "huodongOrganizers", "organizationName"));
        s.on("/zhapp/activity/a/list", named(st, "huodongAwards", "awardName"));
        s.on("/zhapp/activity/c/list", named(st, "huodongCredits", "creditsName"));
        s.on("/zhapp/activity/a/del", delete(st, "huodongAwards", "awardId"));
        s.on("/zhapp/activity/c/del", delete(st, "huodongCredits", "creditsId"));
        s.on("/zhapp/activity/a/insert", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject a = new JsonObject();
                a.addProperty("awardId", Integer.parseInt(st.newId()));
                a.addProperty("awardName", required(r, "awardName"));
                a.addProperty("prizeName", required(r, "prizeName"));
                a.addProperty("places", r.getInt("places", 1));
                st.list("huodongAwards").add(a);
                return new Msg("添加成功");
            }
        });
        s.on("/zhapp/activity/c/insert", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject c = new JsonObject();
                c.addProperty("creditsId", Integer.parseInt(st.newId()));
                c.addProperty("creditsType", "");
                c.addProperty("creditsName", required(r, "creditsName"));
                c.addProperty("credits", r.getInt("credits", 0));
                st.list("huodongCredits").add(c);
                return new Msg("添加成功");
            }
        });
        // 发布活动 (multipart): the form's fields as sent, the cover "banner" and one more image;
        // organizerBs become the detail's organisers.
        s.on("/zhapp/activity/insert", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject a = new JsonObject();
                for (Map.Entry<String, String> e : r.fields.entrySet()) {
                    a.addProperty(e.getKey(), e.getValue());
                }
                a.remove("userkey");
                required(r, "name");
                a.addProperty("id", Integer.parseInt(st.newId()));
                a.addProperty("userId", Routes.uid(r));
                a.addProperty("number", r.getInt("number", 0));
                a.addProperty("createTime", Routes.now());
                a.addProperty("banner", st.save(r, "banner"));
                JsonArray images = new JsonArray();
                String more = st.save(r, "upload");
                if (!more.isEmpty()) {
                    images.add(more);
                }
                a.add("images", images);
                JsonArray organizers = new JsonArray();
                for (String acc : r.get("organizerBs").split(",")) {
                    if (!acc.trim().isEmpty()) {
                        organizers.add(acc.trim());
                    }
                }
                a.add("organizerBs", organizers);
                a.add("applies", new JsonArray());
                st.list("huodongActivities").add(a);
                return new Msg("发布成功");
            }
        });
    }

    /**
     * The activities whose field equals value ("applies": that value's user applied to), newest
     * first, as list rows paged by offest (1-based) and limit. An empty value matches all.
     */
    static JsonObject listed(StandInServer s, Store st, Req r, String field, String value) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<JsonObject>();
        for (JsonObject a : Routes.newestFirst(st.list("huodongActivities"))) {
            String v = "applies".equals(field) ? (apply(a, value) == null ? "" : value) : StandInServer.str(a, field);
            if (value.isEmpty() || value.equals(v)) {
                rows.add(a);
            }
        }
        return Routes.page(rows(s, st, rows), r.getInt("offest", 1), r.getInt("limit", 10));
    }

    /** A fixed list of the data: {rows} or the plain array. */
    static Route list(final Store st, final String name, final boolean inRows) {
        return new Route() {
            @Override
            public Object handle(Req r) {
                if (!inRows) {
                    return st.list(name);
                }
                JsonObject out = new JsonObject();
                out.add("rows", st.list(name));
                return out;
            }
        };
    }

    /** {total, rows} of the records whose field contains the name (or "search"), paged by offset/limit. */
    static Route named(final Store st, final String list, final String field) {
        return new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String q = r.get("name").isEmpty() ? r.get("search") : r.get("name");
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list(list)) {
                    if (StandInServer.str(e.getAsJsonObject(), field).contains(q)) {
                        out.add(e);
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        };
    }

    static Route delete(final Store st, final String list, final String idField) {
        return new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject o = Routes.find(st.list(list), idField, r.get(idField));
                if (o == null) {
                    throw new Fail("记录不存在");
                }
                st.list(list).remove(o);
                return new Msg("删除成功");
            }
        };
    }

    static String required(Req r, String field) {
        if (r.get(field).trim().isEmpty()) {
            throw new Fail("请填写完整信息");
        }
        return r.get(field);
    }

    /** The list rows (HDetalisBean): id, name, banner, status, sub-class, sign-ups, times. */
    static JsonArray rows(StandInServer s, Store st, java.util.List<JsonObject> acts) {
        JsonArray out = new JsonArray();
        for (JsonObject a : acts) {
            JsonObject row = new JsonObject();
            row.add("id", a.get("id"));
            row.add("name", a.get("name"));
            row.addProperty("banner", Routes.url(s, StandInServer.str(a, "banner")));
            row.addProperty("status", status(a));
            row.addProperty("typeSubclassName", subclass(st, a));
            row.addProperty("signUpNum", a.getAsJsonArray("applies").size());
            row.add("number", a.get("number"));
            row.add("activityStartTime", a.get("activityStartTime"));
            row.add("activityEndTime", a.get("activityEndTime"));
            out.add(row);
        }
        return out;
    }

    static String status(JsonObject a) {
        String now = Routes.now();
        if (now.compareTo(StandInServer.str(a, "activityEndTime")) > 0) {
            return "4";
        }
        if (now.compareTo(StandInServer.str(a, "activityStartTime")) >= 0) {
            return "3";
        }
        if (now.compareTo(StandInServer.str(a, "applyStartTime")) >= 0
                && now.compareTo(StandInServer.str(a, "applyEndTime")) <= 0) {
            return "1";
        }
        return "2";
    }

    static String subclass(Store st, JsonObject a) {
        for (JsonElement c : st.list("huodongCategories")) {
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("childs")) {
                if (StandInServer.str(sub.getAsJsonObject(), "id").equals(StandInServer.str(a, "typeSubclassId"))) {
                    return StandInServer.str(sub.getAsJsonObject(), "subclassName");
                }
            }
        }
        return "";
    }

    static JsonObject activity(Store st, String id) {
        JsonObject a = Routes.find(st.list("huodongActivities"), "id", id);
        if (a == null) {
            throw new Fail("活动不存在");
        }
        return a;
    }

    static JsonObject apply(JsonObject a, String userId) {
        return Routes.find(a.getAsJsonArray("applies"), "userId", userId);
    }

    /** A user's college: the data center's zzmc of the student or teacher. */
    static String college(Store st, JsonObject u) {
        String acc = StandInServer.str(u, "account");
        JsonObject dc = Routes.find(st.list("students"), "xsbh", acc);
        if (dc == null) {
            dc = Routes.find(st.list("teachers"), "gh", acc);
        }
        return dc == null ? "" : StandInServer.str(dc, "zzmc");
    }

    /** An organiser or applicant as the detail's people lists show them. */
    static JsonObject person(StandInServer s, Store st, JsonObject u) {
        JsonObject p = new JsonObject();
        p.add("account", u.get("account"));
        p.add("name", u.get("name"));
        p.addProperty("gender", 0);
        p.addProperty("hphoto", Routes.url(s, StandInServer.str(Routes.profile(u), "hphoto")));
        p.addProperty("yxmc", college(st, u));
        JsonObject stu = Routes.find(st.list("students"), "xsbh", StandInServer.str(u, "account"));
        p.addProperty("zymc", stu == null ? "" : StandInServer.str(stu, "zymc"));
        return p;
    }
}
