/*
 * Declares two Retrofit form POSTs for login checks; each sends every entry of its map as a form
 * field and returns an rx Observable of JsonResult.
 */
package com.ixtetro.absf.api;

import com.dream.life.library.http.JsonResult;

import java.util.HashMap;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AuthApi {

    //登录信息验证
    @FormUrlEncoded
    @POST("/zhapp/v1/login/uservalid")
    Observable<JsonResult> getLoginUserVaild(@FieldMap HashMap<String, Object> params);

    //统一认证登录
    @FormUrlEncoded
    @POST("/zhapp/v1/auth/user/userinfo")
    Observable<JsonResult> getAuthUserInfo(@FieldMap HashMap<String, Object> params);


}
