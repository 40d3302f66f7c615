/*
 * Models the share-link card's single action, opening a share bottom sheet, as a value object
 * carrying the username to share and an optional key type. Unlike the data-free actions, it
 * compares by content, so two instances are equal when both fields match.
 */
package com.server.auditor.ssh.client.ui.melsalia.data.actions;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public abstract class MelsaLiaShareLinkCardActions {

    public static final int $stable = 0;

    // Marker constructor kept for callers that pass a default-constructor marker
    public MelsaLiaShareLinkCardActions(DefaultConstructorMarker marker) {
        this();
    }

    private MelsaLiaShareLinkCardActions() {
    }

    public static final class ShowShareBottomSheet extends MelsaLiaShareLinkCardActions {

        private final String melsaLiaUsername;
        private final String keyType;

        public ShowShareBottomSheet(String melsaLiaUsername, String keyType) {
            // Rejects a null username by throwing at construction, so equals and hashCode can call
            // its methods without a null check. The keyType gets no such check and may be null.
            Intrinsics.checkNotNullParameter(melsaLiaUsername, "melsaLiaUsername");
            this.melsaLiaUsername = melsaLiaUsername;
            this.keyType = keyType;
        }

        public final String getKeyType() {
            return keyType;
        }

        public final String getMelsaLiaUsername() {
            return melsaLiaUsername;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ShowShareBottomSheet)) return false;

            ShowShareBottomSheet that = (ShowShareBottomSheet) o;

            if (!melsaLiaUsername.equals(that.melsaLiaUsername)) return false;
            // A null keyType equals only another null keyType, and a non-null one is compared by
            // value.
            return keyType != null ? keyType.equals(that.keyType) : that.keyType == null;
        }

        @Override
        public int hashCode() {
            int result = melsaLiaUsername.hashCode();
            // Standard 31-multiplier combination in which a null keyType adds 0. For example,
            // username "a" (hash 97) with a null keyType gives 31 * 97 = 3007.
            result = 31 * result + (keyType != null ? keyType.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ShowShareBottomSheet(melsaLiaUsername=" + melsaLiaUsername + ", keyType=" + keyType + ")";
        }
    }
}
