package portforwarding;

import androidx.fragment.app.Fragment;

import aw.Lambda;

import lv.Unit;

import zv.Function1;

/**
 * Fragment callback that takes no action. It is a shared singleton, so its identity is stable for
 * Compose.
 */
public final class NoOpFragmentCallback extends Lambda implements Function1 {
    public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();
    public NoOpFragmentCallback() {
        super(1);
    }

    public final void consumeFragment(Fragment it) {
    }

    @Override
    public Object invoke(Object obj) {
        consumeFragment((Fragment) obj);
        return Unit.a;
    }
}
