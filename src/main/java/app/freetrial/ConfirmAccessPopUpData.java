/*
 * Immutable value object holding what a confirm-access pop-up shows about a team member:
 * notification and user ids, username, full name, avatar color resource, initials and an optional
 * avatar URI. The three strings are checked non-null in the constructor and in copy, while the URI
 * may be null. equals, hashCode and toString cover all seven fields, so instances with the same
 * values compare equal and hash alike. copy$default builds a changed copy from a bitmask of fields
 * to keep.
 */
package app.freetrial;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmAccessPopUpData {
    private final String teamMemberFullName;
    /**
     * The only nullable field; equals and hashCode handle its null case.
     */
    private final Uri avatarUri;
    private final int notificationId;
    private final int teamMemberUserId;
    private final String teamMemberUsername;
    private final int avatarColorResId;
    private final String avatarInitials;

    public ConfirmAccessPopUpData(int notificationId, int teamMemberUserId, String teamMemberUsername, String teamMemberFullName, int avatarColorResId, String avatarInitials, Uri avatarURI) {
        Intrinsics.checkNotNullParameter(teamMemberUsername, "teamMemberUsername");
        Intrinsics.checkNotNullParameter(teamMemberFullName, "teamMemberFullName");
        Intrinsics.checkNotNullParameter(avatarInitials, "avatarInitials");
        this.notificationId = notificationId;
        this.teamMemberUserId = teamMemberUserId;
        this.teamMemberUsername = teamMemberUsername;
        this.teamMemberFullName = teamMemberFullName;
        this.avatarColorResId = avatarColorResId;
        this.avatarInitials = avatarInitials;
        this.avatarUri = avatarURI;
    }

    /**
     * Each set bit in mask keeps that field from data and ignores the matching argument: 1
     * notificationId, 2 teamMemberUserId, 4 username, 8 full name, 16 color, 32 initials, 64 URI.
     * Example: mask 5 keeps notificationId and teamMemberUsername and takes the other five values
     * from the arguments. The result goes through copy, so the kept or given strings must still be
     * non-null.
     */
    public static ConfirmAccessPopUpData copy$default(ConfirmAccessPopUpData data, int notificationId, int teamMemberUserId, String teamMemberUsername, String teamMemberFullName, int avatarColorResId, String avatarInitials, Uri avatarURI, int mask, Object marker) {
        int newNotificationId = (mask & 1) != 0 ? data.notificationId : notificationId;
        int newTeamMemberUserId = (mask & 2) != 0 ? data.teamMemberUserId : teamMemberUserId;
        String newTeamMemberUsername = (mask & 4) != 0 ? data.teamMemberUsername : teamMemberUsername;
        String newTeamMemberFullName = (mask & 8) != 0 ? data.teamMemberFullName : teamMemberFullName;
        int newAvatarColorResId = (mask & 16) != 0 ? data.avatarColorResId : avatarColorResId;
        String newAvatarInitials = (mask & 32) != 0 ? data.avatarInitials : avatarInitials;
        Uri newAvatarUri = (mask & 64) != 0 ? data.avatarUri : avatarURI;
        return data.copy(newNotificationId, newTeamMemberUserId, newTeamMemberUsername, newTeamMemberFullName, newAvatarColorResId, newAvatarInitials, newAvatarUri);
    }

    /**
     * Returns a new instance even when every argument equals the current value.
     */
    public final ConfirmAccessPopUpData copy(int notificationId, int teamMemberUserId, String teamMemberUsername, String teamMemberFullName, int avatarColorResId, String avatarInitials, Uri avatarURI) {
        Intrinsics.checkNotNullParameter(teamMemberUsername, "teamMemberUsername");
        Intrinsics.checkNotNullParameter(teamMemberFullName, "teamMemberFullName");
        Intrinsics.checkNotNullParameter(avatarInitials, "avatarInitials");
        return new ConfirmAccessPopUpData(notificationId, teamMemberUserId, teamMemberUsername, teamMemberFullName, avatarColorResId, avatarInitials, avatarURI);
    }

    public final int getAvatarColorResId() {
        return this.avatarColorResId;
    }

    public final String getAvatarInitials() {
        return this.avatarInitials;
    }

    public final Uri getAvatarUri() {
        return this.avatarUri;
    }

    /**
     * Compares fields in declaration order and stops at the first difference; strings and the URI
     * go through Intrinsics.areEqual, so two null URIs count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConfirmAccessPopUpData)) {
            return false;
        }
        ConfirmAccessPopUpData that = (ConfirmAccessPopUpData) other;
        if (this.notificationId != that.notificationId) {
            return false;
        }
        if (this.teamMemberUserId != that.teamMemberUserId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamMemberUsername, that.teamMemberUsername)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teamMemberFullName, that.teamMemberFullName)) {
            return false;
        }
        if (this.avatarColorResId != that.avatarColorResId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarInitials, that.avatarInitials)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUri, that.avatarUri)) {
            return false;
        }
        return true;
    }

    public final int getNotificationId() {
        return this.notificationId;
    }

    public final String getTeamMemberFullName() {
        return this.teamMemberFullName;
    }

    public final int getTeamMemberUserId() {
        return this.teamMemberUserId;
    }

    /**
     * A 31-multiplier fold over all seven fields in the same order as equals, so equal objects
     * hash equally, and a null URI adds 0. notificationId is multiplied by 31 six times, so it
     * contributes notificationId × 887503681, wrapped to 32 bits.
     */
    @Override
    public int hashCode() {
        int result = (((((Integer.hashCode(this.notificationId) * 31 + Integer.hashCode(this.teamMemberUserId)) * 31 + this.teamMemberUsername.hashCode()) * 31 + this.teamMemberFullName.hashCode()) * 31
                + Integer.hashCode(this.avatarColorResId)) * 31 + this.avatarInitials.hashCode()) * 31;
        Uri uri = this.avatarUri;
        return result + (uri == null ? 0 : uri.hashCode());
    }

    public final String getTeamMemberUsername() {
        return this.teamMemberUsername;
    }

    @Override
    public String toString() {
        // Labels the URI as avatarURI, the constructor parameter's spelling, not the field's.
        return "ConfirmAccessPopUpData(notificationId=" + this.notificationId + ", teamMemberUserId=" + this.teamMemberUserId + ", teamMemberUsername=" + this.teamMemberUsername + ", teamMemberFullName=" + this.teamMemberFullName + ", avatarColorResId=" + this.avatarColorResId + ", avatarInitials=" + this.avatarInitials + ", avatarURI=" + this.avatarUri + ")";
    }
}
