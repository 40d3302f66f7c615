/*
 * Immutable credentials API options holding a force-save-dialog flag and a log session id, built
 * from an OptionsBuilder and read back by it through the static getters. toBundle writes them
 * under fixed keys, and equals and hashCode use the same fields, with the consumer package always
 * null.
 */
package authapi;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class CredentialsOptions implements Api.ApiOptions {
    public static final CredentialsOptions DEFAULT;
    /**
     * Never holds anything but null, so it adds nothing to equality or hashing.
     */
    private final String consumerPackage = null;
    private final boolean forceSaveDialog;
    private final String logSessionId;

    static {
        // A fresh builder gives DEFAULT a false flag and a null log session id.
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        OptionsBuilder optionsBuilder2 = optionsBuilder;
        CredentialsOptions credentialsOptions = new CredentialsOptions(optionsBuilder2);
        DEFAULT = credentialsOptions;
    }

    public CredentialsOptions(OptionsBuilder optionsBuilder) {
        OptionsBuilder optionsBuilder2 = optionsBuilder;
        // Unboxing throws NullPointerException if the builder's flag is null.
        this.forceSaveDialog = optionsBuilder2.forceSaveDialog.booleanValue();
        this.logSessionId = optionsBuilder2.logSessionId;
    }

    static String getConsumerPackage(CredentialsOptions credentialsOptions) {
        CredentialsOptions credentialsOptions2 = credentialsOptions;
        String str = credentialsOptions2.consumerPackage;
        // Returns null whatever the stored field holds.
        return null;
    }

    static String getLogSessionId(CredentialsOptions credentialsOptions) {
        return credentialsOptions.logSessionId;
    }

    static boolean isForceSaveDialog(CredentialsOptions credentialsOptions) {
        return credentialsOptions.forceSaveDialog;
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = bundle;
        // The consumer package key is always written with a null value.
        bundle2.putString("consumer_package", null);
        bundle2.putBoolean("force_save_dialog", this.forceSaveDialog);
        bundle2.putString("log_session_id", this.logSessionId);
        return bundle2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        Object obj2 = obj;
        if (obj2 == this) {
            z = true;
        } else if (!(obj2 instanceof CredentialsOptions)) {
            z = false;
        } else {
            CredentialsOptions credentialsOptions = (CredentialsOptions) obj2;
            String consumerPackage = credentialsOptions.consumerPackage;
            // The first term is always true, so equality rests on the flag and the log session id,
            // the latter compared null-safely.
            if (Objects.equal(null, null) && this.forceSaveDialog == credentialsOptions.forceSaveDialog && Objects.equal(this.logSessionId, credentialsOptions.logSessionId)) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(null, Boolean.valueOf(this.forceSaveDialog), this.logSessionId);
    }
}
