package image.request;

import aw.k_2;
import aw.t_2;

import java.util.Map;

import mv.u0_2;

public final class Tags {

    public static final Tags.Factory Companion = new Tags.Factory((k_2) null);
    /**
     * Shared instance built directly on u0_2.h(), without going through of().
     */
    public static final Tags EMPTY = new Tags(u0_2.h());
    private final Map tags;

    private Tags(Map tags) {
        this.tags = tags;
    }

    public Tags(Map tags, k_2 marker) {
        this(tags);
    }

    public final Map getTags() {
        return this.tags;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equality and hashCode depend only on the tag map.
            return !(other instanceof Tags) ? false : t_2.c(this.tags, ((Tags) other).tags);
        }
    }

    public int hashCode() {
        return this.tags.hashCode();
    }

    public String toString() {
        return "Tags(tags=" + this.tags + ")";
    }

    public static final class Factory {
        public Factory(k_2 marker) {
            this();
        }

        private Factory() {
        }

        /**
         * Maps are passed through a9.c_2.b before wrapping, as Parameters.Builder.build does.
         */
        public final Tags of(Map tags) {
            return new Tags(a9.c_2.b(tags), (k_2) null);
        }
    }
}
