package snippets;

import androidx.fragment.app.Fragment;

import aw.u_2;

import lv.m0_2;

import zv.l_2;

/**
 * A shared stateless callback passed to the fragment host.
 */
public final class FragmentNoOpCallback extends u_2 implements l_2 {
    public static final FragmentNoOpCallback INSTANCE;

    public FragmentNoOpCallback() {
        super(1);
    }

    // The hosted fragment needs no extra configuration.
    public final void consumeFragment(Fragment fragment) {
    }

    @Override
    public Object invoke(Object p1) {
        consumeFragment((Fragment) p1);
        return m0_2.a;
    }

    static {
        FragmentNoOpCallback fragmentNoOpCallback = new FragmentNoOpCallback();
        INSTANCE = fragmentNoOpCallback;
    }
}
