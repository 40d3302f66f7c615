package com.server.auditor.ssh.client.models;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.database.models.HostDBModel;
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

    /**
     * Whether a saved host has this known host's address (the name without the brackets and
     * port of a "[host]:port" entry), so the list offers no "Add host" for it.
     */
    public boolean isInHosts() {
        String address = host.startsWith("[") && host.contains("]") ? host.substring(1, host.indexOf(']')) : host;
        for (HostDBModel model : ServiceContainer.getInstance().getHostDBAdapter().getItemListWhichNotDeleted()) {
            if (address.equals(model.getAddress())) {
                return true;
            }
        }
        return false;
    }
}
