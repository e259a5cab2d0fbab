/*
 * Declares the Retrofit endpoints of the app's backend. Each method maps to one HTTP request
 * relative to the Retrofit base URL, and nearly every call carries Authorization, x-api-token and
 * x-device-platform headers supplied by the caller. Methods returning Single send the request on
 * each subscription and emit the parsed response model or an error. The few returning Call send
 * nothing until they are executed or enqueued. Several paths have both a form-encoded and a body
 * variant, and some share a path but parse different response types. Null header, query and field
 * values are left out, while null path values, map entries and bodies throw.
 */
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.Single;

public interface MoneyOiApiService {

    /**
     * POST with no body parameter, so Retrofit sends an empty request body; the reply parses as
     * LoginReponse, the same type getUserProfile uses.
     */
    @POST("login/login-by-token")
    Single<LoginReponse> loginWithToken(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform);

    /**
     * Each map entry becomes a query parameter. Retrofit throws IllegalArgumentException if the
     * map, a key or a value is null.
     */
    @GET("jar/home")
    Single<HomeReponse> getJarHome(@Header("Authorization") String authorization,
                                      @Header("x-api-token") String xApiToken,
                                      @Header("x-device-platform") String platform,
                                      @QueryMap Map<String, String> map);

    /**
     * Sends only the three shared headers, with no query or body; the reply is parsed into
     * HomeAssetReponse by the Retrofit instance's converter.
     */
    @GET("asset/home")
    Single<HomeAssetReponse> getAssetHome(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    /**
     * Map values are Objects, and Retrofit turns each into query text through its string
     * converter, by default toString, so a key k holding Integer 2 goes out as k=2.
     */
    @GET("financier/home")
    Single<HomeFinancierReponse> getFinancierHome(@Header("Authorization") String authorization,
                                                     @Header("x-api-token") String xApiToken,
                                                     @Header("x-device-platform") String platform,
                                                     @QueryMap Map<String, Object> map);

    /**
     * Same query-map pattern as getFinancierHome: entries are appended in the map's iteration
     * order, and a null value throws IllegalArgumentException before any request is sent.
     */
    @GET("jar/summary")
    Single<SummaryReponse> getJarSummary(@Header("Authorization") String authorization,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @QueryMap Map<String, Object> map);

    /**
     * Sends no Authorization header, unlike most methods here. A null socialType or accessToken is
     * left out of the form rather than sent empty, and x-device-id is sent alongside the token
     * headers.
     */
    @FormUrlEncoded
    @POST("login/login-with-social")
    Single<LoginReponse> loginSocial(@Field("socialType") String socialType,
                                            @Field("accessToken") String accessToken,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @Header("x-device-id") String deviceId);

    /**
     * Form variant of asset/add. addAssetWithBody posts to the same path with a serialized body.
     * A null map, key or value throws before sending.
     */
    @FormUrlEncoded
    @POST("asset/add")
    Single<AddAssetReponse> addAsset(@Header("Authorization") String authorization,
                                        @Header("x-api-token") String xApiToken,
                                        @Header("x-device-platform") String platform,
                                        @FieldMap Map<String, Object> map);

    /**
     * Same path as addTransactionBody; this one sends form fields, the other a serialized body.
     */
    @FormUrlEncoded
    @POST("transaction/add")
    Single<CommonReponse> addTransaction(@Header("Authorization") String authorization,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @FieldMap Map<String, Object> map);

    /**
     * Form variant of transaction/add-schedule; addSchedule sends a serialized body.
     */
    @FormUrlEncoded
    @POST("transaction/add-schedule")
    Single<CommonReponse> addScheduleForm(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform,
                                         @FieldMap Map<String, Object> map);

    /**
     * Retrofit URL-encodes transactionId into the path and throws if it is null. updateAssetInfoBody
     * posts to the same path with a body and parses CommonReponse instead of AddAssetReponse.
     */
    @FormUrlEncoded
    @POST("asset/update-info/{transactionId}")
    Single<AddAssetReponse> updateAssetInfo(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Path("transactionId") String transactionId,
                                               @FieldMap Map<String, Object> map);

    /**
     * Plain GET with the three shared headers; each subscription to the returned Single issues a
     * fresh request, so resubscribing after an error repeats the call.
     */
    @GET("financier/fields")
    Single<InfoFieldReponse> getInfoFields(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    /**
     * Filters travel as query parameters built from the map, and Retrofit URL-encodes keys and
     * values, so a value containing spaces or & stays a single parameter.
     */
    @GET("financier/list")
    Single<ListExpertReponse> getFinancierList(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @QueryMap Map<String, Object> map);

    /**
     * Returns ListPackageReponse; the query-map rules match getFinancierList, and an empty map
     * sends the path with no query string at all.
     */
    @GET("financier/advisory-services")
    Single<ListPackageReponse> getAdvisoryPackages(@Header("Authorization") String authorization,
                                                 @Header("x-api-token") String xApiToken,
                                                 @Header("x-device-platform") String platform,
                                                 @QueryMap Map<String, Object> map);

    /**
     * Takes no query; the reply arrives parsed as CountryReponse, once per subscription.
     */
    @GET("financier/countries")
    Single<CountryReponse> getCountries(@Header("Authorization") String authorization,
                                           @Header("x-api-token") String xApiToken,
                                           @Header("x-device-platform") String platform);

    /**
     * Header-only GET parsed as ListJarReponse, whereas getJarHome and getHomeData take a query
     * map.
     */
    @GET("jar/list")
    Single<ListJarReponse> getJarList(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform);

    /**
     * The map holds Strings rather than Objects, so callers must turn numbers into text
     * themselves, for example "1" rather than 1.
     */
    @GET("notification/list")
    Single<NotificationReponse> getNotifications(@Header("Authorization") String authorization,
                                                       @Header("x-api-token") String xApiToken,
                                                       @Header("x-device-platform") String platform,
                                                       @QueryMap Map<String, String> map);

    /**
     * Parses into HistoryReponse, the same model getTransactionHistory uses, but reads the
     * list-schedules path and takes a String-valued map.
     */
    @GET("transaction/list-schedules")
    Single<HistoryReponse> getScheduleList(@Header("Authorization") String authorization,
                                              @Header("x-api-token") String xApiToken,
                                              @Header("x-device-platform") String platform,
                                              @QueryMap Map<String, String> map);

    /**
     * Shares its path with getAssetTransactionHistory; which model the JSON becomes,
     * HistoryReponse here, depends only on which of the two methods is called.
     */
    @GET("transaction/history")
    Single<HistoryReponse> getTransactionHistory(@Header("Authorization") String authorization,
                                              @Header("x-api-token") String xApiToken,
                                              @Header("x-device-platform") String platform,
                                              @QueryMap Map<String, Object> map);

    /**
     * Same path as trackNativeAdsForm; this one posts a serialized body, that one a form.
     */
    @POST("tracking/tracking-native-ads")
    Single<CommonReponse> trackNativeAds(@Header("Authorization") String authorization,
                                           @Header("x-api-token") String xApiToken,
                                           @Header("x-device-platform") String platform,
                                           @Body RequestBody request);

    /**
     * Form-encoded POST whose fields come entirely from the map; each entry becomes key=value in
     * the body, and an empty map yields an empty form body.
     */
    @FormUrlEncoded
    @POST("flow/complete-flow-step")
    Single<CommonReponse> completeFlowStep(@Header("Authorization") String authorization,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @FieldMap Map<String, Object> map);

    /**
     * Reads jar/details but parses the same HomeReponse as getJarHome, which reads jar/home; this
     * method accepts Object values in its map.
     */
    @GET("jar/details")
    Single<HomeReponse> getHomeData(@Header("Authorization") String authorization,
                                        @Header("x-api-token") String xApiToken,
                                        @Header("x-device-platform") String platform,
                                        @QueryMap Map<String, Object> map);

    /**
     * The id is substituted into {id} and URL-encoded, so a slash inside it is escaped rather than
     * adding a path segment; a null id throws.
     */
    @GET("financier/info/{id}")
    Single<FinancierReponse> getFinancierInfo(@Header("Authorization") String authorization,
                                                 @Header("x-api-token") String xApiToken,
                                                 @Header("x-device-platform") String platform,
                                                 @Path("id") String userId);

    /**
     * Same {id} substitution as getFinancierInfo; the parameter named userId is what fills the id
     * placeholder.
     */
    @GET("financier/docs/{id}")
    Single<DocsFinancierReponse> getFinancierDocs(@Header("Authorization") String authorization,
                                                         @Header("x-api-token") String xApiToken,
                                                         @Header("x-device-platform") String platform,
                                                         @Path("id") String userId);

    /**
     * Fetches asset/info/{id} into DetailsAssetChirdReponse; the id follows the same encoding and
     * null rules as getFinancierInfo.
     */
    @GET("asset/info/{id}")
    Single<DetailsAssetChirdReponse> getAssetInfo(@Header("Authorization") String authorization,
                                                       @Header("x-api-token") String xApiToken,
                                                       @Header("x-device-platform") String platform,
                                                       @Path("id") String userId);

    /**
     * Query-map GET parsed as ListAssetReponse; a null map itself throws, so callers with no
     * filters pass an empty map.
     */
    @GET("asset/list")
    Single<ListAssetReponse> getAssetList(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform,
                                             @QueryMap Map<String, Object> map);

    /**
     * DELETE without a body; the argument order is Authorization, id, then the token headers, the
     * same layout removeTransaction and removeSchedule use.
     */
    @DELETE("asset/delete/{id}")
    Single<CommonReponse> deleteAsset(@Header("Authorization") String authorization,
                                                    @Path("id") String id,
                                                    @Header("x-api-token") String xApiToken,
                                                    @Header("x-device-platform") String platform);

    /**
     * POST submits a rating as a form; getFinancierRating reads the same path with GET.
     */
    @FormUrlEncoded
    @POST("financier/rating/{id}")
    Single<CommonReponse> rateFinancier(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform,
                                         @Path("id") String id,
                                         @FieldMap Map<String, Object> map);

    /**
     * Parses RatingReponse, while the POST on this path returns CommonReponse; the id is required
     * and URL-encoded.
     */
    @GET("financier/rating/{id}")
    Single<RatingReponse> getFinancierRating(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform,
                                             @Path("id") String id);

    /**
     * id comes second, before the token headers, as in deleteAsset; swapped String arguments
     * still compile.
     */
    @DELETE("transaction/remove-transaction/{id}")
    Single<CommonReponse> removeTransaction(@Header("Authorization") String authorization,
                                             @Path("id") String id,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    /**
     * Mirrors removeTransaction against the schedule path, with CommonReponse as the result.
     */
    @DELETE("transaction/remove-schedule/{id}")
    Single<CommonReponse> removeSchedule(@Header("Authorization") String authorization,
                                             @Path("id") String id,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    /**
     * content is left out of the form when null, but amount is a primitive double and is always
     * sent as its toString text, so 1500 goes out as amount=1500.0.
     */
    @FormUrlEncoded
    @POST("transaction/update-schedule/{id}")
    Single<CommonReponse> updateSchedule(@Header("Authorization") String authorization,
                                               @Path("id") String id,
                                               @Field("content") String content,
                                               @Field("amount") double amount,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform);

    /**
     * The profile comes back as LoginReponse, the model the login calls use; x-device-id is sent
     * as well and dropped when null.
     */
    @GET("user/profile")
    Single<LoginReponse> getUserProfile(@Header("Authorization") String authorization,
                                       @Header("x-api-token") String xApiToken,
                                       @Header("x-device-platform") String platform,
                                       @Header("x-device-id") String deviceId);


    /**
     * Returns a raw Call: nothing is sent until execute or enqueue, and the whole body is buffered
     * in memory for the caller to parse as JSON itself.
     */
    @GET("config/currencies")
    Call<ResponseBody> getCurrencies(@Header("Authorization") String authorization,
                                                @Header("x-api-token") String xApiToken,
                                                @Header("x-device-platform") String platform);

    /**
     * Form POST to user/update-info built from a map; updateUserAvatar posts to the same path with
     * a single avatar field.
     */
    @FormUrlEncoded
    @POST("user/update-info")
    Single<CommonReponse> updateUserInfo(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @FieldMap Map<String, Object> map);

    @Multipart
    @POST("upload")
    Single<UploadAvatarReponse> uploadAvatar(@Part("userId") RequestBody userId,
                                                @Part MultipartBody.Part image,
                                                @Header("x-api-token") String xApiToken,
                                                @Header("x-device-platform") String platform,
                                                @Header("x-device-id") String deviceId);

    /**
     * Sends only the avatar field to user/update-info; if avatar is null the form has no fields
     * and the body is empty.
     */
    @FormUrlEncoded
    @POST("user/update-info")
    Single<CommonReponse> updateUserAvatar(@Header("Authorization") String authorization,
                                          @Field("avatar") String avatar,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @Header("x-device-id") String deviceId);

    /**
     * Header-only GET parsed into GetVideoTutorialResponse; a non-success HTTP status reaches the
     * Single's error path as an HttpException.
     */
    @GET("config/helps")
    Single<GetVideoTutorialResponse> getHelpVideos(@Header("Authorization") String authorization,
                                                         @Header("x-api-token") String xApiToken,
                                                         @Header("x-device-platform") String platform);

    /**
     * Form POST built wholly from the map; a null key or value throws IllegalArgumentException
     * while the request is built, before anything is sent.
     */
    @FormUrlEncoded
    @POST("device/register")
    Single<CommonReponse> registerDevice(@Header("Authorization") String authorization,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @FieldMap Map<String, Object> map);

    /**
     * Header-only GET parsed as UnreadCountReponse; markAllNotificationsSeen below posts to
     * notification/make-seen/all.
     */
    @GET("notification/unread-count")
    Single<UnreadCountReponse> getUnreadNotificationCount(@Header("Authorization") String authorization,
                                                             @Header("x-api-token") String xApiToken,
                                                             @Header("x-device-platform") String platform);

    /**
     * POST with no body parameter, so an empty body is sent; every argument is a header.
     */
    @POST("notification/make-seen/all")
    Single<CommonReponse> markAllNotificationsSeen(@Header("Authorization") String authorization,
                                           @Header("x-api-token") String xApiToken,
                                           @Header("x-device-platform") String platform);

    /**
     * Raw Call like getCurrencies, but with a query map; the caller parses the buffered
     * ResponseBody itself.
     */
    @GET("config/native-ads")
    Call<ResponseBody> getNativeAdsConfig(@Header("Authorization") String authorization,
                                           @Header("x-api-token") String xApiToken,
                                           @Header("x-device-platform") String platform,
                                           @QueryMap Map<String, Object> map);

    /**
     * Form variant of the tracking path that trackNativeAds posts a body to.
     */
    @FormUrlEncoded
    @POST("tracking/tracking-native-ads")
    Single<CommonReponse> trackNativeAdsForm(@Header("Authorization") String authorization,
                                            @Header("x-api-token") String xApiToken,
                                            @Header("x-device-platform") String platform,
                                            @FieldMap Map<String, Object> map);

    /**
     * String-valued query map in which null values throw, so absent filters must be left out of
     * the map rather than set to null.
     */
    @GET("asset/all-assets")
    Single<AssetStatSReponse> getAllAssets(@Header("Authorization") String authorization,
                                              @Header("x-api-token") String xApiToken,
                                              @Header("x-device-platform") String platform,
                                              @QueryMap Map<String, String> map);

    /**
     * The RequestBody is sent as given, with its own media type as Content-Type, and skips any
     * JSON converter; a null body throws.
     */
    @POST("user/change-account-type")
    Single<CommonReponse> accountTypeChange(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Body RequestBody request);

    /**
     * The query map comes second, before the token headers, unlike the other map methods where it
     * comes last; callers must pass arguments in this order.
     */
    @GET("stats/insights")
    Single<CompareReponse> getAllInsights(@Header("Authorization") String authorization,
                                             @QueryMap Map<String, String> map,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform);

    /**
     * Bodyless POST carrying only the three headers; an empty request body is sent and
     * CommonReponse is parsed from the reply.
     */
    @POST("user/factory-reset")
    Single<CommonReponse> factoryReset(@Header("Authorization") String authorization,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform);

    /**
     * Empty-body POST with the id in the path; the id comes last, after the headers.
     */
    @POST("financier/unfollow/{id}")
    Single<CommonReponse> unfollowFinancier(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Path("id") String id);

    @GET("export/transaction/{id}")
    @Streaming
    Single<ResponseBody> exportTransaction(@Header("Authorization") String authorization,
                                          @Path("id") String id,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @QueryMap Map<String, Object> map);

    /**
     * Counterpart of unfollowFinancier: also a POST with an empty body.
     */
    @POST("financier/follow/{id}")
    Single<CommonReponse> followFinancier(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Path("id") String id);

    /**
     * Body POST whose caller builds the RequestBody; its media type becomes the Content-Type
     * header and its bytes are sent unchanged.
     */
    @POST("jar/update-jars")
    Single<CommonReponse> updateJars(@Header("Authorization") String authorization,
                                       @Header("x-api-token") String xApiToken,
                                       @Header("x-device-platform") String platform,
                                       @Body RequestBody request);

    /**
     * Header-only GET parsed as ListHasTagReponse; getHashtagStats below adds a query map and uses
     * a different model.
     */
    @GET("hashtag/overview")
    Single<ListHasTagReponse> getHashtagOverview(@Header("Authorization") String authorization,
                                                @Header("x-api-token") String xApiToken,
                                                @Header("x-device-platform") String platform);

    /**
     * Object-valued query map in which each value becomes text through toString, so a Long 5
     * becomes the string 5.
     */
    @GET("hashtag/stats")
    Single<ListHashTagTransactionReponse> getHashtagStats(@Header("Authorization") String authorization,
                                                    @Header("x-api-token") String xApiToken,
                                                    @Header("x-device-platform") String platform,
                                                    @QueryMap Map<String, Object> map);

    /**
     * Streams the export without an id path segment, unlike exportTransaction; the caller reads
     * and closes the unbuffered body.
     */
    @GET("export")
    @Streaming
    Single<ResponseBody> exportRapportData(@Header("Authorization") String authorization,
                                                     @Header("x-api-token") String xApiToken,
                                                     @Header("x-device-platform") String platform,
                                                     @QueryMap Map<String, Object> map);

    /**
     * Header-only GET returning HashTagReponse, the same model as getMyHashtags, which adds a
     * String query map.
     */
    @GET("hashtag/sugguest-tags")
    Single<HashTagReponse> getSuggestedHashtags(@Header("Authorization") String authorization,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform);

    /**
     * Takes a String-valued query map; an empty map sends the bare path.
     */
    @GET("hashtag/my-hashtags")
    Single<HashTagReponse> getMyHashtags(@Header("Authorization") String authorization,
                                                  @Header("x-api-token") String xApiToken,
                                                  @Header("x-device-platform") String platform,
                                       @QueryMap Map<String, String> map);

    /**
     * Plain Call, unlike the Single calls. The code field comes between Authorization and the
     * token headers.
     */
    @POST("user/enter-referral-code")
    @FormUrlEncoded
    Call<CommonReponse> enterReferralCode(@Header("Authorization") String authorization,
                                          @Field("code") String code,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform);

    /**
     * limit and page are primitives, so they are always sent, in parameter order: limit 20 and
     * page 1 give ?limit=20&page=1.
     */
    @GET("user/referrers")
    Single<ListMemberReponse> getReferrers(@Header("Authorization") String authorization,
                                               @Query("limit") int limit,
                                               @Query("page") int page,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Header("x-device-id") String deviceId);

    /**
     * Sends no Authorization header, and the android segment is fixed in the path, so only the
     * three header arguments vary.
     */
    @GET("device/app-version/android")
    Single<VersionAppReponse> getVersionApp(@Header("x-api-token") String xApiToken,
                                                @Header("x-device-platform") String platform,
                                                @Header("x-device-id") String deviceId);

    /**
     * type and range go out as query parameters in that order; a null one is dropped from the URL
     * instead of throwing.
     */
    @GET("stats/score-rankings")
    Single<RankingReponse> getScoreRankings(@Header("Authorization") String authorization,
                                               @Query("type") String type,
                                               @Query("range") String range,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Header("x-device-id") String deviceId);

    /**
     * Same endpoint with time bounds. Primitive longs are always sent, so 0 goes out as "0"
     * rather than being omitted.
     */
    @GET("stats/score-rankings")
    Single<RankingReponse> getScoreRankingsInRange(@Header("Authorization") String authorization,
                                               @Query("type") String type,
                                               @Query("range") String range,
                                               @Header("x-api-token") String xApiToken,
                                               @Header("x-device-platform") String platform,
                                               @Header("x-device-id") String deviceId,
                                               @Query("startTime") long startTime,
                                               @Query("endTime") long endTime);

    /**
     * Streaming export with the same argument order as exportTransaction.
     */
    @GET("export/personal_balance/{id}")
    @Streaming
    Single<ResponseBody> exportPersonalBalance(@Header("Authorization") String authorization,
                                                    @Path("id") String id,
                                                    @Header("x-api-token") String xApiToken,
                                                    @Header("x-device-platform") String platform,
                                                    @QueryMap Map<String, Object> map);

    /**
     * Posts a caller-built RequestBody unchanged; bulkCreateSchedules does the same against the
     * schedule path.
     */
    @POST("transaction/bulk-create")
    Single<CommonReponse> bulkCreateTransactions(@Header("Authorization") String authorization,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @Body RequestBody request);

    /**
     * Body POST in which a null request throws before sending and the body's media type sets
     * Content-Type.
     */
    @POST("transaction/bulk-create-schedule")
    Single<CommonReponse> bulkCreateSchedules(@Header("Authorization") String authorization,
                                          @Header("x-api-token") String xApiToken,
                                          @Header("x-device-platform") String platform,
                                          @Body RequestBody request);

    /**
     * Body variant of asset/add; see the form version above.
     */
    @POST("asset/add")
    Single<AddAssetReponse> addAssetWithBody(@Header("Authorization") String authorization,
                                        @Header("x-api-token") String xApiToken,
                                        @Header("x-device-platform") String platform,
                                        @Body RequestBody request);

    /**
     * The body comes second, before the token headers, an order no other body method here uses.
     */
    @POST("jar/finalization-balances")
    Single<CommonReponse> finalizeJarBalances(@Header("Authorization") String authorization,
                                        @Body RequestBody request,
                                        @Header("x-api-token") String xApiToken,
                                        @Header("x-device-platform") String platform);

    /**
     * Body variant of transaction/add-schedule.
     */
    @POST("transaction/add-schedule")
    Single<CommonReponse> addSchedule(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform,
                                         @Body RequestBody request);

    /**
     * Body variant of transaction/add; the RequestBody is sent as it is, so the caller chooses its
     * content type.
     */
    @POST("transaction/add")
    Single<CommonReponse> addTransactionBody(@Header("Authorization") String authorization,
                                         @Header("x-api-token") String xApiToken,
                                         @Header("x-device-platform") String platform,
                                         @Body RequestBody request);

    /**
     * transactionId is URL-encoded into the path and must not be null; the RequestBody goes out
     * unchanged.
     */
    @POST("asset/update-info/{transactionId}")
    Single<CommonReponse> updateAssetInfoBody(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform,
                                             @Path("transactionId") String transactionId,
                                             @Body RequestBody request);

    /**
     * The transactionId is URL-encoded into the path and the caller-built body is sent unchanged;
     * a null id or a null body throws IllegalArgumentException.
     */
    @POST("transaction/update-transaction/{transactionId}")
    Single<CommonReponse> updateTransaction(@Header("Authorization") String authorization,
                                             @Header("x-api-token") String xApiToken,
                                             @Header("x-device-platform") String platform,
                                             @Path("transactionId") String transactionId,
                                             @Body RequestBody request);

    /**
     * Reads transaction/history, as getTransactionHistory does, but parses the JSON into
     * HistoryAssetTranstactionReponse instead.
     */
    @GET("transaction/history")
    Single<HistoryAssetTranstactionReponse> getAssetTransactionHistory(@Header("Authorization") String authorization,
                                                                  @Header("x-api-token") String xApiToken,
                                                                  @Header("x-device-platform") String platform,
                                                                  @QueryMap Map<String, Object> map);
}
