package com.server.auditor.ssh.client.database.adapters;

/**
 * An adapter of the links between a config (SSH or Telnet) and the identity it signs in with.
 */
public interface ConfigIdentityAdapterInterface<T extends ConfigIdentityDbModelInterface> {

    /** The link of the config with this local id, or null. */
    T findModelByConfigId(long configId);
}
