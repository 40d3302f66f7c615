/*
 * Boxes one byte and treats it as an unsigned value from 0 to 255. The instance methods hand the
 * raw byte to static helpers. compareTo and toString mask with 255, so negative Java bytes sort
 * and print above 127.
 */
package values;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UByte implements Comparable {
    public static final a_2 b = new a_2(null);
    private final byte a;

    private UByte(byte value) {
        this.a = value;
    }

    public static final UByte b(byte value) {
        return new UByte(value);
    }

    public boolean equals(Object obj) {
        return g(this.a, obj);
    }

    public int hashCode() {
        return j(this.a);
    }

    public String toString() {
        return k(this.a);
    }

    public final byte l() {
        return this.a;
    }

    public static final class a_2 {
        public a_2(DefaultConstructorMarker marker) {
            this();
        }

        private a_2() {
        }
    }

    public int compareTo(Object obj) {
        byte other = ((UByte) obj).l();
        // Masking makes the comparison unsigned. For example, byte -1 becomes 255 and compares
        // greater than byte 1.
        return Intrinsics.compare(l() & 255, other & 255);
    }

    public static byte d(byte value) {
        return value;
    }

    public static boolean g(byte value, Object obj) {
        if (!(obj instanceof UByte)) {
            return false;
        }
        // Comparing the raw bytes gives the same answer as comparing unsigned values, because each
        // byte maps to exactly one unsigned value.
        return value == ((UByte) obj).l();
    }

    public static int j(byte value) {
        return Byte.hashCode(value);
    }

    public static String k(byte value) {
        // For example, byte -128 prints as 128.
        return String.valueOf(value & 255);
    }
}
