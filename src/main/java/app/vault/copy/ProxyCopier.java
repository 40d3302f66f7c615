/*
 * Copies a proxy into a target vault, resolving its identity reference through the CopyFacade
 * registry. copy builds a new proxy with the same type, host and port, and gets the identity id
 * from copyIdentityId. It keeps the source vault key id and saves. cloneProxy saves a plain
 * duplicate that still points at the original identity.
 */
package app.vault.copy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.sharing.graph.DatabaseFacade;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import database.sync.SaverFactory;

public final class ProxyCopier extends EntityCopier {

    private final DatabaseFacade graphHelper;

    public ProxyCopier(DatabaseFacade entityGraphHelper) {
        Intrinsics.checkNotNullParameter(entityGraphHelper, "entityGraphHelper");
        this.graphHelper = entityGraphHelper;
    }

    // Bit 1 of defaultsMask replaces the argument with a default DatabaseFacade.
    public ProxyCopier(DatabaseFacade databaseFacade, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? new DatabaseFacade(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 262143, null) : databaseFacade);
    }

    /**
     * Returns null when the proxy has no identity or the id matches no stored identity, so the
     * copy then has none. An identity already copied in this pass is reused. Otherwise it is
     * copied with the mask 6 defaults, meaning "no_credentials_sharing" with its SSH key copied
     * too, and registered so later references reuse it.
     */
    private final Long copyIdentityId(Long identityId, VaultKeyId vaultKeyId) {
        if (identityId == null) {
            return null;
        }
        SyncableModel identityByLocalId = this.graphHelper.getIdentityByLocalId(identityId);
        if (identityByLocalId == null) {
            return null;
        }
        CopyFacade.Companion companion = CopyFacade.INSTANCE;
        Long num = companion.getCurrentRegistry().findCopy(identityByLocalId.getIdInDatabase(), identityByLocalId.getClass());
        if (num != null) {
            return num;
        }
        SyncableModel copy = new IdentityCopier(this.graphHelper, null, false, 6, null).copy(identityByLocalId, vaultKeyId);
        if (copy == null) {
            return null;
        }
        companion.getCurrentRegistry().register(identityByLocalId, copy);
        return Long.valueOf(copy.getIdInDatabase());
    }

    @Override
    public ProxyDBModel copy(SyncableModel originalEntity, VaultKeyId targetVaultKeyId) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(targetVaultKeyId, "targetVaultKeyId");
        if (!(originalEntity instanceof ProxyDBModel)) {
            return null;
        }
        ProxyDBModel proxyDBModel = (ProxyDBModel) originalEntity;
        // copyIdentityId runs before the constructor, so any identity copy is saved before the
        // proxy itself.
        ProxyDBModel proxyDBModel2 = new ProxyDBModel(proxyDBModel.getType(), proxyDBModel.getHost(), proxyDBModel.getPort(), copyIdentityId(proxyDBModel.getIdentityId(), targetVaultKeyId));
        proxyDBModel2.setVaultKeyId(originalEntity.getVaultKeyId());
        proxyDBModel2.setIdInDatabase(SaverFactory.INSTANCE.save(proxyDBModel2));
        return proxyDBModel2;
    }

    public final ProxyDBModel cloneProxy(ProxyDBModel originalProxy) {
        Intrinsics.checkNotNullParameter(originalProxy, "originalProxy");
        // No vault key id is set and no registry entry is made.
        ProxyDBModel proxyDBModel = new ProxyDBModel(originalProxy.getType(), originalProxy.getHost(), originalProxy.getPort(), originalProxy.getIdentityId());
        proxyDBModel.setIdInDatabase(SaverFactory.INSTANCE.save(proxyDBModel));
        return proxyDBModel;
    }
}
