/*
 * Models whether a connection is hidden or visible and, for a visible one, which analytics origin
 * it carries. Hidden is used through one shared instance, while Visible equality and hashing
 * depend only on the origin.
 */
package app.terminal.connection;

import com.server.auditor.ssh.client.utils.analytics.Avo;

public interface ConnectionVisibility {
    final class Hidden implements ConnectionVisibility {
        public static final Hidden instance = new Hidden();

        private Hidden() {
            // Prevent instantiation
        }

        @Override
        public boolean equals(Object obj) {
            // Any Hidden counts as equal, and the private constructor leaves the shared instance
            // as the only one.
            return this == obj || obj instanceof Hidden;
        }

        @Override
        public int hashCode() {
            return 680322817;
        }

        @Override
        public String toString() {
            return "Hidden";
        }
    }

    final class Visible implements ConnectionVisibility {
        private final Avo.ConnectionOrigin origin;

        public Visible(Avo.ConnectionOrigin origin) {
            this.origin = origin;
        }

        public Avo.ConnectionOrigin getOrigin() {
            return origin;
        }

        @Override
        public boolean equals(Object obj) {
            // Two Visible values are equal when they hold the identical origin reference.
            return this == obj || (obj instanceof Visible && origin == ((Visible) obj).origin);
        }

        @Override
        public int hashCode() {
            return origin.hashCode();
        }

        @Override
        public String toString() {
            return "Visible(origin=" + origin + ")";
        }
    }
}
