/*
 * Models error kinds as singleton subclasses of an abstract base that stores a readable label.
 * Each nested kind has a private constructor that passes its label up through the public marker
 * constructor, and it exposes its single object as INSTANCE. Callers read the label with getName,
 * while toString returns the class-style name, so the two strings can differ. Each kind's equality
 * is by subclass type, and each kind hashes to a fixed constant.
 */
package app.crash;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ErrorType {

    /**
     * Companion has no members; this field only holds its one instance.
     */
    public static final Companion INSTANCE = new Companion((DefaultConstructorMarker) null);

    private final String name;

    /**
     * The marker argument is ignored; this constructor only forwards the name to the private one,
     * and every nested kind here calls it with a null marker.
     */
    public ErrorType(String str, DefaultConstructorMarker marker) {
        this(str);
    }

    private ErrorType(String str) {
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * getName returns the label passed below, while toString returns "ClearingMelsaLiaData", so
     * labels and logged class names do not match for this kind.
     */
    public static final class ClearingMelsaLiaData extends ErrorType {
        public static final ClearingMelsaLiaData INSTANCE = new ClearingMelsaLiaData();

        private ClearingMelsaLiaData() {
            super("Clearing SSH ID data", (DefaultConstructorMarker) null);
        }

        /**
         * Equality is by type rather than identity, so it matches any ClearingMelsaLiaData object;
         * the fixed hash code below keeps equal objects hashing alike.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ClearingMelsaLiaData) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return 246493290;
        }

        @Override
        public String toString() {
            return "ClearingMelsaLiaData";
        }
    }

    /**
     * Holds no state or methods; its public marker constructor only delegates to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final class Cryptor extends ErrorType {
        public static final Cryptor INSTANCE = new Cryptor();

        private Cryptor() {
            super("Cryptor", (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Cryptor) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return 904541731;
        }

        @Override
        public String toString() {
            return "Cryptor";
        }
    }

    public static final class Deserialization extends ErrorType {
        public static final Deserialization INSTANCE = new Deserialization();

        private Deserialization() {
            super("Deserialization", (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Deserialization) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return -173042335;
        }

        @Override
        public String toString() {
            return "Deserialization";
        }
    }

    public static final class OrphanedEntity extends ErrorType {
        public static final OrphanedEntity INSTANCE = new OrphanedEntity();

        private OrphanedEntity() {
            // The label has a space ("Orphaned Entity") but toString gives "OrphanedEntity", so
            // code that matches on strings must choose the right one.
            super("Orphaned Entity", (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof OrphanedEntity) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return -1243475112;
        }

        @Override
        public String toString() {
            return "OrphanedEntity";
        }
    }

    public static final class Serialization extends ErrorType {
        public static final Serialization INSTANCE = new Serialization();

        private Serialization() {
            super("Serialization", (DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Serialization) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return -281512766;
        }

        @Override
        public String toString() {
            return "Serialization";
        }
    }
}
