/*
 * Supplies one shared Function1 that accepts a Fragment and returns Unit without touching it;
 * DynamicRuleContent hands it to AndroidFragment.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FragmentNoOpCallback extends Lambda implements Function1 {
    public static final FragmentNoOpCallback INSTANCE = new FragmentNoOpCallback();

    public FragmentNoOpCallback() {
        super(1);
    }

    public final void consumeFragment(Fragment fragment) {
        // The hosted fragment needs no extra setup.
    }

    @Override
    public Object invoke(Object fragment) {
        // An argument that is not a Fragment fails this cast with ClassCastException.
        consumeFragment((Fragment) fragment);
        return Unit.INSTANCE;
    }
}
