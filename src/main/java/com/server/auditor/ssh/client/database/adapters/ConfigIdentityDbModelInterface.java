package com.server.auditor.ssh.client.database.adapters;

/**
 * A link between a config and an identity.
 */
public interface ConfigIdentityDbModelInterface {

    /** The local id of the identity the config signs in with. */
    Long getIdentityIdOfConfig();
}
