package vs;

import java.util.concurrent.ScheduledExecutorService;

import os.k1_2;
import os.o0_2;

/**
 * Forwards every method to the object returned by g(). Subclasses override individual calls to add
 * behaviour.
 */
public abstract class b_2 extends o0_2.d_2 {
   protected abstract o0_2.d_2 g();

   @Override
   public o0_2.h_2 a(o0_2.b_2 value) {
      return this.g().a(value);
   }

   @Override
   public os.f_2 b() {
      return this.g().b();
   }

   @Override
   public ScheduledExecutorService c() {
      return this.g().c();
   }

   @Override
   public k1_2 d() {
      return this.g().d();
   }

   @Override
   public void e() {
      this.g().e();
   }

   @Override
   public String toString() {
      return kf.g_2.b(this).d("delegate", this.g()).toString();
   }
}
