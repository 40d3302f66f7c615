/*
 * Models which kind of connection is current as a closed set of variants, each carrying a host id
 * and a flag for whether it is the last connection. The private constructor lets only the nested
 * classes extend it. Unknown is a singleton with a null host id and a false flag.
 * TerminalConnection, SftpConnection and PortForwardingConnection take both values from their
 * callers.
 */
package com.valmenex.termius.libtermius.wrappers;

public abstract class TypeOfCurrentConnection {
    private final Long hostId;
    private final boolean isLastConnection;

    private TypeOfCurrentConnection(boolean isLastConnection, Long hostId) {
        this.hostId = hostId;
        this.isLastConnection = isLastConnection;
    }

    public Long getHostId() {
        return hostId;
    }

    public boolean isLastConnection() {
        return isLastConnection;
    }

    public static final class Unknown extends TypeOfCurrentConnection {
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super(false, null);
        }

        /**
         * Every Unknown equals every other, and hashCode returns a constant, so the two stay
         * consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Unknown)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return 789863007;
        }

        @Override
        public String toString() {
            return "Unknown";
        }
    }

    /**
     * The three value-carrying variants do not override equals, so two instances with the same
     * host id and flag are still unequal under equals.
     */
    public static final class TerminalConnection extends TypeOfCurrentConnection {
        public TerminalConnection(boolean isLastConnection, Long hostId) {
            super(isLastConnection, hostId);
        }
    }

    public static final class SftpConnection extends TypeOfCurrentConnection {
        public SftpConnection(boolean isLastConnection, Long hostId) {
            super(isLastConnection, hostId);
        }
    }

    public static final class PortForwardingConnection extends TypeOfCurrentConnection {
        public PortForwardingConnection(boolean isLastConnection, Long hostId) {
            super(isLastConnection, hostId);
        }
    }

}
