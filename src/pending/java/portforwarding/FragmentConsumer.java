package portforwarding;

import androidx.fragment.app.Fragment;

import aw.u_2;

import lv.m0_2;

import zv.l_2;

/**
 * Configurator passed to the fragment host.
 */
public final class FragmentConsumer extends u_2 implements l_2 {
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
      return m0_2.a;
   }
}
