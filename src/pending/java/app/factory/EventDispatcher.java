package app.factory;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import callbacks.Callback;

import transport.Event;
import transport.EventContext;
import transport.Transport;

import backends.Backend;
import backends.BackendRegistry;

import scheduling.EventStore;

import persistence.EventSink;

import synchronization.Scheduler;

public class EventDispatcher implements EventDispatcherApi {
    private static final Logger logger = Logger.getLogger(Transport.class.getName());

    private final BackendRegistry registry;
    private final EventStore store;
    private final EventSink sink;
    private final Scheduler scheduler;
    private final Executor executor;
    public EventDispatcher(Executor executor, BackendRegistry registry, EventStore store, EventSink sink, Scheduler scheduler) {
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
    public void dispatch(EventContext logEvent, Event event, Callback cb) {
        executor.execute(() -> {
            try {
                Backend backend = registry.get(logEvent.getBackendName());
                // An unknown backend name is reported to the callback as an
                // IllegalArgumentException instead of throwing, so the caller always hears back.
                if (backend == null) {

                    String error = String.format("Transport backend '%s' is not registered", logEvent.getBackendName());
                    logger.warning(error);
                    cb.onSchedule(new IllegalArgumentException(error));
                    return;
                }
                Event encodedEvent = backend.decorate(event);
                // Persisting and scheduling run together inside the scheduler's critical section,
                // so the sink write and the store schedule are not interleaved with other
                // dispatches.
                scheduler.runCriticalSection(
                    () -> {
                        sink.persist(logEvent, encodedEvent);
                        store.schedule(logEvent, 1);
                        return null;
                    }
                );
                // Success is signalled with a null error, and only after the critical section has
                // returned.
                cb.onSchedule(null);
            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                cb.onSchedule(e);
            }
        });
    }

}
