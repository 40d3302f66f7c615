package app.factory;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Hands an event of a transport to its backend, and tells the callback once it is stored and
 * scheduled for upload, or why not.
 */
public interface EventDispatcherApi {

    void dispatch(TransportContext logEvent, EventInternal event, TransportScheduleCallback cb);
}
