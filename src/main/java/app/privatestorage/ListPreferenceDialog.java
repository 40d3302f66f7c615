/*
 * Shows a single-choice list for a string preference, labelled by entries and stored as the
 * entryValues item at the same index. Picking an item saves its value, sets the preference summary
 * to its label and closes the dialog.
 */
package app.privatestorage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.Preference;

import app.di.AppPreferences;

import com.server.auditor.ssh.client.R;

import kotlin.collections.ArraysKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class ListPreferenceDialog {

    @NonNull
    private final Context context;

    @NonNull
    private final AppPreferences repository;

    @NonNull
    private final Preference preference;

    @NonNull
    private final String[] entries;

    @NonNull
    private final String[] entryValues;

    @NonNull
    private final String defaultValue;


    public ListPreferenceDialog(@NonNull Context context, @NonNull AppPreferences keyValueRepository, @NonNull Preference preference, @NonNull String[] entries, @NonNull String[] entryValues, @NonNull String defaultValue) {
        this.context = context;
        this.repository = keyValueRepository;
        this.preference = preference;
        this.entries = entries;
        this.entryValues = entryValues;
        this.defaultValue = defaultValue;
    }

    /**
     * which indexes both arrays, so entries and entryValues must have the same length and order.
     */
    private static final void onEntrySelected(ListPreferenceDialog listDialog, DialogInterface dialog, int which) {
        String localEntryValue = listDialog.entryValues[which];

        SharedPreferences.Editor editor = listDialog.repository.edit();
        editor.putString(listDialog.preference.getKey(), localEntryValue);
        editor.apply();

        listDialog.preference.setSummary(listDialog.entries[which]);
        dialog.dismiss();
    }

    public final void show2() {
        String currentValue = repository.getString(preference.getKey(), defaultValue);
        if (currentValue == null) {
            currentValue = defaultValue;
        }
        String str = currentValue;
        // indexOf gives -1 when the stored value is not in entryValues, and -1 shows the list with
        // nothing checked; for example, stored "x" with values {"a","b"}.
        int checkedItem = ArraysKt.indexOf(entryValues, str);
        ListPreferenceDialog listDialog = this;
        // Cancel has no listener, so it only closes the dialog and leaves the stored value
        // unchanged. Picking an item saves at once, without an OK step.
        new MaterialAlertDialogBuilder(context)
                .setTitle(preference.getTitle())
                .setNegativeButton(R.string.cancel, null)
                .setSingleChoiceItems((CharSequence[]) entries, checkedItem,
                        (dialogInterface, i) -> onEntrySelected(listDialog, dialogInterface, i))
                .show();
    }
}
