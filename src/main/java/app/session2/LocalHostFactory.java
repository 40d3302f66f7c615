/*
 * Builds a Host for a local shell session. It uses the host part of LocalUriHolder.getLocalUri(),
 * the given alias and "/system/bin/sh" as the local program, and tags the host with the LOCAL_HOST
 * connection origin.
 */
package app.session2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.Host;
import com.server.auditor.ssh.client.models.properties.LocalProperties;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import app.utils.LocalUriHolder;

public final class LocalHostFactory {
    public final Host createLocalHost(String alias) {
        Intrinsics.checkNotNullParameter(alias, "alias");
        Host host = new Host(LocalUriHolder.getLocalUri().getHost(), alias, new LocalProperties("/system/bin/sh"));
        host.setConnectionOrigin(Avo.ConnectionOrigin.LOCAL_HOST);
        return host;
    }
}
