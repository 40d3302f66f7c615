/*
 * Runtime annotation with two boolean switches, serialize and deserialize, both on by default.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationOptions {
    boolean deserialize() default true;
    boolean serialize() default true;
}
