/*
 * A proxy a connection goes through, built directly or from a saved proxy row. The row constructor
 * looks up the row's identity through the service container's identity adapter and copies its
 * fields into a new Identity, which carries no SSH key.
 */
package com.server.auditor.ssh.client.models.proxy;

import com.server.auditor.ssh.client.models.Identity;

/**
 * A proxy a connection goes through: its type, address and the credentials it asks for.
 */
public class Proxy {
    private ProxyType type;
    private String host;
    /**
     * With the no-argument constructor this stays 0 until setPort is called.
     */
    private int port;
    private Identity identity;
    /**
     * Null until set, for example with the no-argument constructor; SshProperties.toDBModel saves
     * this id as the proxy id.
     */
    private Long id;

    public Proxy() {
    }

    public Proxy(Long id, ProxyType type, String host, int port, Identity identity) {
        this.id = id;
        this.type = type;
        this.host = host;
        this.port = port;
        this.identity = identity;
    }

    public Long getId() {
        return id;
    }

    public ProxyType getType() {
        return type;
    }

    public void setType(ProxyType type) {
        this.type = type;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** The proxy a proxy row stands for, with the identity the row names (without a key). */
    public Proxy(com.server.auditor.ssh.client.database.models.ProxyDBModel model) {
        // ProxyType.valueOf throws IllegalArgumentException unless the row's type is exactly http,
        // socks4 or socks, and NullPointerException for a null type.
        this(model.getIdInDatabase(), ProxyType.valueOf(model.getType()), model.getHost(), model.getPort(), null);
        // Without an identity id, no lookup is made and the identity stays null.
        com.server.auditor.ssh.client.database.models.IdentityDBModel row = model.getIdentityId() == null ? null
                : app.di.ServiceContainer.getInstance().getIdentityDBAdapter().getItemByLocalId(model.getIdentityId());
        // A lookup that finds no row also leaves the identity null.
        if (row != null) {
            this.identity = new Identity(row.getTitle(), row.getUsername(), row.getPassword(), null,
                    row.getIdInDatabase(), row.isVisible(), row.getVaultKeyId(), row.getMelsaLiaMode());
        }
    }
}
