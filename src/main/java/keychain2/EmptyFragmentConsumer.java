/*
 * Supplies the do-nothing update callback given to AndroidFragment. invoke casts its argument to
 * Fragment and calls consume, which ignores it, then returns Unit. A single shared INSTANCE is
 * used.
 */
package keychain2;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// No-op update callback for the hosted fragment.
public final class EmptyFragmentConsumer extends Lambda implements Function1 {
    public static final EmptyFragmentConsumer INSTANCE = new EmptyFragmentConsumer();

    public EmptyFragmentConsumer() {
        super(1);
    }

    public final void consume(Fragment fragment) {
    }

    @Override
    public Object invoke(Object o) {
        consume((Fragment) o);
        return Unit.INSTANCE;
    }
}
