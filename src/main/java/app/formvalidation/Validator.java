package app.formvalidation;

import androidx.annotation.NonNull;

/** One rule a form field's text must meet. */
public interface Validator {
    boolean isValid(@NonNull Object value);
}
