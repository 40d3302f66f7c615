package vs;

import com.google.common.base.MoreObjects;
import io.grpc.Status;
import io.grpc.LoadBalancer;

/**
 * Forwards the three name resolution calls to the object returned by delegate(); subclasses supply
 * it and override only what they change.
 */
public abstract class ForwardingLoadBalancer extends LoadBalancer {
   protected abstract LoadBalancer delegate();

   @Override
   public boolean canHandleEmptyAddressListFromNameResolution() {
      return this.delegate().canHandleEmptyAddressListFromNameResolution();
   }

   @Override
   public void handleNameResolutionError(Status value) {
      this.delegate().handleNameResolutionError(value);
   }

   @Override
   public void handleResolvedAddresses(LoadBalancer.ResolvedAddresses value) {
      this.delegate().handleResolvedAddresses(value);
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper(this).add("delegate", this.delegate()).toString();
   }
}
