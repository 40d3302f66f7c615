package com.server.auditor.ssh.client.models.properties;

import java.util.function.Supplier;

/**
 * A setting that a host or a group sets itself or takes from a group up the tree: its value as the
 * settings hold it, the title of the group it came from ({@link #getSourceName()}), and whether it
 * was settled by inheritance.
 */
public final class InheritableProperty<T> {
    private final Supplier<T> read;
    private String sourceName;
    private boolean inherited;

    public InheritableProperty(Supplier<T> read) {
        this.read = read;
    }

    /** The value the settings hold, set here or taken from a group. */
    public T getValue() {
        return read.get();
    }

    /** The value as its holder owns it: null while nothing set it. */
    public T getOwner() {
        return read.get();
    }

    /** The title of the group the value came from; null for a value set here. */
    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /** A value set here, not taken from a group. */
    public boolean isOverridden() {
        return !inherited && sourceName == null && hasValue();
    }

    /** Settled: a value is held, or a group's value (even none) was taken. */
    public boolean isValid() {
        return inherited || hasValue();
    }

    public void markInherited() {
        inherited = true;
    }

    /** The same record for a copy of the settings, read through the copy. */
    public InheritableProperty<T> copyFor(Supplier<T> read) {
        InheritableProperty<T> copy = new InheritableProperty<>(read);
        copy.sourceName = sourceName;
        copy.inherited = inherited;
        return copy;
    }

    private boolean hasValue() {
        T value = read.get();
        return value != null && !"".equals(value);
    }
}
