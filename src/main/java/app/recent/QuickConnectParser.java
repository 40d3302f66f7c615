/*
 * Parses a free-text quick connect entry into an ActiveConnection; the entry can be an ssh, mosh
 * or telnet command or a bare host. parse trims the input, and resolveUri gives it a scheme, turns
 * a -p option into a port and validates the resulting URI. If that fails and the text starts with
 * telnet, resolveUri reads it as a telnet command instead. buildActiveConnection then sets the
 * host, an optional user identity and per-protocol properties with their ports. Parse failures
 * come back as an unsuccessful QuickConnectResult, and only the building step adds an error
 * message.
 */
package app.recent;

import android.text.TextUtils;

import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.Identity;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.models.properties.ConnectionRemoteProperties;
import com.server.auditor.ssh.client.models.properties.SshProperties;
import com.server.auditor.ssh.client.models.properties.TelnetProperties;
import com.server.auditor.ssh.client.ui.connections.data.QuickConnectResult;
import com.server.auditor.ssh.client.utils.analytics.Avo;

import java.net.URI;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.utils.ConnectionUris;

public final class QuickConnectParser {
    public static final Companion Companion = new Companion();
    /**
     * Schemes recognised when the input starts with one of them followed by a space; the match is
     * case-sensitive.
     */
    private static final String[] SUPPORTED_SCHEMES = {"ssh", "mosh", "telnet"};

    public final QuickConnectResult parse(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        // Blank input fails at once, with no error message.
        if (StringsKt.isBlank(input))
            return new QuickConnectResult(false, null, null, 6, null);
        URI resolvedUri = resolveUri(StringsKt.trim(input).toString());
        // Input that cannot be resolved to a URI with a host fails without a message.
        if (resolvedUri == null || TextUtils.isEmpty(resolvedUri.getHost()))
            return new QuickConnectResult(false, null, null, 6, null);
        try {
            ActiveConnection connection = buildActiveConnection(resolvedUri);
            return new QuickConnectResult(true, connection, null, 4, null);
        } catch (Exception ex) {
            // Any exception while building the connection becomes a failure whose message carries
            // the exception text.
            return new QuickConnectResult(false, null, "Invalid connection format: " + ex.getMessage(), 2, null);
        }
    }

    private final ActiveConnection buildActiveConnection(URI connectionUri) {
        int port = getDefaultPort(connectionUri);
        ActiveConnection activeConnection = new ActiveConnection(connectionUri.getHost());
        Identity identity = connectionUri.getUserInfo() != null ? new Identity(connectionUri.getUserInfo(), null, null, false) : null;
        ConnectionRemoteProperties connectionRemoteProperties;
        String scheme = connectionUri.getScheme();
        connectionRemoteProperties = null;
        if (scheme != null) {
            // Matches on the scheme's hash code and then confirms with equals. Any other scheme,
            // including the none placeholder added by ensureScheme, leaves the properties null.
            switch (scheme.hashCode()) {
                case -877383774:
                    if (scheme.equals("telnet")) {
                        connectionRemoteProperties = new TelnetProperties();
                        break;
                    }
                    break;
                case 114184:
                    if (scheme.equals("ssh")) {
                        connectionRemoteProperties = new SshProperties();
                        break;
                    }
                    break;
                case 3357559:
                    if (scheme.equals("mosh")) {
                        SshProperties sshProperties = new SshProperties();
                        sshProperties.setUseMosh(true);
                        connectionRemoteProperties = sshProperties;
                        break;
                    }
                    break;
            }
        }
        if (connectionRemoteProperties != null) {
            connectionRemoteProperties.setPort(port);
            connectionRemoteProperties.setIdentity(identity);
            // A mosh entry is stored as an SSH config with mosh switched on, plus a new Telnet
            // config with no port or identity set here.
            if (Intrinsics.areEqual(connectionUri.getScheme(), "mosh")) {
                activeConnection.setConfig(ConnectionType.ssh, connectionRemoteProperties);
                activeConnection.setConfig(ConnectionType.telnet, new TelnetProperties());
            } else {
                // ssh and telnet map to their connection type through the scheme name.
                activeConnection.setConfig(ConnectionType.getConnectionType(connectionUri.getScheme()), connectionRemoteProperties);
            }
        } else {
            // No known scheme: offer both SSH and Telnet on the given port, or on their default ports
            SshProperties sshProperties = new SshProperties();
            sshProperties.setUseMosh(false);
            // URI.getPort returns -1 when no port was given, hence the > 0 test. For example,
            // host:2222 gives both protocols port 2222, while plain host gives SSH 22 and Telnet
            // 23.
            sshProperties.setPort(connectionUri.getPort() > 0 ? connectionUri.getPort() : 22);
            sshProperties.setIdentity(identity);
            activeConnection.setConfig(ConnectionType.ssh, sshProperties);
            TelnetProperties telnetProperties = new TelnetProperties();
            telnetProperties.setPort(connectionUri.getPort() > 0 ? connectionUri.getPort() : 23);
            telnetProperties.setIdentity(identity);
            activeConnection.setConfig(ConnectionType.telnet, telnetProperties);
        }
        // Every connection built here is tagged with the quick connect origin.
        activeConnection.setConnectionOrigin(Avo.ConnectionOrigin.QUICK_CONNECT);
        return activeConnection;
    }

