/*
 * Base list view holder that picks text colors and status labels for team invitation rows. Three
 * theme colors are resolved lazily from the item view's context on first use. Each is then cached
 * for the holder's lifetime, so each theme lookup runs at most once per holder.
 */
package app.ui.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.models.TeamMemberInvitationStatus;

import app.utils.ColorDefaults;
import app.utils.ThemeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

public abstract class InvitationViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each lambda reads itemView, which the superclass constructor has already set by the time any
     * getter runs.
     */
    private final Lazy primaryColorLazy = LazyKt.lazy(() -> resolvePrimaryColor(this.itemView));
    private final Lazy secondaryTextColorLazy = LazyKt.lazy(() -> resolveSecondaryTextColor(this.itemView));
    private final Lazy textColorLazy = LazyKt.lazy(() -> resolveTextColor(this.itemView));

    public InvitationViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    private final int getTextColor() {
        return ((Number) this.textColorLazy.getValue()).intValue();
    }

    private final int getSecondaryTextColor() {
        return ((Number) this.secondaryTextColorLazy.getValue()).intValue();
    }

    private final int getPrimaryColor() {
        return ((Number) this.primaryColorLazy.getValue()).intValue();
    }

    /**
     * Returns the primary color when highlighted and 0 otherwise; as an ARGB int, 0 is fully
     * transparent.
     */
    public final int colorFor(boolean highlighted) {
        if (highlighted) {
            return getPrimaryColor();
        }
        return 0;
    }

    /**
     * A null status gets the primary text color, and any non-null status gets the secondary text
     * color.
     */
    public final int colorForStatus(TeamMemberInvitationStatus teamMemberInvitationStatus) {
        if (teamMemberInvitationStatus == null) {
            return getTextColor();
        }
        return getSecondaryTextColor();
    }

    public final String getInvitationStatusText(TeamMemberInvitationStatus teamMemberInvitationStatus) {
        Intrinsics.checkNotNullParameter(teamMemberInvitationStatus, "invitationStatus");
        Context context = this.itemView.getContext();
        // Only PENDING maps to a string resource; every other value reaches the default branch and
        // throws.
        switch (teamMemberInvitationStatus) {
            case PENDING: {
                String string = context.getString(R.string.team_member_invitation_stus_pending);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                return string;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Resolved through the material color helper, unlike the two text colors, which go through the
     * theme attribute helper.
     */
    private static final int resolvePrimaryColor(View view) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        return ColorDefaults.getMaterialColor(context, R.attr.colorPrimary);
    }

    private static final int resolveSecondaryTextColor(View view) {
        return ThemeUtils.resolveThemeAttribute(view.getContext(), android.R.attr.textColorSecondary);
    }

    private static final int resolveTextColor(View view) {
        return ThemeUtils.resolveThemeAttribute(view.getContext(), android.R.attr.textColorPrimary);
    }
}
