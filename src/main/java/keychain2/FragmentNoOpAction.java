/*
 * Acts as a stateless Function1 singleton that receives a Fragment and leaves it unchanged,
 * returning Unit.
 */
package keychain2;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FragmentNoOpAction extends Lambda implements Function1 {
    public static final FragmentNoOpAction INSTANCE = new FragmentNoOpAction();

    public FragmentNoOpAction() {
        super(1);
    }

    public final void onFragmentAttached(Fragment fragment) {
        // Nothing to update on the hosted fragment.
    }

    @Override
    public Object invoke(Object obj) {
        // The cast makes any argument that is not a Fragment throw ClassCastException before the
        // empty body runs.
        onFragmentAttached((Fragment) obj);
        return Unit.INSTANCE;
    }
}
