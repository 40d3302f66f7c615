/*
 * Turns a tapped HostSuggestion into an NsdSearchResult and passes it to onSelectHostPort;
 * SuggestionItemContent creates one per grid item and hands it to DiscoverHostItem as a Function1.
 */
package app.bonjour.presentation;

import com.server.auditor.ssh.client.fragments.quickconnect.suggestion.models.HostSuggestion;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class HostPortSelector implements Function1 {
    final Function1 onSelectHostPort;
    final HostSuggestion suggestion;

    HostPortSelector(Function1 onSelectHostPort, HostSuggestion suggestion) {
        this.onSelectHostPort = onSelectHostPort;
        this.suggestion = suggestion;
    }

    /**
     * The port comes from the ssh or telnet properties matching the connection type and stays null
     * for any other type; the result carries the type's enum name, the alias, the host and that
     * port.
     */
    public final void selectHost(long it) {
        ConnectionType type = this.suggestion.getConnection().getType();
        Integer port = null;
        if (type == ConnectionType.ssh) {
            port = this.suggestion.getConnection().getSafeSshProperties().getPort();
        } else if (type == ConnectionType.telnet) {
            port = this.suggestion.getConnection().getSafeTelnetProperties().getPort();
        }
        this.onSelectHostPort.invoke(new NsdSearchResult(this.suggestion.getConnection().getType().name(),
                this.suggestion.getConnection().getAlias(), this.suggestion.getConnection().getHost(), port));
    }

    @Override
    public Object invoke(Object obj) {
        selectHost(((Number) obj).longValue());
        return Unit.INSTANCE;
    }
}
