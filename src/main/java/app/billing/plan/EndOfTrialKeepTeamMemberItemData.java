/*
 * Immutable row data for one team member in an end-of-trial keep-members list: an optional avatar
 * image, a placeholder resource id, initials, email and full name. Only avatarUri may be null,
 * because the three strings are checked at construction. equals, hashCode and toString compare and
 * print all five fields.
 */
package app.billing.plan;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EndOfTrialKeepTeamMemberItemData {
    /**
     * The value is set in the static block rather than with an initializer expression, so 8 is not
     * a compile-time constant and callers read it from this class at run time.
     */
    public static final int DEFAULT_SPACING;
    /** Compose's stability flags of this class: 0, every field is stable. */
    public static final int $stable = 0;
    private final int avatarPlaceholderResId;
    /**
     * This is the only nullable field. hashCode counts it as 0 when it is null, and equals treats
     * two nulls as equal.
     */
    private final Uri avatarUri;
    private final String userEmail;
    private final String userFullName;
    private final String userInitials;

    static {
        DEFAULT_SPACING = 8;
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

    public final String getUserInitials() {
        return this.userInitials;
    }

    /**
     * Throws before any field is set if initials, email or full name is null. avatarUri and the
     * resource id are stored without checks.
     */
    public EndOfTrialKeepTeamMemberItemData(Uri avatarUri, int avatarPlaceholderResId, String userInitials, String userEmail, String userFullName) {
        Intrinsics.checkNotNullParameter(userInitials, "userInitials");
        Intrinsics.checkNotNullParameter(userEmail, "userEmail");
        Intrinsics.checkNotNullParameter(userFullName, "userFullName");
        this.avatarUri = avatarUri;
        this.avatarPlaceholderResId = avatarPlaceholderResId;
        this.userInitials = userInitials;
        this.userEmail = userEmail;
        this.userFullName = userFullName;
    }

    public EndOfTrialKeepTeamMemberItemData(Uri avatarUri, int avatarPlaceholderResId, String userInitials, String userEmail, String userFullName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 1 replaces avatarUri with null and bit 16 replaces userFullName with an empty
        // string. Bits 2, 4 and 8 are ignored, so the resource id, initials and email always come
        // from the arguments. Example: mask 17 with a real Uri and a name gives a null Uri and an
        // empty name.
        this((mask & 1) != 0 ? null : avatarUri, avatarPlaceholderResId, userInitials, userEmail, (mask & 16) != 0 ? "" : userFullName);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EndOfTrialKeepTeamMemberItemData)) {
            return false;
        }
        EndOfTrialKeepTeamMemberItemData endOfTrialKeepTeamMemberItemData = (EndOfTrialKeepTeamMemberItemData) obj;
        if (!Intrinsics.areEqual(this.avatarUri, endOfTrialKeepTeamMemberItemData.avatarUri)) {
            return false;
        }
        if (this.avatarPlaceholderResId != endOfTrialKeepTeamMemberItemData.avatarPlaceholderResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userInitials, endOfTrialKeepTeamMemberItemData.userInitials)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userEmail, endOfTrialKeepTeamMemberItemData.userEmail)) {
            return false;
        }
        if (Intrinsics.areEqual(this.userFullName, endOfTrialKeepTeamMemberItemData.userFullName)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        Uri uri = this.avatarUri;
        // A standard chain with multiplier 31 over the five fields in constructor order, starting
        // with avatarUri.
        return ((((((((uri == null ? 0 : uri.hashCode()) * 31) + Integer.hashCode(this.avatarPlaceholderResId)) * 31) + this.userInitials.hashCode()) * 31) + this.userEmail.hashCode()) * 31) + this.userFullName.hashCode();
    }

    public String toString() {
        Uri uri = this.avatarUri;
        int placeholderResId = this.avatarPlaceholderResId;
        String initials = this.userInitials;
        String email = this.userEmail;
        String fullName = this.userFullName;
        return "EndOfTrialKeepTeamMemberItemData(avatarUri=" + uri + ", avatarPlaceholderResId=" + placeholderResId + ", userInitials=" + initials + ", userEmail=" + email + ", userFullName=" + fullName + ")";
    }
}
