/*
 * Declares four Retrofit form calls under /zhapp/v1/ky. Each sends userkey and sn and returns an
 * RxJava 1 Observable of JsonResult.
 */
package com.ixtetro.absf.api;

import com.dream.life.library.http.JsonResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * In every method the argument order is userkey then sn, and the parameter user_key is always sent
 * under the form key userkey.
 */
public interface ScientificApi {

    @POST("/zhapp/v1/ky/user/bysn")
    @FormUrlEncoded
    Observable<JsonResult> getUserBusn(@Field("userkey") String user_key, @Field("sn") String sn);

    @POST("/zhapp/v1/ky/researchDetails/bysn")
    @FormUrlEncoded
    Observable<JsonResult> getResearchBysn(@Field("userkey") String user_key, @Field("sn") String sn);

    @POST("/zhapp/v1/ky/project/horizontal/bysn")
    @FormUrlEncoded
    Observable<JsonResult> getHorizontalKyBysn(@Field("userkey") String user_key, @Field("sn") String sn);

    @POST("/zhapp/v1/ky/project/schoolvertical/bysn")
    @FormUrlEncoded
    Observable<JsonResult> getKyProjectBysn(@Field("userkey") String user_key, @Field("sn") String sn);
}
