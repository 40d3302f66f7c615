/*
 * Schedules transport events off the caller's thread. Each dispatch looks up the backend named in
 * the TransportContext and lets it decorate the event. It then persists the event and schedules
 * work for its context inside one guarded section. The outcome reaches the caller only through the
 * callback: null on success, the exception otherwise.
 */
package app.factory;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public class EventDispatcher implements EventDispatcherApi {
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    private final BackendRegistry registry;
    private final WorkScheduler store;
    private final EventStore sink;
    private final SynchronizationGuard scheduler;
    private final Executor executor;
    public EventDispatcher(Executor executor, BackendRegistry registry, WorkScheduler store, EventStore sink, SynchronizationGuard scheduler) {
        this.executor = executor;
        this.registry = registry;
        this.store = store;
        this.sink = sink;
        this.scheduler = scheduler;
    }

    /**
     * @see EventDispatcherApi#dispatch(EventContext, Event, Callback)
     */
    @Override
    public void dispatch(TransportContext logEvent, EventInternal event, TransportScheduleCallback cb) {
        // The whole body runs on the executor, so dispatch returns before the event is stored and
        // callers learn the result only through cb.
        executor.execute(() -> {
            try {
                TransportBackend backend = registry.get(logEvent.getBackendName());
                // An unregistered backend name ends the task with an IllegalArgumentException
                // passed to cb, and nothing is persisted or scheduled.
                if (backend == null) {

                    String error = String.format("Transport backend '%s' is not registered", logEvent.getBackendName());
                    logger.warning(error);
                    cb.onSchedule(new IllegalArgumentException(error));
                    return;
                }
                EventInternal encodedEvent = backend.decorate(event);
                // Persisting through sink and scheduling through store share one
                // runCriticalSection call, so both steps happen under the same guard.
                scheduler.runCriticalSection(
                    () -> {
                        sink.persist(logEvent, encodedEvent);
                        store.schedule(logEvent, 1);
                        return null;
                    }
                );
                cb.onSchedule(null);
            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                cb.onSchedule(e);
            }
        });
    }

}
