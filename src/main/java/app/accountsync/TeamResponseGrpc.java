/*
 * Immutable value describing one team: its id, owner details, membership and slot counts, name, a
 * two-factor flag, a permissions list and an encryption schema string. The constructor rejects
 * null for owner, name, teamPermissions and encryptionSchema. ownerName, ownerLatestActivity and
 * pendingAction may be null, and equals, hashCode and toString all allow for that. Equality and
 * hashing cover all thirteen fields, and every field except encryptionSchema has a getter.
 */
package app.accountsync;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TeamResponseGrpc {
    private final int teamId;
    private final String owner;
    /**
     * ownerName, ownerLatestActivity and pendingAction are the only reference fields allowed to be
     * null; hashCode maps each of them to 0 when null.
     */
    private final String ownerName;
    private final String ownerLatestActivity;
    private final int ownerId;
    private final boolean isOwner;
    private final String pendingAction;
    private final int membersCount;
    private final int slotsCount;
    private final String name;
    private final boolean twoFactorAuth;
    /**
     * This is a raw List kept by reference exactly as passed in, so later changes the caller makes
     * to that list show through this object, its equals and its hashCode.
     */
    private final List teamPermissions;
    private final String encryptionSchema;

    /**
     * The four null checks run before any assignment, so a bad argument throws and no instance
     * exists. Counts and ids are stored with no range check, so a negative membersCount or a
     * slotsCount below membersCount is accepted.
     */
    public TeamResponseGrpc(int teamId, String owner, String ownerName, String ownerLatestActivity, int ownerId, boolean isOwner, String pendingAction, int membersCount, int slotsCount, String name, boolean twoFactorAuth, List teamPermissions, String encryptionSchema) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(teamPermissions, "teamPermissions");
        Intrinsics.checkNotNullParameter(encryptionSchema, "encryptionSchema");
        this.teamId = teamId;
        this.owner = owner;
        this.ownerName = ownerName;
        this.ownerLatestActivity = ownerLatestActivity;
        this.ownerId = ownerId;
        this.isOwner = isOwner;
        this.pendingAction = pendingAction;
        this.membersCount = membersCount;
        this.slotsCount = slotsCount;
        this.name = name;
        this.twoFactorAuth = twoFactorAuth;
        this.teamPermissions = teamPermissions;
        this.encryptionSchema = encryptionSchema;
    }

    public final int getTeamId() {
        return this.teamId;
    }

    public final int getMembersCount() {
        return this.membersCount;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final int getOwnerId() {
        return this.ownerId;
    }

    /**
     * Compares fields in declaration order and returns false at the first mismatch. areEqual
     * treats two nulls as equal, which matters for the three nullable strings.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeamResponseGrpc)) {
            return false;
        }
        TeamResponseGrpc teamResponse = (TeamResponseGrpc) other;
        if (this.teamId != teamResponse.teamId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, teamResponse.owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerName, teamResponse.ownerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerLatestActivity, teamResponse.ownerLatestActivity)) {
            return false;
        }
        if (this.ownerId != teamResponse.ownerId) {
            return false;
        }
        if (this.isOwner != teamResponse.isOwner) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pendingAction, teamResponse.pendingAction)) {
            return false;
        }
        if (this.membersCount != teamResponse.membersCount) {
            return false;
        }
        if (this.slotsCount != teamResponse.slotsCount) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, teamResponse.name)) {
            return false;
        }
        if (this.twoFactorAuth != teamResponse.twoFactorAuth) {
            return false;
        }
        // Uses List equality, which is element by element and order-sensitive, so the same
        // permissions in a different order make two teams unequal.
        if (!Intrinsics.areEqual(this.teamPermissions, teamResponse.teamPermissions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.encryptionSchema, teamResponse.encryptionSchema)) {
            return false;
        }
        return true;
    }

    public final String getOwnerLatestActivity() {
        return this.ownerLatestActivity;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final String getPendingAction() {
        return this.pendingAction;
    }

    @Override
    public int hashCode() {
        // Folds fields with multiplier 31 in the same order as equals. For example, teamId 1 gives
        // Integer.hashCode(1) = 1, and 1 * 31 plus owner's hash, times 31, is the running value.
        int result = ((Integer.hashCode(this.teamId) * 31) + this.owner.hashCode()) * 31;
        String ownerName = this.ownerName;
        // Each nullable field adds 0 when null, so a team with ownerName null hashes the same as
        // one whose ownerName hashes to 0; this is allowed because equals still tells them apart.
        int result2 = ((result + (ownerName == null ? 0 : ownerName.hashCode())) * 31) + (this.ownerLatestActivity == null ? 0 : this.ownerLatestActivity.hashCode());
        int result3 = (((result2 * 31 + Integer.hashCode(this.ownerId)) * 31 + Boolean.hashCode(this.isOwner)) * 31) + (this.pendingAction != null ? this.pendingAction.hashCode() : 0);
        // Boolean fields add 1231 or 1237, and the list adds its own hashCode, so changing the
        // shared list after insertion into a hash set changes this value.
        return (((((result3 * 31 + Integer.hashCode(this.membersCount)) * 31 + Integer.hashCode(this.slotsCount)) * 31 + this.name.hashCode()) * 31 + Boolean.hashCode(this.twoFactorAuth)) * 31 + this.teamPermissions.hashCode()) * 31 + this.encryptionSchema.hashCode();
    }

    public final int getSlotsCount() {
        return this.slotsCount;
    }

    /**
     * Returns the same list reference the instance holds, not a copy.
     */
    public final List getTeamPermissions() {
        return this.teamPermissions;
    }

    public final boolean isTwoFactorAuth() {
        return this.twoFactorAuth;
    }

    public final boolean isOwner() {
        return this.isOwner;
    }

    @Override
    public String toString() {
        int teamId = this.teamId;
        String owner = this.owner;
        String ownerName = this.ownerName;
        String ownerLatestActivity = this.ownerLatestActivity;
        int ownerId = this.ownerId;
        boolean isOwner = this.isOwner;
        String pendingAction = this.pendingAction;
        int membersCount = this.membersCount;
        int slotsCount = this.slotsCount;
        String name = this.name;
        boolean twoFactorAuth = this.twoFactorAuth;
        List teamPermissions = this.teamPermissions;
        String encryptionSchema = this.encryptionSchema;
        // teamId is printed under the label id; null fields appear as the text null through string
        // concatenation.
        return "TeamResponseGrpc(id=" + teamId + ", owner=" + owner + ", ownerName=" + ownerName + ", ownerLatestActivity=" + ownerLatestActivity + ", ownerId=" + ownerId + ", isOwner=" + isOwner + ", pendingAction=" + pendingAction + ", membersCount=" + membersCount + ", slotsCount=" + slotsCount + ", name=" + name + ", twoFactorAuth=" + twoFactorAuth + ", teamPermissions=" + teamPermissions + ", encryptionSchema=" + encryptionSchema + ")";
    }
}
