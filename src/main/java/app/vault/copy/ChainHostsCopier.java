/*
 * Copies a host chain by copying each host it references and saving a new chain that points at
 * those copies. The chain's host list is decoded from a string into local ids. Each id is looked
 * up through the shared database facade and passed to a new HostCopier. The ids of the copies that
 * succeed are encoded back into the new chain.
 */
package app.vault.copy;

import app.sharing.graph.DatabaseFacade;
import app.utils.ConnectionIdCodec;
import com.server.auditor.ssh.client.database.models.ChainHostsDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ChainHostsCopier extends EntityCopier {
    private final DatabaseFacade graphHelper;
    private final String sharingMode;

    public ChainHostsCopier(DatabaseFacade entityGraphHelper, String targetSharingMode) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        Intrinsics.checkNotNullParameter(targetSharingMode, "targetSharingMode");
        this.graphHelper = entityGraphHelper;
        this.sharingMode = targetSharingMode;
    }

    @Override
    public ChainHostsDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        if (!(originalEntity instanceof ChainHostsDBModel)) {
            return null;
        }
        ChainHostsDBModel model = (ChainHostsDBModel) originalEntity;
        Iterable hostsIds = ConnectionIdCodec.stringToIds(model.getChainigHosts());
        Intrinsics.checkNotNull(hostsIds);
        ArrayList copiedHostsIds = new ArrayList();
        Iterator it = hostsIds.iterator();
        while (it.hasNext()) {
            HostDBModel baseHost = this.graphHelper.getHostByLocalId((Long) it.next());
            SyncableModel copiedHost;
            // A host id that no longer resolves, or whose copy returns null, gives null here and
            // is dropped, so the new chain can list fewer hosts than the original; for ids 4 and 7
            // where 7 is gone, only the copy of 4 is kept.
            Long idOfCopiedModel = (baseHost == null || (copiedHost = new HostCopier(this.graphHelper, this.sharingMode).copy(baseHost, targetVaultKeyId)) == null) ? null : copiedHost.getIdInDatabase();
            if (idOfCopiedModel != null) {
                copiedHostsIds.add(idOfCopiedModel);
            }
        }
        // A chain without any copied host is not worth keeping
        if (copiedHostsIds.isEmpty()) {
            return null;
        }
        ChainHostsDBModel copiedModel = new ChainHostsDBModel(model.getSshConfigId(), ConnectionIdCodec.longIdsToString(copiedHostsIds));
        // The id returned by the save is written back, so the returned chain carries its database
        // id.
        copiedModel.setIdInDatabase(SaverFactory.Companion.save(copiedModel));
        // The copy takes the vault key of the original chain, and targetVaultKeyId is only passed
        // on to the host copies.
        copiedModel.setVaultKeyId(originalEntity.getVaultKeyId());
        return copiedModel;
    }
}
