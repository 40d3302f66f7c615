/*
 * Receives resize requests as two ints and written byte arrays.
 */
package terminal.keys;

public interface TerminalCallbacks {
    void resize(int i, int i2);

    void write(byte[] bytesWritten);
}
