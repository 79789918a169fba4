/*
 * Declares Retrofit endpoints under /zhapp/v1/social for message lists, comments, praise,
 * attention, personal pages and interest circles. Each one returns an RxJava 1 Observable of
 * JsonResult that sends its request when subscribed. Most calls are form-urlencoded with fixed
 * @Field keys. Message posting is multipart and comes in a two-file overload and a nine-file
 * overload. Callers pass a userkey to most calls. Paging calls take offset and limit, as Strings
 * everywhere except socialInterestCircleHot, which takes ints that Retrofit turns into decimal
 * text.
 */
package com.ixtetro.absf.api;

import com.dream.life.library.http.JsonResult;

import java.util.HashMap;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Two paths are declared twice, /social/person and /social/message/post. Which declaration is used
 * depends on the method name or, for the overloaded sendPostMessage, on the number of file
 * arguments.
 */
public interface SchoolApi {

    /**
     * Nine form fields in a fixed order. Passing null for any of them drops that key from the body
     * instead of sending an empty value, so argument position must match exactly.
     */
    @POST("/zhapp/v1/social/message/list")
    @FormUrlEncoded
    Observable<JsonResult> getSocialMessageList(@Field("userkey") String userkey,
                                                @Field("offset") String offset,
                                                @Field("limit") String limit,
                                                @Field("interestCircleId") String interestCircleId,
                                                @Field("messageTypeId") String messageTypeId,
                                                @Field("schoolnbr") String schoolnbr,
                                                @Field("searchScope") String searchScope,
                                                @Field("isConvertImage") String isConvertImage,
                                                @Field("otherUserId") String otherUserId);

    @POST("/zhapp/v1/social/message/comment/post")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    Observable<JsonResult> socialMessageCommentPost(@Field("userkey") String userkey,
                                                    @Field("interestCircleId") String interestCircleId,
                                                    @Field("messageId") String messageId,
                                                    @Field("content") String content);

    /**
     * Takes the same three fields as socialAttentionCancel, so the two differ only in path.
     */
    @POST("/zhapp/v1/social/attention")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    Observable<JsonResult> socialAttention(@Field("userkey") String userkey,
                                           @Field("localkey") String localkey,
                                           @Field("attentionUserId") String attentionUserId);


    /**
     * Mirrors socialAttention argument for argument; only the path and header line are shared.
     */
    @POST("/zhapp/v1/social/attention/cancel")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    Observable<JsonResult> socialAttentionCancel(@Field("userkey") String userkey,
                                                 @Field("localkey") String localkey,
                                                 @Field("attentionUserId") String attentionUserId);

    /**
     * Same path as getSocialPerson, but also sends localkey and sets the form Content-Type header
     * explicitly.
     */
    @POST("/zhapp/v1/social/person")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @FormUrlEncoded
    Observable<JsonResult> socialPerson(@Field("userkey") String userkey,
                                        @Field("localkey") String localkey,
                                        @Field("otherUserId") String otherUserId);

    /**
     * Omits localkey, so the server receives only userkey and otherUserId.
     */
    @POST("/zhapp/v1/social/person")
    @FormUrlEncoded
    Observable<JsonResult> getSocialPerson(@Field("userkey") String userkey,
                                           @Field("otherUserId") String otherUserId);

    /**
     * 社交模块 点赞
     *
     * @param userkey
     * @param messageId
     * @return
     */
    @POST("/zhapp/v1/social/praise")
    @FormUrlEncoded
    Observable<JsonResult> getSocialPraise(@Field("userkey") String userkey, @Field("messageId") String messageId);

    /**
     * 社交模块 取消点赞
     *
     * @param userkey
     * @param messageId
     * @return
     */
    @POST("/zhapp/v1/social/praise/cancel")
    @FormUrlEncoded
    Observable<JsonResult> getSocialPraiseCancel(@Field("userkey") String userkey, @Field("messageId") String messageId);

    /**
     * 评论点赞
     *
     * @param userkey
     * @param messageId
     * @param messageCommentId
     * @return
     */
    @POST("/zhapp/v1/social/comment/praise")
    @FormUrlEncoded
    Observable<JsonResult> socialCommentPraise(@Field("userkey") String userkey,
                                               @Field("messageId") String messageId,
                                               @Field("messageCommentId") String messageCommentId);

    /**
     * 取消评论点赞
     *
     * @param userkey
     * @param messageCommentId
     * @return
     */
    @POST("/zhapp/v1/social/comment/praise/cancel")
    @FormUrlEncoded
    Observable<JsonResult> socialCommentPraiseCancel(@Field("userkey") String userkey,
                                                     @Field("messageCommentId") String messageCommentId);

