/*
 * Builds the only navigation action out of the sign-up password screen. It packs the chooser's
 * three values under the keys that both chooser args classes use.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.server.auditor.ssh.client.R;

/**
 * Navigation out of the sign-up password screen: back to the sign-in chooser with the flow's
 * arguments (the form Safe Args generates).
 */
public abstract class SignUpEnterPasswordScreenDirections {

    @NonNull
    public static NavDirections actionSignUpEnterPasswordScreenToSignInChooserScreen(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
        // The bundle is filled once per call, and getArguments returns that same instance each
        // time, so edits to it persist.
        Bundle arguments = new Bundle();
        arguments.putInt("featureType", featureType);
        arguments.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
        arguments.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
        return new NavDirections() {
            @Override
            public int getActionId() {
                // The navigation graph maps this id to the sign-in chooser destination.
                return R.id.action_signUpEnterPasswordScreen_to_signInChooserScreen;
            }

            @NonNull
            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }
}
