package com.google.firebase.auth;

/**
 * Stand-in for Firebase Auth's Google provider (firebase-auth is not served here): makes the
 * credential of a Google account's ID token.
 */
public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com");
    }
}
