/*
 * Binds the team_presence_invite_team_member_view_holder layout to an icon, its background image,
 * a barrier and a title text under a ConstraintLayout root. inflate inflates the layout and passes
 * the root to bind, and bind checks the four children in order. If any child is missing, bind
 * throws a NullPointerException naming it, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.server.auditor.ssh.client.R;

public final class TeamPresenceInviteBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView iconBackground;

    /**
     * Required here: bind fails if the layout has no view with id icon_barrier.
     */
    @NonNull
    public final Barrier iconBarrier;

    @NonNull
    public final AppCompatTextView titleText;

    private TeamPresenceInviteBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView icon,
        @NonNull AppCompatImageView iconBackground,
        @NonNull Barrier iconBarrier,
        @NonNull AppCompatTextView titleText
    ) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconBackground = iconBackground;
        this.iconBarrier = iconBarrier;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamPresenceInviteBinding bind(@NonNull View rootView) {
        // Set before each lookup so that after a break it identifies the view that was not found.
        int id;
        missingId: {
        id = R.id.icon;
        // The generic lookup casts on assignment; a view with this id but of another class throws
        // ClassCastException.
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            break missingId;
        }

        id = R.id.icon_background;
        AppCompatImageView iconBackground = ViewBindings.findChildViewById(rootView, id);
        if (iconBackground == null) {
            break missingId;
        }

        id = R.id.icon_barrier;
        Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
        if (iconBarrier == null) {
            break missingId;
        }

        // The layout id title fills the field titleText.
        id = R.id.title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            break missingId;
        }

        // Reached after all four lookups pass; the cast throws ClassCastException if the root is
        // not a ConstraintLayout.
        return new TeamPresenceInviteBinding((ConstraintLayout) rootView, icon, iconBackground,
            iconBarrier, titleText);
        }
        // Example: if icon_background is missing, the break leaves id at R.id.icon_background, and
        // the message names that resource even when icon was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TeamPresenceInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the parent supplies layout params; when attachToParent is
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.team_presence_invite_team_member_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
