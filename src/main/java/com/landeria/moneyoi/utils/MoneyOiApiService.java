package com.landeria.moneyoi.utils;

import com.landeria.moneyoi.model.AddAssetReponse;
import com.landeria.moneyoi.model.AssetStatSReponse;
import com.landeria.moneyoi.model.CommonReponse;
import com.landeria.moneyoi.model.CompareReponse;
import com.landeria.moneyoi.model.DetailsAssetChirdReponse;
import com.landeria.moneyoi.model.HistoryAssetTranstactionReponse;
import com.landeria.moneyoi.model.HistoryReponse;
import com.landeria.moneyoi.model.HomeAssetReponse;
import com.landeria.moneyoi.model.HomeReponse;
import com.landeria.moneyoi.model.ListAssetReponse;
import com.landeria.moneyoi.model.ListJarReponse;
import com.landeria.moneyoi.model.ListMemberReponse;
import com.landeria.moneyoi.model.LoginReponse;
import com.landeria.moneyoi.model.NotificationReponse;
import com.landeria.moneyoi.model.RankingReponse;
import com.landeria.moneyoi.model.SummaryReponse;
import com.landeria.moneyoi.model.UnreadCountReponse;
import com.landeria.moneyoi.model.UploadAvatarReponse;
import com.landeria.moneyoi.model.VersionAppReponse;
import com.landeria.moneyoi.model.expert.CountryReponse;
import com.landeria.moneyoi.model.expert.DocsFinancierReponse;
import com.landeria.moneyoi.model.expert.FinancierReponse;
import com.landeria.moneyoi.model.expert.HashTagReponse;
import com.landeria.moneyoi.model.expert.HomeFinancierReponse;
import com.landeria.moneyoi.model.expert.InfoFieldReponse;
import com.landeria.moneyoi.model.expert.ListExpertReponse;
import com.landeria.moneyoi.model.expert.ListPackageReponse;
import com.landeria.moneyoi.model.expert.RatingReponse;
import com.landeria.moneyoi.model.hastag.ListHasTagReponse;
import com.landeria.moneyoi.model.hastag.ListHashTagTransactionReponse;
import com.landeria.moneyoi.model.tutorial.GetVideoTutorialResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

import unnamed.MultipartPayload;
import unnamed.RequestBodies;
import unnamed.ResponseBodyWrapper;
import unnamed.ApiSingle;

/**
 * Retrofit endpoint definitions for the app's backend. The paths have no leading slash, so
 * Retrofit resolves them against the base URL's path, not the host root. Most calls carry
 * Authorization, x-api-token and x-device-platform headers. Retrofit leaves out any header whose
 * value is null instead of failing.
 */
public interface MoneyOiApiService {

    /**
     * POST with no body parameter, so Retrofit sends an empty request body and only the headers go
     * out.
     */
    @POST("login/login-by-token")
    ApiSingle<LoginReponse> loginByToken(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform);

    /**
     * Each map entry becomes a query parameter from its toString text, so an Integer 3 is sent as
     * "3". Retrofit throws IllegalArgumentException if the map, a key or a value is null.
     */
    @GET("jar/home")
    ApiSingle<HomeReponse> getJarHome(@Header("Authorization") String authorization,
                                      @Header("x-api-token") String xApiToken,
                                      @Header("x-device-platform") String platform,
                                      @QueryMap Map<String, Object> map);

