/*
 * Declares Retrofit endpoints whose implementation Retrofit generates at runtime, with each method
 * turning one call into one HTTP request. Every method returns an RxJava 1 Observable of
 * JsonResult, so the Retrofit instance needs an RxJava 1 call adapter and a converter that can
 * produce JsonResult. The request is made when the Observable is subscribed, not when the method
 * is called. Most methods send a form-urlencoded body whose keys come from @Field names or from
 * the entries of a @FieldMap. A few calls differ: one GET with a query parameter, two that post a
 * caller-built RequestBody unchanged, one multipart upload, and POSTs with no body at all. All
 * paths start with a slash, so Retrofit resolves them against the host of the base URL and drops
 * any path the base URL carries.
 */
package com.ixtetro.absf.api;

import com.dream.life.library.http.JsonResult;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface MineApi {

    /**
     * The value goes out under the form key userkey, whatever the Java parameter is called;
     * renaming the parameter changes nothing on the wire.
     */
    @POST("/zhapp/v1/app/model/list")
    @FormUrlEncoded
    Observable<JsonResult> getAppModelList(@Field("userkey") String user_key);

    /**
     * Sends only sn and no userkey, so this call needs no logged-in key.
     */
    @POST("/zhapp/v1/welcomenew/isnew")
    @FormUrlEncoded
    Observable<JsonResult> getWelcomeNew(@Field("sn") String sn);

    /**
     * 业务 单点接口
     */
    @POST("/zhapp/v1/xg/user/type")
    @FormUrlEncoded
    Observable<JsonResult> getUserType(@Field("sn") String s);

    /**
     * Same single sn field as getUserType, but posted to a different path.
     */
    @POST("/zhapp/v1/xg/xs/bjxx/sn")
    @FormUrlEncoded
    Observable<JsonResult> getXgBjxxSn(@Field("sn") String s);

    /**
     * Only userkey is sent; the leave types come back inside the JsonResult.
     */
    @POST("/zhapp/v1/leave/type")
    @FormUrlEncoded
    Observable<JsonResult> getLeaveType(@Field("userkey") String s);

    /**
     * Each map entry becomes one form field, with its value turned into text by toString, so the
     * caller decides every key sent. An entry mapped to null fails before any request is made.
     */
    @POST("/zhapp/v1/leave/report")
    @FormUrlEncoded
    Observable<JsonResult> getComitLeaveType(@FieldMap HashMap<String, Object> params);

    /**
     * 通知公告
     */
    @POST("/zhapp/v1/notice/new")
    @FormUrlEncoded
    Observable<JsonResult> getNoticeNewData(@Field("userkey") String s);

    /**
     * Takes the same single userkey field as getNoticeNewData; only the path differs.
     */
    @POST("/zhapp/v1/notice/new/one")
    @FormUrlEncoded
    Observable<JsonResult> getNoticeOneData(@Field("userkey") String s);

    /**
     * Three fields are sent, and the Java parameter postId goes out under the key noticeId.
     */
    @POST("/zhapp/v1/notice/get")
    @FormUrlEncoded
    Observable<JsonResult> getNoticePost(@Field("userkey") String s, @Field("appType") String appType,
                                         @Field("noticeId") String postId);

    /**
     * 通知公告 end
     */

    /**
     * 校园日历
     */
    @POST("/zhapp/v1/school/calendar/list")
    @FormUrlEncoded
    Observable<JsonResult> getSchoolCalender(@Field("userkey") String s, @Field("offset") String offset, @Field("limit") String limit);

    /**
     * 我的请假
     */
    @POST("/zhapp/v1/leave/list")
    @FormUrlEncoded
    Observable<JsonResult> getStudentList(@FieldMap HashMap<String, Object> params);

    /**
     * 意见反馈
     */
    @POST("/zhapp/v1/feedback/report")
    @FormUrlEncoded
    Observable<JsonResult> getFeedBackReport(@Field("userkey") String userkey,
                                             @Field("version") String version, @Field("suggestion") String suggestion);

    /**
     * 教师报告列表
     */
    @POST("/zhapp/v1/teacher/report/list")
    @FormUrlEncoded
    Observable<JsonResult> getTeacherReportList(@Field("userkey") String s);

    /**
     * The caller must put the identifying keys into the map; nothing is added here.
     */
    @POST("/zhapp/v1/leave/delete")
    @FormUrlEncoded
    Observable<JsonResult> getLeaveDelete(@FieldMap HashMap<String, Object> params);

    /**
     * Only userkey is sent.
     */
    @POST("/zhapp/v1/datacenter/myselfinfo")
    @FormUrlEncoded
    Observable<JsonResult> getDataCenterInfo(@Field("userkey") String s);

    /**
     * The parameter names s and s2 carry no meaning, so argument order alone decides which value
     * goes under userkey and which under newinfo.
     */
    @POST("/zhapp/v1/datacenter/changedescinfo")
    @FormUrlEncoded
    Observable<JsonResult> getChangeScinfo(@Field("userkey") String s, @Field("newinfo") String s2);

    /**
     * Same shape as getChangeScinfo: userkey first, then the new value under newnickname.
     */
    @POST("/zhapp/v1/datacenter/changenickname")
    @FormUrlEncoded
    Observable<JsonResult> getChangenNickName(@Field("userkey") String s, @Field("newnickname") String s2);

    /**
     * The map contents are sent as ordinary form fields in the request body, so every key the
     * server expects must be put by the caller.
     */
    @POST("/zhapp/v1/datacenter/changepasswd")
    @FormUrlEncoded
    Observable<JsonResult> getUserChangePwd(@FieldMap HashMap<String, Object> params);

    /**
     * Sends userkey and appType, in that order.
     */
    @POST("/zhapp/v1/app/configure")
    @FormUrlEncoded
    Observable<JsonResult> getAppConfigure(@Field("userkey") String s, @Field("appType") String s1);

    @POST("/zhapp/oc/setting")
    Observable<JsonResult> getKongCommit();

    /**
     * Sends the token under the key token rather than userkey, unlike the other form calls here.
     */
    @POST("/zhapp/v1/login/applogout")
    @FormUrlEncoded
    Observable<JsonResult> getApplogout(@Field("token") String s);

    /**
     * Map-based like getUserChangePwd; the caller supplies every field.
     */
    @POST("/zhapp/v1/datacenter/findPasswdCode")
    @FormUrlEncoded
    Observable<JsonResult> getFindPwdCode(@FieldMap HashMap<String, Object> params);

    /**
     * The arguments run userkey, limit, offset, but getSchoolCalender takes offset before limit.
     * Passing ("k", "0", "20") here asks for limit 0 at offset 20, so swapping them at a call site
     * silently changes the page.
     */
    @POST("/zhapp/kq/list")
    @FormUrlEncoded
    Observable<JsonResult> getZhappKqList(@Field("userkey") String userkey,
                                          @Field("limit") String limit, @Field("offset") String offset);

    /**
     * Only the two time strings are sent, with no userkey; their format is left entirely to the
     * caller.
     */
    @POST("/zhapp/v1/leave/report/day")
    @FormUrlEncoded
    Observable<JsonResult> getZhappReprtDay(@Field("startTime") String s, @Field("endTime") String s2);

    /**
     * Shares the path /zhapp/kq/up with getZhappApplyMap. This version fixes the six keys, and any
     * argument passed as null is omitted rather than sent empty.
     */
    @POST("/zhapp/kq/up")
    @FormUrlEncoded
    Observable<JsonResult> getZhappApply(@Field("userkey") String userkey,
                                         @Field("id") String id,
                                         @Field("longitude") String longitude,
                                         @Field("latitude") String latitude,
                                         @Field("attendanceId") String attendanceId,
                                         @Field("ime") String ime);

    /**
     * Posts to the same path as getZhappApply, but the caller chooses the keys. A map using
     * userkey, id, longitude, latitude, attendanceId and ime reproduces that request.
     */
    @POST("/zhapp/kq/up")
    @FormUrlEncoded
    Observable<JsonResult> getZhappApplyMap(@FieldMap HashMap<String, Object> params);

    /**
     * Map-based. Its path differs from getUserChangePwd, so the two are not interchangeable.
     */
    @POST("/zhapp/v1/datacenter/resetPasswd")
    @FormUrlEncoded
    Observable<JsonResult> getDataCenterPwd(@FieldMap HashMap<String, Object> params);

    /**
     * The step count is a String, so any number formatting happens at the call site before the
     * request is built.
     */
    @POST("/zhapp/v1/step/report")
    @FormUrlEncoded
    Observable<JsonResult> sendUserStep(@Field("userkey") String userkey, @Field("stepNumber") String stepNumber);

    /**
     * 排行接口
     *
     * @param userkey
     * @return
     */
    @POST("/zhapp/v1/step/class/ranking")
    @FormUrlEncoded
    Observable<JsonResult> sendStepRanking(@Field("userkey") String userkey);

    /**
     * 排行榜点赞
     *
     * @param userkey
     * @param stepNumberId
     * @return
     */
    @POST("/zhapp/v1/step/praise")
    @FormUrlEncoded
    Observable<JsonResult> getStepPraise(@Field("userkey") String userkey, @Field("stepNumberId") String stepNumberId);

    /**
     * 排行榜取消点赞
     *
     * @param userkey
     * @param stepNumberId
     * @return
     */
    @POST("/zhapp/v1/step/praise/cancel")
    @FormUrlEncoded
    Observable<JsonResult> getStepPraiseCancel(@Field("userkey") String userkey, @Field("stepNumberId") String stepNumberId);

    /**
     * 通过用户ID 获取个人信息
     */
    @GET("/zhapp/v1/datacenter/accountinfo/byUserId")
    Observable<JsonResult> getAccountInfoById(@Query("userId") String uerId);

    /**
     * 通过账号 获取个人信息
     */
    @POST("/zhapp/v1/datacenter/accountinfo")
    @FormUrlEncoded
    Observable<JsonResult> getAccountInfoLLById(@Field("account") String account);

    /***********投报***********/
    @POST("/zhapp/gf/list")   //储物柜列表
    Observable<JsonResult> getZhappGfList();

    /**
     * Form fields come from the map, unlike getZhappGfList just above, which sends no body.
     */
    @POST("/zhapp/gf/save")  //储物柜投报
    @FormUrlEncoded
    Observable<JsonResult> getZhappGfSave(@FieldMap HashMap<String, Object> params);

    /**
     * Sends exactly two fields; a null applyType is dropped from the body.
     */
    @POST("/zhapp/internet/save")  //上网投报
    @FormUrlEncoded
    Observable<JsonResult> getZhappInternetSave(@Field("userkey") String userkey,
                                                @Field("applyType") String applyType);

    /**
     * The password travels as a plain form field in the request body, alongside userkey and
     * userId.
     */
    @POST("/zhapp/internet/save/internet/password")  //上网密码
    @FormUrlEncoded
    Observable<JsonResult> getZhappInterNetPwd(@Field("userkey") String userkey,
                                               @Field("userId") String userId,
                                               @Field("password") String password);

    /**
     * Only offset and limit are sent, in that order, with no userkey.
     */
    @POST("/zhapp/bc/list")
    @FormUrlEncoded
    Observable<JsonResult> getZhappBcListData(@Field("offset") String offset,
                                              @Field("limit") String limit);

    /**
     * 获取学生列表
     *
     * @param stuNo
     * @param offset
     * @param limit
     * @return
     */
    @POST("/zhapp/oc/listStu")  //获取学生列表
    @FormUrlEncoded
    Observable<JsonResult> getStudentList(@Field("stuNo") String stuNo,
                                          @Field("offset") String offset,
                                          @Field("limit") String limit);

    /**
     * The only field is id; this call sends no userkey.
     */
    @POST("/zhapp/oc/delStu")  //删除学生数据
    @FormUrlEncoded
    Observable<JsonResult> getDelStuId(@Field("id") String id);

    /**
     * Same single id field as getDelStuId, posted to the teacher path.
     */
    @POST("/zhapp/oc/delTeacher")  //老师删除接口
    @FormUrlEncoded
    Observable<JsonResult> getDelTeacher(@Field("id") String id);

    /**
     * 获取老师列表
     *
     * @param teacherNo
     * @param offset
     * @param limit
     * @return
     */
    @POST("/zhapp/oc/listTeacher")  //获取老师列表
    @FormUrlEncoded
    Observable<JsonResult> getTeacherList(@Field("teacherNo") String teacherNo,
                                          @Field("offset") String offset,
                                          @Field("limit") String limit);

    /**
     * 申请校园卡
     *
     * @param map
     * @return
     */
    @POST("/zhapp/s/card/report")  //申请校园卡
    @FormUrlEncoded
    Observable<JsonResult> getAddStuApplyXueZheng(@FieldMap HashMap<String, Object> map);

    /**
     * 查看宿舍
     *
     * @param map
     * @return
     */
    @POST("/zhapp/oc/oneStu")  //查看宿舍
    @FormUrlEncoded
    Observable<JsonResult> getStudnetOneData(@FieldMap HashMap<String, Object> map);

    /**
     * 插入老师数据
     *
     * @param map
     * @return
     */
    @POST("/zhapp/oc/insertTeacher")  //插入老师数据
    @FormUrlEncoded
    Observable<JsonResult> getTeacherInsert(@FieldMap HashMap<String, Object> map);

    /**
     * 查看宿舍老师数据
     *
     * @param map
     * @return
     */
    @POST("/zhapp/oc/oneTeacher")  //查看宿舍老师数据
    @FormUrlEncoded
    Observable<JsonResult> getTeacherOneData(@FieldMap HashMap<String, Object> map);

    /**
     * 插入学生数据
     *
     * @param map
     * @return
     */
    @POST("/zhapp/oc/insertStu")  //插入学生数据
    @FormUrlEncoded
    Observable<JsonResult> getStudentInsert(@FieldMap HashMap<String, Object> map);

    /**
     * 插入老师出行
     *
     * @param requestBody
     * @return
     */
    @POST("/zhapp/oc/insertTripTeacher")  //出行投报id
    Observable<JsonResult> getInsertTrip(@Body RequestBody requestBody);


    /**
     * 插入学生出行
     *
     * @param requestBody
     * @return
     */
    @POST("/zhapp/oc/insertTripStu")  //出行投报id
    Observable<JsonResult> getInsertStuTrip(@Body RequestBody requestBody);

    /**
     * 校园卡投报 申请列表
     *
     * @param map
     * @return
     */
    @POST("/zhapp/s/card/list")//申办列表
    @FormUrlEncoded
    Observable<JsonResult> getZhappCardList(@FieldMap HashMap<String, Object> map);

    /**
     * 校园卡投报订单申请
     */
    @POST("/zhapp/s/card/cApprove")//校园卡投报订单申请
    @FormUrlEncoded
    Observable<JsonResult> getZhappApprove(@FieldMap Map<String, Object> map);

    /**
     * Map-based like the other /zhapp/oc insert calls; the caller's keys go out unchanged.
     */
    @POST("/zhapp/oc/insert")//宿舍投报投报申请
    @FormUrlEncoded
    Observable<JsonResult> getZhappInsert(@FieldMap HashMap<String, Object> map);

    /***********end***********/
    @POST("/zhapp/oc/tripStuList")
    @FormUrlEncoded
    Observable<JsonResult> getTripStuList(@FieldMap HashMap<String, Object> map);

    /**
     * 教职工出行表列表
     */
    @POST("/zhapp/oc/tripTeacherList")
    @FormUrlEncoded
    Observable<JsonResult> getTripTeacherList(@FieldMap HashMap<String, Object> map);

    /**
     * 通过编号获取请假信息
     */
    @POST("/zhapp/v1/leave/findLeaveId")
    @FormUrlEncoded
    Observable<JsonResult> getFindLeaveId(@FieldMap HashMap<String, Object> map);

    /**
     * ok画版 获取照片列表
     *
     * @param userkey
     * @return
     */
    @POST("/zhapp/s/photo/list")
    @FormUrlEncoded
    Observable<JsonResult> okPicShowPhoto(@Field("userkey") String userkey);

    /**
     * ok画版 上传照片
     *
     * @param userkey
     * @return
     */
    @Multipart
    @POST("/zhapp/s/photo/img")
    Observable<JsonResult> okPostPhotoImg(@Part("userkey") String userkey,
                                          @Part MultipartBody.Part file);

    /**
     * 举报功能
     *
     * @param impeachType 举报类型
     * @return
     */
    @POST("/zhapp/social/impeach/report")
    @FormUrlEncoded
    Observable<JsonResult> getImPeachReport(@Field("impeachMessageId") String impeachMessageId, @Field("impeachReportContent") String impeachReportContent,
                                            @Field("impeachType") String impeachType, @Field("userkey") String userkey);

    /**
     * 验证是不是 敏感词汇
     *
     * @param content
     * @return
     */
    @POST("/zhapp/v1/social/message/sensitive")
    @FormUrlEncoded
    Observable<JsonResult> getSenstTive(@Field("content") String content);
}
