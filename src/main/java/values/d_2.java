package values;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The scope that runs a deep-recursive block: each recursive call a() suspends the caller and
 * b() runs the calls one after another in a loop, so the recursion needs no stack depth.
 */
final class d_2 extends c_2 implements Continuation {
    private final Function3 function;
    private Object value;
    private Continuation cont;
    private Object result = b_2.a();

    d_2(Function3 function, Object value) {
        super((DefaultConstructorMarker) null);
        this.function = function;
        this.value = value;
        this.cont = this;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The outermost call has ended: the loop stops with its result. */
    @Override
    public void resumeWith(Object result) {
        this.cont = null;
        this.result = result;
    }

    @Override
    public Object a(Object value, Continuation continuation) {
        this.cont = continuation;
        this.value = value;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public final Object b() {
        while (true) {
            Object result = this.result;
            Continuation cont = this.cont;
            if (cont == null) {
                ResultKt.throwOnFailure(result);
                return result;
            }
            if (result == b_2.a()) {
                Object r;
                try {
                    r = function.invoke(this, value, cont);
                } catch (Throwable e) {
                    cont.resumeWith(ResultKt.createFailure(e));
                    continue;
                }
                if (r != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    cont.resumeWith(r);
                }
            } else {
                this.result = b_2.a();
                cont.resumeWith(result);
            }
        }
    }
}
