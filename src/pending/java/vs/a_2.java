package vs;

import os.g1_2;
import os.o0_2;

/**
 * Forwards b, c and d to the object returned by f(); subclasses supply it and override only what
 * they change.
 */
public abstract class a_2 extends o0_2 {
   protected abstract o0_2 f();

   @Override
   public boolean b() {
      return this.f().b();
   }

   @Override
   public void c(g1_2 value) {
      this.f().c(value);
   }

   @Override
   public void d(o0_2.g_2 value) {
      this.f().d(value);
   }

   @Override
   public String toString() {
      return kf.g_2.b(this).d("delegate", this.f()).toString();
   }
}
