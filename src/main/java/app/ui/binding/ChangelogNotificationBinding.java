/*
 * Holds typed references to the title, description and new-indicator views of a changelog
 * notification layout. inflate builds the view tree and hands it to bind, which looks up each
 * child in turn and either returns the filled holder or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.server.auditor.ssh.client.R;

import androidx.viewbinding.ViewBindings;

public final class ChangelogNotificationBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView description;
    public final AppCompatImageView newIndicator;
    public final AppCompatTextView title;
    private ChangelogNotificationBinding(
        ConstraintLayout rootView,
        AppCompatTextView description,
        AppCompatImageView newIndicator,
        AppCompatTextView title) {
        this.rootView = rootView;
        this.description = description;
        this.newIndicator = newIndicator;
        this.title = title;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ChangelogNotificationBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done by hand below so bind
        // gets the same root either way, and a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.changelog_notification_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChangelogNotificationBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves the failing id in place: with
        // the description found but the indicator absent, the message names
        // notification_new_indicator.
        missingId: {
            id = R.id.notification_description;
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            id = R.id.notification_new_indicator;
            AppCompatImageView newIndicator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (newIndicator == null) {
                break missingId;
            }
            id = R.id.notification_title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // Casts the root, so a layout whose root is not a ConstraintLayout throws
            // ClassCastException.
            return new ChangelogNotificationBinding((ConstraintLayout) rootView, description, newIndicator, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
