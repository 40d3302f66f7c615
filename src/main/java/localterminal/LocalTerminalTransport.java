package localterminal;

import androidx.annotation.NonNull;

import com.valmenex.terminal.transport.common.base.TerminalTransport;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import platform.OsType;
import app.emulation.EmulationType;
import terminaltype.TransportProtocol;

/**
 * A shell of this device in a pseudo terminal: the process runs the shell path with its arguments
 * and environment ("NAME=value"), its output goes to the terminal's output stream, and it ends the
 * transport when it exits.
 */
public class LocalTerminalTransport extends TerminalTransport {
    private final String shellPath;
    private final String[] arguments;
    private final ArrayList<String> environment;
    private final ShellInitializer initializer;

    private volatile FileDescriptor pty;
    private FileOutputStream input;
    private volatile OutputStream output;
    private int processId;

    public LocalTerminalTransport(TransportProtocol transportType, String shellPath, String[] arguments,
                                  ArrayList<String> environment, ShellInitializer initializer) {
        super(transportType);
        this.shellPath = shellPath;
        this.arguments = arguments;
        this.environment = environment;
        this.initializer = initializer;
    }

    @Override
    public void connect() throws Exception {
        int[] pid = new int[1];
        FileDescriptor fd = Pty.createSubprocess(shellPath, arguments, environment.toArray(new String[0]), pid);
        processId = pid[0];
        pty = fd;
        input = new FileOutputStream(fd);
        Thread reader = new Thread(() -> pump(new FileInputStream(fd)), "local-shell-" + processId);
        reader.setDaemon(true);
        reader.start();
        if (initializer != null) {
            initializer.initialize(input);
        }
        notifyOnConnected();
        notifyOnMetadata();
    }

    private void pump(FileInputStream from) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = from.read(buffer)) > 0) {
                OutputStream out = output;
                if (out != null) {
                    out.write(buffer, 0, n);
                    out.flush();
                }
            }
        } catch (IOException ignored) {
            // the shell has exited: reading the pty fails once its last writer is gone
        }
        Pty.waitFor(processId);
        // the shell's exit, or its hangup by disconnect(): the session learns it either way
        pty = null;
        try {
            input.close();
        } catch (IOException ignored) {
            // the pty is released either way
        }
        notifyOnDisconnected();
    }

    @Override
    public void disconnect() throws Exception {
        if (pty != null) {
            pty = null;
            Pty.hangup(processId);
            input.close();
        }
    }

    @Override
    public boolean isConnected() {
        return pty != null;
    }

    @Override
    public void dispose() {
    }

    @Override
    protected void onTerminalSessionTypeUpdate(@NonNull EmulationType emulationType) {
    }

    @Override
    public String getShellType() {
        return SHELL_TYPE_SH;
    }

    @Override
    public OsType getOSType() {
        return OsType.Unknown;
    }

    @Override
    public void setOutputStream(@NonNull OutputStream output) {
        this.output = output;
    }

    @Override
    public void write(byte[] bytes) {
        try {
            if (pty != null) {
                input.write(bytes);
            }
        } catch (IOException ignored) {
            // the shell is gone; its exit disconnects the transport
        }
    }

    @Override
    public List<String> getHistoryCommands() {
        return new ArrayList<>();
    }

    @Override
    protected boolean resizeImpl(int columns, int rows, int width, int height) {
        FileDescriptor fd = pty;
        return fd != null && Pty.setWindowSize(fd, rows, columns, width, height);
    }

    /**
     * The pseudo terminal calls of the native library (forkpty and its friends).
     */
    public static final class Pty {
        private Pty() {
        }

        /**
         * Starts the command in a new pseudo terminal; returns the terminal's file descriptor and
         * puts the process id in processId[0].
         */
        public static native FileDescriptor createSubprocess(String command, String[] arguments, String[] environment,
                                                             int[] processId) throws IOException;

        public static native boolean setWindowSize(FileDescriptor fd, int rows, int columns, int width, int height);

        /**
         * Waits for the process to end and returns its exit status.
         */
        public static native int waitFor(int processId);

        /**
         * Sends SIGHUP to the process group of the shell.
         */
        public static native void hangup(int processId);
    }
}
