/*
 * A stateless one-argument Kotlin function shared as INSTANCE: invoke casts its argument to
 * Fragment, passes it to consumeFragment, which ignores it, and returns Unit.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ConsumeFragmentLambda extends Lambda implements Function1 {
    public static final ConsumeFragmentLambda INSTANCE = new ConsumeFragmentLambda();

    public ConsumeFragmentLambda() {
        super(1);
    }

    // The hosted fragment needs no update.
    public final void consumeFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        consumeFragment((Fragment) obj);
        return Unit.INSTANCE;
    }
}
