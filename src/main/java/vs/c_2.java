package vs;

import com.google.common.base.MoreObjects;
import java.util.List;

import io.grpc.LoadBalancer;

/**
 * Forwards every method to the object returned by i(). toString also names that target as
 * "delegate".
 */
public abstract class c_2 extends LoadBalancer.Subchannel {
   protected abstract LoadBalancer.Subchannel i();

   @Override
   public List getAllAddresses() {
      return this.i().getAllAddresses();
   }

   @Override
   public Object getInternalSubchannel() {
      return this.i().getInternalSubchannel();
   }

   @Override
   public void requestConnection() {
      this.i().requestConnection();
   }

   @Override
   public void shutdown() {
      this.i().shutdown();
   }

   @Override
   public void start(LoadBalancer.SubchannelStateListener value) {
      this.i().start(value);
   }

   @Override
   public String toString() {
      return MoreObjects.toStringHelper(this).add("delegate", this.i()).toString();
   }
}
