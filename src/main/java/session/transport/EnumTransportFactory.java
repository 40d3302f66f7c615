/*
 * Creates a new ProtocolTransport configured for TransportProtocol.MOSH on every create call,
 * taking no host, port or key.
 */
package session.transport;

import connection.TransportFactory;

import com.valmenex.terminal.transport.common.base.TerminalTransport;

import transport.client.ProtocolTransport;

import terminaltype.TransportProtocol;

public class EnumTransportFactory implements TransportFactory {
    @Override
    public TerminalTransport create() {
        return new ProtocolTransport(TransportProtocol.MOSH);
    }
}
