/*
 * Lets a subclass wrap a gRPC Subchannel and change only some of its calls. Each override fetches
 * the target from delegate() and passes the call through, so start and shutdown reach the same
 * subchannel only if delegate() keeps returning it.
 */
package vs;

import com.google.common.base.MoreObjects;
import java.util.List;

import io.grpc.LoadBalancer;

/**
 * Forwards every method to the object returned by delegate(). toString also names that target as
 * "delegate".
 */
public abstract class ForwardingSubchannel extends LoadBalancer.Subchannel {
   protected abstract LoadBalancer.Subchannel delegate();

   /**
    * Uses the raw List type, so the target's list is returned with no element type checked here.
    */
   @Override
   public List getAllAddresses() {
      return this.delegate().getAllAddresses();
   }

   @Override
   public Object getInternalSubchannel() {
      return this.delegate().getInternalSubchannel();
   }

   @Override
   public void requestConnection() {
      this.delegate().requestConnection();
   }

   @Override
   public void shutdown() {
      this.delegate().shutdown();
   }

   @Override
   public void start(LoadBalancer.SubchannelStateListener value) {
      this.delegate().start(value);
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper(this).add("delegate", this.delegate()).toString();
   }
}
