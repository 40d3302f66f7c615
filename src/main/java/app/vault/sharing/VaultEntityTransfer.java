/*
 * Carries out a copy or a move of one vault entity into a target vault, chosen by an action
 * string. Copy hands a one-element list to ModelCopyBatch. Move first builds an EntityGraph from
 * the entity, the credentials sharing mode and the target, then looks up sharing conflicts in that
 * graph and passes both to VaultMoveService. Both handlers are created once per instance and
 * reused for each transfer.
 */
package app.vault.sharing;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import app.state.SyncKeysPreference;

import app.vault.copy.ModelCopyBatch;

import app.vaults.move.VaultMoveService;

import app.sharing.graph.EntityGraph;

import app.conflicts.SharingConflictFinder;

import kotlin.collections.CollectionsKt;

public final class VaultEntityTransfer {

    private final ModelCopyBatch copyHandler;

    private final VaultMoveService moveHandler;

    public VaultEntityTransfer(SyncKeysPreference syncKeysPreference) {
        Intrinsics.checkNotNullParameter(syncKeysPreference, "syncKeysAndIdentitiesRepository");
        this.copyHandler = new ModelCopyBatch();
        this.moveHandler = new VaultMoveService(syncKeysPreference);
    }

    private final void copyEntity(SyncableModel syncableModel, VaultKeyId vaultKeyId) {
        // Mask 12 sets bits 4 and 8, so the two trailing parameters, passed here as null, take
        // their declared defaults.
        ModelCopyBatch.copyModels$default(this.copyHandler, CollectionsKt.listOf(new SyncableModel[]{syncableModel}), vaultKeyId, null, null, 12, null);
    }

    private final void moveEntity(SyncableModel syncableModel, VaultKeyId vaultKeyId, String str, boolean z10) {
        EntityGraph entityGraphC = EntityGraph.builder.createGraph(syncableModel, str, vaultKeyId);
        // The conflicts are computed from the same graph that is moved. Mask 48 leaves the last
        // two parameters at their defaults.
        VaultMoveService.executeMove$default(this.moveHandler, entityGraphC, SharingConflictFinder.companion.findConflicts(entityGraphC), vaultKeyId, str, null, null, 48, null);
    }

    public static  void transferEntity$default(VaultEntityTransfer vaultEntityTransfer, 
                                               SyncableModel syncableModel, 
                                               String str, 
                                               VaultKeyId vaultKeyId, 
                                               String str2, 
                                               boolean z10, 
                                               int i10, 
                                               Object obj) {
        // Kotlin default-argument bridge: bit 8 stands for the fourth parameter and bit 16 for the
        // fifth. A mask of 24 therefore yields mode "no_credentials_sharing" and false.
        if ((i10 & 8) != 0) {
            str2 = "no_credentials_sharing";
        }
        if ((i10 & 16) != 0) {
            z10 = false;
        }
        vaultEntityTransfer.transferEntity(syncableModel, str, vaultKeyId, str2, z10);
    }

    public final void transferEntity(SyncableModel syncableModel, String str, VaultKeyId vaultKeyId, String str2, boolean z10) {
        Intrinsics.checkNotNullParameter(syncableModel, "entity");
        Intrinsics.checkNotNullParameter(str, "action");
        Intrinsics.checkNotNullParameter(vaultKeyId, "targetVaultKeyId");
        Intrinsics.checkNotNullParameter(str2, "credentialsSharingMode");
        // The action is matched exactly and case-sensitively, and any value other than "Copy" or
        // "Move" does nothing. The sharing mode matters only on the move path.
        if (Intrinsics.areEqual(str, "Copy")) {
            copyEntity(syncableModel, vaultKeyId);
        } else if (Intrinsics.areEqual(str, "Move")) {
            moveEntity(syncableModel, vaultKeyId, str2, z10);
        }
    }
}
