/*
 * A callback is hooked into the options in the constructor, before connect hands the options to
 * the native client. The callback keeps isConnected in step, forwards connect, disconnect and fail
 * to the base transport's listeners, and writes incoming bytes to the stream given to
 * setOutputStream. It also feeds errors and native log lines to the ConnectionLogger. connect,
 * resize and dispose act only when a client exists, and write also needs isConnected.
 */
package transport.client;

import androidx.annotation.NonNull;

import com.valmenex.terminal.transport.common.base.TerminalTransport;
import com.valmenex.termius.libtermius.TelnetClient;
import com.valmenex.termius.libtermius.wrappers.ConnectionLogger;
import com.valmenex.termius.libtermius.wrappers.options.TelnetChannelCallback;
import com.valmenex.termius.libtermius.wrappers.options.TelnetOptions;

import app.crashreport.Logger2;
import app.emulation.EmulationType;
import platform.OsType;
import terminaltype.TransportProtocol;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A terminal transport of a protocol the native client speaks by itself. With Telnet options it
 * runs a Telnet connection; without options it connects nowhere, as the terminal that shows the
 * output of a command run before the session itself starts (the mosh server's start).
 */
public class ProtocolTransport extends TerminalTransport {
    private final TelnetOptions options;
    private final TelnetClient telnetClient;
    private final ConnectionLogger logger = new ConnectionLogger();
    /**
     * Volatile, so a stream set on one thread is seen by the callback and by disconnect on others.
     */
    private volatile OutputStream outputStream;
    /**
     * Set true only by onConnect, and false by onDisconnect and onError. write checks it.
     */
    private volatile boolean isConnected = false;

    public ProtocolTransport(@NonNull TransportProtocol transportProtocol) {
        this(transportProtocol, null);
    }

    public ProtocolTransport(@NonNull TransportProtocol transportProtocol, TelnetOptions options) {
        super(transportProtocol);
        this.options = options;
        // The client exists only when there are options, and each later use checks it for null
        // first.
        this.telnetClient = options != null ? new TelnetClient() : null;
        if (options != null) {
            options.setTelnetChannelCallback(new TelnetChannelCallback() {
                @Override
                public void onConnect() {
                    isConnected = true;
                    notifyOnConnected();
                }

                @Override
                public void onData(byte[] data) {
                    // Reads the field once, so the null check and the write use the same stream.
                    OutputStream output = outputStream;
                    if (output == null) {
                        // Data that arrives before setOutputStream is dropped, not buffered.
                        return;
                    }
                    try {
                        output.write(data);
                        // Flushes each chunk, so the terminal gets it without waiting for more.
                        output.flush();
                    } catch (IOException e) {
                        // A failed write is reported and the chunk is lost, but the connection
                        // stays open.
                        Logger2.captureThrowable(e);
                    }
                }

                @Override
                public void onDisconnect() {
                    isConnected = false;
                    notifyOnDisconnected();
                }

                @Override
                public void onError(int errorCode, int errorType, String errorMessage) {
                    // The message is logged and also passed to the fail listeners.
                    logger.log(1, 3, errorMessage);
                    isConnected = false;
                    notifyOnFail(errorCode, errorType, errorMessage);
                }

                @Override
                public void onLogMessage(int level, int timestamp, String message) {
                    // Native log lines are kept in the connection log with their own level.
                    logger.log(2, level, message);
                }
            });
        }
    }

    @Override
    public void connect() {
        if (telnetClient != null) {
            // Without options nothing happens, and no connected notification is ever sent.
            telnetClient.connect(options);
        }
    }

    @Override
    public void disconnect() {
        if (telnetClient != null) {
            // The client is closed before the output stream.
            telnetClient.close();
        }
        // The native client ends on its own thread: the closed output pipe gives the session's
        // reader its end now, as a shell's end does for SSH.
        OutputStream output = outputStream;
        if (output != null) {
            try {
                output.close();
            } catch (IOException e) {
                // A failure to close is reported and otherwise ignored.
                Logger2.captureThrowable(e);
            }
        }
    }

    @Override
    public boolean isConnected() {
        // Stays false for the transport without options, since only the callback sets it.
        return isConnected;
    }

    @Override
    public void dispose() {
        if (telnetClient != null) {
            // Frees the native client; disconnect only closes it.
            telnetClient.dispose();
        }
    }

    @Override
    public ConnectionLogger getLogger() {
        return logger;
    }

    @Override
    protected void onTerminalSessionTypeUpdate(@NonNull EmulationType emulationType) {
    }

    @Override
    public String getShellType() {
        // No shell type is ever detected for this transport.
        return "";
    }

    @Override
    public OsType getOSType() {
        // The OS is never detected, so it always reads as unknown.
        return OsType.Unknown;
    }

    @Override
    public void setOutputStream(@NonNull OutputStream output) {
        // Replaces any earlier stream. Bytes that already went to the old stream are not copied
        // over.
        outputStream = output;
    }

    @Override
    public void write(byte[] bytes) {
        // Bytes written before onConnect, or after a disconnect or error, are dropped silently.
        if (telnetClient != null && isConnected) {
            telnetClient.send(bytes);
        }
    }

    @Override
    public List<String> getHistoryCommands() {
        // A new empty list on each call, because no command history is kept.
        return new ArrayList<>();
    }

    @Override
    protected boolean resizeImpl(int columns, int rows, int width, int height) {
        if (telnetClient == null) {
            return false;
        }
        // The client takes rows before columns, and the pixel width and height are not used. With
        // no client, resizing reports false.
        telnetClient.resize(rows, columns);
        return true;
    }
}
