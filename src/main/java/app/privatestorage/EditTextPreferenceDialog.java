/*
 * Shows a dialog for editing an integer preference in a text field. The constructor inflates the
 * field, prefills it with the stored value or defaultValue, and builds the dialog. show() displays
 * it and takes over the OK button, so input is checked for emptiness, then integer format, then
 * the min to max range. Valid text goes to the listener as a String and the dialog closes; the
 * dialog itself never writes to the repository.
 */
package app.privatestorage;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusStorage;

import app.di.AppPreferences;
import app.formvalidation.FormFieldValidator;
import app.formvalidation.Validator;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class EditTextPreferenceDialog implements DialogInterface.OnClickListener {

    @NonNull
    private final Context context;
    @NonNull
    private final Preference preference;

    @NonNull
    private final AppPreferences repository;

    private final int minValue;
    private final int maxValue;
    private final int defaultValue;

    @NonNull
    private final AlertDialog dialog;

    private TextInputEditText editText;
    private FormFieldValidator validator;

    /**
     * This is called on a valid OK with no null check, so setListener must have been called before
     * the user can confirm.
     */
    public Preference.OnPreferenceChangeListener listener;

    public EditTextPreferenceDialog(@NonNull Context context, @NonNull Preference preference,
                                    int hint, int minValue, int maxValue, int defaultValue) {
        this.context = context;
        this.repository = TermiusStorage.getInstance().getInsensitiveKeyValueRepository();

        this.preference = preference;

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;

        // createView reads repository, preference and defaultValue and assigns editText and
        // validator, so it must run after the assignments above and before show.
        View view = createView(context, hint);

        MaterialAlertDialogBuilder dialogContext = new MaterialAlertDialogBuilder(context);
        dialogContext.setTitle(preference.getTitle())
                .setPositiveButton(R.string.ok, this)
                .setNegativeButton(R.string.cancel, this)
                .setView(view);

        this.dialog = dialogContext.create();
    }

    private View createView(@NonNull Context context, int hint) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_edit_text_preference, null);

        TextInputLayout editTextLayout = view.findViewById(R.id.edit_text_preference_layout);
        editTextLayout.setHint(hint);

        editText = view.findViewById(R.id.editTextPreference);
        // The default is converted to text, so a missing key shows, for example, "15" for
        // defaultValue 15.
        editText.setText(repository.getString(preference.getKey(), Integer.toString(defaultValue)));

        this.validator = new FormFieldValidator(editTextLayout, editText);

        return view;
    }

    public void setListener(Preference.OnPreferenceChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
            // The OK button exists only once the dialog is shown. Replacing its click listener
            // stops the automatic dismiss, so invalid input leaves the dialog open with an error,
            // and the DialogInterface onClick below no longer receives the positive case.
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The && chain stops at the first failing check and shows its message: "abc"
                    // fails the format check, and with range 1 to 30, "50" fails the range check.
                    // The range parse runs only after the format check has passed, so it cannot
                    // throw.
                    boolean isValid = validator.validateResource(R.string.settings_empty_field_validation, new Validator() {
                        @Override
                        public boolean isValid(@NonNull Object v) {
                            return isNotEmpty((String)v);
                        }

                        public boolean isNotEmpty(@NonNull String value) {
                            return !value.isEmpty();
                        }
                    })
                    && validator.validateResource(R.string.error_incorrect_format, new Validator() {
                        @Override
                        public boolean isValid(@NonNull Object v) {
                            return isInteger((String)v);
                        }

                        public boolean isInteger(@NonNull String value) {
                            try {
                                Integer.valueOf(value);
                            } catch (NumberFormatException e) {
                                return false;
                            }

                            return true;
                        }
                    })
                    && validator.validate(String.format(context.getString(R.string.error_out_of_range), minValue, maxValue), new Validator() {
                        @Override
                        public boolean isValid(@NonNull Object v) {
                            return isInRange((String)v);
                        }

                        public boolean isInRange(@NonNull String value) {
                            int number = Integer.valueOf(value);
                            // Both bounds are inclusive; the non-short-circuit & gives the same
                            // result here.
                            return number >= minValue & number <= maxValue;
                        }
                    });

                    if (isValid) {
                        listener.onPreferenceChange(preference, editText.getEditableText().toString());
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive does nothing here because show() handles OK; negative closes the dialog without
        // calling the listener.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                this.dismiss();
                break;
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
