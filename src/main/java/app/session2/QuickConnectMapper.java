/*
 * Turns a host suggestion into an ActiveConnection tagged with the QUICK_CONNECT origin. The
 * address and alias default to empty, and the suggestion's type string selects SSH or Telnet
 * settings carrying its port.
 */
package app.session2;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult;
import com.server.auditor.ssh.client.utils.analytics.Avo;

public final class QuickConnectMapper {
    public final ActiveConnection toActiveConnection(NsdSearchResult hostSuggestion) {
        ConnectionRemoteProperties properties;
        Intrinsics.checkNotNullParameter(hostSuggestion, "hostSuggestion");
        String address = hostSuggestion.getAddress();
        // One empty string serves as the fallback for both a null address and a null alias.
        String str = "";
        if (address == null) {
            address = str;
        }
        String alias = hostSuggestion.getAlias();
        if (alias != null) {
            str = alias;
        }
        String type = hostSuggestion.getType();
        // Only the exact strings "ssh" and "telnet" are matched. Any other type, including null,
        // leaves properties null.
        if (Intrinsics.areEqual(type, "ssh")) {
            properties = new SshProperties();
            properties.setPort(hostSuggestion.getPort());
        } else if (Intrinsics.areEqual(type, "telnet")) {
            properties = new TelnetProperties();
            properties.setPort(hostSuggestion.getPort());
        } else {
            properties = null;
        }
        ActiveConnection activeConnection = new ActiveConnection(address);
        // An empty alias, whether from null or a suggestion with an empty alias, is never set on
        // the connection.
        if (str.length() > 0) {
            activeConnection.setAlias(str);
        }
        // With null properties neither branch runs. A suggestion of type "http" therefore yields a
        // connection carrying only address, alias and origin, with no config.
        if (properties instanceof SshProperties) {
            activeConnection.setConfig(ConnectionType.ssh, properties);
        } else if (properties instanceof TelnetProperties) {
            activeConnection.setConfig(ConnectionType.telnet, properties);
        }
        activeConnection.setConnectionOrigin(Avo.ConnectionOrigin.QUICK_CONNECT);
        return activeConnection;
    }
}
