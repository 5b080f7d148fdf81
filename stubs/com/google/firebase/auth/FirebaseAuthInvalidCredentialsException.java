// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not the real library:
// only the members this app calls.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for the error of a malformed or wrong credential.
 */
public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        // errorCode is dropped here; the real class keeps it for getErrorCode().
        super(detailMessage);
    }
}
