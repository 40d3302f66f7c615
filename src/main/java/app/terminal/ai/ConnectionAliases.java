/*
 * Chooses a display name for an active connection. A non-empty alias wins. Otherwise, a connection
 * with a URI is named by the application's localized local-alias hint if it is local, or by the
 * URI authority if it is not. Without a URI, the caller's fallback is used only when the
 * connection has a host id, with a null fallback giving the empty string. A connection with
 * neither a host id nor a URI always gets the empty string.
 */
package app.terminal.ai;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.models.ActiveConnection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;

import java.net.URI;

public abstract class ConnectionAliases {

    public static final String getConnectionAlias(ActiveConnection connection, String fallback) {
        Intrinsics.checkNotNullParameter(connection, "<this>");

        CharSequence alias = connection.getAlias();
        if (alias != null && alias.length() != 0) {
            // The alias is read a second time; if that read comes back null, the empty string is
            // returned.
            String aliasText = connection.getAlias();
            if (aliasText == null) {
                return "";
            }

            return aliasText;
        } else if (connection.getHostId() != null) {
            URI uri = connection.getUri();
            if (uri != null) {
                String result;
                if (connection.getType() == ConnectionType.local) {
                    result = TermiusApplication.G().getString(R.string.local_alias_hint);
                    Intrinsics.checkNotNull(result);
                } else {
                    // A URI with no authority part makes checkNotNull throw instead of returning
                    // null.
                    result = uri.getAuthority();
                    Intrinsics.checkNotNull(result);
                }

                return result;
            } else {
                // Saved hosts without a URI fall back to the caller's value.
                if (fallback == null) {
                    return "";
                }

                return fallback;
            }
        } else {
            // Without a host id the fallback is ignored, so a missing URI yields "".
            URI uri = connection.getUri();
            String result;
            if (uri != null) {
                if (connection.getType() == ConnectionType.local) {
                    result = TermiusApplication.G().getString(R.string.local_alias_hint);
                    Intrinsics.checkNotNull(result);
                } else {
                    result = uri.getAuthority();
                    Intrinsics.checkNotNull(result);
                }
            } else {
                result = "";
            }

            return result;
        }
    }
}
