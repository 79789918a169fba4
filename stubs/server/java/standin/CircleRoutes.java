package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import standin.StandInServer.Fail;
import standin.StandInServer.Msg;
import standin.StandInServer.Req;
import standin.StandInServer.Route;
import standin.StandInServer.Store;

/**
 * 校园圈 beyond the feeds of Routes: post details and comments, writing and deleting posts,
 * reports, a circle's detail, following/fans lists, and the Me tab's avatar and cover uploads.
 */
class CircleRoutes {

    static void register(final StandInServer s) {
        final Store st = s.store();

        s.on("/zhapp/v1/social/message/detail", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                return Routes.socialRow(s, st, Routes.post(st, r.get("messageId")), r.user);
            }
        });
        // 评论列表 (CommentRow): newest first, so a new comment shows on page 1.
        s.on("/zhapp/v1/social/message/comment/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray comments = Routes.post(st, r.get("messageId")).getAsJsonArray("comments");
                JsonArray out = new JsonArray();
                for (int i = comments.size() - 1; i >= 0; i--) {
                    JsonObject c = comments.get(i).getAsJsonObject();
                    JsonObject replier = Routes.byId(st, StandInServer.str(c, "userId"));
                    JsonObject row = c.deepCopy();
                    row.remove("praisedBy");
                    row.addProperty("messageId", r.get("messageId"));
                    row.addProperty("replyName", name(replier));
                    row.addProperty("replyHPhoto", Routes.url(s, StandInServer.str(Routes.profile(replier), "hphoto")));
                    row.addProperty("isPraise", praised(c).contains(StandInServer.prim(Routes.uid(r))) ? 1 : 0);
                    row.addProperty("praiseCount", praised(c).size());
                    out.add(row);
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        s.on("/zhapp/v1/social/message/comment/post", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject m = Routes.post(st, r.get("messageId"));
                if (r.get("content").trim().isEmpty()) {
                    throw new Fail("评论内容不能为空");
                }
                JsonObject c = new JsonObject();
                c.addProperty("messageCommentId", st.newId());
                c.addProperty("userId", Routes.uid(r));
                c.addProperty("content", r.get("content"));
                c.addProperty("createTime", Routes.now());
                m.getAsJsonArray("comments").add(c);
                return new Msg("评论成功");
            }
        });
        s.on("/zhapp/v1/social/comment/praise", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray by = praised(comment(st, r.get("messageCommentId")));
                if (!by.contains(StandInServer.prim(Routes.uid(r)))) {
                    by.add(Routes.uid(r));
                }
                return new Msg("点赞成功");
            }
        });
        s.on("/zhapp/v1/social/comment/praise/cancel", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                praised(comment(st, r.get("messageCommentId"))).remove(StandInServer.prim(Routes.uid(r)));
                return new Msg("已取消点赞");
            }
        });
        // 删除帖子: the publisher's own only.
        s.on("/zhapp/v1/social/message/delete", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject m = Routes.post(st, r.get("messageId"));
                if (!Routes.uid(r).equals(StandInServer.str(m, "userId"))) {
                    throw new Fail("只能删除自己的帖子");
                }
                st.list("posts").remove(m);
                return new Msg("删除成功");
            }
        });
        s.on("/zhapp/social/impeach/report", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                Routes.post(st, r.get("impeachMessageId"));
                JsonObject rep = Routes.record(r, st);
                for (String f : new String[]{"impeachMessageId", "impeachReportContent", "impeachType"}) {
                    rep.addProperty(f, r.get(f));
                }
                rep.addProperty("time", Routes.now());
                st.list("circleReports").add(rep);
                return new Msg("举报成功，我们会尽快处理");
            }
        });
        // 发帖 (multipart): text, up to nine images image1..image9, or a video with its first frame.
        s.on("/zhapp/v1/social/message/post", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonArray images = new JsonArray();
                for (int i = 1; i <= 9; i++) {
                    String f = st.save(r, "image" + i);
                    if (!f.isEmpty()) {
                        images.add(f);
                    }
                }
                String video = st.save(r, "video");
                if (r.get("content").isEmpty() && images.size() == 0 && video.isEmpty()) {
                    throw new Fail("请输入内容");
                }
                String circle = r.get("interestCircleId");
                if (!circle.isEmpty()) {
                    Routes.circle(st, circle);
                }
                JsonObject m = new JsonObject();
                m.addProperty("messageId", st.newId());
                m.addProperty("messageTypeId", r.get("messageTypeId"));
                m.addProperty("userId", Routes.uid(r));
                m.addProperty("interestCircleId", circle);
                m.addProperty("content", r.get("content"));
                m.addProperty("location", r.get("location"));
                m.addProperty("createTime", Routes.now());
                m.add("images", images);
                m.addProperty("video", video);
                m.addProperty("videoImage", st.save(r, "videoImage"));
                m.add("praisedBy", new JsonArray());
                m.add("comments", new JsonArray());
                st.list("posts").add(m);
                return new Msg("发布成功");
            }
        });
        s.on("/zhapp/v1/social/interest/circle/detail", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                JsonObject c = Routes.circle(st, r.get("interestCircleId"));
                JsonObject row = Routes.circleRow(s, st, c);
                row.addProperty("joined", c.getAsJsonArray("members").contains(StandInServer.prim(Routes.uid(r)))
                        ? "joined" : "unJoined");
                return row;
            }
        });
        // 关注/粉丝 (SocialAttentionRow): searchType 2 = whom the user follows, 1 = the user's fans;
        // the user is otherUserId or the caller; isAttention = whether the caller follows the row.
        s.on("/zhapp/v1/social/attention/list", new Route() {
            @Override
            public Object handle(Req r) {
                Routes.needUser(r);
                String id = r.get("otherUserId").isEmpty() ? Routes.uid(r) : r.get("otherUserId");
                boolean fans = "1".equals(r.get("searchType"));
                JsonArray out = new JsonArray();
                for (JsonElement e : st.list("follows")) {
                    JsonObject f = e.getAsJsonObject();
                    if (id.equals(StandInServer.str(f, fans ? "attentionUserId" : "userId"))) {
                        JsonObject u = Routes.byId(st, StandInServer.str(f, fans ? "userId" : "attentionUserId"));
                        JsonObject p = Routes.profile(u);
                        JsonObject row = new JsonObject();
                        row.add("userid", u.get("userId"));
                        row.addProperty("username", StandInServer.str(u, "name"));
                        row.addProperty("nickname", name(u));
                        row.addProperty("hphoto", Routes.url(s, StandInServer.str(p, "hphoto")));
                        row.addProperty("descinfo", StandInServer.str(p, "descInfo"));
                        row.addProperty("sex", "");
                        row.addProperty("isAttention", follows(st, Routes.uid(r), StandInServer.str(u, "userId")) ? 1 : 0);
                        out.add(row);
                    }
                }
                return Routes.page(out, r.getInt("offset", 1), r.getInt("limit", 10));
            }
        });
        s.on("/zhapp/v1/datacenter/changeheadimage", new Route() {
            @Override
            public Object handle(Req r) {
                return setImage(st, r, "photoImage", "hphoto");
            }
        });
        s.on("/zhapp/v1/datacenter/bgimage", new Route() {
            @Override
            public Object handle(Req r) {
                return setImage(st, r, "bgimage", "bgImage");
            }
        });
    }

    /** The caller's profile image field set to the uploaded file. */
    static Msg setImage(Store st, Req r, String part, String field) {
        Routes.needUser(r);
        String f = st.save(r, part);
        if (f.isEmpty()) {
            throw new Fail("请选择图片");
        }
        if (!r.user.has("profile")) {
            r.user.add("profile", new JsonObject());
        }
        r.user.getAsJsonObject("profile").addProperty(field, f);
        return new Msg("上传成功");
    }

    static boolean follows(Store st, String userId, String other) {
        for (JsonElement e : st.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (userId.equals(StandInServer.str(f, "userId")) && other.equals(StandInServer.str(f, "attentionUserId"))) {
                return true;
            }
        }
        return false;
    }

    /** The nickname, or the real name where there is none. */
    static String name(JsonObject u) {
        String nick = StandInServer.str(Routes.profile(u), "nickname");
        return nick.isEmpty() ? StandInServer.str(u, "name") : nick;
    }

    static JsonArray praised(JsonObject comment) {
        if (!comment.has("praisedBy")) {
            comment.add("praisedBy", new JsonArray());
        }
        return comment.getAsJsonArray("praisedBy");
    }

    static JsonObject comment(Store st, String id) {
        for (JsonElement e : st.list("posts")) {
            JsonObject c = Routes.find(e.getAsJsonObject().getAsJsonArray("comments"), "messageCommentId", id);
            if (c != null) {
                return c;
            }
        }
        throw new Fail("评论不存在");
    }
}
