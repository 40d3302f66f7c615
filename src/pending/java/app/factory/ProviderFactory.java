package app.factory;

import inject.Provider;

import app.editors.Factory;
import app.editors.Preconditions;

import scheduling.Settings;

import modules.Module;

public final class ProviderFactory implements Factory {
    private final Provider delegate;

    public ProviderFactory(Provider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Settings get() {
        return provideValue((Module) this.delegate.get());
    }

    /**
     * A null Settings from the module fails fast here instead of leaking into consumers that
     * expect a value.
     */
    public static Settings provideValue(Module module) {
        Settings settings = SettingsModule.provideSettings(module);
        //noinspection ConstantConditions
        return Preconditions.checkNotNull(settings, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory newInstance(Provider delegate) {
        return new ProviderFactory(delegate);
    }
}
