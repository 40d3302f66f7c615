package app.notifications;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import text.TextFormatter;

/**
 * Each holder builds its own formatter from its item view's context.
 */
public abstract class BaseNotificationViewHolder
        extends RecyclerView.ViewHolder {

    private final TextFormatter sharedHelper;

    public BaseNotificationViewHolder(@NonNull View itemView) {
        super(itemView);
        sharedHelper = TextFormatter
                .create(itemView.getContext());
    }

    public final TextFormatter getSharedHelper() {
        return sharedHelper;
    }
}
