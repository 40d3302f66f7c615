/*
 * Builds the options list for a context menu over one or more selected sessions. The items offered
 * depend on the session kind, its connection type and whether the connection already has a host
 * id.
 */
package app.session2;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.valmenex.termius.libtermius.wrappers.SessionManager;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.models.connections.Connection;
import com.server.auditor.ssh.client.models.connections.ConnectionType;
import com.server.auditor.ssh.client.navigation.ui.compose.OptionsItem.OptionsItemData;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;

import app.session3.SftpConnectionHolder;

import java.util.List;

public final class ContextMenuBuilder {
    public static final Companion Companion = new Companion(null);
    /**
     * Used only to find the connection behind a single selected terminal or SFTP session.
     */
    private final SessionManager sessionManager;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public ContextMenuBuilder(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        this.sessionManager = sessionManager;
    }

    // Menu item ids: 1822129158 add host, 1194479747 connect, -1414504400 close connection
    public final List buildMenuItems(List list) {
        Connection activeConnection;
        // Any selection size other than one, including an empty list, yields a menu holding only
        // the close item.
        Intrinsics.checkNotNullParameter(list, "connectionIds");
        Context context = TermiusApplication.G();
        if (list.size() != 1) {
            List items = CollectionsKt.createListBuilder();
            String closeConnection = context.getString(R.string.close_connection);
            Intrinsics.checkNotNullExpressionValue(closeConnection, "getString(...)");
            items.add(new OptionsItemData(-1414504400, closeConnection, Integer.valueOf(R.drawable.ic_disconnect)));
            return CollectionsKt.build(items);
        }
        TypedSessionId typedSessionId = (TypedSessionId) CollectionsKt.first(list);
        // Port-forwarding sessions get no connection lookup. The flag is kept so that they are
        // later excluded from the add-host and connect items.
        boolean isPortForwarding = typedSessionId instanceof TypedSessionId.PortForwarding;
        if (typedSessionId instanceof TypedSessionId.Terminal) {
            activeConnection = this.sessionManager.getActiveConnection(typedSessionId.getSessionId());
        } else if (typedSessionId instanceof TypedSessionId.Sftp) {
            SftpConnectionHolder libTermiusSftpSession = this.sessionManager.getLibTermiusSftpSession(typedSessionId.getSessionId());
            activeConnection = libTermiusSftpSession != null ? libTermiusSftpSession.getConnection() : null;
        } else {
            // Kinds other than Terminal and Sftp have no connection here, so a null falls through
            // to the host check below.
            activeConnection = null;
        }
        List items = CollectionsKt.createListBuilder();
        // Serial, local and port-forwarding sessions offer only the close item.
        if (!(typedSessionId.getConnectionType() == ConnectionType.serial || typedSessionId.getConnectionType() == ConnectionType.local || isPortForwarding)) {
            // Add host appears when there is no connection or its host id is null. A Terminal ssh
            // session with no host id gives add host, connect, close; with a host id it gives
            // connect, close.
            if ((activeConnection != null ? activeConnection.getHostId() : null) == null) {
                String addHost = context.getString(R.string.add_host);
                Intrinsics.checkNotNullExpressionValue(addHost, "getString(...)");
                items.add(new OptionsItemData(1822129158, addHost, Integer.valueOf(R.drawable.ic_add_to_hosts)));
            }
            String connect = context.getString(R.string.connect);
            Intrinsics.checkNotNullExpressionValue(connect, "getString(...)");
            items.add(new OptionsItemData(1194479747, connect, Integer.valueOf(R.drawable.ic_clone_connection)));
        }
        // Close is appended last in every single-selection case, so the list is never empty.
        String closeConnection = context.getString(R.string.close_connection);
        Intrinsics.checkNotNullExpressionValue(closeConnection, "getString(...)");
        items.add(new OptionsItemData(-1414504400, closeConnection, Integer.valueOf(R.drawable.ic_disconnect)));
        return CollectionsKt.build(items);
    }
}
