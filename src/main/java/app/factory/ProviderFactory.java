/*
 * Dagger factory that builds a SchedulerConfig through SettingsModule.provideSettings from a Clock
 * taken from its single delegate Provider.
 */
package app.factory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import com.google.android.datatransport.runtime.time.Clock;

public final class ProviderFactory implements Factory {
    private final Provider delegate;

    public ProviderFactory(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public SchedulerConfig get() {
        return provideValue((Clock) this.delegate.get());
    }

    /**
     * Preconditions.checkNotNull makes a null config fail here with the given message rather than
     * later in a caller.
     */
    public static SchedulerConfig provideValue(Clock module) {
        SchedulerConfig settings = SettingsModule.provideSettings(module);
        //noinspection ConstantConditions
        return Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory newInstance(Provider delegate) {
        return new ProviderFactory(delegate);
    }
}
