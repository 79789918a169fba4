/*
 * Declares Retrofit form POSTs under /zhapp for banners, location reports, job, consultation and
 * work lists, each returned as an rx Observable of JsonResult. Most take a HashMap whose entries
 * become form fields, so the field names are set at each call site rather than here.
 */
package com.ixtetro.absf.api;

import com.dream.life.library.http.JsonResult;

import java.util.HashMap;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeApi {



    /**
     * 首页轮播图
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/app/banner/list")
    Observable<JsonResult> getHomeBanner(@Field("userkey") String userkey);


    /**
     * 上传定位信息
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/location/report")
    Observable<JsonResult> getUploadLocation(@FieldMap HashMap<String,Object> params);

    @FormUrlEncoded
    @POST("/zhapp/v1/ds/job/inf/list")
    Observable<JsonResult> getDsJobList(@FieldMap HashMap<String,Object> params);

    /**
     * The only call here besides the banner with fixed fields; userkey, offest and limit go out
     * under exactly these names.
     */
    @FormUrlEncoded
    @POST("/zhapp/internet/list")
    Observable<JsonResult> getZhappInternetList(@Field("userkey") String userkey, @Field("offest") String offest
            , @Field("limit") String limit);

    /**
     * Same map contract as getDsJobList, so the map's keys alone decide what the server receives.
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/ds/station/feedback")
    Observable<JsonResult> getDsJobFeedBack(@FieldMap HashMap<String,Object> params);

    /**
     * 咨询类型
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/consultation/type")
    Observable<JsonResult> getConsulationType(@FieldMap HashMap<String,Object> params);

    /**
     * 咨询教师列表
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/consultation/teacher/list")
    Observable<JsonResult> getTeacherList(@FieldMap HashMap<String,Object> params);

    /**
     * Like the other map calls, an empty map is still posted, as a form with no fields.
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/consultation/subscribe/list")
    Observable<JsonResult> getSubscribelList(@FieldMap HashMap<String,Object> params);

    /**
     * 咨询列表
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/consultation/counsel/list")
    Observable<JsonResult> getCounselList(@FieldMap HashMap<String,Object> data);


    /**
     * 辅导员工作列表
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/instructorwork/list")
    Observable<JsonResult> getHomeWorkList(@FieldMap HashMap<String,Object> date);

    /**
     * 学工显示列表
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/xg/xs/list")
    Observable<JsonResult> getXgXsListData(@FieldMap HashMap<String,Object> date);

    /**
     * 我的岗位列表
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/ds/station/myStation")
    Observable<JsonResult> getMystation(@FieldMap HashMap<String,Object> date);

    /**
     * 岗位工资发放记录
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/ds/station/payrollRecord")
    Observable<JsonResult> getDsPayrollRecord(@FieldMap HashMap<String,Object> date);
}
