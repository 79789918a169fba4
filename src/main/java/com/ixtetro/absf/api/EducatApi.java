/*
 * Declares Retrofit endpoints under /zhapp/v1 for course tables, leave, exams, offices and lookup
 * lists. Each one returns an rx Observable of JsonResult, and the request is sent only once it is
 * subscribed. Every method is @FormUrlEncoded, so each @Field argument becomes a form field with
 * the name in its annotation.
 */
package com.ixtetro.absf.api;

import com.dream.life.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface EducatApi {

    @FormUrlEncoded
    @POST("/zhapp/v1/get/xnxq/all")
    Observable<JsonResult> getXnxqAll(@Field("userkey") String userkey);

    /**
     * getZcZcAll and getJxbAll take the same two fields and differ only in the path.
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/get/zc/all")
    Observable<JsonResult> getZcZcAll(@Field("userkey") String userkey, @Field("xnxqdm") String xnxqdm);

    @FormUrlEncoded
    @POST("/zhapp/v1/get/jxb/all")
    Observable<JsonResult> getJxbAll(@Field("userkey") String userkey, @Field("xnxqdm") String xnxqdm);

    /**
     * All seven arguments are strings, offset and limit included, so callers format the paging
     * numbers themselves.
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/course/table/teacher/search")
    Observable<JsonResult> getTeachSearCh(@Field("userkey") String userkey, @Field("offset") String offset
            , @Field("limit") String limit, @Field("xnxqdm") String xnxqdm, @Field("zc") String zc,
                                          @Field("searchText") String searchText, @Field("jxbdm") String jxbdm);

    /**
     * Sends no userkey; the user is named only by the gh field.
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/course/table/my")
    Observable<JsonResult> getCourseTableMy(@Field("xnxqdm") String xnxqdm, @Field("zc") String zc, @Field("gh") String gh);

    /**
     * appId and secretKey come from the caller and are sent as ordinary form fields next to gh,
     * with no userkey.
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/ky/khjg/bygh")
    Observable<JsonResult> getKhjgBygh(@Field("appId") String appId, @Field("secretKey") String secretKey, @Field("gh") String gh);

    /**
     * Sends only sn, with no userkey.
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/ky/project/funds/bysn")
    Observable<JsonResult> getFundKeyan(@Field("sn") String sn);

    /**
     * 今日课程
     * @param userkey // 用户信息
     * @param date 请求日期
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/course/table/my/date")
    Observable<JsonResult> getCourseMyData(@Field("userkey") String userkey, @Field("date") String date);

    /**
     * 学生请假列表
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/leave/list/student")
    Observable<JsonResult> getListStudent(@Field("userkey") String userkey, @Field("searchText") String searchText
            , @Field("offset") String offset, @Field("limit") String limit);

    /**
     * 请假审批 通过或不通过
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/leave/check")
    Observable<JsonResult> getLeaveCheck(@Field("userkey") String userkey, @Field("leaveId") String leaveId
    , @Field("opinion") String opinion, @Field("checkStatus") String checkStatus);

    /**
     * 考试列表
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/exam/list")
    Observable<JsonResult> getUserExamList(@Field("userkey") String userkey, @Field("xnxqdm") String xnxqdm,
                                           @Field("ksmc") String ksmc, @Field("kscdmc") String kscdmc, @Field("ksxzdm") String ksxzdm);


    /**
     * 获取所有教师 信息列表
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/get/js/all")
    Observable<JsonResult> getJsAllData(@Field("userkey") String userkey, @Field("xm") String xm);

    /**
     * 获取办公室信息
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/office/info")
    Observable<JsonResult> getOfficeInfo(@Field("userkey") String userkey, @Field("userType") String userType, @Field("bh") String bh);

    /**
     * 硕博申请：my master/PhD study applications, paged like getTeachSearCh (offset is the page).
     */
    @FormUrlEncoded
    @POST("/zhapp/v1/education/list")
    Observable<JsonResult> getEduicationList(@Field("userkey") String userkey, @Field("offset") String offset,
                                             @Field("limit") String limit);

}
