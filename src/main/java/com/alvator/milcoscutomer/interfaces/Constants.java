/*
 * Holds the shared extra and preference keys and the service addresses. Every URL is derived from
 * SERVER_URL, so the milcos.server property moves BASE_URL, razorpayUrl and base_urlpay together.
 */
package com.alvator.milcoscutomer.interfaces;

public interface Constants {
    /**
     * The service's root URL; the system property milcos.server points the app at another server.
     */
    String SERVER_URL = System.getProperty("milcos.server", "https://portal.shopserver.example/milkos/");
    String BASE_URL = SERVER_URL + "index.php/webservice/";
    String VERIFIEDPHONENUMBER = "phonenumber";
    String razorpayUrl = SERVER_URL + "razorpay/";
    /**
     * Ends with a question mark so that callers can append query parameters directly.
     */
    String base_urlpay = BASE_URL + "paynowandroid?";
    String INTENT_NOTIFICATION_DATA = "intent_notification_data";
    String LOGOUT="logout";
    String USERNAME = "user_name";
    String USERMOBILE = "user_mobile";
    String USEREMAIL = "user_mail";
    String USERTOKEN = "user_token";
    String USERID = "userid";
    String TOKEN = "token";

}