    @GET("asset/home")
    ApiSingle<HomeAssetReponse> getAssetHome(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    @GET("financier/home")
    ApiSingle<HomeFinancierReponse> getFinancierHome(@Header("Authorization") String authorization,
                                                     @Header("x-api-token") String xApiToken,
                                                     @Header("x-device-platform") String platform,
                                                     @QueryMap Map<String, Object> map);

    @GET("jar/summary")
    ApiSingle<SummaryReponse> getJarSummary(@Header("Authorization") String authorization,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("login/login-with-social")
    ApiSingle<LoginReponse> loginWithSocial(@Field("socialType") String socialType,
                                            @Field("accessToken") String accessToken,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @Header("x-device-id") String deviceId);

    /**
     * Form variant of asset/add. The overload taking RequestBodies posts to the same path with a
     * serialized body. Java picks between them from the static type of the last argument, Map or
     * RequestBodies. A null map, key or value throws before sending.
     */
    @FormUrlEncoded
    @POST("asset/add")
    ApiSingle<AddAssetReponse> addAsset(@Header("Authorization") String authorization,
                                        @Header("x-api-token") String xApiToken,
                                        @Header("x-device-platform") String platform,
                                        @FieldMap Map<String, Object> map);

    /**
     * Same path as addTransactionSync; this one sends form fields, the other a serialized body.
     */
    @FormUrlEncoded
    @POST("transaction/add")
    ApiSingle<CommonReponse> addTransaction(@Header("Authorization") String authorization,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @FieldMap Map<String, Object> map);

    /**
     * Overloaded with the RequestBodies version on the same path; the argument type decides form
     * or body encoding.
     */
    @FormUrlEncoded
    @POST("transaction/add-schedule")
    ApiSingle<CommonReponse> addSchedule(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform,
                                         @FieldMap Map<String, Object> map);

    /**
     * Retrofit URL-encodes transactionId into the path and throws if it is null. updateAssetSync
     * posts to the same path with a body and parses CommonReponse instead of AddAssetReponse.
     */
    @FormUrlEncoded
    @POST("asset/update-info/{transactionId}")
    ApiSingle<AddAssetReponse> updateAssetInfo(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Path("transactionId") String transactionId,
                                               @FieldMap Map<String, Object> map);

    @GET("financier/fields")
    ApiSingle<InfoFieldReponse> getInfoField(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    @GET("financier/list")
    ApiSingle<ListExpertReponse> getListExpert(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @QueryMap Map<String, Object> map);

    @GET("financier/advisory-services")
    ApiSingle<ListPackageReponse> getListPackage(@Header("Authorization") String authorization,
                                                 @Header("x-api-token") String xApiToken,
                                                 @Header("x-device-platform") String platform,
                                                 @QueryMap Map<String, Object> map);

    @GET("financier/countries")
    ApiSingle<CountryReponse> getCountries(@Header("Authorization") String authorization,
                                           @Header("x-api-token") String xApiToken,
                                           @Header("x-device-platform") String platform);

    @GET("jar/list")
    ApiSingle<ListJarReponse> getListJar(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform);

    /**
     * Only this call and getAllInsights take a Map<String, String>; the other query maps accept
     * any value type.
     */
    @GET("notification/list")
    ApiSingle<NotificationReponse> getListNotification(@Header("Authorization") String authorization,
                                                       @Header("x-api-token") String xApiToken,
                                                       @Header("x-device-platform") String platform,
                                                       @QueryMap Map<String, String> map);

    /**
     * Schedules are parsed with the same HistoryReponse model as transaction/history.
     */
    @GET("transaction/list-schedules")
    ApiSingle<HistoryReponse> getListSchedule(@Header("Authorization") String authorization,
                                              @Header("x-api-token") String xApiToken,
                                              @Header("x-device-platform") String platform,
                                              @QueryMap Map<String, Object> map);

    /**
     * getAssetTransactionHistory calls this same endpoint but parses the reply as
     * HistoryAssetTranstactionReponse.
     */
    @GET("transaction/history")
    ApiSingle<HistoryReponse> getTransactionHistory(@Header("Authorization") String authorization,
                                              @Header("x-api-token") String xApiToken,
                                              @Header("x-device-platform") String platform,
                                              @QueryMap Map<String, Object> map);

    /**
     * Same path as addAdstracking; this one posts a serialized body, that one a form.
     */
    @POST("tracking/tracking-native-ads")
    ApiSingle<CommonReponse> getAdTracking(@Header("Authorization") String authorization,
                                           @Header("x-api-token") String xApiToken,
                                           @Header("x-device-platform") String platform,
                                           @Body RequestBodies request);

    @FormUrlEncoded
    @POST("flow/complete-flow-step")
    ApiSingle<CommonReponse> notifyFlowStep(@Header("Authorization") String authorization,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @FieldMap Map<String, Object> map);

    /**
     * Parsed with the same HomeReponse model as jar/home.
     */
    @GET("jar/details")
    ApiSingle<HomeReponse> getJarDetail(@Header("Authorization") String authorization,
                                        @Header("x-api-token") String xApiToken,
                                        @Header("x-device-platform") String platform,
                                        @QueryMap Map<String, Object> map);

    /**
     * The argument is named userId but fills the {id} path segment; financier/docs and asset/info
     * do the same.
     */
    @GET("financier/info/{id}")
    ApiSingle<FinancierReponse> getFinancierInfo(@Header("Authorization") String authorization,
                                                 @Header("x-api-token") String xApiToken,
                                                 @Header("x-device-platform") String platform,
                                                 @Path("id") String userId);

    @GET("financier/docs/{id}")
    ApiSingle<DocsFinancierReponse> getDocsFinancierInfo(@Header("Authorization") String authorization,
                                                         @Header("x-api-token") String xApiToken,
                                                         @Header("x-device-platform") String platform,
                                                         @Path("id") String userId);

    @GET("asset/info/{id}")
    ApiSingle<DetailsAssetChirdReponse> getAssetDetails(@Header("Authorization") String authorization,
                                                       @Header("x-api-token") String xApiToken,
                                                       @Header("x-device-platform") String platform,
                                                       @Path("id") String userId);

    @GET("asset/list")
    ApiSingle<ListAssetReponse> getListAsset(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform,
                                             @QueryMap Map<String, Object> map);

    /**
     * The argument order is authorization, id, then the token headers. id and xApiToken are both
     * Strings, so swapping them compiles and sends the token as the path id.
     */
    @DELETE("asset/delete/{id}")
    ApiSingle<CommonReponse> deleteAssets(@Header("Authorization") String authorization,
                                                    @Path("id") String id,
                                                    @Header("x-api-token") String xApiToken,
                                                    @Header("x-device-platform") String platform);

    /**
     * POST submits a rating as a form; getRatingExpert reads the same path with GET.
     */
    @FormUrlEncoded
    @POST("financier/rating/{id}")
    ApiSingle<CommonReponse> ratingExpert(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform,
                                         @Path("id") String id,
                                         @FieldMap Map<String, Object> map);

    @GET("financier/rating/{id}")
    ApiSingle<RatingReponse> getRatingExpert(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform,
                                             @Path("id") String id);

    /**
     * id comes second, before the token headers, as in deleteAssets; swapped String arguments
     * still compile.
     */
    @DELETE("transaction/remove-transaction/{id}")
    ApiSingle<CommonReponse> removeTransaction(@Header("Authorization") String authorization,
                                             @Path("id") String id,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    /**
     * Same argument order as removeTransaction.
     */
    @DELETE("transaction/remove-schedule/{id}")
    ApiSingle<CommonReponse> removeSchedule(@Header("Authorization") String authorization,
                                             @Path("id") String id,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    /**
     * amount is a primitive double, so it is always sent, formatted by Double.toString: 1500 goes
     * out as "1500.0" and ten million as "1.0E7". A null content is left out of the form.
     */
    @FormUrlEncoded
    @POST("transaction/update-schedule/{id}")
    ApiSingle<CommonReponse> updateSchedule(@Header("Authorization") String authorization,
                                               @Path("id") String id,
                                               @Field("content") String content,
                                               @Field("amount") double amount,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform);

    /**
     * Returns the same model as the login calls.
     */
    @GET("user/profile")
    ApiSingle<LoginReponse> getProfile(@Header("Authorization") String authorization,
                                       @Header("x-api-token") String xApiToken,
                                       @Header("x-device-platform") String platform,
                                       @Header("x-device-id") String deviceId);


    /**
     * This returns a plain Retrofit Call: nothing is sent until execute() or enqueue(), and each
     * Call runs once; use clone() to retry.
     */
    @GET("config/currencies")
    Call<ResponseBodyWrapper> getCurrencyConfig(@Header("Authorization") String authorization,
                                                @Header("x-api-token") String xApiToken,
                                                @Header("x-device-platform") String platform);

    @FormUrlEncoded
    @POST("user/update-info")
    ApiSingle<CommonReponse> updateUserInfo(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @FieldMap Map<String, Object> map);

    /**
     * Multipart upload without an Authorization header; userId travels as its own part. Parts are
     * written in parameter order.
     */
    @Multipart
    @POST("upload")
    ApiSingle<UploadAvatarReponse> uploadAvatar(@Part("userId") RequestBodies userId,
                                                @Part MultipartPayload.Part image,
                                                @Header("x-api-token") String xApiToken,
                                                @Header("x-device-platform") String platform,
                                                @Header("x-device-id") String deviceId);

    /**
     * Same endpoint as updateUserInfo, with only the avatar field. Here Authorization and avatar
     * come before the token headers.
     */
    @FormUrlEncoded
    @POST("user/update-info")
    ApiSingle<CommonReponse> updateAvatar(@Header("Authorization") String authorization,
                                          @Field("avatar") String avatar,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @Header("x-device-id") String deviceId);

    @GET("config/helps")
    ApiSingle<GetVideoTutorialResponse> getVideoTutorial(@Header("Authorization") String authorization,
                                                         @Header("x-api-token") String xApiToken,
                                                         @Header("x-device-platform") String platform);

    @FormUrlEncoded
    @POST("device/register")
    ApiSingle<CommonReponse> registerNoti(@Header("Authorization") String authorization,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @FieldMap Map<String, Object> map);

    @GET("notification/unread-count")
    ApiSingle<UnreadCountReponse> getCountNotificationUnRead(@Header("Authorization") String authorization,
                                                             @Header("x-api-token") String xApiToken,
                                                             @Header("x-device-platform") String platform);

    /**
     * Despite the get prefix, this POSTs with an empty body to mark every notification seen.
     */
    @POST("notification/make-seen/all")
    ApiSingle<CommonReponse> getCountReset(@Header("Authorization") String authorization,
                                           @Header("x-api-token") String xApiToken,
                                           @Header("x-device-platform") String platform);

    /**
     * Plain Call, so it runs only when executed or enqueued.
     */
    @GET("config/native-ads")
    Call<ResponseBodyWrapper> getNativeAds(@Header("Authorization") String authorization,
                                           @Header("x-api-token") String xApiToken,
                                           @Header("x-device-platform") String platform,
                                           @QueryMap Map<String, Object> map);

    /**
     * Form variant of the tracking path that getAdTracking posts a body to.
     */
    @FormUrlEncoded
    @POST("tracking/tracking-native-ads")
    ApiSingle<CommonReponse> addAdstracking(@Header("Authorization") String authorization,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @FieldMap Map<String, Object> map);

    @GET("asset/all-assets")
    ApiSingle<AssetStatSReponse> getAllAssets(@Header("Authorization") String authorization,
                                              @Header("x-api-token") String xApiToken,
                                              @Header("x-device-platform") String platform,
                                              @QueryMap Map<String, Object> map);

    @POST("user/change-account-type")
    ApiSingle<CommonReponse> accountTypeChange(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Body RequestBodies request);

    /**
     * Here the query map sits between Authorization and the token headers, unlike most calls.
     */
    @GET("stats/insights")
    ApiSingle<CompareReponse> getAllInsights(@Header("Authorization") String authorization,
                                             @QueryMap Map<String, String> map,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    /**
     * POST with an empty body; only the headers are sent.
     */
    @POST("user/factory-reset")
    ApiSingle<CommonReponse> factoryReset(@Header("Authorization") String authorization,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform);

    /**
     * POST with an empty body; the financier is chosen by the encoded {id}.
     */
    @POST("financier/unfollow/{id}")
    ApiSingle<CommonReponse> unFollowFinancier(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Path("id") String id);

    /**
     * Streaming download. id precedes the token headers, and the map adds query parameters.
     */
    @GET("export/transaction/{id}")
    @Streaming
    ApiSingle<ResponseBodyWrapper> exportData(@Header("Authorization") String authorization,
                                          @Path("id") String id,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @QueryMap Map<String, Object> map);

    /**
     * Counterpart of unFollowFinancier: also a POST with an empty body.
     */
    @POST("financier/follow/{id}")
    ApiSingle<CommonReponse> followFinancier(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Path("id") String id);

    @POST("jar/update-jars")
    ApiSingle<CommonReponse> updateJar(@Header("Authorization") String authorization,
                                       @Header("x-api-token") String xApiToken,
                                       @Header("x-device-platform") String platform,
                                       @Body RequestBodies request);

    @GET("hashtag/overview")
    ApiSingle<ListHasTagReponse> hastagOverview(@Header("Authorization") String authorization,
                                                @Header("x-api-token") String xApiToken,
                                                @Header("x-device-platform") String platform);

    @GET("hashtag/stats")
    ApiSingle<ListHashTagTransactionReponse> hastagStats(@Header("Authorization") String authorization,
                                                    @Header("x-api-token") String xApiToken,
                                                    @Header("x-device-platform") String platform,
                                                    @QueryMap Map<String, Object> map);

    /**
     * Export with no path id; the query map alone shapes the request.
     */
    @GET("export")
    @Streaming
    ApiSingle<ResponseBodyWrapper> exportRapportData(@Header("Authorization") String authorization,
                                                     @Header("x-api-token") String xApiToken,
                                                     @Header("x-device-platform") String platform,
                                                     @QueryMap Map<String, Object> map);

    /**
     * The path spelling is the route sent to the server; correcting it changes the URL.
     */
    @GET("hashtag/sugguest-tags")
    ApiSingle<HashTagReponse> hastagSuggestTag(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform);

    @GET("hashtag/my-hashtags")
    ApiSingle<HashTagReponse> hastagMy(@Header("Authorization") String authorization,
                                                  @Header("x-api-token") String xApiToken,
                                                  @Header("x-device-platform") String platform,
                                       @QueryMap Map<String, Object> map);

    /**
     * Plain Call, unlike the ApiSingle calls. The code field comes between Authorization and the
     * token headers.
     */
    @POST("user/enter-referral-code")
    @FormUrlEncoded
    Call<CommonReponse> enterReferralCode(@Header("Authorization") String authorization,
                                          @Field("code") String code,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform);

    /**
     * limit and page are primitives, so they are always sent as decimal text, e.g.
     * limit=20&page=2.
     */
    @GET("user/referrers")
    ApiSingle<ListMemberReponse> getListMember(@Header("Authorization") String authorization,
                                               @Query("limit") int limit,
                                               @Query("page") int page,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Header("x-device-id") String deviceId);

    /**
     * No Authorization header; the path names android whatever x-device-platform carries.
     */
    @GET("device/app-version/android")
    ApiSingle<VersionAppReponse> getVersionApp(@Header("x-api-token") String xApiToken,
                                                @Header("x-device-platform") String platform,
                                                @Header("x-device-id") String deviceId);

    /**
     * Without startTime and endTime, the time bounds are left out of the query entirely.
     */
    @GET("stats/score-rankings")
    ApiSingle<RankingReponse> getRanking(@Header("Authorization") String authorization,
                                               @Query("type") String type,
                                               @Query("range") String range,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Header("x-device-id") String deviceId);

    /**
     * Overload on the same endpoint that adds time bounds. Primitive longs are always sent, so 0
     * goes out as "0" rather than being omitted.
     */
    @GET("stats/score-rankings")
    ApiSingle<RankingReponse> getRanking(@Header("Authorization") String authorization,
                                               @Query("type") String type,
                                               @Query("range") String range,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Header("x-device-id") String deviceId,
                                               @Query("startTime") long startTime,
                                               @Query("endTime") long endTime);

    /**
     * Streaming export with the same argument order as exportData.
     */
    @GET("export/personal_balance/{id}")
    @Streaming
    ApiSingle<ResponseBodyWrapper> exportExcel(@Header("Authorization") String authorization,
                                                    @Path("id") String id,
                                                    @Header("x-api-token") String xApiToken,
                                                    @Header("x-device-platform") String platform,
                                                    @QueryMap Map<String, Object> map);

    /**
     * Bulk upload of transactions in one serialized body.
     */
    @POST("transaction/bulk-create")
    ApiSingle<CommonReponse> postBulkSync(@Header("Authorization") String authorization,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @Body RequestBodies request);

    /**
     * Bulk counterpart for schedules.
     */
    @POST("transaction/bulk-create-schedule")
    ApiSingle<CommonReponse> postBulkScheduleSync(@Header("Authorization") String authorization,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @Body RequestBodies request);

    /**
     * Body overload of asset/add; see the form version above.
     */
    @POST("asset/add")
    ApiSingle<AddAssetReponse> addAsset(@Header("Authorization") String authorization,
                                        @Header("x-api-token") String xApiToken,
                                        @Header("x-device-platform") String platform,
                                        @Body RequestBodies request);

    /**
     * The body comes before the token headers here.
     */
    @POST("jar/finalization-balances")
    ApiSingle<CommonReponse> postFinalizeBalances(@Header("Authorization") String authorization,
                                        @Body RequestBodies request,
                                        @Header("x-api-token") String xApiToken,
                                        @Header("x-device-platform") String platform);

    /**
     * Body overload of transaction/add-schedule.
     */
    @POST("transaction/add-schedule")
    ApiSingle<CommonReponse> addSchedule(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform,
                                         @Body RequestBodies request);

    /**
     * Same path as addTransaction, but sent as a serialized body.
     */
    @POST("transaction/add")
    ApiSingle<CommonReponse> addTransactionSync(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform,
                                         @Body RequestBodies request);

    /**
     * Same path as updateAssetInfo, but replies are parsed as CommonReponse.
     */
    @POST("asset/update-info/{transactionId}")
    ApiSingle<CommonReponse> updateAssetSync(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform,
                                             @Path("transactionId") String transactionId,
                                             @Body RequestBodies request);

    /**
     * Same path as updateTransactionSync, but id and body come before the headers here; both
     * orders compile with swapped Strings.
     */
    @POST("transaction/update-transaction/{transactionId}")
    ApiSingle<CommonReponse> updateTransaction(@Header("Authorization") String authorization,
                                             @Path("transactionId") String transactionId,
                                             @Body RequestBodies request,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    @POST("transaction/update-transaction/{transactionId}")
    ApiSingle<CommonReponse> updateTransactionSync(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform,
                                             @Path("transactionId") String transactionId,
                                             @Body RequestBodies request);
    /**
     * Same endpoint as getTransactionHistory, parsed into a different model.
     */
    @GET("transaction/history")
    ApiSingle<HistoryAssetTranstactionReponse> getAssetTransactionHistory(@Header("Authorization") String authorization,
                                                                  @Header("x-api-token") String xApiToken,
                                                                  @Header("x-device-platform") String platform,
                                                                  @QueryMap Map<String, Object> map);
}
