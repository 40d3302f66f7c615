/*
 * Boxes one int and treats it as an unsigned 32-bit value. The instance methods delegate to static
 * helpers on the raw int. Equality and hash use the raw bits, ordering goes through
 * UnsignedKt.uintCompare, and toString widens the value to long before printing.
 */
package values;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.UnsignedKt;

public final class UInt implements Comparable {
    public static final a_2 b = new a_2(null);
    private final int a;

    private UInt(int value) {
        this.a = value;
    }

    public static final UInt b(int value) {
        return new UInt(value);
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

    public final int l() {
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
        int other = ((UInt) obj).l();
        // Ordering is delegated to UnsignedKt.uintCompare on the raw int values.
        return UnsignedKt.uintCompare(l(), other);
    }

    public static int d(int value) {
        return value;
    }

    public static boolean g(int value, Object obj) {
        if (!(obj instanceof UInt)) {
            return false;
        }
        // Comparing the raw ints gives the same answer as comparing unsigned values, since both
        // views share the same 32 bits.
        return value == ((UInt) obj).l();
    }

    public static int j(int value) {
        return Integer.hashCode(value);
    }

    public static String k(int value) {
        // The int is widened to long and masked to its low 32 bits, so it always prints as
        // non-negative. For example, int -1 prints as 4294967295.
        return String.valueOf(value & 4294967295L);
    }
}
