/*
 * Provides one shared, stateless one-argument function that takes a Fragment, does nothing with it
 * and returns Unit; invoke casts its argument to Fragment first, so any other type fails with
 * ClassCastException.
 */
package portforwarding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class FragmentConsumer extends Lambda implements Function1 {
   public static final FragmentConsumer INSTANCE = new FragmentConsumer();

   public FragmentConsumer() {
      super(1);
   }

   // The hosted fragment needs no extra configuration.
   public final void accept(Fragment fragment) {
   }

   @Override
   public Object invoke(Object fragment) {
      this.accept((Fragment) fragment);
      return Unit.INSTANCE;
   }
}
