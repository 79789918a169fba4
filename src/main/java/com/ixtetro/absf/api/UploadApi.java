/*
 * Declares Retrofit multipart upload calls returning RxJava 1 Observables of JsonResult. One posts
 * to /zhfile, the rest to /zhapp/v1, all on the base URL's host.
 */
package com.ixtetro.absf.api;

import com.dream.life.library.http.JsonResult;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadApi {

    /**
     * Takes systemName plus four unnamed file parts. Null parts are skipped, so one file is sent
     * by passing null for file2 to file4.
     */
    @Multipart
    @POST("/zhfile/file/upload/batch")
    Observable<JsonResult> sendSingleFile(@Part("systemName") String systemName,
                                          @Part MultipartBody.Part file1, @Part MultipartBody.Part file2,
                                          @Part MultipartBody.Part file3, @Part MultipartBody.Part file4);


    /**
     * Sends userkey with one unnamed file part.
     */
    @Multipart
    @POST("/zhapp/v1/zhfile/file/upload/single")
    Observable<JsonResult> sendUploadSingleFile(@Part("userkey") String user_key, @Part MultipartBody.Part file);

    /**
     * Same two parts as sendUploadSingleFile, posted to the head-image path.
     */
    @Multipart
    @POST("/zhapp/v1/datacenter/changeheadimage")
    Observable<JsonResult> sendChangehedimage(@Part("userkey") String userkey
            , @Part MultipartBody.Part file);

    /**
     * Same shape as sendChangehedimage, with a different path.
     */
    @Multipart
    @POST("/zhapp/v1/datacenter/bgimage")
    Observable<JsonResult> getUploadBigImage(@Part("userkey") String userkey
            , @Part MultipartBody.Part file);

}
