/*
 * Keeps a map of entries behind a read-only API: equality, hash and toString delegate to the map,
 * snapshot hands out an ordered mutable copy, and iteration turns each key into an element through
 * b0_2.a. Edits go through Builder, which copies the entries into a mutable map and wraps the
 * result in a new Parameters, leaving the original unchanged.
 */
package image.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import values.b0_2;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An immutable collection of named entries.
 */
public final class Parameters implements Iterable, KMappedMarker {

    /**
     * Initialised before EMPTY because static fields run in declaration order; it holds no state.
     */
    public static final Parameters.Companion Companion = new Parameters.Companion(null);
    public static final Parameters EMPTY = new Parameters();

    private final Map entries;

    private Parameters(Map entries) {
        this.entries = entries;
    }

    /**
     * Builder.build creates instances through this form; the marker is ignored and may be null.
     */
    public Parameters(Map entries, DefaultConstructorMarker marker) {
        this(entries);
    }

    public Parameters() {
        this(MapsKt.emptyMap());
    }

    /**
     * An empty instance returns Kotlin's read-only empty map; otherwise the entries are copied one
     * by one into a new LinkedHashMap, keeping their order, so callers may change the result
     * without touching this instance.
     */
    public final Map snapshot() {
        if (this.isEmpty()) {
            return MapsKt.emptyMap();
        } else {
            Map entries = this.entries;
            LinkedHashMap destination = new LinkedHashMap();
            Iterator iterator = entries.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                destination.put(entry.getKey(), entry.getValue());
            }

            return destination;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof Parameters) ? false : Intrinsics.areEqual(this.entries, ((Parameters) other).entries);
        }
    }

    public int hashCode() {
        return this.entries.hashCode();
    }

    public final Parameters.Builder newBuilder() {
        return new Parameters.Builder(this);
    }

    public final boolean isEmpty() {
        return this.entries.isEmpty();
    }

    /**
     * Builds one element per entry from its key via b0_2.a into a list sized to the entry count;
     * the returned iterator walks that list, so removing through it cannot change the entries.
     */
    public Iterator iterator() {
        Map entries = this.entries;
        ArrayList destination = new ArrayList(entries.size());
        Iterator iterator = entries.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry item = (Map.Entry) iterator.next();
            String key = (String) item.getKey();
            item.getValue();
            destination.add(b0_2.a(key, null));
        }

        return destination.iterator();
    }

    public String toString() {
        return "Parameters(entries=" + this.entries + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }

    public static final class Builder {
        private final Map entries;

        public Builder(Parameters parameters) {
            // toMutableMap copies the entries, so edits on the builder never reach the source
            // Parameters.
            this.entries = MapsKt.toMutableMap(parameters.entries);
        }

        public final Parameters build() {
            return new Parameters(RequestUtils.toImmutableMap(this.entries), (DefaultConstructorMarker) null);
        }
    }
}
