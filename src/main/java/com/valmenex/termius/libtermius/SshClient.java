/*
 * Java side of a native SSH client; the constructor calls init. connect takes an ISshOptions that
 * supplies host, credentials, keys, known hosts, proxy and method overrides, and receives
 * connection, authentication and error callbacks. exec, interactiveExec, shell, sftp and
 * portForwarding each take their own options interface, which reports readiness, data and
 * disconnection. close() delegates to close(int), and dispose is a separate native call.
 */
package com.valmenex.termius.libtermius;

import com.valmenex.termius.libtermius.sftp.Sftp;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class SshClient {
    private long mObj = 0;

    /**
     * Static, so it needs neither an instance nor a connection.
     */
    public static native String[] getClientMethods(int methodType);

    public SshClient() {
        init();
    }

    /**
     * Passes 0 as the forcibly flag.
     */
    public void close() {
        close(0);
    }

    private native void init();

    public native void dispose();

    public native void connect(ISshOptions options);

    public native void close(int forcibly);

    public native void exec(IExecOptions options);

    public native void interactiveExec(IInteractiveExecOptions options);

    public native void shell(IShellOptions options);

    public native void sftp(ISftpOptions options);

    /**
     * type is expected to be one of the PORT_FORWARDING_ constants declared at the end of this
     * class.
     */
    public native void portForwarding(int type, IPortForwardingOptions options);

    public interface ISshOptions {
        String getHost();

        int getPort();

        String getUsername();

        String getPassword();

        int getAddressType();

        KnownhostAlias getKnownhostAlias();

        int getKeepaliveWantReply();

        int getKeepaliveInterval();

        String[] getKnownhosts();

        ProxyOptions getProxyOptions();

        SshAuthKeyPair[] getKeys();

        Map<String, String> getEnvironmentVariables();

        SshMethodInfo[] getOverrideMethods();

        void onKnownhostsRequest(KnownhostsRequest options);

        void onSignRequest(SignRequest options);

        /**
         * A client that does not override this cancels every such request.
         */
        default void onAuthInteractive(AuthInteractiveRequest promtpOptions) {
            promtpOptions.cancel();
        }

        void onKeyboardInteractive(KeyboardInteractiveRequest promtpOptions);

        void onAuthKeyState(int keyId, int state);

        void onAuthInfo(int sshError, int libError);

        void onAuthBanner(String banner);

        void onConnect();

        void onDisconnect();

        void onDisconnectMessageReceived(int reasonCode, String description, String language);

        void onError(int sshError, int libError, String sshErrorMessage);

        boolean autoDisconnect();

        /**
         * Logging, compression and session info are off unless overridden, and their callbacks
         * below do nothing by default.
         */
        default boolean enableLogging() {
            return false;
        }

        default boolean enableCompression() {
            return false;
        }

        default void onLogMessage(int sshError, int libError, String extra) {
        }

        default boolean showSessionInfo() {
            return false;
        }

        default void onSessionInfo(SshSessionInfo options) {
        }

        /**
         * The String(byte[], Charset) constructor replaces malformed UTF-8 rather than throwing,
         * so a null array is the usual way to reach the catch, and it yields "".
         */
        default String encodeMessage(byte[] raw) {
            try {
                return new String(raw, StandardCharsets.UTF_8);
            } catch (Exception ignored) { }

            return "";
        }
    }

    public interface IAgentOptions {
        boolean isEnabled();

        SshAgentStorage getStorage();

        void onPrompt(SshAgentPromptRequest options);

        void onComplete(boolean success);

        void onSignRequest(SignRequest options);
    }

    public interface IInteractiveExecOptions {
        String getCommand();

        PtyOptions getPtyOptions();

        IAgentOptions getAgentOptions();

        void onReady(RemoteTerminal remoteTerminal);

        void onData(byte[] raw);

        void onDisconnect();
    }

    public interface IExecOptions {
        String getCommand();

        /**
         * Defaults to null.
         */
        default String getShortName() {
            return null;
        }

        void onComplete(int returnCode, byte[] stdout);

        void onError(int errorCode, int libErrorCode, String message);
    }

    public interface IShellOptions {
        PtyOptions getPtyOptions();

        IAgentOptions getAgentOptions();

        void onReady(RemoteTerminal remoteTerminal);

        void onData(byte[] raw);

        /**
         * Unlike the interactive exec callback, this one receives the remote exit code; onFinalize
         * is an optional extra hook that does nothing by default.
         */
        void onDisconnect(int exitCode);

        default void onFinalize() {
        }
    }

    public interface ISftpOptions {
        void onReady(Sftp sftp);

        void onError(int errorCode, int libErrorCode, String message);

        void onDisconnect();
    }

    public interface IPortForwardingOptions {
        String getHost();

        int getPort();

        String getBindAddress();

        int getHostPort();

        void onReady(PortForwarding portForwarding);

        /**
         * Errors are dropped unless this is overridden.
         */
        default void onError(int errorCode, int libErrorCode, String message) {
        }

        void onDisconnect();
    }

    /**
     * Values for the type argument of portForwarding.
     */
    public static final int PORT_FORWARDING_LOCAL = 0;
    public static final int PORT_FORWARDING_REMOTE = 1;
    public static final int PORT_FORWARDING_DYNAMIC = 2;
}
