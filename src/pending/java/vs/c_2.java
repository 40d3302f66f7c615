package vs;

import java.util.List;

import os.o0_2;

/**
 * Forwards every method to the object returned by i(). toString also names that target as
 * "delegate".
 */
public abstract class c_2 extends o0_2.h_2 {
   protected abstract o0_2.h_2 i();

   @Override
   public List b() {
      return this.i().b();
   }

   @Override
   public Object d() {
      return this.i().d();
   }

   @Override
   public void e() {
      this.i().e();
   }

   @Override
   public void f() {
      this.i().f();
   }

   @Override
   public void g(o0_2.j_2 value) {
      this.i().g(value);
   }

   @Override
   public String toString() {
      return kf.g_2.b(this).d("delegate", this.i()).toString();
   }
}
