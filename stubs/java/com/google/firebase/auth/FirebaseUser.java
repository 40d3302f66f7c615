package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase Auth's signed-in user (firebase-auth is not served here). The stand-in
 * FirebaseAuth signs no one in, so no user is ever made.
 */
public abstract class FirebaseUser {
    public abstract String getEmail();

    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
