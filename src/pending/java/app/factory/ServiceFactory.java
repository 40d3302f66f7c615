package app.factory;

import android.content.Context;

import inject.Provider;

import app.editors.Factory;
import app.editors.Preconditions;

import scheduling.EventStore;
import scheduling.Settings;

import persistence.EventSink;

import modules.Module;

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
    public EventStore get() {
        // Provider order matters: the second provider must yield an EventSink, despite its
        // storeProvider name.
        return createService((Context)  contextProvider.get(), (EventSink) storeProvider.get(), (Settings) settingsProvider.get(), (Module) keyProvider.get());
    }

    public static ServiceFactory newInstance(Provider contextProvider, Provider storeProvider, Provider settingsProvider, Provider keyProvider) {
        return new ServiceFactory(contextProvider, storeProvider, settingsProvider, keyProvider);
    }

    /**
     * A null EventStore from the module is rejected immediately, so callers never receive null.
     */
    public static EventStore createService(Context context, EventSink eventSink, Settings settings, Module module) {
        EventStore eventStore = EventStoreModule.provideEventStore(context, eventSink, settings, module);
        //noinspection ConstantConditions
        return Preconditions.checkNotNull(eventStore, "Cannot return null from a non-@Nullable @Provides method");
    }

}
