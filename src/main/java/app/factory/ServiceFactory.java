/*
 * Dagger factory that yields a WorkScheduler. Its get pulls a Context, EventStore, SchedulerConfig
 * and Clock from four Providers, casts them and hands them to createService, which delegates to
 * EventStoreModule.provideEventStore. newInstance only wraps the providers, so no dependency is
 * resolved until get runs.
 */
package app.factory;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import com.google.android.datatransport.runtime.time.Clock;

public final class ServiceFactory implements Factory {
    private final Provider contextProvider;
    private final Provider storeProvider;
    private final Provider settingsProvider;
    private final Provider keyProvider;
    public ServiceFactory(Provider contextProvider, Provider storeProvider, Provider settingsProvider, Provider keyProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
        this.keyProvider = keyProvider;
    }

    @Override
    public WorkScheduler get() {
        // Every get resolves all four providers afresh, and a provider returning the wrong type
        // fails at its cast with ClassCastException.
        return createService((Context)  contextProvider.get(), (EventStore) storeProvider.get(), (SchedulerConfig) settingsProvider.get(), (Clock) keyProvider.get());
    }

    public static ServiceFactory newInstance(Provider contextProvider, Provider storeProvider, Provider settingsProvider, Provider keyProvider) {
        return new ServiceFactory(contextProvider, storeProvider, settingsProvider, keyProvider);
    }

    /**
     * Preconditions.checkNotNull turns a null result from provideEventStore into an exception
     * carrying the given message, so get never returns null.
     */
    public static WorkScheduler createService(Context context, EventStore eventSink, SchedulerConfig settings, Clock module) {
        WorkScheduler eventStore = EventStoreModule.provideEventStore(context, eventSink, settings, module);
        //noinspection ConstantConditions
        return Preconditions.checkNotNull(eventStore, "Cannot return null from a non-@Nullable @Provides method");
    }

}
