/*
 * Turns account-screen events into user-facing text by reading string resources through a held
 * Android Context, and picks a display name from a full name or an API key's username. The context
 * is fixed at construction. The constructor that takes a defaults mask substitutes the application
 * context when bit 1 is set, so callers may leave the context out. Every method returns a non-null
 * String.
 */
package account.messages;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.synchronization.api.models.ApiKey;

import kotlin.text.StringsKt;

public final class AccountMessages {

    public static final Companion Companion = new Companion(null);

    public static final int MAX_ENTRIES = 8;

    private final Context context;

    public AccountMessages(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Only bit 1 of defaults is checked; when it is set, the context argument is replaced by the
     * application context and may be null.
     */
    public AccountMessages(Context context, int defaults, DefaultConstructorMarker marker) {
        this(contextOrDefault(context, defaults));
    }

    // Uses the application context when the context argument was left out
    private static Context contextOrDefault(Context context, int defaults) {
        if ((defaults & 1) != 0) {
            context = TermiusApplication.getTermiusAppContext();
            Intrinsics.checkNotNullExpressionValue(context, "getTermiusAppContext(...)");
        }
        return context;
    }

    public final String getTwoAuthDisabledText() {
        String string = context.getString(R.string.two_auth_disabled);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final String getTwoAuthEnabledText() {
        String string = context.getString(R.string.two_auth_enabled);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Only the two result codes below map to messages; any other value returns an empty string
     * rather than throwing.
     */
    public final String getTwoFactorResultText(int result) {
        switch (result) {
            case 611834:
                String string = context.getString(R.string.two_factor_auth_disabled_successfully);
                Intrinsics.checkNotNull(string);
                return string;
            case 611835:
                String string2 = context.getString(R.string.two_factor_auth_enabled_successfully);
                Intrinsics.checkNotNull(string2);
                return string2;
            default:
                return "";
        }
    }

    public final String getEmailChangedText() {
        String string = context.getString(R.string.email_changed_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final String getPasswordChangedText() {
        String string = context.getString(R.string.password_changed_successfully);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Precedence is a non-blank full name, then the API key's username, then an empty string. For
     * example, a name of "   " with a key whose username is "dev" returns "dev"; a blank name with
     * a null apiKey returns "". A non-blank name is returned unchanged, surrounding spaces
     * included.
     */
    public final String resolveDisplayName(ApiKey apiKey, String userFullName) {
        Intrinsics.checkNotNullParameter(userFullName, "userFullName");
        // Empty or whitespace-only names count as absent so that the fallback runs.
        if (StringsKt.isBlank(userFullName)) {
            userFullName = null;
        }
        if (userFullName == null) {
            if (apiKey != null) {
                userFullName = apiKey.getUsername();
            } else {
                userFullName = null;
            }
            if (userFullName == null) {
                return "";
            }
        }
        return userFullName;
    }

    public final String getEmailNotVerifiedText() {
        String string = context.getString(R.string.email_not_verified);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    /**
     * Has no members; the public constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
