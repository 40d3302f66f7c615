/*
 * Creates Telnet transports: each create call returns a new ProtocolTransport for the Telnet
 * protocol, built with the TelnetOptions passed to the constructor.
 */
package terminal.factory;

import connection.TransportFactory;

import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions;
import com.valmenex.terminal.transport.common.base.TerminalTransport;

import terminaltype.TransportProtocol;

import transport.client.ProtocolTransport;

public class TelnetTransportFactory implements TransportFactory {

    private TelnetOptions options;

    public TelnetTransportFactory(TelnetOptions options) {
        this.options = options;
    }

    @Override
    public TerminalTransport create() {
        return new ProtocolTransport(TransportProtocol.Telnet, options);
    }

}
