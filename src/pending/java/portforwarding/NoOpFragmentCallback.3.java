package portforwarding;

import androidx.fragment.app.Fragment;

import aw.Lambda;

import lv.Unit;

import zv.Function1;

/**
 * A shared instance for AndroidFragment's onUpdate callback that does nothing with the created
 * fragment.
 */
public final class NoOpFragmentCallback extends Lambda implements Function1 {
   public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

   public NoOpFragmentCallback() {
      super(1);
   }

   // The hosted fragment needs no further setup.
   public final void onFragment(Fragment fragment) {
   }

   @Override
   public Object invoke(Object fragment) {
      this.onFragment((Fragment) fragment);
      return Unit.INSTANCE;
   }
}
