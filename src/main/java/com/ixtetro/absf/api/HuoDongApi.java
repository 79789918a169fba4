/*
 * Declares the Retrofit endpoints under /zhapp/activity for listing, sign-in, applying, credits,
 * awards, addresses and inserts. Each one returns an rx Observable of JsonResult, and the request
 * is sent only on subscription. Three encodings appear: bare POSTs with no body, @FormUrlEncoded
 * calls whose @Field arguments become form fields, and @Multipart calls that mix named string
 * parts with file parts.
 */
package com.ixtetro.absf.api;

import com.dream.life.library.http.JsonResult;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Field names differ in case between methods: some send userKey and others userkey, and form names
 * are case-sensitive, so each argument must keep the name it has. Two pairs share a path:
 * getAtyListAddress and getActivityAdList both post to ad/listAddress, and getMyCredits and
 * getMyCreditsData both post to myCredits, differing only in the case of the key field.
 */
public interface HuoDongApi {

    //我的活动
    @FormUrlEncoded
    @POST("/zhapp/activity/listMyActivities")
    Observable<JsonResult> getMyActivity(@Field("userkey") String userkey, @Field("limit") String limit, @Field("offest") String offest);


    //筛选类型
    @POST("/zhapp/activity/listType")
    Observable<JsonResult> getAtyListType();

    //筛选标签
    @POST("/zhapp/activity/listLabel")
    Observable<JsonResult> getAtyListLabel();

    //活动列表
    @POST("/zhapp/activity/list")
    Observable<JsonResult> getActivityList();

    @FormUrlEncoded
    @POST("/zhapp/activity/list")
    Observable<JsonResult> getActivityList(@FieldMap HashMap<String, Object> params);

    //筛选地址
    @POST("/zhapp/activity/ad/listAddress")
    Observable<JsonResult> getAtyListAddress();

    //活动地址列表
    @POST("/zhapp/activity/ad/listAddress")
    Observable<JsonResult> getActivityAdList();

    //活动详情
    @FormUrlEncoded
    @POST("/zhapp/activity/information")
    Observable<JsonResult> getActivityInformation(@Field("activityId") String activityId, @Field("userkey") String userkey);

    //活动报名签到
    @FormUrlEncoded
    @POST("/zhapp/activity/signIn")
    Observable<JsonResult> getActivitySignIn(@Field("activityId") String activityId, @Field("userKey") String userKey);

    //活动报名确认
    @Multipart
    @POST("/zhapp/activity/apply/confirm")
    Observable<JsonResult> getApplyXueOk(@Part("userkey") String userkey, @Part MultipartBody.Part headFile, @Part MultipartBody.Part xkzFile, @Part MultipartBody.Part zzzmFile,
                                         @Part MultipartBody.Part bysFile, @Part MultipartBody.Part xgFile, @Part MultipartBody.Part yjStFile, @Part("activityId") String activityId,@Part("state") String state);


    //个人报名
    @FormUrlEncoded
    @POST("/zhapp/activity/apply")
    Observable<JsonResult> getActivityApply(@Field("activityId") String activityId, @Field("userkey") String userkey);

    //查看我的积分
    @FormUrlEncoded
    @POST("/zhapp/activity/myCredits")
    Observable<JsonResult> getMyCredits(@Field("userKey") String userKey);

    //发布积分描述
    @FormUrlEncoded
    @POST("/zhapp/activity/c/insert")
    Observable<JsonResult> getAtyCInsert(@Field("userkey") String userkey, @Field("credits") String credits, @Field("creditsName") String creditsName);

    //我的积分
    @FormUrlEncoded
    @POST("/zhapp/activity/myCredits")
    Observable<JsonResult> getMyCreditsData(@Field("userkey") String userkey);

    //积分规则列表
    @FormUrlEncoded
    @POST("/zhapp/activity/c/list")
    Observable<JsonResult> getAtyCList(@Field("userkey") String userkey, @Field("name") String name, @Field("offset") String offset, @Field("limit") String limit);

    //积分类型列表
    @FormUrlEncoded
    @POST("/zhapp/activity/listCreditsType")
    Observable<JsonResult> getAtyListCredType(@Field("userkey") String userkey);

    //更新活动结束时间
    @FormUrlEncoded
    @POST("/zhapp/activity/up/EndTime")
    Observable<JsonResult> getActyUpEndTime(@Field("userKey") String userKey, @Field("activityId") String activityId, @Field("activityEndTime") String activityEndTime);

    //活动积分删除
    @FormUrlEncoded
    @POST("/zhapp/activity/c/del")
    Observable<JsonResult> getAtyCDelItem(@Field("userkey") String userkey, @Field("creditsId") String creditsId);

