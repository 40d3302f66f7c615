/*
 * Dagger factory for EventDispatcher that keeps five untyped Providers. On each get it pulls one
 * value from each provider, casts it to the expected type and builds a new dispatcher. newInstance
 * only wraps the providers, and createDispatcher lets code that already holds the dependencies
 * skip them.
 */
package app.factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

public final class EventDispatcherFactory implements Factory {
    private final Provider executorProvider;
    private final Provider registryProvider;
    private final Provider storeProvider;
    private final Provider sinkProvider;
    private final Provider schedulerProvider;
    public EventDispatcherFactory(Provider executorProvider, Provider registryProvider, Provider storeProvider, Provider sinkProvider, Provider schedulerProvider) {
        this.executorProvider = executorProvider;
        this.registryProvider = registryProvider;
        this.storeProvider = storeProvider;
        this.sinkProvider = sinkProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public EventDispatcher get() {
        // Every call asks all five providers again and returns a fresh EventDispatcher. A provider
        // yielding the wrong type fails here with ClassCastException.
        return createDispatcher((Executor) executorProvider.get(), (BackendRegistry) registryProvider.get(), (WorkScheduler) storeProvider.get(), (EventStore) sinkProvider.get(), (SynchronizationGuard) schedulerProvider.get());
    }

    public static EventDispatcherFactory newInstance(Provider executorProvider, Provider registryProvider, Provider storeProvider, Provider sinkProvider, Provider schedulerProvider) {
        return new EventDispatcherFactory(executorProvider, registryProvider, storeProvider, sinkProvider, schedulerProvider);
    }

    /**
     * Arguments go to EventDispatcher's constructor in the same order, so the WorkScheduler named
     * eventStore lands in its store field and the EventStore named eventSink lands in sink.
     */
    public static EventDispatcher createDispatcher(Executor executor, BackendRegistry backendRegistry, WorkScheduler eventStore, EventStore eventSink, SynchronizationGuard scheduler) {
        return new EventDispatcher(executor, backendRegistry, eventStore, eventSink, scheduler);
    }
}
