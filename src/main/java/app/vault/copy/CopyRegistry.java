/*
 * Records which local entity each copied original became, keyed by id and model class, and answers
 * lookups only while the recorded copy still exists locally. register stores the first mapping for
 * an original and refuses later ones. findCopy reads a mapping back and checks the copy's row
 * through the adapter that getAdapter picks for the class. The mapping lives in one static
 * HashMap, so every use of this class, including the single instance, shares it, and clear empties
 * it for all of them.
 */
package app.vault.copy;

import app.di.ServiceContainer;
import com.server.auditor.ssh.client.database.adapters.DbAdapterAbstract;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.SnippetDBModel;
import com.server.auditor.ssh.client.database.models.SshKeyDBModel;
import com.server.auditor.ssh.client.database.models.SyncableModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.database.models.config.TelnetRemoteConfigDBModel;
import com.server.auditor.ssh.client.models.vaults.HostWithTagsModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class CopyRegistry {
    public static final CopyRegistry instance = new CopyRegistry();
    private static final HashMap registry = new HashMap();
    public static final int maxDepth = 8;

    private CopyRegistry() {
    }

    /**
     * Both HostDBModel and HostWithTagsModel map to the host adapter. Any other class gets null,
     * which makes hasLocalItem report false and findCopy return null.
     */
    private final DbAdapterAbstract getAdapter(Class entityClass) {
        if (Intrinsics.areEqual(entityClass, IdentityDBModel.class)) {
            return ServiceContainer.getInstance().getIdentityDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, SshKeyDBModel.class)) {
            return ServiceContainer.getInstance().getSshKeyDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, SnippetDBModel.class)) {
            return ServiceContainer.getInstance().getSnippetDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, ProxyDBModel.class)) {
            return ServiceContainer.getInstance().getProxyDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, HostDBModel.class)) {
            return ServiceContainer.getInstance().getHostDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, HostWithTagsModel.class)) {
            return ServiceContainer.getInstance().getHostDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, SshRemoteConfigDBModel.class)) {
            return ServiceContainer.getInstance().getSshConfigDBAdapter();
        }
        if (Intrinsics.areEqual(entityClass, TelnetRemoteConfigDBModel.class)) {
            return ServiceContainer.getInstance().getTelnetConfigDBAdapter();
        }
        return null;
    }

    private final boolean hasLocalItem(long id, Class entityClass) {
        DbAdapterAbstract adapterAbstract = getAdapter(entityClass);
        SyncableModel item = adapterAbstract != null ? adapterAbstract.getItemByLocalId(id) : null;
        return item != null;
    }

    public final boolean register(SyncableModel originalEntity, SyncableModel copiedEntity) {
        Intrinsics.checkNotNullParameter(originalEntity, "originalEntity");
        Intrinsics.checkNotNullParameter(copiedEntity, "copiedEntity");
        RegistryKey originalNode = new RegistryKey(originalEntity.getIdInDatabase(), originalEntity.getClass());
        RegistryKey copyNode = new RegistryKey(copiedEntity.getIdInDatabase(), copiedEntity.getClass());
        // The first registration wins: registering host 5 as copy 12 and then as copy 13 returns
        // false the second time and leaves 5 mapped to 12.
        if (registry.containsKey(originalNode)) {
            return false;
        }
        registry.put(originalNode, copyNode);
        return true;
    }

    public final void clear() {
        registry.clear();
    }

    // Returns the id of the registered copy only while that copy still exists locally
    public final Long findCopy(long id, Class entityClass) {
        Intrinsics.checkNotNullParameter(entityClass, "entityClass");
        // The key uses the class passed in, and so does the existence check, so a copy registered
        // under HostDBModel is not found when asked for with HostWithTagsModel.
        RegistryKey registryNode = new RegistryKey(id, entityClass);
        RegistryKey copyNode = (RegistryKey)registry.get(registryNode);
        Long copiedIdOfEntity = copyNode != null ? Long.valueOf(copyNode.getIdOfEntity()) : null;
        if (copiedIdOfEntity == null || !hasLocalItem(copiedIdOfEntity, entityClass)) {
            return null;
        }
        return copiedIdOfEntity;
    }
}
