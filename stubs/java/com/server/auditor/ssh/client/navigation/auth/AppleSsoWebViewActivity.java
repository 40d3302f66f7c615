package com.server.auditor.ssh.client.navigation.auth;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the Sign in with Apple page (Apple's web sign-in and the Firebase account behind it
 * can't be had here): it signs no one in, and ends cancelled at once, as when the user closes the
 * page. The page's real answer is RESULT_FIRST_USER with the "apple_sso_firebase_token_key" and
 * "apple_sso_email_key" extras.
 */
public class AppleSsoWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
