/*
 * Runs QuickConnectParser.parse on typed text and checks the result. For valid text it checks the
 * connection's host, which protocol property sets are present, and their ports, usernames and mosh
 * flag. For text with no host it checks that isValid is false and the connection is null.
 */
package app.recent

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The quick connect text ("ssh user@host:22", "telnet -l user host 23", a bare address)
 * becomes the connection the new-connection screen starts; text without a host gives none.
 */
@RunWith(RobolectricTestRunner::class)
class QuickConnectParserTest {

    private val parser = QuickConnectParser()

    @Test
    fun sshTelnetAndBareAddressesBecomeConnections() {
        // The text before @ becomes the username and the number after the colon becomes the SSH
        // port.
        val ssh = parser.parse("ssh admin@127.0.0.1:2222").connection!!
        assertEquals("127.0.0.1", ssh.host)
        // A leading protocol word sets up only that protocol, so the other property set stays
        // null.
        assertNull(ssh.telnetProperties)
        assertEquals(2222, ssh.safeSshProperties.port)
        assertEquals("admin", ssh.safeSshProperties.identity.username)

        val telnet = parser.parse("telnet -l guest example.com 2323").connection!!
        assertNull(telnet.sshProperties)
        assertEquals(2323, telnet.safeTelnetProperties.port)
        assertEquals("guest", telnet.safeTelnetProperties.identity.username)

        // The surrounding spaces are dropped. With no protocol word, both sets are made with their
        // default ports.
        val bare = parser.parse("  example.com ").connection!!
        assertEquals(22, bare.safeSshProperties.port)
        assertEquals(23, bare.safeTelnetProperties.port)
        // A port given with -p holds for both.
        val bareWithPort = parser.parse("example.com -p 2222").connection!!
        assertEquals(2222, bareWithPort.safeSshProperties.port)
        assertEquals(2222, bareWithPort.safeTelnetProperties.port)
    }

    @Test
    fun blankTextOrTextWithoutAHostGivesNoConnection() {
        // "@" has the user separator but nothing on either side of it, so no host comes out.
        for (text in listOf("", "   ", "@")) {
            val result = parser.parse(text)
            assertFalse(text, result.isValid)
            assertNull(result.connection)
        }
        // A mosh prefix gives SSH properties with the mosh flag set.
        assertTrue(parser.parse("mosh root@10.0.0.1").connection!!.safeSshProperties.isUseMosh)
    }
}
