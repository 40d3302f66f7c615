package transportlistener;

import com.valmenex.terminal.transport.common.base.SessionTransport;

/**
 * Listens to a terminal transport: besides connect, fail and disconnect, the host's metadata
 * arriving and the connection pausing and resuming (Mosh).
 */
public interface TransportStateListener extends SessionTransport.StateListener {
    void onMetadata();

    void onPause();

    void onResume();
}
