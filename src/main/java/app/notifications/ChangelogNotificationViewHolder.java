/*
 * Shows a changelog notification row with a title, a Markdown description and an unread dot.
 * Tapping anywhere on the row opens a fixed changelog web page in a viewing app and hides the dot.
 */
package app.notifications;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.server.auditor.ssh.client.adapters.NotificationItemModel;

import app.ui.binding.ChangelogNotificationBinding;

public final class ChangelogNotificationViewHolder
        extends BaseNotificationViewHolder {

    @NonNull
    private final String changelogUrl = "https://app.example/android-changelog";

    private final ChangelogNotificationBinding binding;

    public ChangelogNotificationViewHolder(@NonNull ChangelogNotificationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The click listener is attached once per holder, so it stays valid across binds.
        itemView.setOnClickListener(view -> openChangelog(view));
    }

    public void bind(@NonNull NotificationItemModel notification) {
        binding.title.setText(notification.getTitle());
        getSharedHelper().setMarkdown(
                binding.description, notification.getDescription());
        binding.newIndicator.setVisibility(notification.isRead() ? View.GONE : View.VISIBLE);
    }

    private void openChangelog(@NonNull View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(changelogUrl));
        // Checking for a resolving activity avoids ActivityNotFoundException. When no app can
        // handle the intent nothing opens, but the dot is still hidden.
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            view.getContext().startActivity(intent);
        }
        // Only the view changes here. The item's read flag is not touched, so a later bind of the
        // same unread item shows the dot again.
        binding.newIndicator.setVisibility(View.GONE);
    }
}
