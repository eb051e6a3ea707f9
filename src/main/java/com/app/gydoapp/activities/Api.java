/*
 * Declares the Retrofit endpoints for the app's backend plus a few calls to external addresses.
 * Each method returns an unexecuted Call that a caller runs with execute or enqueue, and the reply
 * is converted into the declared model type. Relative paths resolve against the base URL of the
 * Retrofit instance that creates this interface, except where @Url supplies the address. Most
 * requests send a raw HashMap as the body, so nothing checks key names or value types at compile
 * time, and each caller chooses them.
 */
package com.app.gydoapp.activities;

import com.app.gydoapp.model.AdvertisingResp;
import com.app.gydoapp.model.AllUserResp;
import com.app.gydoapp.model.BuyDrinkResp;
import com.app.gydoapp.model.CalculateAmountResp;
import com.app.gydoapp.model.CardDetailsResp;
import com.app.gydoapp.model.CardHolderResp;
import com.app.gydoapp.model.ConversationMessageResp;
import com.app.gydoapp.model.ConversationResp;
import com.app.gydoapp.model.CreateCardResp;
import com.app.gydoapp.model.CreateConversationMessageResp;
import com.app.gydoapp.model.CreateConversationResp;
import com.app.gydoapp.model.CrowdFundResp;
import com.app.gydoapp.model.DrinkData;
import com.app.gydoapp.model.ErrorData;
import com.app.gydoapp.model.FAQs.CommonFAQsResponce;
import com.app.gydoapp.model.GetAppVersionResp;
import com.app.gydoapp.model.GetFriendFDrinkResp;
import com.app.gydoapp.model.GuestDrinkResp;
import com.app.gydoapp.model.InviteUserResp;
import com.app.gydoapp.model.LoginResponse;
import com.app.gydoapp.model.MyFriendsResp;
import com.app.gydoapp.model.MyReferralResp;
import com.app.gydoapp.model.Notification.CommonNotification;
import com.app.gydoapp.model.Notification.NotificationResp;
import com.app.gydoapp.model.NotificationOnOff.CommonNotificationOnOff;
import com.app.gydoapp.model.PurchaseActivityResp;
import com.app.gydoapp.model.PurchaseResp;
import com.app.gydoapp.model.RandomFeedResp;
import com.app.gydoapp.model.Send_OTP_Model;
import com.app.gydoapp.model.StoryGydoResp;
import com.app.gydoapp.model.StoryResp;
import com.app.gydoapp.model.UntappedFriendResp;
import com.app.gydoapp.model.UntappedResponse;
import com.app.gydoapp.model.UserProfile_Model;
import com.app.gydoapp.model.Venue_data;
import com.app.gydoapp.model.WebLinkResp;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface Api {

    /**
     * The raw HashMap is serialized by the converter of the Retrofit instance. Sign-up parses into
     * LoginResponse like the login endpoints below, so callers read the same fields either way.
     */
    @POST("User/userSignup")
    Call<LoginResponse> setUser(@Body HashMap hashMap);

    @POST("User/userLogin")
    Call<LoginResponse> loginUser(@Body UserProfile_Model userProfileModel);

    @POST("User/phoneLogin")
    Call<LoginResponse> phoneLogin(@Body UserProfile_Model userProfileModel);

    @POST("User/userSignup_withCode")
    Call<LoginResponse> userSignupWithCode(@Body HashMap hashMap);

    /**
     * Only the Authorization header carries data here, and the POST goes out with no body.
     * Retrofit skips null header values, so a null token drops the header.
     */
    @POST("User/userLogout")
    Call<UserProfile_Model> logoutUser(@Header("Authorization") String token);

    @POST("User/userDetails")
    Call<LoginResponse> getUserDetail(@Body HashMap hashMap);

    /**
     * saveUser and saveUserProfile both post to User/saveUserProfile. This one sends a typed model
     * and parses LoginResponse, while the other sends a HashMap and returns the raw body.
     */
    @POST("User/saveUserProfile")
    Call<LoginResponse> saveUser(@Header("Authorization") String token, @Body UserProfile_Model user);

    @POST("User/sendOtp")
    Call<Send_OTP_Model> sendOTP(@Body Send_OTP_Model send_otp_model);

    @POST("User/otpVerification")
    Call<Send_OTP_Model> verifyOTP(@Body Send_OTP_Model send_otp_model);

    /**
     * Retrofit leaves out null query values, so checkUserNames(null, null, "abc") requests
     * User?username=abc. The reply comes back as an unparsed ResponseBody.
     */
    @GET("User")
    Call<ResponseBody> checkUserNames(@Query("id") String id, @Query("phone") String phone, @Query("username") String username);

    @POST("User/addFriend")
    Call<ErrorData> addFriend(@Body HashMap hashMapAddFriend);

    /**
     * Because user_id is a primitive int it is always sent, so 0 goes out as user_id=0 rather than
     * being dropped.
     */
    @GET("Feeds/crowd_feed")
    Call<Venue_data> crowdFeed(@Query("user_id") int user_id);

    @POST("Feeds/my_friendfeeds")
    Call<Venue_data> myFeed(@Body HashMap hashMapAddFriend);

    @POST("Support/calculate_custom_amount")
    Call<CalculateAmountResp> calculateCustomAmount(@Body HashMap hashMapCalAmount);

    @POST("Support/create_card")
    Call<CreateCardResp> createCard(@Body HashMap hashMapCreateCard);

    @POST("User/saveUserProfile")
    Call<ResponseBody> saveUserProfile(@Header("Authorization") String token, @Body HashMap hashMapSavaProfile);

    @GET("Support/advertiseimage")
    Call<AdvertisingResp> getAdvertisingImage();

    @POST("Feeds/buyDrinkCommentRemove")
    Call<ErrorData> buyDrinkCommentRemove(@Body HashMap hashMapBuyDrinkCommentRemove);

    @POST("Feeds/checkinCommentRemove")
    Call<ErrorData> checkinCommentRemove(@Body HashMap hashMapCheckinCommentRemove);

    @POST("Feeds/crowdfundCommentRemove")
    Call<ErrorData> crowdfundCommentRemove(@Body HashMap hashMapBuyDrinkCommentRemove);

    @POST("Feeds/drinkComment")
    Call<ErrorData> drinkComment(@Body HashMap hashMapDrinkComment);

    @POST("Feeds/checkinComment")
    Call<ErrorData> checkInComment(@Body HashMap hashMapCheckinComment);

    @POST("Support/card_details")
    Call<CardDetailsResp> cardDetails(@Body HashMap hashMapCardDetail);

    @POST("Support/card_all_transaction")
    Call<PurchaseActivityResp> getCardAllDetail(@Body HashMap hashMapCardAllDetail);

    @POST("Drink/notification")
    Call<NotificationResp> getNotification(@Body HashMap hashMapNotification);

    @POST("Drink/readAllPush")
    Call<NotificationResp> readAllPush(@Body HashMap hashMapReadAllPush);

    /**
     * FAQscreen is reached two ways. This form-encoded variant sends each map entry as a field, so
     * {"q":"card"} becomes q=card, while getFAQ below posts with no body.
     */
    @FormUrlEncoded
    @POST("Support/FAQscreen")
    Call<CommonFAQsResponce> getFAQsearch(@FieldMap HashMap<String, String> hashMapSearch);

    @POST("Support/FAQscreen")
    Call<CommonFAQsResponce> getFAQ();

    /**
     * Same split as FAQscreen: a bodiless post here, and a form-field search variant next.
     */
    @POST("Support/userFAQ")
    Call<CommonFAQsResponce> getUserFAQ();

    @FormUrlEncoded
    @POST("Support/userFAQ")
    Call<CommonFAQsResponce> getUserFAQsearch(@FieldMap HashMap<String, String> hashMapSearch);

    @POST("Drink/my_purchases")
    Call<PurchaseResp> getMyPurchases(@Body HashMap hashMapMyPurchases);

    @POST("Drink/my_contactless_order")
    Call<PurchaseResp> getContactlessOrder(@Body HashMap hashMapMyPurchases);

    @POST("Drink/buyfriend_stripe_drink")
    Call<BuyDrinkResp> buyFriendStripeDrink(@Body HashMap hashMapFriendStripe);

    @POST("User/get_untappd_friend")
    Call<UntappedFriendResp> getUntappedContact(@Body HashMap hashMapFriendStripe);

    /**
     * This is the only PUT in the interface, and its body is sent the same way as the POST map
     * bodies.
     */
    @PUT("Feeds/crowdFeedLike")
    Call<ErrorData> crowdFeedLike(@Body HashMap hashMapCrowdFeedLike);

    @POST("Feeds/crowdFeedComment")
    Call<ErrorData> crowdFeedComment(@Body HashMap hashMapCrowdFeedComment);

    //  venue creator
    @POST("Venue/square_stripe_transaction")
    Call<CrowdFundResp> squareStripeTransaction(@Body HashMap hashMapSquareStripeTransaction);

    @POST("Venue/multiPay_transaction")
    Call<CrowdFundResp> multiPayTransaction(@Body HashMap hashMapMultiPayTransaction);

    @POST("Drink/delete_crowdfund_detail")
    Call<ErrorData> deleteCrowdfund(@Body HashMap hashMapDeleteCrowd);

    @POST("Drink/crowd_fund")
    Call<CrowdFundResp> confirmDrink(@Body HashMap hashMapConfirmDrink);

    @POST("Drink/frnd_drink_info")
    Call<GetFriendFDrinkResp> getFriendFriendDrinkInfo(@Body HashMap hashMapFrndDrinkInfo);

    /**
     * Form-encoded, so the int is sent as the text field user_id=<value>. A primitive cannot be
     * null, so the field is always present.
     */
    @FormUrlEncoded
    @POST("User/my_referral")
    Call<MyReferralResp> myReferral(@Field("user_id") int user_id);

    @POST("User/get_images_all_story")
    Call<StoryResp> getStory(@Body HashMap hashMapStory);

    @POST("User/gydo_stories")
    Call<StoryGydoResp> getStoryGydo(@Body HashMap hashMapStoryGydo);

    @POST("User/set_my_stories")
    Call<ResponseBody> setStory(@Body HashMap hashMapSetStory);

    /**
     * The image part takes its own name, filename and content type from MultipartBody.Part.
     * mimeType travels as a second part named mimeType, with its content taken from the
     * RequestBody.
     */
    @Multipart
    @POST("User/upload_images")
    Call<ResponseBody> uploadImage(@Part MultipartBody.Part image, @Part("mimeType") RequestBody mimeType);

    /**
     * Video upload sends a single part, with no separate mime type part.
     */
    @Multipart
    @POST("User/upload_videos")
    Call<ResponseBody> uploadVideo(@Part MultipartBody.Part video);

    @POST("Support/create_card_holder")
    Call<CardHolderResp> createCardHolder(@Body HashMap hashMapCardHolder);

    @POST("Support/ephemeral_keys")
    Call<ResponseBody> ephemeral_keys(@Body HashMap hashMapKeys);

    @POST("Support/get_conversation")
    Call<ConversationResp> getConversation(@Body HashMap hashMapConversation);

    @POST("Support/create_conversation")
    Call<CreateConversationResp> createConversation(@Body HashMap hashMapCreateConversation);

    @POST("Support/get_conversation_message")
    Call<ConversationMessageResp> getConversationMessages(@Body HashMap hashMapConversationMessage);

    @POST("Support/sent_message")
    Call<CreateConversationMessageResp> sendMessage(@Body HashMap hashMapSendMessage);

    @POST("Support/all_unread")
    Call<NotificationResp> getChatCount(@Body HashMap hashMapbuyDrinkId);

    @POST("Support/read_all_messages")
    Call<ErrorData> readAllMessage(@Body HashMap hashMapbuyDrinkId);

    @POST("User/inviteUsers")
    Call<InviteUserResp> inviteUsers(@Body HashMap hashMapInviteUsers);

    /**
     * Both ids are sent as form fields, and the reply is parsed into the FAQ response type.
     */
    @FormUrlEncoded
    @POST("User/add_referral")
    Call<CommonFAQsResponce> addReferral(@Field("user_id") int user_id, @Field("referral_id") int referral_id);

    @POST("Drink/claim_guest_code")
    Call<DrinkData> drinkGuestClaim(@Body HashMap hashMapClaimGuest);

    @POST("Drink/guest_code_info")
    Call<GuestDrinkResp> guestCodeInfo(@Body HashMap hashMapClaimGuest);

    @POST("Drink/send_thanks_message")
    Call<DrinkData> sendThanksMessage(@Body HashMap hashMapThanksMessage);

    @POST("Drink/updatepushDetail")
    Call<ErrorData> updatepushDetail(@Body HashMap hashMapPushDetail);

    @GET("User/index")
    Call<AllUserResp> getAllUser();

    @GET("Drink/random_feed")
    Call<RandomFeedResp> getRandomFeed();

    @GET
    Call<ResponseBody> getLinkedInAPI(@Url String username);

    /**
     * Account state is changed through GETs. A null user_id is left out of the query entirely
     * rather than sent empty.
     */
    @GET("User/userAccountDeactivate")
    Call<ErrorData> deactivateAccount(@Query("user_id") String user_id);

    @GET("User/userAccountactive")
    Call<LoginResponse> activateAccount(@Query("user_id") String user_id);

    @GET("User/userFriend")
    Call<MyFriendsResp> getUserFriends(@Query("user_id") String user_id);

    @POST("User/getFriendofFriend")
    Call<MyFriendsResp> getFriendOfFriend(@Body HashMap hashMapFriendOfFriend);

    @POST("Support/webLink")
    Call<WebLinkResp> getShareLink(@Body HashMap hashMapShareProfileLink);

    @POST("User/user_birthdayFriend")
    Call<MyFriendsResp> getFriendBirthday(@Body HashMap hashMapFriendOfFriend);

    @POST("Support/getappversion")
    Call<GetAppVersionResp> getAppVersion(@Body HashMap hashMapAppVersion);

    /**
     * The url argument replaces the base path and each options entry becomes a query parameter, so
     * {"a":"1","b":"2"} appends a=1 and b=2 to url.
     */
    @GET
    Call<UntappedResponse> getUntappedProfile(@Url String url, @QueryMap Map<String, String> options);

    /**
     * Same pattern, but the reply is left as a Gson JsonObject for the caller to read.
     */
    @GET
    Call<JsonObject> getUntappedAuth(@Url String url, @QueryMap Map<String, String> options);

    /**
     * Generic POST that takes any address and any map body, and returns the reply unparsed as a
     * ResponseBody.
     */
    @POST
    Call<ResponseBody> requestPostAPI(@Url String url, @Body HashMap requestBody);

    @GET("User/userNotificationSettingStatus")
    Call<CommonNotificationOnOff> getNotificationSettings(@Query("user_id") String user_id);

    /**
     * Unlike the raw HashMap bodies, this map is typed String to String, so numeric settings must
     * be passed as text.
     */
    @POST("User/userNotificationSetting")
    Call<CommonNotification> setNotification(@Body HashMap<String, String> hashMapSetNotification);

    @POST("User/send_broadcast_message")
    Call<ErrorData> sendBroadcastMessage(@Body HashMap hashMapBroadcast);
}
