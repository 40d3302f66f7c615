/*
 * Binds a notification row with a title, a Markdown description rendered by the base class's
 * Markwon instance, a time, a button label and an unread dot. No button listener is set here;
 * getBinding exposes the view binding so other code can reach the button.
 */
package app.notifications;

import android.view.View;

import androidx.annotation.NonNull;

import com.server.auditor.ssh.client.adapters.NotificationItemModel;

import app.ui.binding.CryptoMigrationNotificationBinding;

public final class TextNotificationViewHolder
        extends BaseNotificationViewHolder {

    @NonNull
    private final CryptoMigrationNotificationBinding binding;

    public TextNotificationViewHolder(@NonNull CryptoMigrationNotificationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public CryptoMigrationNotificationBinding getBinding() {
        return binding;
    }

    public void bind(@NonNull NotificationItemModel notification) {
        binding.notificationTitle.setText(notification.getTitle());
        getSharedHelper().setMarkdown(binding.notificationDescription, notification.getDescription());
        binding.notificationTime.setText(notification.getTime());
        String buttonText = notification.getButtonText();
        // A null label becomes empty text, so a recycled row does not show the previous item's
        // label.
        binding.enableNewCryptoButton.setText(buttonText == null ? "" : buttonText);
        binding.notificationNewIndicator.setVisibility(notification.isRead() ? View.GONE : View.VISIBLE);
    }
}
