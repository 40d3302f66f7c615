/*
 * A byte-command channel: connect, set a timeout, send a command and get back its response bytes.
 */
package nfc;

import java.io.Closeable;
import java.io.IOException;

public interface IsoTransport extends Closeable {
    void connect() throws IOException;

    void setTimeout(int timeout);

    byte[] transceive(byte[] command) throws IOException;
}
