/*
 * Caches the coroutine-suspended marker from IntrinsicsKt when the class loads and returns it from
 * a. b builds a d_2 from the wrapper's Function3 and the value, then returns the result of that
 * d_2's b.
 */
package values;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public abstract class b_2 {
    private static final Object a;

    static {
        Result.Companion companion = Result.Companion;
        a = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public static final Object a() {
        return a;
    }

    public static final Object b(a_2 function, Object value) {
        // A null wrapper is rejected with an exception before any d_2 is built.
        Intrinsics.checkNotNullParameter(function, "<this>");
        return new d_2(function.a(), value).b();
    }
}
