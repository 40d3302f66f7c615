/*
 * Immutable pair of an authorization flag and a non-null link string, with copy, equality, hashing
 * and a text form that all cover both fields.
 */
package ui.sessionlogs.presentation;

import kotlin.jvm.internal.Intrinsics;

public final class ViewLogsOnDesktopPromoUiState {
    private final boolean isAuthorized;
    private final String logLinkUrl;

    public ViewLogsOnDesktopPromoUiState(boolean isAuthorized, String logLinkUrl) {
        // A null logLinkUrl throws here, so getLogLinkUrl never returns null.
        Intrinsics.checkNotNullParameter(logLinkUrl, "logLinkUrl");
        this.isAuthorized = isAuthorized;
        this.logLinkUrl = logLinkUrl;
    }

    /**
     * Bit 1 of mask keeps the current isAuthorized and bit 2 keeps the current logLinkUrl. For
     * example, mask 2 with isAuthorized true yields a state holding true and the old URL.
     */
    public static ViewLogsOnDesktopPromoUiState copy$default(ViewLogsOnDesktopPromoUiState state, boolean isAuthorized, String logLinkUrl, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isAuthorized = state.isAuthorized;
        }
        if ((mask & 2) != 0) {
            logLinkUrl = state.logLinkUrl;
        }
        return state.copy(isAuthorized, logLinkUrl);
    }

    public final ViewLogsOnDesktopPromoUiState copy(boolean isAuthorized, String logLinkUrl) {
        Intrinsics.checkNotNullParameter(logLinkUrl, "logLinkUrl");
        return new ViewLogsOnDesktopPromoUiState(isAuthorized, logLinkUrl);
    }

    public final String getLogLinkUrl() {
        return this.logLinkUrl;
    }

    public final boolean isAuthorized() {
        return this.isAuthorized;
    }

    @Override
    public boolean equals(Object obj) {
        // Two states are equal only when both the flag and the URL match.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewLogsOnDesktopPromoUiState)) {
            return false;
        }
        ViewLogsOnDesktopPromoUiState other = (ViewLogsOnDesktopPromoUiState) obj;
        if (this.isAuthorized != other.isAuthorized) {
            return false;
        }
        return Intrinsics.areEqual(this.logLinkUrl, other.logLinkUrl);
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false; for example, true with the URL
        // "a" gives 1231*31 + 97 = 38258.
        return (Boolean.hashCode(this.isAuthorized) * 31) + this.logLinkUrl.hashCode();
    }

    @Override
    public String toString() {
        return "ViewLogsOnDesktopPromoUiState(isAuthorized=" + this.isAuthorized + ", logLinkUrl=" + this.logLinkUrl + ")";
    }
}
