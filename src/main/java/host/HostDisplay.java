/*
 * Builds a host's display label: the alias when it is non-empty, else "user@host" when an SSH user
 * is set, else the bare host name.
 */
package host;

import com.server.auditor.ssh.client.models.Host;

public class HostDisplay {
    public String displayLabel(Host host) {
        if (!host.getAlias().isEmpty()) {
            return host.getAlias();
        } else if (host.getSafeSshProperties().getUser() != null) {
            return host.getSafeSshProperties().getUser() + "@" + host.getHost();
        } else {
            return host.getHost();
        }
    }
}
