package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field of a sync model whose text FieldCryptor encrypts before upload and decrypts after
 * download. Kept at runtime and placed on the field, where FieldCryptor looks for it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Cryptable {
}
