package com.server.auditor.ssh.client.models;

import com.server.auditor.ssh.client.database.models.KnownHostsDBModel;
import com.server.auditor.ssh.client.ui.vaults.data.VaultKeyId;

/**
 * A known host as the known hosts screens show it: the local id, the host name and the vault of
 * a stored known_hosts row.
 */
public class KnownHost {
    private final long id;
    private final String host;
    private final VaultKeyId vaultKeyId;
    private final String key;

    public KnownHost(KnownHostsDBModel model) {
        id = model.getIdInDatabase();
        host = model.getHostname();
        vaultKeyId = model.getVaultKeyId();
        key = model.getPublicKey();
    }

    public long getId() {
        return id;
    }

    public String getHost() {
        return host;
    }

    public VaultKeyId getVaultKeyId() {
        return vaultKeyId;
    }

    /** The host's public key as stored. */
    public String getKey() {
        return key;
    }
}
