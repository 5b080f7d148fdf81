// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), not the real library:
// only the members this app calls. Phone sign-in is not rebuilt here, so it signs nobody in.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

/**
 * Stand-in entry point of Firebase Authentication; every sign-in fails.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Returns an already failed task.
     */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        // Always fails here; the real method signs in with the credential.
        return Tasks.forException(new FirebaseException("Phone sign-in is not available in this build"));
    }
}
