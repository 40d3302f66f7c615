/*
 * Pairs a field name with the annotations attached to it, keyed by annotation type, for the
 * encoder interfaces in this package. of(name) gives a descriptor with no annotations.
 * builder(name), then addAnnotation calls, then build() copies the annotations into an
 * unmodifiable map, so later builder calls do not change descriptors already built. Equality and
 * hash code cover both the name and the annotation map.
 */
package fieldencoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    private final String name;
    private final Map properties;

    private FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns null when no annotation of that type was added.
     */
    public Annotation getAnnotation(Class annotationType) {
        return (Annotation) this.properties.get(annotationType);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        // name must be non-null here and in hashCode, or these methods throw a
        // NullPointerException.
        if (this.name.equals(that.name) && this.properties.equals(that.properties)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return (this.name.hashCode() * 31) + this.properties.hashCode();
    }

    public String toString() {
        // Only the annotation values are printed, because the keys repeat their annotation types.
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }

    public static final class Builder {
        private Map annotations = null;
        private final String name;

        Builder(String name) {
            this.name = name;
        }

        public FieldDescriptor build() {
            // A builder with no annotations shares the empty map instead of allocating a new one.
            return new FieldDescriptor(this.name, this.annotations == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(this.annotations)));
        }

        public Builder addAnnotation(Annotation annotation) {
            if (this.annotations == null) {
                this.annotations = new HashMap();
            }
            // A second annotation of the same type replaces the first, since the map is keyed by
            // annotation type.
            this.annotations.put(annotation.annotationType(), annotation);
            return this;
        }
    }
}
