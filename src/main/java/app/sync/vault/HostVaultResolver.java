package app.sync.vault;

import app.connections.VaultRepository;

import com.server.auditor.ssh.client.database.adapters.HostsDBAdapter;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

import kotlin.coroutines.Continuation;

/**
 * Resolves the vault a host entry belongs to by looking up the host's
 * vault_key_id in the local DB and then finding the corresponding vault
 * in VaultRepository.
 */
public final class HostVaultResolver {

    private final HostsDBAdapter hostsDbAdapter;

    private final VaultRepository vaultsRepository;

    public HostVaultResolver(HostsDBAdapter hostsDbAdapter, VaultRepository vaultsRepository) {
        this.hostsDbAdapter = hostsDbAdapter;
        this.vaultsRepository = vaultsRepository;
    }

    /**
     * Returns null without calling the repository when no host has this local id. Otherwise
     * returns the repository lookup for the host's vault key id unchanged.
     */
    public final Object resolveVaultForHost(long localId, Continuation continuation) {
        HostDBModel hostDBModel = this.hostsDbAdapter.getItemByLocalId(localId);
        if (hostDBModel == null) {
            return null;
        }
        VaultKeyId vaultKeyId = hostDBModel.getVaultKeyId();
        return this.vaultsRepository.findVaultByKeyId(vaultKeyId, continuation);
    }
}