    /**
     * 评论列表
     *
     * @param userkey
     * @param offset
     * @param limit
     * @param messageId
     * @param isShare
     * @return
     */
    @POST("/zhapp/v1/social/message/comment/list")
    @FormUrlEncoded
    Observable<JsonResult> socialMessageCommentList(@Field("userkey") String userkey,
                                                    @Field("offset") String offset,
                                                    @Field("limit") String limit,
                                                    @Field("messageId") String messageId,
                                                    @Field("isShare") String isShare);

    /**
     * Paired with socialInterestCircleWithdraw, which takes the same two fields.
     */
    @POST("/zhapp/v1/social/interest/circle/join")
    @FormUrlEncoded
    Observable<JsonResult> socialInterestCircleJoin(@Field("userkey") String userkey,
                                                    @Field("interestCircleId") String interestCircleId);

    /**
     * offset and limit are ints here, so neither can be null and both keys are always sent. For
     * example, offset 20 and limit 10 go out as offset=20&limit=10.
     */
    @POST("/zhapp/v1/social/interest/circle/hot")
    @FormUrlEncoded
    Observable<JsonResult> socialInterestCircleHot(@Field("userkey") String userkey,
                                                   @Field("offset") int offset,
                                                   @Field("limit") int limit);

    /**
     * Same two fields as socialInterestCircleJoin, posted to the withdraw path.
     */
    @POST("/zhapp/v1/social/interest/circle/withdraw")
    @FormUrlEncoded
    Observable<JsonResult> socialInterestCircleWithdraw(@Field("userkey") String userkey,
                                                        @Field("interestCircleId") String interestCircleId);

    /**
     * Unlike socialInterestCircleHot, paging values here are Strings, and a null one is dropped
     * from the body.
     */
    @POST("/zhapp/v1/social/interest/circle/joined")
    @FormUrlEncoded
    Observable<JsonResult> socialInterestCircleJoined(@Field("userkey") String userkey,
                                                      @Field("offset") String offset,
                                                      @Field("limit") String limit);

    /**
     * 兴趣圈详情
     */
    @POST("/zhapp/v1/social/interest/circle/detail")
    @FormUrlEncoded
    Observable<JsonResult> socialInterestCircleDetail(@Field("userkey") String userkey,
                                                      @Field("interestCircleId") String interestCircleId);

    /**
     * Each String part is turned into a request body by the converter registered on Retrofit. A
     * null part of any kind is skipped, so a text-only post can pass null for both files.
     */
    @Multipart
    @POST("/zhapp/v1/social/message/post")
    Observable<JsonResult> sendPostMessage(@Part("userkey") String userkey,
                                           @Part("content") String content,
                                           @Part("messageTypeId") String messageTypeId,
                                           @Part("interestCircleId") String interestCircleId,
                                           @Part("type") String type,
                                           @Part("location") String location,
                                           @Part("goodsId") String goodsId,
                                           @Part("goodsType") String goodsType,
                                           @Part MultipartBody.Part file1,
                                           @Part MultipartBody.Part file2);

    /**
     * Nine unnamed file parts follow the same eight text parts. A caller with three images passes
     * them as file1 to file3 and null for file4 to file9, and Retrofit omits the null parts.
     */
    @Multipart
    @POST("/zhapp/v1/social/message/post")
    Observable<JsonResult> sendPostMessage(@Part("userkey") String userkey,
                                           @Part("content") String content,
                                           @Part("messageTypeId") String messageTypeId,
                                           @Part("interestCircleId") String interestCircleId,
                                           @Part("type") String type,
                                           @Part("location") String location,
                                           @Part("goodsId") String goodsId,
                                           @Part("goodsType") String goodsType,
                                           @Part MultipartBody.Part file1,
                                           @Part MultipartBody.Part file2,
                                           @Part MultipartBody.Part file3,
                                           @Part MultipartBody.Part file4,
                                           @Part MultipartBody.Part file5,
                                           @Part MultipartBody.Part file6,
                                           @Part MultipartBody.Part file7,
                                           @Part MultipartBody.Part file8,
                                           @Part MultipartBody.Part file9);

    /**
     * All fields come from the map; a null key or value makes Retrofit throw before sending.
     */
    @POST("/zhapp/v1/social/attention/list")
    @FormUrlEncoded
    Observable<JsonResult> getSocialAttentionList(@FieldMap HashMap<String, Object> map);


    /**
     * Sends userkey and messageId; the Java name user_key does not affect the form key.
     */
    @POST("/zhapp/v1/social/message/delete")
    @FormUrlEncoded
    Observable<JsonResult> getMessageDelete(@Field("userkey") String user_key, @Field("messageId") String messageId);

    /**
     * isConvertImage is an int here but a String in getSocialMessageList; both reach the server as
     * the same decimal text.
     */
    @POST("/zhapp/v1/social/message/detail")
    @FormUrlEncoded
    Observable<JsonResult> getMessageDetalis(@Field("userkey") String user_key,
                                             @Field("isConvertImage") int isConvertImage,
                                             @Field("messageId") String messageId);

}
