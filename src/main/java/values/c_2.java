package values;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;

/**
 * Only the DefaultConstructorMarker marker constructor is public, and subclasses supply a.
 */
public abstract class c_2 {
    public c_2(DefaultConstructorMarker marker) {
        this();
    }

    public abstract Object a(Object value, Continuation continuation);

    private c_2() {
    }
}
