/*
 * Calls ConnectionUris to build ssh and telnet URIs from a user, a host and a port, and calls
 * parseHostPort to split a typed address. It checks both the results and the rejections. A null
 * port becomes 22 for ssh and 23 for telnet, and an empty host or one containing a space gives
 * null. A bracketed IPv6 address loses its brackets, and a missing port comes back as null.
 */
package app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URI;

import app.ssh.HostPortKt;
import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Quick connect: the address typed by the user becomes the ssh/telnet URI the connection opens.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickConnectAddressTest {

    @Test
    public void quickConnectBuildsUrisWithDefaultPorts() {
        // URI equality compares the parsed parts, so the built URI must carry exactly this user,
        // host and port.
        assertEquals(URI.create("ssh://root@example.com:2222"), ConnectionUris.sshUri("root", "example.com", 2222));
        assertEquals(22, ConnectionUris.sshUri("root", "example.com", null).getPort());
        // The third telnet argument is 0 here, and the port still comes out as 23.
        assertEquals(23, ConnectionUris.telnetUri("example.com", null, 0).getPort());
    }

    @Test
    public void quickConnectRejectsAddressesWithoutAHost() {
        assertNull(ConnectionUris.sshUri("root", "", 22));
        assertNull(ConnectionUris.sshUri("root", "bad host", 22));
        assertFalse(ConnectionUris.isValidHost("bad host"));
        assertTrue(ConnectionUris.isValidHost("10.0.0.1"));
    }

    @Test
    public void hostAndPortAreSplitAtTheLastColonOutsideBrackets() {
        // The raw Kotlin Pair returns Objects, so assertEquals compares them with autoboxed
        // Integers such as 2200.
        Pair plain = HostPortKt.parseHostPort("example.com:2200");
        assertEquals("example.com", plain.getFirst());
        assertEquals(2200, plain.getSecond());
        Pair ipv6 = HostPortKt.parseHostPort("[::1]:2222");
        assertEquals("::1", ipv6.getFirst());
        assertEquals(2222, ipv6.getSecond());
        // Brackets with no colon after them give the address inside and a null port.
        Pair noPort = HostPortKt.parseHostPort("[::1]");
        assertEquals("::1", noPort.getFirst());
        assertNull(noPort.getSecond());
    }
}