    private final URI parseUri(String str) {
        try {
            // Turns "host -p port" into "host:port"
            return URI.create(StringsKt.trim(new Regex(" -p ?").replace(str, ":")).toString());
        } catch (Exception ex) {
            return null;
        }
    }

    private final String appendSpace(String str) {
        return str + " ";
    }

    private final int getDefaultPort(URI uri) {
        // ssh and mosh default to 22 and every other scheme to 23; an explicit port in the URI
        // overrides either.
        boolean usesTelnetPort = !Intrinsics.areEqual(uri.getScheme(), "ssh") && !Intrinsics.areEqual(uri.getScheme(), "mosh");
        int defaultPort = usesTelnetPort ? 23 : 22;

        if (uri.getPort() > 0) {
            return uri.getPort();
        }
        return defaultPort;
    }

    private final String ensureScheme(String str) {
        for (String part : SUPPORTED_SCHEMES) {
            if (StringsKt.startsWith(str,  appendSpace(part), false))
                return new Regex("\\s+").replaceFirst(str, "://");
        }
        return "none://" + str;
    }

    private final URI resolveUri(String str) {
        String ensureSheme = ensureScheme(str);
        URI parsedUri = parseUri(ensureSheme);
        // The URI is rejected if it is null, lacks a host, its text contains a space, or it fails
        // ConnectionUris.isValidSshUri.
        boolean isInvalidUri = parsedUri == null || TextUtils.isEmpty(parsedUri.getHost()) || StringsKt.contains(parsedUri.toString(), " ", false) || !ConnectionUris.isValidSshUri(parsedUri);
        // Fall back to reading the input as a "telnet [-l user] host [port]" command
        if ((parsedUri == null || TextUtils.isEmpty(parsedUri.getHost()) || isInvalidUri || !ConnectionUris.isValidSshUri(parsedUri)) && StringsKt.startsWith(ensureSheme, "telnet", false)) {
            parsedUri = parseTelnetCommand(str);
        }
        if (parsedUri == null || TextUtils.isEmpty(parsedUri.getHost()))
            return null;
        return parsedUri;
    }

    private final URI parseTelnetCommand(String str) {
        try {
            // Splits the original text on whitespace and branches on the token count; the first
            // token is not checked here.
            List list = new Regex("\\s+").split(str, 0);
            int size = list.size();
            // "telnet host" gives port 23 and no user.
            if (size == 2) {
                return ConnectionUris.telnetUri((String) list.get(1), null, 23);
            }
            // "telnet host 2323" takes the third token as the port; a non-number throws and yields
            // null.
            if (size == 3) {
                String port = (String) list.get(2);
                return ConnectionUris.telnetUri((String) list.get(1), null, Integer.parseInt(port));
            } else if (size == 4) {
                String opt = (String) list.get(1);
                boolean isLoginOpt = Intrinsics.areEqual(StringsKt.trim(opt).toString(), "-l");
                if (!isLoginOpt) {
                    return null;
                }
                String user = (String) list.get(2);
                String host = (String) list.get(3);
                return ConnectionUris.telnetUri(host, user, 23);
            } else if (size != 5) {
                return null;
            } else {
                String opt = (String) list.get(1);
                boolean isLoginOpt = Intrinsics.areEqual(StringsKt.trim(opt).toString(), "-l");
                if (!isLoginOpt) {
                    return null;
                }
                String user = (String) list.get(2);
                String host = (String) list.get(3);
                String port = (String) list.get(4);
                return ConnectionUris.telnetUri(host, user, Integer.parseInt(port));
            }
        } catch (Exception ex) {
            return null;
        }
    }

    public static final class Companion {


        private Companion() {
        }
    }
}
