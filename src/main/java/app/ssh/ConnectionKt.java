/*
 * Classifies a Connection by its type, its host id and its SSH properties.
 */
package app.ssh;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.SshProperties;

public abstract class ConnectionKt {

    /**
     * True only for ssh or telnet connections with no saved host, meaning hostId is null or 0; a
     * telnet connection with hostId 5 gives false.
     */
    public static final boolean isLocalSshOrTelnet(Connection $this$isLocalSshOrTelnet) {
        Intrinsics.checkNotNullParameter($this$isLocalSshOrTelnet, "<this>");
        ConnectionType type = $this$isLocalSshOrTelnet.getType();
        Long hostId = $this$isLocalSshOrTelnet.getHostId();
        return (type == ConnectionType.ssh || type == ConnectionType.telnet) && (hostId == null || hostId == 0L);
    }

    public static final boolean usesMosh(Connection $this$usesMosh) {
        Intrinsics.checkNotNullParameter($this$usesMosh, "<this>");
        SshProperties sSHProperties = $this$usesMosh.getSshProperties();

        // Missing SSH properties count as not using mosh.
        return sSHProperties != null && sSHProperties.isUseMosh();
    }
}
