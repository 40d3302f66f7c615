package keychain2;

import androidx.fragment.app.Fragment;

import aw.Lambda;

import lv.Unit;

import zv.Function1;

/**
 * A single shared no-op callback, so each recomposition passes the same instance to the fragment
 * host.
 */
public final class EmptyFragmentCallback extends Lambda implements Function1 {
    public static final EmptyFragmentCallback instance = new EmptyFragmentCallback();

    public EmptyFragmentCallback() {
        super(1);
    }

    // The hosted fragment needs no further setup.
    public final void handleFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object obj) {
        handleFragment((Fragment) obj);
        return Unit.a;
    }
}
