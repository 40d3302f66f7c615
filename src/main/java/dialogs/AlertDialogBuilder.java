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

    /** Asks whether to delete the item. */
    public MaterialAlertDialogBuilder create() {
        return builder.setTitle(com.server.auditor.ssh.client.R.string.delete_confirmation_title);
    }

    /** Asks whether to delete an item that others (hosts, identities) still use. */
    public MaterialAlertDialogBuilder createWarning() {
        return create().setMessage(com.server.auditor.ssh.client.R.string.delete_used_item_warning);
    }
}
