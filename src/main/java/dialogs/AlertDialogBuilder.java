package dialogs;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Holds the Material builder that a screen sets its alert's buttons on.
 */
public class AlertDialogBuilder {
    private final MaterialAlertDialogBuilder builder;

    public AlertDialogBuilder(MaterialAlertDialogBuilder builder) {
        this.builder = builder;
    }

    public MaterialAlertDialogBuilder getBuilder() {
        return builder;
    }
}
