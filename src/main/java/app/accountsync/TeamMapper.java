/*
 * Builds a TeamResponseGrpc from a BulkAccountOuterClass$Team by copying each field in constructor
 * order. It replaces a null permission list with an empty one and reduces the encryption schema
 * enum to a version string.
 */
package app.accountsync;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.BulkAccountOuterClass$Team;
import unnamed.EncryptionSchema;

/*Преобразовать ответ в POJO*/
public abstract class TeamMapper {
    /**
     * Matches on the enum constant's name: "v3" and "v5" map to themselves, and every other name
     * falls back to "v3".
     */
    private static String mapEncryptionSchema(EncryptionSchema encryptionSchema){
        String name = encryptionSchema.name();
        if (Intrinsics.areEqual(name, "v3")) {
            return "v3";
        } else if (Intrinsics.areEqual(name, "v5")) {
            return "v5";
        }else {
            return "v3";
        }
    }

    public static final TeamResponseGrpc toTeam(BulkAccountOuterClass$Team team){
        // Strings such as owner and name are passed on without null checks.
        int id = team.getId();
        String owner = team.getOwner();
        String ownerName = team.getOwnerName();
        String ownerLatestActivity =  team.getOwnerLatestActivity();
        int ownerId = team.getOwnerId();
        boolean isOwner = team.getIsOwner();
        String pendingAction = team.getPendingAction();
        int membersCount =team.getMembersCount();
        int slotsCount = team.getSlotsCount();
        String name = team.getName();
        boolean twoFactorAuth = team.getTwoFactorAuth();
        List<String> teamPermissionsList = team.getTeamPermissionsList();
        // Guarantees that the response always receives a list, so consumers can iterate without a
        // null check.
        if (teamPermissionsList == null) teamPermissionsList = CollectionsKt.emptyList();
        EncryptionSchema encryptionSchema = team.getEncryptionSchema();
        // Only the strings "v3" and "v5" can reach the response.
        String shemaVersion = mapEncryptionSchema(encryptionSchema);
        // There are thirteen positional arguments, and id, ownerId, membersCount and slotsCount
        // are all ints, so their order must be checked by hand against the constructor.
        TeamResponseGrpc teamResponse = new TeamResponseGrpc(id,
                                                        owner,
                                                        ownerName,
                                                        ownerLatestActivity,
                                                        ownerId,
                                                        isOwner,
                                                        pendingAction,
                                                        membersCount,
                                                        slotsCount,
                                                        name,
                                                        twoFactorAuth,
                                                        teamPermissionsList,
                                                        shemaVersion
                                                                            );
        return teamResponse;
    }
}
