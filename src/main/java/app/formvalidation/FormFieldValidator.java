package app.formvalidation;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Checks a text field against a rule and shows the rule's message under the field when the text
 * breaks it (the message is cleared when it meets it).
 */
public class FormFieldValidator {

    private final TextInputLayout layout;
    private final EditText editText;

    public FormFieldValidator(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        this.editText = editText;
    }

    public boolean validate(String errorMessage, Validator validator) {
        boolean valid = validator.isValid(editText.getText().toString());
        layout.setError(valid ? null : errorMessage);
        return valid;
    }

    public boolean validateResource(int errorMessageResId, Validator validator) {
        return validate(layout.getContext().getString(errorMessageResId), validator);
    }
}
