/*
 * Represents log categories as singleton subclasses of an abstract base that keeps a lowercase
 * name. Each nested category passes its name through the public marker constructor and publishes
 * its single object as INSTANCE. getName returns the lowercase name, such as "debug", while
 * toString returns the capitalised class name, such as "Debug". Equality is by subclass type, and
 * each subclass hashes to a fixed constant.
 */
package app.crash;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LogCategory {

    private final String name;

    /**
     * Ignores the marker and forwards to the private constructor; the nested categories call it
     * with a null marker.
     */
    public LogCategory(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    /**
     * The name is stored as given, with no null check.
     */
    private LogCategory(String str) {
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    public static final class Debug extends LogCategory {
        public static final Debug INSTANCE = new Debug();

        private Debug() {
            super("debug", (DefaultConstructorMarker) null);
        }

        /**
         * Any object of the same subclass is equal, so comparing by equals or by identity gives
         * the same answer as long as only INSTANCE is used.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Debug) {
                return true;
            }
            return false;
        }

        /**
         * A constant hash keeps equal Debug objects hashing alike, so a category can serve as a
         * map key.
         */
        @Override
        public int hashCode() {
            return -682719391;
        }

        @Override
        public String toString() {
            return "Debug";
        }
    }

    public static final class Default extends LogCategory {
        public static final Default INSTANCE = new Default();

        private Default() {
            super("default", (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Default) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return 1039776719;
        }

        @Override
        public String toString() {
            return "Default";
        }
    }

    /**
     * Inside LogCategory the simple name Error means this nested class, so code here that needs
     * java.lang.Error must use the fully qualified name.
     */
    public static final class Error extends LogCategory {
        public static final Error INSTANCE = new Error();

        private Error() {
            super("error", (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Error) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return -681393386;
        }

        @Override
        public String toString() {
            return "Error";
        }
    }

    public static final class Info extends LogCategory {
        public static final Info INSTANCE = new Info();

        private Info() {
            super("info", (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Info) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return -576054816;
        }

        @Override
        public String toString() {
            return "Info";
        }
    }

    public static final class Navigation extends LogCategory {
        public static final Navigation INSTANCE = new Navigation();

        private Navigation() {
            super("navigation", (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Navigation) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return 1868206534;
        }

        @Override
        public String toString() {
            return "Navigation";
        }
    }
}
