/*
 * Immutable, serializable holder of three nullable values with value-based equality. a, b and c
 * return the fields in order, and d, e and f return the same three fields again. equals compares
 * each pair with Intrinsics.areEqual, so two nulls match, and toString prints the values as (a, b,
 * c).
 */
package values;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Triple implements Serializable {
    private final Object a;
    private final Object b;
    private final Object c;

    public Triple(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public final Object a() {
        return this.a;
    }

    public final Object b() {
        return this.b;
    }

    public final Object c() {
        return this.c;
    }

    public final Object d() {
        return this.a;
    }

    public final Object e() {
        return this.b;
    }

    public final Object f() {
        return this.c;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) obj;
        return Intrinsics.areEqual(this.a, triple.a) && Intrinsics.areEqual(this.b, triple.b) && Intrinsics.areEqual(this.c, triple.c);
    }

    public int hashCode() {
        Object obj = this.a;
        int i = 0;
        // The hash is (h(a)*31 + h(b))*31 + h(c), with null hashing to 0. For example, hashes 1, 2
        // and 3 give (31 + 2)*31 + 3 = 1026.
        int iHashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.b;
        int iHashCode2 = (iHashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.c;
        if (obj3 != null) {
            i = obj3.hashCode();
        }
        return iHashCode2 + i;
    }

    public String toString() {
        return "(" + this.a + ", " + this.b + ", " + this.c + ")";
    }
}
