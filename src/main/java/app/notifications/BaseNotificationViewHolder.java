/*
 * Common base for the notification row holders. Each holder builds its own Markwon renderer from
 * its item view's context when it is constructed, and exposes it so subclasses can render Markdown
 * descriptions.
 */
package app.notifications;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.noties.markwon.Markwon;

public abstract class BaseNotificationViewHolder
        extends RecyclerView.ViewHolder {

    private final Markwon sharedHelper;

    public BaseNotificationViewHolder(@NonNull View itemView) {
        super(itemView);
        sharedHelper = Markwon
                .create(itemView.getContext());
    }

    public final Markwon getSharedHelper() {
        return sharedHelper;
    }
}
