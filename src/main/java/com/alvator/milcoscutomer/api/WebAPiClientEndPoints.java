/*
 * Declares the HTTP endpoints the app calls: Retrofit turns each method into a request whose path
 * is resolved against the base URL of the Retrofit instance that creates the proxy. Most calls are
 * GETs carrying user_id and token as query parameters. Password change and login are form-encoded
 * POSTs. Every method returns an RxJava 1 Observable that sends its request only when subscribed
 * and maps the JSON reply onto the named response model.
 */
package com.alvator.milcoscutomer.api;

import com.alvator.milcoscutomer.model.CreateOrderIDResponse;
import com.alvator.milcoscutomer.model.NotiDeleteResponse;
import com.alvator.milcoscutomer.model.UpdateResponse;
import com.alvator.milcoscutomer.model.VerifyPaymentResponse;
import com.alvator.milcoscutomer.model.billamount.BillAmountResponse;
import com.alvator.milcoscutomer.model.billhistory.BillHistoryResponse;
import com.alvator.milcoscutomer.model.futureorder.FutureOrderResponse;
import com.alvator.milcoscutomer.model.ledger.CustomerLedgerResponse;
import com.alvator.milcoscutomer.model.login.LoginResponse;
import com.alvator.milcoscutomer.model.myprofile.MyProfileResponse;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationBadgeCountResponse;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationListResponse;
import com.alvator.milcoscutomer.model.notificationmodel.NotificationReadResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit relative paths without a leading slash are appended to the base URL's path, so the base
 * URL must end with a slash for these names to resolve.
 */
public interface WebAPiClientEndPoints {

    @GET("getCustomerFutureOrderQuantity")
    Observable<FutureOrderResponse>getCustomerFutureOrder(
          @Query("user_id") String user_id ,
          @Query("token") String token
    );
    /**
     * Arguments bind by position, not by query key: here token comes second and UserCode third.
     */
    @GET("getBillHistory")
    Observable<BillHistoryResponse>getBillHistory(
            @Query("user_id") String user_id ,
            @Query("token") String token ,
            @Query("UserCode") String userCode
    );
    /**
     * Unlike getBillHistory, this takes UserCode second and token third, so swapping the call
     * order silently sends each value under the other key.
     */
    @GET("getBillAmount")
    Observable<BillAmountResponse>getBillAmountDAta(
            @Query("user_id") String user_id ,
            @Query("UserCode") String userCode ,
            @Query("token") String token
    );
    /**
     * Both dates are passed through as raw strings, so the caller alone decides their format.
     */
    @GET("getCustomerLedgerDateWise")
    Observable<CustomerLedgerResponse>getCustomerLedger(
            @Query("user_id") String user_id ,
            @Query("token") String token ,
            @Query("start_date") String start_date ,
            @Query("end_date") String end_date
    );
    @GET("getAllNotifications")
    Observable<NotificationListResponse>getNotificationList(
            @Query("user_id") String user_id ,
            @Query("token") String token ,
            @Query("start_date") String start_date ,
            @Query("end_date") String end_date
    );
    @GET("getuserdetailsbyCode")
    Observable<MyProfileResponse>getMyProfile(
            @Query("user_id") String user_id ,
            @Query("token") String token ,
            @Query("UserCode") String userCode
    );
    @GET("getUnreadCount")
    Observable<NotificationBadgeCountResponse>getNotificationBadgeCount(
            @Query("user_id") String user_id ,
            @Query("token") String token
    );
    /**
     * notification_id sits between user_id and token here and in deleteNotification.
     */
    @GET("readNotification")
    Observable<NotificationReadResponse>readNotifiaction(
            @Query("user_id") String user_id ,
            @Query("notification_id") String notification_id ,
            @Query("token") String token
    );
    @GET("notificationDelete")
    Observable<NotiDeleteResponse>deleteNotification(
            @Query("user_id") String user_id ,
            @Query("notification_id") String notification_id ,
            @Query("token") String token
    );


    /**
     * qty comes before product_id here, while updateDateRAngeFutureQty takes quantity last, after
     * product_id.
     */
    @GET("updateCustomerFutureQty")
    Observable<UpdateResponse>updateOrderQuantity(
            @Query("user_id") String user_id ,
            @Query("token") String token ,
            @Query("date") String date ,
            @Query("qty") String qty ,
            @Query("product_id") String product_id
    );
    @GET("updatedDateRangeFutureQty")
    Observable<UpdateResponse>updateDateRAngeFutureQty(
            @Query("user_id") String user_id ,
            @Query("token") String token ,
            @Query("startdate") String startdate ,
            @Query("enddate") String enddate ,
            @Query("product_id") String product_id ,
            @Query("quantity") String quantity
    );
    @GET("update_profile")
    Observable<UpdateResponse>updateProfile(
            @Query("user_id") String user_id ,
            @Query("token") String token ,
            @Query("name") String name ,
            @Query("emailid") String emailid
    );
    @FormUrlEncoded
    @POST("update_password")
    Observable<UpdateResponse>updatePassword(
            @Field("user_id") String user_id ,
            @Field("token") String token ,
            @Field("oldPassword") String oldPassword ,
            @Field("Newpassword") String newPassword
    );


    /**
     * A null argument is left out of the form body rather than sent empty, so the server sees the
     * key as missing.
     */
    @FormUrlEncoded
    @POST("customerLogin")
    Observable<LoginResponse>onLogin(
           @Field("mobile") String mobile ,
           @Field("login_id") String login_id ,
           @Field("password") String password ,
           @Field("device_id") String device_id ,
           @Field("device_type") String device_type ,
           @Field("device_token") String device_token ,
           @Field("status") String status
    );
    /**
     * Mobile-only login uses the same LoginResponse model as onLogin, but sends its values in the
     * query string instead of a form body.
     */
    @GET("customermobilelogin")
    Observable<LoginResponse>loginByPhoneOnly(
            @Query("mobile") String mobile ,
            @Query("device_id") String device_id ,
            @Query("device_type") String device_type ,
            @Query("device_token") String device_token
    );



    /**
     * The Java names differ from the query keys; for example, order_id is sent as
     * razorpay_order_id.
     */
    @GET("VerifyPayment.php")
    Observable<VerifyPaymentResponse>verifyPayment(
            @Query("razorpay_order_id") String order_id ,
            @Query("razorpay_payment_id") String razorpay_payment_id ,
            @Query("razorpay_signature") String razorpay_signature
    );
    /**
     * The amount is sent as a string exactly as the caller formats it; no conversion happens here.
     */
    @GET("CreateOrderId.php")
    Observable<CreateOrderIDResponse>createOrderId(
            @Query("customer_email") String customer_email ,
            @Query("BillDetailCode") String BillDetailCode ,
            @Query("user_id") String user_id ,
            @Query("customer_name") String customer_name ,
            @Query("customer_phone") String customer_phone ,
            @Query("customer_id") String customer_id ,
            @Query("amount") String amount
    );

}
