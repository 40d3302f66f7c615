/*
 * Starts /bin/sh through LocalSessionFactory, collects its output in a byte stream, sizes the pty,
 * types one line and polls for up to 20 s for its answer, then checks both outputs and
 * disconnects.
 */
package app.local;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valmenex.terminal.transport.common.base.TerminalTransport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * A local shell terminal from LocalSessionFactory, in a pseudo terminal of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalShellTest {

    @Test
    public void runsCommandsInALocalShell() throws Exception {
        TerminalTransport transport = new LocalSessionFactory("/bin/sh").create();
        ByteArrayOutputStream screen = new ByteArrayOutputStream();
        transport.setOutputStream(screen);
        transport.connect();
        assertTrue(transport.isConnected());
        // The size is set before the command runs, so stty size reports it; it prints rows then
        // columns, so 100 columns by 30 rows appears as "30 100".
        transport.resize(100, 30, 1000, 600);
        transport.write("stty size; echo local-$((6*7))\n".getBytes(StandardCharsets.UTF_8));
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        // The typed line holds $((6*7)), not 42, so "local-42" appears only once the shell has
        // evaluated it.
        while (!screen.toString(StandardCharsets.UTF_8).contains("local-42") && System.nanoTime() < deadline) {
            Thread.sleep(20);
        }
        String text = screen.toString(StandardCharsets.UTF_8);
        assertTrue(text, text.contains("30 100")); // rows and columns of the pty
        assertTrue(text, text.contains("local-42"));
        transport.disconnect();
        assertFalse(transport.isConnected());
    }
}
