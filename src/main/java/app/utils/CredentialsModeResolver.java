/*
 * Null-tolerant lookups of the credentials mode string on group and host models; the Host overload
 * answers through the host's group rather than the host itself.
 */
package app.utils;

import app.di.ServiceContainer;

import com.server.auditor.ssh.client.database.adapters.GroupDBAdapter;
import com.server.auditor.ssh.client.database.models.GroupDBModel;
import com.server.auditor.ssh.client.database.models.HostDBModel;
import com.server.auditor.ssh.client.models.Host;

/**
 * Reads the credentials mode of groups and hosts.
 */
public final class CredentialsModeResolver {
    private final GroupDBAdapter groupDbAdapter;

    public CredentialsModeResolver() {
        this.groupDbAdapter = ServiceContainer.getInstance().getGroupDBAdapter();
    }

    public String groupCredentialsMode(GroupDBModel group) {
        return group != null ? group.getCredentialsMode() : null;
    }

    public String hostCredentialsMode(HostDBModel host) {
        return host != null ? host.getCredentialsMode() : null;
    }

    /**
     * Uses the mode of the host's group, not of the host; a host whose group is null yields null
     * through the null check in groupCredentialsMode.
     */
    public String credentialsMode( Host host) {
        return host != null ? groupCredentialsMode(host.getGroup()) : null;
    }
}
