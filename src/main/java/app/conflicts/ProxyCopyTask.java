package app.conflicts;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.vault.copy.CopyRegistry;
import app.vault.copy.IdentityCopier;
import app.vault.copy.ProxyCopier;
import com.server.auditor.ssh.client.database.models.IdentityDBModel;
import com.server.auditor.ssh.client.database.models.ProxyDBModel;
import com.server.auditor.ssh.client.database.models.config.SshRemoteConfigDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyUtils;
import database.sync.SaverFactory;

/**
 * Task that handles saving a copy of an existing proxy with correct updating of references,
 * when moving it from one vault to another.
 * When copying a proxy, an identity copy may be needed as well, which will be created
 * and linked accordingly.
 *
 */
public final class ProxyCopyTask extends VaultCopyDirection {

    private final ProxyCopier proxyCopyFactory;
    private final ProxyDBModel originalProxy;
    private final CopyRegistry copiesRegistry;
    private final VaultKeyId targetVaultKeyId;

    // Default-arguments constructor: bit 1 of the mask builds the copy factory with its defaults.
    public ProxyCopyTask(ProxyCopier proxyCopyFactory, ProxyDBModel originalProxy, CopyRegistry copiesRegistry, VaultKeyId targetVaultKeyId, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? new ProxyCopier(null, 1, null) : proxyCopyFactory, originalProxy, copiesRegistry, targetVaultKeyId);
    }

    public ProxyCopyTask(
        ProxyCopier proxyCopyFactory,
        ProxyDBModel originalProxy,
        CopyRegistry copiesRegistry,
        VaultKeyId targetVaultKeyId
    ) {
        this.proxyCopyFactory = proxyCopyFactory;
        this.originalProxy = originalProxy;
        this.copiesRegistry = copiesRegistry;
        this.targetVaultKeyId = targetVaultKeyId;
    }

    /**
     * Returns the id of the identity copy, reusing one already in the registry. Returns null when
     * the original identity row no longer exists, and that null is later stored on the proxy copy.
     */
    private Long ensureIdentityCopy(long originalIdentityId) {
        Long existing = copiesRegistry.findCopy(originalIdentityId, IdentityDBModel.class);
        if (existing != null) {
            return existing;
        }

        IdentityDBModel identity = getQuery().getIdentityByLocalId(originalIdentityId);
        if (identity != null) {
            // This clones the identity the same way IdentityCopyTask does and registers it, so
            // later tasks reuse this copy.
            IdentityCopier copier = new IdentityCopier();
            IdentityDBModel copy = copier.cloneIdentity(identity, false);
            copy.setVaultKeyId(targetVaultKeyId);
            copy.setShared(!VaultKeyUtils.isPersonalVault(targetVaultKeyId));
            long newIdentityId = SaverFactory.Companion.save(copy);
            copy.setIdInDatabase(newIdentityId);
            copiesRegistry.register(identity, copy);
            return newIdentityId;
        }
        return null;
    }

    /**
     * Only the single ssh config found for the original proxy is checked, and only its registered
     * copy is repointed; the original config keeps the original proxy.
     */
    private void updateSshProxyId(long copiedProxyId) {
        SshRemoteConfigDBModel sshConfig = getQuery().getSshConfigByProxyId(originalProxy.getIdInDatabase());
        if (sshConfig != null) {
            Long copiedSshConfigId = copiesRegistry.findCopy(sshConfig.getIdInDatabase(), SshRemoteConfigDBModel.class);
            if (copiedSshConfigId != null) {
                SshRemoteConfigDBModel copiedSshConfig = getQuery().getSshConfigByLocalId(copiedSshConfigId);
                if (copiedSshConfig != null) {
                    copiedSshConfig.setProxyId(copiedProxyId);
                    SaverFactory.Companion.save(copiedSshConfig);
                }
            }
        }
    }

    /**
     * Creates a copy of the proxy under the specified vault and links it correctly with ssh configs
     * and identities.
     */
    public void copy() {
        ProxyDBModel copy = proxyCopyFactory.cloneProxy(originalProxy);
        copy.setVaultKeyId(targetVaultKeyId);
        copy.setShared(!VaultKeyUtils.isPersonalVault(targetVaultKeyId));
        // The first save produces the id that updateSshProxyId needs; the identity id is set
        // afterwards, which is why a second save follows.
        long copyId = SaverFactory.Companion.save(copy);
        copy.setIdInDatabase(copyId);
        copiesRegistry.register(originalProxy, copy);
        updateSshProxyId(copyId);
        Long identityId = originalProxy.getIdentityId();
        // The value is passed to a primitive long parameter, so a proxy with a null identity id
        // skips the identity copy and keeps a null identity id.
        Long newIdentityId = identityId != null ? ensureIdentityCopy(identityId) : null;
        copy.setIdentityId(newIdentityId);

        SaverFactory.Companion.save(copy);
    }
}
