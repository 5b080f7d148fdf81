// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not the real library:
// only the members this app calls.
package com.google.firebase.auth;

/**
 * Stand-in for a signed-in Firebase user.
 */
public abstract class FirebaseUser {
    public abstract String getPhoneNumber();
}
