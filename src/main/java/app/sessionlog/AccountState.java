/*
 * Models an account as one of two states: AccountData, which holds a user id, an avatar URI, a
 * placeholder resource and three strings, or the NoAccountData singleton when there is no account.
 * AccountData is immutable; changes go through copy or copyWithDefaults, which build a new
 * instance. Both states define value equality, so two AccountData objects with the same fields are
 * equal, and every NoAccountData reference equals INSTANCE.
 */
package app.sessionlog;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public interface AccountState {
    /**
     * All six fields take part in equals, hashCode and toString.
     */
    final class AccountData implements AccountState {
        private final long userId;
        private final Uri avatarUri;
        private final int avatarPlaceholderResId;
        private final String userEmail;
        private final String userFullName;
        private final String userInitials;

        /**
         * Email, full name and initials must be non-null and are checked here; avatarUri may be
         * null.
         */
        public AccountData(long userId, Uri avatarUri, int avatarPlaceholderResId, String userEmail, String userFullName, String userInitials) {
            Intrinsics.checkNotNullParameter(userEmail, "userEmail");
            Intrinsics.checkNotNullParameter(userFullName, "userFullName");
            Intrinsics.checkNotNullParameter(userInitials, "userInitials");
            this.userId = userId;
            this.avatarUri = avatarUri;
            this.avatarPlaceholderResId = avatarPlaceholderResId;
            this.userEmail = userEmail;
            this.userFullName = userFullName;
            this.userInitials = userInitials;
        }

        // Each set bit in mask keeps the corresponding value of the source instance.
        public static AccountData copyWithDefaults(AccountData accountData, long userId, Uri avatarUri, int avatarPlaceholderResId, String userEmail, String userFullName, String userInitials, int mask, Object marker) {
            // Bits by parameter: 1 userId, 2 avatarUri, 4 avatarPlaceholderResId, 8 userEmail, 16
            // userFullName, 32 userInitials. For example, mask 40 (8 + 32) keeps the source email
            // and initials and takes the other four values from the arguments. The marker is
            // ignored.
            if ((mask & 1) != 0) {
                userId = accountData.userId;
            }
            long resolvedUserId = userId;
            if ((mask & 2) != 0) {
                avatarUri = accountData.avatarUri;
            }
            Uri resolvedAvatarUri = avatarUri;
            if ((mask & 4) != 0) {
                avatarPlaceholderResId = accountData.avatarPlaceholderResId;
            }
            int resolvedPlaceholderResId = avatarPlaceholderResId;
            if ((mask & 8) != 0) {
                userEmail = accountData.userEmail;
            }
            String resolvedUserEmail = userEmail;
            if ((mask & 16) != 0) {
                userFullName = accountData.userFullName;
            }
            String resolvedUserFullName = userFullName;
            if ((mask & 32) != 0) {
                userInitials = accountData.userInitials;
            }
            // Goes through copy, so a null string whose mask bit is clear is still rejected by
            // copy's checks.
            return accountData.copy(resolvedUserId, resolvedAvatarUri, resolvedPlaceholderResId, resolvedUserEmail, resolvedUserFullName, userInitials);
        }

        /**
         * Repeats the constructor's null checks and returns a new instance; the receiver is left
         * unchanged, and its own fields are not used.
         */
        public final AccountData copy(long userId, Uri avatarUri, int avatarPlaceholderResId, String userEmail, String userFullName, String userInitials) {
            Intrinsics.checkNotNullParameter(userEmail, "userEmail");
            Intrinsics.checkNotNullParameter(userFullName, "userFullName");
            Intrinsics.checkNotNullParameter(userInitials, "userInitials");
            return new AccountData(userId, avatarUri, avatarPlaceholderResId, userEmail, userFullName, userInitials);
        }

        public final int getAvatarPlaceholderResId() {
            return this.avatarPlaceholderResId;
        }

        public final Uri getAvatarUri() {
            return this.avatarUri;
        }

        public final String getUserEmail() {
            return this.userEmail;
        }

        public final String getUserFullName() {
            return this.userFullName;
        }

        public final long getUserId() {
            return this.userId;
        }

        public final String getUserInitials() {
            return this.userInitials;
        }

        public int hashCode() {
            // Combines the fields with multiplier 31 in declaration order; a null avatarUri adds
            // 0.
            int hashCode = Long.hashCode(this.userId) * 31;
            Uri uri = this.avatarUri;
            return ((((((((hashCode + (uri == null ? 0 : uri.hashCode())) * 31) + Integer.hashCode(this.avatarPlaceholderResId)) * 31) + this.userEmail.hashCode()) * 31) + this.userFullName.hashCode()) * 31) + this.userInitials.hashCode();
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AccountData)) {
                return false;
            }
            AccountData accountData = (AccountData) other;
            // Intrinsics.areEqual handles a null avatarUri on either side; the ids and the
            // resource id are compared as primitives.
            if (this.userId != accountData.userId || !Intrinsics.areEqual(this.avatarUri, accountData.avatarUri) || this.avatarPlaceholderResId != accountData.avatarPlaceholderResId || !Intrinsics.areEqual(this.userEmail, accountData.userEmail) || !Intrinsics.areEqual(this.userFullName, accountData.userFullName) || !Intrinsics.areEqual(this.userInitials, accountData.userInitials)) {
                return false;
            }
            return true;
        }

        public String toString() {
            long userId = this.userId;
            Uri uri = this.avatarUri;
            return "AccountData(userId=" + userId + ", avatarUri=" + uri + ", avatarPlaceholderResId=" + this.avatarPlaceholderResId + ", userEmail=" + this.userEmail + ", userFullName=" + this.userFullName + ", userInitials=" + this.userInitials + ")";
        }
    }

    /**
     * Singleton for the no-account state; the private constructor leaves INSTANCE as the only
     * instance created here.
     */
    final class NoAccountData implements AccountState {
        public static final NoAccountData INSTANCE = new NoAccountData();

        private NoAccountData() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // Any NoAccountData counts as equal because the type carries no fields.
            if (!(other instanceof NoAccountData)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed hash, consistent with the type-only equality above.
            return -2077462332;
        }

        @Override
        public String toString() {
            return "NoAccountData";
        }
    }
}
