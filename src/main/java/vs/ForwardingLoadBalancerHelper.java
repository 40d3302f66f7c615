/*
 * Base for gRPC LoadBalancer.Helper decorators: the five overridden calls pass straight to
 * delegate(), so a subclass supplies the wrapped helper and overrides only the calls it changes.
 */
package vs;

import com.google.common.base.MoreObjects;
import java.util.concurrent.ScheduledExecutorService;

import io.grpc.ChannelLogger;
import io.grpc.SynchronizationContext;
import io.grpc.LoadBalancer;

/**
 * Forwards every method to the object returned by delegate(). Subclasses override individual calls
 * to add behaviour.
 */
public abstract class ForwardingLoadBalancerHelper extends LoadBalancer.Helper {
   /**
    * delegate() is called again on every forwarded call rather than cached, so each call goes to
    * whatever helper it returns at that moment.
    */
   protected abstract LoadBalancer.Helper delegate();

   @Override
   public LoadBalancer.Subchannel createSubchannel(LoadBalancer.CreateSubchannelArgs value) {
      return this.delegate().createSubchannel(value);
   }

   @Override
   public ChannelLogger getChannelLogger() {
      return this.delegate().getChannelLogger();
   }

   @Override
   public ScheduledExecutorService getScheduledExecutorService() {
      return this.delegate().getScheduledExecutorService();
   }

   @Override
   public SynchronizationContext getSynchronizationContext() {
      return this.delegate().getSynchronizationContext();
   }

   @Override
   public void refreshNameResolution() {
      this.delegate().refreshNameResolution();
   }

   @Override
   public String toString() {
      // The string form includes the delegate's own string under the key "delegate".
      return MoreObjects.toStringHelper(this).add("delegate", this.delegate()).toString();
   }
}
