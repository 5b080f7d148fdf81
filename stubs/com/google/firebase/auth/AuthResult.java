// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not the real library:
// only the members this app calls.
package com.google.firebase.auth;

/**
 * Stand-in for the result of a successful sign-in.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
