package dialogs;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Holds the Material builder that the key editors set their delete confirmation's buttons on.
 */
public class KeyDialogsBuilder {
    private final MaterialAlertDialogBuilder builder;

    public KeyDialogsBuilder(MaterialAlertDialogBuilder builder) {
        this.builder = builder;
    }

    /** Asks whether to delete a key that hosts still use. */
    public MaterialAlertDialogBuilder setupEmptyKeysDialog() {
        return new AlertDialogBuilder(builder).createWarning();
    }

    /** Asks whether to delete the key. */
    public MaterialAlertDialogBuilder setupEncryptionErrorDialog() {
        return new AlertDialogBuilder(builder).create();
    }
}
