/*
 * Maps each NsdSearchResult to an ActiveConnection with QuickConnectMapper, reading the arguments
 * as protocol, name, address and port. The protocol string picks which property set is filled, the
 * name becomes the alias, and the address becomes the host. Every mapped connection is marked as
 * coming from quick connect.
 */
package app.session2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.navigation.ui.compose.hosts.NsdSearchResult;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A host found on the new-connection screen becomes the connection that is started, with the
 * protocol and port it was found with.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickConnectTest {
    private final QuickConnectMapper mapper = new QuickConnectMapper();

    @Test
    public void foundHostsConnectWithTheirProtocolAndPort() {
        ActiveConnection ssh = mapper.toActiveConnection(new NsdSearchResult("ssh", "pi", "127.0.0.1", 2222));
        assertEquals("127.0.0.1", ssh.getHost());
        assertEquals("pi", ssh.getAlias());
        // The cast unboxes the port, so assertEquals compares two numbers.
        assertEquals(2222, (int) ssh.getSshProperties().getPort());
        assertNull(ssh.getTelnetProperties());
        assertEquals(Avo.ConnectionOrigin.QUICK_CONNECT, ssh.getConnectionOrigin());

        // A null name leaves the alias null.
        ActiveConnection telnet = mapper.toActiveConnection(new NsdSearchResult("telnet", null, "10.0.0.5", 23));
        assertEquals(23, (int) telnet.getTelnetProperties().getPort());
        assertNull(telnet.getSshProperties());
        // A telnet result fills only the telnet properties.
        assertNull(telnet.getAlias());
    }

    @Test
    public void otherProtocolsAndMissingAddressesGetNoConfig() {
        // "SSH" in capitals matches neither protocol, so the match is case sensitive. The null
        // address becomes an empty host, and the empty name becomes a null alias.
        ActiveConnection other = mapper.toActiveConnection(new NsdSearchResult("SSH", "", null, 22));
        assertEquals("", other.getHost());
        assertNull(other.getAlias());
        assertNull(other.getSshProperties());
        assertNull(other.getTelnetProperties());
    }
}
