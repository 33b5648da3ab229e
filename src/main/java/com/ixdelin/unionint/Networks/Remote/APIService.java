/*
 * Declares the app's HTTP contract for Retrofit, which builds the implementation at runtime, so
 * each method is one request to a path resolved against the base URL set where the Retrofit
 * instance is built. Every method returns a Call that sends nothing until the caller runs execute
 * or enqueue, and a Call runs only once, so a retry needs clone. Many older endpoints repeat the
 * user_name, password and category fields on each request, while several api/auth and
 * api/ecommerce methods take an Authorization header value that the caller supplies. Some paths
 * are shared by two or more methods, and only the set of fields sent tells those requests apart.
 * Responses become either typed model classes or raw Gson JsonObject trees, whose keys the callers
 * then read themselves.
 */
package com.ixdelin.unionint.Networks.Remote;

import com.google.gson.JsonObject;
import com.ixdelin.unionint.Networks.Model.AccountExpenseDataModel;
import com.ixdelin.unionint.Networks.Model.AccountIncomeDataModel;
import com.ixdelin.unionint.Networks.Model.AutoClubDataModel;
import com.ixdelin.unionint.Networks.Model.BloodRequstDataModel;
import com.ixdelin.unionint.Networks.Model.ContactRestoreDataModel;
import com.ixdelin.unionint.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.unionint.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.unionint.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.unionint.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.unionint.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.unionint.Networks.Model.EmployeeDataModel;
import com.ixdelin.unionint.Networks.Model.ForgetPasswordModel;
import com.ixdelin.unionint.Networks.Model.FreeGameListDataModel;
import com.ixdelin.unionint.Networks.Model.FundTransferReportDataModel;
import com.ixdelin.unionint.Networks.Model.GameQuestDataModel;
import com.ixdelin.unionint.Networks.Model.GenerationDataModel;
import com.ixdelin.unionint.Networks.Model.GenerationDetailsDataModel;
import com.ixdelin.unionint.Networks.Model.HomeSpecialOfferModel;
import com.ixdelin.unionint.Networks.Model.InboxDataModel;
import com.ixdelin.unionint.Networks.Model.IncomeBalaceReportDataModel;
import com.ixdelin.unionint.Networks.Model.LiveLatLonRequest;
import com.ixdelin.unionint.Networks.Model.LoginModel;
import com.ixdelin.unionint.Networks.Model.MailDetailsModel;
import com.ixdelin.unionint.Networks.Model.MatchingReportDataModel;
import com.ixdelin.unionint.Networks.Model.MemberAdminDataModel;
import com.ixdelin.unionint.Networks.Model.NoticeDataModel;
import com.ixdelin.unionint.Networks.Model.OutboxDataModel;
import com.ixdelin.unionint.Networks.Model.PIPClubDataModel;
import com.ixdelin.unionint.Networks.Model.PaymentMethodModel;
import com.ixdelin.unionint.Networks.Model.ProductListDataModel;
import com.ixdelin.unionint.Networks.Model.ProductSearchModel;
import com.ixdelin.unionint.Networks.Model.ProfileInformationModel;
import com.ixdelin.unionint.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.unionint.Networks.Model.PurchaseListDataModel;
import com.ixdelin.unionint.Networks.Model.RePurchaseCommissionDataModel;
import com.ixdelin.unionint.Networks.Model.SearchModel;
import com.ixdelin.unionint.Networks.Model.SendToSearchModel;
import com.ixdelin.unionint.Networks.Model.TSNFCategoryDetailsModel;
import com.ixdelin.unionint.Networks.Model.TeamInfoDataModel;
import com.ixdelin.unionint.Networks.Model.TrainingServiceNewsDataModel;
import com.ixdelin.unionint.Networks.Model.WithdrawReportDataModel;
import com.ixdelin.unionint.activity.New.CommoService.Model.AddshopModel;
import com.ixdelin.unionint.activity.New.CommoService.Model.CommonServiceModel;
import com.ixdelin.unionint.free_ecommerce.Model.BestSellModel.BestSellModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.BrandModel.BrandModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.COuponApply.CouponApplyModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.CartallSubmitModel;
import com.ixdelin.unionint.free_ecommerce.Model.CategoryModel.CategoryModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.CouponModel.CouponModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.FeaturedModel.FeaturedModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.FlashDealModel.FlashDealModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.LogoutSuccessModel;
import com.ixdelin.unionint.free_ecommerce.Model.NagadModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.ProductDetailsModel.ProductDetailsModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.SliderModel.SliderModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.SubCategoryModel.SubCategoryModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.TrendingModel.TrendingModelClass;
import com.ixdelin.unionint.free_ecommerce.Model.UserProfile.UserProfileModelclass;
import com.ixdelin.unionint.free_ecommerce.Model.WholeSellModel.WholeSellModelClass;
import com.ixdelin.unionint.model.AcceptedWithdrawModel;
import com.ixdelin.unionint.model.AdModel;
import com.ixdelin.unionint.model.HomeCategoryModel;
import com.ixdelin.unionint.model.IncomeDetailsModel;
import com.ixdelin.unionint.model.InternetPakageModel;
import com.ixdelin.unionint.model.MatchingModel;
import com.ixdelin.unionint.model.MigratePoductModel;
import com.ixdelin.unionint.model.New.AgentModel;
import com.ixdelin.unionint.model.New.CourierModel;
import com.ixdelin.unionint.model.New.FreeLoginModel;
import com.ixdelin.unionint.model.New.FreeRegistrationModel;
import com.ixdelin.unionint.model.OTPMainModel;
import com.ixdelin.unionint.model.OwnFundInfo;
import com.ixdelin.unionint.model.ProfileModel;
import com.ixdelin.unionint.model.RankDetailsModel;
import com.ixdelin.unionint.model.RankGalleryModel;
import com.ixdelin.unionint.model.TopupRateModel;
import com.ixdelin.unionint.model.TopupReportModel;
import com.ixdelin.unionint.model.TopupUserInfo;
import com.ixdelin.unionint.model.TrackingPeopleModel;
import com.ixdelin.unionint.model.TrainingReportModel;
import com.ixdelin.unionint.model.UniTreeModel;
import com.ixdelin.unionint.model.WithdrawAcceptModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface APIService {

    /**
     * Sends user_name, password and category as a form body and converts the reply into
     * LoginModel. The same three credential fields recur in many methods below, so the values a
     * caller keeps after this login feed those later requests.
     */
    @FormUrlEncoded
    @POST("api/login.php")
    Call<LoginModel> getLoginData(@Field("user_name") String userName,
                                  @Field("password") String password,
                                  @Field("category") String category);

    /**
     * Takes no Authorization header. It returns FreeLoginModel, the same type as getFreeLoginData
     * and getLoginwithFaceBookData, so all three login routes can share one response handler.
     */
    @FormUrlEncoded
    @POST("api/auth/social_login")
    Call<FreeLoginModel> getLoginwithSocialData(@Field("name") String userName,
                                                @Field("email") String email,
                                                @Field("firebase_token") String firebaseToken,
                                                @Field("google_token") String googleToken,
                                                @Field("google_id") String googleId);

    /**
     * Unlike the Google variant above, it sends no email field: only name, firebase_token,
     * facebook_token and facebook_id go in the form.
     */
    @FormUrlEncoded
    @POST("api/auth/social_facebook_login")
    Call<FreeLoginModel> getLoginwithFaceBookData(@Field("name") String
                                                          userName,

                                                  @Field("firebase_token") String firebaseToken,
                                                  @Field("facebook_token") String facebookToken,
                                                  @Field("facebook_id") String facebookId);

    /**
     * The limit is a string and goes out unchanged, so "10" becomes limit=10. No paging logic
     * lives here, and each further page needs a new call with a new limit.
     */
    @FormUrlEncoded
    @POST("api/notice.php")
    Call<NoticeDataModel> getNoticeData(@Field("user_name") String userName,
                                        @Field("password") String password,
                                        @Field("category") String category,
                                        @Field("limit") String limit);

    /**
     * Posts to rank_gallerys.php with a rank and a limit. This path differs from rank_gallery.php,
     * which getRankGalleryList reads with a GET and no fields.
     */
    @FormUrlEncoded
    @POST("api/rank_gallerys.php")
    Call<RankDetailsModel> getRankDetails(@Field("rank") String rank,
                                          @Field("limit") String limit);

    /**
     * getMatchingList is overloaded. Java picks this version for two String arguments, sending
     * user_id and limit, and the reply is parsed as MatchingModel.
     */
    @FormUrlEncoded
    @POST("api/matching_list.php")
    Call<MatchingModel> getMatchingList(@Field("user_id") String user_id,
                                        @Field("limit") String limit);

    /**
     * This four-argument getMatchingList hits the same matching_list.php but sends the credential
     * triple plus limit and parses into MatchingReportDataModel. The overload the caller chooses
     * therefore decides both the fields and the model.
     */
    @FormUrlEncoded
    @POST("api/matching_list.php")
    Call<MatchingReportDataModel> getMatchingList(@Field("user_name") String
                                                          userName,
                                                  @Field("password") String password,
                                                  @Field("category") String category,
                                                  @Field("limit") String limit);

    /**
     * Uses the same credential-plus-limit form as the other report calls, and the reply is parsed
     * as RePurchaseCommissionDataModel.
     */
    @FormUrlEncoded
    @POST("api/repurchase_income.php")
    Call<RePurchaseCommissionDataModel> getRepurchaseCommisionList(@Field
                                                                           ("user_name") String userName,
                                                                   @Field("password") String password,
                                                                   @Field("category") String category,
                                                                   @Field("limit") String limit);

    /**
     * Sends the credential triple and a limit string; the withdraw history comes back as
     * WithdrawReportDataModel.
     */
    @FormUrlEncoded
    @POST("api/withdraw_report.php")
    Call<WithdrawReportDataModel> getWithdrawReport(@Field("user_name") String userName,
                                                    @Field("password") String password,
                                                    @Field("category") String category,
                                                    @Field("limit") String limit);

    /**
     * Sends the same four fields as the other report calls, to auto_club.php.
     */
    @FormUrlEncoded
    @POST("api/auto_club.php")
    Call<AutoClubDataModel> getAutoClubBonusList(@Field("user_name") String
                                                         userName,
                                                 @Field("password") String password,
                                                 @Field("category") String category,
                                                 @Field("limit") String limit);

    /**
     * Sends the same four fields as the other report calls, to pip_club.php, and parses into
     * PIPClubDataModel.
     */
    @FormUrlEncoded
    @POST("api/pip_club.php")
    Call<PIPClubDataModel> getPIPClubReportList(@Field("user_name") String userName,
                                                @Field("password") String password,
                                                @Field("category") String category,
                                                @Field("limit") String limit);

    /**
     * Sends the credential triple and a limit; received messages come back as InboxDataModel.
     */
    @FormUrlEncoded
    @POST("api/inbox.php")
    Call<InboxDataModel> getInboxData(@Field("user_name") String userName,
                                      @Field("password") String password,
                                      @Field("category") String category,
                                      @Field("limit") String limit);

    /**
     * Sends the same form as getInboxData to outbox.php, with a separate model for sent messages.
     */
    @FormUrlEncoded
    @POST("api/outbox.php")
    Call<OutboxDataModel> getOutboxData(@Field("user_name") String
                                                userName,
                                        @Field("password") String password,
                                        @Field("category") String category,
                                        @Field("limit") String limit);

    /**
     * The reply stays a raw JsonObject, so callers read any status keys themselves. The message
     * text goes out under the key "message" even though the Java parameter is detail, and
     * receiver_id plus receiver_category name the recipient.
     */
    @FormUrlEncoded
    @POST("api/mail.php")
    Call<JsonObject> getMailSendData(@Field("user_name") String
                                                userName,
                                        @Field("password") String password,
                                        @Field("category") String category,
                                        @Field("receiver_id") String receiverId,
                                     @Field("receiver_category") String receiverCategory,
                                        @Field("subject") String subject,
                                     @Field("message") String detail);

    /**
     * Fetches one mail by mail_id, using the caller's credential triple.
     */
    @FormUrlEncoded
    @POST("api/mail_details.php")
    Call<MailDetailsModel> getDetailsMail(@Field("user_name") String
                                                userName,
                                        @Field("password") String password,
                                        @Field("category") String category,
                                        @Field("mail_id") String mailId);

    /**
     * Sends message_id and type to read.php and returns a raw JsonObject. No model class checks
     * the shape of that reply.
     */
    @FormUrlEncoded
    @POST("api/read.php")
    Call<JsonObject> getReadMailData(@Field("user_name") String
                                                userName,
                                        @Field("password") String password,
                                        @Field("category") String category,
                                        @Field("message_id") String messageId,
                                     @Field("type") String type);
    /**
     * Sends user_name and category but no password field, unlike most credential-style calls here,
     * along with a limit string.
     */
    @FormUrlEncoded
    @POST("api/product_list.php")
    Call<ProductListDataModel> getProductList(@Field("user_name") String
                                                      userName,
                                              @Field("category") String category,
                                              @Field("limit") String limit);

    /**
     * Sends the same three-field form as getProductList (user_name, category, limit), to
     * purchase_list.php.
     */
    @FormUrlEncoded
    @POST("api/purchase_list.php")
    Call<PurchaseListDataModel> getPurchaseList(@Field("user_name") String
                                                        userName,
                                                @Field("category") String category,
                                                @Field("limit") String limit);

    /**
     * Sends the login password plus old_password, new_password and again_password, all as given.
     * Nothing here compares new_password with again_password, so any such check happens elsewhere.
     */
    @FormUrlEncoded
    @POST("api/password.php")
    Call<JsonObject> changePassword(@Field("user_name") String
                                            userName,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("old_password") String old_password,
                                    @Field("new_password") String new_password,
                                    @Field("again_password") String again_password);

    /**
     * Sends the credential triple alone, and the reply is parsed as ProfileInformationModel.
     */
    @FormUrlEncoded
    @POST("api/profile.php")
    Call<ProfileInformationModel> getProfileData(@Field("user_name") String
                                                         userName,
                                                 @Field("password") String password,
                                                 @Field("category") String category);

    /**
     * Sends the Authorization value verbatim as a header, so the caller must pass the whole value,
     * including any scheme prefix. The amount goes as a form field, and a null header is left out
     * of the request.
     */
    @FormUrlEncoded
    @POST("api/ecommerce/amount_set")
    Call<NagadModelClass> getNagadGateway(@Header("Authorization") String header,
                                                  @Field("amount") String amount);

    /**
     * Sends a POST with no form annotation and no body parameter, so Retrofit sends an empty body.
     * The Authorization header is the only input.
     */
    @POST("api/auth/logout")
    Call<LogoutSuccessModel> FreeLogout(@Header("Authorization") String header
                                              );

    /**
     * Sends the search text unchanged under the key search, with user_name and category.
     */
    @FormUrlEncoded
    @POST("api/product_search.php")
    Call<ProductSearchModel> getProductSearchList(@Field("user_name") String
                                                          userName,
                                                  @Field("category") String category,
                                                  @Field("search") String search);

    /**
     * Each RequestBody becomes a named part carrying its own media type. The MultipartBody.Part
     * has no name in its annotation because it carries its own name and filename. Parts go out in
     * parameter order, so the image sits between password and category, and a null part is
     * skipped.
     */
    @Multipart
    @POST("api/profile_update.php")
    Call<JsonObject> uploadProfileImage(@Part("user_name") RequestBody userName,
                                        @Part("password") RequestBody password,
                                        @Part MultipartBody.Part image,
                                        @Part("category") RequestBody category);

    /**
     * Sends the credential triple and returns a raw JsonObject, which callers must read for the
     * geo values themselves.
     */
    @FormUrlEncoded
    @POST("api/get_geo.php")
    Call<JsonObject> getGeoLatLong(@Field("user_name") String userName,
                                   @Field("password") String password,
                                   @Field("category") String category);

    /**
     * Sends no credentials: only whom, whom_id, geo and geodata are posted, so the caller decides
     * whose location record this targets.
     */
    @FormUrlEncoded
    @POST("api/geofence.php")
    Call<JsonObject> sendGeoLatLong(@Field("whom") String whom,
                                    @Field("whom_id") String whomId,
                                    @Field("geo") String geo,
                                    @Field("geodata") String geoData);

    /**
     * Adds a fixed Accept: application/json header to this request only. Its field names
     * (refer_id, password, password_confirmation, phone) differ from those of freeRegistration at
     * join2.php, so the two registration calls are not interchangeable.
     */
    @FormUrlEncoded
    @POST("api/auth/register")
    @Headers("Accept: application/json")
    Call<FreeRegistrationModel> freeRegistrationpart2(@Field("avatar") String avatar,
                                                      @Field("refer_id") String referral_id,
                                                      @Field("placement_id") String placement_id,
                                                      @Field("placement_hand") String placement_hand,
                                                      @Field("password") String first_password,
                                                      @Field("password_confirmation") String re_password,
                                                      @Field("gender") String gender,
                                                      @Field("name") String name,
                                                      @Field("email") String email,
                                                      @Field("nid") String nid,
                                                      @Field("phone") String mobile);

    /**
     * Sends user_id and category and returns TopupUserInfo.
     */
    @FormUrlEncoded
    @POST("api/load_permission.php")
    Call<TopupUserInfo> getTopupInfo(@Field("user_id") String user_id,
                                     @Field("category") String category);

    /**
     * Sends the same fields and expects the same model as getTopupInfo, but to
     * load_permission2.php, so only the chosen method decides which server script answers.
     */
    @FormUrlEncoded
    @POST("api/load_permission2.php")
    Call<TopupUserInfo> getTopupInfo2(@Field("user_id") String user_id,
                                      @Field("category") String category);

    /**
     * The type field selects the report kind, and limit bounds the rows; both are strings and go
     * out unchanged.
     */
    @FormUrlEncoded
    @POST("api/load_report.php")
    Call<TopupReportModel> getTopupReport(@Field("user_id") String user_id,
                                          @Field("type") String type,
                                          @Field("limit") String limit);

    /**
     * Shares online_payment.php and the member_id field with getPaymentMethod below. This one
     * parses into PaymentMethodModel, while the other keeps the raw JsonObject.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<PaymentMethodModel> getPaymentMethodList(@Field("member_id") String user_id);

    /**
     * Sends the same request as getPaymentMethodList, but returns raw JSON for callers that read
     * keys directly.
     */
    @FormUrlEncoded
    @POST("api/online_payment.php")
    Call<JsonObject> getPaymentMethod(@Field("member_id") String user_id);

    /**
     * Submits one payment record; id, account_name, bank and account_number ride alongside the
     * credential triple.
     */
    @FormUrlEncoded
    @POST("api/online_payment_submit.php")
    Call<JsonObject> submitOnlinePayment(@Field("user_name") String userName,
                                         @Field("password") String password,
                                         @Field("category") String category,
                                         @Field("id") String id,
                                         @Field("account_name") String account_name,
                                         @Field("bank") String bank,
                                         @Field("account_number") String account_number);

    /**
     * A GET with no parameters; the menu comes back as raw JSON.
     */
    @GET("api/menu.php")
    Call<JsonObject> getMenuData();

    /**
     * Uses the key "username" without an underscore, unlike user_name in getLoginData. Mixing up
     * the two methods sends a key the endpoint does not read.
     */
    @FormUrlEncoded
    @POST("api/auth/login")
    Call<FreeLoginModel> getFreeLoginData(@Field("username") String userName,
                                          @Field("firebase_token") String firebase_token,
                                          @Field("password") String password);

    /**
     * The operator value picks the package list, and the reply is parsed as InternetPakageModel.
     */
    @FormUrlEncoded
    @POST("api/load_package.php")
    Call<InternetPakageModel> getInternetPakage(@Field("user_id") String user_id,
                                                @Field("operator") String operator);

    /**
     * Sends country, operator and amount so the server can quote a rate; no rate arithmetic
     * happens on the client in this interface.
     */
    @FormUrlEncoded
    @POST("api/load_rate.php")
    Call<TopupRateModel> getLoadRate(@Field("user_id") String user_id,
                                     @Field("country") String country,
                                     @Field("operator") String operator,
                                     @Field("amount") String amount);

    /**
     * Submits one load request with number, amount, type, operator, category and country, plus
     * user_id and password, and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("api/load_request.php")
    Call<JsonObject> submitFlaxiload(@Field("user_id") String user_id,
                                     @Field("password") String password,
                                     @Field("number") String number,
                                     @Field("amount") String amount,
                                     @Field("type") String type,
                                     @Field("operator") String operator,
                                     @Field("category") String category,
                                     @Field("country") String country);

    /**
     * Posts to load_request2.php and adds name, bank, branch and account. It sends no category
     * field, unlike submitFlaxiload.
     */
    @FormUrlEncoded
    @POST("api/load_request2.php")
    Call<JsonObject> submitBankingOtherCountry(@Field("user_id") String user_id,
                                               @Field("name") String name,
                                               @Field("bank") String bank,
                                               @Field("branch") String branch,
                                               @Field("password") String password,
                                               @Field("number") String number,
                                               @Field("amount") String amount,
                                               @Field("type") String type,
                                               @Field("operator") String operator,
                                               @Field("account") String account,
                                               @Field("country") String country);

    /**
     * check.php is shared by three methods. Here the user_check key marks the request, and user
     * carries the value being looked up.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> checkExistinigUser(@Field("user_check") String userCheck,
                                        @Field("user") String user);

    /**
     * Sends the same path and user key as checkExistinigUser, but marks the request with
     * refer_check instead.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getRefferelID(@Field("refer_check") String referCheck,
                                   @Field("user") String user);

    /**
     * Uses the third check.php form: placement_hand is the marker field, and user carries the
     * value.
     */
    @FormUrlEncoded
    @POST("api/check.php")
    Call<JsonObject> getPlacementHand(@Field("placement_hand") String placementHand,
                                      @Field("user") String user);

    /**
     * Posts to join2.php, as submitJoiningForm2 does, but with a different field set; this one
     * parses the reply as OTPMainModel.
     */
    @FormUrlEncoded
    @POST("api/join2.php")
    Call<OTPMainModel> freeRegistration(@Field("user") String user_id,
                                        @Field("referral_id") String user_ref_id,
                                        @Field("placement_id") String placement_id,
                                        @Field("placement_hand") String placement_hand,
                                        @Field("first_password") String first_password,
                                        @Field("re_password") String re_password,
                                        @Field("gender") String gender,
                                        @Field("name") String name,
                                        @Field("email") String email,
                                        @Field("nid") String nid,
                                        @Field("mobile") String mobile);

    /**
     * The int limit is turned into its decimal text, so 20 is sent as limit=20. The category key
     * is filled from the parameter named type.
     */
    @FormUrlEncoded
    @POST("api/service_search.php")
    Call<CommonServiceModel> getCommonservice(@Field("user_name") String userName,
                                              @Field("category") String type,
                                              @Field("limit") int limit);

    /**
     * Shares service_search.php with getCommonservice. Null division, district or thana arguments
     * are dropped, so passing all three as null yields the same body as getCommonservice.
     */
    @FormUrlEncoded
    @POST("api/service_search.php")
    Call<CommonServiceModel> getsearchcommonservice(@Field("user_name") String userName,
                                              @Field("category") String type,
                                              @Field("limit") int limit, @Field("division") String division, @Field("district") String district,
                                                    @Field("thana") String thana);

    /**
     * A GET with no inputs, returning CourierModel.
     */
    @GET("api/courier_list.php")
    Call<CourierModel> getCourierList();

    /**
     * A GET with no inputs, returning AgentModel.
     */
    @GET("api/agent_list.php")
    Call<AgentModel> getAgentList();

    /**
     * Posts to agent_withdraw_accept2.php. The condition and id fields carry the agent's decision
     * on one withdraw entry.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accept2.php")
    Call<JsonObject> submitWithdrawAccept(@Field("user_id") String user_id,
                                          @Field("condition") String condition,
                                          @Field("id") String id);

    /**
     * Lists entries from agent_withdraw_accept.php, a different script from the 2 variant used by
     * submitWithdrawAccept.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accept.php")
    Call<WithdrawAcceptModel> getWithdrawAcceptList(@Field("user_id") String user_id,
                                                    @Field("limit") String limit);

    /**
     * Posts to agent_withdraw_accepts.php, with an s, and parses into AcceptedWithdrawModel.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw_accepts.php")
    Call<AcceptedWithdrawModel> getAcceptedAgentWithdraw(@Field("user_id") String user_id,
                                                         @Field("limit") String limit);


    /**
     * Sends the same fields as submitWithdraw plus agent. The charges and the amount are strings
     * passed through as given, so no total is computed here.
     */
    @FormUrlEncoded
    @POST("api/agent_withdraw.php")
    Call<JsonObject> submitAgentWithdraw(@Field("user_name") String userName,
                                         @Field("password") String password,
                                         @Field("category") String category,
                                         @Field("payment_id") String payment_id,
                                         @Field("withdraw_charge") String withdraw_charge,
                                         @Field("amount") String amount,
                                         @Field("payment_charge") String payment_charge,
                                         @Field("agent") String agent);

    /**
     * Only member_id is sent, and the withdraw settings come back as raw JSON.
     */
    @FormUrlEncoded
    @POST("api/withdraw_info.php")
    Call<JsonObject> getWithdrawInfo(@Field("member_id") String user_id);

    /**
     * Posts to withdraw.php with payment_id, withdraw_charge, amount and payment_charge, all as
     * entered by the caller.
     */
    @FormUrlEncoded
    @POST("api/withdraw.php")
    Call<JsonObject> submitWithdraw(@Field("user_name") String userName,
                                    @Field("password") String password,
                                    @Field("category") String category,
                                    @Field("payment_id") String payment_id,
                                    @Field("withdraw_charge") String withdraw_charge,
                                    @Field("amount") String amount,
                                    @Field("payment_charge") String payment_charge);

    /**
     * A GET with no parameters; the methods come back as raw JSON.
     */
    @GET("api/fund_transfer_method.php")
    Call<JsonObject> getFundTransferMethods();

    /**
     * Does the same as getFundTransferMethods but against fund_transfer_method2.php.
     */
    @GET("api/fund_transfer_method2.php")
    Call<JsonObject> getFundTransferMethods2();

    /**
     * Sends member_id, type and receiver to fund_transfer_info1.php to list candidate recipients
     * as SendToSearchModel.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info1.php")
    Call<SendToSearchModel> getSendToList(@Field("member_id") String user_id,
                                          @Field("type") String type,
                                          @Field("receiver") String receiver);

    /**
     * Sends the same member_id and type as getSendToList, but with no receiver, to
     * fund_transfer_info.php, and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer_info.php")
    Call<JsonObject> getFundTransferInfo(@Field("member_id") String user_id,
                                         @Field("type") String type);

    /**
     * Sends the search text and a whom field that scopes the lookup.
     */
    @FormUrlEncoded
    @POST("api/search.php")
    Call<SearchModel> searchUser(@Field("search") String searchKey,
                                 @Field("whom") String whom);

    /**
     * Only user_id is sent, and the result is parsed into OwnFundInfo.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer_info.php")
    Call<OwnFundInfo> getOwnFundInfo(@Field("user_id") String user_id);

    /**
     * Posts to own_fund_transfer.php with only an amount beyond the credential triple.
     */
    @FormUrlEncoded
    @POST("api/own_fund_transfer.php")
    Call<JsonObject> submitWonTransfer(@Field("user_name") String userName,
                                          @Field("password") String password,
                                          @Field("category") String category,
                                          @Field("amount") String amount);
    /**
     * The caller's note goes out under the form key "commend". Amount and payment_charge are
     * passed through as strings.
     */
    @FormUrlEncoded
    @POST("api/fund_transfer.php")
    Call<JsonObject> submitFundTransfer(@Field("user_name") String userName,
                                        @Field("password") String password,
                                        @Field("category") String category,
                                        @Field("type") String type,
                                        @Field("receiver_id") String receiverId,
                                        @Field("amount") String amount,
                                        @Field("payment_charge") String paymentCharge,
                                        @Field("commend") String commend);

    /**
     * Sends user_id, limit and type; the transfer history is parsed as
     * FundTransferReportDataModel.
     */
    @FormUrlEncoded
    @POST("api/transfer_report.php")
    Call<FundTransferReportDataModel> getFundTransferReport(@Field("user_id") String user_id,
                                                            @Field("limit") String limit,
                                                            @Field("type") String type);

    /**
     * Uses the update/ prefix instead of api/. Each call carries a single name, mobile and email,
     * so backing up several contacts takes one call per contact.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_upload.php")
    Call<JsonObject> backupContacts(@Field("user_name") String userName,
                                    @Field("category") String category,
                                    @Field("name") String name,
                                    @Field("mobile") String mobile,
                                    @Field("email") String email,
                                    @Field("url") String url);

    /**
     * update/mobile_number_download.php is shared with restoreAllContacts. Both send the same four
     * fields, and this one parses into ContactRestoreDataModel.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_download.php")
    Call<ContactRestoreDataModel> restoreContactList(@Field("user_name") String userName,
                                                     @Field("category") String category,
                                                     @Field("last_number") String lastNumber,
                                                     @Field("url") String url);


    /**
     * Sends the same request as restoreContactList but keeps the reply as raw JSON. The
     * last_number value marks where the restore continues.
     */
    @FormUrlEncoded
    @POST("update/mobile_number_download.php")
    Call<JsonObject> restoreAllContacts(@Field("user_name") String userName,
                                        @Field("category") String category,
                                        @Field("last_number") String lastNumber,
                                        @Field("url") String url);

    /**
     * Posts the blood value along with user_name and category to blood.php.
     */
    @FormUrlEncoded
    @POST("api/blood.php")
    Call<JsonObject> submitBloodRequest(@Field("user_name") String userName,
                                        @Field("category") String category,
                                        @Field("blood") String blood);

    /**
     * Reads from bloods.php (plural) with user_name and category; the reply is parsed as
     * BloodRequstDataModel.
     */
    @FormUrlEncoded
    @POST("api/bloods.php")
    Call<BloodRequstDataModel> bloodRequestList(@Field("user_name") String userName,
                                                @Field("category") String category);

    /**
     * otp.php is shared by two methods. This one sends user_id and fund_transfer, and both parse
     * into OTPMainModel.
     */
    @FormUrlEncoded
    @POST("api/otp.php")
    Call<OTPMainModel> getOTPCode(@Field("user_id") String user_id,
                                  @Field("fund_transfer") String fundTransfer);

    /**
     * Sends only mobile to otp.php, so its body differs from getOTPCode's by key set alone.
     */
    @FormUrlEncoded
    @POST("api/otp.php")
    Call<OTPMainModel> getRegOTPCode(@Field("mobile") String mobile);

    /**
     * Sends type and limit and returns TrainingServiceNewsDataModel.
     */
    @FormUrlEncoded
    @POST("api/training_service_category.php")
    Call<TrainingServiceNewsDataModel> getTrainingServiceNews(@Field("type") String type,
                                                              @Field("limit") String limit);

    /**
     * Only the id field is sent.
     */
    @FormUrlEncoded
    @POST("api/team_info.php")
    Call<TeamInfoDataModel> getTeamInfoData(@Field("id") String id);

    /**
     * Sends id to accounts.php; getIncomeStatus2 sends the same field to accounts2.php with the
     * same model.
     */
    @FormUrlEncoded
    @POST("api/accounts.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus(@Field("id") String id);

    /**
     * Sends the same form and model as getIncomeStatus, to the second script.
     */
    @FormUrlEncoded
    @POST("api/accounts2.php")
    Call<IncomeBalaceReportDataModel> getIncomeStatus2(@Field("id") String id);

    /**
     * Sends id to accounts_income.php and parses into AccountIncomeDataModel.
     */
    @FormUrlEncoded
    @POST("api/accounts_income.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus(@Field("id") String id);

    /**
     * This is the accounts_income2.php counterpart, with the identical field and model.
     */
    @FormUrlEncoded
    @POST("api/accounts_income2.php")
    Call<AccountIncomeDataModel> getIncomeBalanceReportStatus2(@Field("id") String id);

    /**
     * Sends id to accounts_expense.php and parses into AccountExpenseDataModel.
     */
    @FormUrlEncoded
    @POST("api/accounts_expense.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus(@Field("id") String id);

    /**
     * This is the accounts_expense2.php counterpart, with the identical field and model.
     */
    @FormUrlEncoded
    @POST("api/accounts_expense2.php")
    Call<AccountExpenseDataModel> getExpenseBalanceReportStatus2(@Field("id") String id);

    /**
     * A GET with no inputs, parsed as MigratePoductModel.
     */
    @GET("api/joining_product.php")
    Call<MigratePoductModel> getMigrateProductList();

    /**
     * Sends both id and user_id, while getTreesData sends id alone. Both return raw JSON that
     * callers walk themselves.
     */
    @FormUrlEncoded
    @POST("api/tree.php")
    Call<JsonObject> getTreeData(@Field("id") String id, @Field("user_id") String user_id);

    /**
     * Posts only id to trees.php.
     */
    @FormUrlEncoded
    @POST("api/trees.php")
    Call<JsonObject> getTreesData(@Field("id") String id);

    /**
     * Sends the same two fields as getTreeData, in reverse parameter order, to uni_tree2.php, and
     * parses into UniTreeModel.
     */
    @FormUrlEncoded
    @POST("api/uni_tree2.php")
    Call<UniTreeModel> getUniTree(@Field("user_id") String user_id, @Field("id") String id);

    /**
     * Sends user_id and the chosen product value to migration.php.
     */
    @FormUrlEncoded
    @POST("api/migration.php")
    Call<JsonObject> submitMigration(@Field("user_id") String user_id,
                                     @Field("product") String product);

    /**
     * A GET with no inputs, returning RankGalleryModel.
     */
    @GET("api/rank_gallery.php")
    Call<RankGalleryModel> getRankGalleryList();

    /**
     * Sends user_id and a limit; the games come back as FreeGameListDataModel.
     */
    @FormUrlEncoded
    @POST("api/game_selection.php")
    Call<FreeGameListDataModel> getFreeGameList(@Field("user_id") String user_id,
                                                @Field("limit") String limit);

    /**
     * Only game_id is sent, and the questions are parsed into GameQuestDataModel.
     */
    @FormUrlEncoded
    @POST("api/game_list.php")
    Call<GameQuestDataModel> getFreeGameQuestions(@Field("game_id") String gameId);

    /**
     * The form key "for" is a Java reserved word, so the parameter is named forWhom while the
     * annotation keeps the key the server receives.
     */
    @FormUrlEncoded
    @POST("api/live_request.php")
    Call<LiveLatLonRequest> getLiveLatLongListEmployee(@Field("user_name") String userName,
                                                       @Field("password") String password,
                                                       @Field("category") String category,
                                                       @Field("whom") String whom,
                                                       @Field("whom_id") String whom_id,
                                                       @Field("for") String forWhom);

    /**
     * A GET with no inputs, returning the slide list model.
     */
    @GET("api/slide.php")
    Call<ECOShoppingSlideDataModel> getEcoSlideList();

    /**
     * A GET with no inputs, returning home categories.
     */
    @GET("api/home_page_category.php")
    Call<ECOShoppingHomeCategoryModel> getEcoHomeCategories();

    /**
     * A GET with no inputs, returning ECOShoppingProductModel.
     */
    @GET("api/home_page.php")
    Call<ECOShoppingProductModel> getEcoHomeProducts();

    /**
     * A GET with no inputs, returning HomeSpecialOfferModel.
     */
    @GET("api/home_special_category.php")
    Call<HomeSpecialOfferModel> getEcoHomeSpecialOfferProducts();

    /**
     * A GET to category_wise_product.php, a different path from category_wise_prodict.php used by
     * getEcoProductsByCategory.
     */
    @GET("api/category_wise_product.php")
    Call<HomeCategoryModel> getProductByCategoryHome();

    /**
     * rbp_list.php serves every method from here through getFounderList. The *_check key names the
     * list wanted, and the ID keys narrow it, with capital letters as written, since form keys are
     * case-sensitive.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDivisionList(@Field("division_check") String division_check,
                                     @Field("Country_ID") String Country_ID);

    /**
     * Sends district_check, Division_ID and Country_ID, so the caller needs both parent ids first.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getDistrictList(@Field("district_check") String district_check,
                                     @Field("Division_ID") String Division_ID,
                                     @Field("Country_ID") String Country_ID);

    /**
     * Each level down adds one more parent id: for example, thana_check, District_ID, Division_ID
     * and Country_ID are all sent together.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getThanaList(@Field("thana_check") String thana_check,
                                  @Field("District_ID") String District_ID,
                                  @Field("Division_ID") String Division_ID,
                                  @Field("Country_ID") String Country_ID);

    /**
     * This is the deepest level, adding Thana_ID to the chain of ids.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getUnionList(@Field("union_check") String union_check,
                                  @Field("Thana_ID") String Thana_ID,
                                  @Field("District_ID") String District_ID,
                                  @Field("Division_ID") String Division_ID,
                                  @Field("Country_ID") String Country_ID);

    /**
     * Sends only country_check and no parent id.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getCountryList(@Field("country_check") String countryCheck);

    /**
     * Sends cofounder_check along with the Founder_ID picked from getFounderList.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getCoFounderList(@Field("cofounder_check") String cofounderCheck,
                                      @Field("Founder_ID") String Founder_ID);

    /**
     * Sends only founder_check.
     */
    @FormUrlEncoded
    @POST("api/rbp_list.php")
    Call<JsonObject> getFounderList(@Field("founder_check") String founderCheck);

    /**
     * Sends type, euser and user_id. The returned JSON describes the joining form's fields.
     */
    @FormUrlEncoded
    @POST("api/join_form.php")
    Call<JsonObject> getJoiningFormFields(@Field("type") String type,
                                          @Field("euser") String euser,
                                          @Field("user_id") String userId);

    /**
     * Sends only type, to join_form2.php.
     */
    @FormUrlEncoded
    @POST("api/join_form2.php")
    Call<JsonObject> getFieldForNewUserJoin(@Field("type") String type);

    /**
     * Parts go out in parameter order, with the file part between placement_hand and
     * first_password. A null RequestBody is skipped, so optional fields can be left out by passing
     * null.
     */
    @Multipart
    @POST("api/join.php")
    Call<JsonObject> submitJoiningForm(@Part("user_name") RequestBody userName,
                                       @Part("password") RequestBody password,
                                       @Part("category") RequestBody category,
                                       @Part("user") RequestBody user,
                                       @Part("email") RequestBody email,
                                       @Part("name") RequestBody name,
                                       @Part("mobile") RequestBody mobile,
                                       @Part("gender") RequestBody gender,
                                       @Part("agent") RequestBody agent,
                                       @Part("country") RequestBody country,
                                       @Part("division") RequestBody division,
                                       @Part("distict") RequestBody distict,
                                       @Part("thana") RequestBody thana,
                                       @Part("union") RequestBody union,
                                       @Part("nid") RequestBody nid,
                                       @Part("referral_id") RequestBody referral_id,
                                       @Part("product") RequestBody product,
                                       @Part("placement_id") RequestBody placement_id,
                                       @Part("placement_hand") RequestBody placement_hand,
                                       @Part MultipartBody.Part image,
                                       @Part("first_password") RequestBody first_password,
                                       @Part("re_password") RequestBody re_password,
                                       @Part("type") RequestBody type,
                                       @Part("euser") RequestBody euser,
                                       @Part("founder") RequestBody founder,
                                       @Part("cofounder") RequestBody cofounder);

    /**
     * Sends the same path and keys as submitJoiningForm, but form-encoded, with image as a plain
     * string field. Choosing this method therefore uploads no file.
     */
    @FormUrlEncoded
    @POST("api/join.php")
    Call<JsonObject> submitJoiningFormTwo(@Field("user_name") String userName,
                                          @Field("password") String password,
                                          @Field("category") String category,
                                          @Field("user") String user,
                                          @Field("email") String email,
                                          @Field("name") String name,
                                          @Field("mobile") String mobile,
                                          @Field("gender") String gender,
                                          @Field("agent") String agent,
                                          @Field("country") String country,
                                          @Field("division") String division,
                                          @Field("distict") String distict,
                                          @Field("thana") String thana,
                                          @Field("union") String union,
                                          @Field("nid") String nid,
                                          @Field("referral_id") String referral_id,
                                          @Field("product") String product,
                                          @Field("placement_id") String placement_id,
                                          @Field("placement_hand") String placement_hand,
                                          @Field("image") String image,
                                          @Field("first_password") String first_password,
                                          @Field("re_password") String re_password,
                                          @Field("type") String type,
                                          @Field("euser") String euser,
                                          @Field("founder") String founder,
                                          @Field("cofounder") String cofounder);

    /**
     * Posts to join2.php, as freeRegistration does, but sends only user_name, user_id, referral_id
     * and product, and returns raw JSON.
     */
    @FormUrlEncoded
    @POST("api/join2.php")
    Call<JsonObject> submitJoiningForm2(@Field("user_name") String userName,
                                        @Field("user_id") String userId,
                                        @Field("referral_id") String referralId,
                                        @Field("product") String product);

    /**
     * Sends product_id and returns ECOShoppingProductDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/product_details.php")
    Call<ECOShoppingProductDetailsModel> getEcoProductDetails(@Field("product_id") String productId);

    /**
     * Sends the search text only.
     */
    @FormUrlEncoded
    @POST("api/search_product.php")
    Call<ECOShoppingProductSearchModel> getEcoProductSearchList(@Field("search") String search);

    /**
     * Posts to category_wise_prodict.php exactly as spelled, with category and limit.
     */
    @FormUrlEncoded
    @POST("api/category_wise_prodict.php")
    Call<ECOShoppingCategoryDetailModel> getEcoProductsByCategory(@Field("category") String category,
                                                                  @Field("limit") String limit);

    /**
     * Each of ids, quantitys and prices is a single string. Several items must be packed into each
     * string by the caller, since they are sent unchanged.
     */
    @FormUrlEncoded
    @POST("api/order_submit.php")
    Call<JsonObject> placeOrder(@Field("user_name") String userName,
                                @Field("category") String category,
                                @Field("ids") String ids,
                                @Field("quantitys") String quantities,
                                @Field("prices") String prices);

    /**
     * Adds one product line per call. The unique_id, device_id and trans_id fields reappear in
     * submitEcoCustomerInfo.
     */
    @FormUrlEncoded
    @POST("api/cart_insert.php")
    Call<JsonObject> submitEcoOrder(@Field("unique_id") String uniqueId,
                                    @Field("product_id") String productId,
                                    @Field("point") String point,
                                    @Field("size") String size,
                                    @Field("color") String color,
                                    @Field("special_price") String specialPrice,
                                    @Field("money") String money,
                                    @Field("device_id") String deviceId,
                                    @Field("user_id") String userId,
                                    @Field("ship_cost") String shipCost,
                                    @Field("trans_id") String transId,
                                    @Field("agent") String agent,
                                    @Field("quantity") String quantity);

    /**
     * Sends unique_id, device_id and trans_id again with payment_method, name, mobile and address.
     * The reply is parsed as ECOShoppingCustomerInfoModel.
     */
    @FormUrlEncoded
    @POST("api/cart_submit.php")
    Call<ECOShoppingCustomerInfoModel> submitEcoCustomerInfo(@Field("unique_id") String uniqueId,
                                                             @Field("payment_method") String method,
                                                             @Field("trans_id") String transaction_id,
                                                             @Field("device_id") String device_id,
                                                             @Field("user_name") String userName,
                                                             @Field("name") String name,
                                                             @Field("mobile") String mobile,
                                                             @Field("address") String address);

    /**
     * Sends the messaging token and device_id with the credential triple.
     */
    @FormUrlEncoded
    @POST("api/push_notification.php")
    Call<JsonObject> sendFirebaseToken(@Field("user_name") String userName,
                                       @Field("password") String password,
                                       @Field("category") String category,
                                       @Field("token") String token,
                                       @Field("device_id") String device_id);

    /**
     * Sends a date and a status string with the credential triple; both are passed through as
     * given.
     */
    @FormUrlEncoded
    @POST("api/send_geo_notify.php")
    Call<JsonObject> sendEnterExitData(@Field("user_name") String userName,
                                       @Field("password") String password,
                                       @Field("category") String category,
                                       @Field("date") String date,
                                       @Field("status") String status);

    /**
     * Only user_id is sent; the reply stays raw JSON.
     */
    @FormUrlEncoded
    @POST("api/construction.php")
    Call<JsonObject> getMaintenanceStatus(@Field("user_id") String userId);

    /**
     * Only user_id is sent, to welcome_speech.php.
     */
    @FormUrlEncoded
    @POST("api/welcome_speech.php")
    Call<JsonObject> getTextToSpeech(@Field("user_id") String userId);

    /**
     * Only a limit string is sent; the trainers come back as raw JSON.
     */
    @FormUrlEncoded
    @POST("api/trainer_list.php")
    Call<JsonObject> getTrainerList(@Field("limit") String limit);

    /**
     * Sends user_id and limit; the reply is parsed into TrainingReportModel.
     */
    @FormUrlEncoded
    @POST("api/training_report.php")
    Call<TrainingReportModel> getTrainingReports(@Field("user_id") String userId,
                                                 @Field("limit") String limit);

    /**
     * Every field, including charge, seat and target_date, is a string passed through as given, so
     * any format rules are left to the caller.
     */
    @FormUrlEncoded
    @POST("api/trainer_apply.php")
    Call<JsonObject> submitTrainerRequest(@Field("user_id") String userId,
                                          @Field("training_category") String category,
                                          @Field("title") String title,
                                          @Field("details") String details,
                                          @Field("trainer") String trainer,
                                          @Field("charge") String charge,
                                          @Field("duration") String duration,
                                          @Field("venue") String venue,
                                          @Field("seat") String seat,
                                          @Field("target_date") String target_date,
                                          @Field("division") String division,
                                          @Field("district") String district,
                                          @Field("thana") String thana);

    /**
     * The title field selects which income report is returned, and limit bounds it.
     */
    @FormUrlEncoded
    @POST("api/report.php")
    Call<IncomeDetailsModel> getIncomeDetails(@Field("user_id") String userId,
                                              @Field("title") String title,
                                              @Field("limit") String limit);

    /**
     * A GET with no inputs, returning raw JSON.
     */
    @GET("api/institute.php")
    Call<JsonObject> getConpanyInfo();

    /**
     * Sends service_id, type, location fields, name, address, license and category in one form.
     */
    @FormUrlEncoded
    @POST("api/apply.php")
    Call<JsonObject> submitFranchiseApplication(@Field("service_id") String serviceId,
                                                @Field("user_id") String userId,
                                                @Field("type") String type,
                                                @Field("division") String division,
                                                @Field("district") String district,
                                                @Field("thana") String thana,
                                                @Field("name") String name,
                                                @Field("address") String address,
                                                @Field("license") String license,
                                                @Field("category") String category);

    /**
     * The form key is "profesasion" exactly, filled from the profession parameter; changing the
     * annotation changes the key the server receives.
     */
    @FormUrlEncoded
    @POST("api/profile_edit.php")
    Call<JsonObject> submitProfileInfo(@Field("user_name") String user,
                                       @Field("password") String password,
                                       @Field("category") String category,
                                       @Field("id") String id,
                                       @Field("name") String name,
                                       @Field("birth") String birth,
                                       @Field("address") String address,
                                       @Field("profesasion") String profession,
                                       @Field("nid") String nid,
                                       @Field("father_name") String fatherName,
                                       @Field("mother_name") String motherName);

    /**
     * Only a limit is sent.
     */
    @FormUrlEncoded
    @POST("api/track_list.php")
    Call<TrackingPeopleModel> getTrackList(@Field("limit") String limit);

    /**
     * Only user_id is sent, and the reply is parsed as ProfileModel.
     */
    @FormUrlEncoded
    @POST("api/myprofile.php")
    Call<ProfileModel> getProfileInfo(@Field("user_id") String userId);

    /**
     * Sends type, category and limit to training_service.php.
     */
    @FormUrlEncoded
    @POST("api/training_service.php")
    Call<TSNFCategoryDetailsModel> getTSNFCategoryDetails(@Field("type") String type,
                                                          @Field("category") String category,
                                                          @Field("limit") String limit);

    /**
     * Only the voucher value is sent, and the reply is parsed as PurchaseDetailsModel.
     */
    @FormUrlEncoded
    @POST("api/voucher_report.php")
    Call<PurchaseDetailsModel> getVoucherReport(@Field("voucher") String voucher);

    /**
     * Only id is sent, to generation.php.
     */
    @FormUrlEncoded
    @POST("api/generation.php")
    Call<GenerationDataModel> getGeneration(@Field("id") String id);

    /**
     * Sends serial, member_id and limit to list one generation's members.
     */
    @FormUrlEncoded
    @POST("api/generation_details.php")
    Call<GenerationDetailsDataModel> getGenerationDetailsList(@Field("serial") String serial,
                                                              @Field("member_id") String memberId,
                                                              @Field("limit") String limit);

    /**
     * All three values are primitive ints, so none can be null and each is always sent in decimal,
     * for example pv=50.
     */
    @FormUrlEncoded
    @POST("api/point_up.php")
    Call<JsonObject> submitPV(@Field("user_id") int user_id,
                              @Field("receiver_id") int receiver_id,
                              @Field("pv") int pv);

    /**
     * Sends user_id to adslist.php; getAdList2 does the same against adslist2.php.
     */
    @FormUrlEncoded
    @POST("api/adslist.php")
    Call<AdModel> getAdList(@Field("user_id") String userId);

    /**
     * Sends the same field and model as getAdList.
     */
    @FormUrlEncoded
    @POST("api/adslist2.php")
    Call<AdModel> getAdList2(@Field("user_id") String userId);

    /**
     * Sends user_id, work_id and money, and parses the reply as AdModel, the same type as the list
     * calls.
     */
    @FormUrlEncoded
    @POST("api/worksubmit.php")
    Call<AdModel> submitAd(@Field("user_id") String userId,
                           @Field("work_id") String workId,
                           @Field("money") String money);

    /**
     * teacher_list.php is shared with getAllEmployeeList. Both send user_id and category, and only
     * the model used to parse the reply differs.
     */
    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<MemberAdminDataModel> getAdminList(@Field("user_id") String userId,
                                            @Field("category") String category);

    /**
     * Sends the same request as getAdminList, parsed as EmployeeDataModel.
     */
    @FormUrlEncoded
    @POST("api/teacher_list.php")
    Call<EmployeeDataModel> getAllEmployeeList(@Field("user_id") String userId,
                                            @Field("category") String category);

    /**
     * email_check.php is shared by three methods, told apart by key set: user_check here, then
     * user with code, then user with new and again. The interface enforces no order among them.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<ForgetPasswordModel> sendVerifyCode(@Field("user_check") String user);

    /**
     * Sends the user value under "user" and the received code.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<JsonObject> submitVerifyCode(@Field("user") String mobile,
                                      @Field("code") String code);

    /**
     * Sends the new password twice, under "new" and "again". No comparison between them happens in
     * this interface.
     */
    @FormUrlEncoded
    @POST("api/email_check.php")
    Call<JsonObject> submitForgetPassword(@Field("user") String user,
                                          @Field("new") String newPassword,
                                          @Field("again") String againPassword);

    /**
     * A GET with no inputs, returning CategoryModelClass.
     */
    @GET("api/ecommerce/category")
    Call<CategoryModelClass> getCategory();

    /**
     * A GET with no inputs, returning BrandModelClass.
     */
    @GET("api/ecommerce/brand")
    Call<BrandModelClass> getBrandList();

    /**
     * The int replaces {id} in the path, so id 7 requests api/ecommerce/subcat_wise_product/7.
     * This method and the next two share TrendingModelClass.
     */
    @GET("api/ecommerce/subcat_wise_product/{id}")
    Call<TrendingModelClass> getSubCategoryProducts(@Path(value = "id") int id);

    /**
     * Fills {id} from the int, the same way as getSubCategoryProducts.
     */
    @GET("api/ecommerce/category_wise_product/{id}")
    Call<TrendingModelClass> getCategoryProducts(@Path(value = "id") int id);

    /**
     * Fills the brand id into the path the same way.
     */
    @GET("api/ecommerce/brand_wise_product/{id}")
    Call<TrendingModelClass> getBrandDetails(@Path(value = "id") int id);

    /**
     * A GET with no inputs, returning SliderModelClass.
     */
    @GET("api/ecommerce/slider")
    Call<SliderModelClass> getfreeSlider();

    /**
     * getTrending and getAllTrending differ only in path, with _all added, and share
     * TrendingModelClass.
     */
    @GET("api/ecommerce/trending_product")
    Call<TrendingModelClass> getTrending();

    /**
     * This is the _all path of the trending list.
     */
    @GET("api/ecommerce/trending_product_all")
    Call<TrendingModelClass> getAllTrending();

    /**
     * A POST with the page number as its only field; the int goes as decimal text, so page 2
     * becomes page=2.
     */
    @FormUrlEncoded
    @POST("api/ecommerce/whole_sale_product")
    Call<WholeSellModelClass> getWholeSell(@Field("page") int page);

    /**
     * The best-sale list and its _all variant share BestSellModelClass.
     */
    @GET("api/ecommerce/best_sale_product")
    Call<BestSellModelClass> getBestSell();

    /**
     * This is the _all path of the best-sale list.
     */
    @GET("api/ecommerce/best_sale_product_all")
    Call<BestSellModelClass> getAllBestSell();

    /**
     * The featured list and its _all variant share FeaturedModelClass.
     */
    @GET("api/ecommerce/featured_product")
    Call<FeaturedModelClass> getFeatured();

    /**
     * This is the _all path of the featured list.
     */
    @GET("api/ecommerce/featured_product_all")
    Call<FeaturedModelClass> getAllFeatured();

    /**
     * The flash-deal list and its _all variant share FlashDealModelClass.
     */
    @GET("api/ecommerce/flash_deal_product")
    Call<FlashDealModelClass> getFlashDeal();

    /**
     * This is the _all path of the flash-deal list.
     */
    @GET("api/ecommerce/flash_deal_product_all")
    Call<FlashDealModelClass> getAllFlashDeal();

    /**
     * New arrivals are parsed with BestSellModelClass, the same model as the best-sale lists.
     */
    @GET("api/ecommerce/new_arrival_product")
    Call<BestSellModelClass> getNewarraival();

    /**
     * This is the _all path of new arrivals, with the same model.
     */
    @GET("api/ecommerce/new_arrival_product_all")
    Call<BestSellModelClass> getAllNewarraival();

    /**
     * The return type is written fully qualified because a different PaymentMethodModel is
     * imported from Networks.Model. Each name resolves to a distinct class.
     */
    @GET("api/ecommerce/get_payment")
    Call<com.ixdelin.unionint.free_ecommerce.Model.PaymentModel.PaymentMethodModel> getpaymentmethod(@Header("Authorization") String header);

    /**
     * Only the Authorization header is sent, and it is passed through verbatim.
     */
    @GET("api/ecommerce/coupon_list")
    Call<CouponModelClass> getCoupnlist(@Header("Authorization") String header);

    /**
     * Carries the header and a coupon_code form field together in one request.
     */
    @FormUrlEncoded
    @POST("api/ecommerce/apply_coupon")
    Call<CouponApplyModelClass> getCoupondetails(@Header("Authorization") String header,@Field("coupon_code") String code);

    /**
     * Fills {id} with the int, so id 15 requests api/ecommerce/product_detail/15.
     */
    @GET("api/ecommerce/product_detail/{id}")
    Call<ProductDetailsModelClass> getProductDetails(@Path(value = "id") int id);

    @GET("api/ecommerce/sub_category/{category_id}")
    Call<SubCategoryModelClass> getSubcategory(@Path(value = "category_id") int id);



    /**
     * Only the Authorization header is sent; the reply is parsed as UserProfileModelclass.
     */
    @GET("api/auth/profile")
    Call<UserProfileModelclass> getProfile(@Header("Authorization") String header);


    /**
     * The cart object is serialized into the request body by the converter registered on the
     * Retrofit builder. Retrofit rejects a null body with IllegalArgumentException when the
     * request is built.
     */
    @POST("api/ecommerce/checkout")
    Call<JsonObject> submitfreecart(@Header("Authorization") String header,
                                    @Body CartallSubmitModel cartallSubmitModel);


    /**
     * Sends the multipart form of service_insert.php, and shopdatasubmit is its form-encoded twin.
     * Only this one can carry a file, which goes last in the part order.
     */
    @Multipart
    @POST("api/service_insert.php")
    Call<AddshopModel> servicewithimage(
            @Part("user_name") RequestBody user_name,
            @Part("password") RequestBody password,
            @Part("category") RequestBody category,
            @Part("name") RequestBody name,
            @Part("mobile") RequestBody mobile,
            @Part("mobile2") RequestBody mobile2,
            @Part("division") RequestBody division,
            @Part("district") RequestBody district,
            @Part("thana") RequestBody thana,
            @Part MultipartBody.Part image
    );

    /**
     * Sends the same keys as servicewithimage without the image, as a form-encoded body, to the
     * same path and model.
     */
    @FormUrlEncoded
    @POST("api/service_insert.php")
    Call<AddshopModel> shopdatasubmit(@Field("user_name") String user_name,
                                      @Field("password") String password,
                                      @Field("category") String category,
                                      @Field("name") String name,
                                      @Field("mobile") String mobile,
                                      @Field("mobile2") String mobile2,
                                      @Field("division") String division,
                                      @Field("district") String district,
                                      @Field("thana") String thana
    );

}
