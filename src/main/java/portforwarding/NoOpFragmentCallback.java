/*
 * Offers one shared Function1 instance, INSTANCE, whose invoke casts its argument to Fragment and
 * returns Unit without acting on it; an argument that is not a Fragment fails the cast with
 * ClassCastException.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Fragment update callback that leaves the fragment untouched.
public final class NoOpFragmentCallback extends Lambda implements Function1 {
   public static final NoOpFragmentCallback INSTANCE = new NoOpFragmentCallback();

   public NoOpFragmentCallback() {
      super(1);
   }

   public final void acceptFragment(Fragment fragment) {
   }

   @Override
   public Object invoke(Object fragment) {
      this.acceptFragment((Fragment)fragment);
      return Unit.INSTANCE;
   }
}
