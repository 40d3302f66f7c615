package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here), a sign-in
 * service. It signs no one in by itself: there is never a current user, and signing out has
 * nothing to end.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void signOut() {
    }
}
