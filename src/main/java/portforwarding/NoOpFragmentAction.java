/*
 * A shared single-instance callback that takes a Fragment and does nothing; the screen passes it
 * to AndroidFragment, so the hosted fragment gets no update action.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFragmentAction extends Lambda implements Function1 {
    public static final NoOpFragmentAction INSTANCE = new NoOpFragmentAction();

    public NoOpFragmentAction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        onFragment((Fragment) obj);
        return Unit.INSTANCE;
    }

    public final void onFragment(Fragment fragment) {
    }
}
