/*
 * Binds a minimal notification row that shows only the time and an unread indicator. There is no
 * click handling, and the item's title and description are ignored.
 */
package app.notifications;

import android.view.View;

import androidx.annotation.NonNull;

import com.server.auditor.ssh.client.adapters.NotificationItemModel;

import app.ui.binding.RootedNotificationBinding;

public final class SimpleNotificationViewHolder
        extends BaseNotificationViewHolder {

    @NonNull
    private final RootedNotificationBinding binding;

    public SimpleNotificationViewHolder(@NonNull RootedNotificationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(@NonNull NotificationItemModel notification) {
        binding.rootedNotificationTime.setText(notification.getTime());
        // Visibility is set in both cases, so a recycled row never keeps the previous item's
        // indicator.
        binding.rootedIndicator.setVisibility(notification.isRead() ? View.GONE : View.VISIBLE);
    }
}
