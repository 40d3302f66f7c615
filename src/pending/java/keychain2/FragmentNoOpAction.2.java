package keychain2;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Fragment update callback that leaves the embedded fragment unchanged after creation.
 */
public final class FragmentNoOpAction extends Lambda implements Function1 {
    public static final FragmentNoOpAction INSTANCE = new FragmentNoOpAction();

    public FragmentNoOpAction() {
        super(1);
    }

    // The created fragment needs no further setup.
    public final void onFragmentReady(Fragment fragment) {}

    @Override
    public Object invoke(Object fragment) {
        onFragmentReady((Fragment) fragment);
        return Unit.INSTANCE;
    }
}
