package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's credential (firebase-auth is not served here): what a provider's
 * sign-in hands to FirebaseAuth.signInWithCredential.
 */
public class AuthCredential {
    private final String provider;

    AuthCredential(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
