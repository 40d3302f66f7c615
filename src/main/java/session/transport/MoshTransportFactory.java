/*
 * Holds mosh connection settings as strings and turns them into a MoshClientSessionTransport on
 * each create call.
 */
package session.transport;

import connection.TransportFactory;

import com.valmenex.terminal.transport.common.base.TerminalTransport;
import com.valmenex.terminal.transport.mosh.MoshClientSessionTransport;
import com.server.auditor.ssh.client.utils.binaries.TerminfoBinaries;

import java.util.ArrayList;
import java.util.List;

public class MoshTransportFactory implements TransportFactory {
    private String mHost;
    private String mPort;
    private String mKey;

    public MoshTransportFactory(String host, String port, String key) {
        mHost = host;
        mPort = port;
        mKey = key;
    }

    @Override
    public TerminalTransport create() {
        List<String> command = new ArrayList<>();
        command.add("mosh_client_bin");
        command.add(mHost);
        command.add(mPort);

        List<String> environment = new ArrayList<>();
        environment.add(String.format("MOSH_KEY=%s", mKey));
        environment.add(String.format("TERMINFO=%s", TerminfoBinaries.getTerminfoPath()));

        // The port string is parsed only here, so text that is not a decimal int, or null, makes
        // create throw NumberFormatException rather than the constructor.
        return new MoshClientSessionTransport(mHost, Integer.valueOf(mPort), mKey);
    }
}
