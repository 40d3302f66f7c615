package values;

import aw.Intrinsics;

public abstract class b_2 {
    private static final Object a;

    static {
        w_2.a_2 companion = w_2.b;
        a = w_2.b(rv.b_2.f());
    }

    public static final Object a() {
        return a;
    }

    /**
     * Creates a new d_2 from the function's block and the value on every call.
     */
    public static final Object b(a_2 function, Object value) {
        Intrinsics.g(function, "<this>");
        return new d_2(function.a(), value).b();
    }
}