    //发布活动
    @Multipart
    @POST("/zhapp/activity/insert")
    Observable<JsonResult> getAtyPost(@Part("userkey") String userkey, @Part("userId") String userId, @Part("name") String name, @Part("organizersBm") String organizersBm,
                                      @Part("organizers") String organizers, @Part("level") String level, @Part("typeId") String typeId, @Part("typeSubclassId") String typeSubclassId,
                                      @Part("activitySite") String activitySite, @Part("applyStartTime") String applyStartTime, @Part("applyEndTime") String applyEndTime, @Part("activityStartTime") String activityStartTime,
                                      @Part("activityEndTime") String activityEndTime, @Part("ifLeave") String ifLeave, @Part("subject") String subject, @Part("introduce") String introduce,
                                      @Part("instructions") String instructions, @Part("scope") String scope, @Part("scopeDepartments") String scopeDepartments,
                                      @Part("enrollmentYear") String enrollmentYear, @Part("admissions") String admissions, @Part("number") String number, @Part("credits") String credits,
                                      @Part("awardId") String awardId, @Part("creditsId") String creditsId,@Part("adviserBs") String adviserBs,
                                      @Part("adviserMc") String adviserMc, @Part("organizerBs") String organizerBs, @Part("organizerMc") String organizerMc, @Part MultipartBody.Part thumeLoad,
                                      @Part MultipartBody.Part icLoad, @Part MultipartBody.Part pictureLoad, @Part MultipartBody.Part sgFile, @Part MultipartBody.Part fZrdFile,
                                      @Part MultipartBody.Part fJyrdFile, @Part MultipartBody.Part spFile, @Part("labelId") String labelId,@Part("isSignIn") String isSignIn);


    //活动定位签到
    @FormUrlEncoded
    @POST("/zhapp/activity/dimension")
    Observable<JsonResult> getAtySignIn(@Field("activityId") String activityId, @Field("userKey") String userKey,
                                        @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("detailedAddress") String detailedAddress);


    @POST("/zhapp/activity/ac/list")
    Observable<JsonResult> getAtyAcList();

    //添加活动地址
    @FormUrlEncoded
    @POST("/zhapp/activity/ad/insert")
    Observable<JsonResult> getAtyAdInsert(@Field("userkey") String userkey);


    //活动人员列表
    @FormUrlEncoded
    @POST("/zhapp/activity/listPersonnel")
    Observable<JsonResult> getAtyListPersonnel(@Field("userkey") String userkey, @Field("offset") String offset, @Field("limit") String limit,
                                               @Field("status") String status, @Field("search") String search);


    //活动组织人
    @FormUrlEncoded
    @POST("/zhapp/activity/listOrganizers")
    Observable<JsonResult> getListOrganizers(@Field("userkey") String userkey, @Field("offset") String offset, @Field("limit") String limit, @Field("name") String name);

    //按主题查询活动
    @FormUrlEncoded
    @POST("/zhapp/activity/ac/subject")
    Observable<JsonResult> getHuoSubject(@Field("userkey") String userkey, @Field("subjectId") String SubjectId, @Field("offest") String offest, @Field("limit") String limit);


    //删除活动地址
    @FormUrlEncoded
    @POST("/zhapp/activity/ad/del")
    Observable<JsonResult> getHuoDongDel(@Field("userkey") String userkey, @Field("addressId") String addressId);

    /**
     * Sends userKey with a capital K, unlike the userkey of most form calls here, and the server
     * receives exactly that name.
     */
    @FormUrlEncoded
    @POST("/zhapp/activity/hs/list")
    Observable<JsonResult> getZhAppListData(@Field("userKey") String userKey);

    /**
     * Adds name to the same userKey field that getZhAppListData sends; both paths sit under
     * activity/hs.
     */
    @FormUrlEncoded
    @POST("/zhapp/activity/hs/insert")
    Observable<JsonResult> getZhappAtyInsert(@Field("userKey") String userKey,@Field("name") String name);

    /**
     * Declares userkey, limit and offest, the same names and order as getMyActivity, but posts to
     * activity/myActivity instead of listMyActivities. Limit and offest are strings, so callers
     * format the numbers themselves.
     */
    @FormUrlEncoded
    @POST("/zhapp/activity/myActivity")
    Observable<JsonResult> getZhappMyActivity(@Field("userkey") String userkey, @Field("limit") String limit, @Field("offest") String offest);


    //项目列表
    @FormUrlEncoded
    @POST("/zhapp/activity/projectList")
    Observable<JsonResult> getProJectList(@Field("userkey") String userkey, @Field("offest") String offest, @Field("limit") String limit);


    //主题列表
    @POST("/zhapp/activity/ac/subject/list")
    Observable<JsonResult> getListSubjectData();

    //删除活动奖励
    @FormUrlEncoded
    @POST("/zhapp/activity/a/del")
    Observable<JsonResult> getAtyADelItem(@Field("userkey") String userkey, @Field("awardId") String awardId);

    //奖品列表检索
    @FormUrlEncoded
    @POST("/zhapp/activity/a/list")
    Observable<JsonResult> getAtyAList(@Field("userkey") String userkey, @Field("name") String name, @Field("offset") String offset, @Field("limit") String limit);

    //添加活动奖励
    @FormUrlEncoded
    @POST("/zhapp/activity/a/insert")
    Observable<JsonResult> getAtyInsert(@Field("userkey") String userkey, @Field("prizeName") String prizeName, @Field("awardName") String awardName, @Field("places") String places);
}
