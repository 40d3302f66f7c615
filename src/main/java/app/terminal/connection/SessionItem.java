/*
 * Represents the entries of a session list in three kinds: terminal, SFTP and port forwarding
 * sessions. Each kind builds a string key from its own prefix and a session id. Each also supplies
 * value-style equality, hashing and a text form over its own fields, and keeps its own selection
 * flag. The private base constructor means only classes nested here can extend it.
 */
package app.terminal.connection;

import com.server.auditor.ssh.client.navigation.ui.compose.viewmodels.ConnectionStyle;
import com.server.auditor.ssh.client.ssh.terminal.TypedSessionId;
import portforwarding.PortForwardingType;

import java.util.Objects;

public abstract class SessionItem {
    private final boolean isSelected;

    private SessionItem(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Identifies the item by kind prefix and session id, so selecting or deselecting an item keeps
     * its key while changing its equality.
     */
    public abstract String getKey();

    public static final class TerminalItem extends SessionItem {
        private final ConnectionStyle connectionStyle;
        /**
         * The selection flag read by isSelected(); the constructor passes false to the base class
         * separately.
         */
        private final boolean isSelected;

        public TerminalItem(ConnectionStyle connectionStyle, boolean isSelected) {
            super(false);
            this.connectionStyle = connectionStyle;
            this.isSelected = isSelected;
        }

        public ConnectionStyle getConnectionStyle() {
            return connectionStyle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public String getKey() {
            // The prefix is the connection type's constant name: a type constant X with session id
            // 5 gives "X#5".
            return connectionStyle.getConnection().getConnectionType().name() + "#" + connectionStyle.getConnection().getSessionId();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TerminalItem)) {
                return false;
            }
            TerminalItem other = (TerminalItem) obj;
            // Both the style and the flag must match, so the same session selected and unselected
            // are unequal.
            return Objects.equals(connectionStyle, other.connectionStyle) && isSelected == other.isSelected;
        }

        @Override
        public int hashCode() {
            // Combines the style hash and the flag with a multiplier of 31, over the same fields
            // that equals compares.
            return connectionStyle.hashCode() * 31 + Boolean.hashCode(isSelected);
        }

        @Override
        public String toString() {
            return "TerminalConnection(connectionStyle=" + connectionStyle + ", isSelected=" + isSelected + ")";
        }
    }

    public static final class SftpItem extends SessionItem {
        private final ConnectionStyle connectionStyle;
        private final boolean isSelected;

        public SftpItem(ConnectionStyle connectionStyle, boolean isSelected) {
            super(false);
            this.connectionStyle = connectionStyle;
            this.isSelected = isSelected;
        }

        public ConnectionStyle getConnectionStyle() {
            return connectionStyle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public String getKey() {
            // The connection type plays no part here, so any SFTP item with session id 5 gives
            // "SFTP#5".
            return "SFTP#" + connectionStyle.getConnection().getSessionId();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SftpItem)) {
                return false;
            }
            SftpItem other = (SftpItem) obj;
            return Objects.equals(connectionStyle, other.connectionStyle) && isSelected == other.isSelected;
        }

        @Override
        public int hashCode() {
            return connectionStyle.hashCode() * 31 + Boolean.hashCode(isSelected);
        }

        @Override
        public String toString() {
            return "SftpConnection(connectionStyle=" + connectionStyle + ", isSelected=" + isSelected + ")";
        }
    }

    public static final class PortForwardingItem extends SessionItem {
        private final TypedSessionId.PortForwarding sessionId;
        private final String title;
        private final String subtitle;
        private final PortForwardingType portForwardingType;
        private final boolean isSelected;

        public PortForwardingItem(TypedSessionId.PortForwarding sessionId, String title, String subtitle, PortForwardingType portForwardingType, boolean isSelected) {
            super(false);
            this.sessionId = sessionId;
            this.title = title;
            this.subtitle = subtitle;
            this.portForwardingType = portForwardingType;
            this.isSelected = isSelected;
        }

        public TypedSessionId.PortForwarding getSessionId() {
            return sessionId;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public boolean isSelected() {
            return isSelected;
        }

        @Override
        public String getKey() {
            // Relies on the session id's own toString, so the form of the key depends on that
            // type.
            return "Port forwarding#" + sessionId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PortForwardingItem)) {
                return false;
            }
            PortForwardingItem other = (PortForwardingItem) obj;
            // All five fields must match, and the forwarding type is compared by identity.
            if (!Objects.equals(sessionId, other.sessionId)) {
                return false;
            }
            if (!Objects.equals(title, other.title)) {
                return false;
            }
            if (!Objects.equals(subtitle, other.subtitle)) {
                return false;
            }
            if (portForwardingType != other.portForwardingType) {
                return false;
            }
            return isSelected == other.isSelected;
        }

        @Override
        public int hashCode() {
            // Folds the five fields in the order equals checks them, with a multiplier of 31; a
            // null id, title, subtitle or type makes this throw.
            return (((sessionId.hashCode() * 31 + title.hashCode()) * 31 + subtitle.hashCode()) * 31
                    + portForwardingType.hashCode()) * 31 + Boolean.hashCode(isSelected);
        }

        @Override
        public String toString() {
            return "PortForwardingConnection(sessionId=" + sessionId + ", title=" + title + ", subtitle=" + subtitle
                    + ", portForwardingType=" + portForwardingType + ", isSelected=" + isSelected + ")";
        }
    }

    /**
     * Has no members, and the private constructor leaves the static instance below as the only
     * one.
     */
    public static final class Companion {
        private Companion() {
            // Prevent instantiation
        }
    }

    public static final Companion companion = new Companion();
}
