// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not the real library:
// only the members this app calls.
package com.google.firebase.auth;

/**
 * Stand-in for a phone credential: a verification id and the code the user typed.
 */
public class PhoneAuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
