package vs;

import com.google.common.base.MoreObjects;
import java.util.concurrent.ScheduledExecutorService;

import io.grpc.ChannelLogger;
import io.grpc.SynchronizationContext;
import io.grpc.LoadBalancer;

/**
 * Forwards every method to the object returned by g(). Subclasses override individual calls to add
 * behaviour.
 */
public abstract class b_2 extends LoadBalancer.Helper {
   protected abstract LoadBalancer.Helper g();

   @Override
   public LoadBalancer.Subchannel createSubchannel(LoadBalancer.CreateSubchannelArgs value) {
      return this.g().createSubchannel(value);
   }

   @Override
   public ChannelLogger getChannelLogger() {
      return this.g().getChannelLogger();
   }

   @Override
   public ScheduledExecutorService getScheduledExecutorService() {
      return this.g().getScheduledExecutorService();
   }

   @Override
   public SynchronizationContext getSynchronizationContext() {
      return this.g().getSynchronizationContext();
   }

   @Override
   public void refreshNameResolution() {
      this.g().refreshNameResolution();
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper(this).add("delegate", this.g()).toString();
   }
}
