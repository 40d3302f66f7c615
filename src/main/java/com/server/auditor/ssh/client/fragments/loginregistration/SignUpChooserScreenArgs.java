/*
 * Moves the sign-up chooser's three values between a Bundle and a fixed object. fromBundle reads
 * them, toBundle writes them back under the same keys, and Builder makes one straight from values.
 * Unlike the password screen's args, none of the values is required.
 */
package com.server.auditor.ssh.client.fragments.loginregistration;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * The sign-up chooser's arguments, as the navigation graph passes them (the form Safe Args
 * generates).
 */
public class SignUpChooserScreenArgs implements NavArgs {

    private final int featureType;
    private final boolean needSyncKeysAndPasswords;
    private final boolean needCreateTrialAccount;

    /**
     * The constructor is private, so instances come only from fromBundle or Builder.
     */
    private SignUpChooserScreenArgs(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
        this.featureType = featureType;
        this.needSyncKeysAndPasswords = needSyncKeysAndPasswords;
        this.needCreateTrialAccount = needCreateTrialAccount;
    }

    @NonNull
    public static SignUpChooserScreenArgs fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(SignUpChooserScreenArgs.class.getClassLoader());
        // Absent keys read as 0 and false, so an empty bundle gives featureType 0 with both flags
        // off and throws nothing.
        return new SignUpChooserScreenArgs(bundle.getInt("featureType"),
                bundle.getBoolean("needSyncKeysAndPasswords"), bundle.getBoolean("needCreateTrialAccount"));
    }

    public int getFeatureType() {
        return featureType;
    }

    public boolean getNeedSyncKeysAndPasswords() {
        return needSyncKeysAndPasswords;
    }

    public boolean getNeedCreateTrialAccount() {
        return needCreateTrialAccount;
    }

    @NonNull
    public Bundle toBundle() {
        // Each call builds a new Bundle, so a caller that changes the result does not change these
        // args. Because the keys match fromBundle, passing the result back through it gives the
        // same three values.
        Bundle result = new Bundle();
        result.putInt("featureType", featureType);
        result.putBoolean("needSyncKeysAndPasswords", needSyncKeysAndPasswords);
        result.putBoolean("needCreateTrialAccount", needCreateTrialAccount);
        return result;
    }

    public static final class Builder {
        private final int featureType;
        private final boolean needSyncKeysAndPasswords;
        private final boolean needCreateTrialAccount;

        public Builder(int featureType, boolean needSyncKeysAndPasswords, boolean needCreateTrialAccount) {
            this.featureType = featureType;
            this.needSyncKeysAndPasswords = needSyncKeysAndPasswords;
            this.needCreateTrialAccount = needCreateTrialAccount;
        }

        @NonNull
        public SignUpChooserScreenArgs build() {
            return new SignUpChooserScreenArgs(featureType, needSyncKeysAndPasswords, needCreateTrialAccount);
        }
    }
}
