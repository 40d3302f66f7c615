/*
 * Runtime-retained annotation for fields and methods that gives one required name plus optional
 * alternate names, and is shown in generated Javadoc.
 */
package app.serialization;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface FieldAlias {
    String[] alternate() default {};

    String value();
}
