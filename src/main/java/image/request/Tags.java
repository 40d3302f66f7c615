/*
 * Wraps a tag map and delegates equality, hash and toString to it; getTags hands back the held map
 * itself, not a copy.
 */
package image.request;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class Tags {

    /**
     * Typed as Factory but exposed as Companion, so callers create instances with
     * Tags.Companion.of.
     */
    public static final Tags.Factory Companion = new Tags.Factory((DefaultConstructorMarker) null);
    /**
     * EMPTY wraps Kotlin's empty map directly, without going through toImmutableMap.
     */
    public static final Tags EMPTY = new Tags(MapsKt.emptyMap());
    private final Map tags;

    private Tags(Map tags) {
        this.tags = tags;
    }

    /**
     * The marker is ignored; Factory.of builds instances through this form.
     */
    public Tags(Map tags, DefaultConstructorMarker marker) {
        this(tags);
    }

    public final Map getTags() {
        return this.tags;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof Tags) ? false : Intrinsics.areEqual(this.tags, ((Tags) other).tags);
        }
    }

    public int hashCode() {
        return this.tags.hashCode();
    }

    public String toString() {
        return "Tags(tags=" + this.tags + ")";
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Maps are passed through RequestUtils.toImmutableMap before wrapping, as Parameters.Builder.build does.
         */
        public final Tags of(Map tags) {
            return new Tags(RequestUtils.toImmutableMap(tags), (DefaultConstructorMarker) null);
        }
    }
}
