/*
 * Models the two actions the logs screen can be told to perform, CloseScreen and
 * OpenAuthenticationFlow. Each is a singleton subclass with class-based equals, a fixed hash and
 * its name as toString.
 */
package app.sessionlog;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LogsScreenAction {
    /**
     * The marker argument is ignored and may be null; this public constructor only forwards to the
     * private one, and both nested singletons reach it through super(null).
     */
    public LogsScreenAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class CloseScreen extends LogsScreenAction {
        public static final CloseScreen INSTANCE = new CloseScreen();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof CloseScreen;
        }

        public int hashCode() {
            return 666753326;
        }

        public String toString() {
            return "CloseScreen";
        }

        private CloseScreen() {
            super(null);
        }
    }

    public static final class OpenAuthenticationFlow extends LogsScreenAction {
        public static final OpenAuthenticationFlow INSTANCE = new OpenAuthenticationFlow();

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return other instanceof OpenAuthenticationFlow;
        }

        public int hashCode() {
            return 1381968070;
        }

        public String toString() {
            return "OpenAuthenticationFlow";
        }

        private OpenAuthenticationFlow() {
            super(null);
        }
    }

    private LogsScreenAction() {
    }
}
