package vs;

import com.google.common.base.MoreObjects;
import io.grpc.Status;
import io.grpc.LoadBalancer;

/**
 * Forwards b, c and d to the object returned by f(); subclasses supply it and override only what
 * they change.
 */
public abstract class a_2 extends LoadBalancer {
   protected abstract LoadBalancer f();

   @Override
   public boolean canHandleEmptyAddressListFromNameResolution() {
      return this.f().canHandleEmptyAddressListFromNameResolution();
   }

   @Override
   public void handleNameResolutionError(Status value) {
      this.f().handleNameResolutionError(value);
   }

   @Override
   public void handleResolvedAddresses(LoadBalancer.ResolvedAddresses value) {
      this.f().handleResolvedAddresses(value);
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper(this).add("delegate", this.f()).toString();
   }
}
