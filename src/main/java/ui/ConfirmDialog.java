package ui;

import android.content.DialogInterface;

import app.di.ServiceContainer;
import app.keygen2.SshKeyItem;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.server.auditor.ssh.client.R;

import dialogs.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import keychain.KeychainItemListener;

/**
 * The keychain list's delete confirmation: the keys queued with {@link #delete} are deleted when
 * the dialog is confirmed (through {@link KeyDeleteHelper}); either way the queue is emptied and
 * the dismiss action runs.
 */
public final class ConfirmDialog {
    private final MaterialAlertDialogBuilder builder;
    private final List<Long> queuedKeyIds = new ArrayList<>();
    private boolean startSync;
    private KeychainItemListener listener;
    private Runnable onDismissed;

    public ConfirmDialog(MaterialAlertDialogBuilder builder) {
        this.builder = builder;
    }

    public void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    /** Queues the key; with startSync a sync follows its deletion. */
    public void delete(SshKeyItem key, boolean startSync, KeychainItemListener listener) {
        queuedKeyIds.add((long) key.getId());
        this.startSync = startSync;
        this.listener = listener;
    }

    /** The confirmation for the queued keys, ready to show. */
    public MaterialAlertDialogBuilder getBuilder() {
        return new AlertDialogBuilder(builder).create()
                .setPositiveButton(R.string.delete, (dialog, which) -> deleteQueuedKeys())
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(this::onDismiss);
    }

    private void deleteQueuedKeys() {
        final ServiceContainer container = ServiceContainer.getInstance();
        final KeyDeleteHelper helper = new KeyDeleteHelper(container.getSshKeyDBAdapter(), container.getSshKeyApiAdapter(),
                container.getSyncServiceHelper());
        for (Long id : queuedKeyIds) {
            helper.deleteKey(id, startSync, listener);
        }
        queuedKeyIds.clear();
    }

    private void onDismiss(DialogInterface dialog) {
        queuedKeyIds.clear();
        if (onDismissed != null) {
            onDismissed.run();
        }
    }
}
