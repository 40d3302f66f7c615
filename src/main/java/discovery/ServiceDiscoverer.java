/*
 * Starts a lookup for four fixed DNS-SD service types over TCP: SSH, IPP, Telnet and workstation.
 * It passes them, together with the caller's NsdManager.DiscoveryListener, to an NsdServiceScanner
 * created once per instance from the Context.
 */
package discovery;

import android.content.Context;
import android.net.nsd.NsdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks on the local network for a fixed set of DNS-SD service types through NsdServiceScanner.
 */
public class ServiceDiscoverer {

    /**
     * Shared by all instances and filled once in the static block; helper.start gets this same
     * list object on every call.
     */
    private static final List<String> SERVICE_TYPES = new ArrayList<>();

    static {
        SERVICE_TYPES.add("_ssh._tcp");
        SERVICE_TYPES.add("_ipp._tcp");
        SERVICE_TYPES.add("_telnet._tcp");
        SERVICE_TYPES.add("_workstation._tcp");
    }

    private final NsdServiceScanner helper;

    public ServiceDiscoverer(Context context) {
        helper = new NsdServiceScanner(context);
    }

    private void startDiscoveryInternal(NsdManager.DiscoveryListener listener) {
        helper.start(listener, SERVICE_TYPES);
    }

    public void startDiscovery(NsdManager.DiscoveryListener stateListener) {
        startDiscoveryInternal(stateListener);
    }
}
